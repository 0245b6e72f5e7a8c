// Stand-in for the ads library's peekable media input, over a byte array read from its start: peeks never consume.
package com.google.android.gms.internal.ads;

import java.io.EOFException;

public class j0_2 implements q0_2 {
    private final byte[] data;
    private int peekPosition;

    public j0_2(byte[] data) {
        this.data = data;
    }

    /** Copies the next length bytes at the peek position; false only at the very end when allowEnd. */
    public boolean h(byte[] target, int offset, int length, boolean allowEnd) throws EOFException {
        int start = peekPosition;
        if (!k(length, allowEnd)) return false;
        System.arraycopy(data, start, target, offset, length);
        return true;
    }

    /** Moves the peek position on by length bytes; false only at the very end when allowEnd. */
    public boolean k(int length, boolean allowEnd) throws EOFException {
        if (length > data.length - peekPosition) {
            if (allowEnd && peekPosition == data.length) return false;
            throw new EOFException();
        }
        peekPosition += length;
        return true;
    }

    @Override
    public void zzj() {
        peekPosition = 0;
    }
}
