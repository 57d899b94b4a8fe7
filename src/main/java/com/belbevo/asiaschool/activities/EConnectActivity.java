/*
 * Hosts the e-connect screen: it reads the user row from the local database, copies its ids into
 * fields exposed by getters, then shows EConnectViewFragment. Three tabs (Today, Upcoming,
 * Completed) set selectedTab and refresh that fragment with a type string, and a Handler repeats
 * the refresh every 15 seconds for the current tab. Teachers also get a button that stops the
 * refresh and shows EConnectCreateNewFragment over the tabs. Back undoes that and restarts the
 * cycle, or closes the screen when only the view fragment remains.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.res.ResourcesCompat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.fragments.EConnectCreateNewFragment;
import com.belbevo.asiaschool.fragments.EConnectViewFragment;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.fab.FloatingActionButton;

import java.util.List;

public class EConnectActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.CommonListener {

    private int userId;
    private int studentProfileId;
    private String userName;
    private String userCode;
    private String userType;
    private String userRef;
    private int schoolId;
    private int branchId;
    private int yearId;
    private int classId;
    private int sectionId;
    private String screenType = "";
    @BindView(R.id.fab_add)
    FloatingActionButton fab_add;
    @BindView(R.id.llDayWiseStatus)
    LinearLayout llDayWiseStatus;
    @BindView(R.id.tvUpcoming)
    TextView tvUpcoming;
    @BindView(R.id.tvCompleted)
    TextView tvCompleted;
    @BindView(R.id.tvToday)
    TextView tvToday;
    Handler handler = new Handler();
    /**
     * 1 is Today, 2 Upcoming and 3 Completed; refreshTask reads it so the timed refresh follows
     * the last tapped tab.
     */
    int selectedTab = 1;

    // Refreshes the selected tab every 15 seconds
    Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            // Maps the tab to the type sent to the fragment; Upcoming uses "TOMORROW" and
            // Completed uses "TODAY_COMPLETED".
            switch (selectedTab) {

                case 1:
                    refreshViewFragment("TODAY");
                    break;

                case 2:
                    refreshViewFragment("TOMORROW");
                    break;

                case 3:
                    refreshViewFragment("TODAY_COMPLETED");
                    break;
                default:
                    break;
            }

            handler.removeCallbacks(null);
            // Reposts itself, keeping a 15000 ms cycle that runs until the handler's callbacks are
            // removed in onFabClick, onKeyDown or onDestroy.
            handler.postDelayed(refreshTask, 15000);
        }
    };

    /**
     * Walks fragments at positions from 0 up to the back-stack count and refreshes the first
     * EConnectViewFragment found; if there is none, nothing happens.
     */
    private void refreshViewFragment(String type) {
        for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
            Fragment fragmentNow = getSupportFragmentManager().getFragments().get(i);
            if (fragmentNow instanceof EConnectViewFragment) {
                ((EConnectViewFragment) fragmentNow).applyFilter(type);
                break;
            }
        }
    }

    /**
     * The TYPE extra becomes screenType, returned by getScreenType. The "E-Connect" title fallback
     * applies only when the screen extra is present but null.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE"))
            screenType = intent.getStringExtra("TYPE");

        String other = "";
        if (intent.hasExtra(getString(R.string.screen)))
            other = intent.getStringExtra(getString(R.string.screen));
        setToolbarChildTitle(other == null ? "E-Connect" : other);
    }

    /**
     * Starts the user load, reads userType, and styles the tabs so Today starts highlighted,
     * matching the initial selectedTab of 1.
     */
    private void initViews() {

        Typeface typeface = AppUtil.loadPoppinsRegularTypeface(this);
        DatabaseOperations.loadData(this, R.string.getUser, "");
        userType = PreferenceService.getInstance().getString("UserType");
        tvUpcoming.setTypeface(typeface);
        tvCompleted.setTypeface(typeface);
        tvToday.setTypeface(typeface);

        tvToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.econnect_bg_blue_rounded_edge, null));
        tvCompleted.setBackground(null);
        tvUpcoming.setBackground(null);

        tvToday.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvCompleted.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
        tvUpcoming.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
    }

    public void showFragment(Fragment fragment, String tag) {
        // Display the given fragment and keep it on the back stack
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(R.id.fragment_container, fragment, tag);
        // Each call adds one back-stack entry. onKeyDown reads the count: 1 means only the view
        // fragment, and 2 means the create fragment sits on top.
        ft.addToBackStack((String) null);
        ft.commit();
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_econnect);
        ButterKnife.bind(this);
        readIntentExtras();
        initViews();
        // The first refresh fires 15 seconds after creation; the view fragment itself is shown
        // once the user row loads.
        handler.postDelayed(refreshTask, 15000);

        // Reads the userType set in initViews, so initViews must run first; only teachers get the
        // add button.
        fab_add.setVisibility(userType.equalsIgnoreCase("teacher") ? View.VISIBLE : View.GONE);
    }


    /**
     * Removes every pending refresh and nulls the handler, so no refresh runs after destruction.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

    /**
     * Stops the refresh cycle while the create form is shown and hides the tabs and the button;
     * onKeyDown restores them.
     */
    @OnClick({R.id.fab_add})
    public void onFabClick() {

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        showFragment(EConnectCreateNewFragment.newInstance(), EConnectCreateNewFragment.class.getSimpleName());
        llDayWiseStatus.setVisibility(View.GONE);
        fab_add.setVisibility(View.GONE);
    }

    @Override
    public void onCommonEvent(Object event) {

    }

    /**
     * Only User results are handled. The view fragment is shown even when no row came back, in
     * which case the ids keep their defaults.
     */
    @Override
    public void onDataLoaded(List<?> items, Object tableKey) {
        if (tableKey == User.class) {

            if (items.size() > 0) {
                userName = ((User) items.get(0)).getUserName();
                userCode = ((User) items.get(0)).getUserCode();
                userId = ((User) items.get(0)).getUserId();
                studentProfileId = ((User) items.get(0)).getStudentProfileId();
                classId = ((User) items.get(0)).getClassId();
                sectionId = ((User) items.get(0)).getSectionId();
                User user = ((User) items.get(0));
                schoolId = user.getSchoolId();
                branchId = user.getBranchId();
                yearId = user.getYearId();
                // Teachers get their teacher academic year id as userRef; every other type gets
                // the student one.
                userRef = userType.equalsIgnoreCase("teacher") ? user.getTeacherAcademicYearId() : user.getStudentAcademicYearId();
            }

            showFragment(EConnectViewFragment.newInstance(), EConnectViewFragment.class.getSimpleName());
        }
    }

    @Override
    public void onCommonAction(Object action, Object event) {

    }

    /**
     * Returns true for Back and passes every other key to the superclass. With two
     * back-stack entries it pops the top one and, if an EConnectViewFragment is found, restarts
     * the refresh and shows the tabs and button; with one entry it finishes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 2) {
                getSupportFragmentManager().popBackStack();

                for (int i = 0; i < getSupportFragmentManager().getBackStackEntryCount(); ++i) {
                    if (getSupportFragmentManager().getFragments().get(i) instanceof EConnectViewFragment) {
                        // Clears pending posts before reposting, so only one refresh chain runs.
                        handler.removeCallbacksAndMessages(null);
                        llDayWiseStatus.setVisibility(View.VISIBLE);
                        handler.postDelayed(refreshTask, 15000);
                        fab_add.setVisibility(View.VISIBLE);
                        return true;
                    }
                }

            } else if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            }


            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Sets selectedTab to 2 after refreshing, so later timed refreshes also request "TOMORROW".
     */
    @OnClick(R.id.tvUpcoming)
    void clickUpcoming() {
        tvUpcoming.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.econnect_bg_blue_rounded_edge, null));
        tvToday.setBackground(null);
        tvCompleted.setBackground(null);

        tvUpcoming.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvToday.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
        tvCompleted.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

        refreshViewFragment("TOMORROW");

        selectedTab = 2;
    }

    /**
     * Sets selectedTab to 1, so the timed refresh keeps requesting "TODAY".
     */
    @OnClick(R.id.tvToday)
    void clickToday() {
        tvToday.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.econnect_bg_blue_rounded_edge, null));
        tvCompleted.setBackground(null);
        tvUpcoming.setBackground(null);

        tvToday.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvCompleted.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
        tvUpcoming.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

        refreshViewFragment("TODAY");

        selectedTab = 1;
    }

    /**
     * Sets selectedTab to 3, so the timed refresh keeps requesting "TODAY_COMPLETED".
     */
    @OnClick(R.id.tvCompleted)
    void clickCompleted() {
        tvCompleted.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.econnect_bg_blue_rounded_edge, null));
        tvToday.setBackground(null);
        tvUpcoming.setBackground(null);

        tvCompleted.setTextColor(ResourcesCompat.getColor(getResources(), R.color.white, null));
        tvToday.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));
        tvUpcoming.setTextColor(ResourcesCompat.getColor(getResources(), R.color.black, null));

        refreshViewFragment("TODAY_COMPLETED");

        selectedTab = 3;
    }

    /**
     * These accessors return values copied from the user row, which stay 0 or null until
     * onDataLoaded has run.
     */
    public int getUserId() {
        return userId;
    }

    public int getStudentProfileId() {
        return studentProfileId;
    }

    public int getYearId() {
        return yearId;
    }

    /**
     * Returns the TYPE extra, or the initial value when the intent had none.
     */
    public String getScreenType() {
        return screenType;
    }

    public int getClassId() {
        return classId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getUserRef() {
        return userRef;
    }
}
