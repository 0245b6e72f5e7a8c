// Stand-in for Play Core's connection to a Play Store service (in the form the app calls): runs a request for its task.
package remote;

import tasks.TaskSource;

public final class RemoteService {

    /**
     * Runs at once on the caller's thread; Play Core binds its service first.
     */
    public void execute(Runnable request, TaskSource source) {
        request.run();
    }
}
