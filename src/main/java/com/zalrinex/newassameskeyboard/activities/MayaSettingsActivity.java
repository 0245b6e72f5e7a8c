/*
 * Shows the keyboard settings screen. Three switches reflect and write AppPreferences flags for
 * key sound, vibration and suggestions. Two cards open either the system input method picker or
 * the input method settings page. The preferences object is created in onCreate and read again in
 * onStart to apply a stored font to the switches. The static isThisKeyboardSetAsDefaultIME
 * overloads compare the package of the default input method in secure settings with this app's
 * package.
 */
package com.zalrinex.newassameskeyboard.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.utils.AppPreferences;

public class MayaSettingsActivity extends AppCompatActivity {

    Toolbar mToolbar;
    SwitchCompat mSwitchSound,mSwitchVibration,mSwitchSuggestions;
    CardView cvLayoutDeselectKeyboard,cvLayoutDisableKeyboard;
    InputMethodManager mInputMethodManager;
    private static final int IMAGE_PICK = 1;
    AppPreferences mPrefs;

    /**
     * Reads the default input method id from secure settings and passes it, with this app's
     * package name, to the string overload.
     */
    public static boolean isThisKeyboardSetAsDefaultIME(Context context){
        String defaultIMEThis = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        return isThisKeyboardSetAsDefaultIME(defaultIMEThis,
                context.getPackageName());
    }
    /**
     * Fetches the input method service from the application context on each call; when the service
     * is unavailable, no picker is shown.
     */
    private void showInputMethodPicker() {
        Context context = getApplicationContext();
        mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null) {
            mInputMethodManager.showInputMethodPicker();
        }
    }

    /**
     * Keeps the default back behaviour; onOptionsItemSelected routes the up arrow here as well.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maya_activity_settings);

        setTitle("Settings");
         mToolbar =  findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // Must run after setSupportActionBar, because the toolbar only becomes the support action
        // bar there. The up arrow enabled here arrives in onOptionsItemSelected as
        // android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();

        mSwitchSound =  findViewById(R.id.switchKeySound);
        mSwitchVibration =  findViewById(R.id.switchKeyVibration);
        mSwitchSuggestions =  findViewById(R.id.switchShowSuggestions);

        cvLayoutDeselectKeyboard = findViewById(R.id.cvLayoutDeselectKeyboard);
        cvLayoutDisableKeyboard = findViewById(R.id.cvLayoutDisableKeyboard);

        mPrefs = new AppPreferences(MayaSettingsActivity.this);

        // Initial states are set before the listeners are attached, so loading them does not write
        // back to the preferences.
        mSwitchSound.setChecked(mPrefs.isKeySoundEnable());
        mSwitchVibration.setChecked(mPrefs.isKeyVibrateEnable());
        mSwitchSuggestions.setChecked(mPrefs.isSuggestionsEnable());
        mSwitchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Writes the new state as soon as the switch changes, through the one-argument
                // form of the same method; no separate save step follows.
                mPrefs.isKeySoundEnable(isChecked);

            }
        });

        mSwitchVibration.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPrefs.isKeyVibrateEnable(isChecked);

            }
        });
        mSwitchSuggestions.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                mPrefs.isSuggestionsEnable(isChecked);

            }
        });

     // Opens the system picker so the user can switch to another keyboard.
     cvLayoutDeselectKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showInputMethodPicker();
            }
        });
        cvLayoutDisableKeyboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system screen where input methods are enabled or disabled.
                startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 0);
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
    /**
     * Applies the stored font on every start. It returns early when mPrefs has not been created or
     * no font name is stored. Any RuntimeException, including one from an asset that cannot be
     * loaded, is logged at debug level instead of ending the activity.
     */
    @Override
    public void onStart() {
        try {
            super.onStart();
            if (mPrefs == null) return;
            if (mPrefs.getFontName() == null) return;

            // The stored font name is the whole asset path, such as "fonts/sofia.ttf".
            Typeface typeface = Typeface.createFromAsset(getAssets(), mPrefs.getFontName());
            mSwitchSound.setTypeface(typeface);
            mSwitchVibration.setTypeface(typeface);
            mSwitchSuggestions.setTypeface(typeface);
        }catch (RuntimeException e){
            Log.d(getLocalClassName(), e.toString());
        }

    }

    /**
     * An empty or null id returns false. Otherwise the id is parsed as a flattened component name
     * (package, slash, service class), and only its package is compared, so any input method
     * service in the expected package counts as this keyboard.
     */
    public static boolean isThisKeyboardSetAsDefaultIME(String defaultIMEId,String expectedPackage){
        if(TextUtils.isEmpty(defaultIMEId)){
            return false;
        }
        ComponentName cn = ComponentName.unflattenFromString(defaultIMEId);
        String packageName = cn.getPackageName();
        return packageName.equals(expectedPackage);
    }
}
