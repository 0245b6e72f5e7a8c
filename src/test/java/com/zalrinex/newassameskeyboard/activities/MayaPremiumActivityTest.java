/*
 * Opens MayaPremiumActivity under Robolectric, where billing cannot connect, and checks what the
 * screen shows and does without it. premium() runs the work queued on the main looper after setup,
 * so billing's connection attempt has run before anything is checked. Purchase outcomes are read
 * from log lines under "AppBillingHelper:", and the terms link is read from the activity's started
 * intent.
 */
package com.zalrinex.newassameskeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.List;
import java.util.stream.Collectors;

import com.zalrinex.newassameskeyboard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MayaPremiumActivityTest {

    private static MayaPremiumActivity premium() {
        MayaPremiumActivity activity = Robolectric.buildActivity(MayaPremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(MayaPremiumActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** No Play Store here: billing never connects, the prices stay as shown and both buttons find nothing to buy. */
    @Test
    public void pricesShownAndPurchasesAnswerUnpaid() {
        Context app = RuntimeEnvironment.getApplication();
        MayaPremiumActivity activity = premium();
        // "0" is the text both price views keep when no product details arrive.
        assertEquals("0", text(activity, R.id.priceOneMonth));
        assertEquals("0", text(activity, R.id.priceLifeTime));
        activity.findViewById(R.id.btnPurchaseMonthly).performClick();
        activity.findViewById(R.id.btnPurchaseLifeTime).performClick();
        // Lets any work posted by the two clicks run before the logs are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> logs = ShadowLog.getLogsForTag("AppBillingHelper:").stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(logs.contains("Nothing to subscribe 1"));
        assertTrue(logs.contains("Nothing to purchase"));
        // The missing connect log confirms billing never connected, so both purchase paths found
        // no product.
        assertFalse(logs.contains("Billing is successfully Connected"));
        // No purchase state was written to BillingPrefs.
        assertTrue(app.getSharedPreferences("BillingPrefs", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void termsLinkOpensBrowser() {
        MayaPremiumActivity activity = premium();
        activity.findViewById(R.id.tvTermsLink).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link opens the URL held in the subscription_privacy_policy string resource.
        assertEquals(activity.getString(R.string.subscription_privacy_policy), intent.getDataString());
    }
}
