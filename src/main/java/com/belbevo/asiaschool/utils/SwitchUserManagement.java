/*
 * Makes a chosen stored account the active one, and the constructor runs the whole switch at once.
 * It overwrites the login preferences with the account's name, credentials, user type and school
 * details, clears the admin/teacher choice and the ward-switched flag, and stores the full account
 * list as JSON. If the account carries school info, that JSON is parsed as a Domain, saved to the
 * database, and its address becomes the base URL that ServerData returns. Last, the activity
 * reloads for the new user type and the listener gets the account and banners.
 */
package com.belbevo.asiaschool.utils;

import com.belbevo.asiaschool.activities.BaseNavigationActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.BannerInfo;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class SwitchUserManagement {

    private BaseNavigationActivity activity;
    private UserManagement userManagement;
    private List<UserManagement> userManagementList;
    private ArrayList<BannerInfo> bannerList;
    private Listeners.CommonListener listener;

    public SwitchUserManagement(BaseNavigationActivity activity, UserManagement userManagement,
                                List<UserManagement> userManagementList, boolean isFromUserManagement,
                                ArrayList<BannerInfo> bannerList, Listeners.CommonListener listener) {
        this.activity = activity;
        this.userManagement = userManagement;
        this.userManagementList = userManagementList;
        this.bannerList = bannerList;
        this.listener = listener;
        switchUser();
    }

    private void switchUser() {
        PreferenceService preferenceService = PreferenceService.getInstance();
        preferenceService.putString("Name", userManagement.getName());
        preferenceService.putString("username", userManagement.getUserName());
        preferenceService.putString("userPass", userManagement.getPassword());
        preferenceService.putString("UserType", userManagement.getUserType());
        preferenceService.putString("SchoolName", userManagement.getSchoolName());
        preferenceService.putString("SchoolImagesList", userManagement.getSchoolImages());
        preferenceService.putString("EnteredSchoolCode", userManagement.getSchoolCode());
        preferenceService.putString("Admin_Or_Teacher", null);
        preferenceService.putBoolean("IS_WARD_SWITCHED", false);
        preferenceService.putString("UserManagementList", new Gson().toJson(userManagementList));

        // When the account has no school info, the previous Domain row, the SelectedDomain entry
        // and the BaseUrl all stay as they were.
        String selectedDomain = userManagement.getSchoolInfo();
        Domain domain = selectedDomain != null ? new Gson().fromJson(selectedDomain, Domain.class) : null;
        if (domain != null) {
            DatabaseOperations.saveObject(domain, "DELETE_ALL");
            preferenceService.putString("SelectedDomain", selectedDomain);
            ServerData.getInstance().setBaseUrl(domain.getDomain());
        }

        // Every preference and the base URL is written before refreshData runs, so anything the
        // activity reads while reloading already belongs to the new account.
        activity.refreshData(userManagement.getUserType(), "REFRESH");
        listener.onCommonAction(userManagement, bannerList);
    }
}
