// Stand-in for the ads library's client log: messages go to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class s40 {
    public static void zzj(String message) {
        Log.i("Ads", message);
    }

    public static void zzh(String message, Throwable throwable) {
        Log.w("Ads", message, throwable);
    }
}
