// Stand-in for Play Core's in-app update component (under the name the app calls): field g lazily provides the one
// update manager for the held context.
package com.google.android.gms.internal.ads;

import androidx.appcompat.app.e0_2;

import appupdate.UpdateManager;
import remote.ValueHolder;

public final class op0 {
    public final ValueHolder g;
    private UpdateManager manager;

    public op0(e0_2 contextHolder) {
        g = () -> {
            synchronized (this) {
                if (manager == null) {
                    manager = new UpdateManager(contextHolder.context);
                }
                return manager;
            }
        };
    }
}
