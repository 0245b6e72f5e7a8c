/*
 * Implements uc2 by returning field j of the lo0 given at construction, passed through a7.z_2.F.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements uc2 {
    public final lo0 a;

    public oo0(lo0 source) {
        this.a = source;
    }

    @Override // com.google.android.gms.internal.ads.uc2
    public final Object zzb() {
        // j is read again on every call, and the cast fails if j holds anything other than a pp0.
        pp0 value = (pp0) this.a.j;
        a7.z_2.F(value);
        return value;
    }
}
