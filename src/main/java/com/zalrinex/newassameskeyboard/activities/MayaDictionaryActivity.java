/*
 * Shows one switch bound to the learn-new-words preference: it starts from the stored value and
 * writes each toggle back at once.
 */
package com.zalrinex.newassameskeyboard.activities;

import android.os.Bundle;

import androidx.appcompat.widget.SwitchCompat;

import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.utils.AppPreferences;

/**
 * Dictionary screen: the learn-new-words switch, stored through AppPreferences.
 */
public class MayaDictionaryActivity extends MayaPlainActivity {

    SwitchCompat mSwitchLearnWords;
    AppPreferences mPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpScreen(R.layout.maya_activity_dictionary, "Dictionary");

        mPrefs = new AppPreferences(MayaDictionaryActivity.this);
        mSwitchLearnWords = findViewById(R.id.learnWordsSwitch);
        // The stored state is applied before the listener is attached, so loading it writes
        // nothing back; the one-argument isLearnNewWordEnable overload stores the new value.
        mSwitchLearnWords.setChecked(mPrefs.isLearnNewWordEnable());
        mSwitchLearnWords.setOnCheckedChangeListener((buttonView, isChecked) -> mPrefs.isLearnNewWordEnable(isChecked));
    }
}
