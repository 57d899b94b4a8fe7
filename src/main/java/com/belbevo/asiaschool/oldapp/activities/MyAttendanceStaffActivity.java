/*
 * Shows one month of a staff member's attendance as a seven-column calendar grid with summary
 * counts, and lets the user page between months and open geo attendance marking. onCreate binds
 * views, reads the intent and preferences, sets the zero-based month and year to today, then calls
 * buildCalendarDays. That method refills calendarDates, redraws the grid and requests the month
 * from the web service. When the response arrives, fetchAttendance stores it in attendance and
 * refreshCalendarView rebuilds the adapter and summary. Going forward changes the month at once;
 * going back first loads the stored user through DatabaseOperations and resumes in onDataLoaded.
 */
package com.belbevo.asiaschool.oldapp.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.activities.GeoAttendanceActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.TeacherAttendance;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.gps.GPSTracker;
import com.belbevo.asiaschool.adapters.MyAttendanceAdapter;
import com.belbevo.asiaschool.services.AttendanceService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DatabaseOperations.LocalDatabase so that the user lookup started in previousMonth
 * comes back through onDataLoaded.
 */
public class MyAttendanceStaffActivity extends BaseActivity implements  DatabaseOperations.LocalDatabase {

    /**
     * Grid cell labels as unpadded "day-monthIndex-year" strings, with the leading days of the
     * previous month first; buildCalendarDays clears and refills it, and each new adapter receives
     * it.
     */
    private List<String> calendarDates = new ArrayList<>();

    /**
     * Zero-based month index (0 to 11, as Calendar.MONTH) of the shown month; nextMonth and
     * onDataLoaded wrap it and change year with it.
     */
    private int month;
    private int year;

    /**
     * Bound fields are package-visible because MyAttendanceStaffActivity_ViewBinding assigns them
     * directly; they stay null until ButterKnife.bind runs in onCreate.
     */
    @BindView(R.id.calenderHeaderGrid)
    GridView calendarHeaderGrid;

    @BindView(R.id.calendar)
    RecyclerView calendarView;

