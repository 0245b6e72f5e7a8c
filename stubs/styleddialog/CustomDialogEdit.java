// Stand-in for the styled-dialog library's front: a Builder of fields, shown as a real ActionDialog.
package styleddialog;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import actiondialog.ActionDialog;

public class CustomDialogEdit {

    public static class Builder {
        final Context context;
        public int primaryColor;
        public Drawable icon;
        public boolean animated;
        public boolean cancelable = true;
        public String title;
        public String message;
        public String positiveText;
        public String negativeText;
        public ActionDialog.ButtonCallback positiveCallback;
        public ActionDialog.ButtonCallback negativeCallback;
        /** Shown below the message as the dialog's content, when set. */
        public View customView;

        public Builder(Context context) {
            this.context = context;
        }
    }

    private final ActionDialog dialog;

    public CustomDialogEdit(Builder b) {
        dialog = new ActionDialog(b.context, b.primaryColor, b.icon, b.animated, b.cancelable, b.title, b.message,
                b.customView, b.positiveText, b.positiveCallback, b.negativeText, b.negativeCallback);
    }

    public void show() {
        dialog.show();
    }
}
