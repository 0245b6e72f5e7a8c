// Stand-in for Play Core's review-info request (in the form the app calls): with no Play Store to answer it, it
// fails its task.
package review;

import tasks.TaskSource;

public final class ReviewFlowRequest implements Runnable {
    private final TaskSource source;

    public ReviewFlowRequest(ReviewService service, TaskSource source, TaskSource callbackSource) {
        this.source = source;
    }

    @Override
    public void run() {
        // Always fails here; Play Core asks the Play Store for review info.
        source.setException(new ReviewUnavailableException());
    }
}
