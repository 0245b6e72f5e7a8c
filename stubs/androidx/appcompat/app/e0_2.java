// Stand-in for Play Core's context holder (decompiled name, placed in this package by the decompiler).
package androidx.appcompat.app;

import android.content.Context;

public final class e0_2 {
    public final Context context;

    public e0_2(Context context) {
        this.context = context;
    }
}
