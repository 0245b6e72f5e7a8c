// Stand-in for an ads library data object passed from e9_2 to g50.
package com.google.android.gms.internal.ads;

public class i9_2 {
}
