// Stand-in for the ads library's debug-logging refresher: brings the state up to date through an AdDebugUpdater.
package com.google.android.gms.ads.internal.util;

import android.content.Context;

import app.ads.core.AdDebugUpdater;

public final class zzd {
    public static void zza(Context context) {
        new AdDebugUpdater(context).zza();
    }
}
