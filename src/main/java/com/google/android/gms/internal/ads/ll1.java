/*
 * Shared singleton m72 whose c returns true only for 0 and 1.
 */
package com.google.android.gms.internal.ads;

public final class ll1 implements m72 {
    public static final ll1 a = new ll1();

    @Override // com.google.android.gms.internal.ads.m72
    public final boolean c(int i) {
        return i == 0 || i == 1;
    }
}
