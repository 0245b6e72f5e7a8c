/*
 * Forwards the end of the review flow, together with the earlier review-info task kept since
 * construction, to the static logReviewTaskResult, so that method receives both tasks at once.
 */
package reviewflow;

import com.zalrinex.newassameskeyboard.activities.MayaHomeActivity;

import tasks.CompleteListener;
import tasks.PendingTask;

/** Logs the end of the review flow through MayaHomeActivity.logReviewTaskResult. */
public final class ReviewFlowListener implements CompleteListener {
    private final PendingTask reviewInfoTask;

    public ReviewFlowListener(PendingTask reviewInfoTask) {
        this.reviewInfoTask = reviewInfoTask;
    }

    @Override
    public void onComplete(PendingTask task) {
        MayaHomeActivity.logReviewTaskResult(task, reviewInfoTask);
    }
}
