// Stand-in for the ads library's metadata: the list a of the ID3 frames of a tag.
package com.google.android.gms.internal.ads;

import java.util.List;

public final class h40 {
    public final List<p3_2> a;

    public h40(List<p3_2> frames) {
        this.a = frames;
    }
}
