/*
 * Runs the launch screen: it starts a four-second countdown, asks ConsentManager to gather
 * consent, and initializes the Mobile Ads SDK and the app-open ad as soon as ads may be requested.
 * Navigation is posted six seconds after the timer ends or after the consent result, depending on
 * whether ads are allowed and the timer is done, and both routes can fire. They meet in
 * moveToNextActivity, whose atomic flag lets only the first through, and onDestroy drops any
 * pending posts.
 */
package com.zalrinex.newassameskeyboard.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.FormError
import com.zalrinex.newassameskeyboard.R
import com.zalrinex.newassameskeyboard.utils.AppBillingHelper
import com.zalrinex.newassameskeyboard.utils.ConsentManager
import com.zalrinex.newassameskeyboard.utils.MayaAssameseKeyboard
import java.util.concurrent.atomic.AtomicBoolean

@SuppressLint("CustomSplashScreen")
class MayaSplashActivity : AppCompatActivity() {
    /**
     * Flipped with getAndSet so SDK initialization runs at most once, whether reached from
     * onCreate or from the consent callback.
     */
    private val isMobileAdsInitializeCalled = AtomicBoolean(false)

    /**
     * Guards against opening the next screen twice, since both the timer and the consent callback
     * may lead there.
     */
    private val isNextActivityCalled = AtomicBoolean(false)
    /**
     * Main-looper handler that carries every delayed navigation post, so onDestroy can remove them
     * all in one call.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var timer: CountDownTimer? = null
    /**
     * Stays 0 until the first tick and is reset to 0 in onFinish, so the consent callback treats 0
     * as the timer being done, including when it arrives before the first tick.
     */
    internal var secondsRemaining: Long = 0
    private lateinit var gdprForm: ConsentManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.maya_activity_splash)
        createTimer(4000)
        gdprForm = ConsentManager.getInstance(this)
        // canRequestAds is also checked right after this call, so ads can start without waiting
        // for the callback; the flag in initializeMobileAdsSdk stops a second start.
        gdprForm.gatherConsent(this) { formError -> onConsentFormResult(this, formError) }
        if (gdprForm.canRequestAds) {
            initializeMobileAdsSdk()
        }
    }

    private fun createTimer(millisInFuture: Long) {
        timer = object : CountDownTimer(millisInFuture, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up to whole seconds: with 3500 ms left, 3500 / 1000 + 1 = 4, and with
                // exactly 1000 ms left it gives 2.
                secondsRemaining = millisUntilFinished / 1000 + 1
            }

            override fun onFinish() {
                secondsRemaining = 0
                // Navigation is scheduled here only when ads may be requested; otherwise the
                // consent callback's own post is what moves on.
                if (gdprForm.canRequestAds) {
                    handler.postDelayed(
                        { onSecondConsentDone(this@MayaSplashActivity) }, 6000
                    )
                }
            }
        }.start()
    }

    private fun initAppOpenAd() {
        val purchaseHelper = AppBillingHelper(this)
        // Returns without loading when the billing helper's shouldApplyMonitization check is
        // false.
        if (!purchaseHelper.shouldApplyMonitization()) {
            return
        }
        try {
            // The helper may be null, in which case nothing loads and moveToNextActivity later
            // goes straight to the setup screen.
            val appOpenAdsHelper = MayaAssameseKeyboard.appOpenAdHelper
            appOpenAdsHelper?.loadAppOpenStartAd(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initializeMobileAdsSdk() {
        if (isMobileAdsInitializeCalled.getAndSet(true)) {
            return
        }
        MobileAds.initialize(this) {
            // Initialization complete
        }
        initAppOpenAd()
    }

    override fun onDestroy() {
        // Leaving the splash screen stops the countdown and the delayed moves to the next screen.
        timer?.cancel()
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    private fun moveToNextActivity() {
        // getAndSet returns the previous value, so only the first caller continues, and later
        // posts from the timer or consent path stop here.
        if (isNextActivityCalled.getAndSet(true)) {
            return
        }
        // With a helper present, the setup screen opens from the ad callback once the ad fails to
        // show or is dismissed; merely showing the ad does not navigate.
        if (MayaAssameseKeyboard.appOpenAdHelper != null) {
            MayaAssameseKeyboard.appOpenAdHelper!!.showAppOpenAd(
                this,
                object : FullScreenContentCallback() {
                    override fun onAdShowedFullScreenContent() {
                        super.onAdShowedFullScreenContent()
                        Log.d("SplashManagerLogs", "Splash onAdShowedFullScreenContent")
                    }

                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        super.onAdFailedToShowFullScreenContent(adError)
                        val mainIntent = Intent(this@MayaSplashActivity, MayaSetupActivity::class.java)
                        this@MayaSplashActivity.startActivity(mainIntent)
                        Log.d("SplashManagerLogs", "Splash onAdFailedToShowFullScreenContent")
                    }

                    override fun onAdDismissedFullScreenContent() {
                        super.onAdDismissedFullScreenContent()
                        val mainIntent = Intent(this@MayaSplashActivity, MayaSetupActivity::class.java)
                        this@MayaSplashActivity.startActivity(mainIntent)
                        Log.d("SplashManagerLogs", "Splash onAdDismissedFullScreenContent")
                    }
                })
        } else {
            val mainIntent = Intent(this@MayaSplashActivity, MayaSetupActivity::class.java)
            startActivity(mainIntent)
        }
    }

    companion object {
        private fun onConsentFormResult(
            activity: MayaSplashActivity,
            formError: FormError?
        ) {
            // A form error is only logged, and the flow carries on with whatever canRequestAds
            // reports now.
            if (formError != null) Log.w(
                "MayaSplashActivity",
                String.format("%s: %s", formError.errorCode, formError.message)
            )
            if (activity.gdprForm.canRequestAds) {
                activity.initializeMobileAdsSdk()
            }
            // Moves on if the timer has already finished, or if ads are not allowed, since the
            // timer's onFinish then does not move on; otherwise the timer's onFinish handles
            // navigation.
            if (activity.secondsRemaining <= 0 || !activity.gdprForm.canRequestAds) {
                activity.handler.postDelayed(
                    { onFirstConsentDone(activity) }, 6000
                )
            }
        }

        private fun onFirstConsentDone(activity: MayaSplashActivity) {
            Log.e("InterstitialLogger", "onAdLoaded: FirstConcent")
            activity.moveToNextActivity()
        }

        private fun onSecondConsentDone(activity: MayaSplashActivity) {
            Log.e("InterstitialLogger", "onAdLoaded: 2ndConcent")
            activity.moveToNextActivity()
        }
    }
}
