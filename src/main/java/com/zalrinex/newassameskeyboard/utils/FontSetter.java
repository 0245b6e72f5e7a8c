/*
 * Replaces a static Typeface field, such as DEFAULT, with a font loaded from the app's assets by
 * reflection, so code that later reads that field gets the new font.
 */
package com.zalrinex.newassameskeyboard.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Field;

/**
 * Replaces one of Typeface's static fonts (e.g. "DEFAULT") with a font from the assets.
 */
public final class FontSetter {

    public static void setDefaultFont(Context context, String staticTypefaceFieldName, String fontAssetName) {
        final Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetName);
        try {
            final Field staticField = Typeface.class.getDeclaredField(staticTypefaceFieldName);
            staticField.setAccessible(true);
            staticField.set(null, typeface);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            Log.w("FontSetter", "Cannot replace font " + staticTypefaceFieldName, e);
        }
    }
}
