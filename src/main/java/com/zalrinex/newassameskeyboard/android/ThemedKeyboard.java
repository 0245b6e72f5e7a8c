/*
 * Builds an on-screen keyboard from an XML layout and keeps references to its enter, space,
 * mode-change and language-switch keys so callers can restyle them after loading. The base
 * Keyboard constructor parses the layout and calls createKeyFromXml once per key element. That
 * hook wraps every key in ShiftOffsetKey and records the special keys, plus unmodified second
 * copies of the mode-change and language-switch keys. Later calls change those recorded Key
 * objects in place: setImeOptions picks the enter key's label and icon from the editor action and
 * the stored theme number, setLanguageSwitchKeyVisibility hides or restores the language key using
 * the saved copies, and setSpaceIcon swaps the space icon.
 */
package com.zalrinex.newassameskeyboard.android;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.utils.AppPreferences;

/**
 * The base class calls createKeyFromXml from inside its own constructor, so the key fields are
 * filled in while super() is still running. For this reason the key fields have no initializers: a
 * Java field initializer runs after super() returns and would, for example, reset mEnterKey to
 * null after the parser had already set it.
 */
public final class ThemedKeyboard extends Keyboard {
    /**
     * Mode-change key as it sits in the live key list; setLanguageSwitchKeyVisibility rewrites its
     * width and x. Null when no key's first code is KEYCODE_MODE_CHANGE.
     */
    private Key mModeChangeKey;
    /**
     * Live language-switch key, matched by the KEYCODE_LANGUAGE_SWITCH constant on
     * MayaLatinKeyboardView. Hiding it sets its width to 0 and clears its icons, but it stays in
     * the key list.
     */
    private Key mLanguageSwitchKey;
    /**
     * Key whose first code is 10, the newline character. setImeOptions rewrites its label and
     * icons and does nothing while this is null.
     */
    private Key mEnterKey;
    /**
     * Key whose first code is 32, the space character; setSpaceIcon changes only this key.
     */
    private Key mSpaceKey;
    /**
     * Context used to build AppPreferences in setImeOptions. Only the XML-layout constructor
     * assigns it, so it stays null after the template constructor.
     */
    Context myContext;
    /**
     * Preferences reader, replaced on every setImeOptions call and used nowhere else.
     */
    AppPreferences mPrefs;

    /**
     * Second key parsed from the same XML element as mModeChangeKey and never modified, so it
     * keeps the layout's XML width and x. Both branches of setLanguageSwitchKeyVisibility compute
     * from it instead of from the live key.
     */
    private Key mSavedModeChangeKey;
    /**
     * Unmodified twin of mLanguageSwitchKey that holds the XML width, icon and preview icon; these
     * are copied back when the key is shown again.
     */
    private Key mSavedLanguageSwitchKey;

    /**
     * Loads the keyboard from an XML layout. If the layout has the special keys, their fields are
     * set before super returns. The context is stored afterwards for later preference lookups.
     */
    public ThemedKeyboard(Context context, int xmlLayoutResId) {
        super(context, xmlLayoutResId);
        myContext=context;
    }

    /**
     * Builds a keyboard from a template layout plus a run of characters, as the base class
     * defines. This path does not store the context, so myContext stays null for keyboards made
     * this way.
     */
    public ThemedKeyboard(Context context, int layoutTemplateResId, CharSequence characters, int columns, int horizontalPadding) {
        super(context, layoutTemplateResId, characters, columns, horizontalPadding);
    }

    /**
     * The base class calls this once for each key element while it parses the layout, in document
     * order, and adds the returned key to the keyboard's key list.
     */
    @Override
    public Key createKeyFromXml(Resources res, Row parent, int x, int y, XmlResourceParser parser) {
        // Every layout key is created as a ShiftOffsetKey, so the cancel-key touch offset applies
        // in whatever row the key sits.
        Key rawKey = new ShiftOffsetKey(res, parent, x, y, parser);
        // Only the first code of each key is examined, so a key that lists several codes is
        // classified by its first one. If two keys share a code, the one parsed later replaces the
        // earlier reference.
        switch ( rawKey.codes[0] ) {
            case 10: // enter
                mEnterKey = rawKey;
                break;
            case 32: // space
                mSpaceKey = rawKey;
                break;
            case Keyboard.KEYCODE_MODE_CHANGE:
                mModeChangeKey = rawKey;
                // A second Key is built from the same parser and coordinates, giving a separate
                // object with the same XML values. It is not returned, so it never enters the key
                // list, and later edits to mModeChangeKey leave it untouched.
                mSavedModeChangeKey = new ShiftOffsetKey(res, parent, x, y, parser);
                break;
            case MayaLatinKeyboardView.KEYCODE_LANGUAGE_SWITCH:
                mLanguageSwitchKey = rawKey;
                // The same twin approach as for the mode-change key keeps the XML icon and width
                // available after the live key has been hidden.
                mSavedLanguageSwitchKey = new ShiftOffsetKey(res, parent, x, y, parser);
                break;
        }
        // Only rawKey is returned and drawn; the saved copies serve as reference data.
        return rawKey;
    }

