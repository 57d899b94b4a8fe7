/*
 * Stand-in for the Scoop theme library (com.ftinc.scoop), which no package registry serves.
 * Written from this app's callers: getInstance() gives the one Scoop, and apply(Activity) puts the
 * chosen theme on an activity before it sets its content. This app chooses no theme through Scoop,
 * so an activity keeps the theme of its manifest entry.
 */
package com.ftinc.scoop;

import android.app.Activity;

public class Scoop {

    private static Scoop instance;

    private Scoop() {
    }

    public static Scoop getInstance() {
        if (instance == null) {
            instance = new Scoop();
        }
        return instance;
    }

    public void apply(Activity activity) {
    }
}
