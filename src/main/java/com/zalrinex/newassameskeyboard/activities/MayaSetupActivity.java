/*
 * Drives the keyboard setup flow. The user first enables this app's input method in system
 * settings, then selects it as the default, then taps a finish step that opens MayaHomeActivity.
 * startShakingButtons is the central refresh: it checks the enabled list and the default input
 * method, swaps which layouts are visible, sets the two step flags and bounces the layout for the
 * current step. It runs on create, on restart and on every input-method-changed broadcast, and
 * onActivityResult also resets the flags when the settings screen returns.
 */
package com.zalrinex.newassameskeyboard.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.zalrinex.newassameskeyboard.InputMethodChangeReceiver;
import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.SliderImageAdapter;
import com.zalrinex.newassameskeyboard.utils.AppPreferences;
import com.smarteist.autoimageslider.IndicatorView.draw.controller.DrawController;
import com.smarteist.autoimageslider.SliderAnimations;
import com.smarteist.autoimageslider.SliderView;

import java.util.List;

import actiondialog.ActionDialog;
import actiondialog.ButtonAction;
import styleddialog.CustomDialogEdit;
import toast.ToastHelper;

public class MayaSetupActivity extends AppCompatActivity {

    /**
     * Request code used when opening input method settings from the enable dialog;
     * onActivityResult reacts only to this code.
     */
    static final int REQ_SELECT = 0;

    LinearLayout mLayoutEnable, mLayoutSelect, mLayoutEnableSecond, mLayoutSelectSecond, mLayoutFinish;

    InputMethodManager mInputMethodManager;

    /**
     * mEnableStepActive is true while the keyboard is still not enabled, and mSelectStepActive once
     * it is enabled. They are always set as opposites.
     */
    boolean mEnableStepActive, mSelectStepActive;

    SliderView sliderView;

    CustomDialogEdit.Builder securityDialogBuilder;

    String mPackageLocal;

