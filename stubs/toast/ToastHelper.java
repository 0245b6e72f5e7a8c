// Stand-in for a coloured-toast library: ToastBuilder shows a real Toast with the message in its text and background colours.
package toast;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public class ToastHelper {

    public static class ToastBuilder {
        private final Context context;
        public String message;
        public int textColor;
        public int backgroundColor;

        public ToastBuilder(Context context) {
            this.context = context;
        }

        public void show() {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            TextView view = new TextView(context);
            int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, context.getResources().getDisplayMetrics());
            view.setPadding(pad, pad / 2, pad, pad / 2);
            view.setText(message);
            view.setTextColor(textColor);
            GradientDrawable background = new GradientDrawable();
            background.setColor(backgroundColor);
            background.setCornerRadius(pad);
            view.setBackground(background);
            toast.setView(view);
            toast.show();
        }
    }
}
