/*
 * Drives MayaHomeActivity under Robolectric through its tiles, drawer items, ad gate, consent,
 * back handling, start-up banner and permission, and activity results. home() builds the activity
 * and runs the work queued on the main looper, so ad loads and start-up requests finish, then
 * clears the record of started activities so that next() sees only what a test causes. next()
 * names a started screen by its class or, for an intent with no component, by its action.
 * AdManager's static ad fields are reset before each test and ad consent is restored after,
 * because one test would otherwise leave that state for the next.
 */
package com.zalrinex.newassameskeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.Menu;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.utils.AdManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MayaHomeActivityTest {

    @Before
    public void resetSharedAds() {
        // staticInterstitialAd, mAdView and adIsLoading are static, so an ad or loading flag left
        // by an earlier test would change which path a tap takes.
        AdManager.staticInterstitialAd = null;
        AdManager.mAdView = null;
        AdManager.adIsLoading = false;
    }

    @After
    public void allowAdsAgain() {
        // Restores the default that adsRefusedRequestNoInterstitial turns off.
        ConsentInformation.setCanRequestAds(true);
    }

    private static MayaHomeActivity home() {
        MayaHomeActivity activity = Robolectric.buildActivity(MayaHomeActivity.class).setup().get();
        // Runs the work the start posted to the main looper, such as the ad load and the
        // permission request, before the test looks at anything.
        idle();
        shadowOf(activity).clearNextStartedActivities(); // the record-audio permission request
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Gives null when nothing was started, the action for an intent with no component, and the
        // target class name otherwise.
        return intent == null ? null : intent.getComponent() == null ? intent.getAction() : intent.getComponent().getClassName();
    }

    /**
     * Runs the navigation item's action as a tap would, then idles so that the work it posts is
     * done.
     */
    private static void drawerTap(MayaHomeActivity activity, int id) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        idle();
    }

    /** With no interstitial loaded, every tile opens its screen at once; help also closes home. */
    @Test
    public void eachTileOpensItsScreen() {
        MayaHomeActivity activity = home();
        // home() leaves an interstitial loaded, as interstitialGate relies on; clearing it makes
        // every tap take the no-ad path.
        AdManager.staticInterstitialAd = null;
        int[] tiles = {R.id.layoutLanguages, R.id.layoutSettings, R.id.layoutThemes, R.id.layoutFonts, R.id.layoutSounds,
                R.id.layoutDictionary, R.id.layoutPremium, R.id.layoutAbout, R.id.layoutFamilyApps, R.id.layoutHelp};
        Class<?>[] screens = {MayaLanguagesActivity.class, MayaSettingsActivity.class, MayaThemeActivity.class,
                MayaFontStylesActivity.class, MayaSoundSettingsActivity.class, MayaDictionaryActivity.class,
                MayaPremiumActivity.class, MayaAboutActivity.class, MayaFamilyAppsActivity.class, MayaPagerActivity.class};
        // Tiles and screens pair up by index; help comes last because it also finishes home.
        for (int i = 0; i < tiles.length; i++) {
            activity.findViewById(tiles[i]).performClick();
            assertEquals(screens[i].getName(), next(activity));
        }
        assertTrue(activity.isFinishing());
    }

    /** The first gated tap goes straight; the next one, with an ad loaded, shows it and opens the screen on dismissal. */
    @Test
    public void interstitialGate() {
        // An interstitial is loaded, yet the first gated tap below still opens its screen at once.
        MayaHomeActivity activity = home();
        assertTrue(AdManager.staticInterstitialAd != null);
        activity.findViewById(R.id.layoutThemes).performClick();
        assertEquals(MayaThemeActivity.class.getName(), next(activity));

        activity.findViewById(R.id.layoutSettings).performClick();
        // The second gated tap shows a progress dialog and holds back the screen.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog && ShadowDialog.getLatestDialog().isShowing());
        assertNull(next(activity));
        // After one second of looper time the dialog is gone and the settings screen has started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(MayaSettingsActivity.class.getName(), next(activity));
        assertTrue(AdManager.staticInterstitialAd != null); // a fresh one was loaded after the shown one
    }

    /** An ad that fails to show (here, one already used) still lets the gated tap open its screen. */
    @Test
    public void adFailingToShowStillOpensTheScreen() {
        MayaHomeActivity activity = home();
        activity.findViewById(R.id.layoutThemes).performClick();
        assertEquals(MayaThemeActivity.class.getName(), next(activity));
        // Showing the loaded ad here uses it up, so the tap's own attempt to show it fails.
        AdManager.staticInterstitialAd.show(activity);
        activity.findViewById(R.id.layoutSettings).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(MayaSettingsActivity.class.getName(), next(activity));
    }

    /** Without consent for ads, no interstitial is requested. */
    @Test
    public void adsRefusedRequestNoInterstitial() {
        // Set before home() so that the start-up ad request sees ads refused.
        ConsentInformation.setCanRequestAds(false);
        home();
        assertNull(AdManager.staticInterstitialAd);
    }

    @Test
    public void drawerItemsDoTheirActions() {
        MayaHomeActivity activity = home();
        String pkg = activity.getPackageName();
        drawerTap(activity, R.id.premiumItem);
        assertEquals(MayaPremiumActivity.class.getName(), next(activity));
        drawerTap(activity, R.id.updateItem);
        assertNull(next(activity)); // the store offers no update
        drawerTap(activity, R.id.privacyItem);
        assertEquals(MayaPrivacyPolicyActivity.class.getName(), next(activity));
        drawerTap(activity, R.id.feedbackItem);
        // Feedback and share start choosers, so the real intent is read from the EXTRA_INTENT of
        // the started one.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("message/rfc822", mail.getType());
        assertEquals("support@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        drawerTap(activity, R.id.shareItem);
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=" + pkg));
        drawerTap(activity, R.id.rateItem);
        // Rate opens the store page of this app's own package.
        assertEquals("market://details?id=" + pkg, shadowOf(activity).getNextStartedActivity().getDataString());
        drawerTap(activity, R.id.moreItem);
        assertEquals("http://apps.example/more", shadowOf(activity).getNextStartedActivity().getDataString());
        drawerTap(activity, R.id.familyAppsItem);
        assertEquals(MayaFamilyAppsActivity.class.getName(), next(activity));
        // With the default consent state the privacy options item stays hidden.
        assertFalse(((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().findItem(R.id.formItem).isVisible());
        drawerTap(activity, R.id.helpItem);
        assertEquals(MayaPagerActivity.class.getName(), next(activity));
        assertTrue(activity.isFinishing());
    }

    /** Privacy options are offered only when required; with no form to show, the error is toasted. */
    @Test
    public void privacyOptionsWhenRequired() {
        // Set before home() because the drawer's privacy item is shown or hidden when home starts.
        UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication())
                .setPrivacyOptionsRequirementStatus(ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED);
        MayaHomeActivity activity = home();
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertTrue(menu.findItem(R.id.formItem).isVisible());
        drawerTap(activity, R.id.formItem);
        assertEquals("No privacy options form is available.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesDrawerThenAsksToExit() {
        MayaHomeActivity activity = home();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // false skips the animation so the drawer is open at once; back must then only close it,
        // with no exit dialog.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        drawer.closeDrawer(GravityCompat.START, false);
        // With the drawer closed, back asks to exit, and the positive button finishes the
        // activity.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit App !!!", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    /** Banner shown once loaded; review has no store and fails quietly; record-audio asked for. */
    @Test
    public void bannerReviewAndPermissionOnStart() {
        MayaHomeActivity activity = home();
        LinearLayout banner = activity.findViewById(R.id.bannerContainer);
        // The start-up banner load put exactly one view in the container: the shared
        // AdManager.mAdView.
        assertEquals(1, banner.getChildCount());
        assertSame(AdManager.mAdView, banner.getChildAt(0));

        // With no store, the review request logs a failure under "AppTranslator:" and starts no
        // activity.
        assertTrue(ShadowLog.getLogsForTag("AppTranslator:").stream().anyMatch(l -> l.msg.equals("Review object Failed")));
        assertNull(next(activity));

        // The record-audio request is made at start; answering request code 1 with a grant shows
        // the toast.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.RECORD_AUDIO},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("Permissions are granted!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void updateResultsAreToasted() {
        MayaHomeActivity activity = home();
        // Code 2 with RESULT_OK takes the success toast and code 1 with RESULT_CANCELED the
        // failure toast; code 9 below shows no toast.
        activity.onActivityResult(2, Activity.RESULT_OK, null);
        assertEquals("App is updated successfully.", ShadowToast.getTextOfLatestToast());
        int shown = ShadowToast.shownToastCount();
        activity.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertEquals("App Update failed\nTry again later.", ShadowToast.getTextOfLatestToast());
        assertEquals(++shown, ShadowToast.shownToastCount()); // one toast a result
        activity.onActivityResult(9, Activity.RESULT_OK, null);
        assertEquals(shown, ShadowToast.shownToastCount());
    }
}
