// Stand-in for the ads library's byte reader: big-endian reads from a (data) at b (position) up to c (limit).
package com.google.android.gms.internal.ads;

public final class vh1 {
    public byte[] a;
    public int b;
    public int c;

    public vh1(int size) {
        this(size, new byte[size]);
    }

    public vh1(int limit, byte[] data) {
        this.a = data;
        this.c = limit;
    }

    public void d(int limit) {
        this.c = limit;
    }

    public void e(int position) {
        this.b = position;
    }

    public void f(int count) {
        this.b += count;
    }

    /** A signed 32-bit int. */
    public int g() {
        return l() << 24 | l() << 16 | l() << 8 | l();
    }

    /** A synch-safe int: four bytes of 7 bits each. */
    public int k() {
        return (l() & 0x7F) << 21 | (l() & 0x7F) << 14 | (l() & 0x7F) << 7 | l() & 0x7F;
    }

    public int l() {
        return a[b++] & 0xFF;
    }

    /** An unsigned 24-bit int. */
    public int m() {
        return l() << 16 | l() << 8 | l();
    }
}
