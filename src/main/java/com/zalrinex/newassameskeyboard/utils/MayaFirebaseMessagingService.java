/*
 * Turns each incoming Firebase Cloud Messaging message into a high-priority notification that
 * opens MayaHomeActivity. Data messages take their title and text from the payload's title and
 * message fields and also send a local "new_notification" broadcast. Messages with no data use the
 * title and body of their notification part. Every notification is posted with id 1, so a new one
 * replaces the one shown before it. Token refreshes are only logged.
 */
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
import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zalrinex.newassameskeyboard.R;
import com.zalrinex.newassameskeyboard.activities.MayaHomeActivity;

import java.util.Map;

public class MayaFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    private void broadcastNewNotification() {
        // Receivers must register for this action through LocalBroadcastManager; the intent
        // carries no extras.
        Intent intent = new Intent("new_notification");
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void sendNotification(String messageTitle, String messageBody) {

        Intent intent = new Intent(this, MayaHomeActivity.class);
        // If the home activity is already in the task, the activities above it are closed rather
        // than a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The title travels to the activity under the key "Push Notification".
        intent.putExtra("Push Notification", messageTitle);
        // FLAG_ONE_SHOT allows the intent to be sent once, and the mutability flag is required
        // when targeting API 31 or higher.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_MUTABLE);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel's id and name both come from app_name. Creating a channel that already
            // exists with this id does not reset its importance once the user has changed it.
            NotificationChannel notificationChannel = new NotificationChannel(getResources().getString(R.string.app_name), getResources().getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.enableLights(true);
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // This channel id must match the one created above, or the notification is not shown on
        // API 26 and higher.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, getResources().getString(R.string.app_name));
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSmallIcon(R.mipmap.ic_launcher_round);
        notificationBuilder.setColor(getResources().getColor(R.color.black));
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher_round));
        // All default sound, vibration and lights are enabled (this also sets FLAG_SHOW_LIGHTS).
        notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationBuilder.setContentTitle(messageTitle);
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setChannelId(getResources().getString(R.string.app_name));
        notificationBuilder.setContentIntent(pendingIntent);
        Notification notification = notificationBuilder.build();
        notification.flags |= Notification.FLAG_HIGH_PRIORITY;
        notificationManager.notify(1, notification);

    }

    @Override
    public void onNewToken(@NonNull String token) {
        Log.d(TAG, "Refreshed token: " + token);
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // A missing title or message key yields null, which is then passed on as the text.
        if (data.size() > 0) {
            sendNotification(data.get("title"), data.get("message"));
            broadcastNewNotification();
        } else {
            // Reached only when the data map is empty.
            sendNotification(remoteMessage.getNotification().getTitle(), remoteMessage.getNotification().getBody());
        }
    }
}
