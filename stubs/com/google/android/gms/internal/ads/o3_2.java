// Stand-in for the ads library's ID3 decoder steps: removing unsynchronisation, validating frames, decoding one frame.
package com.google.android.gms.internal.ads;

import java.util.Arrays;

import metadata.FrameOptions;

public final class o3_2 {
    private static final String TAG = "Id3Decoder";

    /**
     * Removes unsynchronisation from the length bytes at the position (each 0xFF 0x00 becomes 0xFF);
     * the bytes after them move up and the limit with them. Returns the new length.
     */
    public static int d(int length, vh1 data) {
        byte[] a = data.a;
        int end = data.b + length;
        for (int i = data.b; i + 1 < end; i++) {
            if ((a[i] & 0xFF) == 0xFF && a[i + 1] == 0) {
                System.arraycopy(a, i + 2, a, i + 1, data.c - i - 2);
                end--;
                data.c--;
            }
        }
        return end - data.b;
    }

    /**
     * Whether the frames from the position to the limit are well formed (until padding); the position
     * is kept. Version 4 sizes are synch-safe unless unsignedSize.
     */
    public static boolean j(vh1 data, int majorVersion, int frameHeaderSize, boolean unsignedSize) {
        int start = data.b;
        try {
            while (data.c - data.b >= frameHeaderSize) {
                int id = majorVersion == 2 ? data.m() : data.g();
                long size = majorVersion == 2 ? data.m() : data.g() & 0xFFFFFFFFL;
                int flags = majorVersion == 2 ? 0 : data.l() << 8 | data.l();
                if (id == 0 && size == 0 && flags == 0) {
                    return true;
                }
                if (majorVersion == 4 && !unsignedSize) {
                    if ((size & 0x80808080L) != 0) {
                        return false;
                    }
                    size = (size >> 24 & 0x7F) << 21 | (size >> 16 & 0x7F) << 14 | (size >> 8 & 0x7F) << 7 | size & 0x7F;
                }
                if (size < extraHeaderBytes(majorVersion, flags) || size > data.c - data.b) {
                    return false;
                }
                data.f((int) size);
            }
            return true;
        } finally {
            data.e(start);
        }
    }

    /**
     * Decodes the frame at the position and moves past it. Null for padding (then the rest is
     * skipped), a frame longer than what is left, one the options leave out, or a compressed or
     * encrypted one.
     */
    public static p3_2 e(int majorVersion, vh1 data, boolean unsignedSize, int frameHeaderSize, FrameOptions options) {
        int id = majorVersion == 2 ? data.m() : data.g();
        int size = majorVersion == 2 ? data.m() : majorVersion == 4 && !unsignedSize ? data.k() : data.g();
        int flags = majorVersion == 2 ? 0 : data.l() << 8 | data.l();
        if (id == 0 && size == 0 && flags == 0) {
            data.e(data.c);
            return null;
        }
        int next = data.b + size;
        if (size < 0 || next > data.c) {
            xc1.e(TAG, "Frame size exceeds remaining tag data");
            data.e(data.c);
            return null;
        }
        StringBuilder name = new StringBuilder();
        for (int shift = majorVersion == 2 ? 16 : 24; shift >= 0; shift -= 8) {
            name.append((char) (id >> shift & 0xFF));
        }
        String frameId = name.toString();
        boolean v3 = majorVersion == 3;
        boolean v4 = majorVersion == 4;
        if (options != null && !options.keep(majorVersion, frameId)) {
            data.e(next);
            return null;
        }
        if (v3 && (flags & 0xC0) != 0 || v4 && (flags & 0x0C) != 0) {
            xc1.e(TAG, "Skipping compressed or encrypted frame " + frameId);
            data.e(next);
            return null;
        }
        if (v3 && (flags & 0x20) != 0 || v4 && (flags & 0x40) != 0) {
            data.f(1); // group id
            size--;
        }
        if (v4 && (flags & 0x01) != 0) {
            data.f(4); // data length indicator
            size -= 4;
        }
        if (v4 && (flags & 0x02) != 0) {
            size = d(size, data);
        }
        // Every kept frame stays as its ID and raw content here, unlike the library, which decodes
        // text, URL, comment and picture frames into their own types.
        p3_2 frame = new p3_2(frameId, Arrays.copyOfRange(data.a, data.b, data.b + size));
        data.f(size);
        return frame;
    }

    /** Bytes a frame's flags put before its content: group id, data length or decompressed size. */
    private static int extraHeaderBytes(int majorVersion, int flags) {
        if (majorVersion == 3) {
            return ((flags & 0x80) != 0 ? 4 : 0) + ((flags & 0x20) != 0 ? 1 : 0);
        }
        if (majorVersion == 4) {
            return ((flags & 0x01) != 0 ? 4 : 0) + ((flags & 0x40) != 0 ? 1 : 0);
        }
        return 0;
    }
}
