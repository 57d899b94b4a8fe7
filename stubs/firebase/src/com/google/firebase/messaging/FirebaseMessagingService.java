/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which can't be had here.
 * Written from this app's callers: a service the app extends, overriding onMessageReceived to
 * handle a push message. There is no push server, so nothing delivers a message to it.
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
