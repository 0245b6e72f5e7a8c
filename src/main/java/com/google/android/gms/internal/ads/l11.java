/*
 * Holds an Android Context fixed at construction and a mutable field a, initially null.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class l11 {
    public final Context b;
    public j1.a_2.a_3 a;

    public l11(Context context) {
        this.b = context;
    }
}
