/*
 * Extends the platform KeyboardView so that, on API levels above 26, many keys show a small
 * secondary character and a long press on them commits a replacement character instead of taking
 * the base long-press path. onDraw lets the base class paint the keys, passes the stored font name
 * on through changeFonts, then overlays the hints with one shared Paint. onLongPress compares the
 * pressed key's first code against a fixed set and forwards a code or string to the action
 * listener. The two tables are kept separately: onDraw mostly matches labels while onLongPress
 * matches codes, so a change to one needs the matching change in the other. setSubtypeOnSpaceKey
 * only forces a full redraw of the current keyboard.
 */
package com.zalrinex.newassameskeyboard.android;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodSubtype;

import java.util.List;

/**
 * Views inflated from layout XML are built through the (Context, AttributeSet) constructor, which
 * is the one that stores the context changeFonts needs.
 */
public class MayaLatinKeyboardView extends KeyboardView {

    /**
     * -100 lies outside the negative codes Keyboard reserves for its own keys (-1 to -6), so a
     * listener can tell this code apart from shift, delete and the rest; onLongPress sends it when
     * the cancel key is held.
     */
    static final int KEYCODE_OPTIONS = -100;

    /**
     * -101 sits next to KEYCODE_OPTIONS, so the two custom codes stay distinct from each other and
     * from the platform's reserved negative codes.
     */
    static final int KEYCODE_LANGUAGE_SWITCH = -101;

        /**
         * Context handed to AppPreferences and FontSetter in changeFonts; it is assigned by the
         * two-argument constructor.
         */
        Context mContext;
        /**
         * One Paint object is created with the view and reused for every hint on every frame;
         * onDraw sets alignment, size and colour at the start of each pass, so whatever state it
         * held before is overwritten before any text is drawn.
         */
        Paint paint = new Paint();

        public MayaLatinKeyboardView(Context context, AttributeSet attrs) {
            super(context, attrs);

            // Kept so changeFonts, which runs on every draw, can reach preferences and fonts long
            // after construction.
            this.mContext = context;

        }

        /**
         * Reads the saved font name and hands it to FontSetter under the name "DEFAULT". onDraw
         * calls this on every pass, so the name stored at the moment of drawing is the one passed
         * on, and the view keeps no copy of it between frames.
         */
        public void changeFonts() {

            // Any exception from reading the preference or applying the font is caught and dropped
            // here, so a failure never stops onDraw from going on to draw the hints.
            try {
                // A new AppPreferences is built on each call rather than held in a field.
                com.zalrinex.newassameskeyboard.utils.AppPreferences preferences = new com.zalrinex.newassameskeyboard.utils.AppPreferences(mContext);

                com.zalrinex.newassameskeyboard.utils.FontSetter.setDefaultFont(mContext, "DEFAULT", preferences.getFontName());
            } catch (Exception e) {

            }
        }

