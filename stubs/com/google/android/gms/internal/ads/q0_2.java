// Stand-in for the ads library's media input: zzj() moves the peek position back to the read position.
package com.google.android.gms.internal.ads;

public interface q0_2 {
    void zzj();
}
