/*
 * Shows one month of school calendar events as a seven-column grid and opens a dialog listing a
 * day's events when a cell is tapped. Building the view fixes the displayed month from today and
 * lays out padded day cells for that month of the academic year. Those cells become the adapter's
 * list. Events come first from the local database and, when online, from the teacher events call
 * of CalendarService; those results are saved locally under the month's name and read back.
 * onDataLoaded ties the steps together: calendar rows refill the pending events and rebuild the
 * grid, while a user row or the first load starts the remote request.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.CalendarMonthlyViewTeacherAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.SameDayEventsModel;
import com.belbevo.asiaschool.domains.tables.MyCalendar;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.CalendarService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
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
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own grid callback and local database listener, so taps on day cells and finished
 * database reads both land in this fragment; the two common listener methods do nothing.
 */
public class CalendarMonthlyViewTeacherFragment extends BaseFragment implements CalendarMonthlyViewTeacherAdapter.CalendarMonthlyViewTeacherCallback, DatabaseOperations.LocalDatabase, Listeners.CommonListener {

    private static final String TAG = "CalendarMonthlyViewTeacherFragment";

    /**
     * Set in onAttach; several calls cast it to Activity, so the fragment must be attached to an
     * activity.
     */
    private Context context;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_events)
    TextView tv_events;
    @BindView(R.id.tv_holiday)
    TextView tv_holiday;
    @BindView(R.id.tv_refresh)
    TextView tv_refresh;
    @BindView(R.id.rv_calendar)
    RecyclerView rv_calendar;
    @BindView(R.id.gridViewCalendar)
    GridView gridViewCalendar;
    @BindView(R.id.view_holiday)
    View view_holiday;
    @BindView(R.id.view_event)
    View view_event;
    @BindView(R.id.rv_calendarColor)
    RelativeLayout rv_calendarColor;

    private String userType;
    private String userId;
    private String UserSecondaryId;

    private CalendarMonthlyViewTeacherAdapter adapter;
    private boolean firstLoad = true;
    /**
     * month is the zero-based month index, with January as 0. Grid building, the database keys
     * taken from AppUtil.monthNames and the dialog date all share it.
     */
    private int month, firstDayOfWeek, daysInMonth;

    /**
     * Cell strings in grid order: empty for padding, otherwise day-month-year with a zero-based
     * month.
     */
    private List<String> dayCells;
    private List<MyCalendar.CalendarData> pendingEvents;      // events loaded from the database, removed once placed on a day
    private List<MyCalendar.CalendarData> calendarDays;       // final list displayed in recycler
    /**
     * Looked up by the rowId set in buildCalendarDays, which runs from 1 for Sunday to 7 for
     * Saturday.
     */
    HashMap<Integer, Boolean> weekdayMap; // weekly off

    public static CalendarMonthlyViewTeacherFragment newInstance() {

        Bundle args = new Bundle();

        CalendarMonthlyViewTeacherFragment fragment = new CalendarMonthlyViewTeacherFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dayCells = new ArrayList<>();

        // A copy-on-write list lets buildCalendarDays remove an event while looping over the list:
        // the loop walks a snapshot, so no ConcurrentModificationException is thrown.
        pendingEvents = new CopyOnWriteArrayList<>();

        calendarDays = new ArrayList<>();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_calendar_monthly_view_staff, container, false);
        ButterKnife.bind(this, view);

        // Order matters here. setupStyles sets month before loadPreferences uses it as a database
        // key. loadPreferences sets userType and weekdayMap, which buildCalendarDays reads.
        // setupCalendarList creates the adapter that rebuildMonthGrid notifies.
        setupStyles();

        loadPreferences();

        setupCalendarList();

        setupDateHeader();

        // Draws the grid with whatever events are pending, then starts the role-specific fetch;
        // database results rebuild it later.
        rebuildMonthGrid(true);

        return view;
    }

    private void loadPreferences() {

        userType = PreferenceService.getInstance().getString("UserType");

        // Starts the local read of this month's saved events. The result comes back through
        // onDataLoaded, which also handles the first-load follow-up.
        DatabaseOperations.loadData(this, R.string.getCalendarMonthWise, AppUtil.monthNames[month]);

        //Get Weekly JSON
        String weeklyJson = PreferenceService.getInstance().getString("WeeklyJson");

        Type type = new TypeToken<HashMap<Integer, Boolean>>() {
        }.getType();
        // Gson turns the JSON object's string keys into Integer keys. The map is read for every
        // dated cell when weekend flags are set.
        weekdayMap = new Gson().fromJson(weeklyJson, type);
    }

    private void setupStyles() {

        if (!isAdded()) return;

        // Initialize calendar
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        // Calendar.MONTH is zero-based, so month starts as today's month with January as 0.
        month = calendar.get(Calendar.MONTH);
        firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        daysInMonth = calendar.getActualMaximum(Calendar.DATE);

        ((GradientDrawable) view_holiday.getBackground()).setStroke(2, -0x10000);
        ((GradientDrawable) view_event.getBackground()).setStroke(2, -0xff0100);

        tv_refresh.setTypeface(AppUtil.loadFontAwesomeTypeface(context));
        tv_events.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
        tv_holiday.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
        tv_info.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));

    }

    private void setupCalendarList() {

        if (!isAdded()) return;

        // Seven columns, one per weekday, so the padded cell list from rebuildMonthGrid lines up
        // under the day header.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);

        rv_calendar.setLayoutManager(gridLayoutManager);

        adapter = new CalendarMonthlyViewTeacherAdapter(context, calendarDays, this);
        adapter.setCallback(this);

        rv_calendar.setAdapter(adapter);
    }

    private void setupDateHeader() {

        if (!isAdded()) return;

        CalenderDateHeaderAdapter calenderDateHeaderAdapter = new CalenderDateHeaderAdapter(context);

        gridViewCalendar.setAdapter(calenderDateHeaderAdapter);
    }

    /**
     * Rebuilds dayCells for month in AppUtil.academicYear, then hands off to buildCalendarDays
     * with the same fetchRemote flag.
     */
    private void rebuildMonthGrid(boolean fetchRemote) {

        dayCells.clear();

        int displayMonth = month;
        int displayYear = AppUtil.academicYear;

        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.set(displayYear, displayMonth, 1);

        // With Sunday as 1, a month that starts on a Wednesday (4) gets three leading empty cells.
        int firstDayOfMonth = cal.get(Calendar.DAY_OF_WEEK); // 1 = Sunday
        int daysInCurrentMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);

        int prevMonth = displayMonth == 0 ? 11 : displayMonth - 1;
        int prevYear = displayMonth == 0 ? displayYear - 1 : displayYear;
        Calendar prevCal = Calendar.getInstance();
        prevCal.set(prevYear, prevMonth, 1);

        // Empty cells before first day
        for (int i = 1; i <= firstDayOfMonth - 1; i++) {
            dayCells.add("");
        }

        // Days of the month; the month part is zero-based here
        for (int i = 1; i <= daysInCurrentMonth; i++) {
            // For day 5 of March (month 2) this adds "5-02-" plus the year, and buildCalendarDays
            // adds one back to the month part. Months 10 and 11 get no extra zero, giving for
            // example "5-10-".
            dayCells.add(i + (displayMonth < 10 ? "-0" : "-") + displayMonth + "-" + displayYear);
        }

        // Fill remaining cells towards a multiple of 7 (rows)
        int trailingCells = (7 - dayCells.size() % 7) % 7;
        for (int i = 1; i <= trailingCells; i++) {
            dayCells.add("");
        }

        buildCalendarDays(fetchRemote);
    }

    /**
     * The request uses the stored EmployeeId. When offline, the month is reloaded from the local
     * database instead, so the grid still shows saved events.
     */
    private void requestEmployeeCalendar() {

        if (AppUtil.isNetworkAvailable(context)) {

            int employeeId = PreferenceService.getInstance().getInt("EmployeeId");

            Call<MyCalendar> call = CalendarService.createCalendarApi().getTeacherEvents(String.valueOf(employeeId));

            fetchCalendar(call);

        } else {
            showNoInternetToast(getString(R.string.noInternet));

            DatabaseOperations.loadData(this, R.string.getCalendarMonthWise, AppUtil.monthNames[month]);
        }
    }

    /**
     * Runs the call asynchronously behind a progress dialog. Results are not drawn directly: they
     * are saved to the local database and read back, so the grid is redrawn through onDataLoaded.
     */
    private void fetchCalendar(Call<MyCalendar> call) {

        if (AppUtil.isNetworkAvailable(context)) {

            showProgressWithMessage(context, "Getting data..");

            if (call != null) {
                call.enqueue(new Callback<MyCalendar>() {
                    @Override
                    public void onResponse(Call<MyCalendar> call, Response<MyCalendar> response) {

                        //dismiss the dialog
                        dismissProgress();

                        // Dismissal happens before this check so the progress dialog closes even
                        // if the fragment was detached while waiting.
                        if (!isAdded()) return;

                        MyCalendar myCalendar = response.body();

                        if (myCalendar != null) {

                            List<MyCalendar.CalendarData> list = null;

                            // An empty or missing event list only shows a toast; nothing is saved,
                            // so the grid keeps what it already has.
                            if (myCalendar.getTeacherEvents() != null && myCalendar.getTeacherEvents().size() > 0) {
                                list = myCalendar.getTeacherEvents();
                            } else showToast(context, getString(R.string.no_data_available));


                            //Save Data In Local Database
                            if (list != null) {

                                // Events are stored under the month name, which is the same key
                                // the later loadData call reads.
                                DatabaseOperations.saveList(DatabaseOperations.applyStringToList(list, AppUtil.monthNames[month]), AppUtil.monthNames[month], DatabaseUtils.CALENDAR);

                                //Fetching data from local with some delay
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Runs on the looper of the thread that created the
                                        // Handler, 300 ms after the save was started.
                                        DatabaseOperations.loadData(CalendarMonthlyViewTeacherFragment.this, R.string.getCalendarMonthWise, AppUtil.monthNames[month]);
                                    }
                                }, 300);
                            }
                        } else
                            showToast(context, getString(R.string.an_error_occurred));

                    }

                    @Override
                    public void onFailure(Call<MyCalendar> call, Throwable t) {

                        //dismiss the dialog
                        dismissProgress();

                        if (!isAdded()) return;

                        assert context != null;
                        // A failure whose message is "timeout", in any letter case, shows the
                        // time-out text; any other failure, including one with a null message,
                        // shows the generic error.
                        showToastMessage(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred));

                    }
                });
            }

        } else {
            showNoInternetToast(getString(R.string.noInternet));

            DatabaseOperations.loadData(this, R.string.getCalendarMonthWise, AppUtil.monthNames[month]);
        }
    }

    /**
     * Handles results from both the calendar and user tables. It tells them apart by the class of
     * the first element, since the list's element type is erased.
     */
    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {

        if (!isAdded()) return;

        //Reseting array on request type
        if (data != null && data.size() > 0) {

            // Calendar rows rebuild the grid with fetchRemote false. Passing true would request
            // the server again, and its response would save, reload and loop back here.
            if (data.get(0).getClass() == MyCalendar.CalendarData.class) {
                pendingEvents.clear();

                pendingEvents.addAll((List<MyCalendar.CalendarData>) data);

                buildCalendarDays(false);
            } else if (data.get(0).getClass() == User.class && data.size() > 0) {
                // Only the first user row is used. Its ids are kept for the check in
                // buildCalendarDays before the calendar request goes out.
                User user = (User) data.get(0);
                this.userId = String.valueOf(user.getUserId());
                this.UserSecondaryId = String.valueOf(user.getSecondaryId());

                requestEmployeeCalendar();
            }
        }

        // Runs once, after the first database result of any kind, even a null or empty one, to
        // start the role-specific fetch.
        if (firstLoad) {

            //Setting this false for next operations
            firstLoad = false;

            // Students and parents read the user record first, and its arrival above triggers the
            // request; teachers and admins request directly. Other user types fetch nothing here.
            if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent"))
                DatabaseOperations.loadData(this, R.string.getUser, "");
            else if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin")) {

                requestEmployeeCalendar();
            }
        }
    }

    @Override
    public void onCommonEvent(Object v) {
    }

    @Override
    public void onCommonAction(Object actionType, Object actionId) {
    }

    /**
     * The parsed month number minus one becomes the zero-based index; the grid is then rebuilt and
     * fresh data requested.
     */
    public void onMonthSelected(String monthStr) {
        month = AppUtil.parseMonthNumber(monthStr) - 1;
        rebuildMonthGrid(true);
    }

    public int getMonth() {
        return month;
    }

    /**
     * Turns each dayCell into one CalendarData for the grid. Empty cells become placeholders with
     * a blank date. A day with events becomes one entry carrying all of that day's events. Any
     * other day becomes a plain entry with an empty event list. Matched events are removed from
     * pendingEvents, so each is placed at most once per load.
     */
    public void buildCalendarDays(boolean fetchRemote) {
        calendarDays.clear();
        for (int i = 0; i < dayCells.size(); i++) {
            String cell = dayCells.get(i);

            List<SameDayEventsModel> sameDayList = new ArrayList<>();
            MyCalendar.CalendarData calendarData;

            if (cell != null && cell.length() > 0) {
                String[] dateParts = cell.split("-");
                String dd = dateParts[0];
                // Cells hold a zero-based month, so "5-02-…" becomes month 3 here, matching the
                // dd-MM-yyyy pattern.
                String mm = String.valueOf(Integer.parseInt(dateParts[1]) + 1); // convert to 1-based
                String yyyy = dateParts[2];

                String firstDate = dd + "-" + mm + "-" + yyyy;
                // Cell dates and event start dates both go through the same reformatDate pattern,
                // so the equals check below compares them in one format.
                String checkStartDate = AppUtil.reformatDate(firstDate, "dd-MM-yyyy", "dd-MM-yyyy");

                // -------------------------------------------------------------------------
                /* Placing entries from global one by one */
                boolean isHere = false;

                if (pendingEvents.size() > 0) {
                    MyCalendar.CalendarData eventDay = new MyCalendar.CalendarData();
                    sameDayList.clear();
                    // Events are matched by start date only, so an event spanning several days
                    // appears only on its first day.
                    for (MyCalendar.CalendarData c : pendingEvents) {
                        String eventStartDate = AppUtil.reformatDate(c.getStartDate(), "dd-MM-yyyy", "dd-MM-yyyy");
                        SameDayEventsModel sameCalendarData = new SameDayEventsModel();
                        if (eventStartDate.equals(checkStartDate)) {
                            sameCalendarData.setTitle(c.getTitle());
                            sameCalendarData.setHoliday(c.getHolidayFlag());
                            sameCalendarData.setStartDate(c.getStartDate());
                            sameCalendarData.setEndDate(c.getEndDate());
                            sameDayList.add(sameCalendarData);
                            // When one day has several events, all of them land in sameDayList,
                            // but the cell's holiday status and color come from the last match.
                            eventDay.setEventDate(checkStartDate);
                            eventDay.setHolidayStatus(c.getHolidayFlag());
                            eventDay.setColor(c.getColor());

                            String dayName = AppUtil.reformatDate(firstDate, "dd-MM-yyyy", "EE");
                            // rowId numbers weekdays from 1 for Sunday to 7 for Saturday, the same
                            // keys weekdayMap uses. The cases compare English short day names, so
                            // any other name leaves rowId unset.
                            switch (dayName) {
                                case "Sun":
                                    eventDay.setRowId(1);
                                    break;
                                case "Mon":
                                    eventDay.setRowId(2);
                                    break;
                                case "Tue":
                                    eventDay.setRowId(3);
                                    break;
                                case "Wed":
                                    eventDay.setRowId(4);
                                    break;
                                case "Thu":
                                    eventDay.setRowId(5);
                                    break;
                                case "Fri":
                                    eventDay.setRowId(6);
                                    break;
                                case "Sat":
                                    eventDay.setRowId(7);
                                    break;
                            }

                            // Removing inside the for-each works because pendingEvents is
                            // copy-on-write and the loop reads a snapshot.
                            pendingEvents.remove(c);

                            //Flag it or mark it
                            isHere = true;
                        }
                    }
                    if (isHere) {
                        eventDay.setSameDayEvents(sameDayList);
                        calendarDays.add(eventDay);
                    }
                }
                // The event entry for this date was already added above, so the plain entry is
                // skipped.
                if (isHere)
                    continue;

                calendarData = new MyCalendar.CalendarData();

                // Get day name from original cell date
                String dayName = AppUtil.reformatDate(firstDate, "dd-MM-yyyy", "EE");
                calendarData.setEventDate(checkStartDate);
                calendarData.setSameDayEvents(sameDayList);

                // Set rowId based on weekday
                switch (dayName) {
                    case "Sun":
                        calendarData.setRowId(1);
                        break;
                    case "Mon":
                        calendarData.setRowId(2);
                        break;
                    case "Tue":
                        calendarData.setRowId(3);
                        break;
                    case "Wed":
                        calendarData.setRowId(4);
                        break;
                    case "Thu":
                        calendarData.setRowId(5);
                        break;
                    case "Fri":
                        calendarData.setRowId(6);
                        break;
                    case "Sat":
                        calendarData.setRowId(7);
                        break;
                }
            } else {
                MyCalendar.CalendarData emptyCell = new MyCalendar.CalendarData();
                // Padding cells get a blank date and no rowId, so the weekend pass skips them.
                emptyCell.setEventDate(" ");
                calendarData = emptyCell;
            }
            calendarDays.add(calendarData);

        }
        // Second pass: each dated cell gets its weekday's flag from weekdayMap as a string, which
        // reads "null" when that weekday has no entry.
        for (int i = 0; i < calendarDays.size(); i++) {
            if (calendarDays.get(i).getRowId() != 0) {
                calendarDays.get(i).setWeekendFlag(String.valueOf(weekdayMap.get(calendarDays.get(i).getRowId())));
            }
        }
        // calendarDays was handed to the adapter in setupCalendarList and is refilled in place, so
        // one notify redraws the whole grid.
        adapter.notifyDataSetChanged();
        if (fetchRemote) {

            //Students and parents need the user record before the calendar is requested
            if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {

                // When ids are missing, students and parents go to the user read instead;
                // onDataLoaded stores the ids and then makes the request.
                if (userId == null || userId.length() <= 0 || UserSecondaryId.length() <= 0 || UserSecondaryId == null) {
                    DatabaseOperations.loadData(this, R.string.getUser, "");
                    return;
                }
            }

            // Reached for teachers, admins, and students or parents whose ids are already known.
            requestEmployeeCalendar();
        }
    }

    @Override
    public void onDateSelected(MyCalendar.CalendarData calendarData) {

        showEventDialog(calendarData);
    }

    /**
     * The dialog cannot be cancelled by the back button or an outside tap, so the cross icon is
     * the only way to close it. When the cell has no events, for example a plain day with an empty
     * list, it shows a no-data line instead of the list.
     */
    public void showEventDialog(MyCalendar.CalendarData calendarData) {

        Log.e("Message", "Inside Dialog");
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(false);
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(R.layout.dialog_calendar_events, null);
        dialog.setContentView(dialogView);

        TextView tv_event_icon = dialogView.findViewById(R.id.tv_event_icon);
        TextView tv_cross = dialogView.findViewById(R.id.tv_cross);
        TextView tv_event = dialogView.findViewById(R.id.tv_event);
        RecyclerView recyclerView = dialogView.findViewById(R.id.recyclerView);
        TextView tv_noData = dialogView.findViewById(R.id.tv_noData);

        tv_event_icon.setTypeface(AppUtil.loadFontAwesomeTypeface(context));
        tv_cross.setTypeface(AppUtil.loadFontAwesomeTypeface(context));
        tv_event.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));

        String startDate = calendarData.getEventDate();
        List<SameDayEventsModel> sameDayList = calendarData.getSameDayEvents();

        tv_event.setText("Event on " + formatEventDate(startDate));

        tv_noData.setVisibility(sameDayList == null || sameDayList.size() <= 0 ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(sameDayList == null || sameDayList.size() <= 0 ? View.GONE : View.VISIBLE);

        if (sameDayList != null && sameDayList.size() > 0) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            EventListAdapter adapter = new EventListAdapter(context, sameDayList);
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(new DividerItemDecoration(context, LinearLayoutManager.VERTICAL));
        }

        tv_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Appends the displayed month as a one-based number and the academic year to the given string,
     * then reformats the result from dd-MM-yyyy to a day and short month name.
     */
    private String formatEventDate(String date) {
        String EtDate = date;
        EtDate += "-" + (month + 1) + "-" + AppUtil.academicYear;
        return AppUtil.reformatDate(EtDate, "dd-MM-yyyy", "dd MMM");
    }

    /**
     * Lists the events of one day in the dialog, one row per SameDayEventsModel, in the order
     * buildCalendarDays collected them.
     */
    public class EventListAdapter extends RecyclerView.Adapter {

        private Context context;
        private List<SameDayEventsModel> events;

        public EventListAdapter(Context context, List<SameDayEventsModel> events) {
            this.context = context;
            this.events = events;
        }

        @Override
        public int getItemCount() {
            return events.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createEventHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindEventHolder((EventListAdapter.ViewHolder) holder, position);
        }

        @NonNull
        public ViewHolder createEventHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ViewHolder(inflater.inflate(R.layout.adapter_calendar_event_list, parent, false));
        }

        public void bindEventHolder(@NonNull EventListAdapter.ViewHolder holder, int position) {
            // Reads the holder's current adapter position rather than the position argument, so
            // any change since the bind was requested is reflected.
            SameDayEventsModel event = events.get(holder.getAdapterPosition());

            if (event != null) {
                String eventName = event.getTitle();
                String holiday = event.getHoliday();
                String startDate = event.getStartDate();
                String endDate = event.getEndDate();

                String tvEventName = "Title: " + eventName;
                String tvStartDate = "Start Date: " + startDate;
                String tvEndDate = "End Date: " + endDate;

                holder.tv_event_name.setText(tvEventName);
                holder.tv_startDate.setText(tvStartDate);
                holder.tv_endDate.setText(tvEndDate);

                // Only a holiday value equal to "true", ignoring case, shows "Holiday". A null or
                // any other value clears the text, so a recycled row loses an old label.
                holiday = (holiday != null && holiday.equalsIgnoreCase("true")) ? "Holiday" : "";
                holder.tv_eventDescription.setText(holiday);
            }
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_event_name)
            TextView tv_event_name;
            @BindView(R.id.tv_startDate)
            TextView tv_startDate;
            @BindView(R.id.tv_endDate)
            TextView tv_endDate;
            @BindView(R.id.tv_eventDescription)
            TextView tv_eventDescription;

            ViewHolder(View itemView) {
                super(itemView);

                // Fields must be bound before the typeface calls below, and the cast requires the
                // adapter's context to be an Activity.
                ButterKnife.bind(this, itemView);

                tv_event_name.setTypeface(AppUtil.loadPtSansTypeface((Activity) EventListAdapter.this.context));
                tv_eventDescription.setTypeface(AppUtil.loadPtSansTypeface((Activity) EventListAdapter.this.context));
                tv_startDate.setTypeface(AppUtil.loadPtSansTypeface((Activity) EventListAdapter.this.context));
                tv_endDate.setTypeface(AppUtil.loadPtSansTypeface((Activity) EventListAdapter.this.context));
            }
        }
    }

    /**
     * Rebuilds the grid for the current month with the events still pending, then requests data
     * again from the server or the local database.
     */
    @OnClick(R.id.tv_refresh)
    public void refresh() {
        rebuildMonthGrid(true);
    }
}
