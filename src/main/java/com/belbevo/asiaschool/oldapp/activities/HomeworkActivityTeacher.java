/*
 * Shows homework in a pager with a month selector: one view page for students, parents and the
 * admin student-details screen, and view plus create pages for teachers. onCreate asks the local
 * database for the user row, reads the intent extras and sets the month label; for student details
 * it also builds the single page at once. onDataLoaded copies the user's ids into fields that
 * fragments read through the getters, builds pages by role, and hands ids to the create page. The
 * arrow buttons step the month and reload the view page, and the static AppUtil.academicYear
 * supplies the year shown.
 */
package com.belbevo.asiaschool.oldapp.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.fragments.HomeworkCreateNewFragment;
import com.belbevo.asiaschool.fragments.HomeworkViewFragment;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ViewPagerAdapter;

import java.util.List;

public class HomeworkActivityTeacher extends BaseActivity implements ViewPager.OnPageChangeListener, DatabaseOperations.LocalDatabase, Listeners.CommonListener {

    /**
     * Copied from the user row in onDataLoaded and read back by fragments through the getters;
     * teacherId and classTeacherId both take the user's employee id.
     */
    private int academicYearId;
    private int branchId;
    private int classId;
    private int sessionId;
    private int userId;
    private int studentId;
    private int sectionId;
    private int userTypeId;
    private int classTeacherId;
    private int teacherId;

    /**
     * Holds an academic year id: the user's for a teacher, the student's for other types, or the
     * one from DATA on the student-details screen.
     */
    private String employeeId;
    /**
     * Holds the user's session start date; previousMonth formats it with formatMonthYear and
     * refuses to step back once the previous month equals it.
     */
    private String userNumber;
    private String userName;
    private String userType;
    private String requestType = "";
    private AdminStudentDetailsData studentDetails;
    private ViewPagerAdapter adapter;

