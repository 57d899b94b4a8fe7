/*
 * Supplies the app id, fixed server flags, the app name and the current school's connection
 * details. Instance methods hold no state of their own: each one reads or writes PreferenceService
 * keys, so the values follow whatever account last wrote them.
 */
package com.belbevo.asiaschool.utils;

import android.content.Context;

import com.belbevo.asiaschool.MainApplication;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.google.gson.Gson;

public class ServerData {

    private static final int APP_ID = 1;

    /**
     * Read once when the class first loads, so the MainApplication instance must already exist by
     * then.
     */
    public static String appName = MainApplication.getInstance().getString(R.string.app_name);

    public static boolean checkForUpdates = true;

    private static ServerData instance = new ServerData();

    public static ServerData getInstance() {
        return instance;
    }

    public static int getAppId() {
        return APP_ID;
    }

    public static boolean isLiveServer() {
        return false;
    }

    public static boolean isVodafoneServer() {
        return false;
    }

    public String getBaseUrl() {
        String baseUrl = PreferenceService.getInstance().getString("BaseUrl");
        // A stored BaseUrl wins; only when it is absent is the address parsed from the
        // SelectedDomain JSON, and with neither present the result is null.
        if (baseUrl == null) {
            String selectedDomain = PreferenceService.getInstance().getString("SelectedDomain");
            if (selectedDomain != null) {
                baseUrl = new Gson().fromJson(selectedDomain, Domain.class).getDomain();
            }
        }
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        PreferenceService.getInstance().putString("BaseUrl", baseUrl);
    }

    public String getSchoolCodeOrGroupId(Context context) {
        String schoolCodeOrGroupId = PreferenceService.getInstance().getString("SchoolCodeOrGroupId");
        // SchoolCodeOrGroupId is preferred; EnteredSchoolCode is the fallback, and null comes back
        // if both are missing.
        return schoolCodeOrGroupId != null ? schoolCodeOrGroupId : PreferenceService.getInstance().getString("EnteredSchoolCode");
    }

    public String getSchoolName(Context context) {
        return PreferenceService.getInstance().getString("SchoolName");
    }
}
