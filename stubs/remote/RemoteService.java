// Stand-in for Play Core's connection to a Play Store service (decompiled form): runs a request for its task.
package remote;

import tasks.TaskSource;

public final class RemoteService {

    public void execute(Runnable request, TaskSource source) {
        request.run();
    }
}
