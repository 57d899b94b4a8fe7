/*
 * Stand-in for the Paytm payment SDK's log helper (com.paytm.pgsdk.Log); the Paytm SDK is a billing
 * service that no package registry serves. This app's callers only write debug lines through it.
 */
package com.paytm.pgsdk;

public class Log {

    public static void debug(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
