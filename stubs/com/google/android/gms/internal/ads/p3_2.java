// Stand-in for the ads library's ID3 frame: a its id (e.g. "TIT2"), b its content bytes.
package com.google.android.gms.internal.ads;

public final class p3_2 {
    public final String a;
    public final byte[] b;

    public p3_2(String id, byte[] content) {
        this.a = id;
        this.b = content;
    }
}
