// Stand-in for the ads library's background task base: zza() does the work.
package com.google.android.gms.ads.internal.util;

public abstract class zzb {
    public abstract void zza();
}
