// Stand-in for Play Core's context holder (under the name and package the app calls).
package androidx.appcompat.app;

import android.content.Context;

public final class e0_2 {
    public final Context context;

    public e0_2(Context context) {
        this.context = context;
    }
}
