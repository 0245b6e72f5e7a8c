// Stand-in for the ads library's int-code check.
package com.google.android.gms.internal.ads;

public interface m72 {
    boolean c(int code);
}
