// Stand-in for the ads library's device-state owner: e tells whether the user is present (screen unlocked).
package com.google.android.gms.ads.internal.util;

public final class zzt {
    public boolean e;
}
