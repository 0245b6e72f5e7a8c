// Stand-in for Play Core's AppUpdateManager (in the form the app calls). The Play Store is absent here: the update
// info says no update is available, so no update flow starts and there is no downloaded update to install.
package appupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.IntentSender;

import java.util.HashSet;
import java.util.Set;

import install.InstallStateListener;
import tasks.SettableTask;
import tasks.TaskSource;

public final class UpdateManager {
    private final Context context;
    private final Set<InstallStateListener> installListeners = new HashSet<>();

    public UpdateManager(Context context) {
        this.context = context;
    }

    public SettableTask<UpdateInfo> requestUpdateInfo() {
        TaskSource<UpdateInfo> source = new TaskSource<>();
        // Availability 1 = no update, install status 0 = unknown: nothing offered by a store here.
        source.setResult(new UpdateInfo(1, 0, null, null));
        return source.task;
    }

    public boolean startUpdateFlow(UpdateInfo info, int type, Activity activity, int requestCode)
            throws IntentSender.SendIntentException {
        PendingIntent intent = info.updateIntent(UpdateOptions.forType(type));
        if (intent == null) {
            return false;
        }
        activity.startIntentSenderForResult(intent.getIntentSender(), requestCode, null, 0, 0, 0);
        return true;
    }

    public SettableTask<Void> completeUpdate() {
        TaskSource<Void> source = new TaskSource<>();
        source.setException(new IllegalStateException("No downloaded update to install"));
        return source.task;
    }

    /**
     * Listeners are only stored and never called here, unlike Play Core, which reports install
     * state changes to them.
     */
    public synchronized void registerListener(InstallStateListener listener) {
        installListeners.add(listener);
    }

    public synchronized void unregisterListener(InstallStateListener listener) {
        installListeners.remove(listener);
    }
}
