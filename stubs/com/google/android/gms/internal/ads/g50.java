// Stand-in for an ads library receiver of data objects (i9_2).
package com.google.android.gms.internal.ads;

public interface g50 {
    void b(i9_2 data);
}
