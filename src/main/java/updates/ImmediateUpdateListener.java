/*
 * Passes each UpdateInfo from a successful update-info request, along with the activity stored at
 * construction, to MayaHomeActivity's static handleImmediateUpdateInfo.
 */
package updates;

import com.zalrinex.newassameskeyboard.activities.MayaHomeActivity;

import appupdate.UpdateInfo;
import tasks.SuccessListener;

/** Hands the update info to MayaHomeActivity.handleImmediateUpdateInfo. */
public final class ImmediateUpdateListener implements SuccessListener<UpdateInfo> {
    private final MayaHomeActivity activity;

    public ImmediateUpdateListener(MayaHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UpdateInfo appUpdateInfo) {
        MayaHomeActivity.handleImmediateUpdateInfo(activity, appUpdateInfo);
    }
}