    /**
     * Reruns startShakingButtons on every input method change the system broadcasts. It is
     * registered in onCreate and unregistered in onDestroy.
     */
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            startShakingButtons();
        }
    };

    /** Logs input method changes once the select step is tapped; unregistered in onDestroy. */
    InputMethodChangeReceiver inputMethodChangeReceiver;

    /**
     * Reads the default input method id from secure settings and checks it against this app's
     * package through the string overload.
     */
    public static boolean isThisKeyboardSetAsDefaultIME(Context context){
        String defaultIMEThis = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.DEFAULT_INPUT_METHOD);
        return isThisKeyboardSetAsDefaultIME(defaultIMEThis,
                context.getPackageName());
    }
    /**
     * Fetches the input method service from the application context and shows the system picker
     * only when that service is available.
     */
    private void showInputMethodPicker() {
        Context context = getApplicationContext();
        mInputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (mInputMethodManager != null) {
            mInputMethodManager.showInputMethodPicker();
        }
    }

    /**
     * Opens the home screen and finishes when this keyboard is already the default; otherwise it
     * does nothing and setup continues.
     */
    public void openHomeIfDefaultKeyboard() {
        if (isThisKeyboardSetAsDefaultIME(this)){
            Intent i = new Intent(this, MayaHomeActivity.class);
            this.startActivity(i);
            Log.d("TAG", "true");
            this.finish();
        }

    }

    int backCount = 0;


    /**
     * Returns true when any input method the user has enabled belongs to this package, and stops
     * at the first match. An empty enabled list returns false. As a side effect it stores the
     * package name in mPackageLocal and refreshes mInputMethodManager.
     */
    public boolean checkEnableKeyboard() {
        mPackageLocal = getPackageName();
        mInputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        List<InputMethodInfo> enabledInputMethods = mInputMethodManager.getEnabledInputMethodList();

        boolean bFound = false;

        for (InputMethodInfo imi : enabledInputMethods) {

            if (imi.getPackageName().equals(mPackageLocal)) {

                bFound = true;
                break;

            }

        }
        return bFound;
    }

    /**
     * Runs when the settings screen opened with REQ_SELECT returns and sets the step flags from
     * the enabled list. It changes only the flags; layout visibility is left to
     * startShakingButtons.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_SELECT) {

            if (!checkEnableKeyboard()) {

                mEnableStepActive = true;
                mSelectStepActive = false;


            } else {

                mSelectStepActive = true;
                mEnableStepActive = false;

            }
        }
    }

    /**
     * Asks for confirmation before leaving. Yes finishes this activity and, through
     * finishAffinity, the activities below it with the same affinity. No, or cancelling the
     * dialog, only closes the dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.drawable.ic_keyboard_icon);
        builder.setTitle("Exit App !!!");
        builder.setMessage("Are you sure to Exit ?");
        builder.setCancelable(true);
        builder.setPositiveButton("Yes", (dialog, id) -> {
            dialog.cancel();
            finish();
            finishAffinity();
        });

        builder.setNegativeButton("No", (dialog, id) -> dialog.cancel());

        AlertDialog alertD = builder.create();
        alertD.show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.maya_activity_setup);

        AppPreferences prefs = new AppPreferences(this);
        // Sets the key sound preference to a fixed file name on every creation of this activity.
        prefs.setKeySound("samsung_sound.wav");

        // Pairs with the unregister call in onDestroy; each input method change reruns
        // startShakingButtons.
        registerReceiver(broadcastReceiver, new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED));

        // Calling finish does not stop onCreate, so the view setup below still runs even when the
        // home screen has been opened.
        openHomeIfDefaultKeyboard();

        mLayoutEnableSecond = findViewById(R.id.layout_enable_keyboardSecond);
        mLayoutSelectSecond = findViewById(R.id.layout_select_keyboardSecond);
        mLayoutEnable = findViewById(R.id.layout_enable_keyboard);
        mLayoutSelect = findViewById(R.id.layout_select_keyboard);
        mLayoutFinish = findViewById(R.id.layout_finish_keyboard);

        sliderView = findViewById(R.id.imageSlider);
        SliderImageAdapter adapter = new SliderImageAdapter(MayaSetupActivity.this);
        // Five slides cycle automatically, moving back and forth instead of wrapping around.
        adapter.setCount(5);
        sliderView.setSliderAdapter(adapter);
        sliderView.setSliderTransformAnimation(SliderAnimations.CUBEINROTATIONTRANSFORMATION);
        sliderView.setAutoCycleDirection(SliderView.AUTO_CYCLE_DIRECTION_BACK_AND_FORTH);
        sliderView.setIndicatorSelectedColor(getResources().getColor(R.color.positive_color));
        sliderView.setIndicatorUnselectedColor(getResources().getColor(R.color.white));

        // restart the slider's auto cycle
        Handler handler = sliderView.i;
        handler.removeCallbacks(sliderView);
        handler.postDelayed(sliderView, sliderView.m);

        // Tapping an indicator dot jumps the slider to that slide.
        sliderView.setOnIndicatorClickListener(new DrawController.ClickListener() {
            public void onIndicatorClicked(int position) {
                sliderView.setCurrentPagePosition(position);
            }
        });

        // Sets the initial layouts and step flags. Both flags start false, so the click handlers
        // below depend on this call having run.
        startShakingButtons();

        // Work on Enable Keyboard layout
        mLayoutEnable.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {

                // While the keyboard is still not enabled, the tap opens a dialog that cannot be
                // cancelled, and its positive button opens input method settings with REQ_SELECT.
                // Once the keyboard is enabled, the tap shows a toast instead.
                if (mEnableStepActive) {

                    securityDialogBuilder = new CustomDialogEdit.Builder(MayaSetupActivity.this);
                    securityDialogBuilder.primaryColor = ContextCompat.getColor(MayaSetupActivity.this, R.color.colorPrimary);
                    securityDialogBuilder.icon = ResourcesCompat.getDrawable(getResources(), R.drawable.ic_popup, null);
                    securityDialogBuilder.animated = true;
                    securityDialogBuilder.cancelable = false;
                    securityDialogBuilder.title = getString(R.string.txt_title);
                    securityDialogBuilder.message = getString(R.string.txt_description);
                    securityDialogBuilder.positiveText = getString(R.string.enable_txt2);
                    securityDialogBuilder.positiveCallback = new ActionDialog.ButtonCallback() {
                        @Override
                        public void onClick(ActionDialog dialog, @NonNull ButtonAction which) {
                            Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                            startActivityForResult(intent, REQ_SELECT);

                        }
                    };

                    securityDialogBuilder.negativeText = getString(R.string.txt_themes_dialog_no);
                    // The negative button has no action of its own beyond the dialog's default
                    // handling.
                    securityDialogBuilder.negativeCallback = new ActionDialog.ButtonCallback() {
                        @Override
                        public void onClick(ActionDialog dialog, @NonNull ButtonAction which) {
                         }
                    };

                    new CustomDialogEdit(securityDialogBuilder).show();

                } else {
                    ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(MayaSetupActivity.this.getApplicationContext());
                    toastBuilder.message = getString(R.string.txt_enable_toast);
                    toastBuilder.textColor = Color.WHITE;
                    toastBuilder.backgroundColor = MayaSetupActivity.this.getResources().getColor(R.color.toast_color);
                    toastBuilder.show();

                }
            }
        });


        mLayoutSelect.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("ResourceAsColor")
            @Override
            public void onClick(View v) {
                // The picker is offered only after the keyboard is enabled; before that the tap
                // shows a toast.
                if (mSelectStepActive) {

                    showInputMethodPicker();
                } else {
                    ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(MayaSetupActivity.this.getApplicationContext());
                    toastBuilder.message = getString(R.string.txt_select_toast);
                    toastBuilder.textColor = Color.WHITE;
                    toastBuilder.backgroundColor = MayaSetupActivity.this.getResources().getColor(R.color.toast_color);
                    toastBuilder.show();
                }
                // The receiver is registered on the first click only.
                if (inputMethodChangeReceiver == null) {
                    inputMethodChangeReceiver = new InputMethodChangeReceiver();
                    IntentFilter filter = new IntentFilter(Intent.ACTION_INPUT_METHOD_CHANGED);
                    MayaSetupActivity.this.registerReceiver(inputMethodChangeReceiver, filter);
                }
            }
        });

        mLayoutFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Proceeds only when the default input method in secure settings belongs to this
                // package; otherwise it shows the same toast as the select step.
                if (isThisKeyboardSetAsDefaultIME(MayaSetupActivity.this)) {

                        Intent i = new Intent(MayaSetupActivity.this, MayaHomeActivity.class);
                        MayaSetupActivity.this.startActivity(i);
                        Log.d("TAG", "true");
                        MayaSetupActivity.this.finish();

                } else {
                    ToastHelper.ToastBuilder toastBuilder = new ToastHelper.ToastBuilder(MayaSetupActivity.this.getApplicationContext());
                    toastBuilder.message = getString(R.string.txt_select_toast);
                    toastBuilder.textColor = Color.WHITE;
                    toastBuilder.backgroundColor = MayaSetupActivity.this.getResources().getColor(R.color.toast_color);
                    toastBuilder.show();
                }


            }
        });
    }

    /**
     * broadcastReceiver is unregistered without a check because onCreate always registers it.
     * inputMethodChangeReceiver is unregistered only if a tap on the select step created it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
        if (inputMethodChangeReceiver != null) {
            unregisterReceiver(inputMethodChangeReceiver);
        }
    }

    /**
     * Re-checks the setup state each time the user comes back, for example from system settings or
     * the picker.
     */
    @Override
    public void onRestart() {
        super.onRestart();

        startShakingButtons();
    }

    /**
     * Refreshes in two stages. The enable check chooses between the enable step and the select
     * step and sets the flags. A default-keyboard check then hides both active steps and bounces
     * the finish layout. For example, enabled but not default leaves mLayoutSelect visible with
     * mSelectStepActive true; enabled and default hides it and bounces mLayoutFinish while
     * mSelectStepActive stays true. Each call starts new bounce animations of 500000 repeats at
     * 3000 ms each.
     */
    public void startShakingButtons() {
        if (!checkEnableKeyboard()) {
            mLayoutSelect.setVisibility(View.GONE);
            mLayoutSelectSecond.setVisibility(View.VISIBLE);
            mLayoutEnable.setVisibility(View.VISIBLE);
            mLayoutEnableSecond.setVisibility(View.GONE);

            mEnableStepActive = true;
            mSelectStepActive = false;

            YoYo.with(Techniques.Bounce)
                    .repeat(500000)
                    .duration(3000)
                    .playOn(mLayoutEnable);
        } else {
            mLayoutSelect.setVisibility(View.VISIBLE);
            mLayoutSelectSecond.setVisibility(View.GONE);
            mLayoutEnable.setVisibility(View.GONE);
            mLayoutEnableSecond.setVisibility(View.VISIBLE);
            mSelectStepActive = true;
            mEnableStepActive = false;

            YoYo.with(Techniques.Bounce)
                    .repeat(500000)
                    .duration(3000)
                    .playOn(mLayoutSelect);
        }

        // Changes only visibility and animation; the flags keep the values set by the enable check
        // above.
        if (isThisKeyboardSetAsDefaultIME(this)) {
            mLayoutSelect.setVisibility(View.GONE);
            mLayoutSelectSecond.setVisibility(View.VISIBLE);
            mLayoutEnable.setVisibility(View.GONE);
            mLayoutEnableSecond.setVisibility(View.VISIBLE);

            YoYo.with(Techniques.Bounce)
                    .repeat(500000)
                    .duration(3000)
                    .playOn(mLayoutFinish);
        }


    }

    /**
     * An empty or null id returns false. Otherwise only the package part of the flattened
     * component name is compared, so any input method service in the expected package matches.
     */
    public static boolean isThisKeyboardSetAsDefaultIME(String defaultIMEId,String expectedPackage){
        if(TextUtils.isEmpty(defaultIMEId)){
            return false;
        }
        ComponentName cn = ComponentName.unflattenFromString(defaultIMEId);
        String packageName = cn.getPackageName();
        return packageName.equals(expectedPackage);
    }
}
