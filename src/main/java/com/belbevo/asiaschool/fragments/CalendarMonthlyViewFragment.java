/*
 * Shows one month of the school calendar as a seven-column grid of day cells with an event list
 * below it. onCreateView reads the user type and weekly holidays, asks the local database for the
 * month's cached events and builds the grid. The rest runs through onDataLoaded: cached events are
 * attached to their days by populateDays, and the first callback either loads the stored user
 * (students and parents) or fetches from the server. A successful fetch refreshes the list, saves
 * the events under the month's name and reloads them from the database, which redraws the grid.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.CalendarActivity;
import com.belbevo.asiaschool.adapters.CalendarMonthlyListViewAdapter;
import com.belbevo.asiaschool.adapters.CalendarMonthlyViewAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.SameDayEventsModel;
import com.belbevo.asiaschool.domains.tables.MyCalendar;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.CalendarService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.calender.CalenderDateHeaderAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalendarMonthlyViewFragment extends BaseFragment implements CalendarMonthlyViewAdapter.CalendarMonthlyViewCallback, DatabaseOperations.LocalDatabase {
    private static final String TAG = "CalendarMonthlyViewFragment";
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_holiday)
    TextView tv_holiday;
    @BindView(R.id.rv_calendar)
    RecyclerView rv_calendar;
    @BindView(R.id.gridViewCalendar)
    GridView gridViewCalendar;
    @BindView(R.id.rv_listHoliday)
    RecyclerView rv_listHoliday;
    @BindView(R.id.tv_noDataEvent)
    TextView tv_noDataEvent;

    private Context context;

    /**
     * month holds the zero-based Calendar month (0 is January). It indexes AppUtil.monthNames for
     * the database key and is shifted by one when request dates are built.
     */
    private int daysInMonth, weekDay, month;
    /**
     * classId and sectionId stay 0 until read from the hosting CalendarActivity or the stored
     * user; populateDays fetches directly once both are non-zero.
     */
    private int classId = 0;
    private int sectionId = 0;
    /**
     * Lets onDataLoaded start the user lookup or the server fetch only on its first callback.
     */
    private boolean firstLoad = true;
    /**
     * Keyed by the same row ids populateDays assigns, 1 for Sunday to 7 for Saturday, and parsed
     * from the "WeeklyJson" preference.
     */
    HashMap<Integer, Boolean> weeklyHolidays;
    private String userType;
    /**
     * One string per grid cell: "" for padding before the first and after the last day, otherwise
     * "day-month-year" with the zero-based month.
     */
    private List<String> dayCells;
    private List<MyCalendar.CalendarData> pendingEvents;  // Events loaded from the database, not yet placed on a day
    /**
     * Backs the list below the grid. fetchCalendar can replace it with the response list, after
     * which setupHolidayList must build a new adapter around the new object.
     */
    private List<MyCalendar.CalendarData> eventList;
    private List<MyCalendar.CalendarData> calendarDays;
    private CalendarMonthlyViewAdapter monthAdapter;
    CalendarMonthlyListViewAdapter holidayListAdapter;


    String adminStudentDetails;

    public static CalendarMonthlyViewFragment newInstance() {
        CalendarMonthlyViewFragment fragment = new CalendarMonthlyViewFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_calendar_monthly_view, container, false);
        ButterKnife.bind(this, view);
        // Order matters: initCalendarFields sets month before loadPreferences uses it as the
        // database key, and setupCalendarGrid and setupHolidayList create the adapters that
        // loadMonth and the later callbacks notify.
        initCalendarFields();
        loadPreferences();
        setupCalendarGrid();
        setupDateHeader();
        setupHolidayList();
        // Passes false, so nothing is fetched here; the first onDataLoaded callback, triggered by
        // loadPreferences, starts the fetch.
        loadMonth(false);
        return view;
    }

    private void loadPreferences() {
        userType = PreferenceService.getInstance().getString("UserType");
        // Asynchronous: the cached events come back through onDataLoaded.
        DatabaseOperations.loadData(this, R.string.getCalendarMonthWise, AppUtil.monthNames[month]);
        String pref = PreferenceService.getInstance().getString("WeeklyJson");
        Type type = new TypeToken<HashMap<Integer, Boolean>>() {
        }.getType();
        weeklyHolidays = new Gson().fromJson(pref, type);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDateSelected(MyCalendar.CalendarData cal) {
        // A cell's event date is its day number as text (for example "7"), or " " for padding
        // cells, so the list is filtered by day of month.
        holidayListAdapter.filterEvents(cal.getEventDate());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The lists are created before onCreateView, because the view setup and the database
        // callbacks read and clear them. pendingEvents is a CopyOnWriteArrayList so that
        // populateDays can remove entries while iterating over it.
        dayCells = new ArrayList<>();
        pendingEvents = new CopyOnWriteArrayList<>();
        eventList = new ArrayList<>();
        calendarDays = new ArrayList<>();
    }


    /**
     * Builds the day cells of the current month and calls {@link #populateDays(boolean)} to match events with dates
     * and fill the calendar grid.
     *
     * @param firstCall - Whether events are fetched again once the grid is built.
     */
    private void loadMonth(boolean firstCall) {

        dayCells.clear();               // empty the cells
        adminStudentDetails = PreferenceService.getInstance().getString("AdminStudentDetails");
        int month = this.month;
        // The year comes from AppUtil.academicYear rather than the clock, so cal points at the
        // first day of the chosen month in that year.
        int year = AppUtil.academicYear;
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.set(year, month, 1);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so firstDay - 1 blank cells put day 1 under its
        // weekday column; a month starting on a Wednesday (4) gets 3 blanks.
        int firstDay = cal.get(Calendar.DAY_OF_WEEK);
        int daysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        int prevMonth = (this.month == Calendar.JANUARY) ? 11 : month - 1;
        int prevYr = (this.month == Calendar.JANUARY) ? year - 1 : year;
        Calendar prevCal = Calendar.getInstance();
        prevCal.set(prevYr, prevMonth, 1);

        for (int i = 1; i <= firstDay - 1; i++) {
            String date = "";
            dayCells.add(date);
        }
        // Cells hold "day-month-year" with the zero-based month
        for (int i = 1; i <= daysInMonth; i++) {
            // Day 7 of zero-based month 4 becomes "7-04-" followed by the year; months 10 and 11
            // get no leading zero. populateDays adds one to the month before parsing.
            String date = ((month < 10) ? i + "-0" : i + "-") + month + "-" + year;
            dayCells.add(date);
        }

        // Fill post month cell, not part of current month
        int trailingCells = (7 - dayCells.size() % 7) % 7;
        for (int i = 1; i <= trailingCells; i++) {
            String day = "";
            dayCells.add(day);
        }
        populateDays(firstCall);

    }

    private void setupDateHeader() {
        if (isAdded()) {
            // Init Header Adapter here
            CalenderDateHeaderAdapter adapter = new CalenderDateHeaderAdapter(context);
            gridViewCalendar.setAdapter(adapter);
        }
    }

    /**
     * Shows the event list, or the empty message when there are no events.
     */
    private void setupHolidayList() {
        if (isAdded()) {
            // Also called from fetchCalendar after eventList is replaced, so each call builds a
            // new adapter bound to the current list object.
            if (eventList.size() > 0) {
                rv_listHoliday.setVisibility(View.VISIBLE);
                tv_noDataEvent.setVisibility(View.GONE);
            } else {
                rv_listHoliday.setVisibility(View.GONE);
                tv_noDataEvent.setVisibility(View.VISIBLE);
                tv_noDataEvent.setText("No Event Available");
            }
            LinearLayoutManager llManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
            holidayListAdapter = new CalendarMonthlyListViewAdapter(context, eventList);
            rv_listHoliday.setAdapter(holidayListAdapter);
            rv_listHoliday.setLayoutManager(llManager);
        }
    }

    private void initCalendarFields() {
        if (isAdded()) {
            Calendar calendar = Calendar.getInstance(Locale.getDefault());
            // The grid starts on the device's current month; loadMonth and fetchEvents take the
            // year from AppUtil.academicYear instead.
            month = calendar.get(Calendar.MONTH);
            weekDay = calendar.get(Calendar.DAY_OF_WEEK);
            daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            tv_holiday.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
            tv_info.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
        }
    }

    /**
     * Set up calendar grid where calendar days/dates displayed. The dates are numbered for reference, and events
     * displayed on clicking any single date
     */
    private void setupCalendarGrid() {
        if (isAdded()) {
            // Seven columns, one per weekday, matching the seven-cell rows built by loadMonth.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
            rv_calendar.setLayoutManager(gridLayoutManager);
            // The adapter is built around calendarDays, so populateDays refills that list in place
            // and only notifies the adapter. Cell taps reach onDateSelected.
            monthAdapter = new CalendarMonthlyViewAdapter(context, calendarDays, this);
            monthAdapter.setCallback(this);
            rv_calendar.setAdapter(monthAdapter);
        }
    }

    /**
     * Builds the calendar days from the day cells, attaching the loaded events to their days, and fetches the
     * month's events when asked to.
     */
    private void populateDays(boolean canFetchEvents) {

        // Each day cell adds one CalendarData in cell order, so positions in calendarDays line up
        // with the grid.
        calendarDays.clear();
        for (int i = 0; i < dayCells.size(); i++) {
            String day = dayCells.get(i);
            List<SameDayEventsModel> sameDayEvents = new ArrayList<>();
            MyCalendar.CalendarData data;
            if (day != null && day.length() > 0) { // If day cells are set from Calendar grid
                String[]  parts = day.split("-");
                // Turns the stored zero-based month back into a calendar month ("7-04-..." becomes
                // "7-5-..."), so the "dd-MM-yyyy" parse yields the right date and weekday;
                // day_date is then 7.
                String date = parts[0] + "-" + String.valueOf((Integer.parseInt(parts[1]) + 1)) + "-" + parts[2];
                int day_date = Integer.parseInt(AppUtil.reformatDate(date, "dd-MM-yyyy", "dd"));
                LogUtils.logInfo(TAG, "++++++ DAY TO MATCH:" + day_date + " }}} FOR DATE: " + day);
                boolean sameEventFound = false;
                // Events match a cell by day of month alone: an event dated on day 7 joins the
                // cell for day 7. Each match goes into sameDayEvents and is removed from
                // pendingEvents, which the CopyOnWriteArrayList iterator allows because it walks a
                // snapshot; a removed event is not offered to later cells.
                if (pendingEvents.size() > 0) {
                    data = new MyCalendar.CalendarData();
                    sameDayEvents.clear();
                    for (MyCalendar.CalendarData cal : pendingEvents) {
                        int day_week = Integer.parseInt(AppUtil.reformatDate(cal.getEventDate(), "dd-MM-yyyy", "dd"));
                        SameDayEventsModel sameDayEventsModel = new SameDayEventsModel();
                        if (day_week == day_date) {
                            sameDayEventsModel.setTitle(cal.getEventName());
                            sameDayEventsModel.setHolidayStatus(cal.getHolidayStatus());
                            sameDayEventsModel.setAttachment(cal.getFileName());
                            sameDayEventsModel.setHoliday(cal.getHolidayFlag());
                            sameDayEventsModel.setAttachmentDetails(cal.getSrevingUrl());
                            sameDayEvents.add(sameDayEventsModel);
                            // With several matches the cell keeps one entry, whose holidayStatus
                            // comes from the last matching event.
                            data.setEventDate(String.valueOf(day_date));
                            data.setHolidayStatus(cal.getHolidayStatus());
                            // "EE" gives a short weekday name. rowId maps Sun to 1 through Sat to
                            // 7, the keys of weeklyHolidays; a name outside these seven cases
                            // leaves rowId unchanged.
                            String reqDay = AppUtil.reformatDate(date, "dd-MM-yyyy", "EE");
                            switch (reqDay) {
                                case "Sun":
                                    data.setRowId(1);
                                    break;
                                case "Mon":
                                    data.setRowId(2);
                                    break;
                                case "Tue":
                                    data.setRowId(3);
                                    break;
                                case "Wed":
                                    data.setRowId(4);
                                    break;
                                case "Thu":
                                    data.setRowId(5);
                                    break;
                                case "Fri":
                                    data.setRowId(6);
                                    break;
                                case "Sat":
                                    data.setRowId(7);
                                    break;
                            }
                            sameEventFound = true;
                            pendingEvents.remove(cal);
                        }
                    }
                    if (sameEventFound) {
                        data.setSameDayEvents(sameDayEvents);
                        calendarDays.add(data); // Sequence in which calendar events appear within calendar row
                    }
                }
                // A matched day was already added inside the block above, so the plain entry at
                // the end of the loop is skipped.
                if (sameEventFound) continue;
                // A day with no events gets an empty sameDayEvents list and its weekday rowId.
                data = new MyCalendar.CalendarData();
                String reqDay = AppUtil.reformatDate(date, "dd-MM-yyyy", "EE");
                data.setEventDate(String.valueOf(day_date));
                data.setSameDayEvents(sameDayEvents);
                switch (reqDay) {
                    case "Sun":
                        data.setRowId(1);
                        break;
                    case "Mon":
                        data.setRowId(2);
                        break;
                    case "Tue":
                        data.setRowId(3);
                        break;
                    case "Wed":
                        data.setRowId(4);
                        break;
                    case "Thu":
                        data.setRowId(5);
                        break;
                    case "Fri":
                        data.setRowId(6);
                        break;
                    case "Sat":
                        data.setRowId(7);
                        break;
                }
            } else {
                // A padding cell gets a single space as its event date and no rowId.
                data = new MyCalendar.CalendarData();
                data.setEventDate(" ");
            }
            calendarDays.add(data); // Sequence in which calendar events appear within calendar row
        }
        // weekendFlag becomes the text of the weeklyHolidays value for the row id: "true",
        // "false", or "null" when the map has no entry for that weekday. Cells with rowId 0 are
        // skipped.
        for(int i=0; i< calendarDays.size(); i++)
        {
            if(calendarDays.get(i).getRowId() != 0)
                calendarDays.get(i).setWeekendFlag(String.valueOf(weeklyHolidays.get
                        (calendarDays.get(i).getRowId())));
        }
        monthAdapter.notifyDataSetChanged();
        // The cast requires the fragment's context to be a CalendarActivity. Class and section are
        // read again on every call.
        classId = ((CalendarActivity) context).getClassId();
        sectionId = ((CalendarActivity) context).getSectionId();

        // Only loadMonth(true), from setMonthFromDate, reaches this with true. onDataLoaded passes
        // false, so redrawing from cached events starts no further fetch.
        if (canFetchEvents) {
            // Staff, the admin student view, or a known class and section fetch now, for the first
            // day of the month (month 4 gives "01-5-" plus the year). Otherwise the stored user is
            // loaded, and onDataLoaded fetches once it has the class and section.
            if (userType.equalsIgnoreCase("admin")
                    ||userType.equalsIgnoreCase("teacher")
                    || (adminStudentDetails!=null && adminStudentDetails.equalsIgnoreCase("ADMIN_STUDENT_DETAILS"))
                    || (classId!=0 && sectionId!=0))
                fetchEvents("01-" + (this.month + 1) + "-" + AppUtil.academicYear);
            else
                DatabaseOperations.loadData(this, R.string.getUser, "");
        }
    }

    private void fetchEvents(String date) {
        // The admin student view builds its request without checking the network here;
        // fetchCalendar checks connectivity before sending.
        if (adminStudentDetails!=null && adminStudentDetails.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            Map<String, Object> params = new HashMap<>();
            params.put("date", date);
            params.put("classid", classId);
            params.put("sectionid", sectionId);
            fetchCalendar(CalendarService.createCalendarApi().getStudentEvents(params));
        }
        else if (AppUtil.isNetworkAvailable(context)) {
            Call<MyCalendar> calendarCall = null;
            // Get Parent+Student Clients
            String type = PreferenceService.getInstance().getString("UserType");
            Map<String, Object> params = new HashMap<>();
            // Only "student" and "parent" build a request; for any other type calendarCall stays
            // null and fetchCalendar sends nothing.
            switch (type) {
                case "student":
                case "parent":
                    params.put("date", date);
                    params.put("classid", classId);
                    params.put("sectionid", sectionId);
                    calendarCall = CalendarService.createCalendarApi().getStudentEvents(params);
                    break;
            }
            fetchCalendar(calendarCall);
        } else {
            // Offline, the cached month is shown instead, through onDataLoaded.
            showNoInternetToast(getString(R.string.noInternet));
            DatabaseOperations.loadData(this, R.string.getCalendarMonthWise, AppUtil.monthNames[month]);
        }
    }

    /**
     * Runs the calendar request, then shows and stores the returned events and reloads them from the database.
     *
     * @param call - Request to run; nothing is sent when it is null.
     */
    private void fetchCalendar(Call<MyCalendar> call) {
        // Without a network nothing is sent and no progress is shown; the offline fallback is in
        // fetchEvents.
        if (AppUtil.isNetworkAvailable(context)) {
            if (call != null) {
                showProgressWithMessage(context, "Getting data..");
                call.enqueue(new Callback<MyCalendar>() {
                    @Override
                    public void onResponse(Call<MyCalendar> call, Response<MyCalendar> response) {
                        // The progress indicator is dismissed before the isAdded check, so it is
                        // closed even when the fragment has been detached.
                        dismissProgress();
                        if (!isAdded()) return;
                        MyCalendar cal = response.body();
                        if (cal != null) {
                            List<MyCalendar.CalendarData> calendarData = null;
                            // Student events replace eventList and are also the list to save.
                            // Generic events are only saved and then drawn on the grid, leaving
                            // eventList empty.
                            eventList.clear();
                            if (cal.getStudentEventCalendar() != null && cal.getStudentEventCalendar().size() > 0) {
                                // extract student event calendar events
                                calendarData = cal.getStudentEventCalendar();
                                eventList = cal.getStudentEventCalendar();
                            } else if (cal.getEventCalendar() != null && cal.getEventCalendar().size() > 0)
                                // extract generic event calendar events
                                calendarData = cal.getEventCalendar();
                            else showToast(context, getString(R.string.no_data_available));

                            // A non-empty list goes through setupHolidayList, because eventList
                            // may now be a different object from the one the old adapter holds.
                            if (eventList.size() > 0) {
                                setupHolidayList();
                                holidayListAdapter.setAllEvents(eventList);
                            } else holidayListAdapter.notifyDataSetChanged();
                            if (calendarData != null) {
                                // Events are saved under the month's name from AppUtil.monthNames,
                                // the same key that loadPreferences and the delayed reload read
                                // with.
                                DatabaseOperations.saveList(DatabaseOperations.applyStringToList(calendarData, AppUtil.monthNames[month]), AppUtil.monthNames[month],
                                        DatabaseUtils.CALENDAR);
                                // The reload runs 300 ms later on the Looper of the thread running
                                // this callback. It returns through onDataLoaded, which fills
                                // pendingEvents and redraws the grid.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        DatabaseOperations.loadData(CalendarMonthlyViewFragment.this, R.string.getCalendarMonthWise, AppUtil.monthNames[month]);
                                    }
                                }, 300);
                            }

                        } else {
                            showToast(context, getString(R.string.an_error_occurred));
                        }
                    }

                    @Override
                    public void onFailure(Call<MyCalendar> call, Throwable t) {
                        dismissProgress();
                        if (!isAdded()) return;
                        assert context != null;
                        // A failure whose message is "timeout" in any case gets the time-out text;
                        // every other failure, including one with a null message, gets the generic
                        // error.
                        showToastMessage(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));
                    }
                });
            }
        }
    }

    /**
     * Reads calender_attachment.servingUrl from the attachment JSON; null when it is missing or unreadable.
     */
    private String extractServingUrl(String att) {
        String servingUrl = null;

        // The contains check skips parsing text that lacks the key. A missing calender_attachment
        // object throws JSONException and leaves null, while a missing servingUrl inside it gives
        // an empty string from optString.
        if (att != null && !TextUtils.isEmpty(att) && att.contains("servingUrl")) {
            try {
                JSONObject jsonObject = new JSONObject(att);
                servingUrl = jsonObject.getJSONObject("calender_attachment").optString("servingUrl");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return servingUrl;
    }

    /**
     * Receives the calendar events or the user loaded from the local database; on the first load also requests
     * the user or the events, depending on the user type.
     */
    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        if (isAdded()) {
            if (data != null && data.size() > 0) {
                // The row class picks the branch. CalendarData rows refill pendingEvents and
                // redraw without fetching; a User row supplies class and section and starts the
                // fetch. Null or empty data still reaches the firstLoad step.
                if (data.get(0).getClass() == MyCalendar.CalendarData.class) {
                    pendingEvents.clear();
                    pendingEvents.addAll((List<MyCalendar.CalendarData>) data);
                    populateDays(false);
                } else if (data.get(0).getClass() == User.class) {
                    User user = (User) data.get(0);
                    classId = user.getClassId();
                    sectionId = user.getSectionId();
                    fetchEvents("01-" + (month + 1) + "-" + AppUtil.academicYear);
                }
            }
            // Runs only on the first callback. Students and parents load the user, whose callback
            // later lands in the User branch above; teachers and admins fetch straight away.
            if (firstLoad) {
                firstLoad = false;
                if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                    DatabaseOperations.loadData(this, R.string.getUser, "");
                } else if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin"))
                    fetchEvents("01-" + (month + 1) + "-" + AppUtil.academicYear);
            }
        }
    }

    /**
     * Shows SameDayEventsModel entries, one row each, from adapter_calendar_event_list. A holiday
     * row shows "Holiday", and a row with an attachment shows a tappable file name.
     */
    public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.ViewHolder> {

        private List<SameDayEventsModel> events;
        private Context context;
        CalendarMonthlyViewFragment fragment;

        @Override
        public int getItemCount() {
            return events.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_calendar_event_list, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            SameDayEventsModel event = events.get(holder.getAdapterPosition());
            if (event != null) {
                String eventName = event.getTitle();
                String eventDescription = "";
                String attachment = event.getAttachment();
                String attachmentServingUrl = event.getAttachmentDetails();
                eventName = "Event Name: " + eventName;
                holder.tv_event_name.setText(eventName);
                // A description appears only when the holiday flag is "true" in any case;
                // otherwise the description view is hidden.
                if (event.getHoliday() != null && event.getHoliday().equalsIgnoreCase("true"))
                    eventDescription = "Holiday";
                holder.tv_eventDescription.setVisibility(eventDescription.length() > 0 ? View.VISIBLE : View.GONE);
                holder.tv_eventDescription.setText(eventDescription);
                // The link shows the attachment name, but a tap passes the attachment details, the
                // JSON that extractServingUrl reads the URL from. The listener is set on every
                // bind because rows are recycled.
                holder.tv_link.setText((attachment != null) ? attachment : "");
                holder.tv_link.setVisibility((attachment != null && attachment.length() > 0) ? View.VISIBLE : View.GONE);
                holder.tv_link.setOnClickListener(view -> openUrl(attachmentServingUrl, view));
            }
        }

        private void openUrl(String attachment, View view) {
            // A null or empty URL and any exception while starting the viewing activity, such as
            // no app able to open the link, both end in the same "Invalid Url." toast.
            String attachmentUrl = fragment.extractServingUrl(attachment);
            try {
                if (attachmentUrl != null && attachmentUrl.length() > 0) {
                    final Uri calendarAttachmentUrl = Uri.parse(attachmentUrl);
                    Intent launchInBroswer = new Intent(Intent.ACTION_VIEW, calendarAttachmentUrl);
                    context.startActivity(launchInBroswer);
                } else
                    Toast.makeText(context, "Invalid Url.", Toast.LENGTH_SHORT).show();
            } catch (Exception ex) {
                Toast.makeText(context, "Invalid Url.", Toast.LENGTH_SHORT).show();
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_startDate)
            TextView tv_startDate;
            @BindView(R.id.tv_endDate)
            TextView tv_endDate;
            @BindView(R.id.tv_event_name)
            TextView tv_event_name;
            @BindView(R.id.tv_link)
            TextView tv_link;
            @BindView(R.id.tv_eventDescription)
            TextView tv_eventDescription;

            /**
             * ViewHolder is an inner class, so context here is the enclosing adapter's field. The
             * start and end date views are hidden in every row.
             */
            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                tv_event_name.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
                tv_link.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
                tv_eventDescription.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));

                tv_startDate.setVisibility(View.GONE);
                tv_endDate.setVisibility(View.GONE);
            }
        }
    }

    public void setMonthFromDate(String d) {
        // Subtracts one so month matches the zero-based Calendar month used elsewhere, then
        // rebuilds the grid with loadMonth(true), which also fetches that month's events.
        month = AppUtil.parseMonthNumber(d) - 1;
        loadMonth(true);
    }

    /**
     * Returned zero-based, as stored: 0 is January.
     */
    public int getMonth() {
        return month;
    }

}
