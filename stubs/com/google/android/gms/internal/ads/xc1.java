// Stand-in for the ads library's media log: warnings go to android.util.Log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class xc1 {
    public static void e(String tag, String message) {
        Log.w(tag, message);
    }
}
