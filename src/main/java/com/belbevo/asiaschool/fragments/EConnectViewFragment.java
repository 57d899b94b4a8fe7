/*
 * Lists online meeting entries for the signed-in user, fetched over the network with Retrofit, and
 * opens a meeting's link when an entry is tapped. One of three loaders is picked by user type and
 * filter: loadEConnectByDate, loadLiveEConnect or loadUpcomingEConnect. Each loader reads ids from
 * the host EConnectActivity, replaces the contents of eConnectList, schedules reminder alarms,
 * trims the list by filter, then updates the header, the empty-state text and the adapter. The
 * fields filter and selectedDate are shared by applyFilter, the response callbacks and
 * getTimeStatus. Both onCreate (through applyFilter) and onCreateView (through loadEConnect) start
 * a request.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.EConnectActivity;
import com.belbevo.asiaschool.adapters.EConnectAdapter;
import com.belbevo.asiaschool.domains.tables.EConnectModel;
import com.belbevo.asiaschool.services.EConnectService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tapping an entry goes to onItemClick, which records the join on the server through joinMeeting
 * before opening the meeting URL.
 */
public class EConnectViewFragment extends BaseFragment implements Listeners.ItemClickListener {

    private static final String TAG = EConnectViewFragment.class.getSimpleName();
    /**
     * Filled from preferences in onCreate and compared case-insensitively with "teacher",
     * "student" and "parent"; it picks both the endpoint and the request parameters.
     */
    private String userType = "";
    private String currentDate = "";
    private String today = "";
    /**
     * Set when the no-data dialog is shown and cleared only by its positive button, so an empty
     * result shows the dialog once until the user presses that button.
     */
    boolean noDataDialogShown = false;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_eConnectToday)
    TextView tv_eConnectToday;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * Created in onCreate and refilled in place by every response callback (clear then addAll),
     * followed by notifyDataSetChanged; onItemClick indexes into it.
     */
    private List<EConnectModel.EConnectData> eConnectList;
    private EConnectAdapter adapter;
    /**
     * Stored in onAttach and used for network checks, string lookups and casts to EConnectActivity
     * and Activity; those casts need the host to be an EConnectActivity.
     */
    private Context context;
    /**
     * filter holds "TODAY", "TOMORROW" or "TODAY_COMPLETED"; selectedDate is a "dd-MM-yyyy" string
     * used by getTimeStatus and by the header label.
     */
    private String filter, selectedDate;

    /**
     * Attaches an empty argument bundle; nothing is passed to the fragment this way.
     */
    public static EConnectViewFragment newInstance() {
        EConnectViewFragment frag = new EConnectViewFragment();
        Bundle args = new Bundle();
        frag.setArguments(args);
        return frag;
    }

    /**
     * Teachers get today's entries by date; every other user type gets the live list. It reuses
     * the current filter and selectedDate rather than setting them.
     */
    private void loadEConnect() {
        if (userType.equalsIgnoreCase("teacher")) {
            String filterDate = AppUtil.formatCurrentTime("dd-MM-yyyy");
            loadEConnectByDate(filterDate);
        } else {
            loadLiveEConnect();
        }
    }

    /**
     * Puts the screen into its empty state before any data arrives: header and list hidden, and
     * the no-data text showing either "no data" or "no internet", depending on connectivity at
     * this moment.
     */
    private void setupView() {
        if (isAdded()) {
            tv_eConnectToday.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            if (context != null && AppUtil.isNetworkAvailable(context)) {
                tv_noData.setText(getString(R.string.no_data_available));
            } else {
                tv_noData.setText(getString(R.string.noInternet));
            }
            tv_noData.setVisibility(View.VISIBLE);
            // The adapter is built over eConnectList, which the callbacks later refill and then
            // signal with notifyDataSetChanged.
            adapter = new EConnectAdapter(context, eConnectList);
            adapter.setFilter("TODAY");
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            this.adapter.setItemClickListener(this);
            // The casts to Activity depend on context being the host activity, as stored in
            // onAttach.
            AppUtil.loadPoppinsMediumTypeface((Activity) context);
            AppUtil.loadPoppinsRegularTypeface((Activity) context);
            Typeface poppinsBold = AppUtil.getPoppinsBoldTypeface((Activity) context);
            tv_noData.setTypeface(poppinsBold);
            tv_eConnectToday.setTypeface(poppinsBold);
        }
    }

    /**
     * filterDate must be in "dd-MM-yyyy" form. A teacher request sends the date and employeeid;
     * any other user type sends the date with academic year, student, class and section ids to the
     * student endpoint. Nothing is requested without a network connection; a toast is shown
     * instead.
     */
    private void loadEConnectByDate(String filterDate) {
        if (context != null && AppUtil.isNetworkAvailable(context)) {
            showProgress(context);
            String userRef = ((EConnectActivity) context).getUserRef();
            // The value returned by getYearId is what is sent below as employeeid.
            int empId = ((EConnectActivity) context).getYearId();
            int classId = ((EConnectActivity) context).getClassId();
            int sectionId = ((EConnectActivity) context).getSectionId();
            int studId = ((EConnectActivity) context).getUserId();
            Call<EConnectModel> call = null;
            HashMap<String, String> params = new HashMap<>();
            params.put("date", filterDate);
            if (userType.equalsIgnoreCase("teacher")) {
                params.put("employeeid", String.valueOf(empId));
                call = EConnectService.createEConnectApi().getEConnects(params);
            } else {
                params.put("academicyearid", userRef);
                params.put("studentid", String.valueOf(studId));
                params.put("classid", String.valueOf(classId));
                params.put("sectionid", String.valueOf(sectionId));
                call = EConnectService.createEConnectApi().getStudentEConnects(params);
            }
            if (call != null) {
                call.enqueue(new Callback<EConnectModel>() {
                    // Runs after the request returns. It stops early if the fragment has been
                    // detached, because it touches views, getString and the adapter, which is
                    // created in setupView.
                    @Override
                    public void onResponse(Call<EConnectModel> call, Response<EConnectModel> response) {
                        dismissProgress();
                        if (!isAdded()) return;
                        EConnectModel eConnectResponse = response.body();
                        // A null body or a null array only shows a toast; the list and views keep
                        // their earlier state.
                        if (eConnectResponse != null && eConnectResponse.getEConnectArray() != null) {
                            eConnectList.clear();
                            eConnectList.addAll(eConnectResponse.getEConnectArray());
                            if (eConnectList != null && eConnectList.size() > 0) {
                                // Only students and parents get reminder alarms from this loader;
                                // teachers reach this code too but schedule none.
                                if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                                    for (int i = 0; i < eConnectList.size(); i++) {
                                        // Entries without a meeting date are skipped; the rest are
                                        // parsed as date plus time in "dd-MM-yyyy HH:mm:ss" form
                                        // using the device's default time zone.
                                        if (eConnectList.get(i).getMeetingDate() != null && !eConnectList.get(i).getMeetingDate().isEmpty() && eConnectList.get(i).getMeetingTime() != null && !eConnectList.get(i).getMeetingDate().isEmpty()) {
                                            String meetingDateTime = eConnectList.get(i).getMeetingDate() + " " + eConnectList.get(i).getMeetingTime();
                                            DateFormat dfDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
                                            try {
                                                // The millisecond time is cut down to whole seconds,
                                                // so later arithmetic stays in seconds until it is
                                                // scaled back to milliseconds.
                                                long second = TimeUnit.SECONDS.convert(dfDate.parse(meetingDateTime).getTime(), TimeUnit.MILLISECONDS);
                                                // Reminder fires 15 minutes before the meeting starts
                                                second = second - (60 * 15);
                                                // Example: a meeting at 10:30:00 gives a trigger at
                                                // 10:15:00 that day. Alarms already in the past are
                                                // not scheduled.
                                                long alarmTriggerTime = second * 1000;
                                                if (System.currentTimeMillis() < alarmTriggerTime) {
                                                    // i is the entry's position in the full response,
                                                    // before any filtering, so it can differ from its
                                                    // later position in the list.
                                                    AppUtil.scheduleMeetingAlarm(context, alarmTriggerTime, i);
                                                }
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }

                                        }
                                    }
                                }
                                // Runs after the alarms are scheduled, so meetings removed from
                                // view can still have reminders.
                                filterByTimeStatus();
                                String date;
                                String tempDate = "";
                                // The header reads "Tomorrow, " or "Today, " followed by the month
                                // name and day, converted from "dd-MM-yyyy" to "MMMM dd". Any
                                // filter other than TOMORROW or TODAY is treated as
                                // TODAY_COMPLETED.
                                if (filter != null) {
                                    if (filter.equalsIgnoreCase("TOMORROW")) {
                                        adapter.setFilter("TOMORROW");
                                        tempDate = AppUtil.getDateOffsetFromToday(1);
                                        date = "Tomorrow, " + AppUtil.reformatDate(tempDate, "dd-MM-yyyy", "MMMM dd");
                                    } else {
                                        if (filter.equalsIgnoreCase("TODAY")) {
                                            adapter.setFilter("TODAY");
                                        } else {
                                            adapter.setFilter("TODAY_COMPLETED");
                                        }
                                        // Uses selectedDate, which applyFilter sets for teachers;
                                        // a student request by date relies on whatever value it
                                        // already holds.
                                        date = "Today, " + AppUtil.reformatDate(selectedDate, "dd-MM-yyyy", "MMMM dd");
                                    }
                                } else {
                                    date = "Today, " + AppUtil.reformatDate(AppUtil.formatCurrentTime("dd-MM-yyyy"), "dd-MM-yyyy", "MMMM dd");
                                }
                                tv_eConnectToday.setVisibility(View.VISIBLE);
                                tv_eConnectToday.setText(date);
                            } else {
                                // The emptiness check is made before filtering, so a list that
                                // filtering empties still shows the header, while the no-data text
                                // below is based on the filtered size.
                                tv_eConnectToday.setVisibility(View.GONE);
                                if (!noDataDialogShown) {
                                    showNoDataDialog();
                                }

                            }
                            // The two views swap: the no-data text shows only when the filtered
                            // list is empty, the list only when it has entries.
                            tv_noData.setVisibility(eConnectList != null && eConnectList.size() > 0 ? View.GONE : View.VISIBLE);
                            recyclerView.setVisibility(eConnectList != null && eConnectList.size() > 0 ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                        } else
                            AppUtil.showToast(context, getString(R.string.no_data_available));
                    }

                    // A throwable whose message is "timeout" (any letter case) gets the time-out
                    // text; every other failure, including a null message, gets the generic error
                    // text.
                    @Override
                    public void onFailure(Call<EConnectModel> call, Throwable t) {
                        dismissProgress();
                        if (!isAdded()) return;
                        assert context != null;
                        String errorMessage = "";
                        if (t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                            errorMessage = getString(R.string.time_out);
                        } else {
                            errorMessage = getString(R.string.an_error_occurred);
                        }
                        showToastMessage(errorMessage);
                    }
                });
            }
        } else
            showNoInternetToast(getString(R.string.noInternet));
    }


    /**
     * Fetches the live list for a student or parent: academic year, student, class and section
     * ids, with no date. The handling matches loadEConnectByDate, except that alarms are scheduled
     * for every user type and filtering uses the server's passed flag.
     */
    private void loadLiveEConnect() {
        if (context != null && AppUtil.isNetworkAvailable(context)) {
            showProgress(context);
            String userRef = ((EConnectActivity) context).getUserRef();
            int classId = ((EConnectActivity) context).getClassId();
            int sectionId = ((EConnectActivity) context).getSectionId();
            int studId = ((EConnectActivity) context).getUserId();
            HashMap<String, String> params = new HashMap<>();
            params.put("academicyearid", userRef);
            params.put("studentid", String.valueOf(studId));
            params.put("classid", String.valueOf(classId));
            params.put("sectionid", String.valueOf(sectionId));
            Call<EConnectModel> call = EConnectService.createEConnectApi().getLiveEConnects(params);
            if (call != null) {
                call.enqueue(new Callback<EConnectModel>() {
                    @Override
                    public void onResponse(Call<EConnectModel> call, Response<EConnectModel> response) {
                        dismissProgress();
                        if (!isAdded()) return;
                        EConnectModel eConnectResponse = response.body();
                        // Reads the live array of the response, not the general array used by the
                        // date-based loader.
                        if (eConnectResponse != null && eConnectResponse.getLiveEConnectArray() != null) {
                            eConnectList.clear();
                            eConnectList.addAll(eConnectResponse.getLiveEConnectArray());
                            if (eConnectList != null && eConnectList.size() > 0) {
                                for (int i = 0; i < eConnectList.size(); i++) {
                                    if (eConnectList.get(i).getMeetingDate() != null && !eConnectList.get(i).getMeetingDate().isEmpty() && eConnectList.get(i).getMeetingTime() != null && !eConnectList.get(i).getMeetingDate().isEmpty()) {
                                        String meetingDateTime = eConnectList.get(i).getMeetingDate() + " " + eConnectList.get(i).getMeetingTime();
                                        DateFormat dfDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
                                        try {
                                            long second = TimeUnit.SECONDS.convert(dfDate.parse(meetingDateTime).getTime(), TimeUnit.MILLISECONDS);
                                            // Reminder fires 15 minutes before the meeting starts
                                            second = second - (60 * 15);
                                            long alarmTriggerTime = second * 1000;
                                            if (System.currentTimeMillis() < alarmTriggerTime) {
                                                AppUtil.scheduleMeetingAlarm(context, alarmTriggerTime, i);
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                                // Also overwrites selectedDate with meeting dates from the list,
                                // which the header line below then shows.
                                filterPassedItems();
                                String date;
                                if (filter != null) {
                                    if (filter.equalsIgnoreCase("TOMORROW")) {
                                        adapter.setFilter("TOMORROW");
                                        // Here the tomorrow label takes selectedDate as
                                        // filterPassedItems left it, not a date worked out from
                                        // today.
                                        date = "Tomorrow, " + AppUtil.reformatDate(selectedDate, "dd-MM-yyyy", "MMMM dd");
                                    } else {
                                        if (filter.equalsIgnoreCase("TODAY")) {
                                            adapter.setFilter("TODAY");
                                        } else {
                                            adapter.setFilter("TODAY_COMPLETED");
                                        }
                                        date = "Today, " + AppUtil.reformatDate(selectedDate, "dd-MM-yyyy", "MMMM dd");
                                    }
                                } else {
                                    date = "Today, " + AppUtil.reformatDate(AppUtil.formatCurrentTime("dd-MM-yyyy"), "dd-MM-yyyy", "MMMM dd");
                                }
                                tv_eConnectToday.setVisibility(View.VISIBLE);
                                tv_eConnectToday.setText(date);
                            } else {
                                tv_eConnectToday.setVisibility(View.GONE);
                                if (!noDataDialogShown) {
                                    showNoDataDialog();
                                }

                            }
                            tv_noData.setVisibility(eConnectList != null && eConnectList.size() > 0 ? View.GONE : View.VISIBLE);
                            recyclerView.setVisibility(eConnectList != null && eConnectList.size() > 0 ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                        } else
                            AppUtil.showToast(context, getString(R.string.no_data_available));
                    }

                    @Override
                    public void onFailure(Call<EConnectModel> call, Throwable t) {
                        dismissProgress();
                        if (!isAdded()) return;
                        assert context != null;
                        String errorMessage = "";
                        if (t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                            errorMessage = getString(R.string.time_out);
                        } else {
                            errorMessage = getString(R.string.an_error_occurred);
                        }
                        showToastMessage(errorMessage);
                    }
                });
            }
        } else
            showNoInternetToast(getString(R.string.noInternet));
    }

    /**
     * Fetches upcoming entries with the same student parameters as the live request. applyFilter
     * calls it only for students and parents with the TOMORROW filter. It schedules alarms, but no
     * filtering step is applied to the list.
     */
    private void loadUpcomingEConnect() {
        if (context != null && AppUtil.isNetworkAvailable(context)) {
            showProgress(context);
            String userRef = ((EConnectActivity) context).getUserRef();
            int classId = ((EConnectActivity) context).getClassId();
            int sectionId = ((EConnectActivity) context).getSectionId();
            int studId = ((EConnectActivity) context).getUserId();
            HashMap<String, String> params = new HashMap<>();
            params.put("academicyearid", userRef);
            params.put("studentid", String.valueOf(studId));
            params.put("classid", String.valueOf(classId));
            params.put("sectionid", String.valueOf(sectionId));
            Call<EConnectModel> call = EConnectService.createEConnectApi().getUpcomingEConnects(params);
            if (call != null) {
                call.enqueue(new Callback<EConnectModel>() {
                    @Override
                    public void onResponse(Call<EConnectModel> call, Response<EConnectModel> response) {
                        dismissProgress();
                        if (!isAdded()) return;
                        EConnectModel eConnectResponse = response.body();
                        // Reads the upcoming array of the response.
                        if (eConnectResponse != null && eConnectResponse.getUpcomingEConnectArray() != null) {
                            eConnectList.clear();
                            eConnectList.addAll(eConnectResponse.getUpcomingEConnectArray());
                            if (eConnectList != null && eConnectList.size() > 0) {
                                for (int i = 0; i < eConnectList.size(); i++) {
                                    if (eConnectList.get(i).getMeetingDate() != null && !eConnectList.get(i).getMeetingDate().isEmpty() && eConnectList.get(i).getMeetingTime() != null && !eConnectList.get(i).getMeetingDate().isEmpty()) {
                                        String meetingDateTime = eConnectList.get(i).getMeetingDate() + " " + eConnectList.get(i).getMeetingTime();
                                        DateFormat dfDate = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.getDefault());
                                        try {
                                            long second = TimeUnit.SECONDS.convert(dfDate.parse(meetingDateTime).getTime(), TimeUnit.MILLISECONDS);
                                            // Reminder fires 15 minutes before the meeting starts
                                            second = second - (60 * 15);
                                            long alarmTriggerTime = second * 1000;
                                            if (System.currentTimeMillis() < alarmTriggerTime) {
                                                AppUtil.scheduleMeetingAlarm(context, alarmTriggerTime, i);
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }

                                    }
                                }
                                // The emptiness check just above makes element 0 of the upcoming
                                // array safe to read for the tomorrow label.
                                String date;
                                if (filter != null) {
                                    if (filter.equalsIgnoreCase("TOMORROW")) {
                                        adapter.setFilter("TOMORROW");
                                        AppUtil.getDateOffsetFromToday(1);
                                        // The tomorrow label shows the first upcoming entry's
                                        // meeting date, reformatted from "dd-MM-yyyy" to "MMMM
                                        // dd".
                                        date = "Tomorrow, " + AppUtil.reformatDate(eConnectResponse.getUpcomingEConnectArray().get(0).getMeetingDate(), "dd-MM-yyyy", "MMMM dd");
                                    } else {
                                        if (filter.equalsIgnoreCase("TODAY")) {
                                            adapter.setFilter("TODAY");
                                        } else {
                                            adapter.setFilter("TODAY_COMPLETED");
                                        }
                                        date = "Today, " + AppUtil.reformatDate(selectedDate, "dd-MM-yyyy", "MMMM dd");
                                    }
                                } else {
                                    date = "Today, " + AppUtil.reformatDate(AppUtil.formatCurrentTime("dd-MM-yyyy"), "dd-MM-yyyy", "MMMM dd");
                                }
                                tv_eConnectToday.setVisibility(View.VISIBLE);
                                tv_eConnectToday.setText(date);
                            } else {
                                tv_eConnectToday.setVisibility(View.GONE);
                                if (!noDataDialogShown) {
                                    showNoDataDialog();
                                }

                            }
                            tv_noData.setVisibility(eConnectList != null && eConnectList.size() > 0 ? View.GONE : View.VISIBLE);
                            recyclerView.setVisibility(eConnectList != null && eConnectList.size() > 0 ? View.VISIBLE : View.GONE);
                            adapter.notifyDataSetChanged();
                        } else
                            AppUtil.showToast(context, getString(R.string.no_data_available));
                    }

                    @Override
                    public void onFailure(Call<EConnectModel> call, Throwable t) {
                        dismissProgress();
                        if (!isAdded()) return;
                        assert context != null;
                        String errorMessage = "";
                        if (t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                            errorMessage = getString(R.string.time_out);
                        } else {
                            errorMessage = getString(R.string.an_error_occurred);
                        }
                        showToastMessage(errorMessage);
                    }
                });
            }
        } else
            showNoInternetToast(getString(R.string.noInternet));
    }

    /**
     * Keeps the context for later use; onAttach runs before onCreate and onCreateView, so context
     * is set by the time they use it.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * Inflates the layout, binds the ButterKnife fields, puts the view into its empty state and
     * then starts loadEConnect. Binding must come before setupView, which uses the bound views.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        assert context != null;
        View rootView = LayoutInflater.from(context).inflate(R.layout.fragment_econnect_view, container, false);
        ButterKnife.bind(this, rootView);
        setupView();
        loadEConnect();
        return rootView;
    }


    /**
     * Makes the calendar item visible when the menu contains it; onCreate enables this callback
     * through setHasOptionsMenu.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.menu_calendar);
        if (item != null) {
            item.setVisible(true);
        }
    }

    /**
     * A position of -1 is mapped to 0, so in that case the first entry is used. Entries with a
     * non-empty URL go through joinMeeting; the others only get a toast.
     */
    @Override
    public void onItemClick(Object position, Object view) {
        int index = (int) position;
        index = index == -1 ? 0 : index;
        EConnectModel.EConnectData data = eConnectList.get(index);
        if (data != null && data.getMeetingUrl() != null && data.getMeetingUrl().length() > 0) {
            String url = data.getMeetingUrl();
            joinMeeting(data.getId(), url);
        } else {
            showToastMessage("Invalid or No Url found.");
        }
    }

    @Override
    public void onItemLongClick(Object position, Object view) {

    }

    /**
     * Sets up the list and user type before applyFilter runs, since applyFilter reads userType and
     * may start a request whose callback fills eConnectList.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        eConnectList = new ArrayList<>();
        userType = PreferenceService.getInstance().getString("UserType");
        today = AppUtil.formatCurrentTime("dd-MM-yyyy");
        currentDate = today;
        // Starts the first load with the TODAY filter during onCreate.
        applyFilter("TODAY");
    }

    /**
     * Stores the filter and starts the matching request. For teachers, selectedDate is set to
     * today, or to tomorrow when the filter is "tomorrow" (any letter case), and the matching date
     * is loaded. Students and parents get the upcoming list for tomorrow and the live list for any
     * other filter.
     */
    public void applyFilter(String filter) {
        this.filter = filter;
        if (userType.equalsIgnoreCase("teacher")) {
            String filterDate = AppUtil.formatCurrentTime("dd-MM-yyyy");
            selectedDate=filterDate;
            if (this.filter.equalsIgnoreCase("tomorrow")) {
                String tomorrowDate = AppUtil.getDateOffsetFromToday(1);
                filterDate = tomorrowDate;
                selectedDate=filterDate;
            }
            // Teachers always load by date, so TODAY_COMPLETED also requests today's date.
            loadEConnectByDate(filterDate);
        } else if ((userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) && this.filter.equalsIgnoreCase("tomorrow")) {
            loadUpcomingEConnect();
        } else {
            loadLiveEConnect();
        }

    }

    /**
     * Filters teacher or date-based results by getTimeStatus. TODAY drops entries with status -1
     * or 3 (passed); TODAY_COMPLETED keeps only status 3. TOMORROW and a null filter keep
     * everything, and null entries are never removed.
     */
    private void filterByTimeStatus() {
        if (filter != null) {
            if (eConnectList.size() > 0) {
                Iterator<EConnectModel.EConnectData> iterator = eConnectList.iterator();
                while (iterator.hasNext()) {
                    EConnectModel.EConnectData data = iterator.next();
                    if (data != null) {
                        // Status comes from comparing the current time of day with the entry's
                        // start and end times, but only when its date matches selectedDate.
                        int status = getTimeStatus(data.getMeetingDate(), data.getMeetingTime(), data.getMeetingEndTime());
                        if (filter.equalsIgnoreCase("TODAY") && (status == -1 || status == 3)) {
                            iterator.remove();
                        } else if (filter.equalsIgnoreCase("TODAY_COMPLETED") && status!=3) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Filters live results by the entry's own passed flag instead of comparing times on the
     * device. TODAY drops passed entries; TODAY_COMPLETED keeps only passed ones.
     */
    private void filterPassedItems() {
        if (filter != null) {
            if (eConnectList.size() > 0) {
                Iterator<EConnectModel.EConnectData> iterator = eConnectList.iterator();
                while (iterator.hasNext()) {
                    EConnectModel.EConnectData data = iterator.next();
                    if (data != null) {
                        // This runs for every non-null entry, removed or not, so after the loop
                        // selectedDate holds the meeting date of the last non-null entry.
                        selectedDate = data.getMeetingDate();
                        if (filter.equalsIgnoreCase("TODAY") && data.isPassed()) {
                            iterator.remove();
                        } else if (filter.equalsIgnoreCase("TODAY_COMPLETED") && !data.isPassed()) {
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    /**
     * Opens the link with an ACTION_VIEW intent; any exception, such as a malformed URL or no app
     * to handle it, becomes a toast.
     */
    private void openUrl(String URL) {
        try {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
            context.startActivity(i);
        } catch (Exception e) {
            showToastMessage("Invalid Url Found.");
        }
    }


    /**
     * Reports the join to the server with the entry id and the Firebase token as regid, using an
     * empty string when no token is stored. Students and parents also send student and profile ids
     * and must be cleared by the reply before the URL opens; for teachers the URL opens whenever a
     * response arrives.
     */
    private void joinMeeting(int id, String url) {
        if (context != null && AppUtil.isNetworkAvailable(context)) {
            showProgress(context);
            String token = PreferenceService.getInstance().getString("FirebaseToken");
            HashMap<String, String> param = new HashMap<>();
            param.put("id", String.valueOf(id));
            param.put("regid", token != null ? token : "");
            Call<String> call = null;
            if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                int studentId = ((EConnectActivity) context).getUserId();
                int studentProfileId = ((EConnectActivity) context).getStudentProfileId();
                param.put("studentid", String.valueOf(studentId));
                param.put("studentprofileid", String.valueOf(studentProfileId));
                call = EConnectService.createEConnectApiSecondary().markStudentEConnectSeen(param);
            } else {
                // The teacher request sends the value returned by getYearId as employeeid,
                // matching loadEConnectByDate.
                int empId = ((EConnectActivity) context).getYearId();
                param.put("employeeid", String.valueOf(empId));
                call = EConnectService.createEConnectApiSecondary().markTeacherEConnectSeen(param);
            }
            if (call != null) {
                call.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        dismissProgress();
                        // Only student and parent replies are checked; the teacher branch below
                        // opens the URL without reading the body.
                        if ((userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent"))) {
                            String msg = "", allowClass = "";
                            try {
                                // A null body is replaced with an empty string, which the
                                // JSONObject constructor rejects, so that case ends in the catch
                                // with the generic error text.
                                JSONObject object = new JSONObject(response.body() != null ? response.body() : "");
                                if (object.has("msg")) {
                                    msg = object.getString("msg");
                                }
                                if (object.has("allow_join_class")) {
                                    allowClass = object.getString("allow_join_class");
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                msg = context.getString(R.string.an_error_occurred);
                            }
                            // Either a msg of "success" or an allow_join_class of "true" (any
                            // letter case) is enough to open the meeting.
                            if (msg.equalsIgnoreCase("success") || allowClass.equalsIgnoreCase("true")) {
                                openUrl(url);
                            } else {
                                // When neither key allowed the join, the server's msg is shown; it
                                // is empty if the body had no "msg" key.
                                showToastMessage(msg);
                            }
                        } else {
                            openUrl(url);
                        }
                    }

                    // Same failure handling as the load requests: the time-out text for a
                    // "timeout" message, the generic error text otherwise.
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        dismissProgress();
                        if (!isAdded()) return;
                        assert context != null;
                        String errorMessage = "";
                        if (t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) {
                            errorMessage = getString(R.string.time_out);
                        } else {
                            errorMessage = getString(R.string.an_error_occurred);
                        }
                        showToastMessage(errorMessage);
                    }
                });
            }
        } else
            showNoInternetToast(getString(R.string.noInternet));
    }

    /**
     * Shows the no-data dialog only while the fragment is added and logs whether it was attached.
     */
    private void showNoDataDialog() {
        if (isAdded()) {
            Log.e("Is E-Connect Attach", "Attached");
            // Set before the dialog appears, so responses that arrive while it is open do not show
            // a second one.
            noDataDialogShown = true;
            AppUtil.showCustomDialog(getActivity(), new Listeners.DialogListener() {
                @Override
                public void onPositiveClick(DialogInterface dialog) {
                    // Only the positive button re-arms the dialog; the negative button leaves the
                    // flag set, so later empty results stay silent.
                    noDataDialogShown = false;
                    dialog.dismiss();
                }

                @Override
                public void onNegativeClick(DialogInterface dialog) {
                    dialog.dismiss();
                }
            }, getString(R.string.no_data_available), false, "Ok", "NO");
        } else {
            Log.e("Is E-Connect Attach", "not Attached");
        }

    }

    /**
     * Returns 1 if the meeting has not started, 2 if it is live, 3 if it has ended, -1 when
     * AppUtil.compareDates returns -1 for meetingDate against selectedDate, and -2 otherwise. The
     * -2 case covers any other date result, parse errors, and a current time exactly equal to the
     * start or end.
     */
    public int getTimeStatus(String meetingDate, String startTime, String endTime) {

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());
        // The current time is formatted and then parsed back with the same pattern, so it and the
        // meeting times all fall on the same base day and compare by time of day only.
        String currentTime = simpleDateFormat.format(new Date());
        int dateValue = AppUtil.compareDates(meetingDate, selectedDate, "dd-MM-yyyy");
        // Example: with the dates matching, a current time of 10:00:00 against start 09:00:00 and
        // end 11:00:00 gives 2.
        if (dateValue == 0) {
            try {
                Date currentDate = simpleDateFormat.parse(currentTime);
                Date startDate = simpleDateFormat.parse(startTime);
                Date endDate = simpleDateFormat.parse(endTime);
                // These checks are strict, so a current time equal to the start or the end matches
                // none of them and falls through to -2.
                if (currentDate.before(startDate)) {
                    return 1; /* Upcoming*/
                } else if (currentDate.after(startDate) && currentDate.before(endDate)) {
                    return 2;/*  Live*/
                } else if (currentDate.after(endDate)) {
                    return 3;/*  Passed*/
                }
            } catch (ParseException e) {
                // Start and end times must be in "HH:mm:ss" form; a time that does not parse gives
                // -2, which filterByTimeStatus keeps under both TODAY and TOMORROW.
                return -2;
            }
        } else if (dateValue == -1) {
            // Passed through unchanged as -1; under the TODAY filter filterByTimeStatus removes
            // these entries.
            return -1;
        }
        // Reached for any other date comparison result, or when the dates match but the current
        // time equals the start or the end.
        return -2;
    }
}