    /**
     * Restyles the enter key for an editor action given as an EditorInfo imeOptions bit field. The
     * key object is changed in place, so each call overwrites what the previous call set on label
     * and icon.
     */
    public void setImeOptions(Resources res, int options) {
        // Layouts without an enter key are left alone, and preferences are not read in that case.
        if ( mEnterKey==null )
            return;
        int themenumber;
        // A fresh AppPreferences is built from myContext on each call, so the theme setting is
        // read again every time options are applied.
        mPrefs = new AppPreferences(myContext);
        // The theme number picks among drawable variants below. Any value not listed, including
        // negatives, takes the final else branch of each chain.
        themenumber=mPrefs.getThemeKey();

        // The mask keeps the action bits and the no-enter-action flag and drops all other flags.
        // Because the flag bit stays in the value, an editor that sets it never matches a case:
        // IME_ACTION_SEARCH with IME_FLAG_NO_ENTER_ACTION masks to 0x40000003, not 3, and falls to
        // the default return icon. Actions without a case, such as DONE, NONE or UNSPECIFIED, also
        // land in default.
        switch ( options&(EditorInfo.IME_MASK_ACTION|EditorInfo.IME_FLAG_NO_ENTER_ACTION)) {
            // Go is text only: icon and preview are cleared and the label resource is set.
            case EditorInfo.IME_ACTION_GO:
                mEnterKey.iconPreview = null;
                mEnterKey.icon = null;
                mEnterKey.label = res.getText(R.string.label_go_key);
			    break;
            case EditorInfo.IME_ACTION_NEXT:
                // Next uses one of six drawables: themes 1, 13 to 15 and 20 to 30 get
                // accent_go_arrow_cm, 8 gets the white variant, 9 the transparent one, 10 the
                // rsprc one, 11 the stencil one, and every other number gets
                // sym_keyboard_next_holo. Each branch also sets the next label and clears the
                // preview, so only the icon differs between themes.
                if ( themenumber==0 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==1 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.accent_go_arrow_cm);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==2 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==3 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==4 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==5 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==6 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==7 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==8 ) {
                    mEnterKey.iconPreview = null;
                    // Themes 8 to 11 each have their own drawable in all three icon chains (next,
                    // search and return), so a new theme with its own art needs a branch in each
                    // chain.
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_white);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==9 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_transparent);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==10 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_rsprc);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==11 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_material_stencil_transparent);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==12 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==13 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.accent_go_arrow_cm);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==14 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.accent_go_arrow_cm);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==15 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.accent_go_arrow_cm);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==16 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==17 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==18 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==19 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==20 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.accent_go_arrow_cm);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==21 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.accent_go_arrow_cm);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==22 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.accent_go_arrow_cm);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==23 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.accent_go_arrow_cm);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==24 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.accent_go_arrow_cm);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==25 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.accent_go_arrow_cm);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==26 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.accent_go_arrow_cm);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==27 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.accent_go_arrow_cm);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==28 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.accent_go_arrow_cm);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==29 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.accent_go_arrow_cm);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==30 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.accent_go_arrow_cm);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==31 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==32 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==33 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==34 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==35 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==36 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==37 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==38 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==39 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==40 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==41 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==42 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==43 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==44 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==45 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else if ( themenumber==46 ) {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                } else {
                    mEnterKey.iconPreview = null;
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_next_holo);
                    mEnterKey.label = res.getText(R.string.label_next_key);
                }
                break;
            // Send, like Go, is text only, with icon and preview cleared.
            case EditorInfo.IME_ACTION_SEND:
                mEnterKey.iconPreview = null;
                mEnterKey.icon = null;
                mEnterKey.label = res.getText(R.string.label_send_key);
                break;
            case EditorInfo.IME_ACTION_SEARCH:
                // Search shows an icon with no label. Unlike Go, Next and Send, this chain never
                // sets iconPreview, so the preview keeps whatever an earlier call or the XML left
                // there. Themes 1, 13 to 15 and 20 to 30 use the cm_light icon, 8 to 11 their own
                // variants, and all others material_light.
                if ( themenumber==0 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    // The label must be cleared because the same Key may still carry a Go, Send or
                    // Next label from an earlier call.
                    mEnterKey.label = null;
                } else if ( themenumber==1 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_cm_light);
                    mEnterKey.label = null;
                } else if ( themenumber==2 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==3 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==4 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==5 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==6 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==7 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==8 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_white);
                    mEnterKey.label = null;
                } else if ( themenumber==9 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_transparent);
                    mEnterKey.label = null;
                } else if ( themenumber==10 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_rsprc);
                    mEnterKey.label = null;
                } else if ( themenumber==11 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_stencil_transparent);
                    mEnterKey.label = null;
                } else if ( themenumber==12 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==13 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_cm_light);
                    mEnterKey.label = null;
                } else if ( themenumber==14 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_cm_light);
                    mEnterKey.label = null;
                } else if ( themenumber==15 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_cm_light);
                    mEnterKey.label = null;
                } else if ( themenumber==16 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==17 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==18 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==19 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==20 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_cm_light);
                    mEnterKey.label = null;
                } else if ( themenumber==21 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_cm_light);
                    mEnterKey.label = null;
                } else if ( themenumber==22 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_cm_light);
                    mEnterKey.label = null;
                } else if ( themenumber==23 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_cm_light);
                    mEnterKey.label = null;
                } else if ( themenumber==24 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_cm_light);
                    mEnterKey.label = null;
                } else if ( themenumber==25 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_cm_light);
                    mEnterKey.label = null;
                } else if ( themenumber==26 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_cm_light);
                    mEnterKey.label = null;
                } else if ( themenumber==27 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_cm_light);
                    mEnterKey.label = null;
                } else if ( themenumber==28 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_cm_light);
                    mEnterKey.label = null;
                } else if ( themenumber==29 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_cm_light);
                    mEnterKey.label = null;
                } else if ( themenumber==30 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_cm_light);
                    mEnterKey.label = null;
                } else if ( themenumber==31 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==32 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==33 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==34 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==35 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==36 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==37 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==38 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==39 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==40 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==41 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==42 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==43 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==44 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==45 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==46 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
                    mEnterKey.label = null;
                } else {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_search_material_light);
				    mEnterKey.label = null;
                }
			    break;
            // Default covers every action value without its own case, including any value that
            // carries the no-enter-action flag. It shows a return icon with no label and, like
            // Search, leaves iconPreview as it was. Example: IME_ACTION_DONE with theme 1 lands
            // here and gets sym_keyboard_return_cm_teal; with theme 12 it gets
            // sym_keyboard_return_material_light.
            default :
                if ( themenumber==0 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                  } else if ( themenumber==1 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_cm_teal);
                    mEnterKey.label = null;
                } else if ( themenumber==2 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==3 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==4 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==5 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==6 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==7 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==8 ) {
                    // Themes 8 to 11 again map to their own return drawables.
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_white);
                    mEnterKey.label = null;
                } else if ( themenumber==9 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_transparent);
                    mEnterKey.label = null;
                } else if ( themenumber==10 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_rsprc);
                    mEnterKey.label = null;
                } else if ( themenumber==11 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_stencil_transparent);
                    mEnterKey.label = null;
                } else if ( themenumber==12 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==13 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_cm_teal);
                    mEnterKey.label = null;
                } else if ( themenumber==14 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_cm_teal);
                    mEnterKey.label = null;
                } else if ( themenumber==15 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_cm_teal);
                    mEnterKey.label = null;
                } else if ( themenumber==16 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==17 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==18 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==19 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==20 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_cm_teal);
                    mEnterKey.label = null;
                } else if ( themenumber==21 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_cm_teal);
                    mEnterKey.label = null;
                } else if ( themenumber==22 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_cm_teal);
                    mEnterKey.label = null;
                } else if ( themenumber==23 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_cm_teal);
                    mEnterKey.label = null;
                } else if ( themenumber==24 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_cm_teal);
                    mEnterKey.label = null;
                } else if ( themenumber==25 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_cm_teal);
                    mEnterKey.label = null;
                } else if ( themenumber==26 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_cm_teal);
                    mEnterKey.label = null;
                } else if ( themenumber==27 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_cm_teal);
                    mEnterKey.label = null;
                } else if ( themenumber==28 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_cm_teal);
                    mEnterKey.label = null;
                } else if ( themenumber==29 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_cm_teal);
                    mEnterKey.label = null;
                } else if ( themenumber==30 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_cm_teal);
                    mEnterKey.label = null;
                } else if ( themenumber==31 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==32 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==33 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==34 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label =null;
                } else if ( themenumber==35 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==36 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==37 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==38 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==39 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==40 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==41 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==42 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==43 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==44 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==45 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else if ( themenumber==46 ) {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                } else {
                    mEnterKey.icon = res.getDrawable(R.drawable.sym_keyboard_return_material_light);
                    mEnterKey.label = null;
                }
                break;
        }
    }

    /**
     * Shows or hides the language-switch key by moving width between it and the mode-change key.
     * Widths always come from the saved XML copies, not from the current values, so repeated calls
     * give the same result. With a mode-change key 100 pixels wide and a language key 80 wide,
     * each hide gives 180 and 0, and each show gives back 100 and 80.
     */
    public void setLanguageSwitchKeyVisibility(boolean visible) {
        if ( visible ) {
            // Each key is restored on its own, so a layout that has only one of the two keys still
            // gets that key's XML values back.
            if ( mModeChangeKey!=null && mSavedModeChangeKey!=null ) {
                mModeChangeKey.width = mSavedModeChangeKey.width;
                mModeChangeKey.x = mSavedModeChangeKey.x;
            }
            if ( mLanguageSwitchKey!=null && mSavedLanguageSwitchKey!=null ) {
                mLanguageSwitchKey.width = mSavedLanguageSwitchKey.width;
                // Copying icon and preview from the twin undoes the clearing done when hiding. The
                // language key's x is neither changed nor restored.
                mLanguageSwitchKey.icon = mSavedLanguageSwitchKey.icon;
                mLanguageSwitchKey.iconPreview = mSavedLanguageSwitchKey.iconPreview;
            }
        } else if ( mModeChangeKey!=null && mSavedModeChangeKey!=null
                && mLanguageSwitchKey!=null && mSavedLanguageSwitchKey!=null ) {
            // Hide the language switch key and give its width to the mode change key.
            mModeChangeKey.width = mSavedModeChangeKey.width + mSavedLanguageSwitchKey.width;
            // Hiding needs both live keys and both saved copies; if any of the four is null,
            // nothing changes. The language key stays in the key list at its XML x with zero width
            // and no icon, and the mode-change key grows by the saved language width without
            // moving.
            mLanguageSwitchKey.width = 0;
            mLanguageSwitchKey.icon = null;
            mLanguageSwitchKey.iconPreview = null;
        }
    }

    /**
     * Replaces the space key's icon, or clears it when icon is null. A layout with no space key
     * ignores the call.
     */
    public void setSpaceIcon(final Drawable icon) {
        if ( mSpaceKey!=null ) {
            mSpaceKey.icon = icon;
        }
    }

    /**
     * Key that checks touches 10 pixels higher when it is the cancel key.
     */
    public static final class ShiftOffsetKey extends Keyboard.Key {

        /**
         * Builds the key from the layout XML just as the base Key does; only isInside differs.
         */
        public ShiftOffsetKey(Resources res, Keyboard.Row parent, int x, int y, XmlResourceParser parser) {
            super(res, parent, x, y, parser);
        }

        /**
         * Hit test that the base keyboard classes call with touch coordinates in pixels.
         */
        @Override
        public boolean isInside(int x, int y) {
            // Only keys whose first code is KEYCODE_CANCEL are offset; all other keys use the
            // plain base test. Subtracting 10 from y moves the accepted band down by 10 pixels.
            // For a cancel key spanning y 200 to 260, a touch at 265 is tested as 255 and counts
            // as inside, while a touch at 205 is tested as 195 and falls outside. The offset is a
            // fixed pixel count, so its on-screen size depends on screen density.
            if (codes[0] == Keyboard.KEYCODE_CANCEL)
                y -= 10;
            // The shifted y goes to the base test, so the base class's edge-flag handling still
            // applies, now to the shifted point.
            return super.isInside(x, y);
        }
    }
}
