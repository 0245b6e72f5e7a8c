/*
 * Robolectric tests that deliver a RemoteMessage to MayaFirebaseMessagingService through its start
 * intent, then check the notification it posts and the local broadcasts it sends. Before each
 * test, a receiver that counts "new_notification" broadcasts is registered. deliver() starts the
 * service, drains the main looper and reads the notification posted under ID 1. A data message is
 * expected to give a notification and one broadcast; a notification-only message is expected to
 * give a notification and no broadcast.
 */
package com.zalrinex.newassameskeyboard.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MayaFirebaseMessagingServiceTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a fresh instance for each test, so this count starts at zero every time.
     */
    private int broadcasts;

    @Before
    public void listen() {
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts++;
            }
        }, new IntentFilter("new_notification"));
    }

    private Notification deliver(RemoteMessage message) {
        // The message travels in the "message" extra, and startCommand(0, 1) passes flags 0 and
        // start ID 1.
        Robolectric.buildService(MayaFirebaseMessagingService.class, new Intent().putExtra("message", message))
                .create().startCommand(0, 1);
        // Runs work posted to the main looper, including LocalBroadcastManager deliveries, before
        // anything is asserted.
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null if nothing was posted under ID 1, and the test then fails when it reads
        // extras.
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1);
    }

    @Test
    public void dataMessagePostsNotificationAndBroadcasts() {
        Notification n = deliver(new RemoteMessage.Builder().addData("title", "New themes").addData("message", "Try them").build());
        assertEquals("New themes", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Try them", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(1, broadcasts);
    }

    @Test
    public void notificationOnlyMessagePosts() {
        Notification n = deliver(new RemoteMessage.Builder().setNotification("Hello", "World").build());
        assertEquals("Hello", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("World", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // No broadcast is expected without data fields.
        assertEquals(0, broadcasts);
    }
}
