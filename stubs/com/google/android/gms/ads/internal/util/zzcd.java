// Stand-in for the ads library's watched preferences: zza maps a preference file name to its watched keys.
package com.google.android.gms.ads.internal.util;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class zzcd {
    public final Map<String, Set<String>> zza = new HashMap<>();
}
