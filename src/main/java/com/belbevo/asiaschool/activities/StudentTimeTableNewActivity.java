/*
 * Shows a student's weekly timetable, one day at a time. onCreate prepares the views and lists,
 * then asks the local database for the user. onDataLoaded takes the user's ids and calls
 * fetchTimeTable. When the connection is fast, the server response is saved as a TIME_TABLE record
 * and read back from the database. It is read straight from the database when offline or when the
 * call fails. When that record arrives in onDataLoaded, parseTimeTable builds the day and period
 * lists, selects today's tab and fills timeTableBeans. timeTableBeans is the list the adapter
 * displays, so it is only ever cleared and refilled in place.
 */
package com.belbevo.asiaschool.activities;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.TimeTableNewAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.TimeTableBean;
import com.belbevo.asiaschool.domains.tables.OtherInfoResponse;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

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

public class StudentTimeTableNewActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    private static final String TAG = StudentTimeTableActivity.class.getSimpleName();
    @BindView(R.id.layoutDaysContainer)
    LinearLayout layoutDaysContainer;
    @BindView(R.id.mondayTv)
    TextView mondayTv;
    @BindView(R.id.tuesdayTv)
    TextView tuesdayTv;
    @BindView(R.id.wednesdayTv)
    TextView wednesdayTv;
    @BindView(R.id.thursdayTv)
    TextView thursdayTv;
    @BindView(R.id.fridayTv)
    TextView fridayTv;
    @BindView(R.id.saturdayTv)
    TextView saturdayTv;
    @BindView(R.id.sundayTv)
    TextView sundayTv;
    @BindView(R.id.dayNameTV)
    TextView dayNameTV;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tvNoData;
    Typeface regularTypeface, boldTypeface;
    private String timeTableResponse = "";
    private String sectionId = "";
    private String academicYearId = "";
    private String studentId = "";
    /**
     * periodList stays null until setupTypefaces creates it. timeTableBeans is created here
     * because setupRecyclerView hands this exact list to the adapter.
     */
    private List<TimeTableBean> periodList, timeTableBeans = new ArrayList<>();
    private List<TimeTableBean> dayList;
    private List<String> dayNames = new ArrayList<>();
    private JSONObject timeTableJson;
    private TimeTableNewAdapter timeTableAdapter;
    private String screenTitle = "";
    int dayTabCount = 0;
    boolean noDataDialogShown = false;
    boolean noOtherInfoData = false;

    /**
     * Turns each array element into a bean holding only its "id" and "name", with optString giving
     * "" for a missing key. A null or empty array yields an empty list, never null.
     */
    public static List<TimeTableBean> parseTimeTableBeans(JSONArray jsonArray) {
        List<TimeTableBean> timeTableBeans = new ArrayList<>();
        if (jsonArray != null && jsonArray.length() > 0) {
            for (int i = 0; i < jsonArray.length(); i++) {
                TimeTableBean timeTableBean = new TimeTableBean();
                JSONObject obj = jsonArray.optJSONObject(i);
                timeTableBean.setId(obj.optString("id"));
                timeTableBean.setName(obj.optString("name"));
                timeTableBeans.add(timeTableBean);
            }
        }
        return timeTableBeans;
    }

    /**
     * Method to handle Day selection
     *
     * @param position position of day selected from daylist
     */
    private void onDayTabSelected(int position) {
        final String day;
        // The day name comes from the id of the child view at this position, not from the position
        // itself. A child that is not one of the seven day views ends the method with nothing
        // changed.
        switch (layoutDaysContainer.getChildAt(position).getId()) {
            case R.id.mondayTv:
                day = "Monday";
                break;
            case R.id.tuesdayTv:
                day = "Tuesday";
                break;
            case R.id.wednesdayTv:
                day = "Wednesday";
                break;
            case R.id.thursdayTv:
                day = "Thursday";
                break;
            case R.id.fridayTv:
                day = "Friday";
                break;
            case R.id.saturdayTv:
                day = "Saturday";
                break;
            case R.id.sundayTv:
                day = "Sunday";
                break;
            default:
                return;
        }

        // The table is loaded before the tabs are restyled. highlightDayTab reads the field
        // dayTabCount, which stays 0 until setupDayTabListeners has run, and with 0 it restyles
        // nothing.
        showDayTimeTable(position, day);
        highlightDayTab(dayTabCount, position);
    }

    /**
     * Method to highlight the selected tab and other tabs as grey out
     *
     * @param dayTabCount the number of tabs
     * @param position    position of day selected
     */
    private void highlightDayTab(int dayTabCount, int position) {
        // Only TextView children are restyled, so other children in the container keep their looks
        // but still count toward the index.
        for (int i = 0; i < dayTabCount; i++) {
            if (layoutDaysContainer.getChildAt(i) instanceof TextView) {
                if (position == i) {
                    ((TextView) layoutDaysContainer.getChildAt(i)).setBackgroundResource(R.drawable.circle_primary_blue);
                    ((TextView) layoutDaysContainer.getChildAt(i)).setTextColor(getResources().getColor(R.color.white));
                } else {
                    ((TextView) layoutDaysContainer.getChildAt(i)).setTextColor(getResources().getColor(R.color.grey_600));
                    // Clearing the background removes the blue circle left by an earlier
                    // selection.
                    layoutDaysContainer.getChildAt(i).setBackground(null);

                }
            }
        }
    }

    /***
     * Method to show no data dailog
     * @param msg no data message
     */
    private void showNoDataDialog(String msg) {
        // The flag stops showDayTimeTable from opening a second dialog while one is up. Only the
        // positive button clears it, so after "NO" no further no-data dialog is shown.
        noDataDialogShown = true;
        AppUtil.showCustomDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialogInterface) {
                noDataDialogShown = false;
                dialogInterface.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        }, msg, false, "Ok", "NO");
    }

    /**
     * pos is a day id, not a tab index. Each period is looked up under the key
     * "<periodId>_<dayId>": period "3" on day "2" reads key "3_2". Every entry in that period's
     * subject_detail_array becomes its own row carrying the period name, so a period with two
     * subjects gives two rows.
     */
    private void loadPeriodsForDay(String pos) {
        timeTableBeans.clear();
        // Before the first parse, periodList is empty and timeTableJson is null, so the list is
        // simply cleared and the no-data text shown.
        if (periodList.size() > 0 && timeTableJson != null) {
            for (int i = 0; i < periodList.size(); i++) {
                String periodName = periodList.get(i).getName();
                String key = periodList.get(i).getId() + "_" + pos;
                JSONObject periodObject = timeTableJson.optJSONObject(key);
                if (periodObject != null) {
                    JSONArray subjectDetailsObjects = periodObject.optJSONArray("subject_detail_array");
                    if (subjectDetailsObjects != null) {
                        for (int j = 0; j < subjectDetailsObjects.length(); j++) {
                            TimeTableBean timeTableBean = new TimeTableBean();
                            try {
                                JSONObject objDetails = (JSONObject) subjectDetailsObjects.get(j);
                                String teacherName = objDetails.has("teacher_name") ? objDetails.getString("teacher_name") : "";
                                String subjectName = objDetails.has("subject_name") ? objDetails.getString("subject_name") : "";

                                timeTableBean.setTeacherName(teacherName);
                                timeTableBean.setSubjectName(subjectName);
                                timeTableBean.setName(periodName);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // The bean is added even when reading its details threw, keeping
                            // whatever fields were set before the failure.
                            timeTableBeans.add(timeTableBean);
                        }
                    }
                }
            }
        }
        // The empty label and the list are toggled as a pair, so exactly one of them is visible.
        tvNoData.setVisibility(timeTableBeans.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(timeTableBeans.size() > 0 ? View.VISIBLE : View.GONE);
        timeTableAdapter.notifyDataSetChanged();
    }

    private void setupDayTabListeners() {
        // dayTabCount is stored here for highlightDayTab, which loops over the same number of
        // children.
        dayTabCount = layoutDaysContainer.getChildCount();
        for (int i = 0; i < dayTabCount; i++) {
            // The index is copied into a local so each click listener keeps its own position.
            int pos = i;
            View view = layoutDaysContainer.getChildAt(pos);
            if (view instanceof TextView) {
                layoutDaysContainer.getChildAt(pos).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onDayTabSelected(pos);
                    }
                });
            }
        }
    }

    private void setupRecyclerView() {
        // The adapter receives the shared timeTableBeans list. Later updates change this list in
        // place and call notifyDataSetChanged.
        timeTableAdapter = new TimeTableNewAdapter(this, timeTableBeans);
        recyclerView.setAdapter(timeTableAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setupTitle() {
        Intent intent = getIntent();
        // The extra's key is read from a string resource. getStringExtra can still return null,
        // and the next line falls back to "Time Table" in that case.
        if (intent.hasExtra(getString(R.string.screen))) {
            screenTitle = intent.getStringExtra(getString(R.string.screen));
        }
        setToolbarChildTitle(screenTitle != null ? screenTitle : "Time Table");
    }

    @SuppressLint("RestrictedApi")
    private void setupTypefaces() {
        // Besides styling, this creates dayList and periodList. It must run before any load
        // reaches loadPeriodsForDay, which calls periodList.size().
        dayList = new ArrayList<>();
        periodList = new ArrayList<>();
        AppUtil.applyAppTypeface(tvNoData, this);
        // The app typeface is applied first, then replaced with the bold one, so the bold face is
        // what shows.
        tvNoData.setTypeface(boldTypeface);

        dayNameTV.setTypeface(boldTypeface);

        for (int i = 0; i < layoutDaysContainer.getChildCount(); i++) {
            if (layoutDaysContainer.getChildAt(i) instanceof TextView) {
                ((TextView) layoutDaysContainer.getChildAt(i)).setTypeface(regularTypeface);
            }
        }
    }

    private void fetchUser() {
        // The result comes back through onDataLoaded under the User.class key, which then starts
        // the timetable fetch.
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    private void fetchTimeTable() {
        final OtherService.OtherServiceApi otherServiceApi;
        Call<String> call;
        Map<String, Object> reqObj = new HashMap<>();
        // On a slow or missing connection, no request is made and only the cached TIME_TABLE
        // record is loaded.
        if (isConnectionFast()) {
            otherServiceApi = OtherService.otherApiAlt();
            reqObj.put("sectionid", sectionId);
            reqObj.put("academicyearid", academicYearId);
            reqObj.put("studentid", studentId);
            call = otherServiceApi.getStudentTimeTable(reqObj);
            showLoading(this);
            if (call != null) {
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        hideLoading();
                        String responeBody = response.body();
                        // A null body, as Retrofit gives for an unsuccessful response, leaves the
                        // screen as it was and loads nothing from the cache.
                        if (responeBody != null) {
                            timeTableResponse = responeBody;

                            OtherInfoResponse.OtherInfoData otherInfoData = new OtherInfoResponse.OtherInfoData();
                            otherInfoData.setInfoType("TIME_TABLE");
                            otherInfoData.setTimeTable(timeTableResponse);
                            // The screen is never filled from the response directly. The record is
                            // saved, and 300 ms later it is read back, reaching parseTimeTable
                            // through onDataLoaded.
                            DatabaseOperations.saveObject(otherInfoData, "TIME_TABLE");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DatabaseOperations.loadData(StudentTimeTableNewActivity.this, R.string.getTimeTable, "TIME_TABLE");
                                }
                            }, 300);

                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        hideLoading();
                        // On network failure, whatever TIME_TABLE record is already stored is
                        // shown instead.
                        DatabaseOperations.loadData(StudentTimeTableNewActivity.this, R.string.getTimeTable, "TIME_TABLE");
                    }
                });
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
            DatabaseOperations.loadData(this, R.string.getTimeTable, "TIME_TABLE");
        }
    }

    /***
     * Method the parse teh reesponse and to populate the time table
     */
    private void parseTimeTable() {
        try {
            // The parsed object is kept in the field because loadPeriodsForDay looks up period
            // keys in it on every tab change.
            timeTableJson = new JSONObject(timeTableResponse);
            dayList.clear();
            periodList.clear();
            JSONArray jsonArrayDayList = timeTableJson.optJSONArray("day_array");
            JSONArray periodArray = timeTableJson.optJSONArray("period_array");
            // Both lists are replaced by new ones. An absent "day_array" or "period_array" gives
            // an empty list rather than null.
            dayList = parseTimeTableBeans(jsonArrayDayList);
            periodList = parseTimeTableBeans(periodArray);
            if (dayList.size() > 0) {
                String currentDayId = "";
                dayNames.clear();
                for (int i = 0; i < dayList.size(); i++) {
                    dayNames.add(dayList.get(i).getName());
                }
                // The current weekday is formatted with the pattern EEEE and compared with each
                // day name, ignoring case.
                String currentDay = AppUtil.formatCurrentTime("EEEE");
                for (int i = 0; i < dayList.size(); i++) {
                    if (currentDay.toLowerCase().equalsIgnoreCase(dayList.get(i).getName())) {
                        currentDayId = dayList.get(i).getId();
                        // Day ids must be numeric and one above the tab's child index: id "3"
                        // selects child 2. A non-numeric id throws NumberFormatException, which
                        // the JSONException handler does not catch.
                        onDayTabSelected(Integer.parseInt(currentDayId) - 1);
                    }
                }
                // When today matched, this reloads the periods onDataLoaded already loaded. When
                // today is not in the list, the id is "" and keys such as "5_" find nothing, so
                // the no-data text is shown.
                loadPeriodsForDay(currentDayId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Finds the day bean by name, ignoring case; if several match, the last one wins. With no
     * match, the list is emptied and the no-data dialog is shown, at most once until its positive
     * button is pressed.
     */
    void showDayTimeTable(final int position, String day) {
        if (dayList != null) {
            dayNameTV.setText(day);
            TimeTableBean selectedTimetable = null;
            for (TimeTableBean timetable : dayList) {
                if (timetable.getName().equalsIgnoreCase(day)) {
                    selectedTimetable = timetable;
                }
            }
            if (selectedTimetable != null) {
                loadPeriodsForDay(selectedTimetable.getId());
            } else {
                timeTableBeans.clear();
                timeTableAdapter.notifyDataSetChanged();
                tvNoData.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                if (!noDataDialogShown) {
                    showNoDataDialog(getString(R.string.no_data_available));
                }

            }
        }
    }

    @Override
    public void onDataLoaded(final List<?> objects, Object tableKey) {
        if (tableKey != null) {
            // The key is compared by identity with the class objects, so only these exact classes
            // are handled.
            if (tableKey == OtherInfoResponse.OtherInfoData.class) {
                if (objects.size() > 0) {
                    noOtherInfoData = false;
                    // Only the first stored record is used. An empty or null timetable string
                    // leaves the current display untouched.
                    timeTableResponse = ((OtherInfoResponse.OtherInfoData) objects.get(0)).getTimeTable();


                    if (timeTableResponse != null && timeTableResponse.length() > 0) {
                        parseTimeTable();
                    }

                } else {
                    noOtherInfoData = true;
                }
            } else if (tableKey == User.class) {
                if (objects.size() > 0) {
                    // The three ids become the request parameters in fetchTimeTable. Section and
                    // student ids are turned into strings with String.valueOf.
                    academicYearId = ((User) objects.get(0)).getAcademicYearId();
                    sectionId = String.valueOf(((User) objects.get(0)).getSectionId());
                    studentId = String.valueOf(((User) objects.get(0)).getStudentId());
                    fetchTimeTable();
                }
            }
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The setup order matters. Views are bound before anything touches them, and the lists and
        // adapter exist before fetchUser can lead to a load. Tab listeners are attached last.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_time_table_layout);
        ButterKnife.bind(this);
        /**
         * Get Typefaces
         */
        regularTypeface = AppUtil.loadPoppinsRegularTypeface(this);
        boldTypeface = AppUtil.getPoppinsBoldTypeface(this);
        setupTitle();
        setupTypefaces();
        setupRecyclerView();
        fetchUser();
        setupDayTabListeners();
    }
}
