// Stand-in for Play Core's TaskExecutors (in the form the app calls): DEFAULT runs listeners on the main thread.
package tasks;

import android.os.Handler;
import android.os.Looper;

public final class TaskExecutors {
    public static final TaskExecutor DEFAULT = command -> new Handler(Looper.getMainLooper()).post(command);
}
