/*
 * Runs the launch screen: it reads the saved session from PreferenceService, asks
 * DatabaseOperations for the stored user (and for the teacher dashboard when switched), and shows
 * a splash image while these load. Each onDataLoaded result for a User or DashboardItem schedules
 * navigateToNextScreen on the handler after splashDelayMillis. onPause cancels that post, and
 * onResume reposts it while navigationPending stays set. navigateToNextScreen picks the next
 * activity from isLoggedIn, userId, userType and schoolCode, or first refreshes the school domain
 * list through fetchDomains or fetchDomainsByUser. The replies to those calls write the chosen
 * domain into preferences, the local database and ServerData.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.MultipleDomain;
import com.belbevo.asiaschool.domains.SchoolImages;
import com.belbevo.asiaschool.domains.VehicleTracking;
import com.belbevo.asiaschool.domains.tables.BannerInfo;
import com.belbevo.asiaschool.domains.tables.DashboardItem;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement;
import com.belbevo.asiaschool.oldapp.activities.OldMainActivity;
import com.belbevo.asiaschool.services.GlobalService;
import com.belbevo.asiaschool.services.VehicleTrackingService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own listener: DatabaseOperations results arrive in onDataLoaded and dialog buttons
 * in onPositiveClick and onNegativeClick, while both common-listener callbacks are empty.
 */
