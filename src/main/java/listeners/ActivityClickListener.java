package listeners;

import android.view.View;

import com.zalrinex.newassameskeyboard.activities.MayaHomeActivity;

/** Click handler chosen by index; 1 is the RESTART action of the update snackbar. */
public final class ActivityClickListener implements View.OnClickListener {
    private final int index;
    private final MayaHomeActivity activity;

    public ActivityClickListener(int index, MayaHomeActivity activity) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any index other than 1 does nothing on click.
        if (index == 1) {
            MayaHomeActivity.onCompleteUpdateClicked(activity, view);
        }
    }
}
