// Stand-in for the ads library's provider of a value.
package com.google.android.gms.internal.ads;

public interface uc2 {
    Object zzb();
}
