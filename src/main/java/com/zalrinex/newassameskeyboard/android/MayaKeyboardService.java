/*
 * Runs the soft keyboard: onCreateInputView inflates the view once and routes its key events to
 * this service, and each onStartInputView re-reads the theme and rebuilds the keyboard for the
 * current editor. Layout choice, theme, key sound and vibration all come from AppPreferences, so
 * changes made on the settings screens apply from the next input session. onKey plays feedback
 * first, then either handles a special code or commits the key as one character.
 */
package com.zalrinex.newassameskeyboard.android;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodSubtype;

import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.activities.MayaSettingsActivity;
import com.zalrinex.newassameskeyboard.utils.AppPreferences;
import com.zalrinex.newassameskeyboard.utils.SoundResourceResolver;

/**
 * The input method: shows the English or Assamese ThemedKeyboard in MayaLatinKeyboardView, on the
 * stored theme, and sends its keys to the editor.
 */
public class MayaKeyboardService extends InputMethodService implements KeyboardView.OnKeyboardActionListener {

    MayaLatinKeyboardView mInputView;
    AppPreferences mPrefs;

    @Override
    public View onCreateInputView() {
        // mPrefs is created here, and applyTheme, showKeyboard and onKey all read it, so they rely
        // on this running first.
        mPrefs = new AppPreferences(this);
        View view = getLayoutInflater().inflate(R.layout.maya_input_layout_theme_0, null);
        mInputView = view.findViewById(R.id.keyboard);
        mInputView.setOnKeyboardActionListener(this);
        return view;
    }

    @Override
    public void onStartInputView(EditorInfo info, boolean restarting) {
        super.onStartInputView(info, restarting);
        applyTheme();
        showKeyboard();
    }

    /** Shows the layout named by getLastOpenedKeyboard, set up for the current editor. */
    void showKeyboard() {
        // The stored layout name, such as maya_custom_qwerty, is looked up as an XML resource by
        // name; a name with no matching resource gives 0.
        ThemedKeyboard keyboard = new ThemedKeyboard(this, getResources().getIdentifier(
                mPrefs.getLastOpenedKeyboard(), "xml", getPackageName()));
        keyboard.setImeOptions(getResources(), getCurrentInputEditorInfo().imeOptions);
        keyboard.setLanguageSwitchKeyVisibility(shouldOfferSwitchingToNextInputMethod());
        mInputView.setKeyboard(keyboard);
    }

    /** Reads the theme as MayaThemeActivity.showKeyboardView does. */
    void applyTheme() {
        String theme = mPrefs.getTheme();
        if (!mPrefs.isCustomTheme()) {
            // A value containing # is taken as a colour string such as #FF0000, and the background
            // resource is cleared first so the colour replaces any drawable; any other value is
            // used as a drawable name.
            if (theme.contains("#")) {
                mInputView.setBackgroundResource(0);
                mInputView.setBackgroundColor(Color.parseColor(theme));
            } else {
                mInputView.setBackgroundResource(getResources().getIdentifier(theme, "drawable", getPackageName()));
            }
        } else {
            // A custom theme holds an image Uri; if loading the bitmap throws, the same string is
            // tried as a drawable name instead.
            try {
                mInputView.setBackground(new BitmapDrawable(getResources(),
                        MediaStore.Images.Media.getBitmap(getContentResolver(), Uri.parse(theme))));
            } catch (Exception e) {
                mInputView.setBackgroundResource(getResources().getIdentifier(theme, "drawable", getPackageName()));
            }
        }
    }

    @Override
    public void onCurrentInputMethodSubtypeChanged(InputMethodSubtype subtype) {
        if (mInputView != null) mInputView.setSubtypeOnSpaceKey(subtype);
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Each key press creates a fresh MediaPlayer that releases itself on completion; a raw id
        // of -1 from the resolver means no sound is played.
        if (mPrefs.isKeySoundEnable()) {
            int raw = SoundResourceResolver.getRaw(mPrefs.getKeySound());
            MediaPlayer player = raw == -1 ? null : MediaPlayer.create(this, raw);
            if (player != null) {
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            }
        }
        if (mPrefs.isKeyVibrateEnable()) ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(30);
        InputConnection ic = getCurrentInputConnection();
        if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            mInputView.setShifted(!mInputView.isShifted());
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {
            ic.deleteSurroundingText(1, 0);
        } else if (primaryCode == 10) {
            if (!sendDefaultEditorAction(true)) ic.commitText("\n", 1);
        } else if (primaryCode == Keyboard.KEYCODE_CANCEL) {
            requestHideSelf(0);
        } else if (primaryCode == MayaLatinKeyboardView.KEYCODE_OPTIONS) {
            startActivity(new Intent(this, MayaSettingsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            // Mode change toggles between the two layouts, and any stored value other than
            // maya_custom_qwerty switches to it; the choice is saved, so the next session opens
            // the same layout.
            mPrefs.setLastOpenedKeyboard(mPrefs.getLastOpenedKeyboard().equals("maya_custom_qwerty")
                    ? "maya_custom_assamese" : "maya_custom_qwerty");
            showKeyboard();
        } else if (primaryCode == MayaLatinKeyboardView.KEYCODE_LANGUAGE_SWITCH) {
            switchToNextInputMethod(false);
        } else {
            // Any other code is committed as one char, upper-cased while shifted; shift stays on
            // until the shift key is pressed again.
            ic.commitText(String.valueOf((char) (mInputView.isShifted() ? Character.toUpperCase(primaryCode) : primaryCode)), 1);
        }
    }

    @Override
    public void onText(CharSequence text) {
        getCurrentInputConnection().commitText(text, 1);
    }

    @Override public void onPress(int primaryCode) { }
    @Override public void onRelease(int primaryCode) { }
    @Override public void swipeLeft() { }
    @Override public void swipeRight() { }
    @Override public void swipeDown() { }
    @Override public void swipeUp() { }
}
