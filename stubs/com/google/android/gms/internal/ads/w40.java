// Stand-in for the ads library's record of one ad event, kept in SQLite until sent.
package com.google.android.gms.internal.ads;

public final class w40 {
    public final String a;
    public final long b;

    public w40(String event, long timeMillis) {
        this.a = event;
        this.b = timeMillis;
    }
}
