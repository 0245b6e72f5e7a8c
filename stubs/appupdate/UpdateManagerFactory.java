// Stand-in for Play Core's AppUpdateManagerFactory (in the form the app calls): holds the shared update component.
package appupdate;

import com.google.android.gms.internal.ads.op0;

public final class UpdateManagerFactory {
    public static op0 instance;
}
