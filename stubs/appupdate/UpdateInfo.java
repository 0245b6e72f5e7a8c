// Stand-in for Play Core's AppUpdateInfo (in the form the app calls): availability, install status and the
// update intents per type.
package appupdate;

import android.app.PendingIntent;

public final class UpdateInfo {
    public final int updateAvailability;
    public final int installStatus;
    private final PendingIntent immediateIntent;
    private final PendingIntent flexibleIntent;

    public UpdateInfo(int updateAvailability, int installStatus, PendingIntent immediateIntent, PendingIntent flexibleIntent) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
        this.immediateIntent = immediateIntent;
        this.flexibleIntent = flexibleIntent;
    }

    public PendingIntent updateIntent(UpdateOptions options) {
        return options.type == 1 ? immediateIntent : flexibleIntent;
    }
}
