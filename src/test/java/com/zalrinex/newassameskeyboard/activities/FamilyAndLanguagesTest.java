/*
 * Each test builds its activity with setup(), clicks a view and reads the started intent from the
 * activity's shadow. The fallback test registers a handler for the web URL only and turns on
 * activity checks, so the market link finds no handler.
 */
package com.zalrinex.newassameskeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.zalrinex.newassameskeyboard.R;

import net.igenius.customcheckbox.CustomCheckBox;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Family apps cards open store pages; the languages screen shows both languages on. */
@RunWith(RobolectricTestRunner.class)
public class FamilyAndLanguagesTest {

    @Test
    public void cardOpensThatAppsStorePage() {
        MayaFamilyAppsActivity activity = Robolectric.buildActivity(MayaFamilyAppsActivity.class).setup().get();
        // Without activity checks Robolectric records any started intent, so the market link is
        // what gets recorded here.
        activity.findViewById(R.id.cvAppArabicKeyboard).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.zalrinex.arabickeyboard", intent.getDataString());
    }

    @Test
    public void withoutStoreAppTheWebPageOpens() {
        // Only this https intent gets a handler; the market intent the card tries first resolves
        // to nothing.
        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=com.zalrinex.qrcode");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), browser);
        // With checkActivities on, starting an intent that no activity resolves throws
        // ActivityNotFoundException, so the market start fails and the test expects the web URL to
        // be started instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        MayaFamilyAppsActivity activity = Robolectric.buildActivity(MayaFamilyAppsActivity.class).setup().get();
        activity.findViewById(R.id.cvAppQRCode).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void languagesShowsBothCheckedAndUpGoesBack() {
        MayaLanguagesActivity activity = Robolectric.buildActivity(MayaLanguagesActivity.class).setup().get();
        assertTrue(((CustomCheckBox) activity.findViewById(R.id.checkBoxFirst)).isChecked());
        assertTrue(((CustomCheckBox) activity.findViewById(R.id.checkBoxSecond)).isChecked());
        // clickMenuItem with android.R.id.home acts as a tap on the Up arrow, after which the
        // screen must be finishing.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
