/*
 * Hosts the navigation drawer shared by the app's main screens and runs the re-login flows behind
 * its refresh, role-switch and ward-switch items. onCreate and onNewIntent read the user type from
 * preferences and ask DatabaseOperations for the stored user, family list, domains and banners.
 * Those results arrive asynchronously in onDataLoaded, which fills the fields and redraws the
 * drawer header and menu. A drawer action picks a role-specific login request. Its callback clears
 * and re-saves local data through two Handler posts timed at 1000 and 1500 ms, then opens the home
 * screen or a pending notification screen.
 */
package com.belbevo.asiaschool.activities;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.WardListAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.AdminLogin;
import com.belbevo.asiaschool.domains.HelpDeskModel;
import com.belbevo.asiaschool.domains.Student;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.TeacherLogin;
import com.belbevo.asiaschool.domains.tables.BannerInfo;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.domains.tables.FamilyList;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.elearning_module.activites.ELearningSubjectsActivity;
import com.belbevo.asiaschool.elearning_module.activites.QuizSubjectsActivity;
import com.belbevo.asiaschool.fragments.FeeTableViewFragment;
import com.belbevo.asiaschool.multipleuser.activities.UserManagementActivity;
import com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement;
import com.belbevo.asiaschool.notifications.MyFirebaseMessagingService;
import com.belbevo.asiaschool.oldapp.activities.OldMainActivity;
import com.belbevo.asiaschool.qrcodescanner.QrCodeActivity;
import com.belbevo.asiaschool.services.LoginService;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.belbevo.asiaschool.utils.SwitchUserManagement;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as both the drawer's item listener and the receiver of DatabaseOperations load results, so
 * every field filled from the database is set inside onDataLoaded rather than returned from a
 * call. toolbar and drawerLayout come from the superclass and may be null, which
 * styleToolbarEmpty, onNavigationItemSelected and onBackPressed all check before use.
 */
public class BaseNavigationActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        DatabaseOperations.LocalDatabase {

    /**
     * Shared across instances because it is static. It records the last requested action
     * ("REFRESH", "SWITCH_WARD", "SWITCH") so that onRequestPermissionsResult can replay it once
     * permission request 123 is granted. The initial "ACTION_NEEDED" matches none of those cases,
     * so a grant before any action does nothing.
     */
    public static String actionType = "ACTION_NEEDED";
    /**
     * Cleared and refilled in place by onDataLoaded for the BannerInfo tag, so references handed
     * to SwitchUserManagement stay valid. isUniqueBanner reads it, and every successful login
     * saves it back with "DELETE_ALL" after clearLocalDatabase.
     */
    public ArrayList<BannerInfo> bannerList;
    /**
     * Set by onDataLoaded to the loaded user's date followed by a fixed " 07:00:00" time suffix.
     */
    String cutoffDate;
    /**
     * Injected through the BindView annotation. Header lookups, menu item lookups and listener
     * registration all go through this view, so it must be bound before styleToolbarEmpty,
     * updateMenuItems or onDataLoaded run.
     */
    @BindView(R.id.nav_view)
    NavigationView navigationView;
    /**
     * Cached header views. updateNavHeader assigns them, and so does the empty-result branch of
     * onDataLoaded. updateProfileImage dereferences the two image views without a null check, so
     * one of those paths must run first.
     */
    private TextView userNameView;

    /**
     * Wards of a parent account. onDataLoaded replaces the reference with the loaded list. The
     * switch-ward menu action deduplicates it in place, and switchWard rewrites each entry's
     * selected flag before saving it again.
     */
    private List<FamilyList> familyList;
    /**
     * Found by updateMenuItems. It stays null until that runs, which is why
     * updatePaymentMenuVisibility checks it.
     */
    private MenuItem paymentMenuItem;
    /**
     * Kept as a field so the teacher and admin login callbacks can retitle it after a role switch.
     * Those callbacks check for null because the menu may not have been resolved yet.
     */
    private MenuItem switchMenuItem;
    /**
     * Read from the "UserType" preference only in initData. A role switch that writes the
     * preference leaves this field as it was until the next onCreate or onNewIntent. Several
     * methods call equalsIgnoreCase on it directly, so it must be non-null there.
     */
    private String userType;
    /**
     * The first User row loaded from the database. switchWard falls back to its ids when a family
     * entry has none, and a refresh failure uses its absence to decide whether to open the main
     * screen.
     */
    private User user;
    /**
     * Set from the "SelectedDomain" preference by loadSelectedDomain or from the database by
     * onDataLoaded. It is passed to AppUtil.resetToSplash on logout.
     */
    private Domain domain;
    private ImageView userImageView, profileImageView;
    /**
     * Accounts saved on the device. With more than one entry, an authentication failure offers a
     * switch to another account instead of a forced logout.
     */
    private List<UserManagement> userManagementList;
    /**
     * Filled from the help-desk response in showAboutDialog. Missing values become empty strings,
     * so later equalsIgnoreCase("") checks never meet null.
     */
    private String helpDeskFlag = "", helpDeskNote = "", helpDeskMobile = "";


    /**
     * Parses the Gson JSON stored under "SelectedDomain" into the domain field and passes it to
     * DatabaseOperations.saveObject with the "DELETE_ALL" tag. Each login path calls this after
     * clearLocalDatabase, so the domain is written back once local data has been cleared.
     */
    private void loadSelectedDomain() {
        String selectedDomain = PreferenceService.getInstance().getString("SelectedDomain");
        // With no stored preference, or JSON that parses to null, the field keeps whatever value
        // it already had and nothing is saved.
        if (selectedDomain != null) {
            domain = new Gson().fromJson(selectedDomain, Domain.class);
            if (domain != null) {
                DatabaseOperations.saveObject(domain, "DELETE_ALL");
            }
        }
    }

