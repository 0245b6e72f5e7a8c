package com.zalrinex.newassameskeyboard.utils;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.zalrinex.newassameskeyboard.R;

/**
 * The application: holds the app-open ad helper the splash screen loads and shows.
 */
public class MayaAssameseKeyboard extends Application {

    /**
     * Static so screens reach it without the Application object; null until onCreate has run.
     */
    public static AppOpenAdHelper appOpenAdHelper;

    @Override
    public void onCreate() {
        super.onCreate();
        appOpenAdHelper = new AppOpenAdHelper();
    }

    /**
     * Holds at most one loaded app-open ad; a shown ad is used up.
     */
    public static class AppOpenAdHelper {

        private AppOpenAd appOpenAd;
        private boolean isLoadingAd;

        public void loadAppOpenStartAd(Activity activity) {
            // At most one load in flight and one ad held; calls while loading or while an ad is
            // held do nothing.
            if (isLoadingAd || appOpenAd != null) return;
            isLoadingAd = true;
            AppOpenAd.load(activity, activity.getString(R.string.app_open_ads_id), new AdRequest.Builder().build(),
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            // The loading flag is cleared on both outcomes, so a failed load can
                            // be retried.
                            isLoadingAd = false;
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            isLoadingAd = false;
                            Log.d("AppOpenAdHelper", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }

        /**
         * Shows the loaded ad with the caller's callback; with no ad loaded the callback hears
         * failed-to-show at once, so the caller moves on.
         */
        public void showAppOpenAd(Activity activity, FullScreenContentCallback callback) {
            if (appOpenAd == null) {
                // The callback gets this AdError instead of a shown ad, so the caller handles both
                // cases on one path.
                callback.onAdFailedToShowFullScreenContent(new AdError(0, "The app open ad is not loaded.", "MayaAssameseKeyboard"));
                return;
            }
            // Cleared before showing, so each ad is shown once and a later load can fetch a new
            // one.
            AppOpenAd ad = appOpenAd;
            appOpenAd = null;
            ad.setFullScreenContentCallback(callback);
            ad.show(activity);
        }
    }
}
