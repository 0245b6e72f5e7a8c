package com.zalrinex.newassameskeyboard.activities;

import android.view.inputmethod.InputMethodManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;

/** Counts the times the system input-method picker is asked for (Robolectric's shadow does not). */
@Implements(InputMethodManager.class)
public class PickerShadow extends ShadowInputMethodManager {
    /**
     * This counter is static and is never reset here, so each test sets it to 0 before counting.
     */
    static int shown;

    @Implementation
    protected void showInputMethodPicker() {
        // The call is only counted. No picker is shown.
        shown++;
    }
}