    private void updateProfileImage() {
        // The value is a bare key or a full URL for most users. For teachers it is a JSON object
        // that carries the URL.
        String profileImage = PreferenceService.getInstance().getString("profile_image");
        // The placeholder depends on the school code: 158 gets desktop_icon and every other code
        // gets blank_user.
        int defaultImage = ServerData.getAppId() == 158 ? R.drawable.desktop_icon : R.drawable.blank_user;

        if (profileImage != null && profileImage.length() > 0) {
            userImageView.setVisibility(View.VISIBLE);
            profileImageView.setVisibility(View.VISIBLE);

            String imageUrl = profileImage;

            // A teacher's value is parsed as JSON and its "servingUrl" field is taken. optString
            // yields "" when the field is absent. If parsing fails, the raw preference string is
            // used unchanged.
            if (userType.equalsIgnoreCase("teacher")) {
                try {
                    JSONObject jsonObject = new JSONObject(profileImage);
                    imageUrl = jsonObject.optString("servingUrl");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Bare keys are turned into a server file URL. For example, a stored "abc123" becomes
            // AppUtil.getFullUrl("/file?key=abc123"). A value that already starts with "http" or
            // already contains "/file?key=" is loaded as is.
            if (!imageUrl.contains("/file?key=") && !imageUrl.startsWith("http")) {
                imageUrl = AppUtil.buildUrl("/file?key=" + imageUrl);
            }

            Glide.with(this).setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(),
                    defaultImage, null))).load(imageUrl).into(userImageView);
        } else {
            // With no stored image, the placeholder drawable itself is loaded into userImageView.
            // The second profile view is hidden here and made visible again only when an image
            // exists.
            Glide.with(this).setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(),
                    defaultImage, null)))
                    .load(ResourcesCompat.getDrawable(getResources(), defaultImage, null)).into(userImageView);
            profileImageView.setVisibility(View.GONE);
        }
    }

    /**
     * One account or none leads to a logout dialog with no cancel button, so the user cannot stay
     * signed in with rejected credentials. Two or more accounts lead to the switch dialog.
     */
    private void showAuthenticationFailed() {
        if (userManagementList != null && userManagementList.size() > 1) {
            showSwitchUserDialog(getString(R.string.authentication_failed));
        } else {
            showLogoutDialog(getString(R.string.authentication_failed), false);
        }
    }

    private static void dismissDialog(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
    }

    private void openWebsiteAndDismiss(TextView tvWebSite, AlertDialog alertDialog, View view) {
        try {
            Uri webPage = Uri.parse("http://" + tvWebSite.getText().toString().trim());
            Intent myIntent = new Intent(Intent.ACTION_VIEW, webPage);
            startActivity(myIntent);
        } catch (ActivityNotFoundException e) {
            showCustomToast(getString(R.string.app_not_installed));
        }
        alertDialog.dismiss();
    }

    /**
     * On confirm, AppUtil.logoutUser runs first. Its onCommonAction callback then clears shown
     * notifications and returns to the splash screen with the current domain. With
     * showCancelButton false, the dialog offers no way to stay logged in.
     */
    private void showLogoutDialog(String message, boolean showCancelButton) {
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
                AppUtil.logoutUser(BaseNavigationActivity.this, new Listeners.CommonListener() {
                    @Override
                    public void onCommonEvent(Object object) {

                    }

                    @Override
                    public void onCommonAction(Object actionType, Object message) {
                        // The notification manager may not exist yet, so it is checked before
                        // every shown notification is cancelled.
                        NotificationManager notificationManager = MyFirebaseMessagingService.getNotificationManager();
                        if (notificationManager != null) {
                            notificationManager.cancelAll();
                        }

                        AppUtil.resetToSplash(BaseNavigationActivity.this, domain);
                    }
                }, true);
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, message, showCancelButton);
    }

    // Student login starts here
    private void loginStudent(HashMap<String, Object> map, String notificationType) {
        // Offline, no request is sent and the user is sent home with the banner shown, working
        // from whatever is already stored locally. Online, the loading text reads "Refreshing.."
        // only for a REFRESH and is empty otherwise.
        if (isNetworkConnected()) {
            String appMessage = "";
            if (notificationType.equalsIgnoreCase("REFRESH")) {
                appMessage = "Refreshing..";
            }
            showLoadingMessage(this, appMessage);
            // Retrofit runs the request in the background and delivers onResponse or onFailure on
            // the main thread, so the UI calls in these callbacks need no extra thread hop.
            LoginService.createLoggingClient().loginStudent(map).enqueue(new Callback<StudentLogin>() {
                // Runs 1000 ms after a successful response. It re-saves banners and family list
                // from memory, because clearLocalDatabase has just wiped them, and then stores the
                // login data. On a REFRESH it also writes 37 to "PrevVersionCode".
                private void saveLoginResult(StudentLogin studentLoginResponse, String notificationType) {
                    DatabaseOperations.saveList(bannerList, "DELETE_ALL", DatabaseUtils.BANNER_INFO);
                    DatabaseOperations.saveList(familyList, "DELETE_ALL", DatabaseUtils.FAMILY_LIST);
                    DatabaseOperations.saveLoginData(studentLoginResponse);
                    if (notificationType.equalsIgnoreCase("REFRESH")) {
                        PreferenceService.getInstance().putInt("PrevVersionCode", 37);
                    }
                }

                // Runs 500 ms after saveLoginResult, so the current user is stored and the login
                // data written before the home screen starts reading them. It shows the refreshed
                // toast for every notification type.
                private void finishLogin(StudentLogin studentLoginResponse, boolean showBanner,
                                         String notificationType) {
                    AppUtil.saveCurrentUser(studentLoginResponse.getStudent());
                    navigateHome(showBanner, notificationType);
                    showCustomToast(getString(R.string.refreshed));
                }

                @Override
                public void onFailure(Call<StudentLogin> call, Throwable t) {
                    hideLoading();
                    handleError(t, BaseNavigationActivity.this);
                    showCustomToast(getString(R.string.an_error_occurred));
                    // A failed request still opens the home screen, with the banner shown, so the
                    // user can continue on cached data.
                    navigateHome(true, notificationType);
                }

                @Override
                public void onResponse(Call<StudentLogin> call, Response<StudentLogin> response) {
                    StudentLogin studentLoginResponse = response.body();
                    // A null body or null result only shows the resultNull toast. A result that is
                    // neither "success" nor the no_success string falls through and does nothing.
                    if (studentLoginResponse != null && studentLoginResponse.getStatus() != null) {
                        String result = studentLoginResponse.getStatus();
                        if (result.equalsIgnoreCase("success")) {
                            PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE",
                                    (String) null);
                            Student user = studentLoginResponse.getStudent();
                            if (user != null) {
                                // The numeric student id is stored only when the response carries a
                                // student.
                                PreferenceService.getInstance().putInt("StudentId", user.getStudentId());
                            }
                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                            // Clearing happens immediately, while the re-saves are delayed.
                            // Anything that reads local data in the next second sees empty tables.
                            DatabaseOperations.clearLocalDatabase(BaseNavigationActivity.this);

                            // This local holds the response's banner id and shadows the domain
                            // field only inside this block. It is compared against banner ids in
                            // isUniqueBanner.
                            String domain = studentLoginResponse.getBannerId();
                            boolean showBanner = isUniqueBanner(domain);

                            loadSelectedDomain();

                            // Two delayed posts on the main looper set the order: save at 1000 ms,
                            // then finish at 1500 ms. Nothing else enforces it, so both delays
                            // must be changed together.
                            new Handler().postDelayed(() -> saveLoginResult(studentLoginResponse,
                                    notificationType), 1000);
                            new Handler().postDelayed(() -> finishLogin(studentLoginResponse, showBanner,
                                    notificationType), 1500);
                        } else if (result.equalsIgnoreCase(getString(R.string.no_success))) {
                            showAuthenticationFailed();
                        }
                    } else {
                        showCustomToast(getString(R.string.resultNull));
                    }
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
            navigateHome(true, notificationType);
        }
    }

    /**
     * Teachers and admins go to OldMainActivity, and everyone else goes to MainActivity. Both get
     * the notification type under "type" and the banner decision under "SHOW_BANNER". A null
     * userType starts nothing.
     */
    private void openMainScreen(boolean showBanner, String notificationType) {
        if (userType != null) {
            if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin")) {
                startActivity(new Intent(this, OldMainActivity.class).putExtra("type",
                        notificationType).putExtra("SHOW_BANNER", showBanner));
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("type", notificationType);
                intent.putExtra("SHOW_BANNER", showBanner);
                startActivity(intent);
            }
        }
    }

    /**
     * Dismisses the dialog only when the browser intent starts. After an ActivityNotFoundException
     * a toast is shown and the dialog stays open.
     */
    private void openWebsite(TextView tvWebSite, AlertDialog alertDialog, View view) {
        try {
            Uri webPage = Uri.parse("http://" + tvWebSite.getText().toString().trim());
            Intent myIntent = new Intent(Intent.ACTION_VIEW, webPage);
            startActivity(myIntent);
            alertDialog.dismiss();
        } catch (ActivityNotFoundException e) {
            showCustomToast(getString(R.string.app_not_installed));
        }
    }

    private void loginWithRole(String role, String notificationType) {
        // The domain request is asynchronous, and its result only reaches the field later through
        // onDataLoaded. This request therefore proceeds without waiting for it.
        if (domain == null) {
            DatabaseOperations.loadData(this, R.string.getDomains, "");
        }

        // Credentials are always the stored "username" and "userPass" preferences. Only the role
        // and the extra device fields vary.
        String currentRole = PreferenceService.getInstance().getString("UserType");
        String studentId = PreferenceService.getInstance().getString("username");
        String userPass = PreferenceService.getInstance().getString("userPass");
        HashMap<String, Object> map = new HashMap<>();
        // A null or empty role falls back to the stored user type. For example, refreshData("",
        // "REFRESH") by a parent logs in as "parent". TextUtils.isEmpty already covers null.
        if (role == null || TextUtils.isEmpty(role)) {
            role = currentRole;
        }
        String FirebaseToken = PreferenceService.getInstance().getString("FirebaseToken");
        // Alumni send a smaller map: credentials, deviceid and "os". Every other role sends
        // "androidOSVersion", regid, device details, app version code and "is_new_version".
        if (role.equalsIgnoreCase("alumni")) {
            map.put("username", studentId);
            map.put("password", userPass);
            // A fresh random UUID is generated on every login call, so the device id is not stable
            // between requests.
            map.put("deviceid", UUID.randomUUID().toString());
            map.put("os", AppUtil.getOsVersion());
        } else {
            map.put("username", studentId);
            map.put("password", userPass);
            map.put("deviceid", UUID.randomUUID().toString());
            map.put("androidOSVersion", AppUtil.getOsVersion());
            // A missing push token is sent as an empty string rather than omitted.
            map.put("regid", FirebaseToken == null ? "" : FirebaseToken);
            map.put("manufacturerName", AppUtil.getDeviceManufacturer());
            map.put("appversioncode", AppUtil.getAppVersionCode(getBaseContext()));
            map.put("deviceModelName", AppUtil.getDeviceModel().trim());
            map.put("is_new_version", "1");
        }

        // The switch compares exactly, unlike the equalsIgnoreCase checks above. A role must be
        // lowercase to match, and any other value, for example "Teacher", sends no request at all.
        switch (role) {
            case "student":
            case "parent":
                loginStudent(map, notificationType);
                break;
            case "teacher":
            case "transport_incharge":
                // transport_incharge uses the teacher endpoint but without the "is_new_version"
                // field.
                if (Objects.equals(role, "transport_incharge")) {
                    map.remove("is_new_version");
                }
                loginTeacher(map, notificationType);
                break;
            case "admin":
                // Admin login adds a "type" field set to the management string resource.
                map.put("type", getString(R.string.management));
                loginAdmin(map, notificationType);
                break;
            case "alumni":
                loginAlumni(map, notificationType);
                break;
            default:
                break;
        }
    }

    private void loginAlumni(HashMap<String, Object> map, String notificationType) {
        // Mirrors loginStudent. Success takes a different path, though: it stores alumni fields in
        // preferences and opens MainActivity directly instead of going through navigateHome.
        if (isNetworkConnected()) {
            String appMessage = "";
            if (notificationType.equalsIgnoreCase("REFRESH")) {
                appMessage = "Refreshing..";
            }
            showLoadingMessage(this, appMessage);
            LoginService.createLoggingClient().loginAlumni(map).enqueue(new Callback<User>() {
                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    hideLoading();
                    handleError(t, BaseNavigationActivity.this);
                    showCustomToast(getString(R.string.an_error_occurred));
                    navigateHome(true, notificationType);
                }

                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    User studentLoginResponse = response.body();
                    if (studentLoginResponse != null && studentLoginResponse.getStatus() != null) {
                        String result = studentLoginResponse.getStatus();
                        if (result.equalsIgnoreCase("success")) {
                            PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE",
                                    (String) null);
                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);

                            DatabaseOperations.clearLocalDatabase(BaseNavigationActivity.this);
                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                            // The alumni profile id, name and profile image are kept in
                            // preferences. updateProfileImage and the empty-result branch of
                            // onDataLoaded later read "profile_image" and "Name" from there.
                            PreferenceService.getInstance().putString("ALUMNI_PROFILEID",
                                    studentLoginResponse.getAlumniProfileId());
                            PreferenceService.getInstance().putString("Name",
                                    studentLoginResponse.getName());
                            PreferenceService.getInstance().putString("profile_image",
                                    studentLoginResponse.getProfileImage());

                            loadSelectedDomain();

                            // The whole User response is saved as one object with an empty mode
                            // tag. Unlike the other roles, no banner or family list is re-saved.
                            DatabaseOperations.saveObject(studentLoginResponse, "");

                            // Waits 1500 ms before hiding the loader and opening MainActivity with
                            // the notification type. No "SHOW_BANNER" extra is passed, and pending
                            // notification actions are not checked.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    showCustomToast(getString(R.string.refreshed));
                                    openMainActivity(notificationType);
                                }
                            }, 1500);
                        } else if (result.equalsIgnoreCase(getString(R.string.no_success))) {
                            showAuthenticationFailed();
                        }
                    } else {
                        showCustomToast(getString(R.string.resultNull));
                    }
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
            navigateHome(true, notificationType);
        }
    }

    private void navigateHome(boolean showBanner, String notificationType) {
        // A pending notification action takes priority over the home screen. Teachers and admins
        // read it from OldMainActivity.actionType2 and other users from
        // MainActivity.lastActionType. An empty string means none is pending. userType must be
        // non-null here.
        if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin")) {
            if (OldMainActivity.actionType2.length() == 0) {
                openMainScreen(showBanner, notificationType);
            } else {
                hideLoading();
                // The loader is hidden here because openActionScreen does not hide it.
                // openMainScreen leaves that to the screen it starts.
                openActionScreen(OldMainActivity.actionType2);
            }
        } else {
            if (MainActivity.lastActionType.length() == 0) {
                openMainScreen(showBanner, notificationType);
            } else {
                hideLoading();
                openActionScreen(MainActivity.lastActionType);
            }
        }
    }

    private void loginTeacher(HashMap<String, Object> map, String notificationType) {
        if (isNetworkConnected()) {
            String appMessage = "";
            // "Switching.." appears for a role switch, "Refreshing.." for a refresh, and an empty
            // message otherwise.
            if (notificationType.equalsIgnoreCase("REFRESH")) {
                appMessage = "Refreshing..";
            } else if (notificationType.equalsIgnoreCase("SWITCH")) {
                appMessage = "Switching..";
            }
            showLoadingMessage(this, appMessage);
            LoginService.createLoggingClient().loginTeacher(map).enqueue(new Callback<TeacherLogin>() {
                @Override
                public void onFailure(Call<TeacherLogin> call, Throwable t) {
                    hideLoading();
                    handleError(t, BaseNavigationActivity.this);
                    showCustomToast(getString(R.string.an_error_occurred));
                    navigateHome(true, notificationType);
                }

                @Override
                public void onResponse(Call<TeacherLogin> call, Response<TeacherLogin> response) {
                    Log.e("GetTime", ": End ");
                    TeacherLogin teacherLoginResponse = response.body();
                    if (teacherLoginResponse != null && teacherLoginResponse.getStatus() != null) {
                        String result = teacherLoginResponse.getStatus();
                        if (result.equalsIgnoreCase("success")) {
                            PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE",
                                    (String) null);
                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                            DatabaseOperations.clearLocalDatabase(BaseNavigationActivity.this);

                            String domain = teacherLoginResponse.getBannerId();
                            boolean showBanner = isUniqueBanner(domain);
                            loadSelectedDomain();

                            // Login records are saved right away, after clearLocalDatabase, rather
                            // than in the delayed task.
                            DatabaseOperations.saveList(teacherLoginResponse.getLoginRecords(), "",
                                    DatabaseUtils.LOGIN_RECORDS);

                            // Both server flags are strings. They are stored as true only when
                            // they equal "true" ignoring case, so null or any other text stores
                            // false.
                            String isIncharge = teacherLoginResponse.getIsInchargeMarkAttendance();
                            PreferenceService.getInstance().putBoolean("is_incharge_mark_attendance", isIncharge != null
                                    && isIncharge.equalsIgnoreCase("true"));
                            PreferenceService.getInstance().putInt("EmployeeId",
                                    teacherLoginResponse.getEmployee().getEmployeeId());

                            String uncheckAbsentees = teacherLoginResponse.getUnCheckAbsenteeCheckbox();
                            PreferenceService.getInstance().putBoolean("un_check_absentee_checkbox",
                                    uncheckAbsentees != null &&
                                            uncheckAbsentees.equalsIgnoreCase("true"));
                            // During a switch to teacher with the stored pair at "admin", both
                            // "Admin_Or_Teacher" and "UserType" become "teacher". The menu then
                            // offers switching back to admin. If the pair was already "teacher",
                            // nothing changes.
                            if (notificationType.equalsIgnoreCase("SWITCH")) {
                                String Admin_Or_Teacher = PreferenceService.getInstance().getString(
                                        "Admin_Or_Teacher");
                                if (Admin_Or_Teacher != null &&
                                        Admin_Or_Teacher.equalsIgnoreCase("admin")) {
                                    if (switchMenuItem != null) {
                                        switchMenuItem.setTitle(getString(R.string.switch_to_admin));
                                    }
                                    PreferenceService.getInstance().putString("Admin_Or_Teacher", "teacher");
                                    PreferenceService.getInstance().putString("UserType", "teacher");
                                }
                            }
                            // At 1000 ms this task re-saves banners and login data and stores the
                            // employee as current user. Badge counts are updated unless
                            // "FROM_LOGIN_BADGECOUNT" is set. The flag is then cleared, so one set
                            // flag skips exactly one update.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.saveList(bannerList, "DELETE_ALL",
                                            DatabaseUtils.BANNER_INFO);
                                    DatabaseOperations.saveLoginData(teacherLoginResponse);
                                    AppUtil.saveCurrentUser(
                                            teacherLoginResponse.getEmployee());
                                    boolean isBadgeCountBlocked = PreferenceService.
                                            getInstance().getBoolean("FROM_LOGIN_BADGECOUNT");
                                    if (!isBadgeCountBlocked) {
                                        updateBadgeCounts(BaseNavigationActivity.this,
                                                teacherLoginResponse, null);
                                    }
                                    PreferenceService.getInstance().putBoolean("FROM_LOGIN_BADGECOUNT", false);
                                    if (notificationType.equalsIgnoreCase("REFRESH")) {
                                        PreferenceService.getInstance().putInt("PrevVersionCode", 37);
                                    }

                                }
                            }, 1000);
                            // At 1500 ms, after the data task, this hides the loader. Outside a
                            // switch it shows the refreshed toast and may prompt for a password
                            // change. navigateHome runs in every case.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    if (!notificationType.equalsIgnoreCase("SWITCH")) {
                                        showCustomToast(getString(R.string.refreshed));
                                        boolean isPasswordChange = PreferenceService.getInstance().getBoolean("IS_PASSWORD_CHANGE");
                                        // The confirm dialog does not block, so navigateHome below
                                        // runs right after it appears. Choosing the positive
                                        // button later opens ChangePasswordActivity and finishes
                                        // this activity.
                                        if (isPasswordChange && PreferenceService.getInstance().getBoolean("IS_PASSWORD_CHANGE")) {
                                            AppUtil.showConfirmDialog(BaseNavigationActivity.this,
                                                    new Listeners.DialogListener() {
                                                        @Override
                                                        public void onPositiveClick(DialogInterface dialog) {
                                                            dialog.dismiss();
                                                            startActivity(new Intent(BaseNavigationActivity.this, ChangePasswordActivity.class));
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onNegativeClick(DialogInterface dialog) {
                                                            dialog.dismiss();
                                                        }
                                                    }, "For Security reason you are requested to change your password", false);
                                        }
                                    }
                                    navigateHome(showBanner, notificationType);
                                }
                            }, 1500);
                        } else if (result.equalsIgnoreCase(getString(R.string.no_success))) {
                            showAuthenticationFailed();
                        }
                    } else {
                        showCustomToast(getString(R.string.resultNull));
                    }
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
            // Unlike the student path, the loader is hidden explicitly before falling back to
            // navigateHome.
            hideLoading();
            navigateHome(true, notificationType);
        }
    }

    private void loginAdmin(HashMap<String, Object> map, String notificationType) {
        // Mirrors loginTeacher for the admin endpoint. Here the 1000 ms data task also hides the
        // loader, and the SWITCH handling flips the stored role pair from teacher to admin.
        if (isNetworkConnected()) {
            String appMessage = "";
            if (notificationType.equalsIgnoreCase("REFRESH")) {
                appMessage = "Refreshing..";
            } else if (notificationType.equalsIgnoreCase("SWITCH")) {
                appMessage = "Switching..";
            }
            showLoadingMessage(this, appMessage);
            LoginService.createLoggingClient().loginAdmin(map).enqueue(new Callback<AdminLogin>() {
                @Override
                public void onFailure(Call<AdminLogin> call, Throwable t) {
                    handleError(t, BaseNavigationActivity.this);
                    showCustomToast(getString(R.string.an_error_occurred));
                    navigateHome(true, notificationType);
                }

                @Override
                public void onResponse(Call<AdminLogin> call, Response<AdminLogin> response) {
                    AdminLogin adminLoginResponse = response.body();
                    if (adminLoginResponse != null && adminLoginResponse.getStatus() != null) {
                        String result = adminLoginResponse.getStatus();
                        if (result.equalsIgnoreCase("success")) {
                            PreferenceService.getInstance().putString(
                                    "IS_SELF_ATTENDANCE_FROM_MOBILE", (String) null);
                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                            DatabaseOperations.clearLocalDatabase(BaseNavigationActivity.this);

                            String domain = adminLoginResponse.getBannerId();
                            boolean showBanner = isUniqueBanner(domain);
                            loadSelectedDomain();

                            DatabaseOperations.saveList(adminLoginResponse.getLoginRecords(), "",
                                    DatabaseUtils.LOGIN_RECORDS);
                            // During a switch to admin with the stored pair at "teacher", both
                            // "Admin_Or_Teacher" and "UserType" become "admin". The menu then
                            // offers switching back to teacher.
                            if (notificationType.equalsIgnoreCase("SWITCH")) {
                                String Admin_Or_Teacher = PreferenceService.getInstance().getString(
                                        "Admin_Or_Teacher");
                                if (Admin_Or_Teacher != null &&
                                        Admin_Or_Teacher.equalsIgnoreCase("teacher")) {
                                    if (switchMenuItem != null) {
                                        switchMenuItem.setTitle(getString(R.string.switch_to_teacher));
                                    }
                                    PreferenceService.getInstance().putString("Admin_Or_Teacher", "admin");
                                    PreferenceService.getInstance().putString("UserType", "admin");
                                }
                            }
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    DatabaseOperations.saveList(bannerList, "DELETE_ALL",
                                            DatabaseUtils.BANNER_INFO);
                                    DatabaseOperations.saveLoginData(adminLoginResponse);
                                    AppUtil.saveCurrentUser(
                                            adminLoginResponse.getEmployee());
                                    boolean isBadgeCountBlocked = PreferenceService.getInstance().
                                            getBoolean("FROM_LOGIN_BADGECOUNT");
                                    if (!isBadgeCountBlocked) {
                                        updateBadgeCounts(BaseNavigationActivity.this,
                                                adminLoginResponse, null);
                                    }

                                    PreferenceService.getInstance().putBoolean("FROM_LOGIN_BADGECOUNT", false);
                                    if (notificationType.equalsIgnoreCase("REFRESH")) {
                                        PreferenceService.getInstance().putInt("PrevVersionCode", 37);
                                    }
                                }
                            }, 1000);
                            // Same finishing step as the teacher flow: toast and optional password
                            // prompt outside a switch, then navigateHome with the banner decision
                            // made when the response arrived.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    if (!notificationType.equalsIgnoreCase("SWITCH")) {
                                        showCustomToast(getString(R.string.refreshed));
                                        boolean isPasswordChange = PreferenceService.getInstance().getBoolean("IS_PASSWORD_CHANGE");
                                        if (isPasswordChange && PreferenceService.getInstance().getBoolean("IS_PASSWORD_CHANGE")) {
                                            AppUtil.showConfirmDialog(BaseNavigationActivity.this,
                                                    new Listeners.DialogListener() {
                                                        @Override
                                                        public void onPositiveClick(DialogInterface dialog) {
                                                            dialog.dismiss();
                                                            startActivity(new Intent(BaseNavigationActivity.this, ChangePasswordActivity.class));
                                                            finish();
                                                        }

                                                        @Override
                                                        public void onNegativeClick(DialogInterface dialog) {
                                                            dialog.dismiss();
                                                        }
                                                    }, "For Security reason you are requested to change your password", false);
                                        }
                                    }
                                    navigateHome(showBanner, notificationType);
                                }
                            }, 1500);
                        } else if (result.equalsIgnoreCase(getString(R.string.no_success))) {
                            showAuthenticationFailed();
                        }
                    } else {
                        showCustomToast(getString(R.string.resultNull));
                    }
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
            hideLoading();
            navigateHome(true, notificationType);
        }
    }

    /**
     * Completes a QR-based web sign-in. It sends the stored username, the selected server's domain
     * name, the scanned key as "secretkey" and the stored password to the secondary API's
     * webLogin.
     */
    private void loginOnWeb(String secretKey) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "Logging in on web...");
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", PreferenceService.getInstance().getString("username"));
            map.put("schooldomain", ServerData.getInstance().getBaseUrl());
            map.put("secretkey", secretKey);
            map.put("encryptpassword", PreferenceService.getInstance().getString("userPass"));

            Call<String> call = OtherService.otherApiAlt().saveWebLoginData(map);
            // A null call object means no request was made, and this method then shows nothing at
            // all.
            if (call != null) {
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideLoading();
                        // The timeout text is chosen only when the throwable's message equals
                        // "timeout" ignoring case. Any other failure, including a null message,
                        // shows the generic error.
                        showCustomToast(getString(
                                t.getMessage() != null && t.getMessage() != null &&
                                        t.getMessage().equalsIgnoreCase("timeout") ?
                                        R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // The body is a JSON string. Only a "msg" equal to "success" counts as
                        // signed in, and a body without "msg" shows nothing.
                        String message = response.body();
                        if (message != null) {
                            try {
                                JSONObject jsonObject = new JSONObject(message);
                                if (jsonObject.has("msg")) {
                                    if (jsonObject.getString("msg").equalsIgnoreCase("success")) {
                                        hideLoading();
                                        showCustomToast("Successfully login on web");
                                    } else {
                                        hideLoading();
                                        showCustomToast("Please try again");
                                    }
                                }
                            } catch (JSONException error) {
                                error.printStackTrace();
                                hideLoading();
                                showCustomToast("Please Try again");
                            }
                        } else {
                            hideLoading();
                            showCustomToast("Please Try again");
                        }
                    }
                });
            }
        } else {
            showCustomToast(getString(R.string.noInternet));
        }
    }

    /**
     * Returns false only when some banner has this banner id and its domain matches the selected
     * server's domain, meaning the banner is already known. Example: id "B1" with a stored {id
     * "B1", domain = current server} gives false, while the same id under another domain gives
     * true. An empty list or an empty id also gives true.
     */
    private boolean isUniqueBanner(String domain) {
        if (bannerList != null && bannerList.size() > 0 && domain != null && domain.length() > 0) {
            String serverDomain = ServerData.getInstance().getBaseUrl();
            for (int i = 0; bannerList.size() > i; i++) {
                String bannerDomain = bannerList.get(i).getDomain();
                if (domain.equalsIgnoreCase(bannerList.get(i).getBannerId())) {
                    if (bannerDomain != null && serverDomain.equalsIgnoreCase(
                            bannerList.get(i).getDomain())) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Used by the alumni login. It carries only the notification type, with no banner flag.
     */
    private void openMainActivity(String notificationType) {
        Intent intent = new Intent(BaseNavigationActivity.this, MainActivity.class);
        intent.putExtra("type", notificationType);
        startActivity(intent);
    }

    /**
     * Offered when authentication fails and other accounts are saved. The positive button logs the
     * current user out first.
     */
    private void showSwitchUserDialog(String message) {
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
                AppUtil.logoutUser(BaseNavigationActivity.this, new Listeners.CommonListener() {
                    @Override
                    public void onCommonEvent(Object object) {

                    }

                    @Override
                    public void onCommonAction(Object actionType, Object message) {
                        // The rejected account is removed by its stored username. The list is
                        // cleared and refilled in place, so other holders of userManagementList
                        // see the change.
                        String userName = PreferenceService.getInstance().getString("username");
                        List<UserManagement> list = AppUtil.removeUserFromList(BaseNavigationActivity.this,
                                userManagementList, userName);
                        userManagementList.clear();
                        userManagementList.addAll(list);
                        // The first remaining account is handed to SwitchUserManagement, together
                        // with the full list and the banners, and listeners that do nothing. If no
                        // account remains, nothing more happens after logout.
                        if (userManagementList.size() > 0) {
                            new SwitchUserManagement(BaseNavigationActivity.this,
                                    userManagementList.get(0), userManagementList,
                                    false, bannerList, new Listeners.CommonListener() {
                                @Override
                                public void onCommonEvent(Object object) {
                                }

                                @Override
                                public void onCommonAction(Object actionType, Object message) {

                                }
                            });
                        }
                    }
                }, true);
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, message, false);
    }

    /**
     * Resets the in-memory lists and rereads the user type, then starts three database loads.
     * Their results come back through onDataLoaded, not from these calls.
     */
    private void initData() {
        familyList = new ArrayList<>();
        userManagementList = new ArrayList<>();
        userType = PreferenceService.getInstance().getString("UserType");
        familyList = new ArrayList<>();
        bannerList = new ArrayList<>();

        // The user row is requested immediately, while the family list and domains follow 300 ms
        // later on the main looper.
        DatabaseOperations.loadData(this, R.string.getUser, "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                loadFamilyList();
            }
        }, 300);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DatabaseOperations.loadData(BaseNavigationActivity.this,
                        R.string.getDomains, "");
            }
        }, 300);
    }

    /**
     * Resolves the drawer's items and sets their visibility from userType and preferences. It runs
     * from styleToolbarEmpty and again whenever the family list loads, so the ward item reflects
     * the latest count.
     */
    private void updateMenuItems() {
        paymentMenuItem = navigationView.getMenu().findItem(R.id.nav_payment);
        switchMenuItem = navigationView.getMenu().findItem(R.id.nav_switch);
        MenuItem switchWard = navigationView.getMenu().findItem(R.id.nav_switch_ward);
        MenuItem addUser = navigationView.getMenu().findItem(R.id.nav_add_user);
        MenuItem changePassword = navigationView.getMenu().findItem(R.id.nav_change_password);
        // The scan item is hidden every time this runs, so nav_scan is never shown through this
        // class.
        navigationView.getMenu().findItem(R.id.nav_scan).setVisible(false);
        if (userType.equalsIgnoreCase("alumni")) {
            addUser.setVisible(false);
            changePassword.setVisible(false);
        }
        // The ward switcher is shown only to parents with more than one family entry. Two wards
        // show it, and one ward hides it.
        if (switchWard != null) {
            switchWard.setVisible(familyList != null && familyList.size() > 1
                    && userType.equalsIgnoreCase("parent"));
        }
        updatePaymentMenuVisibility(); // nav_payment

        if (switchMenuItem != null) {
            String Admin_Or_Teacher = PreferenceService.getInstance().getString("Admin_Or_Teacher");
            // Once a role pair is stored, the switch item always appears and offers the other
            // role. Without a pair, only an admin sees it, titled as a switch to teacher.
            if (Admin_Or_Teacher != null) {
                switchMenuItem.setVisible(true);
                if (Admin_Or_Teacher.equalsIgnoreCase("admin")) {
                    switchMenuItem.setTitle(getString(R.string.switch_to_teacher));
                } else if (Admin_Or_Teacher.equalsIgnoreCase("teacher")) {
                    switchMenuItem.setTitle(getString(R.string.switch_to_admin));
                }
            } else {
                if (userType != null && userType.equalsIgnoreCase("admin")) {
                    switchMenuItem.setVisible(true);
                    switchMenuItem.setTitle(getString(R.string.switch_to_teacher));
                } else {
                    switchMenuItem.setVisible(false);
                }
            }
        }
    }

    /**
     * Logs in as the role opposite to the stored "Admin_Or_Teacher" value. An admin who has never
     * switched first records "admin" and then logs in as teacher, and the teacher callback flips
     * the pair. Any other user without a stored pair does nothing.
     */
    private void switchRole() {
        String Admin_Or_Teacher = PreferenceService.getInstance().getString("Admin_Or_Teacher");
        if (Admin_Or_Teacher != null) {
            if (Admin_Or_Teacher.equalsIgnoreCase("admin")) {
                loginWithRole("teacher", "SWITCH");
            } else if (Admin_Or_Teacher.equalsIgnoreCase("teacher")) {
                loginWithRole("admin", "SWITCH");
            }
        } else {
            if (userType.equalsIgnoreCase("admin")) {
                PreferenceService.getInstance().putString("Admin_Or_Teacher", "admin");
                loginWithRole("teacher", "SWITCH");
            }
        }
    }

    /**
     * Shows the wards in a dialog that cannot be cancelled by tapping outside. Only the Cancel
     * text or picking a ward closes it.
     */
    private void showWardListDialog() {
        final Dialog wardListDialog = new Dialog(BaseNavigationActivity.this);
        wardListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        wardListDialog.setCancelable(false);
        // With wards, the dialog fills the screen. With none, it is 300 pixels tall and shows only
        // the no-data text.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 300);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assert inflater != null;
        wardListDialog.setContentView(inflater.inflate(R.layout.dialog_ward_list, null),
                familyList.size() > 0 ? layoutParams : layoutParams1);


        TextView tvBack = wardListDialog.findViewById(R.id.tvBack);
        TextView tvTitle = wardListDialog.findViewById(R.id.tvTitle);
        TextView tvCancel = wardListDialog.findViewById(R.id.tvCancel);
        TextView tv_noData = wardListDialog.findViewById(R.id.tv_noData);
        RecyclerView recyclerView = wardListDialog.findViewById(R.id.recyclerView);

        tv_noData.setVisibility(familyList.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(familyList.size() > 0 ? View.VISIBLE : View.GONE);

        tv_noData.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        tvBack.setVisibility(View.GONE);
        tvCancel.setVisibility(View.VISIBLE);
        tvTitle.setText(R.string.choose_ward);

        Typeface typeface = AppUtil.getPoppinsBoldTypeface(this);
        AppUtil.loadPoppinsRegularTypeface(this);
        tvBack.setTypeface(AppUtil.loadPoppinsMediumTypeface((Context) this));
        tvCancel.setTypeface(AppUtil.loadPoppinsMediumTypeface((Context) this));
        tv_noData.setTypeface(typeface);
        tvTitle.setTypeface(typeface);

        WardListAdapter wardListAdapter = new WardListAdapter(
                BaseNavigationActivity.this, familyList);
        // The adapter is built on familyList itself, so the clicked position indexes the same
        // list. The chosen entry goes to switchWard with "SWITCH_WARD" before the dialog closes.
        wardListAdapter.setItemClickListener(new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object position, Object id) {
                int pos = (Integer) position;
                FamilyList family = familyList.get(pos);
                switchWard(family, "SWITCH_WARD");
                wardListDialog.dismiss();
            }

            @Override
            public void onItemLongClick(Object position, Object id) {

            }
        });
        recyclerView.setAdapter(wardListAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                wardListDialog.dismiss();
            }
        });
        wardListDialog.show();
    }

    /**
     * Builds the About dialog and wires its links. The dialog is shown only after the help-desk
     * request succeeds with a body, so offline, on failure or with a null body it never appears.
     */
    private void showAboutDialog() {
        final View dialogLayout = LayoutInflater.from(this).inflate(R.layout.dialog_about, null);
        final AlertDialog aboutDialog = new AlertDialog.Builder(this,
                AlertDialog.THEME_HOLO_LIGHT).create();
        aboutDialog.setView(dialogLayout);


        RelativeLayout rv_logo = dialogLayout.findViewById(R.id.rv_logo);
        RelativeLayout rl_developerSite = dialogLayout.findViewById(R.id.rl_developerSite);
        RelativeLayout rv_helpDeskInfo = dialogLayout.findViewById(R.id.rv_helpDeskInfo);
        RelativeLayout rv_info = dialogLayout.findViewById(R.id.rv_info);
        TextView tvCancel = dialogLayout.findViewById(R.id.tvCancel);
        TextView tvAbout = dialogLayout.findViewById(R.id.tvAbout);
        TextView tvVersion = dialogLayout.findViewById(R.id.tvVersion);
        TextView tvMySchool = dialogLayout.findViewById(R.id.tvMySchool);
        TextView tvSite = dialogLayout.findViewById(R.id.tvSite);
        TextView tv_web_site = dialogLayout.findViewById(R.id.tvWebSite);
        ImageView ivIcon = dialogLayout.findViewById(R.id.iv_icon);
        TextView tvParentHelpdesk = dialogLayout.findViewById(R.id.tvParentHelpdesk);
        TextView tv_mobileTxtHelp = dialogLayout.findViewById(R.id.tv_mobileTxtHelp);
        TextView tv_mobileNoHelp = dialogLayout.findViewById(R.id.tv_mobileNoHelp);
        TextView tv_landlineTxtHelp = dialogLayout.findViewById(R.id.tv_landlineTxtHelp);
        TextView tv_landlineHelp = dialogLayout.findViewById(R.id.tv_landlineHelp);
        TextView tv_emailTxtHelp = dialogLayout.findViewById(R.id.tv_emailTxtHelp);
        TextView tv_emailHelp = dialogLayout.findViewById(R.id.tv_emailHelp);
        TextView tvNote = dialogLayout.findViewById(R.id.tvNote);
        TextView tv_mobileNoDetails = dialogLayout.findViewById(R.id.tv_mobileNoDetails);

        tvCancel.setTypeface(AppUtil.loadPoppinsMediumTypeface((Context) this));
        tvAbout.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        tvVersion.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvMySchool.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tvSite.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        tvParentHelpdesk.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        tv_web_site.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tv_mobileTxtHelp.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tv_mobileNoHelp.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tv_landlineTxtHelp.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tv_landlineHelp.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tv_emailTxtHelp.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        tv_emailHelp.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));

        // If the package lookup fails, the version text reads "Version : " with nothing after it.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        String versionDetails = "Version : " + version;

        ivIcon.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.desktop_icon, null));
        tvVersion.setText(versionDetails);
        tv_web_site.setText("www.school-portal.example");

        tvCancel.setOnClickListener(view -> dismissDialog(aboutDialog, view));

        tvMySchool.setOnClickListener(view -> openWebsite(tvMySchool, aboutDialog, view));

        tv_web_site.setOnClickListener(view -> openWebsiteAndDismiss(tv_web_site, aboutDialog, view));

        tv_landlineHelp.setTextColor(getResources().getColor(R.color.blue_500));
        tv_landlineHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // ACTION_DIAL opens the dialer with the number filled in and does not place
                    // the call. Any failure is only logged.
                    Intent callIntent = new Intent(Intent.ACTION_DIAL);
                    callIntent.setData(Uri.parse("tel:" + tv_landlineHelp.getText()));
                    startActivity(callIntent);
                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });

        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "About....");
            Call<HelpDeskModel> call = OtherService.createLoggingClient().getHelpLineDetails();
            if (call != null) {
                call.enqueue(new Callback<HelpDeskModel>() {
                    @Override
                    public void onFailure(Call<HelpDeskModel> call, Throwable t) {
                        hideLoading();
                        showCustomToast(
                                getString(
                                        t.getMessage() != null && t.getMessage() != null &&
                                                t.getMessage().equalsIgnoreCase("timeout") ?
                                                R.string.time_out : R.string.an_error_occurred));
                    }

                    @Override
                    public void onResponse(Call<HelpDeskModel> call, Response<HelpDeskModel> response) {
                        hideLoading();
                        HelpDeskModel help = response.body();
                        if (help != null) {
                            // Empty or null fields become empty strings. A note's ", " separators
                            // become blank lines, so "A, B" shows as "A", an empty line, then "B".
                            helpDeskFlag = !TextUtils.isEmpty(help.getHelpDeskStatus()) ? help.getHelpDeskStatus() : "";
                            helpDeskNote = !TextUtils.isEmpty(help.getAddress()) ?
                                    help.getAddress().replace(", ", "\n\n") : "";
                            helpDeskMobile = !TextUtils.isEmpty(help.getMobileNo()) ? help.getMobileNo() : "";

                            // This sets both panels from the flag, but the check below sets both
                            // panels again. The final layout therefore depends only on whether
                            // note and mobile are both non-empty.
                            if (helpDeskFlag.equalsIgnoreCase("false")) {
                                rv_helpDeskInfo.setVisibility(View.VISIBLE);
                                rv_info.setVisibility(View.GONE);
                            } else {
                                rv_helpDeskInfo.setVisibility(View.GONE);
                                rv_info.setVisibility(View.VISIBLE);
                            }
                            // With both a note and a mobile number, the help-desk panel shows them
                            // and the number opens the dialer. Otherwise the plain info panel is
                            // shown.
                            if (!helpDeskNote.equalsIgnoreCase("") &&
                                    !helpDeskMobile.equalsIgnoreCase("")) {
                                tvNote.setText(helpDeskNote);
                                tv_mobileNoDetails.setText("Mobile: " + helpDeskMobile);
                                tv_mobileNoDetails.setTextColor(getResources().
                                        getColor(R.color.blue_500));
                                tv_mobileNoDetails.setOnClickListener(view
                                        -> dialHelpDesk(view));
                                rv_helpDeskInfo.setVisibility(View.VISIBLE);
                                rv_info.setVisibility(View.GONE);
                            } else {
                                rv_helpDeskInfo.setVisibility(View.GONE);
                                rv_info.setVisibility(View.VISIBLE);
                            }

                            // The window background is made transparent just before showing, so
                            // the custom layout's own shape is what the user sees.
                            aboutDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                            aboutDialog.show();
                        }
                    }

                    private void dialHelpDesk(View view) {
                        try {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + helpDeskMobile));
                            startActivity(callIntent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    public void switchWard(FamilyList familyMember, String notificationType) {
        // A missing domain triggers an asynchronous load, whose result only reaches the field
        // later through onDataLoaded.
        if (domain == null) {
            DatabaseOperations.loadData(this, R.string.getDomains, "");
        }

        if (isNetworkConnected()) {
            // The loader reads "refreshing" for a REFRESH and "switching" for every other type.
            showLoadingMessage(this, getString(notificationType.equalsIgnoreCase("REFRESH")
                    ? R.string.refreshing : R.string.switching));
            HashMap<String, Object> map = new HashMap<>();
            // Each id comes from the chosen family entry when non-empty and otherwise from the
            // loaded user. For example, an entry with an empty student id sends
            // user.getStudentId().
            map.put("studentid",
                    !TextUtils.isEmpty(familyMember.getStudentId()) ? familyMember.getStudentId() :
                            user != null && !TextUtils.isEmpty(String.valueOf(user.getStudentId())) ? user.getStudentId() : "");

            map.put("userid", !TextUtils.isEmpty(familyMember.getUserId()) ? familyMember.getUserId()
                    : user != null && !TextUtils.isEmpty(String.valueOf(user.getUserId())) ? user.getUserId() : "");

            String firebaseToken = PreferenceService.getInstance().getString("FirebaseToken");
            map.put("regid", firebaseToken == null ? "" : firebaseToken);
            // Sent to the ward-switch endpoint with the same device fields as a normal student
            // login, including a fresh random device id.
            map.put("deviceid", UUID.randomUUID().toString());
            map.put("androidOSVersion", AppUtil.getOsVersion());
            map.put("manufacturerName", AppUtil.getDeviceManufacturer());
            map.put("appversioncode", AppUtil.getAppVersionCode(getBaseContext()));
            map.put("deviceModelName", AppUtil.getDeviceModel().trim());
            map.put("is_new_version", "1");

            OtherService.createLoggingClient().loginFamily(map).enqueue(new Callback<StudentLogin>() {
                @Override
                public void onFailure(Call<StudentLogin> call, Throwable t) {
                    // A failed refresh with no loaded user still opens the main screen. Every
                    // other failure only hides the loader and reports the error.
                    if (notificationType.equalsIgnoreCase("REFRESH")) {
                        if (user == null) {
                            openMainScreen(true, notificationType);
                        }
                    }
                    hideLoading();
                    handleError(t, BaseNavigationActivity.this);
                }

                @Override
                public void onResponse(Call<StudentLogin> call, Response<StudentLogin> response) {
                    StudentLogin studentLoginResponse = response.body();
                    if (studentLoginResponse != null && studentLoginResponse.getStatus() != null) {
                        String result = studentLoginResponse.getStatus();
                        if (result.equalsIgnoreCase("success")) {
                            PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE",
                                    (String) null);
                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                            // Setting "IS_WARD_SWITCHED" makes later refreshes in refreshData go
                            // through switchWard with the selected ward instead of a role login.
                            PreferenceService.getInstance().putBoolean("IS_WARD_SWITCHED", true);
                            PreferenceService.getInstance().putInt("StudentId",
                                    studentLoginResponse.getStudent().getStudentId());

                            DatabaseOperations.clearLocalDatabase(BaseNavigationActivity.this);
                            String domain = studentLoginResponse.getBannerId();
                            boolean showBanner = isUniqueBanner(domain);

                            // At 1000 ms, after clearLocalDatabase has run, this marks the chosen
                            // ward as selected by ward key and all others as unselected. For keys
                            // K1 and K2 with K2 chosen, K2 becomes selected and K1 not. It then
                            // re-saves family and banners, domain, current user and login data.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.saveList(bannerList, "DELETE_ALL",
                                            DatabaseUtils.BANNER_INFO);
                                    if (familyList.size() > 0) {
                                        for (FamilyList family : familyList) {
                                            family.setCurrentlyLoggedIn(family.getStudentId() != null && family.getStudentId()
                                                    .equalsIgnoreCase(familyMember.getStudentId()));
                                        }
                                    }
                                    DatabaseOperations.saveList(familyList,
                                            "DELETE_ALL", DatabaseUtils.FAMILY_LIST);
                                    loadSelectedDomain();
                                    AppUtil.saveCurrentUser(studentLoginResponse.getStudent());
                                    DatabaseOperations.saveLoginData(studentLoginResponse);
                                }
                            }, 1000);

                            // At 1500 ms this opens the main screen directly with the banner
                            // decision, skipping the pending-action routing that navigateHome
                            // does. The refreshed toast appears only for REFRESH.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    if (notificationType.equalsIgnoreCase("REFRESH")) {
                                        showCustomToast(getString(R.string.refreshed));
                                    }
                                    openMainScreen(showBanner, notificationType);
                                }
                            }, 1500);
                        } else if (result.equalsIgnoreCase(getString(R.string.no_success))) {
                            showAuthenticationFailed();
                        }
                    } else {
                        showCustomToast(getString(R.string.resultNull));
                    }
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Looks the header views up each time and caches the name and image views for
     * updateProfileImage. Students and parents show the student name, teachers and admins the
     * employee name, and any other type an empty name passed to AppUtil.formatName.
     */
    public void updateNavHeader(User user) {
        View headerView = navigationView.getHeaderView(0);
        userNameView = headerView.findViewById(R.id.tv_userName);
        TextView tvUserEmail = headerView.findViewById(R.id.tv_userEmail);
        userImageView = headerView.findViewById(R.id.iv_userImage);
        profileImageView = headerView.findViewById(R.id.iv_profileImage);

        userNameView.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        tvUserEmail.setTypeface(AppUtil.getPoppinsBoldTypeface(this));

        String userName = "";
        String email = user.getEmail();
        if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
            userName = user.getStudentName();
        } else if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin")) {
            userName = user.getEmployeeName();
        }
        tvUserEmail.setText(email);
        userNameView.setText(AppUtil.capitalizeWords(userName));

        updateProfileImage();
    }

    /**
     * Opens the screen for a pending notification type, but only when the "clearActionType"
     * preference is true. The flag is reset to false afterwards, even for unknown types, so one
     * notification opens its screen at most once.
     */
    public void openActionScreen(String type) {
        if (type.length() > 0 && PreferenceService.getInstance().getBoolean("clearActionType")) {
            Intent intent = null;
            // Labels must match exactly. For example, "News" starts NewsNewActivity with
            // ACTION_TYPE "News", while "news" matches nothing and starts no activity.
            switch (type) {
                case "Remarks":
                    intent = new Intent(getApplicationContext(), RemarkActivity.class);
                    intent.putExtra("TYPE", "Remarks");
                    break;
                case "Student Leave":
                    intent = new Intent(getApplicationContext(), TeacherAndStudentLeaveActivity.class);
                    intent.putExtra("TYPE", "Student Leave");
                    break;
                case "UpdateStudentApp":
                    intent = new Intent(getApplicationContext(), SplashActivity.class);
                    intent.putExtra("type", "UpdateStudentApp");
                    break;
                case "Student Circular":
                    intent = new Intent(getApplicationContext(), CircularNewActivity.class);
                    intent.putExtra("ACTION_TYPE", "Student Circular");
                    break;
                case "Student Event":
                    intent = new Intent(getApplicationContext(), CalendarActivity.class);
                    intent.putExtra("ACTION_TYPE", "Student Event");
                    break;
                case "Teacher Event":
                    intent = new Intent(getApplicationContext(), CalendarActivity.class);
                    break;
                case "Student Homework":
                    intent = new Intent(getApplicationContext(), HomeworkActivity.class);
                    intent.putExtra(getString(R.string.screen),
                            getString(R.string.app_name_homework));
                    intent.putExtra("TYPE", "Student Homework");
                    break;
                case "Communication":
                    // Students and parents get the tabbed communication screen, and staff get the
                    // inbox.
                    if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                        intent = new Intent(getApplicationContext(), CommunicationTabHostActivity.class);
                    } else {
                        intent = new Intent(getApplicationContext(), CommunicationInboxActivity.class);
                    }
                    intent.putExtra("TYPE", "Communication");
                    break;
                case "Issue Book":
                    intent = new Intent(getApplicationContext(), LibraryInfoActivity.class);
                    intent.putExtra("TYPE", "Issue Book");
                    break;
                case "Transport Alert":
                    intent = new Intent(getApplicationContext(), VehicleTrackingActivity.class);
                    intent.putExtra("type", "Transport Alert");
                    break;
                case "News":
                    intent = new Intent(getApplicationContext(), NewsNewActivity.class);
                    intent.putExtra("ACTION_TYPE", "News");
                    break;
                case "E-Resource":
                    intent = new Intent(getApplicationContext(), DownloadsActivity.class);
                    intent.putExtra("ACTION_TYPE", "E-Resource");
                    break;
                case "Syllabus":
                    intent = new Intent(getApplicationContext(), SyllabusNewActivity.class);
                    intent.putExtra("ACTION_TYPE", "Syllabus");
                    break;
                case "Infirmary Visit":
                    intent = new Intent(getApplicationContext(), InfirmaryVisitsActivity.class);
                    intent.putExtra("ACTION_TYPE", "Infirmary Visit");
                    break;
                case "EmployeeLeave":
                    intent = new Intent(getApplicationContext(), TeacherLeaveActivity.class);
                    // The id of the leave comes from MainActivity.lastId and the cheque message
                    // from MainActivity.notificationMessage. Both must be set before this runs.
                    intent.putExtra("ID", MainActivity.lastId);
                    intent.putExtra("ACTION_TYPE", "EmployeeLeave");
                    break;
                case "Requisitions":
                    intent = new Intent(getApplicationContext(), AlertAndApprovalsActivity.class);
                    intent.putExtra("ACTION_TYPE", "Requisitions");
                    break;
                case "Cheque Bounce":
                    intent = new Intent(getApplicationContext(), StudentFeeActivity.class);
                    intent.putExtra("TYPE", "Cheque Bounce");
                    intent.putExtra("NOTIFICATION_MESSAGE", MainActivity.notificationMessage);
                    break;
                case "EmployeeLeaveStatus":
                    intent = new Intent(getApplicationContext(), TeacherLeaveActivity.class);
                    intent.putExtra("ACTION_TYPE", "EmployeeLeaveStatus");
                    break;
                case "E-Connect":
                    intent = new Intent(getApplicationContext(), EConnectActivity.class);
                    intent.putExtra("ACTION_TYPE", "E-Connect");
                    break;
                case "ELearning":
                    intent = new Intent(getApplicationContext(), ELearningSubjectsActivity.class);
                    intent.putExtra("ACTION_TYPE", "ELearning");
                    break;
                case "Quiz":
                    intent = new Intent(getApplicationContext(), QuizSubjectsActivity.class);
                    break;
                case "Pending Fee":
                    intent = new Intent(getApplicationContext(), OnlineFeePaymentActivity.class);
                    break;
            }
            if (intent != null) {
                startActivity(intent);
            }
            PreferenceService.getInstance().putBoolean("clearActionType", false);
        }
    }

    /**
     * Records the action for permission replay, then refreshes by ward switch or by role login,
     * depending on "IS_WARD_SWITCHED".
     */
    public void refreshData(String role, String notificationType) {
        actionType = notificationType;
        if (PreferenceService.getInstance().getBoolean("IS_WARD_SWITCHED")) {
            // Takes the last family entry marked selected. If none is marked, an empty FamilyList
            // is sent, and switchWard then falls back to the loaded user's ids.
            FamilyList app = new FamilyList();
            for (FamilyList family : familyList) {
                if (family.isCurrentlyLoggedIn()) {
                    app = family;
                }
            }
            switchWard(app, "REFRESH");
        } else {
            // Shows a plain loader first, and the login method then shows its own loading message.
            showLoading(this);
            loginWithRole(role, notificationType);
        }
    }

    /**
     * Receives every DatabaseOperations.loadData result and dispatches on the tag class. A null or
     * empty list for any tag falls through to the header fallback below, not just for the user
     * row.
     */
    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        if (list != null && list.size() > 0) {
            if (tableKey == User.class) {
                user = (User) list.get(0);
                updateNavHeader((User) list.get(0));
                // Builds the cutoff from the user's date with a fixed " 07:00:00" time appended.
                cutoffDate = user.getDate() + " 07:00:00";
            } else if (tableKey == FamilyList.class) {
                familyList.clear();
                // The field now points at the loaded list itself. updateMenuItems then uses the
                // new size, so userType must already be set, which initData ensures.
                familyList = (List<FamilyList>) list;
                updateMenuItems();
            } else if (tableKey == Domain.class) {
                domain = (Domain) list.get(0);
            } else if (tableKey == BannerInfo.class) {
                // Refilled in place rather than replaced, keeping the same list object that other
                // holders already reference.
                bannerList.clear();
                bannerList.addAll((Collection<? extends BannerInfo>) list);
            } else if (tableKey == UserManagement.class) {
                // The cast requires the loader to hand back an ArrayList for this tableKey.
                ArrayList<UserManagement> lists = (ArrayList<UserManagement>) list;
                userManagementList.clear();
                userManagementList.addAll(lists);
            }
        } else {
            // Fills the header from preferences: the "Name" preference, or an empty string when
            // absent, plus whatever profile image is stored. These are the values the alumni login
            // writes.
            View view = navigationView.getHeaderView(0);
            userNameView = view.findViewById(R.id.tv_userName);
            userImageView = view.findViewById(R.id.iv_userImage);
            profileImageView = view.findViewById(R.id.iv_profileImage);

            String name = PreferenceService.getInstance().getString("Name");
            userNameView.setText(name == null ? "" : name);

            updateProfileImage();
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.nav_payment:
                // A stored direct payment link opens in a browser through ACTION_VIEW. Without
                // one, the in-app fee payment screen opens.
                String payLink = PreferenceService.getInstance().getString("Direct_online_payment_link");
                if (payLink != null && !payLink.isEmpty()) {
                    Uri myWebLink = Uri.parse(payLink);
                    Intent intent2 = new Intent(Intent.ACTION_VIEW, myWebLink);
                    startActivity(intent2);
                } else {
                    intent = new Intent(this, OnlineFeePaymentActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.nav_refresh:
                // An empty role makes loginWithRole fall back to the stored user type.
                refreshData("", "REFRESH");
                break;
            case R.id.nav_scan:
                intent = new Intent(this, QrCodeActivity.class);
                // Request code 101 is what onActivityResult matches to treat the result as a QR
                // scan.
                startActivityForResult(intent, 101);
                break;
            case R.id.nav_logout:
                showLogoutDialog(getString(R.string.logout_message), true);
                break;
            case R.id.nav_switch:
                switchRole();
                break;
            case R.id.nav_switch_ward:
                // Recorded first, so a permission grant can reopen the ward dialog. The dialog
                // opens only when at least one ward is loaded.
                actionType = "SWITCH_WARD";
                if (familyList.size() > 0) {
                    // keep only the last entry of each ward
                    List<FamilyList> listIds = new ArrayList<>();
                    // An entry is kept only if no later entry has the same ward key, compared
                    // ignoring case. Keys [A, B, A] become [B, A]. The list is rewritten in place,
                    // and the dialog's adapter uses it.
                    for (int i = 0; i < familyList.size(); i++) {
                        String id = familyList.get(i).getStudentId();
                        boolean hasSameId = false;
                        for (int j = i + 1; j < familyList.size(); j++) {
                            if (id != null && id.equalsIgnoreCase(familyList.get(j).getStudentId())) {
                                hasSameId = true;
                                break;
                            }
                        }
                        if (!hasSameId) {
                            listIds.add(familyList.get(i));
                        }
                    }
                    familyList.clear();
                    familyList.addAll(listIds);
                    showWardListDialog();
                }
                break;
            case R.id.nav_about:
                showAboutDialog();
                break;
            case R.id.nav_add_user:
                intent = new Intent(this, UserManagementActivity.class);
                startActivity(intent);
                break;
            case R.id.nav_change_password:
                intent = new Intent(this, ChangePasswordActivity.class);
                startActivity(intent);
                break;
        }
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        // Returns true for every item, including unhandled ids, so the drawer always treats the
        // tap as handled.
        return true;
    }

    /**
     * Sets the toolbar as the action bar, connects a drawer toggle, and titles the toolbar with
     * the "SchoolName" preference or the default school name. Without a toolbar or drawer it
     * returns early, so the item listener is not registered and the menu is not updated.
     */
    @Override
    protected void styleToolbarEmpty() {
        if (toolbar == null) {
            return;
        }
        setSupportActionBar(toolbar);
        if (drawerLayout == null) {
            return;
        }
        ActionBarDrawerToggle toggleDrawer = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(toggleDrawer);
        toggleDrawer.syncState();

        if (getSupportActionBar() != null) {
            String schoolName = PreferenceService.getInstance().getString("SchoolName");
            getSupportActionBar().setTitle("");
            // The title is styled only when the toolbar's first child is a TextView. Otherwise the
            // title text is left as it is.
            View wrapper = toolbar.getChildAt(0);
            if (wrapper instanceof TextView) {
                TextView tv = (TextView) wrapper;
                tv.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
                tv.setTextColor(Color.WHITE);
                if (schoolName != null && !TextUtils.isEmpty(schoolName)) {
                    tv.setText(schoolName);
                } else {
                    tv.setText(R.string.school_name);
                }
            }
        }
        navigationView.setNavigationItemSelectedListener(this);
        updateMenuItems();
    }

    /**
     * Requests banner data after 400 ms. The result arrives in onDataLoaded under the BannerInfo
     * tag and refills bannerList.
     */
    protected void loadBannerDataDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                DatabaseOperations.loadData(BaseNavigationActivity.this,
                        R.string.getBannerData, "");
            }
        }, 400);

    }

    /**
     * Only parents have a family list. For every other user type familyList stays as initData left
     * it, which keeps the ward item hidden.
     */
    public void loadFamilyList() {
        if (userType != null && userType.equalsIgnoreCase("parent")) {
            DatabaseOperations.loadData(this, R.string.getFamilyList, "");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A successful scan with request code 101 passes the decoded text, read from the
        // "got_qr_scan_relult" extra, to loginOnWeb as the secret key.
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                if (data == null) {
                    return;
                }
                String mychoice = data.getStringExtra("got_qr_scan_relult");
                Log.d(FeeTableViewFragment.TAG, "Have scan result in your app activity :" + mychoice);

                loginOnWeb(mychoice);
            }
        } else {
            // Any non-OK result, whatever the request code, shows a toast only when the
            // "error_decoding_image" extra is present.
            Log.d(FeeTableViewFragment.TAG, "COULD NOT GET A GOOD RESULT.");
            if (data == null) {
                return;
            }
            String result = data.getStringExtra("error_decoding_image");
            if (result != null) {
                showCustomToast("QR Code could not be scanned");
            }
        }
    }

    @Override
    public void onBackPressed() {
        // When a drawer is present and its check with GravityCompat.START passes, the press is
        // consumed here and super.onBackPressed is skipped.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both creation and a new intent on a reused instance reset the lists and reload user,
        // family, domain and banner data.
        super.onCreate(savedInstanceState);
        initData();
        loadBannerDataDelayed();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        initData();
        loadBannerDataDelayed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked. A grant for request 123 replays the action
        // stored in actionType, and refreshData(null, ...) falls back to the stored user type.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (requestCode == 123) {
                switch (actionType) {
                    case "REFRESH":
                        refreshData(null, "REFRESH");
                        break;
                    case "SWITCH_WARD":
                        showWardListDialog();
                        break;
                    case "SWITCH":
                        switchRole();
                        break;
                }
            }
        }
    }

    /**
     * The saved accounts arrive in onDataLoaded under the UserManagement tag and replace
     * userManagementList.
     */
    public void loadAddedUsers() {
        DatabaseOperations.loadData(this, R.string.getAddedUser, "");
    }

    /**
     * Shows the payment item to students and parents when "showOnlinePaymentOption" is "true". It
     * is also forced visible whenever the stored name contains "online" in any case, so a name
     * like "Online Test" shows it for every user type.
     */
    public void updatePaymentMenuVisibility() {
        String name = PreferenceService.getInstance().getString("Name");
        String showOnlinePaymentOption = PreferenceService.getInstance().getString("showOnlinePaymentOption");
        if (paymentMenuItem != null)
            paymentMenuItem.setVisible(userType != null && (userType.equalsIgnoreCase("student") ||
                    userType.equalsIgnoreCase("parent")) && showOnlinePaymentOption != null &&
                    showOnlinePaymentOption.equalsIgnoreCase("true"));
        if (name != null && name.toLowerCase().contains("online") && paymentMenuItem != null) {
            paymentMenuItem.setVisible(true);
        }
    }
}
