// Stand-in for the ads library's preference watcher: b holds its zzcd entries.
package com.google.android.gms.ads.internal.util;

import java.util.ArrayList;
import java.util.List;

public final class zzcf {
    public final List<zzcd> b = new ArrayList<>();
}
