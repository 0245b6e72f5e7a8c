// Stand-in for the styled-dialog library's dialog: a real AlertDialog with a coloured header (icon, title), message, an optional content view and two buttons.
package actiondialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ActionDialog extends AlertDialog {

    /** Called with the dialog and the button pressed. */
    public interface ButtonCallback {
        void onClick(ActionDialog dialog, ButtonAction which);
    }

    public ActionDialog(Context context, int primaryColor, Drawable icon, boolean animated, boolean cancelable,
                        CharSequence title, CharSequence message, View customView,
                        CharSequence positiveText, ButtonCallback positiveCallback,
                        CharSequence negativeText, ButtonCallback negativeCallback) {
        super(context);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        LinearLayout header = new LinearLayout(context);
        header.setOrientation(LinearLayout.VERTICAL);
        header.setGravity(Gravity.CENTER);
        header.setPadding(pad, pad, pad, pad);
        header.setBackgroundColor(primaryColor);
        if (icon != null) {
            ImageView iconView = new ImageView(context);
            iconView.setImageDrawable(icon);
            header.addView(iconView);
            if (animated) iconView.startAnimation(AnimationUtils.loadAnimation(context, android.R.anim.fade_in));
        }
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextColor(0xFFFFFFFF);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        header.addView(titleView);
        setCustomTitle(header);
        setTitle(title);
        setMessage(message);
        if (customView != null) setView(customView);
        setCancelable(cancelable);
        if (positiveText != null) setButton(BUTTON_POSITIVE, positiveText, (DialogInterface d, int w) -> {
            if (positiveCallback != null) positiveCallback.onClick(this, ButtonAction.POSITIVE);
        });
        if (negativeText != null) setButton(BUTTON_NEGATIVE, negativeText, (DialogInterface d, int w) -> {
            if (negativeCallback != null) negativeCallback.onClick(this, ButtonAction.NEGATIVE);
        });
    }
}