public class SplashActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.CommonListener, Listeners.DialogListener {

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.ivSplash)
    ImageView ivSplash;

    private boolean pendingLaunch = false;
    /**
     * Stays empty until readLaunchTypeExtra copies the intent's "type" extra; navigateToNextScreen
     * turns an empty value into "SPLASH" before forwarding it.
     */
    private String launchType = "";
    /**
     * Holds the "username" preference for alumni users and the "UserId" preference otherwise; an
     * empty value sends a logged-in session to the guest screen.
     */
    private String userId = "";
    private String schoolCode;
    private String userType;

    private boolean isLoggedIn;
    /**
     * Set once the local database returns user or dashboard rows; navigateToNextScreen opens the
     * main screens only when it is true.
     */
    private boolean userDataLoaded;

    private ServerData serverData;
    /**
     * Filled from the local BannerInfo table by onDataLoaded and written back by saveBanners after
     * a domain refresh; each loadSessionPreferences call replaces it with an empty list.
     */
    public ArrayList<BannerInfo> bannerList;
    private String schoolImagesJson;

    /**
     * Delay before navigation in milliseconds; prepareLaunch raises it to 9000 when the app id is
     * 122.
     */
    private int splashDelayMillis = 500;
    private Handler handler;
    /**
     * True from scheduleNavigation until the runnable runs, so onResume can repost a navigation
     * that onPause cancelled.
     */
    private boolean navigationPending;
    private boolean paused;
    /**
     * Clears the pending flag before navigating, so a later onResume does not post the navigation
     * again.
     */
    private final Runnable navigateRunnable = () -> {
        navigationPending = false;
        navigateToNextScreen();
    };

    /**
     * Removing earlier posts first keeps a single navigation queued when several database results
     * arrive; while paused it only records the flag, and onResume posts it later.
     */
    private void scheduleNavigation() {
        navigationPending = true;
        handler.removeCallbacks(navigateRunnable);
        if (!paused) {
            handler.postDelayed(navigateRunnable, splashDelayMillis);
        }
    }

    /**
     * Refreshes the school domain for a logged-in session. With no saved school code it clears the
     * login preferences, reloads the session and restarts the splash setup, so a later navigation
     * takes the logged-out path. Otherwise it queries by the entered school code when the app id
     * is 1, and by the saved code for any other app id.
     */
    private void fetchDomains() {
        if (schoolCode == null || schoolCode.length() <= 0) {
            PreferenceService.getInstance().putBoolean("IsLoggedIn", false);
            PreferenceService.getInstance().putString("UserId", (String) null);
            PreferenceService.getInstance().putString("SchoolCodeOrGroupId", (String) null);
            PreferenceService.getInstance().putString("SchoolImagesList", (String) null);
            loadSessionPreferences();
            loadSplashImage();
            prepareLaunch();
            return;
        }
        // The cached name and profile image are cleared before the request, whatever its outcome.
        PreferenceService.getInstance().putString("Name", (String) null);
        PreferenceService.getInstance().putString("profile_image", (String) null);
        Call<MultipleDomain> call;
        if (ServerData.getAppId() == 1) {
            String enteredCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
            call = GlobalService.createGlobalApi().getSchoolService(enteredCode, null, "1");
        } else {
            call = GlobalService.createGlobalApi().getSchoolService(null, schoolCode, "1");
        }
        call.enqueue(new Callback<MultipleDomain>() {
            @Override
            public void onFailure(Call<MultipleDomain> call, Throwable t) {
                handleError(t, SplashActivity.this);
                int message = R.string.an_error_occurred;
                // A failure message equal to "timeout" in any case selects the time-out text; any
                // other failure shows the generic error, and no navigation follows.
                if (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                    message = R.string.time_out;
                }
                showCustomToast(getString(message));
            }

            @Override
            public void onResponse(Call<MultipleDomain> call, Response<MultipleDomain> response) {
                MultipleDomain res = response.body();
                if (res != null) {
                    if (res.getCount() != 0) {
                        // Exactly one domain: it becomes the selected domain, stored in the
                        // database (replacing earlier rows), in preferences and as the ServerData
                        // base URL, and the stored circular badge backups are cleared.
                        if (res.getCount() == 1) {
                            PreferenceService.getInstance().putString("CompleteDomainList", new Gson().toJson(res));
                            Domain domain = res.getDomains().get(0);
                            DatabaseOperations.saveObject(domain, "DELETE_ALL");
                            PreferenceService.getInstance().putString("mainCircularsBackupForBadge", (String) null);
                            PreferenceService.getInstance().putString("previousCircularsBackupForBadge", (String) null);
                            PreferenceService.getInstance().putString("SelectedDomain", new Gson().toJson(domain));
                            String template = domain.getSchoolDetail().getFeetemplate();
                            // A blank fee template or payment link is stored as null rather than
                            // as an empty string.
                            PreferenceService.getInstance().putString("FeeTemplateForPayment", template == null || TextUtils.isEmpty(template) ? null : template);
                            String onlinePaymentUrl = domain.getSchoolDetail().getDirectOnlinePaymentLink();
                            PreferenceService.getInstance().putString("Direct_online_payment_link", onlinePaymentUrl == null || TextUtils.isEmpty(onlinePaymentUrl) ? null : onlinePaymentUrl);
                            serverData.setBaseUrl(domain.getDomain());
                            saveUserManagementList();
                            saveBanners();

                            PreferenceService.getInstance().putString("SchoolName", domain.getSchoolDetail().getSchoolName());
                            loadSchoolImagesAndNavigate(false, true, true, null);
                        } else {
                            PreferenceService.getInstance().putString("mainCircularsBackupForBadge", (String) null);
                            PreferenceService.getInstance().putString("previousCircularsBackupForBadge", (String) null);
                            PreferenceService.getInstance().putString("CompleteDomainList", new Gson().toJson(res));
                            List<Domain> domains = new ArrayList<>();
                            if (res.getDomains() != null && res.getDomains().size() > 0) {
                                domains.addAll(res.getDomains());
                            }

                            LogUtils.logError(LibraryInfoActivity.class.getSimpleName(), ")))) Refilled domain List Size: " + domains.size());
                            saveUserManagementList();
                            saveBanners();

                            if (PreferenceService.getInstance().getString("SelectedDomainPosition") != null) {
                                // The saved position is a string index into the refreshed list;
                                // for example "2" selects the third domain.
                                Domain domain = domains.get(Integer.parseInt(PreferenceService.getInstance().getString("SelectedDomainPosition")));
                                DatabaseOperations.saveObject(domain, "DELETE_ALL");
                                PreferenceService.getInstance().putString("SelectedDomain", new Gson().toJson(domain));
                                String template = domain.getSchoolDetail().getFeetemplate();
                                PreferenceService.getInstance().putString("FeeTemplateForPayment", template == null || TextUtils.isEmpty(template) ? null : template);
                                ServerData.getInstance().setBaseUrl(domain.getDomain());

                                PreferenceService.getInstance().putString("SchoolName", domain.getSchoolDetail().getSchoolName());
                                loadSchoolImagesAndNavigate(true, true, true, null);
                            } else {
                                PreferenceService.getInstance().putBoolean("IsLoggedIn", false);
                                PreferenceService.getInstance().putString("UserId", (String) null);
                                PreferenceService.getInstance().putString("SchoolCodeOrGroupId", (String) null);
                                PreferenceService.getInstance().putString("SchoolImagesList", (String) null);
                                loadSessionPreferences();
                                loadSplashImage();
                                prepareLaunch();
                            }
                        }
                    } else {
                        // A count of zero or a null body only shows a message; no navigation
                        // follows.
                        showCustomToast(getString(R.string.noData));
                    }
                } else {
                    showCustomToast(getString(R.string.resultNull));
                }
            }
        });
    }

    /**
     * Rewrites the banner table from the list read at startup, replacing earlier rows; a null or
     * empty list leaves the table untouched.
     */
    private void saveBanners() {
        if (bannerList != null && bannerList.size() > 0) {
            DatabaseOperations.saveList(bannerList, "DELETE_ALL", DatabaseUtils.BANNER_INFO);
        }
    }

    /**
     * Parses the JSON kept under "UserManagementList" into UserManagement objects. The Gson
     * TypeToken keeps the element type of the generic List. The objects are saved only when the
     * list is non-empty, and a missing or empty preference does nothing.
     */
    private void saveUserManagementList() {
        String jsonUserList = PreferenceService.getInstance().getString("UserManagementList");
        if (jsonUserList != null && !jsonUserList.isEmpty()) {
            Type listType = new TypeToken<List<UserManagement>>() {
            }.getType();
            List<UserManagement> userList = new Gson().fromJson(jsonUserList, listType);
            if (userList != null && userList.size() > 0) {
                DatabaseOperations.saveList(userList, "DOMAIN_SELECTED_DATA", DatabaseUtils.USER_MANAGEMENT);
            }
        }
    }

    /**
     * Looks up the domain for a logged-out session in apps other than app id 1, keyed by
     * ServerData's school code or group id. A single domain is selected and saved as in
     * fetchDomains, and the id is copied into the SchoolCodeOrGroupId preference. Several domains
     * clear the id and send the user to SelectDomainActivity.
     */
    private void fetchDomainsByUser() {
        GlobalService.createGlobalApi().getSchoolService(null, serverData.getSchoolCodeOrGroupId(this), "1").enqueue(new Callback<MultipleDomain>() {
            @Override
            public void onFailure(Call<MultipleDomain> call, Throwable t) {
                handleError(t, SplashActivity.this);
                int message = R.string.an_error_occurred;
                if (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                    message = R.string.time_out;
                }
                showCustomToast(getString(message));
            }

            @Override
            public void onResponse(Call<MultipleDomain> call, Response<MultipleDomain> response) {
                MultipleDomain res = response.body();
                if (res != null) {
                    if (res.getCount() != 0) {
                        if (res.getCount() == 1) {
                            PreferenceService.getInstance().putString("CompleteDomainList", new Gson().toJson(res));
                            Domain domain = res.getDomains().get(0);
                            DatabaseOperations.saveObject(domain, "DELETE_ALL");
                            PreferenceService.getInstance().putString("SelectedDomain", new Gson().toJson(domain));
                            String template = domain.getSchoolDetail().getFeetemplate();
                            PreferenceService.getInstance().putString("FeeTemplateForPayment", template == null || TextUtils.isEmpty(template) ? null : template);
                            serverData.setBaseUrl(domain.getDomain());
                            PreferenceService.getInstance().putString("SchoolCodeOrGroupId", serverData.getSchoolCodeOrGroupId(SplashActivity.this));
                            // The temporary id is cleared once it has been copied into the saved
                            // one.
                            PreferenceService.getInstance().putString("TemporarySchoolCodeOrGroupId", (String) null);

                            PreferenceService.getInstance().putString("SchoolName", domain.getSchoolDetail().getSchoolName());
                            // The terms URL is written only when the response carries a non-empty
                            // one; otherwise any earlier stored value stays.
                            if (domain.getSchoolDetail().getOnlinepayTncUrl() != null && !domain.getSchoolDetail().getOnlinepayTncUrl().isEmpty()) {
                                PreferenceService.getInstance().putString("onlinepayTncUrl", domain.getSchoolDetail().getOnlinepayTncUrl());
                            }
                            loadSchoolImagesAndNavigate(false, true, false, null);
                        } else {
                            PreferenceService.getInstance().putString("SchoolCodeOrGroupId", (String) null);
                            PreferenceService.getInstance().putString("TemporarySchoolCodeOrGroupId", (String) null);
                            PreferenceService.getInstance().putString("CompleteDomainList", new Gson().toJson(res));
                            startActivity(new Intent(getBaseContext(), SelectDomainActivity.class));
                            // Finishing removes the splash from the back stack, so back from
                            // domain selection does not return here.
                            finish();
                        }
                    } else {
                        showCustomToast(getString(R.string.noData));
                    }
                } else {
                    showCustomToast(getString(R.string.resultNull));
                }
            }
        });
    }

    /**
     * The delay is read each time scheduleNavigation posts, so the longer value affects only posts
     * made after this runs.
     */
    private void prepareLaunch() {
        if (ServerData.getAppId() == 122) {
            splashDelayMillis = 9000;
        }
        readLaunchTypeExtra();
        handleLaunchType();
    }

    /**
     * For app id 122 it hides the progress bar and plays a bundled GIF asset. For any other app id
     * it shows the progress bar and, when saved school images exist, loads their splash image URL
     * built by AppUtil.buildUrl with Glide. If that image is blank, it falls back to the bundled
     * splash drawable.
     */
    private void loadSplashImage() {
        if (ServerData.getAppId() == 122) {
            progressBar.setVisibility(View.GONE);
            Glide.with(this).load("file:///android_asset/sanskriti_splash.gif").into(ivSplash);
            return;
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }

        // Without saved school images, the layout's default image stays in place.
        if (schoolImagesJson == null || TextUtils.isEmpty(schoolImagesJson))
            return;
        SchoolImages schoolImages = new Gson().fromJson(schoolImagesJson, SchoolImages.class);
        String image = schoolImages.getSplashImage();

        if (image == null || TextUtils.isEmpty(image)) {
            ivSplash.setImageResource(R.drawable.splash);
            return;
        }

        String url = AppUtil.buildUrl(image);

        Glide.with(this)
                .load(url)
                .into(ivSplash);
    }

    /**
     * Reloads every session field from preferences and starts the database reads whose
     * onDataLoaded callbacks trigger navigation. It has to run before loadSplashImage, which reads
     * schoolImagesJson, and before banner rows arrive, because onDataLoaded clears bannerList.
     */
    private void loadSessionPreferences() {
        serverData = ServerData.getInstance();

        isLoggedIn = PreferenceService.getInstance().getBoolean("IsLoggedIn");
        userType = PreferenceService.getInstance().getString("UserType");
        userId = userType != null && userType.equalsIgnoreCase("alumni") ? PreferenceService.getInstance().getString("username") : PreferenceService.getInstance().getString("UserId");
        schoolCode = PreferenceService.getInstance().getString("SchoolCodeOrGroupId");
        schoolImagesJson = PreferenceService.getInstance().getString("SchoolImagesList");
        bannerList = new ArrayList<>();
        // Loads the user row; its callback sets userDataLoaded and schedules navigation.
        DatabaseOperations.loadData(this, R.string.getUser, "");

        String adminOrTeacher = PreferenceService.getInstance().getString("Admin_Or_Teacher");
        // Dashboard items are loaded only when the Admin_Or_Teacher preference is "teacher", under
        // the switched-teacher dashboard key.
        if (adminOrTeacher != null && adminOrTeacher.equalsIgnoreCase("teacher")) {
            DatabaseOperations.loadData(this, R.string.getDashboardItems, adminOrTeacher != null && adminOrTeacher.equalsIgnoreCase("teacher") ? "SWITCHED_TEACHER_DASHBOARD" : "DASHBOARD");
        }
    }

    /**
     * Without a "type" extra, launchType keeps its previous value.
     */
    private void readLaunchTypeExtra() {
        Intent intent = getIntent();
        if (intent.hasExtra("type")) {
            launchType = intent.getStringExtra("type");
        }
    }

    /**
     * Only "Transport Alert" triggers work here, by opening the vehicle route; "UpdateStudentApp"
     * and unknown types do nothing, though navigateToNextScreen still forwards the type.
     */
    private void handleLaunchType() {
        switch (launchType) {
            case "Transport Alert":
                ensureLocationPermission();
                break;
            case "UpdateStudentApp":
                break;
        }
    }

    /**
     * On Android 6.0 and later it continues only when both the location and storage checks pass.
     * Otherwise it returns, and the route loads only if onRequestPermissionsResult later sees a
     * grant for request code 122.
     */
    @RequiresApi
    private void ensureLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!AppUtil.checkLocationPermission(this) || !AppUtil.checkStoragePermission(this))
                return;
        }

        loadVehicleRoute();
    }

    /**
     * Posts the saved StudentProfileId to the vehicle tracking service. When the reply has route
     * points, it opens VehicleTrackingActivity with them as a parcelable list. Without a network
     * connection it only shows a message.
     */
    private void loadVehicleRoute() {
        if (!AppUtil.isNetworkAvailable(this)) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }

        int studentprofileid = PreferenceService.getInstance().getInt("StudentProfileId");

        Map<String, Object> map = new HashMap<>();
        map.put("studentprofileid", studentprofileid);

        showLoading(this);

        VehicleTrackingService.createLoggingClient().getStudentRouteData(map).enqueue(new Callback<VehicleTracking>() {
            @Override
            public void onFailure(Call<VehicleTracking> call, Throwable t) {
                hideLoading();
                int message = R.string.an_error_occurred;
                if (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                    message = R.string.time_out;
                }
                showCustomToast(getString(message));
            }

            @Override
            public void onResponse(Call<VehicleTracking> call, Response<VehicleTracking> response) {
                hideLoading();

                // A missing body only hides the loader.
                if (response == null || response.body() == null) {
                    return;
                }

                ArrayList<VehicleTracking.VehicleTrackingData> latLongData = response.body().getData();

                if (latLongData != null && latLongData.size() > 0) {
                    Intent intent = new Intent(SplashActivity.this, VehicleTrackingActivity.class);
                    intent.putParcelableArrayListExtra("LAT_LONG_DATA", latLongData);
                    intent.putExtra("ACTION_TYPE", "VEHICLE_ROUTE_BY_LAT_LANG");
                    startActivity(intent);
                    // The splash is not finished here: it pauses under the tracking screen, its
                    // queued navigation is held, and the navigation is posted again when the user
                    // returns.
                    overridePendingTransition(R.anim.push_left_in, 0);
                } else {
                    showCustomToast(getString(R.string.no_data_available));
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Only request code 122 is handled, and only the first permission's result is checked.
            case 122: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    loadVehicleRoute();
                }
                break;
            }
        }
    }

    /**
     * Logged in with a user id and loaded user data, it opens MainTransportActivity,
     * OldMainActivity or MainActivity according to userType; logged in without a user id, it opens
     * GuestUserMainActivity. Logged out, it opens LoginActivity when a school code is saved.
     * Without a school code, app id 1 opens SchoolCodeActivity and other apps look up the domain
     * by user. Every branch that starts an activity then finishes the splash.
     */
    private void navigateToNextScreen() {
        Intent intent;
        if (isLoggedIn) {
            if (!TextUtils.isEmpty(userId)) {
                if (userDataLoaded) {
                    if (TextUtils.isEmpty(launchType))
                        launchType = "SPLASH";

                    // Requires a non-null UserType preference whenever a logged-in session has a
                    // user id; matching ignores case.
                    if (userType.equalsIgnoreCase("transport_incharge")) {
                        intent = new Intent(getBaseContext(), MainTransportActivity.class)
                                .putExtra("type", launchType);
                    } else if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin")) {
                        // Teachers and admins get type "LOGIN" and the banner flag regardless of
                        // launchType.
                        intent = new Intent(this, OldMainActivity.class)
                                .putExtra("type", "LOGIN")
                                .putExtra("SHOW_BANNER", true);
                    } else {
                        intent = new Intent(getBaseContext(), MainActivity.class)
                                .putExtra("type", launchType);
                    }
                } else {
                    // Without loaded user data, the domain is refreshed instead of navigating.
                    fetchDomains();
                    return;
                }
            } else {
                intent = new Intent(getBaseContext(), GuestUserMainActivity.class);
            }
        } else {
            if (schoolCode == null || TextUtils.isEmpty(schoolCode)) {
                LogUtils.logInfo("", "::::: Schoolcode or groupid: " + schoolCode);
                // Clears the stored base URL before a school is chosen.
                ServerData.getInstance().setBaseUrl(null);
                if (ServerData.getAppId() != 1) {
                    fetchDomainsByUser();
                    return;
                } else {
                    intent = new Intent(getBaseContext(), SchoolCodeActivity.class);
                }
            } else {
                intent = new Intent(getBaseContext(), LoginActivity.class);
            }
        }

        startActivity(intent);
        finish();
    }

    /**
     * Receives every DatabaseOperations result, told apart by the class passed as tableKey. User
     * and DashboardItem results mark user data as loaded and schedule navigation again, so when
     * both arrive the later one restarts the delay. BannerInfo results replace the contents of
     * bannerList for saveBanners.
     */
    @Override
    public void onDataLoaded(List<?> dataList, Object tableKey) {
        if (tableKey == DashboardItem.class) {
            if (!userDataLoaded) {
                userDataLoaded = true;
            }
            scheduleNavigation();
        } else if (tableKey == User.class) {
            userDataLoaded = true;
            scheduleNavigation();
        } else if (tableKey == BannerInfo.class) {
            bannerList.clear();
            bannerList.addAll((Collection<? extends BannerInfo>) dataList);
        }
    }

    @Override
    public void onCommonEvent(Object event) {

    }

    @Override
    public void onCommonAction(Object action, Object arg) {

    }

    /**
     * Closes the dialog and ends the whole process with exit status 1.
     */
    @Override
    public void onPositiveClick(DialogInterface dialog) {
        dialog.dismiss();
        System.exit(1);
    }

    @Override
    public void onNegativeClick(DialogInterface dialog) {

    }

    /**
     * Starts the banner table read 300 ms later through a new Handler; the rows arrive in
     * onDataLoaded.
     */
    protected void loadBannerData() {
        Handler ha = new Handler();
        ha.postDelayed(new Runnable() {

            @Override
            public void run() {
                DatabaseOperations.loadData(SplashActivity.this, R.string.getBannerData, "");
            }
        }, 300);
    }


    /**
     * The handler must exist before any database callback schedules navigation, and
     * loadSessionPreferences must fill the fields and bannerList that the later steps use.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        handler = new Handler();
        // Marks the app as started in PreferenceService's static flag.
        PreferenceService.isAppStarted = true;
        loadSessionPreferences();
        loadSplashImage();
        prepareLaunch();
        loadBannerData();
    }

    /**
     * Posts again a navigation that onPause cancelled, restarting the full delay.
     */
    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        if (navigationPending) {
            scheduleNavigation();
        }
    }

    /**
     * Cancels the queued navigation but keeps navigationPending, so the delayed navigation does
     * not fire while the screen is paused.
     */
    @Override
    protected void onPause() {
        paused = true;
        handler.removeCallbacks(navigateRunnable);
        super.onPause();
    }
}
