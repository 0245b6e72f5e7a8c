// Stand-in for an ads library callback role: gives a future (g32).
package com.google.android.gms.internal.ads;

public interface o22 {
    g32 zza_7();
}
