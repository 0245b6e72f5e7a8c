package com.zalrinex.newassameskeyboard.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;

import b0.v_2;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.activities.MayaHomeActivity;

import java.util.Map;

public class MayaFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Sends the "new_notification" intent only within this app, so any in-app receivers can
     * refresh; nothing outside the process sees it.
     */
    private void broadcastNewNotification() {
        Intent intent = new Intent("new_notification");
        // Local broadcast manager singleton, created lazily under its lock
        f1.a_2 broadcastManager;
        synchronized (f1.a_2.e) {
            if (f1.a_2.f == null) {
                f1.a_2.f = new f1.a_2(getApplicationContext());
            }
            broadcastManager = f1.a_2.f;
        }
        broadcastManager.a(intent);
    }

    /**
     * Creates the channel when needed and posts the message as notification id 1, so each new
     * message replaces the previous one instead of stacking.
     */
    private void sendNotification(String messageTitle, String messageBody) {

        Intent intent = new Intent(this, MayaHomeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Push Notification", messageTitle);
        // Request code 0 with FLAG_ONE_SHOT means the tap intent can fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O on; the channel id must match the id passed to the
        // builder below, both being the app name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        v_2 notificationBuilder = new v_2(this, getResources().getString(R.string.app_name));
        // Auto-cancel flag
        notificationBuilder.c(16, true);
        Notification notification = notificationBuilder.t;
        notification.icon = R.mipmap.ic_launcher_round;
        notificationBuilder.p = getResources().getColor(R.color.black);
        notificationBuilder.d(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round));
        // All default sound, vibration and lights are enabled.
        notification.defaults = ~0;
        notification.flags |= Notification.FLAG_SHOW_LIGHTS;
        // Priority 1 (high) applies to pre-O devices, where there are no channel importances.
        notificationBuilder.k = 1;
        notificationBuilder.e = v_2.b(messageTitle);
        notificationBuilder.f = v_2.b(messageBody);
        notificationBuilder.r = getResources().getString(R.string.app_name);
        notificationBuilder.h = pendingIntent;
        notificationBuilder.c(128, true);
        notificationManager.notify(1, notificationBuilder.a());

    }

    @Override
    public void onNewToken(@NonNull String s) {
        Log.d(TAG, "Refreshed token: " + s);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (data.size() > 0) {
            // Missing "title" or "message" keys pass null through to the notification text.
            sendNotification(data.get("title"), data.get("message"));
            broadcastNewNotification();
        } else {
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }
}
