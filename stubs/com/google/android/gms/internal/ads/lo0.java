// Stand-in for the ads library's holder whose field j carries the current pp0.
package com.google.android.gms.internal.ads;

public class lo0 {
    public Object j;
}
