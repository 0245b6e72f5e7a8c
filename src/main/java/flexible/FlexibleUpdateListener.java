/*
 * Bridges an update-info success callback to MayaHomeActivity: each UpdateInfo goes, with the
 * activity held since construction, to the static handleFlexibleUpdateInfo.
 */
package flexible;

import com.zalrinex.newassameskeyboard.activities.MayaHomeActivity;

import appupdate.UpdateInfo;
import tasks.SuccessListener;

/** Hands the update info to MayaHomeActivity.handleFlexibleUpdateInfo. */
public final class FlexibleUpdateListener implements SuccessListener<UpdateInfo> {
    private final MayaHomeActivity activity;

    public FlexibleUpdateListener(MayaHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UpdateInfo appUpdateInfo) {
        MayaHomeActivity.handleFlexibleUpdateInfo(activity, appUpdateInfo);
    }
}
