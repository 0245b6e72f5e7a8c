// Stand-in for Play Core's review manager (in the form the app calls): its service and the main-thread handler
// the review result receiver reports on.
package review;

import android.os.Handler;
import android.os.Looper;

public final class ReviewClient implements ReviewRequester {
    public final ReviewService service;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public ReviewClient(ReviewService service) {
        this.service = service;
    }
}
