// Stand-in for the ads library's verbose log: messages go to android.util.Log.
package com.google.android.gms.ads.internal.util;

import android.util.Log;

public final class zze {
    public static void zza(String message) {
        Log.v("Ads", message);
    }
}
