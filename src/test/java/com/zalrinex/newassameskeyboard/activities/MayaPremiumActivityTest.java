package com.zalrinex.newassameskeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.SkuDetails;
import com.zalrinex.newassameskeyboard.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MayaPremiumActivityTest {

    @After
    public void resetPrices() {
        MayaPremiumActivity.Companion.setPriceOneMonthString("0");
        MayaPremiumActivity.Companion.setPriceLifeTimeString("0");
    }

    private static MayaPremiumActivity premium() {
        MayaPremiumActivity activity = Robolectric.buildActivity(MayaPremiumActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(MayaPremiumActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The store's prices show on the next opening; both buttons start a billing flow, which cannot be paid. */
    @Test
    public void pricesShownAndPurchasesAnswerUnpaid() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BillingClient.addSkuDetails(app, new SkuDetails("{\"productId\":\"assamese_monthly\",\"type\":\"subs\",\"price\":\"$1.99\"}"));
        BillingClient.addSkuDetails(app, new SkuDetails("{\"productId\":\"assamese_premium\",\"type\":\"inapp\",\"price\":\"$9.99\"}"));
        assertEquals("0", text(premium(), R.id.priceOneMonth));

        MayaPremiumActivity activity = premium();
        assertEquals("($1.99/Monthly)", text(activity, R.id.priceOneMonth));
        assertEquals("($9.99/Lifetime)", text(activity, R.id.priceLifeTime));
        activity.findViewById(R.id.btnPurchaseMonthly).performClick();
        activity.findViewById(R.id.btnPurchaseLifeTime).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, ShadowLog.getLogsForTag("AppBillingHelper:").stream()
                .filter(l -> l.msg.equals("Billing Response Code: 3")).count());
        assertEquals(2, ShadowLog.getLogsForTag("AppBillingHelper:").stream()
                .filter(l -> l.msg.equals("Billing other error: 3")).count());
        assertTrue(app.getSharedPreferences("BillingPrefs", Context.MODE_PRIVATE).getAll().isEmpty());
    }

    @Test
    public void termsLinkOpensBrowser() {
        MayaPremiumActivity activity = premium();
        activity.findViewById(R.id.tvTermsLink).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(activity.getString(R.string.subscription_privacy_policy), intent.getDataString());
    }
}
