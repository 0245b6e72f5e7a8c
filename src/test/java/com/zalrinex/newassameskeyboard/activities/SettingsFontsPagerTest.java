/*
 * Covers the settings screen, the font list and the help pager; each is built under Robolectric
 * and driven by clicks. PickerShadow is installed for this class so that the settings card asking
 * for the input-method picker can be counted. Its static counter is zeroed before use because
 * SetupActivityTest shares it. The pager tests step through the pages and check that both the
 * finish and skip buttons end on the home screen and close the pager.
 */
package com.zalrinex.newassameskeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.Settings;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.viewpager.widget.ViewPager;

import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLegacyTypeface;
import org.robolectric.shadows.ShadowToast;

/** Settings switches and cards, font pick, help pager. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PickerShadow.class)
public class SettingsFontsPagerTest {

    /**
     * The cast to ShadowLegacyTypeface below only holds under the legacy graphics mode, so this
     * test opts into it.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void settingsSwitchesAreShownAndStored_cardsOpenPickerAndInputSettings() {
        // Preferences are written before the activity is built, so the switches and the font must
        // come from storage during setup.
        AppPreferences prefs = new AppPreferences(RuntimeEnvironment.getApplication());
        prefs.isKeySoundEnable(false);
        prefs.isKeyVibrateEnable(true);
        prefs.setFontName("fonts/sofia.ttf");
        MayaSettingsActivity activity = Robolectric.buildActivity(MayaSettingsActivity.class).setup().get();
        SwitchCompat sound = activity.findViewById(R.id.switchKeySound);
        assertFalse(sound.isChecked());
        assertTrue(((SwitchCompat) activity.findViewById(R.id.switchKeyVibration)).isChecked());
        // The font description keeps the asset path the typeface was loaded from, which proves the
        // stored font is applied to the switch text.
        assertEquals("fonts/sofia.ttf", ((ShadowLegacyTypeface) Shadow.extract(sound.getTypeface())).getFontDescription().getFamilyName());

        sound.performClick();
        // Sound started off, so one click must store it as on.
        assertTrue(prefs.isKeySoundEnable());

        // The counter is static and shared with SetupActivityTest, so it is zeroed just before the
        // click it is meant to count.
        PickerShadow.shown = 0;
        activity.findViewById(R.id.cvLayoutDeselectKeyboard).performClick();
        assertEquals(1, PickerShadow.shown);
        activity.findViewById(R.id.cvLayoutDisableKeyboard).performClick();
        // The other card opens the system input method settings instead of the picker.
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void fontTapStoresItsAssetPath() {
        MayaFontStylesActivity activity = Robolectric.buildActivity(MayaFontStylesActivity.class).setup().get();
        // The stored value is the asset path, with the extension's upper case kept exactly, since
        // getFontName is compared as a string.
        activity.findViewById(R.id.tvFont1).performClick();
        assertEquals("fonts/angelina.TTF", new AppPreferences(activity).getFontName());
        assertEquals(activity.getString(R.string.toast_fonts_update), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void helpPagerNextThenFinishOpensHome() {
        MayaPagerActivity activity = Robolectric.buildActivity(MayaPagerActivity.class).setup().get();
        ViewPager pager = activity.findViewById(R.id.container);
        View next = activity.findViewById(R.id.intro_btn_next);
        View finish = activity.findViewById(R.id.intro_btn_finish);
        // Each next click moves one page; after three clicks, index 3 hides next and shows finish.
        next.performClick();
        assertEquals(1, pager.getCurrentItem());
        next.performClick();
        next.performClick();
        assertEquals(3, pager.getCurrentItem());
        assertEquals(View.GONE, next.getVisibility());
        assertEquals(View.VISIBLE, finish.getVisibility());

        finish.performClick();
        assertHome(activity);
    }

    @Test
    public void helpPagerSkipOpensHome() {
        MayaPagerActivity activity = Robolectric.buildActivity(MayaPagerActivity.class).setup().get();
        activity.findViewById(R.id.intro_btn_skip).performClick();
        assertHome(activity);
    }

    /**
     * Both ways out of the pager must start the home screen and also finish the pager itself.
     */
    private static void assertHome(MayaPagerActivity activity) {
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(MayaHomeActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
