/*
 * Shows a student's time table one day at a time, with the day chosen from a spinner. onCreate
 * asks the local database for the user. The user's academic year, section and student ids are sent
 * to the time table service, and the response is saved locally under "TIME_TABLE" and then read
 * back. Both database reads return through onDataLoaded. parseTimeTable builds the day and period
 * lists and the spinner and preselects today by name. loadPeriod then fills rows, the list shared
 * with the RecyclerView adapter, with each period's subject and teacher for the chosen day.
 */
package com.belbevo.asiaschool.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.TimeTableAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.TimeTableBean;
import com.belbevo.asiaschool.domains.tables.OtherInfoResponse;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomSpinnerAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentTimeTableActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    /**
     * Also passed to the spinner adapter as its screen name.
     */
    private static final String TAG = "StudentTimeTableActivity";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.spnDays)
    Spinner spnDays;
    @BindView(R.id.tv_noData)
    TextView tvNoData;

    private TimeTableAdapter adapter;
    /**
     * Holds raw JSON, first from the service and then from the database copy; parseTimeTable reads
     * it.
     */
    private String responseJson = "";
    private String sectionId = "";
    private String academicYearId = "";
    private String studentId = "";

    private JSONObject timeTableJson;
    /**
     * TimeTableAdapter holds this same list, so it is cleared and refilled in place and never
     * reassigned.
     */
    private List<TimeTableBean> rows = new ArrayList<>();
    private List<TimeTableBean> days;
    private List<TimeTableBean> periods;

    private List<String> dayNames = new ArrayList<>();
    private String screenTitle = "";

    /**
     * Turns each array element into a bean that holds only its id and name; a null or empty array
     * gives an empty list. optString returns an empty string for a missing key, so an absent id or
     * name becomes "" instead of an error.
     */
    public static List<TimeTableBean> parseTimeTableBeans(JSONArray jsonArray) {
        List<TimeTableBean> list = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                TimeTableBean template = new TimeTableBean();
                JSONObject jsonObject = jsonArray.optJSONObject(i);
                template.setId(jsonObject.optString("id"));
                template.setName(jsonObject.optString("name"));
                list.add(template);
            }

        }
        return list;
    }

    /**
     * rows gets one entry for every period, whether or not the day has a slot for it; a period
     * with no slot keeps empty names. Example: period id "3" on day id "2" is looked up under
     * "3_2".
     */
    private void loadPeriod(String dayId) {
        rows.clear();
        if (periods.size() > 0 && timeTableJson != null) {
            for (int i = 0; i < periods.size(); i++) {
                TimeTableBean period = periods.get(i);
                // The same period beans are reused for every day, so the previous day's names must
                // be cleared before this day's are filled in.
                period.setTeacherName("");
                period.setSubjectName("");
                String periodId = periods.get(i).getId();

                // Entries are keyed by "<periodId>_<dayId>"
                String key = periodId + "_" + dayId;
                JSONObject obj = timeTableJson.optJSONObject(key);
                if (obj != null) {
                    JSONArray subjectDetailsArray = obj.optJSONArray("subject_detail_array");
                    if (subjectDetailsArray != null) {
                        try {
                            // Only the first subject detail of a slot is shown.
                            if (subjectDetailsArray.length() > 0 && subjectDetailsArray.get(0) != null) {
                                JSONObject subjDetails = (JSONObject) subjectDetailsArray.get(0);
                                period.setTeacherName(subjDetails.has("teacher_name") ? subjDetails.getString("teacher_name") : "");
                                period.setSubjectName(subjDetails.has("subject_name") ? subjDetails.getString("subject_name") : "");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
                rows.add(period);
            }
        }
        tvNoData.setVisibility(rows.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(rows.size() > 0 ? View.VISIBLE : View.GONE);
        // The adapter already holds rows, so notifying it is enough to redraw.
        adapter.notifyDataSetChanged();
    }

    private void setupDaySpinner() {
        spnDays.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes days because the spinner's names were built from days in
                // the same order.
                if (days != null) {
                    TimeTableBean dayBean = days.get(position);
                    if (dayBean != null) {
                        loadPeriod(dayBean.getId());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    private void setupRecyclerView() {
        adapter = new TimeTableAdapter(this, rows);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupTitle() {
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen)))
            screenTitle = intent.getStringExtra(getString(R.string.screen));

        setToolbarChildTitle(screenTitle == null ? "Time Table" : screenTitle);
    }

    @SuppressLint("RestrictedApi")
    private void initLists() {
        days = new ArrayList<>();
        periods = new ArrayList<>();
        AppUtil.applyAppTypeface(tvNoData, this);
    }

    private void loadUser() {
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    private void loadTimeTable() {
        Map<String, Object> map = new HashMap<>();
        // Without a fast connection, only a toast is shown; nothing is read from the database in
        // that case either.
        if (isConnectionFast()) {
            OtherService.OtherServiceApi service = OtherService.otherApiAlt();
            map.put("sectionid", sectionId);
            map.put("academicyearid", academicYearId);
            map.put("studentid", studentId);
            Call<String> call = service.getStudentTimeTable(map);
            showLoading(this);
            if (call != null) {
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        // The loading indicator is hidden in both outcomes. A response whose body
                        // is null is otherwise ignored.
                        hideLoading();
                        final String log = response.body();
                        if (log != null) {
                            responseJson = log;
                            OtherInfoResponse.OtherInfoData timeTable = new OtherInfoResponse.OtherInfoData();
                            timeTable.setInfoType("TIME_TABLE");
                            timeTable.setTimeTable(responseJson);
                            // The screen is filled from the database copy, through onDataLoaded,
                            // rather than straight from responseJson.
                            DatabaseOperations.saveObject(timeTable, "TIME_TABLE");

                            // Reload the saved time table from the local database after a short delay
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.loadData(StudentTimeTableActivity.this, R.string.getTimeTable, "TIME_TABLE");
                                }
                            }, 300);
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        hideLoading();
                    }
                });
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    private void parseTimeTable() {
        try {
            // A body that is not a JSON object throws here, before the lists are touched, so the
            // screen keeps what it already showed.
            timeTableJson = new JSONObject(responseJson);
            days.clear();
            periods.clear();
            JSONArray dayArray = timeTableJson.optJSONArray("day_array");
            JSONArray periodArray = timeTableJson.optJSONArray("period_array");
            // New lists replace the old ones; the clear calls above empty the previous lists
            // first.
            days = parseTimeTableBeans(dayArray);
            periods = parseTimeTableBeans(periodArray);

            if (days.size() > 0) {
                dayNames.clear();
                for (int i = 0; i < days.size(); i++) {
                    dayNames.add(days.get(i).getName());
                }
                // This local adapter hides the RecyclerView adapter field, and only the spinner
                // receives it.
                CustomSpinnerAdapter adapter = new CustomSpinnerAdapter(this, dayNames);
                adapter.setScreenName(TAG);
                spnDays.setAdapter(adapter);
                // The current time, formatted with "EEEE", is compared case-insensitively with
                // each day name, and on a match the spinner moves to that day. If nothing matches,
                // currentDayId stays "" and loadPeriod lists every period with empty subject and
                // teacher names.
                String currentDay = AppUtil.formatCurrentTime("EEEE");
                String currentDayId = "";
                for (int i = 0; i < days.size(); i++) {
                    if (currentDay.toLowerCase().equalsIgnoreCase(days.get(i).getName())) {
                        currentDayId = days.get(i).getId();
                        spnDays.setSelection(i);
                    }
                }

                loadPeriod(currentDayId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        if (tableKey != null) {
            if (tableKey == OtherInfoResponse.OtherInfoData.class) {
                if (data.size() > 0) {
                    responseJson = ((OtherInfoResponse.OtherInfoData) data.get(0)).getTimeTable();
                    if (responseJson != null && responseJson.length() > 0) {
                        parseTimeTable();
                    }
                }
            } else if (tableKey == User.class) {
                if (data.size() > 0) {
                    academicYearId = ((User) data.get(0)).getAcademicYearId();
                    // The section and student ids go through String.valueOf before they are sent
                    // as request fields.
                    sectionId = String.valueOf(((User) data.get(0)).getSectionId());
                    studentId = String.valueOf(((User) data.get(0)).getStudentId());
                    loadTimeTable();
                }
            }
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters: views are bound before use, the lists exist before any data can
        // arrive, and the adapter is attached before loadPeriod can notify it.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_time_table_students);

        ButterKnife.bind(this);

        setupTitle();
        initLists();
        setupRecyclerView();
        loadUser();
        setupDaySpinner();
    }

}
