// Stand-in for an ads library callback role: a step run with a database.
package com.google.android.gms.internal.ads;

public interface gh1 {
    Object zza_6(Object database);
}
