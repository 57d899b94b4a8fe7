/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase.messaging), which can't be had here.
 * Written from this app's callers: a push message holding the sender and the data it is given.
 */
package com.google.firebase.messaging;

import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;

    public RemoteMessage(String from, Map<String, String> data) {
        this.from = from;
        this.data = data;
    }

    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }
}
