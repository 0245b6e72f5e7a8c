/*
 * Drives the keyboard service end to end under Robolectric. open builds a host activity with an
 * EditText, hands the field's input connection to the service and shows the service's window.
 * press and type then send real touch events to the keyboard view, and the tests read the field's
 * text. Every test starts through open, so preferences written before it are what the service
 * reads when its window comes up; several tests call open again for a fresh service on a fresh
 * field. All timing comes from the main looper's virtual clock, so a long press is simply a longer
 * idle between down and up.
 */
package com.zalrinex.newassameskeyboard.android;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.activities.MayaSettingsActivity;
import com.zalrinex.newassameskeyboard.activities.MayaSetupActivity;
import com.zalrinex.newassameskeyboard.utils.AppPreferences;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class MayaKeyboardServiceTest {

    /**
     * Preferences go through the application context, and the theme and sound tests show that
     * values set here are the ones the service picks up.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppPreferences prefs = new AppPreferences(app);
    private MayaKeyboardService service;
    private MayaLatinKeyboardView keyboardView;
    private EditText field;

    /**
     * Opens the keyboard on a new field as Android does: the field's connection goes to the
     * service's startInput, then its window is shown. attachToken needs a display area Robolectric
     * lacks, so the window gets the token the way attachToken hands it on.
     */
    private void open(int imeOptions) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        field = new EditText(activity);
        // IME options only take effect on a single-line field, so 0 keeps the field multi-line,
        // where enter inserts a newline.
        if (imeOptions != 0) {
            field.setSingleLine();
            field.setImeOptions(imeOptions);
        }
        activity.setContentView(field);
        EditorInfo info = new EditorInfo();
        // onCreateInputConnection fills info with the field's options, and startInput passes them
        // on so the service can shape its enter key.
        InputConnection connection = field.onCreateInputConnection(info);
        service = Robolectric.setupService(MayaKeyboardService.class);
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(connection, info);
        ReflectionHelpers.callInstanceMethod(service.getWindow(), "setToken",
                ClassParameter.from(IBinder.class, new Binder()));
        service.showWindow(true);
        // Idling lets the work posted while showing the window run before the keyboard view is
        // looked up.
        shadowOf(getMainLooper()).idle();
        keyboardView = service.getWindow().findViewById(R.id.keyboard);
    }

    /**
     * Matches on a key's first code only, and throws when the current layout has no such key, so a
     * wrong layout fails with a clear message.
     */
    private Keyboard.Key key(int code) {
        for (Keyboard.Key k : keyboardView.getKeyboard().getKeys()) {
            if (k.codes[0] == code) return k;
        }
        throw new AssertionError("no key " + code);
    }

    /** Touches the middle of the key, holds it for holdMs and lets go. */
    private void press(int code, long holdMs) {
        Keyboard.Key k = key(code);
        // Aiming at the key's centre keeps the touch inside it even where keys share an edge.
        float x = k.x + k.width / 2f, y = k.y + k.height / 2f;
        long down = SystemClock.uptimeMillis();
        keyboardView.onTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The hold is virtual time, so a 1000 ms hold lets the long-press behaviour fire, while
        // the 50 ms used by type gives a plain tap.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(holdMs));
        // The up event keeps the down time and takes the clock after the hold, as a real gesture
        // would.
        keyboardView.onTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(getMainLooper()).idle();
    }

    private void type(int... codes) {
        for (int code : codes) press(code, 50);
    }

    private String text() {
        return field.getText().toString();
    }

    @Test
    public void typesEnglishWithShiftAndDelete() {
        open(0);
        // 32 is the space key's code.
        type('h', 'i', 32);
        assertEquals("hi ", text());
        // After one shift, both following letters come out upper case, giving OK.
        type(Keyboard.KEYCODE_SHIFT, 'o', 'k');
        assertEquals("hi OK", text());
        // Delete removes the single character before the cursor.
        type(Keyboard.KEYCODE_DELETE);
        assertEquals("hi O", text());
    }

    @Test
    public void modeChangeTypesAssameseAndIsRestored() {
        open(0);
        // Mode change switches to the Assamese layout; the three code points then type the
        // characters asserted, and that layout is stored as the last one opened.
        type(Keyboard.KEYCODE_MODE_CHANGE, 2453, 2494, 2478);
        assertEquals("কাম", text());
        assertEquals("maya_custom_assamese", prefs.getLastOpenedKeyboard());

        // A fresh open starts on the stored Assamese layout; a second mode change returns to
        // QWERTY and stores that instead.
        open(0);
        type(2453);
        assertEquals("ক", text());
        type(Keyboard.KEYCODE_MODE_CHANGE, 'a');
        assertEquals("কa", text());
        assertEquals("maya_custom_qwerty", prefs.getLastOpenedKeyboard());
    }

    @Test
    public void enterKeyFollowsTheField() {
        open(0);
        // On a multi-line field, the enter key (code 10) has an icon and no label and inserts a
        // newline.
        assertNull(key(10).label);
        assertNotNull(key(10).icon);
        type('a', 10);
        assertEquals("a\n", text());

        open(EditorInfo.IME_ACTION_SEND);
        int[] action = {0};
        field.setOnEditorActionListener((v, id, event) -> {
            action[0] = id;
            return true;
        });
        // With IME_ACTION_SEND, the key is labelled Send and loses its icon; pressing it fires the
        // editor action and inserts no newline.
        assertEquals("Send", key(10).label.toString());
        assertNull(key(10).icon);
        type('a', 10);
        assertEquals(EditorInfo.IME_ACTION_SEND, action[0]);
        assertEquals("a", text());
    }

    @Test
    public void longPressSendsTheAlternate() {
        open(0);
        // Held for a second, these three keys send their alternates, which together type the
        // asserted text.
        press('q', 1000);
        press('e', 1000);
        press('n', 1000);
        assertEquals("<-!", text());
        // A long press on the cancel key starts the settings screen, which the application's
        // shadow records.
        press(Keyboard.KEYCODE_CANCEL, 1000);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(MayaSettingsActivity.class.getName(), started.getComponent().getClassName());

        type(Keyboard.KEYCODE_MODE_CHANGE);
        // A long press on an Assamese key also sends its alternate, appended after the earlier
        // text.
        press(2453, 1000);
        assertEquals("<-!শ", text());
    }

    @Test
    public void languageSwitchKeyHiddenWhenNotOffered() {
        open(0);
        // When switching is not offered, the language key collapses to zero width with nothing to
        // draw.
        assertFalse(service.shouldOfferSwitchingToNextInputMethod());
        Keyboard.Key language = key(MayaLatinKeyboardView.KEYCODE_LANGUAGE_SWITCH);
        Keyboard.Key mode = key(Keyboard.KEYCODE_MODE_CHANGE);
        assertEquals(0, language.width);
        assertNull(language.icon);
        assertNull(language.label); // nothing left to draw over the mode change key
        // the mode change key takes the freed room, up to the space key
        assertEquals(key(32).x, mode.x + mode.width);
    }

    @Test
    public void soundAndVibrationOnlyWhenEnabled() {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Every source gets a 100 ms length so created players can start, and the listener
        // collects each player's shadow so the test can count them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        prefs.setKeySound("knob.mp3");
        open(0);
        // Sound and vibration are off with nothing stored, so the first key creates no player and
        // no vibration.
        type('a');
        assertTrue(players.isEmpty());
        assertEquals(0, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());

        prefs.isKeySoundEnable(true);
        prefs.isKeyVibrateEnable(true);
        type('b');
        assertEquals(1, players.size());
        // One player is created from the raw resource matching knob.mp3 and started, along with a
        // 30 ms vibration.
        assertEquals(R.raw.knob, players.get(0).getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        assertEquals(30, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());

        prefs.setKeySound("knob"); // not a name SoundResourceResolver knows
        type('c');
        // The unknown name creates no new player, yet the key still types, giving abc.
        assertEquals(1, players.size());
        assertEquals("abc", text());
    }

    @Test
    public void backgroundFollowsTheStoredTheme() {
        prefs.setTheme("#C62827");
        open(0);
        // A hex string theme becomes a plain colour background.
        assertEquals(Color.parseColor("#C62827"), ((ColorDrawable) keyboardView.getBackground()).getColor());

        prefs.setTheme("ic_water_theme_1");
        open(0);
        // A drawable name theme becomes that drawable resource.
        assertEquals(R.drawable.ic_water_theme_1, shadowOf(keyboardView.getBackground()).getCreatedFromResId());

        // No file is written; the assertion only needs the bitmap's shadow description to name the
        // URI the bitmap was made from.
        String cropped = Uri.fromFile(new File(app.getCacheDir(), "cropped.png")).toString();
        prefs.setTheme(cropped);
        prefs.isCustomTheme(true);
        open(0);
        Bitmap image = ((BitmapDrawable) keyboardView.getBackground()).getBitmap();
        assertTrue(shadowOf(image).getDescription().contains(cropped));
    }

    @Test
    public void setupScreenFindsTheEnabledKeyboard() throws Exception {
        // The InputMethodInfo is built from the app's own declared service entry, so the checks
        // see the real service name and its two subtypes.
        InputMethodInfo info = new InputMethodInfo(app, app.getPackageManager().queryIntentServices(
                new Intent(InputMethod.SERVICE_INTERFACE), PackageManager.GET_META_DATA).get(0));
        assertEquals(MayaKeyboardService.class.getName(), info.getServiceName());
        assertEquals(2, info.getSubtypeCount());
        shadowOf(app.getSystemService(InputMethodManager.class))
                .setEnabledInputMethodInfoList(Collections.singletonList(info));

        ShadowChoreographer.setPaused(true); // the setup screen's bounce never ends: frames follow the clock
        // With that declared entry enabled, the setup screen recognises its own keyboard and shows
        // the select step.
        MayaSetupActivity setup = Robolectric.buildActivity(MayaSetupActivity.class).setup().get();
        assertEquals(View.VISIBLE, setup.findViewById(R.id.layout_select_keyboard).getVisibility());
        assertEquals(View.GONE, setup.findViewById(R.id.layout_enable_keyboard).getVisibility());
    }
}
