/*
 * Shows one month of a student's attendance as a calendar grid with a summary. onCreate reads the
 * intent extras, sets currentMonth and currentYear to today and calls buildCalendarDays. That
 * method fills calendarDays, redraws the grid through refreshCalendarView and starts
 * loadAttendance. loadAttendance builds the request parameters, and fetchAttendance sends them;
 * the response lands in attendance and the grid and summary are redrawn. The next arrow moves
 * forward directly, while the previous arrow first loads the local user so that onDataLoaded can
 * decide whether stepping back is allowed.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.MyAttendanceAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.databinding.ActivityMyAttendanceNewBinding;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.StudentAttendance;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.AttendanceService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.InternetCheck;
import com.belbevo.asiaschool.utils.PreferenceService;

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

public class MyAttendanceActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    private ActivityMyAttendanceNewBinding binding;
    /**
     * Latest StudentAttendance response, or null. Both month handlers set it to null before
     * rebuilding, so the new grid is not drawn with the old month's data.
     */
    private Object attendance;
    /**
     * Grid cells as "day-month-year" strings with a 0-based, unpadded month, for example
     * "25-1-2024" for 25 February 2024.
     */
    private List<String> calendarDays = new ArrayList<>();
    /**
     * currentMonth uses the 0-based Calendar scale (0 = January), the same scale as
     * Calendar.MONTH.
     */
    private int currentYear, currentMonth;
    private String userType;
    MyAttendanceAdapter adapter;

    /**
     * Starts as the "screen" intent extra and is replaced by the user's academic year id in
     * onDataLoaded. loadAttendance sends it as currentAcademicYearId.
     */
    private String screenName;
    /**
     * Used only when attendanceType is "ADMIN_STUDENT_DETAILS". It is left null when the DATA
     * extra is absent.
     */
    private String studentId;
    private String attendanceType = "";

    /**
     * Returns true when the first user's session start date (dd-MM-yyyy) falls in a different
     * month or year from the one shown. It returns false when the user is null or the date does
     * not parse. The caller guarantees the list is non-empty. Example: a start of "15-06-2023"
     * parses to Calendar month 5; with June 2023 shown (currentMonth 5) the result is false, so
     * stepping back is refused.
     */
    private Boolean isOutsideMonth(List<User> items) {
        boolean flag = false;

        User user = items.get(0);
        if (user == null)
            return flag;

        Date date = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault());
        try {
            date = simpleDateFormat.parse(user.getSessionStartDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (date == null)
            return flag;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        if (month != currentMonth || year != currentYear) {
            flag = true;
        }
        return flag;
    }

    /**
     * Only the month and year of the result are used, for the title. The time of day stays at the
     * current time.
     */
    private Date toMonthDate(int Month, int Year) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Year, Month, 1);
        return calendar.getTime();
    }

    /**
     * Fills the summary views when the response holds summary data. A null or empty field shows
     * "N/A"; monthly counts get a " Days" suffix. Percentage is totalPresent / totalWorking * 100
     * to two decimals, so "45" and "50" give "90.00". A working total of "0" yields NaN or
     * infinity, and non-numeric text throws; both show "N/A".
     */
    private void showSummary(Object attendance) {
        if (attendance instanceof StudentAttendance) {
            StudentAttendance.AttendanceSummary summaryData = ((StudentAttendance) attendance).getSummaryData();
            if (summaryData != null) {
                String totalPresentDays = summaryData.getTotalPresentDay();
                String totalDays = summaryData.getTotalWorkingDay();

                String presentDays = summaryData.getCurrentMonthPresentDay();
                String workingDays = summaryData.getCurrentMonthWorkingDay();
                String holidays = summaryData.getCurrentMonthHoliday();
                String absentDays = summaryData.getCurrentMonthAbsentDay();
                String leaveDays = summaryData.getCurrentMonthLeaveDay();

                binding.tvPresentDays.setText(TextUtils.isEmpty(presentDays) ? "N/A" : MessageFormat.format("{0}", presentDays + " Days"));
                binding.tvHolidays.setText(TextUtils.isEmpty(holidays) ? "N/A" : MessageFormat.format("{0}", holidays + " Days"));
                binding.tvAbsentDays.setText(TextUtils.isEmpty(absentDays) ? "N/A" : MessageFormat.format("{0}", absentDays + " Days"));
                binding.tvLeaveDays.setText(TextUtils.isEmpty(leaveDays) ? "N/A" : MessageFormat.format("{0}", leaveDays + " Days"));

                binding.tvTotalWorkingDays.setText(TextUtils.isEmpty(totalDays) ? "N/A" : MessageFormat.format("{0}", totalDays));
                binding.tvTotalPresentDays.setText(TextUtils.isEmpty(totalPresentDays) ? "N/A" : MessageFormat.format("{0}", totalPresentDays));

                // TextUtils.isEmpty already treats null as empty, so this test passes only for two
                // non-empty strings.
                if (totalPresentDays != null && !TextUtils.isEmpty(totalPresentDays) && totalDays != null && !TextUtils.isEmpty(totalDays)) {
                    try {
                        float percentage = ((Float.parseFloat(totalPresentDays) / Float.parseFloat(totalDays)) * 100);
                        binding.tvAttendancePercentage.setText(Float.isNaN(percentage) || Float.isInfinite(percentage) ? "N/A" : String.format("%.2f",percentage));
                    } catch (NumberFormatException e) {
                        binding.tvAttendancePercentage.setText("N/A");
                    }
                } else {
                    binding.tvAttendancePercentage.setText("N/A");
                }
            }
        }
    }

    /**
     * Runs the request only when InternetCheck reports connectivity, and shows the loader while it
     * is in flight. On a body, the response is stored and refreshCalendarView builds a fresh
     * adapter around it. A null body, such as from an error status, gives a "no data" toast.
     */
    private void fetchAttendance(Map<String,Object> params) {
        new InternetCheck(this, new InternetCheck.InternetStatus() {
            @Override
            public void onInternetStatus(Boolean isAvailable, String message) {
                if (isAvailable) {
                    showLoadingMessage(MyAttendanceActivity.this, getString(R.string.getting_data));

                    AttendanceService.getApi().getStudentAttendanceData(params).enqueue(new Callback<StudentAttendance>() {
                        @Override
                        public void onFailure(Call<StudentAttendance> call, Throwable t) {
                            handleError(t, MyAttendanceActivity.this);
                            hideLoading();
                            String message1;
                            // A failure whose message equals "timeout" (ignoring case) gets the
                            // timeout text; any other failure gets the generic error.
                            if (t.getMessage()!=null && t.getMessage().equalsIgnoreCase("timeout"))
                                message1 = getString(R.string.time_out);
                            else message1 = getString(R.string.an_error_occurred);
                            showCustomToast(message1);
                        }

                        @Override
                        public void onResponse(Call<StudentAttendance> call, Response<StudentAttendance> response) {
                            StudentAttendance studentAttendance = response.body();
                            hideLoading();
                            if (studentAttendance != null) {
                                attendance = studentAttendance;
                                refreshCalendarView();
                                adapter.notifyDataSetChanged();
                            } else {
                                showCustomToast(getString(R.string.no_data_available));
                            }
                        }
                    });

                } else {
                    showNoInternetToast(getString(R.string.noInternet));
                }
            }
        });

    }

    /**
     * Must run before buildCalendarDays, because loadAttendance reads userType, attendanceType,
     * studentId and screenName. A null DATA parcel gives an empty studentId.
     */
    private void readIntentExtras() {
        userType = PreferenceService.getInstance().getString("UserType");
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) {
            attendanceType = intent.getStringExtra("TYPE");
        }
        if (intent.hasExtra("DATA")) {
            AdminStudentDetailsData details = intent.getParcelableExtra("DATA");
            studentId = details != null ? details.getStudentId() : "";
        }
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }

        setToolbarChildTitle(getString(R.string.attendance));
    }

    /**
     * Builds a Sunday-first grid of whole weeks: leading days of the previous month, every day of
     * this month, then days of the next month until the count is a multiple of 7. Example: March
     * 2024 starts on a Friday (DAY_OF_WEEK 6), so it adds 5 February days, 25 to 29, then 31 March
     * days (36 cells), then 6 April days, for 42 in total.
     */
    private void buildCalendarDays() {
        calendarDays.clear();

        int month = currentMonth;
        int year = currentYear;

        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        calendar.set(year, month, 1);

        int dayOfTheWeek = calendar.get(Calendar.DAY_OF_WEEK);
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        int previousMonth, previousYear, nextMonth, nextYear;

        // Wraps the neighbours across the year boundary: January's previous month is December of
        // the prior year, and December's next month is January of the next year.
        if (month == 0) {
            previousMonth = 11;
            previousYear = year - 1;
            nextMonth = month + 1;
            nextYear = year;
        } else if (month == 11) {
            previousMonth = month - 1;
            previousYear = year;
            nextMonth = 0;
            nextYear = year + 1;
        } else {
            previousMonth = month - 1;
            previousYear = year;
            nextMonth = month + 1;
            nextYear = year;
        }

        // A new Calendar is needed to read the previous month's length, which sets where the
        // leading days start.
        calendar = Calendar.getInstance();
        calendar.set(previousYear, previousMonth, 1);
        int daysInPreviousMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);

        //previous month
        for (int i = 1; i <= (dayOfTheWeek - 1); i++) {
            calendarDays.add((daysInPreviousMonth - (dayOfTheWeek - 1) + i) + "-" + previousMonth + "-" + previousYear);
        }

        //current month
        for (int i = 1; i <= daysInMonth; i++) {
            calendarDays.add(i + "-" + month + "-" + year);
        }

        //next month
        int trailingDays = (7 - calendarDays.size() % 7) % 7;
        for (int i = 1; i <= trailingDays; i++) {
            calendarDays.add(i + "-" + nextMonth + "-" + nextYear);
        }

        // The grid is drawn at once, without data when attendance was cleared, before the request
        // is sent.
        refreshCalendarView();
        loadAttendance();
    }

    /**
     * The date parameter is the first of the shown month with a 1-based, unpadded month, so
     * currentMonth 0 in 2024 gives "01-1-2024". The admin path sends the intent's studentId.
     * Parent and student send the stored StudentId plus screenName. Any other userType returns
     * without a request.
     */
    private void loadAttendance() {
        Map<String,Object> params = new HashMap<>();

        String month = String.valueOf(currentMonth+1);
        String year = String.valueOf(currentYear);

        params.put("date","01-"+month+"-"+year);

        if (attendanceType != null && attendanceType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            params.put("studentid", studentId);
        } else {
            switch (userType) {
                case "parent":
                case "student": {
                    params.put("studentid", PreferenceService.getInstance().getInt("StudentId"));
                    params.put("currentAcademicYearId", screenName);
                }
                break;

                default:
                    return;
            }
        }

        fetchAttendance(params);
    }

    /**
     * Refuses to move past the real current month and year. Otherwise it needs a network
     * connection, advances the month (December wraps to January of the next year) and rebuilds.
     */
    @OnClick
    void nextMonth() {
        int monthNow = Calendar.getInstance().get(Calendar.MONTH);
        int yearNow = Calendar.getInstance().get(Calendar.YEAR);

        if (currentMonth == monthNow && currentYear == yearNow) {
            showCustomToast("Attendance can't be fetched for upcoming months");
        } else if (isNetworkConnected()) {
            if (currentMonth== Calendar.DECEMBER) {
                currentMonth = Calendar.JANUARY;
                currentYear++;
            } else {
                currentMonth++;
            }
            attendance = null;
            buildCalendarDays();
        } else {
            Toast.makeText(this, "Internet/wi-fi not available", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a new 7-span layout manager and adapter on every call, so each row of calendarDays is
     * one week. The summary is updated only when attendance is non-null; otherwise the summary
     * views keep their previous text.
     */
    private void refreshCalendarView() {
        Date date = toMonthDate(currentMonth, currentYear);
        binding.tvMonthYear.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(date));

        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        binding.rvCalendar.setLayoutManager(layoutManager);

        adapter = new MyAttendanceAdapter(this, attendance, calendarDays, currentMonth);
        binding.rvCalendar.setAdapter(adapter);

        if (attendance != null) {
            showSummary(attendance);
        }
    }

    /**
     * Stepping back is decided in onDataLoaded, after the local user record loads.
     */
    @OnClick
    void previousMonth() {
        showLoading(this);
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    @Override
    public void onDataLoaded(List<?> items, Object tableKey) {
        hideLoading();

        if (items == null) {
            showCustomToast(getString(R.string.database_error));
            return;
        }
        String message = getString(R.string.no_data_available);
        if (items.size() > 0) {
            User user = (User) items.get(0);
            screenName = user.getAcademicYearId();
            if (isOutsideMonth((List<User>) items)) {
                if (isNetworkConnected()) {
                    if (currentMonth == 0) {
                        currentMonth = 11;
                        currentYear = currentYear - 1;
                    } else {
                        --currentMonth;
                    }
                    attendance = null;
                    buildCalendarDays();
                } else {
                    showNoInternetToast(getString(R.string.noInternet));
                }
                return;
            }

            message = "Attendance is available for current session only";
        }
        showCustomToast(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == 122) {
            buildCalendarDays();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_attendance_new);
        ButterKnife.bind(this);
        readIntentExtras();

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(this,
                R.layout.layout_spinner_textview, AppUtil.dayNames);
        binding.gvDayNames.setAdapter(spinnerArrayAdapter);

        //current date
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMMM yyyy", Locale.getDefault());

        binding.tvMonthYear.setText(dateFormat.format(calendar.getTime()));

        currentMonth = calendar.get(Calendar.MONTH);
        currentYear = calendar.get(Calendar.YEAR);

        buildCalendarDays();
    }
}
