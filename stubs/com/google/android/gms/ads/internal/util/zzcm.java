// Stand-in for the ads library's broadcast registry: b maps each registered receiver to its filter.
package com.google.android.gms.ads.internal.util;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.LinkedHashMap;
import java.util.Map;

public final class zzcm {
    public final Map<BroadcastReceiver, IntentFilter> b = new LinkedHashMap<>();
}
