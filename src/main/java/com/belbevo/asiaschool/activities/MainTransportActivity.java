/*
 * Hosts the dashboard in a fragment container and reacts to launching intents and permission
 * results. Action and id extras from each intent are copied into static fields that outlive this
 * instance, and some type values swap in a fresh dashboard. On every resume, and on each new
 * intent, a stored previous version code may trigger a refresh login. New intents also run an
 * update check: it is held back by the date the Later button last stored, fetches the store
 * version, compares dotted numbers and shows a non-cancelable dialog when the store version is
 * newer.
 */
package com.belbevo.asiaschool.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.gps.GPSTracker;
import com.belbevo.asiaschool.oldapp.fragments.OldDashboardFragment;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.belbevo.asiaschool.utils.VersionChecker;
import com.ftinc.scoop.Scoop;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public class MainTransportActivity extends BaseNavigationTransportActivity{
    /**
     * Static, so values set by handleIntent outlive this activity instance. An intent without the
     * matching extra leaves the earlier value in place.
     */
    public static String pendingAction = "";
    public static String pendingId = "";



    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

   boolean firstLaunch = true;
    private String userType;

    /**
     * Kept so that showUpdateDialog can dismiss a dialog that is already visible before it builds
     * a new one, leaving at most one on screen.
     */
    private AlertDialog updateDialog;
    private String optionalUpdateFlag = "";

    private void showUpdateDialog(String newVersion) {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
            updateDialog = null;
        }
        View view = LayoutInflater.from(MainTransportActivity.this).inflate(R.layout.dialog_app_update, null);
        updateDialog = new AlertDialog.Builder(MainTransportActivity.this, AlertDialog.THEME_HOLO_LIGHT).create();
        updateDialog.setView(view);
        updateDialog.setCancelable(false);
        // Read afresh each time the dialog is built. A stored "1" (any case) hides the Later
        // button, so with the dialog non-cancelable, Update is the only way to close it.
        optionalUpdateFlag = PreferenceService.getInstance().getString("isAppUpdateOptional");

        TextView tv_title = (TextView) view.findViewById(R.id.tv_titleMain);
        TextView tvInfo = (TextView) view.findViewById(R.id.tvInfo);
        TextView tvVersionInfo = (TextView) view.findViewById(R.id.tvVersionInfo);
        CheckBox cbIgnore = (CheckBox) view.findViewById(R.id.cbIgnore);
        TextView btnUpdate = (TextView) view.findViewById(R.id.btn_Update);
        TextView btnLater = (TextView) view.findViewById(R.id.btnLater);

        btnLater.setVisibility(optionalUpdateFlag != null && optionalUpdateFlag.length() > 0 && optionalUpdateFlag.equalsIgnoreCase("1") ? View.GONE : View.VISIBLE);

        tv_title.setTypeface(AppUtil.getPoppinsBoldTypeface(MainTransportActivity.this));
        btnUpdate.setTypeface(AppUtil.getPoppinsBoldTypeface(MainTransportActivity.this));
        btnLater.setTypeface(AppUtil.getPoppinsBoldTypeface(MainTransportActivity.this));
        tvInfo.setTypeface(AppUtil.loadPoppinsRegularTypeface(MainTransportActivity.this));
        tvVersionInfo.setTypeface(AppUtil.getPoppinsBoldTypeface(MainTransportActivity.this));
        cbIgnore.setTypeface(AppUtil.loadPoppinsRegularTypeface(MainTransportActivity.this));

        // labelRes is 0 when the label is a literal string rather than a resource, and then
        // nonLocalizedLabel holds the text.
        int stringId = getApplicationInfo().labelRes;
        String appName = stringId == 0 ? getApplicationInfo().nonLocalizedLabel.toString() : getString(stringId);
        tvVersionInfo.setText("New Version: " + appName + " " + newVersion);

        cbIgnore.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checking the box clears the static ServerData.checkForUpdates, which
                // checkForAppUpdate tests before it fetches. Unchecking sets it back. Nothing here
                // writes it to preferences.
                ServerData.checkForUpdates = !isChecked;
            }
        });
        btnUpdate.setOnClickListener((View view1) -> {
            // Opens the app's store listing. This button stores no display date, so the daily hold
            // in checkForAppUpdate does not start from it.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.belbevo.asiaschool")));
            updateDialog.dismiss();
        });
        btnLater.setOnClickListener((View view1) -> {
            // Stores today's date. checkForAppUpdate then suppresses the dialog until at least one
            // whole day has passed.
            PreferenceService.getInstance().putString("appUpdateLastDisplayedTime", AppUtil.formatCurrentTime("dd/MM/yyyy"));
            updateDialog.dismiss();
        });
        updateDialog.show();
    }

    private static void checkDashboardFragment(Fragment fragment) {
        if (fragment instanceof OldDashboardFragment) {
            OldDashboardFragment dashboardFragment = (OldDashboardFragment) fragment;
        }
    }

    /**
     * For a type of REFRESH, MEETING_REMARK or NEW_SMS (any case), this puts a new dashboard in
     * the container without a back-stack entry. Other types keep the current fragment.
     */
    private void handleIntent(Intent intent) {

            if(intent.hasExtra("ACTION_TYPE")){
                pendingAction =  intent.getStringExtra("ACTION_TYPE");
            }
            if(intent.hasExtra("ID")){
                pendingId =  intent.getStringExtra("ID");
            }

            if (intent.hasExtra("type")) {
                String type = intent.getStringExtra("type");
                if (type.equalsIgnoreCase("REFRESH")
                        || type.equalsIgnoreCase("MEETING_REMARK")
                        || type.equalsIgnoreCase("NEW_SMS")
                        || type.equalsIgnoreCase("REFRESH")) {
                    OldDashboardFragment dashboardFragment = OldDashboardFragment.newInstance();
                    replaceFragment(dashboardFragment, false);
                }

            }
    }

    private void checkForAppUpdate() {
        // Uses the same dd/MM/yyyy pattern that the Later button stores, so one formatter parses
        // both strings.
        String appUpdateLastDisplayedTime = AppUtil.formatCurrentTime("dd/MM/yyyy");
        String appUpdateLastDisplayedTimePref = PreferenceService.getInstance().getString("appUpdateLastDisplayedTime");
        boolean isUpdateDialogToBeDisplayed = true;
        if (appUpdateLastDisplayedTimePref != null && appUpdateLastDisplayedTimePref.length() > 0) {
            SimpleDateFormat myFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            // Once a date is stored, the default is no dialog. If either string fails to parse,
            // the flag stays false and the prompt is skipped.
            isUpdateDialogToBeDisplayed = false;

            Date date1 = null;
            Date date2 = null;

            try {
                date1 = myFormat.parse(appUpdateLastDisplayedTime);
                date2 = myFormat.parse(appUpdateLastDisplayedTimePref);
                long diff = date1.getTime() - date2.getTime();
                // Whole days by integer division of milliseconds. Example: a date stored yesterday
                // gives 86,400,000 / 86,400,000 = 1, so the dialog may show. The same day gives 0,
                // and it is suppressed.
                long noOfDays = diff / (24 * 60 * 60 * 1000);

                if (noOfDays < 1) {
                    isUpdateDialogToBeDisplayed = false;
                } else {
                    isUpdateDialogToBeDisplayed = true;
                    System.out.println(":::::: Diff Days: " + noOfDays);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }
        // App id 131 never gets the prompt, and neither does a session in which the ignore box was
        // checked.
        if (ServerData.getAppId() != 131 && ServerData.checkForUpdates) {
            if (isUpdateDialogToBeDisplayed) {
                VersionChecker versionChecker = new VersionChecker();
                String latestVersion = "";
                try {
                    // get() waits for the fetch to finish before comparing. An interrupted or
                    // failed fetch is caught below, and no dialog is shown.
                    latestVersion = versionChecker.execute().get();
                    String[] localVer = AppUtil.getAppVersionName(this).split("\\.");
                    // An empty or null store version yields no parts, and that skips the
                    // comparison entirely.
                    String[] ver = latestVersion != null && latestVersion.length() > 0 ? latestVersion.split("\\.") : new String[]{};
                    // Compare major, minor and patch numbers; prompt only when the store version is newer
                    if (localVer.length > 0 && ver.length > 0) {
                        int verOneCompare = Integer.parseInt(localVer[0]);
                        int verTwoCompare = Integer.parseInt(ver[0]);
                        // Each level returns early when the local number is higher, or when it is
                        // equal and either side lacks the next part. Example: local 2.3.1 against
                        // store 2.4.0 reaches minor 3 < 4 and falls through to the dialog. Local
                        // 2.4 against 2.4.1 returns at the minor level because there is no local
                        // patch part. 2.4.1 against 2.4.1 returns at patch.
                        if (verOneCompare >= verTwoCompare) {
                            if (verOneCompare == verTwoCompare && localVer.length > 1 && ver.length > 1) {
                                verOneCompare = Integer.parseInt(localVer[1]);
                                verTwoCompare = Integer.parseInt(ver[1]);
                                if (verOneCompare >= verTwoCompare) {
                                    if (verOneCompare == verTwoCompare && localVer.length > 2 && ver.length > 2) {
                                        verOneCompare = Integer.parseInt(localVer[2]);
                                        verTwoCompare = Integer.parseInt(ver[2]);
                                        if (verOneCompare >= verTwoCompare) {
                                            return;
                                        }
                                    } else {
                                        return;
                                    }
                                }
                            } else {
                                return;
                            }
                        }

                        showUpdateDialog(latestVersion);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } catch (ExecutionException e) {
                    e.printStackTrace();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Calls setActionAndLogin with REFRESH when PrevVersionCode reads 0 or 1 to 36. Values of 37
     * and above, and negative values, do nothing.
     */
    private void configureMenuItems() {
        int versionCode = PreferenceService.getInstance().getInt("PrevVersionCode");
        if (versionCode == 0) {
            setActionAndLogin("", "REFRESH");
            return;
        }
        if (versionCode > 0 && versionCode < 37) {

            setActionAndLogin("", "REFRESH");

        }

    }

    /**
     * Pops back-stack entries while the fragment at the same index of the manager's fragment list
     * is a dashboard, stopping at the first one that is not. It then replaces the container's
     * content. Back returns to the previous fragment only when isAddToBackStack is true.
     */
    public void replaceFragment(Fragment newFragment, boolean isAddToBackStack) {
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            Fragment f = getSupportFragmentManager().getFragments().get(i);
            if (f instanceof OldDashboardFragment) {
               getSupportFragmentManager().popBackStack();
            }else{
                break;
            }
        }

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, newFragment);
        if (isAddToBackStack)
            fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The Scoop theme is applied before setContentView so that the layout inflates with it.
        Scoop.getInstance().apply(this);
        Scoop.getInstance().apply(this);
        setContentView(R.layout.activity_main);
        // Binding has to follow setContentView, or fragment_container would not be found.
        ButterKnife.bind(this);

        styleToolbarEmpty();

        userType = PreferenceService.getInstance().getString("UserType");

        // A dashboard is always installed first. handleIntent may then replace it with a new one
        // for a matching type.
        OldDashboardFragment dashboardFragment = OldDashboardFragment.newInstance();
        replaceFragment(dashboardFragment, false);

        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance receives its new extras here. The update check runs only on this path,
        // not from onCreate or onResume.
        handleIntent(intent);
        configureMenuItems();
        checkForAppUpdate();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Acts only on request code 120, and only when the first permission was granted. With
            // GPS off, the settings prompt is shown instead.
            if (requestCode == 120) {
                if (AppUtil.isGpsEnabled(this)) {
                    Fragment dashboardFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                    // The container's fragment is captured now and handed to
                    // checkDashboardFragment two seconds later, through a handler on this thread's
                    // looper.
                    new Handler().postDelayed(() -> checkDashboardFragment(dashboardFragment), 2000);
                } else {
                    GPSTracker.showSettingsAlert(MainTransportActivity.this);
                }
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        configureMenuItems();


    }

}
