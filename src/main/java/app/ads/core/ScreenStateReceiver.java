/*
 * Records screen and unlock state in owner.e: it is set true on ACTION_USER_PRESENT and false on
 * ACTION_SCREEN_OFF.
 */
package app.ads.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.ads.internal.util.zzt;

public final class ScreenStateReceiver extends BroadcastReceiver {
    public final zzt owner;

    public ScreenStateReceiver(zzt owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_USER_PRESENT.equals(intent.getAction())) {
            this.owner.e = true;
            return;
        }
        // Other actions, screen on included, leave the flag as it is, so it turns true only once
        // the user unlocks.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            this.owner.e = false;
        }
    }
}
