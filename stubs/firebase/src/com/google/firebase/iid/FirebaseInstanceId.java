/*
 * Stand-in for Firebase Cloud Messaging's instance ID (com.google.firebase.iid), which can't be had
 * here. Written from this app's callers: getInstance() gives the one instance, and getToken() gives
 * the device's push token. There is no push server to issue one, so getToken() answers null.
 */
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private FirebaseInstanceId() {
    }

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    public String getToken() {
        return null;
    }
}
