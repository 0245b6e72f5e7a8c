/*
 * Tests the three-step setup screen by faking which input methods are enabled and which one is
 * default, then checking which step layout shows and what each tap does. enableKeyboard lists this
 * app's service as enabled through the input method manager's shadow. makeDefault writes the
 * service to the secure default-input-method setting. Tests set these either before building the
 * activity or before a stop-restart-resume cycle, and the screen picks them up at those points.
 * The choreographer is paused so the endlessly repeating bounce moves only when the looper clock
 * does. PickerShadow counts picker requests.
 */
package com.zalrinex.newassameskeyboard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

import com.zalrinex.newassameskeyboard.InputMethodChangeReceiver;
import com.zalrinex.newassameskeyboard.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;

/** The setup steps: enable, select, finish. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PickerShadow.class)
public class SetupActivityTest {
    /**
     * The service name is the package plus the class path, and makeDefault joins the two with a
     * slash, the flattened component form Android uses for the default input method.
     */
    static final String PKG = "com.zalrinex.newassameskeyboard";
    static final String SERVICE = PKG + ".android.MayaKeyboardService";

    @Before
    public void reset() {
        // The picker counter is static and shared with other test classes, so each test here
        // starts it at zero.
        PickerShadow.shown = 0;
        // The step bounce repeats 500000 times: frames run only as the test moves the clock.
        ShadowChoreographer.setPaused(true);
    }

    /**
     * Replaces the enabled list with this keyboard alone, so any check for the app's service among
     * the enabled input methods finds it.
     */
    static void enableKeyboard(Context context) {
        shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(
                Collections.singletonList(new InputMethodInfo(PKG, SERVICE, "Keyboard", null)));
    }

    static void makeDefault() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD, PKG + "/" + SERVICE);
    }

    @Test
    public void notEnabled_enableStepBouncesAndItsDialogOpensInputSettings() {
        MayaSetupActivity activity = Robolectric.buildActivity(MayaSetupActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.mLayoutEnable.getVisibility());
        assertEquals(View.GONE, activity.mLayoutSelect.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // the bounce starts on this frame
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A negative translation means the layout has moved upward, so the bounce is running.
        assertTrue(activity.mLayoutEnable.getTranslationY() < 0);

        activity.mLayoutEnable.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.txt_description), shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lifts the layout barrier
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.getAction());

        // Back from the settings with the keyboard now enabled: the select step is next.
        enableKeyboard(activity);
        // The settings intent's result is delivered after enabling, and the screen must then
        // notice the keyboard and make the select step active.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_OK, null);
        assertTrue(activity.mSelectStepActive);
    }

    /**
     * Counts only registrations of InputMethodChangeReceiver on the application, so a duplicate
     * registration, or one left after destroy, shows up as a wrong number.
     */
    private static long inputMethodReceivers() {
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(w -> w.broadcastReceiver instanceof InputMethodChangeReceiver).count();
    }

    /** The picker opens on each tap; one input-method receiver is kept, and dropped with the screen. */
    @Test
    public void enabled_selectStepOpensThePicker() {
        enableKeyboard(RuntimeEnvironment.getApplication());
        ActivityController<MayaSetupActivity> controller = Robolectric.buildActivity(MayaSetupActivity.class).setup();
        MayaSetupActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.mLayoutSelect.getVisibility());
        assertEquals(View.GONE, activity.mLayoutEnable.getVisibility());
        activity.mLayoutSelect.performClick();
        activity.mLayoutSelect.performClick();
        // Two taps give two picker requests, so the picker is not limited to the first tap.
        assertEquals(2, PickerShadow.shown);
        // Exactly one receiver is registered while the screen lives, and destroy must remove it,
        // bringing the count to 0.
        assertEquals(1, inputMethodReceivers());
        controller.pause().stop().destroy();
        assertEquals(0, inputMethodReceivers());
    }

    @Test
    public void wrongStepsGiveTheirToasts() {
        // Nothing is enabled, so select and finish are out of order: both answer with the select
        // toast, the picker stays shut and no activity starts.
        ActivityController<MayaSetupActivity> controller = Robolectric.buildActivity(MayaSetupActivity.class).setup();
        MayaSetupActivity activity = controller.get();
        activity.mLayoutSelect.performClick();
        assertEquals(activity.getString(R.string.txt_select_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(0, PickerShadow.shown);
        activity.mLayoutFinish.performClick();
        assertEquals(activity.getString(R.string.txt_select_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        // After enabling, a stop-restart-resume moves the screen past the enable step, and tapping
        // that finished step gives the enable toast instead.
        enableKeyboard(activity);
        controller.pause().stop().restart().resume();
        activity.mLayoutEnable.performClick();
        assertEquals(activity.getString(R.string.txt_enable_toast), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void defaultKeyboard_finishOpensHome() {
        enableKeyboard(RuntimeEnvironment.getApplication());
        ActivityController<MayaSetupActivity> controller = Robolectric.buildActivity(MayaSetupActivity.class).setup();
        MayaSetupActivity activity = controller.get();
        // The default is set after creation, so only the restart-resume cycle can make the screen
        // notice it and show the second select layout.
        makeDefault();
        controller.pause().stop().restart().resume();
        assertEquals(View.VISIBLE, activity.mLayoutSelectSecond.getVisibility());
        activity.mLayoutFinish.performClick();
        assertEquals(MayaHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void alreadyDefault_setupSkipsItself() {
        enableKeyboard(RuntimeEnvironment.getApplication());
        makeDefault();
        MayaSetupActivity activity = Robolectric.buildActivity(MayaSetupActivity.class).setup().get();
        assertEquals(MayaHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
