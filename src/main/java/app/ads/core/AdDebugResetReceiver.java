/*
 * Marks the ad debug logging state as stale: under the lock on r40.b it clears both flags that
 * AdDebugUpdater sets and logs that, then calls zzd.zza with the context outside the lock.
 */
package app.ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzd;
import com.google.android.gms.internal.ads.r40;
import com.google.android.gms.internal.ads.s40;

public final class AdDebugResetReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        synchronized (r40.b) {
            r40.c = false;
            r40.d = false;
            s40.zzj("Ad debug logging enablement is out of date.");
        }
        zzd.zza(context);
    }
}
