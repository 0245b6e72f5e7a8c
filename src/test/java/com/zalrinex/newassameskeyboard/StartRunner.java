package com.zalrinex.newassameskeyboard;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.inputmethodservice.InputMethodService;
import android.inputmethodservice.KeyboardView;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethod;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start here, where Robolectric is its host: not a test (it asserts nothing, and the
 * default test run leaves it out). Starts the launcher activity, or the class given as -Dstart=...,
 * lets the main looper run and draws each frame as on a device, prints each activity that starts
 * with the texts its screen shows and saves a PNG of each screen under target/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "xxhdpi") // a phone's density: the keyboard's hints sit at fixed pixel offsets
public class StartRunner {

    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        String name = System.getProperty("start", "com.zalrinex.newassameskeyboard.activities.MayaSplashActivity");
        // A bare class name is looked up in the activities package.
        if (!name.contains(".")) name = "com.zalrinex.newassameskeyboard.activities." + name;
        Class<?> cls = Class.forName(name);
        // A keyboard service has no activity of its own, so it is run on a field in a plain
        // activity instead.
        if (InputMethodService.class.isAssignableFrom(cls)) {
            typeOnField((Class<? extends InputMethodService>) cls);
            return;
        }
        // frames run as the clock moves, as on a device (the setup screen's bounce never ends)
        ShadowChoreographer.setPaused(true);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // The loop stops when a screen starts nothing, and after at most 6 screens so a chain of
        // launches cannot run forever.
        for (int screens = 0; intent != null && screens < 6; screens++) {
            @SuppressWarnings("unchecked")
            Activity activity = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(
                    intent.getComponent().getClassName()), intent).setup().get();
            // Cleared so the frame loop waits for this screen to start the next one.
            intent = null;
            View root = activity.getWindow().getDecorView();
            // This canvas has no bitmap: drawing here only moves views on and keeps nothing.
            Canvas frame = new Canvas();
            // 30 × 60 = 1800 frames of 16 ms is 28.8 s of clock per screen, unless it starts
            // another sooner.
            for (int frames = 0; frames < 30 * 60 && intent == null; frames++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                // a device draws every frame, and scrolling views (the setup screen's slider) move on in draw
                root.draw(frame);
                intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                // An intent with no component, such as a link for the browser or store, names no
                // activity to build, so it is only printed.
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("START: " + activity.getClass().getSimpleName() + " sent " + intent);
                    intent = null;
                }
            }
            show(activity);
        }
    }

    /** Opens the keyboard service on an editor field as Android does, types a few keys through it and saves both. */
    static void typeOnField(Class<? extends InputMethodService> cls) throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EditText field = new EditText(activity);
        field.setHint("Type here");
        activity.setContentView(field, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        EditorInfo info = new EditorInfo();
        // This fills info from the field, and it must run before startInput receives it.
        InputConnection connection = field.onCreateInputConnection(info);
        InputMethodService service = Robolectric.setupService(cls);
        ((InputMethod) service.onCreateInputMethodInterface()).startInput(connection, info);
        // the window token that attachToken would hand on (Robolectric has no window manager for it)
        ReflectionHelpers.callInstanceMethod(service.getWindow(), "setToken", ClassParameter.from(IBinder.class, new Binder()));
        service.showWindow(true);
        // The window is laid out before any key is sent.
        shadowOf(Looper.getMainLooper()).idle();
        // the keys as the keyboard view hands them to its listener, the service
        KeyboardView.OnKeyboardActionListener keys = (KeyboardView.OnKeyboardActionListener) service;
        for (char c : "namaskar".toCharArray()) {
            // Press, key and release come in the order KeyboardView sends them, each followed by
            // an idle so the text lands.
            keys.onPress(c);
            keys.onKey(c, new int[]{c});
            keys.onRelease(c);
            shadowOf(Looper.getMainLooper()).idle();
        }
        System.out.println("START: " + cls.getSimpleName() + " typed into the field: [" + field.getText() + "]");
        View top = activity.getWindow().getDecorView(), bottom = service.getWindow().getWindow().getDecorView();
        // The field window gets a 40-pixel margin below it, and the image takes the wider of the
        // two windows.
        int width = Math.max(top.getWidth(), bottom.getWidth()), fieldHeight = field.getHeight() + 40;
        Bitmap b = Bitmap.createBitmap(width, fieldHeight + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(b);
        canvas.drawColor(Color.WHITE);
        top.draw(canvas);
        // The keyboard window is drawn under the field, as on screen.
        canvas.translate(0, fieldHeight);
        bottom.draw(canvas);
        save(b, cls.getSimpleName());
    }

    static void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("START: " + activity.getClass().getSimpleName() + " shows:" + texts);
        shot(root, activity.getClass().getSimpleName());
    }

    static void collect(View v, StringBuilder out) {
        // A hidden view's children are skipped along with it.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.append(" [").append(((TextView) v).getText()).append(']');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    static void shot(View root, String name) throws Exception {
        // createBitmap rejects a width or height of 0, so each side is at least 1.
        Bitmap b = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(b));
        save(b, name);
    }

    static void save(Bitmap b, String name) throws Exception {
        // The target/ directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/start-" + name + ".png")) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("START: saved target/start-" + name + ".png");
    }
}
