// Stand-in for an ads library callback role: handed a data object (i9_2).
package com.google.android.gms.internal.ads;

public interface e9_2 {
    void b(i9_2 data);
}
