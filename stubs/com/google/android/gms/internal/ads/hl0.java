// Stand-in for an ads library callback role: hands the held context to the given gj0.
package com.google.android.gms.internal.ads;

public interface hl0 {
    void zza(Object target);
}
