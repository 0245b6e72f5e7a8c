/*
 * Drives the splash screen under Robolectric: it builds the screen, moves the main looper's
 * virtual clock forward, and reads both what was logged under the SplashManagerLogs tag and which
 * activity was started. Each test covers one path: an app-open ad shown and dismissed, a premium
 * flag or refused consent that makes showing fail, and leaving the screen early. Nothing may start
 * in the first 5 seconds, and by 11 seconds the setup screen must have opened. The consent flag is
 * static, so it is set back after every test.
 */
package com.zalrinex.newassameskeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MayaSplashActivityTest {

    /**
     * Keeps only the message text, so a test can compare the ordered ad callbacks with a plain
     * list; an empty list means no callback was logged.
     */
    private static List<String> splashLogs() {
        return ShadowLog.getLogsForTag("SplashManagerLogs").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /**
     * JUnit runs this even after a failed test; because setCanRequestAds is static, a false left
     * behind would carry into the next test.
     */
    @After
    public void allowAdsAgain() {
        ConsentInformation.setCanRequestAds(true);
    }

    /** Consent gathered, ads set up once: the one app-open ad is shown and dismissed, then setup opens once. */
    @Test
    public void showsAppOpenAdThenStartsSetup() {
        MayaSplashActivity activity = Robolectric.buildActivity(MayaSplashActivity.class).setup().get();
        // Five seconds in, setup must not have started yet; the later 6 seconds bring the total to
        // 11, the same wait used in the no-ad cases.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(List.of("Splash onAdShowedFullScreenContent", "Splash onAdDismissedFullScreenContent"), splashLogs());
        assertEquals(MayaSetupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second null proves setup was started exactly once, not once per ad callback.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void assertSetupOpensWithoutAd() {
        MayaSplashActivity activity = Robolectric.buildActivity(MayaSplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertEquals(List.of("Splash onAdFailedToShowFullScreenContent"), splashLogs());
        assertEquals(MayaSetupActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /** A premium user gets no app-open ad: showing fails and setup opens all the same. */
    @Test
    public void withoutAdSetupStillStarts() {
        // commit writes synchronously, so the premium flag is stored before the activity is built
        // and reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("BillingPrefs", Context.MODE_PRIVATE)
                .edit().putBoolean("assamese_premium", true).commit();
        assertSetupOpensWithoutAd();
    }

    /** Ads refused, with the consent answer in before the timer ends: no ad, and setup opens all the same. */
    @Test
    public void adsRefusedSetupStillStarts() {
        ConsentInformation.setCanRequestAds(false);
        assertSetupOpensWithoutAd();
    }

    /** Leaving the splash screen before the countdown ends opens nothing afterwards. */
    @Test
    public void leftSplashOpensNothing() {
        ActivityController<MayaSplashActivity> controller = Robolectric.buildActivity(MayaSplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The activity is torn down at 2 seconds and the clock then runs 11 more, so any pending
        // timer or ad callback would have had its chance to fire after destroy.
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        assertEquals(List.of(), splashLogs());
    }
}
