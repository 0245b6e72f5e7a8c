/*
 * Runs four Robolectric tests that call receivers and a preference listener directly, through
 * onReceive or onSharedPreferenceChanged, with hand-built intents and state objects. Each test
 * then checks the state they leave behind. Every test first sets the state it later reads, so its
 * outcome does not depend on an earlier test.
 */
package app.ads.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.ads.internal.util.zzcd;
import com.google.android.gms.ads.internal.util.zzcf;
import com.google.android.gms.ads.internal.util.zzcm;
import com.google.android.gms.ads.internal.util.zzt;
import com.google.android.gms.internal.ads.r40;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The broadcast dispatcher, the screen-state and ad-debug receivers, and the preference listener. */
@RunWith(RobolectricTestRunner.class)
public class AdsReceiversTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a receiver that records name:action for each intent, so a test can check both which
     * receivers ran and in what order.
     */
    private static BroadcastReceiver recorder(List<String> heard, String name) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                heard.add(name + ":" + intent.getAction());
            }
        };
    }

    @Test
    public void dispatcherDeliversOnlyToReceiversWhoseFilterHasTheAction() {
        List<String> heard = new ArrayList<>();
        zzcm registry = new zzcm();
        // Three receivers are registered: one for screen-on, one for both actions, and one for
        // screen-off. Only the first two match the ACTION_SCREEN_ON intent sent below.
        registry.b.put(recorder(heard, "on"), new IntentFilter(Intent.ACTION_SCREEN_ON));
        IntentFilter both = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        both.addAction(Intent.ACTION_SCREEN_ON);
        registry.b.put(recorder(heard, "both"), both);
        registry.b.put(recorder(heard, "off"), new IntentFilter(Intent.ACTION_SCREEN_OFF));

        new ActionBroadcastDispatcher(registry).onReceive(context, new Intent(Intent.ACTION_SCREEN_ON));
        // The list equality also checks order: on is expected before both, and off not at all.
        assertEquals(List.of("on:" + Intent.ACTION_SCREEN_ON, "both:" + Intent.ACTION_SCREEN_ON), heard);
    }

    @Test
    public void screenStateFollowsUnlockAndScreenOffOnly() {
        zzt owner = new zzt();
        ScreenStateReceiver receiver = new ScreenStateReceiver(owner);
        // The test expects e true after ACTION_USER_PRESENT, unchanged by ACTION_SCREEN_ON, and
        // false after ACTION_SCREEN_OFF.
        receiver.onReceive(context, new Intent(Intent.ACTION_USER_PRESENT));
        assertTrue(owner.e);
        receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_ON));
        assertTrue(owner.e);
        receiver.onReceive(context, new Intent(Intent.ACTION_SCREEN_OFF));
        assertFalse(owner.e);
    }

    @Test
    public void debugResetRefreshesWithTheClientsAnswerOrFalseWhenItThrows() {
        // First run: the flag is set to true and r40.c cleared, and the receiver is expected to
        // set c and leave d true.
        AdvertisingIdClient.setIsAdIdFakeForDebugLogging(true);
        r40.c = false;
        new AdDebugResetReceiver().onReceive(context, new Intent());
        assertTrue(r40.c);
        assertTrue(r40.d);

        AdvertisingIdClient.setIsAdIdFakeForDebugLogging(null); // no provider: the client throws
        r40.c = false;
        new AdDebugResetReceiver().onReceive(context, new Intent());
        // Even when the client throws, c is still expected true, while d falls back to false.
        assertTrue(r40.c);
        assertFalse(r40.d);
    }

    @Test
    public void preferenceChangeReachesSettingsOnlyForAWatchedKeyOfItsFile() {
        zzcf manager = new zzcf();
        zzcd entry = new zzcd();
        // The entry watches only the key watched in the file ads_prefs.
        entry.zza.put("ads_prefs", Set.of("watched"));
        manager.b.add(entry);
        com.google.android.gms.ads.internal.zzt.Settings settings =
                com.google.android.gms.ads.internal.zzt.zzo().c();
        settings.zzI(true);

        // With current first set true, a wrong key and then a wrong file must both leave it true;
        // only the matching key in the matching file turns it false.
        new PreferenceChangeListener(manager, "ads_prefs").onSharedPreferenceChanged(null, "other");
        new PreferenceChangeListener(manager, "other_prefs").onSharedPreferenceChanged(null, "watched");
        assertTrue(settings.current);
        new PreferenceChangeListener(manager, "ads_prefs").onSharedPreferenceChanged(null, "watched");
        assertFalse(settings.current);
    }
}
