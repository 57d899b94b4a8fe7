/*
 * Loads calendar events for the current user. When the network is available, teachers and admins
 * fetch their events by employee id, and these are saved to the local CALENDAR table under a
 * month-name key. Offline, that month's rows are read back through DatabaseOperations.
 * onDataLoaded fills the caller's calendarData list in place when calendar rows arrive; when a
 * User row arrives it records the ids and starts loadCalendar. Feedback goes through toasts rather
 * than a listener.
 */
package com.belbevo.asiaschool.model;

import android.content.Context;
import android.os.Handler;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.MyCalendar;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.CalendarService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CalenderModel implements DatabaseOperations.LocalDatabase {

    /**
     * Owned by the caller and passed in; onDataLoaded clears and refills this same instance, so an
     * adapter holding it sees the change.
     */
    private List<MyCalendar.CalendarData> calendarData;
    private String schoolId, userId, userType;
    private Context context;
    private boolean pendingUserLoad;
    /**
     * Index into AppUtil.monthNames; the chosen month name is the key both for offline reads and
     * for saving fetched events.
     */
    private int monthIndex;

    public CalenderModel(Context context, List<MyCalendar.CalendarData> calendarData) {
        this.context = context;
        this.calendarData = calendarData;
    }

    private void loadCalendar() {
        if (AppUtil.isNetworkAvailable(context)) {
            // This local shadows the userType field. The preference must be non-null, because a
            // switch on a null String throws NullPointerException.
            String userType = PreferenceService.getInstance().getString("UserType");
            Call<MyCalendar> call = null;
            HashMap<String, String> data = new HashMap<>();

            // Student and parent leave call null, which makes executeCalendarCall do nothing; only
            // admin and teacher send a request.
            switch (userType) {
                case "student":
                    break;
                case "parent":
                    break;
                case "admin":
                case "teacher":
                    int employeeId = PreferenceService.getInstance().getInt("EmployeeId");
                    call = CalendarService.createCalendarApi().getTeacherEvents(String.valueOf(employeeId));

                    break;
            }
            executeCalendarCall(call);

        } else {
            // Offline the month's events are read locally, and the rows arrive through
            // onDataLoaded's calendar branch.
            DatabaseOperations.loadData(this, R.string.getCalendarMonthWise, AppUtil.monthNames[monthIndex]);
        }
    }

    private void executeCalendarCall(Call<MyCalendar> call) {
        // Connectivity is checked again here, so a lost connection between the two checks skips
        // the request silently.
        if (AppUtil.isNetworkAvailable(context)) {
            if (call != null) {
                AppUtil.showProgressDialog(context, "Getting data..");
                call.enqueue(new Callback<MyCalendar>() {
                    @Override
                    public void onResponse(Call<MyCalendar> call, Response<MyCalendar> response) {
                        AppUtil.dismissProgressDialog();
                        MyCalendar myCalendar = response.body();
                        if (myCalendar != null) {
                            List<MyCalendar.CalendarData> calendarDataList = null;
                            // Only the teacher events are read. A null or empty array shows a
                            // toast and saves nothing.
                            if (myCalendar.getTeacherEvents() != null && myCalendar.getTeacherEvents().size() > 0) {
                                calendarDataList = myCalendar.getTeacherEvents();
                            } else {
                                AppUtil.showToast(context, "No Data Available.");
                            }
                            if (calendarDataList != null) {
                                // Fetched events are written to the CALENDAR table under the month
                                // name rather than into calendarData, so the list only changes
                                // when a later local load reads them back.
                                DatabaseOperations.saveList(DatabaseOperations.applyStringToList(calendarDataList, AppUtil.monthNames[monthIndex]), AppUtil.monthNames[monthIndex], DatabaseUtils.CALENDAR);

                                Handler handler = new Handler();
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() { }

                                }, 300);
                            }
                        } else {
                            AppUtil.showToast(context, "An error occurred. Please try again.");
                        }
                    }

                    @Override
                    public void onFailure(Call<MyCalendar> call, Throwable t) {
                        AppUtil.dismissProgressDialog();
                        assert context != null;

                        // Only a message equal to "timeout", ignoring case, gets the time-out
                        // toast; anything else, including a null message, gets the generic one.
                        AppUtil.showToast(context, (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? "Request time out. Please try again." : "An error occurred. Please try again.");
                    }
                });
            }
        }
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        if (list != null && list.size() > 0) {
            // Exact class equality decides the branch, as in the other models.
            if (list.get(0).getClass() == MyCalendar.CalendarData.class) {
                calendarData.clear();
                calendarData.addAll((Collection<? extends MyCalendar.CalendarData>) list);
            } else if (list.get(0).getClass() == User.class) {
                User user = (User) list.get(0);
                userId = String.valueOf(user.getUserId());
                schoolId = String.valueOf(user.getSchoolId());

                // Receiving the user is one path that starts a calendar load.
                loadCalendar();
            }
        }

        if (pendingUserLoad) {
            // The flag is cleared before any load is issued, so the onDataLoaded call that the
            // load triggers does not repeat it.
            pendingUserLoad = false;
            if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                DatabaseOperations.loadData(this, R.string.getUser, "");
            } else if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin")) {
                //call api load
                loadCalendar();
            }
        }
    }
}
