// Stand-in for the ads library's ID3 tag header: a major version, b whole-tag unsynchronisation, c frames size.
package com.google.android.gms.internal.ads;

public final class n3_2 {
    public final int a;
    public final boolean b;
    public final int c;

    public n3_2(int majorVersion, int framesSize, boolean unsynchronized) {
        this.a = majorVersion;
        this.c = framesSize;
        this.b = unsynchronized;
    }
}
