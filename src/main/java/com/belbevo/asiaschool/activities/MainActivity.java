/*
 * Hosts the home dashboard: on creation and on each new intent it copies any action type, id and
 * notification message extras into static fields, then replaces the fragment container with a
 * dashboard chosen by the stored user type. When the dashboard calls onDashboardReady, the first
 * call after PreferenceService.isAppStarted was set runs a refresh and clears that flag; later
 * calls open the screen for the last recorded action type.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.fragments.DashboardFragment;
import com.belbevo.asiaschool.oldapp.fragments.OldDashboardFragment;
import com.belbevo.asiaschool.utils.PreferenceService;

public class MainActivity extends BaseNavigationActivity {
    /**
     * Static, so the value outlives this activity instance; it starts empty and is replaced only
     * by an intent carrying the matching extra.
     */
    public static String lastActionType = "";
    public static String lastId = "";
    public static String notificationMessage;

    /**
     * equalsIgnoreCase on the literal means a null user type selects DashboardFragment.
     */
    private void showDashboard() {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // alumni get the alumni modules (AppUtil.buildMainDashboard), which the staff dashboard's alumni case shows
        fragmentTransaction.replace(R.id.fragment_container, "alumni".equalsIgnoreCase(PreferenceService.getInstance().getString("UserType"))
                ? OldDashboardFragment.newInstance() : DashboardFragment.newInstance());
        fragmentTransaction.commit();
    }

    /**
     * Absent extras leave the earlier values in place, so a later onDashboardReady still sees the
     * previous action type.
     */
    private void handleIntent(Intent intent) {
        if (intent.hasExtra("ACTION_TYPE")) {
            lastActionType = intent.getStringExtra("ACTION_TYPE");
        }
        if (intent.hasExtra("ID")) {
            lastId = intent.getStringExtra("ID");
        }
        if (intent.hasExtra("NOTIFICATION_MESSAGE")) {
            notificationMessage = intent.getStringExtra("NOTIFICATION_MESSAGE");
        }
    }

    public void onDashboardReady() {
        if (PreferenceService.isAppStarted) {
            refreshData("", "REFRESH");
            PreferenceService.isAppStarted = false;
        } else {
            openActionScreen(lastActionType);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        loadAddedUsers();
        styleToolbarEmpty();

        // Extras are read before the dashboard is shown, so they are in place when it reports
        // ready.
        handleIntent(getIntent());
        showDashboard();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
        loadAddedUsers();
        showDashboard();
    }
}
