/*
 * Checks four simple screens: each is built under Robolectric, its views are acted on, and the
 * result is read back through AppPreferences or the views themselves. The sound test builds its
 * screen a second time to see that the stored choice comes back checked without playing. The
 * privacy test presses the up button and expects the screen to finish.
 */
package com.zalrinex.newassameskeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.utils.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Sounds, dictionary, about and privacy screens. */
@RunWith(RobolectricTestRunner.class)
public class PlainScreensTest {

    @Test
    public void soundPickIsStoredPlayedAndShownAgain() {
        // Gives every data source a 200 ms length, so the shadow player can prepare and reach
        // STARTED instead of failing on an unknown source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        MayaSoundSettingsActivity activity = Robolectric.buildActivity(MayaSoundSettingsActivity.class).setup().get();
        // There are twelve choices; the one at index 4 stores tweet.mp3, which the next assertion
        // depends on.
        assertEquals(12, activity.mSoundGroup.getChildCount());
        activity.mSoundGroup.getChildAt(4).performClick();
        assertEquals("tweet.mp3", new AppPreferences(activity).getKeySound());
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(activity.mPlayer).getState());

        MayaSoundSettingsActivity again = Robolectric.buildActivity(MayaSoundSettingsActivity.class).setup().get();
        assertTrue(((RadioButton) again.mSoundGroup.getChildAt(4)).isChecked());
        // The fresh screen restores the check but creates no player, so reopening the screen makes
        // no sound.
        assertEquals(null, again.mPlayer);
    }

    @Test
    public void learnWordsSwitchIsStored() {
        MayaDictionaryActivity activity = Robolectric.buildActivity(MayaDictionaryActivity.class).setup().get();
        SwitchCompat learn = activity.findViewById(R.id.learnWordsSwitch);
        // With nothing stored, the learn-words switch starts on, so one click turns it off.
        assertTrue(learn.isChecked());
        learn.performClick();
        assertFalse(new AppPreferences(activity).isLearnNewWordEnable());
    }

    @Test
    public void aboutShowsNameAndVersion() {
        MayaAboutActivity activity = Robolectric.buildActivity(MayaAboutActivity.class).setup().get();
        assertEquals("Assamese Keyboard", ((TextView) activity.findViewById(R.id.appNameText)).getText().toString());
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.versionText)).getText().toString());
    }

    @Test
    public void privacyShowsPolicyAndUpGoesBack() {
        MayaPrivacyPolicyActivity activity = Robolectric.buildActivity(MayaPrivacyPolicyActivity.class).setup().get();
        assertEquals(activity.getString(R.string.privacy_policy_text),
                ((TextView) activity.findViewById(R.id.privacyText)).getText().toString());
        // android.R.id.home is the action bar's up item, and the activity answers it by finishing.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
