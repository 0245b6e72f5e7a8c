// Stand-in for Play Core's AppUpdateManagerFactory (decompiled form): holds the shared update component.
package appupdate;

import com.google.android.gms.internal.ads.op0;

public final class UpdateManagerFactory {
    public static op0 instance;
}
