// Stand-in for the KProgressHUD progress overlay: a real Dialog with a spinner and a label on a rounded panel.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class KProgressHUD {

    /** The dialog, made by a(). */
    public ProgressDialog a;
    /** Dim amount behind the dialog. */
    public float b = 0f;
    /** Panel colour. */
    public int c = 0xB0000000;
    /** The context the dialog is shown in. */
    public Context e;
    /** Spinner speed factor (1 = one turn a second). */
    public int f = 1;

    public KProgressHUD(Context context) {
        e = context;
    }

    /** Creates the dialog (not shown yet). */
    public void a() {
        a = new ProgressDialog(e);
    }

    public class ProgressDialog extends Dialog {
        /** The label text. */
        public String n;
        /** The label view, made when the dialog is created. */
        public TextView l;

        ProgressDialog(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setDimAmount(b);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getContext().getResources().getDisplayMetrics());
            LinearLayout panel = new LinearLayout(getContext());
            panel.setOrientation(LinearLayout.VERTICAL);
            panel.setGravity(Gravity.CENTER);
            panel.setPadding(pad, pad, pad, pad);
            GradientDrawable background = new GradientDrawable();
            background.setColor(c);
            background.setCornerRadius(pad / 2f);
            panel.setBackground(background);
            ProgressBar spinner = new ProgressBar(getContext());
            RotateAnimation turn = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            turn.setDuration(1000L / Math.max(1, f));
            turn.setRepeatCount(Animation.INFINITE);
            turn.setInterpolator(new LinearInterpolator());
            spinner.startAnimation(turn);
            panel.addView(spinner);
            l = new TextView(getContext());
            l.setTextColor(0xFFFFFFFF);
            l.setText(n);
            panel.addView(l);
            setContentView(panel);
        }
    }
}
