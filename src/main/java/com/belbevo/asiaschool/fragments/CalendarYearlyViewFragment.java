/*
 * Shows a school calendar year as one vertical list of events, grouped by month and scrolled to
 * the current month. Event data comes from the calendar API, is written to the local CALENDAR
 * table, and is then read back and displayed through onDataLoaded. onDataLoaded also receives the
 * User lookup that supplies class and section ids. prepareMonthlyData sorts and tags the rows and
 * leaves the scroll target in monthStartIndex, which onDataLoaded reads right after. Without a
 * network connection the fragment shows whatever the local table already holds.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.CalendarActivity;
import com.belbevo.asiaschool.adapters.CalendarYearlyViewAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.MyCalendar;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.CalendarService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DatabaseOperations.LocalDatabase so loadData can hand its results back through
 * onDataLoaded, keyed by the row class.
 */
public class CalendarYearlyViewFragment extends BaseFragment
        implements DatabaseOperations.LocalDatabase {

    private static final String TAG = "CalendarYearlyViewFragment";
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    private CalendarYearlyViewAdapter adapter;
    /**
     * This is the adapter's backing list, so it is cleared and refilled in place; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private List<MyCalendar.CalendarData> calendarList;
    /**
     * Set in onAttach; it is cast to CalendarActivity on the admin-student path and to Activity in
     * showNoData, so the host must be of those types for those paths.
     */
    private Context context;
    private boolean forceRefresh = true;
    /**
     * classId and sectionId come either from the host activity or from the stored User, and must
     * be set before requestCalendar sends them.
     */
    private String classId, sectionId, userId, userType, adminStudentDetails;
    
    /**
     * This is the list position to scroll to after a load, or -1 for none. prepareMonthlyData
     * recomputes it on every load, together with lastMonthKey and awaitingCurrentMonth.
     */
    private int monthStartIndex = -1;
    private String lastMonthKey = "";
    /**
     * Stays true while the month scan has not yet met the current month, which lets
     * monthStartIndex keep moving forward one month at a time.
     */
    private boolean awaitingCurrentMonth = true;
    
    public static CalendarYearlyViewFragment newInstance() {
        return new CalendarYearlyViewFragment();
    }

    /**
     * Builds the adapter around a fresh empty calendarList. It must run before any onDataLoaded,
     * which writes into that list and notifies the adapter. It does nothing when the fragment is
     * not attached.
     */
    private void setupRecyclerView() {
        if (isAdded()) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            calendarList = new ArrayList<>();
            adapter = new CalendarYearlyViewAdapter(context, calendarList);

            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * Chooses where the class and section ids come from. When the stored AdminStudentDetails flag
     * matches, they are read from the host activity; otherwise the local User row is loaded, and
     * its arrival in onDataLoaded calls requestCalendar. userType is re-read on every fetch
     * because requestCalendar branches on it.
     */
    private void fetchCalendarData() {

        userType = PreferenceService.getInstance().getString("UserType");
        adminStudentDetails = PreferenceService.getInstance().getString("AdminStudentDetails");
        if (adminStudentDetails != null && adminStudentDetails.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            classId = String.valueOf(((CalendarActivity) context).getClassId());
            sectionId = String.valueOf(((CalendarActivity) context).getSectionId());

            requestCalendar();
        } else {
            DatabaseOperations.loadData(this, R.string.getUser, "");
        }
    }


    /**
     * Picks the endpoint by role. Student, parent and the admin-student flag use the event query
     * with classid, sectionid and alldata=1; teacher and admin ask for the staff calendar of the
     * stored academic year. Example: userType admin with the flag set takes the second branch and
     * gets student events, because that check comes first. Any other userType leaves the call
     * null, so nothing is sent.
     */
    private void requestCalendar() {
        if (AppUtil.isNetworkAvailable(context)) {
            Call<MyCalendar> myCalendarCall = null;
            Map<String, Object> stringStringMap = new HashMap<>();
            stringStringMap.put("classid", classId);
            stringStringMap.put("sectionid", sectionId);
            stringStringMap.put("alldata", "1");
            if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                myCalendarCall = CalendarService.createCalendarApi().getStudentEvents(stringStringMap);
            } else if (adminStudentDetails != null && adminStudentDetails.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
                myCalendarCall = CalendarService.createCalendarApi().getStudentEvents(stringStringMap);
            } else if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin")) {
                myCalendarCall = CalendarService.createCalendarApi().getStaffYearlyCalendar(PreferenceService.getInstance().getString("currentacademicyearid"));
            }

            if (myCalendarCall != null) {

                myCalendarCall.enqueue(new Callback<MyCalendar>() {
                    @Override
                    public void onResponse(Call<MyCalendar> call, Response<MyCalendar> response) {
                        dismissProgress();
                        stopRefreshing();

                        // A null body shows the no-data toast and leaves the list as it is.
                        MyCalendar calendarRt = response.body();

                        if (calendarRt != null) {
                            List<MyCalendar.CalendarData> calendarDataList = null;

                            // Student events take precedence; the event calendar is used only when
                            // the student list is null or empty.
                            if (calendarRt.getStudentEventCalendar() != null && calendarRt.getStudentEventCalendar().size() > 0) {
                                calendarDataList = calendarRt.getStudentEventCalendar();
                            } else if (calendarRt.getEventCalendar() != null && calendarRt.getEventCalendar().size() > 0) {
                                calendarDataList = calendarRt.getEventCalendar();
                            } else {
                                showToast(context, context.getString(R.string.no_data_available));
                            }
                            if (calendarDataList != null) {
                                // Rows are tagged with CALENDAR_YEAR_WISE and saved in DELETE_ALL
                                // mode to the CALENDAR table. When both lists are empty nothing is
                                // written, so the reload below shows the rows stored earlier.
                                List<?> calendarListToSave = DatabaseOperations.applyStringToList(calendarDataList, "CALENDAR_YEAR_WISE");
                                DatabaseOperations.saveList(calendarListToSave, "DELETE_ALL",
                                        DatabaseUtils.CALENDAR);
                            }

                            // The screen is refreshed by reloading the table 300 ms later rather
                            // than from calendarDataList directly. The reload runs even after an
                            // empty reply, so every path to the display goes through onDataLoaded
                            // and prepareMonthlyData.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    
                                    DatabaseOperations.loadData(CalendarYearlyViewFragment.this,
                                            R.string.getCalendarYearWise, "CALENDAR_YEAR_WISE");
                                }
                            }, 300);

                        } else {
                            showToast(context, context.getString(R.string.no_data_available));
                        }
                    }

                    @Override
                    public void onFailure(Call<MyCalendar> call, Throwable t) {

                        // Both indicators are cleared on failure too; the toast needs a context,
                        // so it is shown only when one is set.
                        dismissProgress();
                        stopRefreshing();

                        if (context != null) {
                            showToast(context, context.getString(R.string.an_error_occurred));
                        }
                    }
                });
            }
        } else {
            // When offline, no request is sent and the cached year-wise rows are loaded instead.
            showNoInternetToast(getString(R.string.noInternet));
            DatabaseOperations.loadData(this, R.string.getCalendarYearWise, "CALENDAR_YEAR_WISE");
        }
    }

    private void stopRefreshing() {
        if (srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    private void setupSwipeRefresh() {
        if (isAdded()) {
            srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull re-runs the whole fetch, which re-reads the preferences and, outside
                    // the admin-student path, the User row.
                    forceRefresh = true;
                    fetchCalendarData();
                }
            });
        }
    }

    /**
     * Event dates are parsed as day-month-year; the month-year form is the grouping key, so any
     * two events in the same month of the same year share one key.
     */
    private static final String DATE_FORMAT = "dd-MM-yyyy";
    private static final String MONTH_YEAR_FORMAT = "MM-yyyy";

    /**
     * Sorts the rows in place by event date, then walks them once. The walk tags the first row of
     * each month with a running index starting at 1 and finds the scroll target. Rows with a null
     * or empty date are left out of the result. Example: rows in January, January and March get
     * indices 1, none and 2, because the index counts months that have events, not calendar
     * months.
     */
    private List<MyCalendar.CalendarData> prepareMonthlyData(List<MyCalendar.CalendarData> dataList) {

        List<MyCalendar.CalendarData> calendarDataList = new ArrayList<>();

        // The sort reorders the caller's list, and both dates are parsed again on every
        // comparison.
        Collections.sort(dataList, new Comparator<MyCalendar.CalendarData>() {
            @Override
            public int compare(MyCalendar.CalendarData calendarData1, MyCalendar.CalendarData calendarData2) {

                Date date1 = AppUtil.parseDate(calendarData1.getEventDate(), DATE_FORMAT);
                Date date2 = AppUtil.parseDate(calendarData2.getEventDate(), DATE_FORMAT);

                return date1.compareTo(date2);
            }
        });

        int monthIndex = 1;
        String previousMonthYearString = "";
        // Reset before the walk so that a reload does not carry over the previous scan's position.
        monthStartIndex = -1;
        lastMonthKey = "";
        awaitingCurrentMonth = true;

        
        for (int i = 0, size = dataList.size(); i < size; i++) {
            MyCalendar.CalendarData calendarData = dataList.get(i);

            String eventDate = calendarData.getEventDate();

            if (eventDate != null && eventDate.length() > 0) {
                String eventDateMonthYear = AppUtil.reformatDate(eventDate, "", MONTH_YEAR_FORMAT);

                // Today's month key is built with the same formats as the event's key, so the two
                // can be compared as strings.
                String currentMonthYear = AppUtil.reformatDate(AppUtil.getCurrentDate(DATE_FORMAT),
                        "", MONTH_YEAR_FORMAT);

                // Track the first entry of each month until the current month is reached,
                // so the list can be scrolled to it
                if (awaitingCurrentMonth && !lastMonthKey.equalsIgnoreCase(eventDateMonthYear)) {

                    // Meeting the first row of the current month stops the tracking, so
                    // monthStartIndex keeps that row. If the current month has no events, it ends
                    // at the first row of the last month seen. Example: with events in months 1, 3
                    // and 4 and current month 3, it ends at the first month-3 row.
                    if (currentMonthYear.equalsIgnoreCase(eventDateMonthYear)) {
                        awaitingCurrentMonth = false;
                    }
                    lastMonthKey = eventDateMonthYear;
                    
                    monthStartIndex = i;
                }

                // The first entry of a new month carries the month index
                if (calendarDataList.size() == 0 ||
                                    !hasMonthIndex(calendarDataList, monthIndex) && !eventDateMonthYear.equalsIgnoreCase(previousMonthYearString)) {
                    // A row is tagged only when no row in the result already holds monthIndex and
                    // its month key differs from the last tagged month. monthIndex then advances
                    // so that the next month gets the next number.
                    calendarData.setMonthIndex(monthIndex);
                    calendarDataList.add(calendarData);

                    monthIndex++;
                    previousMonthYearString = eventDateMonthYear;
                } else {
                    calendarDataList.add(calendarData);
                }
            }
        }

        return calendarDataList;
    }

    /**
     * Scans the whole result built so far and returns true if any row holds the given index, so
     * each call costs one pass over the list.
     */
    private boolean hasMonthIndex(List<MyCalendar.CalendarData> calendarDataList, int monthIndex) {

        for (MyCalendar.CalendarData calendarData : calendarDataList) {
            int calendarDataMonthCount = calendarData.getMonthIndex();

            if (calendarDataMonthCount == monthIndex) {
                return true;
            }
        }

        return false;
    }

    /**
     * Shows the empty-state text and hides the list. It runs at creation, so nothing is listed
     * until data arrives, and only while the fragment is attached.
     */
    private void showNoData() {

        if (isAdded()) {
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            AppUtil.applyAppTypeface(tv_noData, (Activity) context);
        }
    }
    
    boolean showDialog =false;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_calendar_yearly_view, container, false);
        // Binding comes first because every later step touches the bound views.
        ButterKnife.bind(this, view);
        showNoData();
        // The list and adapter are made before fetching because results land in onDataLoaded,
        // which fills calendarList.
        setupRecyclerView();
        fetchCalendarData();
        setupSwipeRefresh();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for toasts, the layout manager and the casts to CalendarActivity and Activity.
        this.context = context;

    }

    /**
     * Dispatches on tableKey. Calendar rows replace the list contents and scroll to
     * monthStartIndex, or to the top when it is -1. User rows supply the ids and start the
     * request. Any other key only stops the indicators. Nothing happens once the fragment is
     * detached.
     */
    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        if (isAdded()) {
            
            if (list != null) {
                if (tableKey == MyCalendar.CalendarData.class) {
                    calendarList.clear();
                    List<MyCalendar.CalendarData> dataList = prepareMonthlyData((List<MyCalendar.CalendarData>) list);
                    calendarList.addAll(dataList);
                    adapter.notifyDataSetChanged();
                    // monthStartIndex is read here, directly after prepareMonthlyData has set it
                    // for this load.
                    recyclerView.scrollToPosition(monthStartIndex == -1 ? 0 : monthStartIndex);
                    tv_noData.setVisibility(calendarList.size() > 0 ? View.GONE : View.VISIBLE);
                    recyclerView.setVisibility(calendarList.size() > 0 ? View.VISIBLE : View.GONE);
                    dismissProgress();
                    stopRefreshing();
                } else if (tableKey == User.class) {
                    // An empty User result sends no request.
                    if (list.size() > 0) {
                        User user = (User) list.get(0);
                        classId = String.valueOf(user.getClassId());
                        sectionId = String.valueOf(user.getSectionId());
                        userId = String.valueOf(user.getUserId());
                        requestCalendar();
                    }
                } else {
                    dismissProgress();
                    stopRefreshing();
                    
                }

            } else {
                // A null list keeps the rows already shown and only re-derives visibility from
                // them.
                dismissProgress();
                stopRefreshing();
                tv_noData.setVisibility(calendarList.size() > 0 ? View.GONE : View.VISIBLE);
                recyclerView.setVisibility(calendarList.size() > 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
