/*
 * One lazily created wrapper over the app's private shared preferences file, built from the
 * application object so it can be reached from anywhere. Typed getters return null, false or 0 for
 * missing keys, and each put writes asynchronously with apply. The static list helpers store a
 * string list as JSON under a key in the same file, using the context passed in rather than the
 * shared instance. Three public static flags live only in memory, so they reset when the process
 * starts.
 */
package com.belbevo.asiaschool.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belbevo.asiaschool.MainApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class PreferenceService {

    private static final String PREFERENCES_NAME = "AppPreferences";

    public static boolean isAppStarted = false;
    public static boolean notificationFlag = false;
    public static boolean sessionExpired = false;

    private static PreferenceService instance;

    private final SharedPreferences sharedPreferences;

    private PreferenceService(Context context) {
        sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    public static synchronized PreferenceService getInstance() {
        if (instance == null) {
            instance = new PreferenceService(MainApplication.getInstance());
        }
        return instance;
    }

    public String getString(String key) {
        return sharedPreferences.getString(key, null);
    }

    public void putString(String key, String value) {
        // apply returns at once and writes to disk in the background; reads through this object
        // see the new value straight away.
        sharedPreferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key) {
        return sharedPreferences.getBoolean(key, false);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public void clear() {
        // Removes every key in the file, including lists saved by saveList, but does not touch the
        // static flags.
        sharedPreferences.edit().clear().apply();
    }

    public static void saveList(String key, ArrayList<String> list, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        // A null list is written as the JSON literal null, which getStringList then reads back as
        // null rather than as an empty list.
        preferences.edit().putString(key, new Gson().toJson(list)).apply();
    }

    public static ArrayList<String> getStringList(String key, Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        String json = preferences.getString(key, null);
        // A missing key gives a new empty list.
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {}.getType());
    }
}
