/*
 * Builds the key-sound list at runtime: one RadioButton per entry of SOUND_NAMES, labelled from
 * its file name and checked if it matches the stored key sound. Picking another button stores that
 * file name and plays it through a single MediaPlayer, which is replaced on each pick and released
 * when the screen is destroyed.
 */
package com.zalrinex.newassameskeyboard.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.utils.AppPreferences;
import com.zalrinex.newassameskeyboard.utils.SoundResourceResolver;

/**
 * Key sound screen: one radio button per sound SoundResourceResolver knows; a pick is stored and
 * played once.
 */
public class MayaSoundSettingsActivity extends MayaPlainActivity {

    static final String[] SOUND_NAMES = {"inquisitiveness.mp3", "get_outta_here.mp3", "samsung_sound.wav",
            "knob.mp3", "tweet.mp3", "blop_mark.wav", "worthwhile.mp3", "question_raised.mp3",
            "credulous.mp3", "clicking.mp3", "through_teeth.mp3", "iphone_sound.wav"};

    RadioGroup mSoundGroup;
    AppPreferences mPrefs;
    MediaPlayer mPlayer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.maya_activity_sound_settings, "Sounds");

        mPrefs = new AppPreferences(MayaSoundSettingsActivity.this);
        mSoundGroup = findViewById(R.id.soundGroup);
        for (int i = 0; i < SOUND_NAMES.length; i++) {
            RadioButton button = new RadioButton(this);
            // Ids are index + 1, and the listener maps them back with checkedId - 1: button id 3
            // is SOUND_NAMES[2], samsung_sound.wav.
            button.setId(i + 1);
            // The label drops the extension and turns underscores into spaces: get_outta_here.mp3
            // becomes get outta here.
            button.setText(SOUND_NAMES[i].substring(0, SOUND_NAMES[i].lastIndexOf('.')).replace('_', ' '));
            mSoundGroup.addView(button);
            if (SOUND_NAMES[i].equals(mPrefs.getKeySound())) button.setChecked(true);
        }
        // Attached after the stored sound is checked, so opening the screen plays nothing.
        mSoundGroup.setOnCheckedChangeListener((group, checkedId) -> {
            String soundName = SOUND_NAMES[checkedId - 1];
            mPrefs.setKeySound(soundName);
            playSound(soundName);
        });
    }

    private void playSound(String soundName) {
        // The previous player is released before a new one is made, so quick picks do not pile up
        // players; create can return null, hence the check before start.
        if (mPlayer != null) mPlayer.release();
        mPlayer = MediaPlayer.create(this, SoundResourceResolver.getRaw(soundName));
        if (mPlayer != null) mPlayer.start();
    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null) mPlayer.release();
        super.onDestroy();
    }
}
