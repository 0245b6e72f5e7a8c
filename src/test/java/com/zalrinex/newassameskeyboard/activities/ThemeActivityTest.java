/*
 * Checks the theme picker in three cases: choosing a grid cell, making a custom theme from a
 * photo, and the notice shown when no network is active. The grid test reads the stored key and
 * value back through AppPreferences and inspects the preview dialog. The photo test walks the
 * whole chain of permission request, content pick, crop activity and crop result, handing each
 * started intent's result back by hand. The offline test removes the active network before
 * building the screen.
 */
package com.zalrinex.newassameskeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;

import javax.imageio.ImageIO;

/** Theme grid, custom photo theme and the offline notice. */
@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @Test
    public void gridPickStoresKeyAndColourOrDrawableName() {
        MayaThemeActivity activity = Robolectric.buildActivity(MayaThemeActivity.class).setup().get();
        AppPreferences prefs = new AppPreferences(activity);
        // The custom flag is set true first, so the check after the pick proves that a grid choice
        // clears it.
        prefs.isCustomTheme(true);
        GridView grid = activity.findViewById(R.id.gridViewThemes);
        assertEquals(46, grid.getAdapter().getCount());
        // With a network present, the show-more text stays hidden; the offline test sees it
        // visible.
        assertEquals(View.GONE, activity.findViewById(R.id.txt_show_more).getVisibility());

        // Cell 4 holds a plain colour, which is stored as its hex string next to the key 4.
        grid.performItemClick(null, 4, 4);
        assertEquals(4, prefs.getThemeKey());
        assertEquals("#0E0927", prefs.getTheme());
        assertFalse(prefs.isCustomTheme());
        assertEquals(activity.getString(R.string.txt_themes_dialog_toast), ShadowToast.getTextOfLatestToast());
        // the preview: the keyboard in the picked colour, inside the shown dialog
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        View keyboard = preview.findViewById(R.id.keyboard);
        // The preview keyboard's background is a ColorDrawable of the same colour, so the preview
        // uses the picked value.
        assertEquals(Color.parseColor("#0E0927"), ((ColorDrawable) keyboard.getBackground()).getColor());

        // Cell 40 holds an image theme, stored by drawable name, so the theme value can hold
        // either a colour or a name.
        grid.performItemClick(null, 40, 40);
        assertEquals(40, prefs.getThemeKey());
        assertEquals("ic_photos_theme_5", prefs.getTheme());
    }

    @Test
    public void croppedPhotoIsStoredAsCustomTheme() throws Exception {
        MayaThemeActivity activity = Robolectric.buildActivity(MayaThemeActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        View gallery = activity.findViewById(R.id.button_Gallery);
        // Permission has not been granted yet, so the first tap only requests storage write
        // permission.
        gallery.performClick();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadow.getLastRequestedPermission().requestedPermissions[0]);

        // Once the permission is granted, the same tap goes on to start the content picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        gallery.performClick();
        Intent pick = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File photo = new File(activity.getCacheDir(), "photo.png");
        // A real 64 by 64 PNG is written to the cache so the crop screen has an image it can
        // decode.
        ImageIO.write(new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));

        Intent crop = shadow.getNextStartedActivity();
        assertEquals(CropImageActivity.class.getName(), crop.getComponent().getClassName());
        // The crop activity is built from the exact intent the theme screen started, so it
        // receives the picked file.
        CropImageActivity cropper = Robolectric.buildActivity(CropImageActivity.class, crop).setup().get();
        ViewGroup root = (ViewGroup) ((ViewGroup) cropper.findViewById(android.R.id.content)).getChildAt(0);
        // Tapping the second child of the crop layout's root must end with RESULT_OK; the crop's
        // result intent is then passed back to the theme screen.
        root.getChildAt(1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        shadow.receiveResult(crop, Activity.RESULT_OK, shadowOf(cropper).getResultIntent());

        AppPreferences prefs = new AppPreferences(activity);
        assertTrue(prefs.isCustomTheme());
        // The custom theme is stored as a file URI pointing at an existing file, under key 45, the
        // last index of the 46-cell grid.
        assertTrue(prefs.getTheme().startsWith("file:"));
        assertTrue(new File(Uri.parse(prefs.getTheme()).getPath()).exists());
        assertEquals(45, prefs.getThemeKey());
        assertEquals(activity.getString(R.string.txt_themes_dialog_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void offlineShowsTheNotice() {
        Context app = RuntimeEnvironment.getApplication();
        // A null active network is how the screen sees being offline; it is set before the build
        // so the check runs during setup.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MayaThemeActivity activity = Robolectric.buildActivity(MayaThemeActivity.class).setup().get();
        Dialog hud = ShadowDialog.getLatestDialog();
        assertTrue(hud.isShowing());
        assertEquals("Network Unavailable", ((KProgressHUD.ProgressDialog) hud).l.getText().toString());

        // The notice closes by itself within two seconds, and afterwards show-more is visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(hud.isShowing());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_show_more).getVisibility());
    }
}
