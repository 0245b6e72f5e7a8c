/*
 * Bridges the end of the review-info request to the home screen: the finished PendingTask,
 * whatever its outcome, goes with the stored activity to the static handleReviewInfo.
 */
package listeners;

import com.zalrinex.newassameskeyboard.activities.MayaHomeActivity;

import tasks.CompleteListener;
import tasks.PendingTask;

/** Hands the finished review info request to MayaHomeActivity.handleReviewInfo. */
public final class ReviewInfoListener implements CompleteListener {
    private final MayaHomeActivity activity;

    public ReviewInfoListener(MayaHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(PendingTask task) {
        MayaHomeActivity.handleReviewInfo(activity, task);
    }
}
