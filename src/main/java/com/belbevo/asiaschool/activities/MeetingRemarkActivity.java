/*
 * Shows visitor meeting remarks split into an "Others" and a "Pending" tab, and lets the user
 * change a remark's status. Each resume fetches the remarks for the stored employee id from the
 * server, replaces the local table with them and reloads from the database. onDataLoaded then
 * sorts the rows into the two lists shared by the tab handlers, row taps and the search box. A
 * status change comes either from intent extras, when opened from a notification or the visitor
 * meeting screen, or from an adapter item click. It is posted to the server, and a success reply
 * triggers a fresh fetch.
 */
package com.belbevo.asiaschool.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.MeetingRemarkAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.MeetingRemark;
import com.belbevo.asiaschool.notifications.MyFirebaseMessagingService;
import com.belbevo.asiaschool.services.MeetingRemarkService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.RecyclerTouchListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeetingRemarkActivity extends BaseActivity implements DatabaseOperations.LocalDatabase,
        Listeners.ItemClickListener {

    /**
     * Read from preferences just before each request, so it holds the current value only once a
     * request has started.
     */
    int employeeId;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.tv_others)
    TextView tv_others;
    @BindView(R.id.tv_pending)
    TextView tv_pending;

    @BindView(R.id.et_search)
    EditText et_search;

    /**
     * allRemarks holds the last rows loaded from the database, while pendingRemarks and
     * othersRemarks are subsets of it rebuilt on every load; all three are created in initData
     * before any load can fill them.
     */
    private ArrayList<MeetingRemark.MeetingRemarkData> allRemarks, pendingRemarks, othersRemarks;

    private MeetingRemarkAdapter remarkAdapter;

    /**
     * True until the first database load arrives; it makes that load trigger exactly one extra
     * server refresh.
     */
    private boolean firstLoad = true;

    /**
     * status, remarkId and userType are the values sent by updateRemarkStatus; they start empty
     * and come from the intent or from the last adapter item click.
     */
    private String status = "";
    private String fromScreen = "";
    private String remarkId = "";
    private String userType = "";
    /**
     * Either "others" or "pending"; only the "others" tab opens a detail screen on a row tap.
     */
    private String selectedTab = "others";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_meeting_remark);
        ButterKnife.bind(this);

        // Extras must be read first, because initData decides from fromScreen whether to load
        // locally or post a status update.
        readIntentExtras();

        initData();
        setupListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so returning to this screen always refetches from the server and
        // resets the tab colours to Others.
        showOthersTab();

    }

    /**
     * Fetches remarks for the given employee id asynchronously; on success the response goes to
     * handleRemarkResponse, and on failure only the loading dialog is closed and the current list
     * stays.
     */
    private void loadVisitorRemarks(String employeeId) {
        showLoadingMessage(MeetingRemarkActivity.this, "Getting Visitor data");
        MeetingRemarkService.createLoggingClient().getVisitorMeetingRemarks(employeeId)
                .enqueue(new Callback<MeetingRemark>() {
                    @Override
                    public void onResponse(@NonNull Call<MeetingRemark> call, @NonNull Response<MeetingRemark> response) {
                        hideLoading();
                        LogUtils.logInfo("", "::::: Getting visitor data");

                        handleRemarkResponse(response);
                    }

                    @Override
                    public void onFailure(@NonNull Call<MeetingRemark> call, @NonNull Throwable t) {
                        hideLoading();
                    }
                });
    }

    /**
     * A new adapter is built on each call, so a search filter applied to the previous adapter does
     * not carry over. A null or empty list gives tv_noData VISIBLE and recyclerView GONE; one or
     * more rows gives the reverse.
     */
    private void showRemarkList(ArrayList<MeetingRemark.MeetingRemarkData> dataList, String status) {

        remarkAdapter = new MeetingRemarkAdapter(this, dataList, status);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(remarkAdapter);
        tv_noData.setVisibility((dataList != null && dataList.size() > 0) ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility((dataList != null && dataList.size() > 0) ? View.VISIBLE : View.GONE);
    }

    /**
     * A null response or a null body returns without changing anything.
     */
    private void handleRemarkResponse(Response<MeetingRemark> response) {
        if (response != null) {
            MeetingRemark meetingRemark = response.body();
            if (meetingRemark == null) {
                return;
            }
            List meetingRemarksData = meetingRemark.getData();

            // The table is replaced only when the server sent at least one row; an empty list
            // leaves the stored remarks as they are and shows a toast.
            if (meetingRemarksData.size() > 0) {
                LogUtils.logInfo("", "::::: meeting list size: " + meetingRemarksData.size());
                DatabaseOperations.saveList(meetingRemarksData, "DELETE_ALL", DatabaseUtils.MEETING_REMARK);
                // Reload from the database once the saved list is in place
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.loadData(MeetingRemarkActivity.this, R.string.getMeetingRemark, "");
                    }
                }, 400L);
            } else {
                showCustomToast(getResources().getString(R.string.no_visitor_available));
            }
        }
    }

    /**
     * Each extra keeps its empty default when it is absent.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("FROM")) {
            fromScreen = intent.getStringExtra("FROM");
        }
        if (intent.hasExtra("ID")) {
            remarkId = intent.getStringExtra("ID");
        }
        if (intent.hasExtra("STATUS")) {
            status = intent.getStringExtra("STATUS");
        }
        if (intent.hasExtra("USER_TYPE")) {
            userType = intent.getStringExtra("USER_TYPE");
        }
        String visitString = "";
        // The extra's key is itself a string resource and its value becomes the toolbar title;
        // without it the title is set to an empty string.
        if (intent.hasExtra(getString(R.string.screen))) {
            visitString = intent.getStringExtra(getString(R.string.screen));
        }

        setToolbarTitle(visitString);

        System.out.println(":::: From: " + fromScreen + ", ID: " + remarkId + ", Status: " + status);
    }

    private void initData() {

        allRemarks = new ArrayList<>();
        pendingRemarks = new ArrayList<>();
        othersRemarks = new ArrayList<>();

        AppUtil.applyAppFont2(et_search, this);

        // Load remarks from the database unless opened from a notification or the visitor meeting screen
        if (!(fromScreen.equalsIgnoreCase(MyFirebaseMessagingService.class.getSimpleName())
                || fromScreen.equalsIgnoreCase(VisitorMeetingActivity.class.getSimpleName()))) {

            // The rows come back through onDataLoaded, since this activity is the LocalDatabase
            // callback.
            DatabaseOperations.loadData(this, R.string.getMeetingRemark, "");
        } else {
            // Cancel the notification
            cancelNotification();
            // Call the API to update status
            updateRemarkStatus();
        }
    }

    /**
     * Highlights the Others button but does not rebuild the list; the list is replaced only when
     * fetched data comes back through onDataLoaded.
     */
    private void showOthersTab() {
        tv_others.setBackgroundResource(R.color.primary_blue);
        tv_others.setTextColor(getResources().getColor(R.color.white));
        tv_pending.setBackgroundResource(R.color.white);
        tv_pending.setTextColor(getResources().getColor(R.color.primaryText));
        selectedTab = "others";

        // Without a connection nothing is fetched, and the list keeps whatever the last database
        // load showed.
        if (isNetworkConnected()) {
            employeeId = PreferenceService.getInstance().getInt("EmployeeId");

            // Load visitor data
            loadVisitorRemarks(String.valueOf(employeeId));

        } else {
            // No internet connection
            showNoInternetToast(getString(R.string.noInternet));
        }

    }

    private void setupListeners() {

        // Row taps are resolved by position in othersRemarks; on the pending tab taps do nothing.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new AttenderActivity.ClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (selectedTab.equalsIgnoreCase("others")) {
                    MeetingRemark.MeetingRemarkData meetingData = othersRemarks.get(position);


                    Intent i = new Intent(MeetingRemarkActivity.this, VisitorDetailsActivity.class);
                    // The whole row is passed to the detail screen, serialised as JSON under
                    // "visitor_array".
                    i.putExtra("visitor_array", new Gson().toJson(meetingData));
                    startActivity(i);
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit and lowercases with the device locale before filtering; it
                // does nothing until a list has been shown, because the adapter is still null
                // before that.
                String text = et_search.getText().toString().toLowerCase(Locale.getDefault());
                if (remarkAdapter != null) {
                    remarkAdapter.filter(text);
                }
            }
        });
    }

    private void cancelNotification() {
        NotificationManager manager = (NotificationManager) MeetingRemarkActivity.this.getApplicationContext().getSystemService(
                Context.NOTIFICATION_SERVICE);
        assert manager != null;
        // NotificationManager.cancel removes only a notification that this app posted with this
        // same id.
        manager.cancel(122);
    }

    /**
     * Sends the current status, remarkId, userType and employee id as a map of string values. A
     * reply with a non-null body is parsed as JSON, and a parse error is only logged.
     */
    private void updateRemarkStatus() {
        if (isNetworkConnected()) {
            employeeId = PreferenceService.getInstance().getInt("EmployeeId");

            showLoadingMessage(MeetingRemarkActivity.this, "Updating Status..");
            Map<String, Object> postParam = new HashMap<>();
            postParam.put("statusid", status);
            postParam.put("id", remarkId);
            postParam.put("type", userType);
            postParam.put("employeeid", String.valueOf(employeeId));

            MeetingRemarkService.meetingRemarkApiAlt().updateVisitorMeetingStatus(postParam)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {

                            hideLoading();

                            if (response.body() != null) {
                                try {
                                    parseResponse_StatusBooking(response.body());
                                } catch (JSONException e) {
                                    System.out.println("::::: Status ERROR: " + e.toString());
                                    e.printStackTrace();
                                }

                            }
                        }

                        @Override
                        public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                            hideLoading();
                            System.out.println("::::: Status THROWABLE: " + t.toString());
                        }
                    });
        } else {
            // No internet connection
            showNoInternetToast(getString(R.string.noInternet));
        }
    }


    /**
     * ====================== Parsing Response ======================
     */

    private void parseResponse_StatusBooking(String response) throws JSONException {
        JSONObject result = new JSONObject(response);
        // get throws JSONException if "message" is absent, and the cast fails if it is not a
        // string. Only this exact text, ignoring case, counts as success and triggers a refetch
        // through showOthersTab.
        if (((String) result.get("message")).equalsIgnoreCase("Successfully data saved")) {
            System.out.println("::::: Status uPDATED ");

            showOthersTab();
        }

    }

    /**
     * ==========================  Overrides ==========================
     */

    @Override
    public void onItemClick(Object object, Object status1) {
        // Called by the adapter; object must be a MeetingRemarkData and status1 a String, or the
        // casts throw. The chosen row's id and user type replace any values taken from the intent
        // before the update is posted.
        MeetingRemark.MeetingRemarkData meetingData = (MeetingRemark.MeetingRemarkData) object;
        remarkId = String.valueOf(meetingData.getId());
        userType = meetingData.getUserType();
        status = (String) status1;

        updateRemarkStatus();
    }

    @Override
    public void onItemLongClick(Object object, Object status1) {

    }

    /**
     * ==========================  Listeners ==========================
     */

    @Override
    public void onDataLoaded(List<?> dataList, Object tableKey) {
        LogUtils.logError(MeetingRemarkActivity.class.getSimpleName(), "))))Meetingdata List: " + dataList.size());
        // An empty list leaves both tabs unchanged, and only the first element's class is checked,
        // so lists of any other type are ignored.
        if (dataList.size() > 0) {
            Object object = dataList.get(0);
            Class reference = object.getClass();

            if (reference == MeetingRemark.MeetingRemarkData.class) {
                allRemarks.clear();
                allRemarks.addAll((List<MeetingRemark.MeetingRemarkData>) dataList);

                pendingRemarks.clear();
                othersRemarks.clear();

                // Separate "Pending" and "Others"
                for (int i = 0; i < allRemarks.size(); i++) {

                    // Rows are sorted by these checks in order: a row with an empty status id is
                    // dropped from both tabs, status "New" goes to Pending whatever its id, status
                    // id "1" goes to Pending, and anything else goes to Others. For example, id
                    // "2" with status "New" is Pending, while id "3" with status "Done" is Others.
                    if (!TextUtils.isEmpty(allRemarks.get(i).getStatusId())) {

                        if (!TextUtils.isEmpty(allRemarks.get(i).getStatus()) && allRemarks.get(i).getStatus().equalsIgnoreCase("New")) {
                            pendingRemarks.add(allRemarks.get(i));
                        } else if (allRemarks.get(i).getStatusId().equalsIgnoreCase("1")) {
                            pendingRemarks.add(allRemarks.get(i));
                        } else {
                            othersRemarks.add(allRemarks.get(i));
                        }
                    }
                }
                // Every load shows Others, even if Pending was selected, and gives the adapter the
                // same list through setAllItems.
                showRemarkList(othersRemarks, "Others");
                remarkAdapter.setAllItems(othersRemarks);

            }
        }
        // Only the first load also starts a server fetch. Later loads, including those scheduled
        // by handleRemarkResponse, skip it, so fetch and reload do not keep triggering each other.
        if (firstLoad) {
            firstLoad = false;

            showOthersTab();
        }
    }

    /**
     * ==========================  OnClick ==========================
     */

    @OnClick
    public void set_others() {
        // Bound to the tv_others view by the view binding; it switches to Others and resets the
        // tab colours without refetching.
        selectedTab = "others";
        showRemarkList(othersRemarks, "Others");
        remarkAdapter.setAllItems(othersRemarks);

        tv_others.setBackgroundResource(R.color.primary_blue);
        tv_others.setTextColor(getResources().getColor(R.color.white));
        tv_pending.setBackgroundResource(R.color.white);
        tv_pending.setTextColor(getResources().getColor(R.color.primaryText));
    }

    @OnClick
    public void tv_pending() {
        // Shows the Pending subset from the last load, so the list stays empty until onDataLoaded
        // has run.
        selectedTab = "pending";
        showRemarkList(pendingRemarks, "Pending");
        remarkAdapter.setAllItems(pendingRemarks);

        tv_others.setBackgroundResource(R.color.white);
        tv_others.setTextColor(getResources().getColor(R.color.primaryText));
        tv_pending.setBackgroundResource(R.color.primary_blue);
        tv_pending.setTextColor(getResources().getColor(R.color.white));

    }

    public interface ClickListener {}

}
