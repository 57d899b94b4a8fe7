/*
 * Base for transport-role screens with a navigation drawer. On creation it asks the local database
 * for the user and the domains; onDataLoaded fills the drawer header and keeps the domain, which
 * logout later passes on. The drawer offers refresh, logout and password change. Refresh re-runs
 * the teacher login with the stored credentials, clears and refills local data, then reopens the
 * main transport screen. Logout confirms, logs the user out, clears notifications and returns to
 * the splash screen. styleToolbarEmpty wires the drawer toggle, title and menu.
 */
package com.belbevo.asiaschool.activities;

import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.ActionBarDrawerToggle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.TeacherLogin;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.notifications.MyFirebaseMessagingService;
import com.belbevo.asiaschool.services.LoginService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseNavigationTransportActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener,
        DatabaseOperations.LocalDatabase {

    @BindView(R.id.navigationView)
    NavigationView navigationView;

    /**
     * Last known domain, from the database or the SelectedDomain preference; it may be null if
     * neither has supplied one.
     */
    private Domain domain;

    /**
     * Restores the domain from its stored JSON and saves it back to the local database, tagged
     * "DELETE_ALL"; JSON that parses to null sets the field to null and saves nothing.
     */
    private void loadSelectedDomain() {
        String selectedDomain = PreferenceService.getInstance().getString("SelectedDomain");
        if (selectedDomain != null) {
            domain = new Gson().fromJson(selectedDomain, Domain.class);
            if (domain != null) {
                DatabaseOperations.saveObject(domain, "DELETE_ALL");
            }
        }
    }

    /**
     * On confirm it logs out through AppUtil and, once that reports its action, cancels all shown
     * notifications and resets to the splash screen with the current domain.
     */
    private void showLogoutDialog(String message, boolean showCancelButton) {
        AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
                AppUtil.logoutUser(BaseNavigationTransportActivity.this, new Listeners.CommonListener() {
                    @Override
                    public void onCommonEvent(Object object) {

                    }

                    @Override
                    public void onCommonAction(Object actionType, Object message) {
                        NotificationManager notificationManager = MyFirebaseMessagingService.getNotificationManager();
                        if (notificationManager != null) {
                            notificationManager.cancelAll();
                        }

                        AppUtil.resetToSplash(BaseNavigationTransportActivity.this, domain);
                    }
                }, true);
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, message, showCancelButton);
    }

    private void openMainScreen(String notificationType) {
        startActivity(new Intent(this, MainTransportActivity.class).putExtra("type", notificationType));
    }

    /**
     * Logs in again with the saved username and password, sending device details with the request.
     * notificationType must not be null, because it is compared without a null check. "REFRESH"
     * shows a refreshing message and records a version code once the data is saved.
     */
    public void setActionAndLogin(String role, String notificationType) {
        String currentRole = PreferenceService.getInstance().getString("UserType");
        // An empty or null role falls back to the stored user type.
        if (role == null || TextUtils.isEmpty(role)) {
            role = currentRole;
        }
        String FirebaseToken = PreferenceService.getInstance().getString("FirebaseToken");
        HashMap<String, Object> map = new HashMap<>();
        map.put("username", PreferenceService.getInstance().getString("username"));
        map.put("password", PreferenceService.getInstance().getString("userPass"));
        // A fresh random device id is sent on every call.
        map.put("deviceid", UUID.randomUUID().toString());
        map.put("androidOSVersion", AppUtil.getOsVersion());
        map.put("regid", FirebaseToken == null ? "" : FirebaseToken);
        map.put("manufacturerName", AppUtil.getDeviceManufacturer());
        map.put("appversioncode", AppUtil.getAppVersionCode(getBaseContext()));
        map.put("deviceModelName", AppUtil.getDeviceModel().trim());
        // is_new_version is sent for every role but transport_incharge, including when both the
        // given and stored roles are null.
        if (role == null || !role.equalsIgnoreCase("transport_incharge")) {
            map.put("is_new_version", "1");
        }

        if (isNetworkConnected()) {
            showLoadingMessage(this, notificationType.equalsIgnoreCase("REFRESH") ? "Refreshing.." : "");
            LoginService.createLoggingClient().loginTeacher(map).enqueue(new Callback<TeacherLogin>() {
                @Override
                public void onFailure(Call<TeacherLogin> call, Throwable t) {
                    hideLoading();
                    handleError(t, BaseNavigationTransportActivity.this);
                    showCustomToast(getString(R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<TeacherLogin> call, Response<TeacherLogin> response) {
                    TeacherLogin teacherLoginResponse = response.body();
                    if (teacherLoginResponse != null && teacherLoginResponse.getStatus() != null) {
                        String result = teacherLoginResponse.getStatus();
                        // Success order matters. The local database is cleared first, then the
                        // selected domain is saved again and the login records are written, so the
                        // domain survives the clear.
                        if (result.equalsIgnoreCase("success")) {
                            PreferenceService.getInstance().putString("IS_SELF_ATTENDANCE_FROM_MOBILE",
                                    (String) null);
                            PreferenceService.getInstance().putBoolean("IsLoggedIn", true);
                            DatabaseOperations.clearLocalDatabase(BaseNavigationTransportActivity.this);
                            loadSelectedDomain();

                            DatabaseOperations.saveList(teacherLoginResponse.getLoginRecords(), "",
                                    DatabaseUtils.LOGIN_RECORDS);
                            // getEmployee must be non-null here, and again in the delayed save
                            // below.
                            PreferenceService.getInstance().putInt("EmployeeId",
                                    teacherLoginResponse.getEmployee().getEmployeeId());

                            // Both delays are posted on Handlers made in this callback, which
                            // Retrofit runs on the Android main thread. So the save at 1000 ms
                            // runs before the screen switch at 1500 ms, and the main screen opens
                            // after the user data is stored.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.saveLoginData(teacherLoginResponse);
                                    AppUtil.saveCurrentUser(teacherLoginResponse.getEmployee());
                                    if (notificationType.equalsIgnoreCase("REFRESH")) {
                                        PreferenceService.getInstance().putInt("PrevVersionCode", 37);
                                    }
                                }
                            }, 1000);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoading();
                                    showCustomToast(getString(R.string.refreshed));
                                    openMainScreen(notificationType);
                                }
                            }, 1500);
                        } else if (result.equalsIgnoreCase(getString(R.string.no_success))) {
                            // The server's no-success status, compared with the app's text of that
                            // name, means the stored credentials failed; the logout dialog is
                            // shown without a cancel button.
                            hideLoading();
                            showLogoutDialog(getString(R.string.authentication_failed), false);
                        } else {
                            hideLoading();
                            showCustomToast(getString(R.string.an_error_occurred));
                        }
                    } else {
                        // A null body or a body without a status ends here.
                        hideLoading();
                        showCustomToast(getString(R.string.resultNull));
                    }
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Hides six drawer entries; each id must exist in the menu, or findItem returns null and the
     * call fails.
     */
    private void updateMenuItems() {
        Menu menu = navigationView.getMenu();
        menu.findItem(R.id.nav_payment).setVisible(false);
        menu.findItem(R.id.nav_switch).setVisible(false);
        menu.findItem(R.id.nav_switch_ward).setVisible(false);
        menu.findItem(R.id.nav_scan).setVisible(false);
        menu.findItem(R.id.nav_add_user).setVisible(false);
        menu.findItem(R.id.nav_about).setVisible(false);
    }

    /**
     * Fills the first drawer header view with the employee name and email, both in the bold
     * typeface from AppUtil.
     */
    public void updateNavHeader(User user) {
        View headerView = navigationView.getHeaderView(0);
        TextView tvUserName = headerView.findViewById(R.id.tv_userName);
        TextView tvUserEmail = headerView.findViewById(R.id.tv_userEmail);

        tvUserName.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        tvUserEmail.setTypeface(AppUtil.getPoppinsBoldTypeface(this));

        tvUserName.setText(user.getEmployeeName());
        tvUserEmail.setText(user.getEmail());
    }

    public void reloadData(String role, String notificationType) {
        setActionAndLogin(role, notificationType);
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        // Empty or null results are ignored; for the User and Domain keys only the first row is
        // used.
        if (list != null && list.size() > 0) {
            if (tableKey == User.class) {
                updateNavHeader((User) list.get(0));
            } else if (tableKey == Domain.class) {
                domain = (Domain) list.get(0);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.nav_refresh:
                reloadData("", "REFRESH");
                break;
            case R.id.nav_logout:
                showLogoutDialog(getString(R.string.logout_message), true);
                break;
            case R.id.nav_change_password:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
        }
        // The drawer closes after any item, including ones the switch does not handle. Returning
        // true marks the item as selected.
        if (drawerLayout != null) {
            drawerLayout.closeDrawer(GravityCompat.START);
        }
        return true;
    }

    /**
     * Without a toolbar nothing is set up. Without a drawer the toolbar becomes the action bar,
     * but no toggle, title, item listener or menu trimming is applied.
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
            // The action bar title is blanked, and the school name goes into the toolbar's first
            // child if that child is a TextView. The default name is used when none is stored.
            String schoolName = PreferenceService.getInstance().getString("SchoolName");
            getSupportActionBar().setTitle("");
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

    @Override
    public void onBackPressed() {
        // Back first closes an open drawer and only leaves the screen when the drawer is already
        // closed.
        if (drawerLayout != null && drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both loads answer through onDataLoaded: the user fills the header and the domain sets
        // the field.
        DatabaseOperations.loadData(this, R.string.getUser, "");
        DatabaseOperations.loadData(this, R.string.getDomains, "");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent to the running screen reloads only the user, refreshing the header.
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }
}
