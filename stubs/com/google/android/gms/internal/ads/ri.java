// Stand-in for an ads library receiver of ci values.
package com.google.android.gms.internal.ads;

public interface ri {
    void h(ci value);
}