        /**
         * Passes defStyle straight through to KeyboardView; mContext stays null on this path, and
         * changeFonts then hands null to AppPreferences, with any resulting exception caught
         * inside its try block.
         */
        public MayaLatinKeyboardView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
        }

        // Draws each key's long-press character as a hint on the key.
        @Override
        public void onDraw(Canvas canvas) {
            // The base class paints key backgrounds and labels first; hints drawn after it land on
            // top. Drawing hints before this call would let the key backgrounds cover them.
            super.onDraw(canvas);


            // Runs before any hint is drawn, so the font handed on by this call is already in
            // place when the hint text below is rendered.
            changeFonts();
            // Build.VERSION_CODES.O is API 26, so this test passes only on API 27 and above;
            // onLongPress uses the same test, which keeps the drawn hints and the long-press
            // results switched on and off together.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {


                // With CENTER alignment the x passed to drawText is the middle of the text, which
                // is why each branch passes the key's horizontal centre rather than its left edge.
                paint.setTextAlign(Paint.Align.CENTER);
                // Paint text size is in pixels and is not scaled by screen density here, so the
                // same 28 covers a different share of the key on different displays.
                paint.setTextSize(28);
                // Hint colour is fixed and does not follow any theme, so it is the same on every
                // keyboard this view shows.
                paint.setColor(Color.WHITE);
                // getKeyboard() returns the keyboard last set on the view and is used without a
                // null check, so a keyboard must be attached before the first draw; the whole key
                // list is walked on every redraw.
                List<Keyboard.Key> keysList = getKeyboard().getKeys();


                // Each key runs through seven independent if-else chains, each testing the label
                // against its own set of strings; the label sets of the chains do not overlap, so
                // a key whose label matches gets exactly one hint and any other key gets none.
                for (Keyboard.Key key : keysList) {
                    // Keys with no text label are skipped entirely, which also keeps the toString
                    // calls below from running on null.
                    if (key.label != null) {
                        // Both cases are tested so a layout labelled in either case gets the same
                        // hint for the letter.
                        if (key.label.toString().equals("q") || key.label.toString().equals("Q")) {
                            int x = key.x;
                            // Baseline sits 35 px below the key's top edge and x at its centre: a
                            // key at x=100, width 80, y=160 gets its hint drawn at (140, 195);
                            // with width 81 integer division still gives 40, so x stays 140.
                            canvas.drawText("<", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("w") || key.label.toString().equals("W")) {
                            int x = key.x;
                            canvas.drawText("!", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("e") || key.label.toString().equals("E")) {
                            int x = key.x;
                            canvas.drawText("-", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("r") || key.label.toString().equals("R")) {
                            int x = key.x;
                            canvas.drawText(":", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("t") || key.label.toString().equals("T")) {
                            int x = key.x;
                            canvas.drawText("=", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("y") || key.label.toString().equals("Y")) {
                            int x = key.x;
                            canvas.drawText("[", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("u") || key.label.toString().equals("U")) {
                            int x = key.x;
                            canvas.drawText("]", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("i") || key.label.toString().equals("I")) {
                            int x = key.x;
                            canvas.drawText("^", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("o") || key.label.toString().equals("O")) {
                            int x = key.x;
                            canvas.drawText("~", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("p") || key.label.toString().equals("P")) {
                            int x = key.x;
                            canvas.drawText("?", (key.width / 2) + x, key.y + 35, paint);

                        } else if (key.label.toString().equals("a") || key.label.toString().equals("A")) {
                            int x = key.x;
                            canvas.drawText("@", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.codes[0] == 115 || key.codes[0] == 'S') {
                            int x = key.x;
                            canvas.drawText("#", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("d") || key.label.toString().equals("D")) {
                            int x = key.x;
                            canvas.drawText("$", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("f") || key.label.toString().equals("F")) {
                            int x = key.x;
                            canvas.drawText("%", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("g") || key.label.toString().equals("G")) {
                            int x = key.x;
                            canvas.drawText("&", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("h") || key.label.toString().equals("H")) {
                            int x = key.x;
                            canvas.drawText("-", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("j") || key.label.toString().equals("J")) {
                            int x = key.x;
                            canvas.drawText("+", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("k") || key.label.toString().equals("K")) {
                            int x = key.x;
                            canvas.drawText("(", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("l") || key.label.toString().equals("L")) {
                            int x = key.x;
                            canvas.drawText(")", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("z") || key.label.toString().equals("Z")) {
                            int x = key.x;
                            canvas.drawText("*", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("x") || key.label.toString().equals("X")) {
                            int x = key.x;
                            canvas.drawText("''", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("c") || key.label.toString().equals("C")) {
                            int x = key.x;
                            canvas.drawText("'", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("v") || key.label.toString().equals("V")) {
                            int x = key.x;
                            canvas.drawText(":", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("b") || key.label.toString().equals("B")) {
                            int x = key.x;
                            canvas.drawText(";", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("n") || key.label.toString().equals("N")) {
                            int x = key.x;
                            canvas.drawText("!", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("m") || key.label.toString().equals("M")) {
                            int x = key.x;
                            canvas.drawText("?", (key.width / 2) + x, key.y + 35, paint);
                        }

                        // A new chain starts here rather than continuing the else-if, so every
                        // labelled key is tested again; since no Latin label appears in the chains
                        // that follow, a Latin key still ends up with at most its one hint.
                        if (key.label.toString().equals("া")) {
                            int x = key.x;
                            canvas.drawText("১", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ি")) {
                            int x = key.x;
                            canvas.drawText("২", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ী")) {
                            int x = key.x;
                            canvas.drawText("৩", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("\u09c1")) {
                            int x = key.x;
                            canvas.drawText("৪", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ূ")) {
                            int x = key.x;
                            canvas.drawText("৫", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ৃ")) {
                            int x = key.x;
                            canvas.drawText("৬", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ে")) {
                            int x = key.x;
                            canvas.drawText("৭", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ৈ")) {
                            int x = key.x;
                            canvas.drawText("৮", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("\u09cb")) {
                            int x = key.x;
                            canvas.drawText("৯", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("\u09cc")) {
                            int x = key.x;
                            canvas.drawText("০", (key.width / 2) + x, key.y + 35, paint);
                        }

                        // Third chain; like the others it runs for every labelled key, whatever
                        // happened in the chains above.
                        if (key.label.toString().equals("অ")) {
                            int x = key.x;
                            canvas.drawText("ধ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("আ")) {
                            int x = key.x;
                            canvas.drawText("ন", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ই")) {
                            int x = key.x;
                            canvas.drawText("ফ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ঈ")) {
                            int x = key.x;
                            canvas.drawText("ফ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("উ")) {
                            int x = key.x;
                            canvas.drawText("ব", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ঊ")) {
                            int x = key.x;
                            canvas.drawText("ভ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ঋ")) {
                            int x = key.x;
                            canvas.drawText("ম", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("এ")) {
                            int x = key.x;
                            canvas.drawText("য", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ঐ")) {
                            int x = key.x;
                            canvas.drawText("ৰ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ও")) {
                            int x = key.x;
                            canvas.drawText("ল", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ঔ")) {
                            int x = key.x;
                            canvas.drawText("ৱ", (key.width / 2) + x, key.y + 35, paint);
                        }

                        // Fourth chain; its labels also appear as hints in the last chain, which
                        // gives the key with the other character its reverse hint.
                        if (key.label.toString().equals("ক")) {
                            int x = key.x;
                            canvas.drawText("শ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("খ")) {
                            int x = key.x;
                            canvas.drawText("ষ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("গ")) {
                            int x = key.x;
                            canvas.drawText("স", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ঘ")) {
                            int x = key.x;
                            canvas.drawText("হ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ঙ")) {
                            int x = key.x;
                            // This hint is a three-code-unit escaped string, the same escaped
                            // string that onLongPress passes to onText; both places must be edited
                            // together to keep the hint and the committed text the same.
                            canvas.drawText("\u0995\u09cd\u09b7", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("চ")) {
                            int x = key.x;
                            canvas.drawText("\u09dc", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ছ")) {
                            int x = key.x;
                            canvas.drawText("\u09dd", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("জ")) {
                            int x = key.x;
                            canvas.drawText("\u09df", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ঝ")) {
                            int x = key.x;
                            canvas.drawText("ৎ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ঞ")) {
                            int x = key.x;
                            canvas.drawText("ং", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ট")) {
                            int x = key.x;
                            canvas.drawText("ঃ", (key.width / 2) + x, key.y + 35, paint);
                        }

                        // Fifth chain; its hints are single characters drawn with the same centre
                        // and 35 px offset as every other hint.
                        if (key.label.toString().equals("ঠ")) {
                            int x = key.x;
                            canvas.drawText("ঁ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ড")) {
                            int x = key.x;
                            canvas.drawText("\u09bc", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ঢ")) {
                            int x = key.x;
                            canvas.drawText("।", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ণ")) {
                            int x = key.x;
                            canvas.drawText("্", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ত")) {
                            int x = key.x;
                            canvas.drawText("ৃ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("থ")) {
                            int x = key.x;
                            canvas.drawText("ূ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("দ")) {
                            int x = key.x;
                            canvas.drawText("্", (key.width / 2) + x, key.y + 35, paint);
                        }

                        // Labels tested here appear as hints in the third chain, and the other way
                        // round: a key labelled ধ shows অ while a key labelled অ shows ধ, so
                        // either layout hints the character of the other.
                        if (key.label.toString().equals("ধ")) {
                            int x = key.x;
                            canvas.drawText("অ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ন")) {
                            int x = key.x;
                            canvas.drawText("আ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("প")) {
                            int x = key.x;
                            canvas.drawText("ই", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ফ")) {
                            int x = key.x;
                            canvas.drawText("ঈ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ব")) {
                            int x = key.x;
                            canvas.drawText("উ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ভ")) {
                            int x = key.x;
                            canvas.drawText("ঊ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ম")) {
                            int x = key.x;
                            canvas.drawText("ঋ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("য")) {
                            int x = key.x;
                            canvas.drawText("এ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ৰ")) {
                            int x = key.x;
                            canvas.drawText("ঐ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ল")) {
                            int x = key.x;
                            canvas.drawText("ও", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ৱ")) {
                            int x = key.x;
                            canvas.drawText("ঔ", (key.width / 2) + x, key.y + 35, paint);
                        }

                        // Last chain, with the same two-way relation to the fourth chain: a key
                        // labelled শ shows ক and a key labelled ক shows শ.
                        if (key.label.toString().equals("শ")) {
                            int x = key.x;
                            canvas.drawText("ক", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ষ")) {
                            int x = key.x;
                            canvas.drawText("খ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("স")) {
                            int x = key.x;
                            canvas.drawText("গ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("হ")) {
                            int x = key.x;
                            canvas.drawText("ঘ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("\u09dc")) {
                            int x = key.x;
                            canvas.drawText("চ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("\u09dd")) {
                            int x = key.x;
                            canvas.drawText("ছ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("\u09df")) {
                            int x = key.x;
                            canvas.drawText("জ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ৎ")) {
                            int x = key.x;
                            canvas.drawText("ঝ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ং")) {
                            int x = key.x;
                            canvas.drawText("ঞ", (key.width / 2) + x, key.y + 35, paint);
                        } else if (key.label.toString().equals("ঃ")) {
                            int x = key.x;
                            canvas.drawText("ট", (key.width / 2) + x, key.y + 35, paint);
                        }
                    }
                }
            }
        }

    // Sends the alternate character of a long-pressed key.
    @Override
    public boolean onLongPress(Keyboard.Key popupKey) {

        // The same API-level test as in onDraw; on API 26 and below every long press goes straight
        // to the base class.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {

            // Keyboard.KEYCODE_CANCEL is -3; holding that key sends KEYCODE_OPTIONS (-100) to the
            // listener instead of any character.
            if (popupKey.codes[0] == Keyboard.KEYCODE_CANCEL) {
                // getOnKeyboardActionListener() is used without a null check, so a listener must
                // be set on the view before any long press reaches here; the null second argument
                // means the listener receives no nearby-key codes.
                getOnKeyboardActionListener().onKey(KEYCODE_OPTIONS, null);
                // Returning true tells KeyboardView the long press was handled, so it does not go
                // on to open the key's popup keyboard as the base onLongPress would.
                return true;
            }
            // Only the first entry of codes is tested; both cases of each letter are listed, so
            // the same character is sent with shift on or off.
            if (popupKey.codes[0] == 'q' || popupKey.codes[0] == 'Q') {
                getOnKeyboardActionListener().onKey('<', null);
                return true;
            }
            if (popupKey.codes[0] == 'w' || popupKey.codes[0] == 'W') {
                getOnKeyboardActionListener().onKey('!', null);
                return true;
            }
            if (popupKey.codes[0] == 'e' || popupKey.codes[0] == 'E') {
                getOnKeyboardActionListener().onKey('-', null);
                return true;
            }
            if (popupKey.codes[0] == 'r' || popupKey.codes[0] == 'R') {
                getOnKeyboardActionListener().onKey(':', null);
                return true;
            }
            if (popupKey.codes[0] == 't' || popupKey.codes[0] == 'T') {
                getOnKeyboardActionListener().onKey('=', null);
                return true;
            }
            if (popupKey.codes[0] == 'y' || popupKey.codes[0] == 'Y') {
                getOnKeyboardActionListener().onKey('[', null);
                return true;
            }

            if (popupKey.codes[0] == 'u' || popupKey.codes[0] == 'U') {
                getOnKeyboardActionListener().onKey(']', null);
                return true;
            }
            if (popupKey.codes[0] == 'i' || popupKey.codes[0] == 'I') {
                getOnKeyboardActionListener().onKey('^', null);
                return true;
            }
            if (popupKey.codes[0] == 'o' || popupKey.codes[0] == 'O') {
                getOnKeyboardActionListener().onKey('~', null);
                return true;
            }
            if (popupKey.codes[0] == 'p' || popupKey.codes[0] == 'P') {
                getOnKeyboardActionListener().onKey('?', null);
                return true;
            }
            if (popupKey.codes[0] == 'a' || popupKey.codes[0] == 'A') {
                getOnKeyboardActionListener().onKey('@', null);
                return true;
            }
            if (popupKey.codes[0] == 's' || popupKey.codes[0] == 'S') {
                getOnKeyboardActionListener().onKey('#', null);
                return true;
            }
            if (popupKey.codes[0] == 'd' || popupKey.codes[0] == 'D') {
                getOnKeyboardActionListener().onKey('$', null);
                return true;
            }
            if (popupKey.codes[0] == 'f' || popupKey.codes[0] == 'F') {
                getOnKeyboardActionListener().onKey('%', null);
                return true;
            }
            if (popupKey.codes[0] == 'g' || popupKey.codes[0] == 'G') {
                getOnKeyboardActionListener().onKey('&', null);
                return true;
            }
            if (popupKey.codes[0] == 'h' || popupKey.codes[0] == 'H') {
                getOnKeyboardActionListener().onKey('-', null);
                return true;
            }
            if (popupKey.codes[0] == 'j' || popupKey.codes[0] == 'J') {
                getOnKeyboardActionListener().onKey('+', null);
                return true;
            }
            if (popupKey.codes[0] == 'k' || popupKey.codes[0] == 'K') {
                getOnKeyboardActionListener().onKey('(', null);
                return true;
            }
            if (popupKey.codes[0] == 'l' || popupKey.codes[0] == 'L') {
                getOnKeyboardActionListener().onKey(')', null);
                return true;
            }
            if (popupKey.codes[0] == 'z' || popupKey.codes[0] == 'Z') {
                getOnKeyboardActionListener().onKey('*', null);
                return true;
            }
            if (popupKey.codes[0] == 'x' || popupKey.codes[0] == 'X') {
                getOnKeyboardActionListener().onKey('"', null);
                return true;
            }
            if (popupKey.codes[0] == 'c' || popupKey.codes[0] == 'C') {
                getOnKeyboardActionListener().onKey('\'', null);
                return true;
            }
            if (popupKey.codes[0] == 'v' || popupKey.codes[0] == 'V') {
                getOnKeyboardActionListener().onKey(':', null);
                return true;
            }
            if (popupKey.codes[0] == 'b' || popupKey.codes[0] == 'B') {
                getOnKeyboardActionListener().onKey(';', null);
                return true;
            }
            if (popupKey.codes[0] == 'n' || popupKey.codes[0] == 'N') {
                getOnKeyboardActionListener().onKey('!', null);
                return true;
            }
            if (popupKey.codes[0] == 'm' || popupKey.codes[0] == 'M') {
                getOnKeyboardActionListener().onKey('?', null);
                return true;
            }

            //Bengali

            if (popupKey.codes[0] == 2494) {
                // A key whose first code is 2494 commits 2535 and returns; every branch below has
                // the same test, send and return shape with plain int codes, and no code is tested
                // twice, so the order of the branches does not change which one fires.
                getOnKeyboardActionListener().onKey(2535, null);
                return true;
            }
            if (popupKey.codes[0] == 2495) {
                // The first six branches send their own code plus 41: 2494 sends 2535, 2495 sends
                // 2536, up to 2499 sending 2540; the next three send 2541, 2542 and 2543.
                getOnKeyboardActionListener().onKey(2536, null);
                return true;
            }
            if (popupKey.codes[0] == 2496) {
                getOnKeyboardActionListener().onKey(2537, null);
                return true;
            }
            if (popupKey.codes[0] == 2497) {
                getOnKeyboardActionListener().onKey(2538, null);
                return true;
            }
            if (popupKey.codes[0] == 2498) {
                getOnKeyboardActionListener().onKey(2539, null);
                return true;
            }
            if (popupKey.codes[0] == 2499) {
                getOnKeyboardActionListener().onKey(2540, null);
                return true;
            }
            if (popupKey.codes[0] == 2503) {
                getOnKeyboardActionListener().onKey(2541, null);
                return true;
            }
            if (popupKey.codes[0] == 2504) {
                getOnKeyboardActionListener().onKey(2542, null);
                return true;
            }
            if (popupKey.codes[0] == 2507) {
                getOnKeyboardActionListener().onKey(2543, null);
                return true;
            }
            if (popupKey.codes[0] == 2508) {
                // This branch breaks that ascending run: 2508 sends 2534, one below the 2535 sent
                // for 2494.
                getOnKeyboardActionListener().onKey(2534, null);
                return true;
            }
            if (popupKey.codes[0] == 2437) {
                // From here the sent codes are not a fixed offset of the tested code: 2437 sends
                // 2471 but 2438 sends 2472 and 2439 sends 2475.
                getOnKeyboardActionListener().onKey(2471, null);
                return true;
            }
            if (popupKey.codes[0] == 2438) {
                getOnKeyboardActionListener().onKey(2472, null);
                return true;
            }
            if (popupKey.codes[0] == 2439) {
                getOnKeyboardActionListener().onKey(2475, null);
                return true;
            }
            if (popupKey.codes[0] == 2440) {
                getOnKeyboardActionListener().onKey(2475, null);
                return true;
            }
            if (popupKey.codes[0] == 2441) {
                getOnKeyboardActionListener().onKey(2476, null);
                return true;
            }
            if (popupKey.codes[0] == 2442) {
                getOnKeyboardActionListener().onKey(2477, null);
                return true;
            }
            if (popupKey.codes[0] == 2443) {
                getOnKeyboardActionListener().onKey(2478, null);
                return true;
            }
            if (popupKey.codes[0] == 2447) {
                getOnKeyboardActionListener().onKey(2479, null);
                return true;
            }
            if (popupKey.codes[0] == 2448) {
                getOnKeyboardActionListener().onKey(2544, null);
                return true;
            }
            if (popupKey.codes[0] == 2451) {
                getOnKeyboardActionListener().onKey(2482, null);
                return true;
            }
            if (popupKey.codes[0] == 2452) {
                getOnKeyboardActionListener().onKey(2545, null);
                return true;
            }
            if (popupKey.codes[0] == 2453) {
                getOnKeyboardActionListener().onKey(2486, null);
                return true;
            }
            if (popupKey.codes[0] == 2454) {
                getOnKeyboardActionListener().onKey(2487, null);
                return true;
            }
            if (popupKey.codes[0] == 2455) {
                getOnKeyboardActionListener().onKey(2488, null);
                return true;
            }
            if (popupKey.codes[0] == 2456) {
                getOnKeyboardActionListener().onKey(2489, null);
                return true;
            }
            if (popupKey.codes[0] == 2457) {
                // This key commits three UTF-16 code units, and onKey carries a single code, so
                // the listener's onText is used here instead; this is the only branch that does
                // so.
                getOnKeyboardActionListener().onText("\u0995\u09cd\u09b7");
                return true;
            }
            if (popupKey.codes[0] == 2458) {
                getOnKeyboardActionListener().onKey(2524, null);
                return true;
            }
            if (popupKey.codes[0] == 2459) {
                getOnKeyboardActionListener().onKey(2525, null);
                return true;
            }
            if (popupKey.codes[0] == 2460) {
                getOnKeyboardActionListener().onKey(2527, null);
                return true;
            }
            if (popupKey.codes[0] == 2461) {
                getOnKeyboardActionListener().onKey(2510, null);
                return true;
            }
            if (popupKey.codes[0] == 2462) {
                getOnKeyboardActionListener().onKey(2434, null);
                return true;
            }
            if (popupKey.codes[0] == 2463) {
                getOnKeyboardActionListener().onKey(2435, null);
                return true;
            }
            if (popupKey.codes[0] == 2464) {
                getOnKeyboardActionListener().onKey(2433, null);
                return true;
            }
            if (popupKey.codes[0] == 2465) {
                getOnKeyboardActionListener().onKey(2492, null);
                return true;
            }
            if (popupKey.codes[0] == 2466) {
                getOnKeyboardActionListener().onKey(2404, null);
                return true;
            }
            if (popupKey.codes[0] == 2467) {
                getOnKeyboardActionListener().onKey(2509, null);
                return true;
            }
            if (popupKey.codes[0] == 2468) {
                getOnKeyboardActionListener().onKey(2499, null);
                return true;
            }
            if (popupKey.codes[0] == 2469) {
                getOnKeyboardActionListener().onKey(2498, null);
                return true;
            }
            if (popupKey.codes[0] == 2470) {
                getOnKeyboardActionListener().onKey(2509, null);
                return true;
            }
            if (popupKey.codes[0] == 2471) {
                // Many of the branches from here on reverse earlier ones: 2471 sends 2437 while
                // 2437 sends 2471, and the same holds for 2453 and 2486 and for 2448 and 2544.
                getOnKeyboardActionListener().onKey(2437, null);
                return true;
            }
            if (popupKey.codes[0] == 2472) {
                getOnKeyboardActionListener().onKey(2438, null);
                return true;
            }
            if (popupKey.codes[0] == 2474) {
                getOnKeyboardActionListener().onKey(2439, null);
                return true;
            }
            if (popupKey.codes[0] == 2475) {
                getOnKeyboardActionListener().onKey(2440, null);
                return true;
            }
            if (popupKey.codes[0] == 2476) {
                getOnKeyboardActionListener().onKey(2441, null);
                return true;
            }
            if (popupKey.codes[0] == 2477) {
                getOnKeyboardActionListener().onKey(2442, null);
                return true;
            }
            if (popupKey.codes[0] == 2478) {
                getOnKeyboardActionListener().onKey(2443, null);
                return true;
            }
            if (popupKey.codes[0] == 2479) {
                getOnKeyboardActionListener().onKey(2447, null);
                return true;
            }
            if (popupKey.codes[0] == 2544) {
                // Tested codes are not in numeric order here: 2544 and 2545 sit between branches
                // in the 2470s and 2480s, which does not matter because each code is tested only
                // once.
                getOnKeyboardActionListener().onKey(2448, null);
                return true;
            }
            if (popupKey.codes[0] == 2482) {
                getOnKeyboardActionListener().onKey(2451, null);
                return true;
            }
            if (popupKey.codes[0] == 2545) {
                getOnKeyboardActionListener().onKey(2452, null);
                return true;
            }
            if (popupKey.codes[0] == 2486) {
                getOnKeyboardActionListener().onKey(2453, null);
                return true;
            }
            if (popupKey.codes[0] == 2487) {
                getOnKeyboardActionListener().onKey(2454, null);
                return true;
            }
            if (popupKey.codes[0] == 2488) {
                getOnKeyboardActionListener().onKey(2455, null);
                return true;
            }
            if (popupKey.codes[0] == 2489) {
                getOnKeyboardActionListener().onKey(2456, null);
                return true;
            }
            if (popupKey.codes[0] == 2524) {
                getOnKeyboardActionListener().onKey(2458, null);
                return true;
            }
            if (popupKey.codes[0] == 2525) {
                getOnKeyboardActionListener().onKey(2459, null);
                return true;
            }
            if (popupKey.codes[0] == 2527) {
                getOnKeyboardActionListener().onKey(2460, null);
                return true;
            }
            if (popupKey.codes[0] == 2510) {
                getOnKeyboardActionListener().onKey(2461, null);
                return true;
            }
            if (popupKey.codes[0] == 2434) {
                getOnKeyboardActionListener().onKey(2462, null);
                return true;
            }
            if (popupKey.codes[0] == 2435) {
                getOnKeyboardActionListener().onKey(2463, null);
                return true;
            }

        }

            // Reached below API 27 and for any first code not listed above; the base class then
            // handles the press, showing the key's popup keyboard if one is defined for it.
            return super.onLongPress(popupKey);
    }

        /**
         * Casts the current keyboard to ThemedKeyboard, so this throws ClassCastException if
         * another Keyboard type is set. The subtype argument is not read.
         */
        public void setSubtypeOnSpaceKey(InputMethodSubtype subtype) {

            final ThemedKeyboard keyboard = (ThemedKeyboard)getKeyboard();

            // invalidateAllKeys marks every key dirty, so the next pass reruns onDraw in full,
            // which passes the stored font name on again and redraws every hint.
            invalidateAllKeys();
        }

}
