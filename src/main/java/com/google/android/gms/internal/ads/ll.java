/*
 * Declares two static values built from string keys: b2_2.e with false and b2_2.a with 2000L.
 */
package com.google.android.gms.internal.ads;

public final class ll {
    public static final b2_2 a;
    public static final b2_2 b;

    static {
        a = b2_2.e("gads:timeout_for_app_set_id_info_gmscore:enabled", false);
        b = b2_2.a("gads:timeout_for_app_set_id_info_gmscore:millis", 2000L);
    }
}
