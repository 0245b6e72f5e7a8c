/*
 * Reacts to a shared-preference change by checking each zzcd entry in manager.b under the
 * manager's lock. When an entry's zza map holds this listener's key, and that key's set contains
 * the changed key, zzt.zzo().c().zzI(false) is called.
 */
package app.ads.core;

import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.zzcd;
import com.google.android.gms.ads.internal.util.zzcf;
import com.google.android.gms.ads.internal.zzt;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final zzcf manager;
    public final String key;

    public PreferenceChangeListener(zzcf manager, String key) {
        this.manager = manager;
        this.key = key;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String changedKey) {
        synchronized (this.manager) {
            Iterator it = this.manager.b.iterator();
            while (it.hasNext()) {
                zzcd entry = (zzcd)it.next();
                Map map = entry.zza;
                // The call happens once for every matching entry, not once per change.
                if (map.containsKey(this.key) && ((Set) map.get(this.key)).contains(changedKey)) {
                    zzt.zzo().c().zzI(false);
                }
            }
        }
    }
}
