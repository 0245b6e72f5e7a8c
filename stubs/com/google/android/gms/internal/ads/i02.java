// Stand-in for the ads library's completed future holding a byte array.
package com.google.android.gms.internal.ads;

import java.util.concurrent.TimeUnit;

public final class i02 implements g32 {
    private final byte[] value;

    public i02(byte[] value) {
        this.value = value;
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) {
        return value;
    }
}