    /**
     * Month label text without the year; it starts at shiftMonthName(true, -1, null) and is
     * stepped by changeMonth.
     */
    private String selectedMonthYear;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.tv_month_year)
    TextView tv_month_year;
    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rl_month)
    RelativeLayout rl_month;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_teacher);
        ButterKnife.bind(this);
        // The user row is delivered to onDataLoaded, which reads requestType and userType.
        DatabaseOperations.loadData(this, R.string.getUser, "");

        readIntentExtras();
        initViews();
        setupForStudentDetails();
    }

    @Override
    public void onCommonEvent(Object data) {
    }

    /**
     * Parents and students get one view page with the tabs hidden; teachers get view at 0 and
     * create at 1 with the tabs shown. Any other type returns before an adapter is set, which
     * leaves the pager empty.
     */
    private void setupPagesByRole() {
        switch (userType) {
            case "parent":
            case "student":
                tabLayout.setVisibility(View.GONE);
                adapter = new ViewPagerAdapter(getSupportFragmentManager());
                adapter.addFragment(HomeworkViewFragment.newInstance(), "View");
                break;

            case "teacher":
                tabLayout.setVisibility(View.VISIBLE);
                setupTabLayout();
                adapter = new ViewPagerAdapter(getSupportFragmentManager());
                adapter.addFragment(HomeworkViewFragment.newInstance(), "View");
                adapter.addFragment(HomeworkCreateNewFragment.newInstance(), "Create");
                break;

            default:
                return;
        }
        viewPager.setAdapter(adapter);
    }

    private void setupTabLayout() {
        // Initialize the tab layout
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorPrimaryBlur));
        tabLayout.setSelectedTabIndicatorHeight((int) (7 * getResources().getDisplayMetrics().density));
        tabLayout.setTabTextColors(getResources().getColor(R.color.light_gray), getResources().getColor(R.color.white));
    }

    /**
     * Clears the create form only if it is the current page, which is checked before switching to
     * page 0. The label is then reset to the starting month with academicYear set to 0, and the
     * view page is reloaded.
     */
    @Override
    public void onCommonAction(Object funCalled, Object value) {
        Fragment fragment = adapter.getItem(viewPager.getCurrentItem());
        if (fragment instanceof HomeworkCreateNewFragment) {
            HomeworkCreateNewFragment homeworkCreateNewFragment = (HomeworkCreateNewFragment) fragment;
            homeworkCreateNewFragment.clearForm();
        }
        // Switch to view tab
        viewPager.setCurrentItem(0);
        HomeworkViewFragment homeworkViewFragment = (HomeworkViewFragment) adapter.getItem(0);
        AppUtil.academicYear = 0;
        selectedMonthYear = AppUtil.shiftMonthName(true, -1, null);
        tv_month_year.setText(selectedMonthYear + " " + String.valueOf(AppUtil.academicYear));
        if (homeworkViewFragment != null)
            homeworkViewFragment.reload();
    }

    /**
     * Only a User result is handled, and only its first row; academicYearId is parsed from the
     * row's string with Integer.parseInt. For the student-details request, studentId, sectionId
     * and employeeId already came from DATA and the page already exists, so they are left alone.
     * passDataToCreateFragment still runs there, but it returns early because only one page
     * exists.
     */
    @Override
    public void onDataLoaded(List<?> pojoList, Object tableKey) {
        if (tableKey == User.class) {
            List<User> userData = (List<User>) pojoList;
            if (userData.size() > 0) {
                User user = userData.get(0);
                userNumber = user.getSessionStartDate();
                userName = user.getUserName();
                academicYearId = Integer.parseInt(user.getAcademicYearId());
                sessionId = user.getSessionId();
                classId = user.getClassId();
                userId = user.getUserId();
                branchId = user.getBranchId();
                userTypeId = user.getUsertypeid();
                teacherId = user.getEmployeeid();
                classTeacherId = user.getEmployeeid();

                if (!requestType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
                    studentId = user.getStudentId();
                    sectionId = user.getSectionId();
                    employeeId = userType.equalsIgnoreCase("teacher")
                            ? user.getAcademicYearId() : user.getStudentAcademicYearId();
                    setupPagesByRole();
                }

                passDataToCreateFragment();
            }
        }
    }

    /**
     * Page 1 is the create page in the teacher layout, so the month bar is hidden there and shown
     * on any other page.
     */
    @Override
    public void onPageSelected(int i) {
        rl_month.setVisibility(i == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * userType comes from the UserType preference and is what setupPagesByRole switches on. The
     * arrows use the FontAwesome typeface, and the starting label joins the month text with
     * AppUtil.academicYear.
     */
    private void initViews() {
        userType = PreferenceService.getInstance().getString("UserType");
        tv_left.setTypeface(AppUtil.loadFontAwesomeTypeface((Context) this));
        tv_right.setTypeface(AppUtil.loadFontAwesomeTypeface((Context) this));
        AppUtil.applyAppFont(tv_month_year, this);
        AppUtil.applyAppFont(tv_month_year, this);

        selectedMonthYear = AppUtil.shiftMonthName(true, -1, null);
        tv_month_year.setText(selectedMonthYear + " " + String.valueOf(AppUtil.academicYear));
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Only the teacher layout has two pages, so with one page or no adapter nothing is passed;
     * page 1 receives employeeId, classId and requestType.
     */
    private void passDataToCreateFragment() {
        if (adapter == null || adapter.getCount() < 2)
            return;
        Fragment fragment = adapter.getItem(1);
        if (fragment instanceof HomeworkCreateNewFragment) {
            HomeworkCreateNewFragment homeworkCreateNewFragment = (HomeworkCreateNewFragment) fragment;
            homeworkCreateNewFragment.setData(employeeId, classId, requestType);
        }
    }

    private void applyViewFilter(String textMonth, String monthYear) {
        Fragment baseFragment = adapter.getItem(0);
        if (baseFragment instanceof HomeworkViewFragment) {
            HomeworkViewFragment homeworkViewFragment = (HomeworkViewFragment) baseFragment;
            homeworkViewFragment.loadHomeworks(textMonth, monthYear);
        }
    }

    /**
     * Steps the label with shiftMonthName using the given operation code, then reloads page 0 for
     * that month, with formatDayWithYear(1, ...) as the first argument to loadHomeworks.
     */
    private void changeMonth(int monthOperation) {
        selectedMonthYear = AppUtil.shiftMonthName(false, monthOperation, selectedMonthYear);
        tv_month_year.setText(selectedMonthYear + " " + String.valueOf(AppUtil.academicYear));
        applyViewFilter(AppUtil.formatDayWithYear(1, selectedMonthYear), selectedMonthYear);
    }

    public int getAcademicYearId() {
        return academicYearId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public int getClassId() {
        return classId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getStudentId() {
        return studentId;
    }

    public int getUserTypeId() {
        return userTypeId;
    }

    public int getClassTeacherId() {
        return classTeacherId;
    }

    public int getTeacherId() {
        return teacherId;
    }

    private void readIntentExtras() {
        //Get Intent data
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE"))
            requestType = intent.getStringExtra("TYPE");

        if (intent.hasExtra("DATA")) {
            studentDetails = intent.getParcelableExtra("DATA");
        }
        setToolbarChildTitle(intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "");

    }

    /**
     * For the student-details request, studentId and sectionId are parsed from DATA and the single
     * view page is built here, independently of the user row.
     */
    private void setupForStudentDetails() {
        if (requestType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            studentId = Integer.parseInt(studentDetails != null ? studentDetails.getStudentId() : "");
            sectionId = Integer.parseInt(studentDetails != null ? studentDetails.getSectionId() : "");
            employeeId = studentDetails != null ? studentDetails.getAcademicYearId() : "";
            tabLayout.setVisibility(View.GONE);
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(HomeworkViewFragment.newInstance(), "View");
            viewPager.setAdapter(adapter);
        }
    }

    public String getRequestType() {
        return requestType;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    /**
     * Stops at the starting month: when the label equals shiftMonthName(true, -1, null) and
     * academicYear equals the current year, a message is shown instead. Otherwise changeMonth(0)
     * moves on. Without network only a toast appears.
     */
    @OnClick(R.id.tv_right)
    public void nextMonth() {
        String currentMonth = AppUtil.shiftMonthName(true, -1, null);
        int currentYear = AppUtil.getCurrentYear();
        if (isNetworkConnected()) {
            if (selectedMonthYear.equalsIgnoreCase(currentMonth) && AppUtil.academicYear == currentYear) {
                showCustomToast(getString(R.string.beyond_date_message));
            } else {
                changeMonth(0);
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * When the formatted session start month is non-empty and equals the month before the label,
     * stepping back is refused with a message; otherwise changeMonth(1) is used.
     */
    @OnClick(R.id.tv_left)
    public void previousMonth() {
        String prevMonth = AppUtil.formatDayWithYear(-1, selectedMonthYear);
        String extractedPrevMonth = AppUtil.formatMonthYear(userNumber);
        if (isNetworkConnected()) {
            if (extractedPrevMonth.length() > 0 && prevMonth.equalsIgnoreCase(extractedPrevMonth)) {
                showCustomToast(getString(R.string.details_for_current_session_message));
            } else {
                changeMonth(1);
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Resets the static AppUtil.academicYear, which outlives this activity, to 0.
     */
    @Override
    protected void onStop() {
        super.onStop();
        AppUtil.academicYear = 0;
    }
}
