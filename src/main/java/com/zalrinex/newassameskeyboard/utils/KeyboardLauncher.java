/*
 * Opens the Play Store listing of a sibling app chosen by package name; each public method fixes
 * one package and passes it to openStorePage. The market: link is tried first, and only when no
 * activity can handle it is the same listing opened as an https page.
 */
package com.zalrinex.newassameskeyboard.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens the store page of each family app: the Play Store app when present, else the web page.
 */
public final class KeyboardLauncher {

    /**
     * The intents carry no FLAG_ACTIVITY_NEW_TASK, so callers pass an Activity context.
     */
    private static void openStorePage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // The fallback has no catch of its own: if nothing handles the https link either,
            // ActivityNotFoundException reaches the caller.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Returns as soon as the intent is handed to the system; nothing reports whether the store
     * page actually opened.
     */
    public static void intentToAllLanguageKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.alllanguagekeyboard");
    }

    /**
     * This method and intentToQrCode point at non-keyboard apps; the rest each open a language
     * keyboard.
     */
    public static void intentToAllLanguageTranslator(Context context) {
        openStorePage(context, "com.zalrinex.alllanguagetranslator");
    }

    public static void intentToQrCode(Context context) {
        openStorePage(context, "com.zalrinex.qrcode");
    }

    /**
     * Each language method builds its package as com.zalrinex. plus the lower-case language name
     * plus keyboard, e.g. Bulgarian gives com.zalrinex.bulgariankeyboard.
     */
    public static void intentToArabicKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.arabickeyboard");
    }

    public static void intentToAfghanKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.afghankeyboard");
    }

    public static void intentToAssameseKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.assamesekeyboard");
    }

    public static void intentToBanglaKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.banglakeyboard");
    }

    public static void intentToBulgarianKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.bulgariankeyboard");
    }

    public static void intentToFrenchKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.frenchkeyboard");
    }

    public static void intentToGermanKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.germankeyboard");
    }

    public static void intentToGeorgianKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.georgiankeyboard");
    }

    public static void intentToGreekKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.greekkeyboard");
    }

    public static void intentToHebrewKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.hebrewkeyboard");
    }

    public static void intentToHungarianKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.hungariankeyboard");
    }

    public static void intentToKazakhKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.kazakhkeyboard");
    }

    public static void intentToKoreanKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.koreankeyboard");
    }

    public static void intentToLaoKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.laokeyboard");
    }

    public static void intentToMongolianKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.mongoliankeyboard");
    }

    public static void intentToMyanmarKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.myanmarkeyboard");
    }

    public static void intentToNorwegianKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.norwegiankeyboard");
    }

    public static void intentToPersianKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.persiankeyboard");
    }

    public static void intentToRussianKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.russiankeyboard");
    }

    public static void intentToSerbianKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.serbiankeyboard");
    }

    public static void intentToSpanishKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.spanishkeyboard");
    }

    public static void intentToSwedishKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.swedishkeyboard");
    }

    public static void intentToThaiKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.thaikeyboard");
    }

    public static void intentToUzbekKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.uzbekkeyboard");
    }

    public static void intentToVietnameseKeyboard(Context context) {
        openStorePage(context, "com.zalrinex.vietnamesekeyboard");
    }
}
