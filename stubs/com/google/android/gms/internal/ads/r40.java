// Stand-in for the ads library's debug-logging state: a shared lock, whether the state is current (c) and its value (d).
package com.google.android.gms.internal.ads;

public final class r40 {
    public static final Object b = new Object();
    public static boolean c;
    public static boolean d;
}
