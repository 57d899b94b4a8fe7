/*
 * Hosts the old-style main screen: it reads launch and notification extras into fields, shows the
 * dashboard fragment, and may open an HTML banner dialog and an app-update dialog. handleIntent
 * runs from onCreate and onNewIntent; for LOGIN or REFRESH types it calls loadSelectedDomain and
 * switchRole, and switchRole also runs on every onResume. switchRole compares the installed
 * version name with one fetched by VersionChecker, gated by a once-a-day stored date and the
 * static ServerData.checkForUpdates flag. The options menu shows either a notification bell, whose
 * icon showWardListDialog sets from pending approvals, or a list/grid toggle, chosen by the role
 * that updateMenuItems caches.
 */
package com.belbevo.asiaschool.oldapp.activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.AlertAndApprovalsActivity;
import com.belbevo.asiaschool.activities.BaseNavigationActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.InventoryApprovalResponse;
import com.belbevo.asiaschool.domains.tables.BannerInfo;
import com.belbevo.asiaschool.oldapp.fragments.OldDashboardFragment;
import com.belbevo.asiaschool.presenter.AlertAndApprovalPresenter;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.belbevo.asiaschool.utils.VersionChecker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public class OldMainActivity extends BaseNavigationActivity{
    private Dialog bannerDialog;
    /**
     * Static, so the value from the last intent that carried ACTION_TYPE is shared across
     * instances and later read by showAboutDialog through openActionScreen.
     */
    public static String actionType2 = "";
    public static String actionId = "";
    /**
     * Set only from the SHOW_BANNER extra; loadSelectedDomain does nothing while it is false.
     */
    private boolean showBanner;
    public static String notificationMessage;
    private MenuItem notificationMenuItem;
    private String userRole;

    /**
     * Tracks the dashboard layout the toggle last set: true means list (layout 0), false means
     * grid (layout 1).
     */
    boolean isListMode = true;
    private String appUpdateOptional = "";
    private AlertDialog updateDialog;
    public String comeFrom;
    /**
     * Assigned first in onCreate; loadSelectedDomain skips the banner while it is null.
     */
    private Context context;
    /**
     * Carries the delayed showAboutDialog call posted in onCreate; onDestroy clears its queue.
     */
    private final Handler handler = new Handler();

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;

    @SuppressLint("SetJavaScriptEnabled")
    private void loadSelectedDomain()
    {
        if(context != null && showBanner)
        {
            String cmsData = PreferenceService.getInstance().getString("Banner");
            if (cmsData != null && !TextUtils.isEmpty(cmsData)) {
                // A banner still on screen is dismissed first, so repeated LOGIN or REFRESH
                // intents do not stack dialogs.
                if (bannerDialog != null && bannerDialog.isShowing()) {
                    bannerDialog.dismiss();
                    bannerDialog = null;
                }
                bannerDialog = new Dialog(context);
                bannerDialog.setCancelable(true);
                bannerDialog.setContentView(R.layout.dialog_school_banner);
                Objects.requireNonNull(bannerDialog.getWindow()).setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);

                Button buttonClose = bannerDialog.findViewById(R.id.btn_close);
                CheckBox cbDontShow = bannerDialog.findViewById(R.id.cb_dontShow);
                buttonClose.setTypeface(AppUtil.getAppTypeface(this));

                WebView webView = bannerDialog.findViewById(R.id.wv_webBanner);
                webView.setWebViewClient(new WebViewClient());
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setBuiltInZoomControls(true);
                webView.setWebViewClient(new WebViewClient());
                webView.setWebChromeClient(new WebChromeClient());
                // The stored preference string is rendered as the page content itself rather than
                // fetched as a URL.
                webView.loadData(cmsData, "text/html", "UTF-8");

                buttonClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the don't-show box is checked, the BannerId preference is paired
                        // with the trimmed base URL, added to bannerList, saved with the
                        // DELETE_ALL mode, and banner data is then reloaded; the dialog closes
                        // either way.
                        if(cbDontShow.isChecked()) {
                            String bannerId = PreferenceService.getInstance().getString("BannerId");
                            BannerInfo bannerInfo=new BannerInfo();
                            bannerInfo.setBannerId(bannerId);
                            bannerInfo.setDomain(ServerData.getInstance().getBaseUrl().trim());
                            bannerList.add(bannerInfo);
                            DatabaseOperations.saveList(bannerList,"DELETE_ALL", DatabaseUtils.BANNER_INFO);
                            loadBannerDataDelayed();
                        }
                        bannerDialog.cancel();
                    }
                });
                // The back key can still close it because setCancelable is true, but a tap outside
                // the dialog cannot.
                bannerDialog.setCanceledOnTouchOutside(false);
                // The dialog is not shown when the activity is no longer alive.
                if(AppUtil.isActivityAlive(context)) {
                    bannerDialog.show();
                }
            }
        }
    }


    /**
     * Searches the first getBackStackEntryCount() fragments held by the manager for an
     * OldDashboardFragment. If one is found, no transaction is made and the given fragment is cast
     * and refreshDashboard is called on it; otherwise the given fragment replaces the container's
     * content. With an empty back stack the loop does not run and a replace always happens.
     */
    private void showFragment(Fragment fragment) {
        boolean isDashBoard  = false;
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); i++) {
            Fragment fm = getSupportFragmentManager().getFragments().get(i);
            if (fm instanceof OldDashboardFragment) {
                isDashBoard  = true;
                break;
            }
        }
        if(isDashBoard) {
            ((OldDashboardFragment) fragment).refreshDashboard();
        } else {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.fragment_container, fragment);
            ft.commit();
        }
    }
    /**
     * Copies each extra into its field only when present, so a field keeps its earlier value when
     * a later intent lacks that extra.
     */
    private void handleIntent(Intent intent) {
        if (intent.hasExtra("ACTION_TYPE")) {
            actionType2 = intent.getStringExtra("ACTION_TYPE");
        }
        if (intent.hasExtra("ID")) {
            actionId = intent.getStringExtra("ID");
        }
        if (intent.hasExtra("SHOW_BANNER")) {
            showBanner = intent.getBooleanExtra("SHOW_BANNER",false);
        }
        if (intent.hasExtra("NOTIFICATION_MESSAGE")) {
            notificationMessage = intent.getStringExtra("NOTIFICATION_MESSAGE");
        }
        if (intent.hasExtra("comeFrom")) {
            comeFrom = intent.getStringExtra("comeFrom");
        }
        // A notification launch shows the dashboard once; clearing comeFrom stops a later intent
        // without the extra from repeating it.
        if(comeFrom != null && comeFrom.equalsIgnoreCase("notification")) {
            showFragment(OldDashboardFragment.newInstance());
            comeFrom = null;
        }

        if (intent.hasExtra("type")) {

            String type = intent.getStringExtra("type");
            // Matched case-insensitively, so login and LOGIN both show the dashboard; any other
            // type leaves the current fragment in place.
            if (type.equalsIgnoreCase("LOGIN") ||
                    type.equalsIgnoreCase("NOTIFICATION") ||
                    type.equalsIgnoreCase("REFRESH") ||
                    type.equalsIgnoreCase("MEETING_REMARK") ||
                    type.equalsIgnoreCase("NEW_SMS") ||
                    type.equalsIgnoreCase("SWITCH_WARD") ||
                    type.equalsIgnoreCase("SWITCH_USER") ||
                    type.equalsIgnoreCase("SWITCH")) {
                showFragment(OldDashboardFragment.newInstance());

            }

            // Only LOGIN and REFRESH go on to the banner and the update check, after the dashboard
            // has been requested above.
            if (type.equalsIgnoreCase("LOGIN") || type.equalsIgnoreCase("REFRESH")) {
                loadSelectedDomain();
                switchRole();
            }
        }
    }

    /**
     * Builds and shows the non-cancelable update dialog for the given version text, dismissing any
     * earlier one first; it closes only through its two buttons.
     */
    private void loginOnWeb(String version) {
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
            updateDialog = null;
        }

        View view = LayoutInflater.from(this).inflate(R.layout.dialog_app_update, null);
        updateDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).create();
        updateDialog.setView(view);
        updateDialog.setCancelable(false);

        appUpdateOptional = PreferenceService.getInstance().getString("isAppUpdateOptional");

        TextView title = view.findViewById(R.id.tv_titleMain);
        TextView tvInfo = view.findViewById(R.id.tvInfo);
        TextView tvVersionInfo = view.findViewById(R.id.tvVersionInfo);
        CheckBox cbIgnore = view.findViewById(R.id.cbIgnore);

        TextView btnUpdate = view.findViewById(R.id.btn_Update);
        TextView btnLater = view.findViewById(R.id.btnLater);

        title.setTypeface(AppUtil.getAppTypeface(this));
        btnUpdate.setTypeface(AppUtil.getAppTypeface(this));
        btnLater.setTypeface(AppUtil.getAppTypeface(this));
        tvInfo.setTypeface(AppUtil.loadPtSansTypeface(this));
        tvVersionInfo.setTypeface(AppUtil.getAppTypeface(this));
        cbIgnore.setTypeface(AppUtil.loadPtSansTypeface(this));

        int stringId = getApplicationInfo().labelRes;
        // A labelRes of 0 means the application label is a plain string, so nonLocalizedLabel is
        // used instead of a resource lookup.
        String appName = stringId == 0 ? getApplicationInfo().nonLocalizedLabel.toString() : getString(stringId);
        tvVersionInfo.setText("New Version: " + appName + " " + version);

        cbIgnore.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box sets the static flag to false, so switchRole skips the update
                // check while the flag holds.
                ServerData.checkForUpdates = !isChecked;
            }
        });

        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.belbevo.asiaschool")));
                updateDialog.dismiss();
            }
        });

        btnLater.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores today's date as dd/MM/yyyy; switchRole then waits until a later day
                // before checking again.
                PreferenceService.getInstance().putString("appUpdateLastDisplayedTime", AppUtil.getCurrentDate("dd/MM/yyyy"));
                updateDialog.dismiss();
            }
        });

        updateDialog.show();
    }

    /**
     * Schedules the alarm only when neither showBookOverdueNotification nor PFAlarmSet is true.
     */
    private void initData() {
        if (!PreferenceService.getInstance().getBoolean("showBookOverdueNotification") && !PreferenceService.getInstance().getBoolean("PFAlarmSet")) {
            AppUtil.scheduleAlarm(this);
        }
    }

    /**
     * Caches the user type that onCreateOptionsMenu reads; onCreate calls this before the menu is
     * built. It also turns the vibrate, sound and alert preferences on every time it runs.
     */
    private void updateMenuItems() {
        userRole = AppUtil.getUserType();

        PreferenceService.getInstance().putBoolean("isVibrate", true);
        PreferenceService.getInstance().putBoolean("isSound", true);
        PreferenceService.getInstance().putBoolean("isNotificationAlert", true);
    }

    /**
     * Decides whether to offer an update: with no stored appUpdateLastDisplayedTime the check
     * runs, otherwise only when today is at least one whole day after that stored date.
     */
    private void switchRole() {
        String appUpdateDialogTime = AppUtil.getCurrentDate("dd/MM/yyyy");
        String time = PreferenceService.getInstance().getString("appUpdateLastDisplayedTime");
        boolean isTimeToCheckUpdate = true;

        if (time != null && time.length() > 0) {
            long diffDays = 0;
            SimpleDateFormat originalFormat;
            Date d1, d2 = null;
            originalFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
            // Cleared before parsing, so a stored date that fails to parse suppresses the check
            // rather than allowing it.
            isTimeToCheckUpdate = false;
            try {
                d1 = originalFormat.parse(appUpdateDialogTime);
                d2 = originalFormat.parse(time);
                long diff = d1.getTime() - d2.getTime();
                // Whole days between the two parsed midnights: a stored yesterday gives 1 and
                // rechecks, while today gives 0 and a future date gives a negative value, both
                // skipping the check.
                diffDays = diff / (24 * 60 * 60 * 1000);
                if (diffDays < 1) {
                    isTimeToCheckUpdate = false;
                } else {
                    isTimeToCheckUpdate = true;
                    System.out.println(":::::: Diff Days: " + diffDays);
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Skipped when ServerData.getAppId() returns 131 or when the ignore box has cleared
        // checkForUpdates.
        if (ServerData.getAppId() != 131 && ServerData.checkForUpdates && isTimeToCheckUpdate) {
            String newVersion = null;
            try {
                // get() waits for VersionChecker's result before comparing; a null or empty result
                // leaves newApkVersion empty, so no dialog is shown.
                newVersion = new VersionChecker().execute().get();
                // installed version, compared part by part with the store's version
                String[] oldApkVersion = AppUtil.getAppVersionName(this).split("\\.");
                String[] newApkVersion = new String[0];
                if (newVersion != null && newVersion.length() > 0) {
                    newApkVersion = newVersion.split("\\.");
                }

                // Compares the major, second and third parts numerically, going deeper only on a
                // tie. Example: installed 2.3.1 against 2.4.0 finds 3 < 4 and shows the dialog;
                // 2.3 against 2.3.1 shows nothing, because the third part is compared only when
                // both have one. An installed version that is newer never shows it.
                if ((oldApkVersion.length > 0) && (newApkVersion.length > 0)) {
                    int oldMajor = Integer.parseInt(oldApkVersion[0]);
                    int newMajor = Integer.parseInt(newApkVersion[0]);
                    if (oldMajor < newMajor) {
                        loginOnWeb(newVersion);
                    } else if (oldMajor == newMajor) {
                        if (oldApkVersion.length > 1 && newApkVersion.length > 1) {
                            int oldSecond = Integer.parseInt(oldApkVersion[1]);
                            int newSecond = Integer.parseInt(newApkVersion[1]);
                            if (oldSecond < newSecond) {
                                loginOnWeb(newVersion);
                            } else if (oldSecond == newSecond) {
                                if (oldApkVersion.length > 2 && newApkVersion.length > 2) {
                                    int oldThird = Integer.parseInt(oldApkVersion[2]);
                                    int newThird = Integer.parseInt(newApkVersion[2]);
                                    if (oldThird < newThird) {
                                        loginOnWeb(newVersion);
                                    }
                                }
                            }
                        }
                    }
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            } catch (ExecutionException e) {
                e.printStackTrace();
            } catch (NumberFormatException e) {
                // A non-numeric part, such as 0-beta, ends the comparison without showing the
                // dialog.
                e.printStackTrace();
            }
        }
    }

    /**
     * Loads inventory approvals for the stored EmployeeId and sets the bell icon when the
     * presenter reports back: yellow when tertiary approvals are present, plain when the response
     * or its list is null or empty. Nothing changes while the bell is missing or hidden.
     */
    private void showWardListDialog() {
        int employeeId = PreferenceService.getInstance().getInt("EmployeeId");
        final AlertAndApprovalPresenter presenter = new AlertAndApprovalPresenter(this);
        presenter.loadInventoryApprovals(this, String.valueOf(employeeId));
        presenter.setListener(new Listeners.CommonListener() {
            @Override
            public void onCommonEvent(Object data) {

            }

            @Override
            public void onCommonAction(Object data, Object event) {
                InventoryApprovalResponse inventoryApprovals = (InventoryApprovalResponse) data;
                if (inventoryApprovals != null && inventoryApprovals.getTertiaryApprovals() != null && inventoryApprovals.getTertiaryApprovals().size() > 0) {
                    if (notificationMenuItem != null && notificationMenuItem.isVisible()) {
                        notificationMenuItem.setIcon(ResourcesCompat.getDrawable(getResources(), com.belbevo.asiaschool.R.drawable.bell_yellow, null));
                    }
                } else {
                    if (notificationMenuItem != null && notificationMenuItem.isVisible()) {
                        notificationMenuItem.setIcon(ResourcesCompat.getDrawable(getResources(), com.belbevo.asiaschool.R.drawable.bell, null));
                    }
                }

            }
        });
    }

    /**
     * On the first call after the app starts, refreshes with REFRESH and clears the shared flag;
     * every later call opens the screen for the stored actionType2 instead.
     */
    private void showAboutDialog() {
        if (PreferenceService.isAppStarted) {
            refreshData("", "REFRESH");
            PreferenceService.isAppStarted = false;
        } else {
            openActionScreen(actionType2);
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // context is set before handleIntent so a LOGIN or REFRESH intent can show the banner, and
        // handleIntent runs before the delayed task so actionType2 is ready when showAboutDialog
        // reads it.
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        loadAddedUsers();
        styleToolbarEmpty();

        handleIntent(getIntent());
        updateMenuItems();
        initData();

        // Runs showAboutDialog 500 ms after creation; onDestroy removes it if the activity is
        // destroyed first.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAboutDialog();
            }
        }, 500);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.old_main, menu);
        // Kept for showWardListDialog, which changes its icon.
        notificationMenuItem = menu.findItem(R.id.menu_notification);
        final MenuItem  list = menu.findItem(R.id.menu_viewType);

        // Admins and teachers get the bell; every other role gets the list/grid toggle instead.
        notificationMenuItem.setVisible(userRole.equalsIgnoreCase("admin") || userRole.equalsIgnoreCase("teacher") ? true : false);
        list.setVisible(userRole.equalsIgnoreCase("admin") || userRole.equalsIgnoreCase("teacher") ? false : true);

        return true;
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed call so it cannot run after destruction, then closes any open
        // dialogs before the window goes away.
        handler.removeCallbacksAndMessages(null);
        if (bannerDialog != null && bannerDialog.isShowing()) {
            bannerDialog.dismiss();
        }
        if (updateDialog != null && updateDialog.isShowing()) {
            updateDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A reused instance re-reads the new extras, refreshes users, runs showAboutDialog at once
        // rather than after a delay, and updates the bell icon.
        super.onNewIntent(intent);
        handleIntent(intent);
        loadAddedUsers();
        showAboutDialog();
        showWardListDialog();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toggle acts only when the container holds an OldDashboardFragment; otherwise the
        // click falls through to the superclass.
        if (item.getItemId() == R.id.menu_viewType) {
            Fragment f = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            if(f instanceof OldDashboardFragment) {
                OldDashboardFragment d = ((OldDashboardFragment) f);
                // Flips between list mode (layout 0, list icon) and grid mode (layout 1, grid
                // icon).
                if (!isListMode) {
                    isListMode = true;
                    item.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.list, null));
                    d.setDashboardLayout(0);
                } else {
                    isListMode = false;
                    item.setIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.grid, null));
                    d.setDashboardLayout(1);
                }
                return true;
            }



        }else if (item.getItemId() == R.id.menu_notification) {
            // Opens the approvals screen, then still returns the superclass result.
            Intent intent = new Intent(context, AlertAndApprovalsActivity.class);
            startActivity(intent);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadAddedUsers();
        // Runs the update check on every resume; the daily date gate and the ignore flag limit how
        // often the dialog appears.
        switchRole();
    }

}
