// Stand-in for an ads library callback role: hands its value (a ci) to a receiver (ri).
package com.google.android.gms.internal.ads;

public interface mh {
    void d(ri receiver);
}
