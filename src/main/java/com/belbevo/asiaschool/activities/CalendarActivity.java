/*
 * Shows a school calendar as a pager of a monthly and a yearly tab, with a month label above it
 * that the left and right arrows step through. onCreate binds the views, sets the starting month
 * label, asks the local database for the user row, reads the intent extras, and then picks one of
 * three ways to build the pages. An admin viewing a student gets the student pages at once.
 * Students and parents first fetch weekly data from the server and get their pages in the response
 * callback. All other users get the teacher monthly page. Each month step rewrites displayed_month
 * and pushes it into the monthly fragment on screen.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.fragments.CalendarMonthlyViewFragment;
import com.belbevo.asiaschool.fragments.CalendarMonthlyViewTeacherFragment;
import com.belbevo.asiaschool.fragments.CalendarYearlyViewFragment;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.DownloadFileTask;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ViewPagerAdapter;
import com.google.gson.Gson;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/*Calendar activity, consisting of two pager fragments*/
public class CalendarActivity extends BaseActivity implements ViewPager.OnPageChangeListener,
        DatabaseOperations.LocalDatabase {

    @BindView(R.id.tv_month_year)
    TextView tv_month_year;

    @BindView(R.id.tv_left)
    TextView tv_left;

    @BindView(R.id.tv_right)
    TextView tv_right;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.rl_month)
    RelativeLayout rl_month;

    /**
     * Stays null until one of the three setup paths builds it; for students and parents that
     * happens only after the server call answers, so month steps before then reach no fragment.
     */
    private ViewPagerAdapter adapter;
    /**
     * Month name returned by AppUtil.shiftMonthName; it is fed back into that call on every step
     * and into the session-start check in previousMonth.
     */
    private String displayed_month;
    /**
     * type starts empty so the equalsIgnoreCase checks work when no TYPE extra is sent;
     * sessionStartDate stays null until a User row arrives in onDataLoaded.
     */
    private String type = "", sessionStartDate, userType;
    /**
     * Set only in the admin-student-details branch from the parcelled student details; otherwise
     * both keep the int default 0.
     */
    private int classId, sectionId;
    private AdminStudentDetailsData mStudentDetails;
    public final int requestCode = 123;

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        // Binding must come before initCurrentMonth, which writes to the month label, its
        // container and the pager.
        ButterKnife.bind(this);

        //Set up the toolbar
        styleToolbarEmpty();

        initCurrentMonth();

        //Get user type from app preferences
        userType = PreferenceService.getInstance().getString("UserType");

        // Must run before initByUserType, which branches on the type set here and reads
        // mStudentDetails.
        readIntentExtras();
        initByUserType();
    }

    private void updateMonthlyView() {
        if (adapter == null)
            return;
        // Asks the adapter for the fragment at the pager's current page; on the yearly page the
        // instanceof check fails and nothing is updated.
        Fragment currentFragment = adapter.getItem(viewPager.getCurrentItem());

        //Apply the displayed month to the monthly view
        if (currentFragment instanceof CalendarMonthlyViewFragment) {
            CalendarMonthlyViewFragment monthlyViewFragment = (CalendarMonthlyViewFragment) currentFragment;
            monthlyViewFragment.setMonthFromDate(displayed_month);
        }
    }

    private void updateTeacherMonthlyView() {
        // Same as updateMonthlyView but for the teacher monthly fragment, which takes the month
        // through onMonthSelected.
        Fragment currentFragment = adapter.getItem(viewPager.getCurrentItem());

        //Apply the displayed month to the teacher monthly view
        if (currentFragment instanceof CalendarMonthlyViewTeacherFragment) {
            CalendarMonthlyViewTeacherFragment monthlyViewFragment = (CalendarMonthlyViewTeacherFragment) currentFragment;
            monthlyViewFragment.onMonthSelected(displayed_month);
        }
    }

    @OnClick
    public void nextMonth() {

        // Passes 0 as the shift argument of AppUtil.shiftMonthName, where previousMonth passes 1.
        changeMonth(0);
    }

    //Decrement the month label
    @OnClick
    public void previousMonth() {

        // Formats the month one step back and compares it, ignoring case, with the formatted
        // month/year of the session start. If they match, a toast is shown and the month stays. If
        // the formatted session start is null or empty, the step always happens.
        String prev_month = AppUtil.formatDayWithYear(-1, displayed_month);
        String user_month = AppUtil.formatMonthYear(sessionStartDate);
        if (user_month != null && user_month.length() > 0) {
            if (prev_month.equalsIgnoreCase(user_month)) {
                showCustomToast(getString(R.string.details_for_current_session_message));
            } else {
                changeMonth(1);
            }
        } else {
            changeMonth(1);

        }

    }

    @Override
    public void onPageScrollStateChanged(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {

        //Display Month/Year field for monthly view fragment only
        rl_month.setVisibility((position == 0 ? View.VISIBLE : View.GONE));
    }



    //Cancel the download task

    @Override
    public void onPause() {

        super.onPause();
        cancelDownloadTask();
    }

    //Cancel the download task if exists
    private DownloadFileTask dft;

    private void cancelDownloadTask() {

        // dft is cleared after cancelling, so a repeated pause does not cancel the same task
        // again.
        if (dft != null) {
            dft.cancel(true);
            dft = null;
        }
    }

    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        // Only the User table is handled, and only its first row; an empty result leaves
        // sessionStartDate null, which lets previousMonth step without a limit.
        if (tableKey == User.class && data.size() > 0) {
            sessionStartDate = ((User) data.get(0)).getSessionStartDate();
        }
    }

    //Shift the displayed month and refresh the monthly view
    private void changeMonth(int chk) {

        // The shifted month replaces displayed_month, and the label joins it, with a space, to the
        // static AppUtil.academicYear.
        displayed_month = AppUtil.shiftMonthName(false, chk, displayed_month);
        String year = displayed_month + " " + AppUtil.academicYear;
        tv_month_year.setText(year);
        // Mirrors initByUserType: student, parent and admin-student-details screens hold
        // CalendarMonthlyViewFragment, and all others hold the teacher fragment.
        if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent") ||
                type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS"))
            updateMonthlyView();
        else
            updateTeacherMonthlyView();
    }

    private void fetchCalendarData() {
        if (isNetworkConnected()) {
            showLoading(this);
            // Any response, even one with an empty body, ends in setupStudentAdapter; when offline
            // no adapter is built, so the pager stays empty.
            OtherService.createLoggingClient().getEventCalendarWeek().enqueue(new retrofit2.Callback<StudentLogin>() {
                @Override
                public void onFailure(Call<StudentLogin> call, Throwable t) {
                    handleError(t, CalendarActivity.this);
                    // A throwable message equal to "timeout" in any case selects the time-out
                    // text; any other failure, or a null message, shows the generic error.
                    showCustomToast(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ?
                            R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<StudentLogin> call, Response<StudentLogin> response) {
                    hideLoading();
                    StudentLogin data = response.body();
                    if (data != null) {
                        // The weekly info is written as JSON under WeeklyJson before
                        // setupStudentAdapter creates the fragments.
                        String json = new Gson().toJson(data.getWeeklyInfo());
                        PreferenceService.getInstance().putString("WeeklyJson", json);
                    }
                    setupStudentAdapter();

                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    private void readIntentExtras() {
        String screen = "";
        Intent intent = getIntent();
        System.out.println("Intent: " + intent.toString());
        // The title comes from an extra keyed by the R.string.screen text; Calendar is used when
        // that extra is absent or empty.
        if (intent.hasExtra(getString(R.string.screen)))
            screen = intent.getStringExtra(getString(R.string.screen));
        if (getSupportActionBar() != null)
            getSupportActionBar().setTitle(TextUtils.isEmpty(screen) ? "Calendar" : screen);
        if (intent.hasExtra("TYPE"))
            type = intent.getStringExtra("TYPE");
        if (intent.hasExtra("DATA"))
            mStudentDetails = intent.getParcelableExtra("DATA");
    }

    private void initByUserType() {
        // Admin viewing a student: the type is stored under AdminStudentDetails, class and section
        // ids are parsed from the parcelled details, the tab strip is made visible, and the
        // student pages are built with no server call.
        if (type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            PreferenceService.getInstance().putString("AdminStudentDetails", type);
            classId = Integer.parseInt(mStudentDetails != null ? mStudentDetails.getClassId() : "");
            sectionId = Integer.parseInt(mStudentDetails != null ? mStudentDetails.getSectionId() : "");
            tabLayout.setVisibility(View.VISIBLE);
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(CalendarMonthlyViewFragment.newInstance(), "Monthly View");
            adapter.addFragment(CalendarYearlyViewFragment.newInstance(), "Yearly View");
            configureTabLayout();
            viewPager.setAdapter(adapter);
        } else if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
            // Students and parents get their pages only once fetchCalendarData receives a
            // response.
            fetchCalendarData();
        } else {
            setupTeacherAdapter();
        }
    }

    private void setupStudentAdapter() {
        //Setup the tab adapter with monthly/yearly views and update the tabs
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(CalendarMonthlyViewFragment.newInstance(), "Monthly View");
        adapter.addFragment(CalendarYearlyViewFragment.newInstance(), "Yearly View");
        configureTabLayout();

        viewPager.setAdapter(adapter);
    }

    private void setupTeacherAdapter() {
        //Setup the teacher fragment tab adapter and update tabs
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(CalendarMonthlyViewTeacherFragment.newInstance(), "Monthly View");
        adapter.addFragment(CalendarYearlyViewFragment.newInstance(), "Yearly View");
        configureTabLayout();

        viewPager.setAdapter(adapter);
    }

    private void configureTabLayout() {
        // Links the tab strip to the pager; the callers set the adapter on the pager right after
        // this method returns.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        // The indicator is 7 dp converted to pixels and truncated: density 1.5 gives 10.5, cast to
        // 10.
        tabLayout.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        tabLayout.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));

        AppUtil.setupTabs(this, tabLayout, adapter);
    }

    private void initCurrentMonth() {
        //Reset the year before computing the current month
        AppUtil.academicYear = 0;
        // Requests the User row whose session start date onDataLoaded keeps for previousMonth.
        DatabaseOperations.loadData(this, R.string.getUser, "");

        //Show the month label

        rl_month.setVisibility(View.VISIBLE);
        AppUtil.applyAppTypeface(tv_month_year, this);

        //Show the current month label in month field
        displayed_month = AppUtil.shiftMonthName(true, -1, null);
        // The label joins the returned month name with AppUtil.academicYear as read after the
        // shift call, that field having been zeroed above.
        String year = displayed_month + " " + AppUtil.academicYear;
        tv_month_year.setText(year);

        // The activity listens to its own pager so onPageSelected can hide the month label away
        // from the monthly page.
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Returns 0 unless the admin-student-details branch parsed the ids.
     */
    public int getClassId() {
        return classId;
    }

    public int getSectionId() {
        return sectionId;
    }
}
