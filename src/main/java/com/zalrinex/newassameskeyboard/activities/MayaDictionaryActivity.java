package com.zalrinex.newassameskeyboard.activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.utils.AppPreferences;

/**
 * Dictionary screen: the learn-new-words switch, stored through AppPreferences.
 */
public class MayaDictionaryActivity extends AppCompatActivity {

    Toolbar mToolbar;
    SwitchCompat mSwitchLearnWords;
    AppPreferences mPrefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maya_activity_dictionary);

        setTitle("Dictionary");
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        mPrefs = new AppPreferences(MayaDictionaryActivity.this);
        mSwitchLearnWords = findViewById(R.id.learnWordsSwitch);
        mSwitchLearnWords.setChecked(mPrefs.isLearnNewWordEnable());
        mSwitchLearnWords.setOnCheckedChangeListener((buttonView, isChecked) -> mPrefs.isLearnNewWordEnable(isChecked));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
