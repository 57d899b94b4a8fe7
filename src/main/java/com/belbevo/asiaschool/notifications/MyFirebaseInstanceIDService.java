/*
 * Receives Firebase instance ID token refreshes and keeps the newest token in app preferences
 * under FirebaseToken. Each refresh overwrites the earlier value.
 */
package com.belbevo.asiaschool.notifications;

import android.util.Log;

import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    /**
     * Stores the token in the app preferences.
     *
     * @param token The new token.
     */
    private void saveToken(String token) {
        // A single key holds the latest token; nothing older is kept.
        PreferenceService.getInstance().putString("FirebaseToken", token);
    }

    @Override
    public void onTokenRefresh() {
        // Get updated InstanceID token.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        // Only a fixed message is logged, never the token value itself.
        Log.d("MyFirebaseIIDService", "Refreshed token");

        // The token obtained above is persisted on every refresh.
        saveToken(refreshedToken);
    }
}
