// Stand-in for Firebase Messaging's FirebaseMessagingService: a Service that hands the RemoteMessage in
// its start intent's "message" extra to onMessageReceived; nothing is received from a server.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {

    /**
     * Both callbacks are abstract here, so every subclass must override both; the real class gives
     * them empty default bodies.
     */
    public abstract void onMessageReceived(RemoteMessage remoteMessage);

    public abstract void onNewToken(String token);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        RemoteMessage message = intent == null ? null : intent.getParcelableExtra("message");
        if (message != null) {
            onMessageReceived(message);
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
