// Stands in for firebase-messaging's FirebaseMessagingService (FCM push; firebase-messaging is not served). FCM
// delivers a message to the app's service as an intent (action com.google.android.c2dm.intent.RECEIVE) whose
// extras are the message's data; this stand-in turns such an intent into a RemoteMessage for onMessageReceived,
// and a token intent (action com.google.firebase.messaging.NEW_TOKEN, extra "token") into onNewToken.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    public static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && ACTION_RECEIVE.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            RemoteMessage.Builder builder = new RemoteMessage.Builder(extras == null ? "" : extras.getString("from", ""));
            if (extras != null) {
                for (String key : extras.keySet()) {
                    Object value = extras.get(key);
                    if (!"from".equals(key) && value instanceof String) builder.addData(key, (String) value);
                }
            }
            onMessageReceived(builder.build());
        } else if (intent != null && ACTION_NEW_TOKEN.equals(intent.getAction())) {
            onNewToken(intent.getStringExtra("token"));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
