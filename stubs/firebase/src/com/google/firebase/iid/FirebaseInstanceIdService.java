/*
 * Stand-in for Firebase Cloud Messaging's instance ID (com.google.firebase.iid), which can't be had
 * here. Written from this app's callers: a service the app extends, overriding onTokenRefresh to
 * store a new push token. There is no push server, so no token refresh ever reaches it.
 */
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {

    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
