/*
 * Fans one broadcast out to the receivers held in the registry's map. Under the registry's lock,
 * it collects every key whose IntentFilter value has the intent's action. It then calls each
 * collected receiver's onReceive with the same context and intent, still inside the lock.
 */
package app.ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.ads.internal.util.zzcm;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

public final class ActionBroadcastDispatcher extends BroadcastReceiver {
    public final zzcm registry;

    public ActionBroadcastDispatcher(zzcm registry) {
        super();
        this.registry = registry;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        zzcm owner = this.registry;
        synchronized (owner) {
            // Matches are gathered first, so the map's iterator has finished before any receiver
            // runs; with no match the list stays empty and nothing is called.
            ArrayList receivers = new ArrayList();
            Iterator it = owner.b.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                    receivers.add(entry.getKey());
                }
            }
            int index = 0;
            while (true) {
                if (index >= receivers.size()) {
                    break;
                }
                Object receiver = receivers.get(index);
                ++index;
                ((BroadcastReceiver) receiver).onReceive(context, intent);
            }
        }
    }
}
