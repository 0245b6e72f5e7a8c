/*
 * Keeps one interstitial ad and one banner view in static fields shared by every caller.
 * loadAppAdFullScreenAd requests an interstitial and stores it when it loads, using adIsLoading so
 * requests do not overlap. callForAdBeforeNewActivity shows that ad before launching an intent,
 * and after dismissal it clears the ad and requests the next one. loadAppAdMobBanner builds a new
 * adaptive banner and puts it into a container once it loads. Both loaders check consent through
 * ConsentManager, and both also consult AppBillingHelper.
 */
package com.zalrinex.newassameskeyboard.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.zalrinex.newassameskeyboard.R;

public final class AdManager {

    /**
     * The banner built most recently; each call to loadAppAdMobBanner replaces it with a new view.
     */
    public static AdView mAdView;
    /**
     * Set by the load callback, and cleared on load failure, dismissal or show failure.
     */
    public static InterstitialAd staticInterstitialAd;
    /**
     * True from the moment a request is sent until either load callback runs, so a second call in
     * that time makes no request.
     */
    public static boolean adIsLoading;

    /**
     * Shows the given interstitial and sets callbacks on the static one, so the two are expected
     * to be the same object. The target activity starts after dismissal, or at once when there is
     * no ad or showing fails.
     */
    public static void callForAdBeforeNewActivity(Context context, InterstitialAd interstitialAd, Intent intent) {
        if (interstitialAd != null) {
            // The cast requires the context to be an Activity; any other context throws
            // ClassCastException here.
            interstitialAd.show((Activity) context);
            staticInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Clearing the field before reloading lets the reload pass its
                    // staticInterstitialAd == null check, so a new ad is requested even when
                    // monetization applies.
                    staticInterstitialAd = null;
                    loadAppAdFullScreenAd(context);
                    // The target activity starts only once the ad is closed, so the ad is seen
                    // first.
                    context.startActivity(intent);
                    Log.e("InterstitialLogger", "onAdLoaded: InterstitialAd Dismissed");
                }

                @Override
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    Log.e("InterstitialLogger", "onAdLoaded: InterstitialAd Failed");
                    // A show failure drops the ad but, unlike dismissal, requests no replacement.
                    staticInterstitialAd = null;
                    context.startActivity(intent);
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    Log.e("InterstitialLogger", "onAdLoaded: InterstitialAd Showed");
                }
            });
        } else {
            context.startActivity(intent);
        }
    }

    /**
     * Starts a load only when no load is in flight and consent allows ads. The rest of the
     * condition also allows a new request while an ad is already held, as long as monetization
     * does not apply.
     */
    public static void loadAppAdFullScreenAd(Context context) {
        AppBillingHelper appBillingHelper = new AppBillingHelper(context);
        ConsentManager consentManager = new ConsentManager(context);
        // Example: no load in flight, consent given, an ad already held and monetization applying
        // makes the last clause false, so the else branch only logs.
        if (!adIsLoading && consentManager.getCanRequestAds() && (staticInterstitialAd == null || !appBillingHelper.shouldApplyMonitization())) {
            // Set before the request so a call arriving before the callback takes the else branch.
            adIsLoading = true;
            AdRequest adRequest = new AdRequest.Builder().build();
            Log.e("InterstitialLogger", "onAdLoaded: Requesting InterstitialAd");
            InterstitialAd.load(
                    context,
                    context.getString(R.string.interstitial_ads_id),
                    adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            // The new ad replaces any ad already held.
                            staticInterstitialAd = interstitialAd;
                            adIsLoading = false;
                            Log.e("InterstitialLogger", "onAdLoaded: InterstitialAd Loaded");
                        }

                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            Log.e("InterstitialLogger", "onAdLoaded: InterstitialAd Failed");
                            // A failed reload also drops any ad held before it.
                            staticInterstitialAd = null;
                            adIsLoading = false;
                        }
                    });
        } else {
            // This branch is also reached when a load is in flight or consent is denied, not only
            // when an ad is held.
            Log.e("InterstitialLogger", "onAdLoaded: Already available InterstitialAd");
        }
    }

    public static void loadAppAdMobBanner(Context context, LinearLayout adContainer) {
        AppBillingHelper appBillingHelper = new AppBillingHelper(context);
        ConsentManager consentManager = new ConsentManager(context);
        // A new view on every call; its size is worked out from the activity and the container, so
        // the context must be an Activity.
        mAdView = new AdView(context);
        mAdView.setAdSize(AdSizeHelper.Companion.getAdSizeForAdaptiveBanner((Activity) context, adContainer));
        mAdView.setAdUnitId(context.getString(R.string.banner_ads_id));
        // Without monetization or consent the view is configured but no load is requested, so the
        // container is left as it was.
        if (appBillingHelper.shouldApplyMonitization() && consentManager.getCanRequestAds()) {
            try {
                Log.e("InterstitialLogger", "onAdLoaded: Requesting BannerAd ");
                mAdView.loadAd(new AdRequest.Builder().build());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The listener adds the view it was set on, even if a later call has replaced mAdView.
        final AdView adView = mAdView;
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                Log.e("InterstitialLogger", "onAdLoaded: BannerAd Failed");
                super.onAdFailedToLoad(loadAdError);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                try {
                    Log.e("InterstitialLogger", "onAdLoaded: BannerAd Loaded");
                    // Clearing the container first keeps one banner in it, even when an earlier
                    // call already placed one.
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
