// Stand-in for Play Core's review service (in the form the app calls). The Play Store is absent here, so there is
// no connection to it and a review request takes the failure path.
package review;

import android.content.Context;

import logging.Logger;
import remote.RemoteService;

public final class ReviewService {
    public static final Logger logger = new Logger("ReviewService");
    public final String packageName;
    public final RemoteService connection;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        // Always null in this stub; Play Core connects when the Play Store is present.
        this.connection = null;
    }
}