    /**
     * Replaced with a new instance on every refreshCalendarView call.
     */
    MyAttendanceAdapter adapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.nextMonth)
    TextView nextMonth;
    @BindView(R.id.prevMonth)
    TextView previousMonth;
    @BindView(R.id.currentMonth)
    TextView currentMonth;
    @BindView(R.id.present_tv)
    TextView present_tv;
    @BindView(R.id.presentDays)
    TextView presentDays;
    @BindView(R.id.holiday_tv)
    TextView holiday_tv;
    @BindView(R.id.tv_halfDay_Holiday)
    TextView tv_halfDay_Holiday;
    @BindView(R.id.absent_tv)
    TextView absent_tv;
    @BindView(R.id.absentDays)
    TextView absentDays;
    @BindView(R.id.leave_tv)
    TextView leave_tv;
    @BindView(R.id.leaveDays)
    TextView leaveDays;
    @BindView(R.id.workingDays)
    TextView workingDays;
    @BindView(R.id.working_dat_tv)
    TextView working_dat_tv;
    @BindView(R.id.p_nod_tv)
    TextView p_nod_tv;
    @BindView(R.id.a_nod_tv)
    TextView a_nod_tv;
    @BindView(R.id.h_nod_tv)
    TextView h_nod_tv;
    @BindView(R.id.l_nod_tv)
    TextView l_nod_tv;
    @BindView(R.id.ll_lateComing)
    LinearLayout ll_lateComing;
    @BindView(R.id.lateComingNo_tv)
    TextView lateComingNo_tv;
    @BindView(R.id.lateComing_tv)
    TextView lateComing_tv;
    @BindView(R.id.tv_lateComing)
    TextView tv_lateComing;

    @BindView(R.id.tvPresentDays)
    TextView tvPresentDays;
    @BindView(R.id.tvTextAnnualPercent)
    TextView tvTextAnnualPercent;
    @BindView(R.id.tvAnnualPercentage)
    TextView tvAnnualPercentage;
    @BindView(R.id.tvNoOfDaysPresent)
    TextView tvNoOfDaysPresent;
    @BindView(R.id.tvWorkingDaysText)
    TextView tvWorkingDaysText;
    @BindView(R.id.tvNoOfDays)
    TextView tvNoOfDays;
    @BindView(R.id.tvWorkingDays)
    TextView tvWorkingDays;
    @BindView(R.id.llWorkingDaysLayout)
    LinearLayout llWorkingDaysLayout;
    @BindView(R.id.llMoreAttendanceInfo)
    LinearLayout llMoreAttendanceInfo;
    /**
     * Last TeacherAttendance received for the shown month. It is set to null before each month
     * change, so the grid is redrawn without the old month's marks until the new response arrives.
     */
    private Object attendance;
    /**
     * Value of the "TYPE" extra, empty by default so the equalsIgnoreCase checks never run on
     * null; "ADMIN_STUDENT_DETAILS" hides late coming and makes the request carry studentid
     * instead of employeeid.
     */
    private String type="";
    @BindView(R.id.tvMarkAttendance)
    TextView tvMarkAttendance;
    private String userType;
    /**
     * Set only when a "DATA" extra is present, and empty when that parcel is null.
     */
    private String studentId;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_attendance);

        ButterKnife.bind(this);
        // readIntentExtras must run before updateViewVisibility, which reads userType and type;
        // both follow bind because they touch bound views.
        readIntentExtras();
        applyTypefaces();
        updateViewVisibility();

        // Fixed header row of weekday names from AppUtil.dayNames above the day grid.
        ArrayAdapter<String> gridViewArrayAdapter = new ArrayAdapter<>(this, R.layout.layout_spinner_textview, AppUtil.dayNames);
        calendarHeaderGrid.setAdapter(gridViewArrayAdapter);

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());
        // Provisional label; refreshCalendarView replaces it with the "MMMM, yyyy" form.
        currentMonth.setText(sdf.format(calendar.getTime()));

        month = calendar.get(Calendar.MONTH);
        year = calendar.get(Calendar.YEAR);

        buildCalendarDays();
    }

    /**
     * Parses the first user's session start date as dd-MM-yyyy and returns true when the shown
     * month and year differ from it; only then may previousMonth step back. Example: start month
     * index 3 and shown month 3 of the same year give false, so going back stops there. A null
     * user or an unparseable date also gives false.
     */
    private Boolean isDateOutsideMonth(List<User> data) {
        User u = data.get(0);
        if (u == null) return false;

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        Date d = null;
        try {
            d = sdf.parse(u.getSessionStartDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (d == null) return false;

        Calendar c = Calendar.getInstance();
        c.setTime(d);

        return !(c.get(Calendar.MONTH) == month && c.get(Calendar.YEAR) == year);
    }

    /**
     * Calendar.set keeps the current time of day; the result only feeds the month label.
     */
    private Date firstDayOfMonth(int month, int year){
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, 1);
        return cal.getTime();
    }

    /**
     * Fills the summary only for a TeacherAttendance. Present is countPresent minus
     * countLateComing, so late days are counted apart: 20 present with 3 late shows 17 present and
     * 3 late coming. MessageFormat prints whole floats without decimals, so 17.0 appears as "17".
     */
    private void displaySummary(Object attendance) {
        if (attendance instanceof TeacherAttendance) {
            TeacherAttendance ta = (TeacherAttendance) attendance;

            // Relabels the holiday slot so it carries the half-day count.
            holiday_tv.setText(R.string.halfDay);
            float p = ta.countPresent();
            float lc = ta.countLateComing();
            float present = p - lc;
            presentDays.setText(MessageFormat.format("{0}", present));
            int halfDays = ta.countHalfDays();
            tv_halfDay_Holiday.setText(MessageFormat.format("{0}", halfDays));
            absentDays.setText(MessageFormat.format("{0}", ta.getTotalAbsentDays()));
            leaveDays.setText(MessageFormat.format("{0}", ta.getTotalLeaveDays()));
            tvWorkingDaysText.setText(MessageFormat.format("{0}", ta.getWorkingDays()));
            tv_lateComing.setText(MessageFormat.format("{0}", ta.countLateComing()));

            llWorkingDaysLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the month asynchronously through Retrofit, whose callbacks run on the main thread,
     * so they touch views directly. With no network nothing is requested and attendance keeps its
     * value.
     */
    private void fetchAttendance(Map<String, Object> params) {
        if (isNetworkConnected()) {
            showLoadingMessage(MyAttendanceStaffActivity.this, getString(R.string.getting_data));
            Call<TeacherAttendance> call = AttendanceService.getApi().getTeacherAttendance(params);

            call.enqueue(new Callback<TeacherAttendance>() {
                @Override
                public void onResponse(Call<TeacherAttendance> call, Response<TeacherAttendance> response) {
                    hideLoading();

                    TeacherAttendance ta = response.body();
                    // A null body leaves attendance as it was and only shows a toast.
                    if (ta != null) {
                        attendance = ta;
                        refreshCalendarView();
                    } else {
                        showCustomToast(getString(R.string.no_data_available));
                    }
                }

                @Override
                public void onFailure(Call<TeacherAttendance> call, Throwable t) {
                    handleError(t, MyAttendanceStaffActivity.this);
                    hideLoading();
                    // Only a failure message equal to "timeout", ignoring case, picks the time-out
                    // text; a null message falls through to the generic error.
                    showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else showNoInternetToast(getString(R.string.noInternet));
    }

    /**
     * Bound to the nextMonth view. Refuses when month and year equal today's month index and
     * year. Otherwise, when online, it advances one month, wrapping 11 to 0 and
     * incrementing year, then rebuilds.
     */
    @OnClick
    void nextMonth() {
        final Calendar calendar = Calendar.getInstance();
        int currentMonth = calendar.get(Calendar.MONTH);


        if (month == currentMonth && year == calendar.get(Calendar.YEAR)) {
            showCustomToast("Attendance can't be fetched for upcoming months");
        } else {
            if (isNetworkConnected()) {

                if(month == 11) {
                    month = 0;
                    year++;
                } else {
                    month++;
                }
                attendance = null;
                buildCalendarDays();
            } else {
                Toast.makeText(MyAttendanceStaffActivity.this, "Internet/wi-fi not available", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Applies the app typeface to labels and the solid icon typeface to the icon and count views.
     */
    private void applyTypefaces() {
        Typeface tf = AppUtil.getAppTypeface(this);
        Typeface tfSolid = AppUtil.loadFaSolidTypeface(this);

        present_tv.setTypeface(tf);
        absent_tv.setTypeface(tf);
        holiday_tv.setTypeface(tf);
        leave_tv.setTypeface(tf);
        working_dat_tv.setTypeface(tf);
        currentMonth.setTypeface(tf);
        lateComing_tv.setTypeface(tf);
        tvNoOfDaysPresent.setTypeface(tf);
        tvAnnualPercentage.setTypeface(tf);
        tvWorkingDays.setTypeface(tf);

        p_nod_tv.setTypeface(tfSolid);
        a_nod_tv.setTypeface(tfSolid);
        h_nod_tv.setTypeface(tfSolid);
        l_nod_tv.setTypeface(tfSolid);
        lateComingNo_tv.setTypeface(tfSolid);

        tvTextAnnualPercent.setTypeface(tfSolid);
        tvPresentDays.setTypeface(tfSolid);
        tvNoOfDays.setTypeface(tfSolid);
        presentDays.setTypeface(tfSolid);
        absentDays.setTypeface(tfSolid);
        workingDays.setTypeface(tfSolid);
        tv_halfDay_Holiday.setTypeface(tfSolid);
        leaveDays.setTypeface(tfSolid);
        tv_lateComing.setTypeface(tfSolid);
        tvWorkingDaysText.setTypeface(tfSolid);
    }

    /**
     * userType comes from preferences, and the TYPE and DATA extras are optional. The toolbar
     * subtitle is the extra keyed by the R.string.screen text, or empty when that extra is absent.
     */
    private void readIntentExtras() {
        userType = PreferenceService.getInstance().getString("UserType");
        Intent intent = this.getIntent();
        if (intent.hasExtra("TYPE")){
            type = intent.getStringExtra("TYPE");
        }

        if(intent.hasExtra("DATA")){
            AdminStudentDetailsData studentDetailsData = intent.getParcelableExtra("DATA");
            studentId = studentDetailsData != null ? studentDetailsData.getStudentId() : "";
        }

        setToolbarChildTitle(intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "");
    }

    /**
     * Student and parent users see llMoreAttendanceInfo instead of the working-days block; late
     * coming is hidden for them and for ADMIN_STUDENT_DETAILS. School code "cisd" or server code
     * 161 hides the extra info for everyone. The mark-attendance view appears only when the
     * self-attendance preference is "true" or "1".
     */
    private void updateViewVisibility() {
        String schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        String flagForSelfAttendance = PreferenceService.getInstance().getString("IS_SELF_ATTENDANCE_FROM_MOBILE");

        previousMonth.setTypeface(AppUtil.loadFontAwesomeTypeface(this));
        nextMonth.setTypeface(AppUtil.loadFontAwesomeTypeface(this));
        llWorkingDaysLayout.setVisibility(userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent") ? View.GONE : View.VISIBLE);
        llMoreAttendanceInfo.setVisibility(userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent") ? View.VISIBLE : View.GONE);
        ll_lateComing.setVisibility(userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent") || type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS") ? View.GONE : View.VISIBLE);

        if ((schoolCode != null && schoolCode.equalsIgnoreCase("cisd")) || ServerData.getAppId() == 161) llMoreAttendanceInfo.setVisibility(View.GONE);
        if(flagForSelfAttendance !=null && (flagForSelfAttendance.equalsIgnoreCase("true") || (flagForSelfAttendance.equalsIgnoreCase("1")))){
            tvMarkAttendance.setVisibility(View.VISIBLE);
        }else{
            tvMarkAttendance.setVisibility(View.GONE);
        }
    }

    /**
     * Rebuilds calendarDates for the shown month. Local copies shadow the fields, and the local
     * month is then reused for the next month's index, so the loops use this.month for the shown
     * month.
     */
    private void buildCalendarDays() {
        calendarDates.clear();

        int month = this.month;
        int year = this.year;

        // Set calendar to first day of the selected month
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        // Only the date fields change, so DAY_OF_WEEK read next is that of day 1, running from 1
        // (Sunday) to 7 (Saturday); firstDayOfWeek - 1 leading cells come from the previous month.
        cal.set(year, month, 1);

        // Day of week of the first day of the selected month
        int firstDayOfWeek = cal.get(Calendar.DAY_OF_WEEK);
        // No of days in this month
        int monthDays = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        int m ;
        int y;
        int nextYear;

        // m/y: previous month and its year; month/nextYear: next month and its year
        if (month == 0) {
            m = 11;
            y = year - 1;
            month++;
            nextYear = year;

        } else if (month == 11) {
            m = 10;
            month = 0;
            y = year;
            nextYear = year + 1;
        } else {
            // Example: shown month 5 gives m 4 and local month 6, both in the same year.
            m = month - 1;
            month++;
            y = year;
            nextYear = year;
        }

        // Get number of days in the month before the selected month
        Calendar lastCal = Calendar.getInstance();
        // Used only to size the previous month, which decides the numbers of the leading cells.
        lastCal.set(y, m, 1);
        int lastMonthDays = lastCal.getActualMaximum(Calendar.DAY_OF_MONTH);

        // Days at start of month falling last month
        for (int day = 1; day <= firstDayOfWeek - 1; day++) {
            // Example: day 1 on a Wednesday (firstDayOfWeek 4) after a 31-day month gives 31 - 4 +
            // 1 + day, that is 29, 30 and 31.
            String date = (lastMonthDays - firstDayOfWeek + 1 + day) + "-" + m + "-" + y;

            calendarDates.add(date);
        }

        // Add days of the selected month
        for (int day = 1; day <= monthDays; day++) {
            // Month parts are zero-based and unpadded, so day 5 of month index 3 is "5-3-"
            // followed by the year.
            String date = day + "-" + this.month + "-" + this.year;

            calendarDates.add(date);
        }

        // Days at end of month falling in the next month
        int trailingDays = (7 - calendarDates.size() % 7) % 7;
        for (int day = 1; day <= trailingDays; day++) {
            // Days numbered from 1 in the following month, up to a whole week
            String date = day + "-" + month + "-" + nextYear;

            calendarDates.add(date);
        }

        // Draws the grid first with the current attendance, which is null after a month change,
        // then starts the fetch.
        refreshCalendarView();

        loadMonthAttendance();
    }

    /**
     * Sends the first of the month with a one-based month, so month index 0 sends "01-1-" followed
     * by the year. Admin and teacher users add employeeid and fetch; the switch matches these
     * exact lowercase values.
     */
    private void loadMonthAttendance() {
        Map<String, Object> p = new HashMap<>();
        int sm = month+1;
        p.put("date", "01" + "-" + sm + "-" + year);

        if(type!=null && type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")){
            p.put("studentid", studentId);
        }else {
            switch (userType) {
                case "admin":
                case "teacher":
                    p.put("employeeid", PreferenceService.getInstance().getInt("EmployeeId"));
                    fetchAttendance(p);
                    ll_lateComing.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * Creates a new seven-column layout manager and adapter on each call instead of updating the
     * old ones. The summary views are rewritten only when attendance is set, and otherwise keep
     * their earlier text.
     */
    private void refreshCalendarView() {
        SimpleDateFormat sdf = new SimpleDateFormat("MMMM, yyyy", Locale.getDefault());
        Date cDate = firstDayOfMonth(month, year);
        currentMonth.setText(sdf.format(cDate));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 7);
        calendarView.setLayoutManager(gridLayoutManager);

        adapter = new MyAttendanceAdapter(this, attendance, calendarDates, month);
        calendarView.setAdapter(adapter);

        if (attendance != null) {
            displaySummary(attendance);
        }
    }

    /**
     * Does not change the month itself. It asks DatabaseOperations for the stored user (key
     * R.string.getUser, empty parameter), and onDataLoaded decides whether to step back.
     */
    @OnClick
    void previousMonth() {
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    /**
     * Receives that lookup: null shows a database error and an empty list shows no data; otherwise
     * the first User's session start decides. Stepping back wraps 0 to 11 and decrements year,
     * clears attendance and rebuilds.
     */
    @Override
    public void onDataLoaded(List<?> items, Object tableKey) {
        hideLoading();

        if (items == null) showCustomToast(getString(R.string.database_error));
        else {
            if (items.size() > 0) {
                // Unchecked cast: the items are treated as User rows.
                List<User> data = (List<User>) items;

                if (isDateOutsideMonth(data)) {
                    if (isNetworkConnected()) {
                        if (month == 0) {
                            month = 11;
                            year--;
                        } else month--;
                        attendance = null;
                        buildCalendarDays();
                    } else showNoInternetToast(getString(R.string.noInternet));
                } else showCustomToast("Attendance is available for current session only");
            } else showCustomToast(getString(R.string.no_data_available));
        }
    }

    /**
     * Rebuilds and refetches the month when the result code is 122, whatever the request code;
     * GeoAttendanceActivity is started with request code 121.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 122) {
            buildCalendarDays();
        }
    }

    /**
     * Bound to tvMarkAttendance. Returns here with no action when the camera, location and storage
     * permission check fails. It then requires an allowed network and enabled GPS, shows a
     * progress dialog for 2000 ms and opens GeoAttendanceActivity for a result.
     */
    @OnClick
    public void onClick() {
        if (!AppUtil.hasCameraLocationStoragePermission(this)) {
            return;
        }
        if (AppUtil.isFastNetworkConnected(this)) {
            if (AppUtil.isGpsEnabled(this)) {
                AppUtil.showProgressDialog(this, "Processing..");
                // The Handler is created on the UI thread, so the delayed runnable runs there and
                // can start the activity.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        AppUtil.dismissProgressDialog();
                        Intent intentGeoAttendance = new Intent(MyAttendanceStaffActivity.this, GeoAttendanceActivity.class);
                        startActivityForResult(intentGeoAttendance, 121);
                    }
                }, 2000);
            } else {
                GPSTracker.showSettingsAlert(MyAttendanceStaffActivity.this);
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }
}
