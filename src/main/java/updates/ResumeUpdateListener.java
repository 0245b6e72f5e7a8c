/*
 * Routes each successful update-info result, with the activity given at construction, to
 * MayaHomeActivity's static handleResumeUpdateInfo.
 */
package updates;

import com.zalrinex.newassameskeyboard.activities.MayaHomeActivity;

import appupdate.UpdateInfo;
import tasks.SuccessListener;

/** Hands the update info to MayaHomeActivity.handleResumeUpdateInfo. */
public final class ResumeUpdateListener implements SuccessListener<UpdateInfo> {
    private final MayaHomeActivity activity;

    public ResumeUpdateListener(MayaHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(UpdateInfo appUpdateInfo) {
        MayaHomeActivity.handleResumeUpdateInfo(activity, appUpdateInfo);
    }
}
