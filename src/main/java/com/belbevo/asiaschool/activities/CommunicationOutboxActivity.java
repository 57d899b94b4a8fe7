/*
 * Shows the signed-in user's sent messages in a pull-to-refresh list, with a floating menu for
 * inbox, compose and SMS history; when opened from admin student details it shows a chosen
 * student's outbox instead. onCreate binds views, reads the intent extras, builds the list, wires
 * refresh and only then starts loading, because setupData branches on the extras and onDataLoaded
 * writes into the list and adapter. A load is a network call whose result is saved to the local
 * message table under the MESSAGE_OUTBOX tag. A delayed local read follows and returns through
 * onDataLoaded, which refills the shared list and sets the empty state.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.CommonMessageAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.belbevo.asiaschool.services.CommunicationService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.fab.FloatingActionButton;
import com.belbevo.asiaschool.utils.fab.FloatingActionMenu;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunicationOutboxActivity extends BaseActivity implements DatabaseOperations.LocalDatabase,
        Listeners.ItemClickListener {
    @BindView(R.id.srl_swipeToRefresh) SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.tv_noData) TextView tv_noData;
    /**
     * Role read from preferences in initUserState; it picks the outbox endpoint, the compose
     * screen and which response list is saved. It stays null in admin-student mode, where
     * initUserState is skipped.
     */
    String userType;
    @BindView(R.id.fab_inbox_outbox) FloatingActionButton fab_inbox_outbox;
    @BindView(R.id.fab_compose) FloatingActionButton fab_compose;
    @BindView(R.id.fab_menu) FloatingActionMenu fab_menu;
    @BindView(R.id.fab_sms_history) FloatingActionButton fab_sms_history;


    private PreferenceService preferences;
    /**
     * The same list instance the adapter was given; onDataLoaded clears and refills it in place,
     * so it must not be reassigned after setupRecyclerView.
     */
    private ArrayList<MessageResponseModel.Message> messages;
    private CommonMessageAdapter adapter;
    /**
     * Most recent outbox request, reassigned on each fetch.
     */
    private Call<MessageResponseModel> messageCall;

    private AdminStudentDetailsData studentDetails;
    /**
     * Stays empty unless the TYPE extra is present; only ADMIN_STUDENT_DETAILS changes how
     * setupData loads.
     */
    private String openType = "";

    /**
     * finish() closes this screen so the one that started it shows again; no new activity is
     * launched.
     */
    @OnClick(R.id.fab_inbox_outbox) public void openInbox() {
        finish();
    }

    /**
     * Alumni get AlumniComposeActivity and every other role gets CommunicationComposeActivityNew;
     * the check ignores case.
     */
    @OnClick(R.id.fab_compose) public void openMessageComposer() {
        Intent i;
        if(userType.equalsIgnoreCase("alumni"))
            i = new Intent(CommunicationOutboxActivity.this, AlumniComposeActivity.class);
        else
            i = new Intent(CommunicationOutboxActivity.this, CommunicationComposeActivityNew.class);
        startActivity(i);
    }

    @OnClick(R.id.fab_sms_history) public void openSmsHistory() {
        startActivity(new Intent(this, SMSHistoryActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication);
        ButterKnife.bind(this);
        setToolbarChildTitle("OutBox");
        readIntentExtras();
        setupRecyclerView();
        setupRefresh();
        setupData();
        // Turns off the menu icon animation once the menu view has been bound.
        fab_menu.setIconAnimated(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the floating menu whenever the screen leaves the foreground, so it is not still
        // open on return.
        fab_menu.close(true);
    }

    private void setupData() {
        // Admin-student mode takes the student id from the DATA extra, left empty if none was
        // passed, and hides compose and SMS history. The other branch reads role state first
        // because fetchMessages switches on userType.
        if (openType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            String studentId = "";
            if (studentDetails != null) studentId = studentDetails.getStudentId();
            fab_sms_history.setVisibility(View.GONE);
            fab_compose.setVisibility(View.GONE);
            messageCall = CommunicationService.createCommunicationApi().getStudentOutbox(studentId);
            loadMessages(messageCall);
        } else {
            initUserState();
            fetchMessages();
        }
    }

    private void setupRefresh() {
        srl_swipeToRefresh.setColorSchemeColors(
                ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null),
                ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null)
        );
        // A pull re-runs setupData, which reloads the outbox for the current mode; the spinner is
        // stopped later in onDataLoaded or onFailure.
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                setupData();
            }
        });
    }

    private void setupRecyclerView() {
        // The list starts visible and the empty message hidden until onDataLoaded decides which to
        // show.
        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
        messages = new ArrayList<>();
        adapter = new CommonMessageAdapter(this, messages);
        adapter.setViewMode(1);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
    }

    private void readIntentExtras() {
        // Missing extras keep the defaults: openType stays empty and studentDetails stays null.
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE")) openType = intent.getStringExtra("TYPE");
        if (intent.hasExtra("DATA"))
            studentDetails = (AdminStudentDetailsData) intent.getParcelableExtra("DATA");
    }

    private void initUserState() {
        preferences = PreferenceService.getInstance();
        userType = preferences.getString("UserType");
        fab_inbox_outbox.setLabelText("Inbox");
        AppUtil.applyAppTypeface(tv_noData, this);
        // SMS history is shown only to students and parents, matched case-insensitively.
        fab_sms_history.setVisibility(userType.equalsIgnoreCase("student")
                || userType.equalsIgnoreCase("parent") ? View.VISIBLE : View.GONE);
    }

    private void fetchMessages() {
        CommunicationService.CommunicationApi communicationApi = CommunicationService
                .createCommunicationApi();
        // Without a network nothing is requested and the stored outbox is shown instead.
        if (isNetworkConnected()) {
            // The match is exact and case-sensitive, unlike the equalsIgnoreCase checks elsewhere.
            // Students and parents send their StudentId and staff their EmployeeId, both read as
            // ints and turned into strings (StudentId 42 becomes "42"), while alumni send their
            // stored profile id. Any other role leaves messageCall unchanged.
            switch (userType) {
                case "student":
                case "parent":
                    messageCall = communicationApi.getStudentOutbox(String.valueOf(
                            preferences.getInt("StudentId")
                    ));
                    break;
                case "alumni":
                    messageCall = communicationApi.getAlumniOutbox(preferences.getString("ALUMNI_PROFILEID"));
                    break;
                case "teacher":
                case "admin":
                    messageCall = communicationApi.getTeacherOutbox(String.valueOf(
                            preferences.getInt("EmployeeId")
                    ));
                    break;
            }
            loadMessages(messageCall);
        } else {
            loadMessages(null);
        }
    }

    private void loadMessages(Call<MessageResponseModel> callback) {
        // A null call skips the network, shows the no-internet toast and displays whatever outbox
        // rows are already stored.
        if (callback != null) {
            // The loading indicator shown here is hidden in onFailure, or on success only in
            // onDataLoaded after the local read.
            showLoading(CommunicationOutboxActivity.this);
            callback.enqueue(new Callback<MessageResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<MessageResponseModel> call, @NonNull Throwable t) {
                    hideLoading();
                    stopRefreshing();
                    handleError(t, CommunicationOutboxActivity.this);
                }

                @Override
                public void onResponse(@NonNull Call<MessageResponseModel> call,
                                       @NonNull Response<MessageResponseModel> response) {
                    MessageResponseModel resModel = response.body();
                    if (resModel != null) {
                        // Alumni responses carry their messages in a separate list. The chosen
                        // list is tagged MESSAGE_OUTBOX and saved to the message table. A null
                        // body saves nothing, but the stored outbox is still shown below.
                        DatabaseOperations.saveList(DatabaseOperations.applyStringToList(
                                "alumni".equalsIgnoreCase(userType) ? resModel.getAlumniMessages()
                                        : resModel.getMessages(), "MESSAGE_OUTBOX"),
                                "MESSAGE_OUTBOX", DatabaseUtils.MESSAGE);
                    }
                    // Show the stored outbox once the save has had time to finish
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DatabaseOperations.loadData(CommunicationOutboxActivity.this,
                                    R.string.getMessages, "MESSAGE_OUTBOX");
                        }
                    }, 500L);
                }
            });
        } else {
            showNoInternetToast(getResources().getString(R.string.noInternet));
            DatabaseOperations.loadData(this, R.string.getMessages, "MESSAGE_OUTBOX");
        }
    }

    @Override
    public void onItemClick(Object position, Object mode) {
        // position arrives as an Object and is unboxed into an index into messages, so it must be
        // an Integer within the list's range.
        int data = (int) position;
        MessageResponseModel.Message message = messages.get(data);
        Intent intent = new Intent(this, CommunicationMessageDetailsActivity.class);
        // The message is passed as Gson JSON and tagged OutBox as its action type.
        intent.putExtra("MESSAGE_DATA", new Gson().toJson(message));
        intent.putExtra("ACTION_TYPE", "OutBox");
        startActivity(intent);
    }

    @Override
    public void onItemLongClick(Object position, Object mode) {

    }

    @Override
    public void onDataLoaded(List<?> result, Object tableKey) {
        // Only results whose tableKey is exactly the Message class replace the list; any other
        // callback just updates visibility, stops refreshing and hides the loader.
        if (tableKey == MessageResponseModel.Message.class) {
            messages.clear();
            messages.addAll((ArrayList<MessageResponseModel.Message>) result);
            adapter.notifyDataSetChanged();
        }
        // An empty list, for example zero stored outbox rows, shows tv_noData and hides the
        // RecyclerView.
        tv_noData.setVisibility(messages != null && messages.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(messages != null && messages.size() > 0 ? View.VISIBLE : View.GONE);
        stopRefreshing();
        hideLoading();
    }

    /**
     * Called from onDataLoaded and onFailure to end a pull-to-refresh; setRefreshing(false)
     * runs only when isRefreshing() returns true.
     */
    public void stopRefreshing() {
        if (srl_swipeToRefresh.isRefreshing()) srl_swipeToRefresh.setRefreshing(false);
    }
}
