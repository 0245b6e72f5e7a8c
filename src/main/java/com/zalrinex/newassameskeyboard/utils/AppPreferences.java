/*
 * Wraps one private SharedPreferences file in typed getters and setters for keyboard settings:
 * theme, font, key sound and vibration, word learning, suggestions, last layout, theme key and
 * theme count. Each setter writes through one shared editor and applies the change. Each getter
 * reads the preferences and returns a fixed default when the key is absent. Boolean settings use
 * one name twice: with no argument it reads, with a boolean argument it writes.
 */
package com.zalrinex.newassameskeyboard.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {

    Context mContext;
    /**
     * Created once in the constructor and reused by every setter, so each apply() commits whatever
     * the editor holds at that moment.
     */
    SharedPreferences.Editor mEditor;
    SharedPreferences mPreferences;
    private static final String TAG = "com.zalrinex.newassameskeyboard.utils.h";
    /**
     * Every instance uses this file name, so instances built from any context read and write the
     * same values.
     */
    private static final String FILE_NAME = "maya.prefs";
    private final String THEME = "maya";
    private final String IS_CUSTOM_THEME = "isCustomTheme";

    private static final String IS_KEY_SOUND_ENABLE = "isKeySoundEnable";
    private static final String IS_KEY_VIBRATE_ENABLE = "isKeyVibrateEnable";
    private static final String IS_LEARN_NEW_WORD_ENABLE = "isLearnNewWordEnable";
    private static final String IS_SUGGESTIONS_ENABLE = "isSuggestionsEnable";
    private static final String FONT_NAME = "fontName";
    private static final String TEXT_COLOR = "textColor";
    private static final String THEME_COUNT = "count";
    private static final String FONT_SIZE = "fontSize";
    private static final String LAST_OPENED_KEYBOARD = "lastOpenedKeyboard";
    private static final String SOUND_NAME = "soundName";

    public AppPreferences(Context context) {
        mContext = context;
        // MODE_PRIVATE keeps the file readable only by this app.
        mPreferences = mContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        mEditor = mPreferences.edit();
    }

    public String getTheme() {
        // Returns this hex colour string until setTheme has stored a value.
        return mPreferences.getString(THEME, "#191919");
    }

    public void setTheme(String theme) {
        mEditor.putString(THEME, theme);
        // apply() makes the value visible to getters at once and writes it to disk in the
        // background.
        mEditor.apply();
    }

    public boolean isCustomTheme() {
        return mPreferences.getBoolean(IS_CUSTOM_THEME, false);
    }

    public void isCustomTheme(boolean isCustomTheme) {
        mEditor.putBoolean(IS_CUSTOM_THEME, isCustomTheme);
        mEditor.apply();
    }

    public String getFontName() {
        // Null until a font has been set, so callers must handle null.
        return mPreferences.getString(FONT_NAME, null);
    }

    public void setFontName(String fontName) {
        mEditor.putString(FONT_NAME, fontName);
        mEditor.apply();
    }

    public int getFontSize() {
        // Defaults to 16 when no size has been stored.
        return mPreferences.getInt(FONT_SIZE, 16);
    }

    public void setFontSize(int fontSize) {
        mEditor.putInt(FONT_SIZE, fontSize);
        mEditor.apply();
    }

    public String getKeySound() {
        // Null when unset; getRaw in SoundResourceResolver returns -1 for a null name.
        return mPreferences.getString(SOUND_NAME, null);
    }

    public void setKeySound(String soundName) {
        mEditor.putString(SOUND_NAME, soundName);
        mEditor.apply();
    }

    public boolean isKeySoundEnable() {
        // Key sound is off by default.
        return mPreferences.getBoolean(IS_KEY_SOUND_ENABLE, false);
    }

    public void isKeySoundEnable(boolean keySoundEnable) {
        mEditor.putBoolean(IS_KEY_SOUND_ENABLE, keySoundEnable);
        mEditor.apply();
    }

    public boolean isKeyVibrateEnable() {
        // Vibration is off by default.
        return mPreferences.getBoolean(IS_KEY_VIBRATE_ENABLE, false);
    }

    public void isKeyVibrateEnable(boolean keyVibrateEnable) {
        mEditor.putBoolean(IS_KEY_VIBRATE_ENABLE, keyVibrateEnable);
        mEditor.apply();
    }

    public boolean isLearnNewWordEnable() {
        // Word learning is on by default, unlike sound and vibration.
        return mPreferences.getBoolean(IS_LEARN_NEW_WORD_ENABLE, true);
    }

    public void isLearnNewWordEnable(boolean learnNewWordEnable) {
        mEditor.putBoolean(IS_LEARN_NEW_WORD_ENABLE, learnNewWordEnable);
        mEditor.apply();
    }

    public boolean isSuggestionsEnable() {
        // Suggestions are on by default.
        return mPreferences.getBoolean(IS_SUGGESTIONS_ENABLE, true);
    }

    public void isSuggestionsEnable(boolean suggestionsEnable) {
        mEditor.putBoolean(IS_SUGGESTIONS_ENABLE, suggestionsEnable);
        mEditor.apply();
    }

    public void setTextColor(String textColor) {
        mEditor.putString(TEXT_COLOR, textColor);
        mEditor.apply();
    }

    public String getLastOpenedKeyboard() {
        // Returns this layout name until another has been stored.
        return mPreferences.getString(LAST_OPENED_KEYBOARD, "maya_custom_qwerty");
    }

    public void setLastOpenedKeyboard(String textLayout) {
        mEditor.putString(LAST_OPENED_KEYBOARD, textLayout);
        mEditor.apply();
    }

    public int getThemeKey() {
        // The key is a literal, so it must match the literal in setThemeKey; no constant links
        // them.
        return mPreferences.getInt("keyboard_theme_key", 0);
    }

    public void setThemeKey(int themeKey) {
        mEditor.putInt("keyboard_theme_key", themeKey);
        mEditor.apply();
    }

    public int getThemeCount() {
        // Zero until a count has been stored.
        return mPreferences.getInt(THEME_COUNT, 0);
    }

    public void setThemeCount(int count) {
        mEditor.putInt(THEME_COUNT, count);
        mEditor.apply();
    }

}
