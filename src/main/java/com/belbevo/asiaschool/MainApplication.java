/*
 * Application subclass that records itself in a static field during onCreate, so other code can
 * reach it through getInstance without a Context.
 */
package com.belbevo.asiaschool;

import android.app.Application;

public class MainApplication extends Application {

    private static MainApplication instance;

    /**
     * Returns null if called before onCreate has stored the instance.
     */
    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
