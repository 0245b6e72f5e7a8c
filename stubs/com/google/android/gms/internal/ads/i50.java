// Stand-in for an ads library callback role: the JS engine reference is rejected.
package com.google.android.gms.internal.ads;

public interface i50 {
    void zza_2();
}
