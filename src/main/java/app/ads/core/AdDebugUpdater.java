/*
 * Refreshes the ad debug logging state from the advertising ID client. zza asks whether the ad ID
 * is faked for debug logging, and uses false when the lookup throws. It then stores true in r40.c
 * and the answer in r40.d as one step under r40.b, the same fields AdDebugResetReceiver clears.
 */
package app.ads.core;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.util.zzb;
import com.google.android.gms.internal.ads.r40;
import com.google.android.gms.internal.ads.s40;

import java.io.IOException;

import errors.AdIdUnavailableException;

public final class AdDebugUpdater extends zzb {
    public final Context context;

    public AdDebugUpdater(Context context) {
        this.context = context;
    }

    @Override
    public final void zza() {
        boolean isAdIdFakeForDebugLogging = false;
        try {
            isAdIdFakeForDebugLogging = AdvertisingIdClient.getIsAdIdFakeForDebugLogging(this.context);
        } catch (IOException | IllegalStateException | AdIdUnavailableException e) {
            s40.zzh("Fail to get isAdIdFakeForDebugLogging", e);
        }
        synchronized (r40.b) {
            r40.c = true;
            r40.d = isAdIdFakeForDebugLogging;
        }
        s40.zzj("Update ad debug logging enablement as " + isAdIdFakeForDebugLogging);
    }
}
