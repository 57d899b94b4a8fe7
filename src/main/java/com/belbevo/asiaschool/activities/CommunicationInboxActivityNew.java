/*
 * Shows a message inbox list that is filled only through onDataLoaded, from the local database. A
 * request chosen by admin mode or user role is enqueued, its messages are saved under
 * "MESSAGE_INBOX", and 200 ms later loadData reads them back. Offline, the stored messages are
 * loaded with a no-internet notice. A failed request only stops both spinners and reports the
 * error. Tapping an item marks it read when online, sets the static needsRefresh flag so onResume
 * reloads, and opens the details screen. Empty results show a text and an image placeholder in
 * place of the list.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.CommonMessageAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.belbevo.asiaschool.fragments.DashboardFragment;
import com.belbevo.asiaschool.services.CommunicationService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommunicationInboxActivityNew extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    /**
     * Set by onItemClick before opening details, and cleared by onResume, which then reloads the
     * inbox.
     */
    public static boolean needsRefresh = false;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noDataComm)
    TextView tv_noDataComm;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.iv_noCommunication)
    ImageView iv_noCommunication;

    private CommonMessageAdapter adapter;
    /**
     * Shared with the adapter; onDataLoaded refills this same object in place, so the adapter
     * keeps seeing the current data.
     */
    private ArrayList<MessageResponseModel.Message> messages;
    private Call<MessageResponseModel> inboxCall;

    private String messageType = "";
    private AdminStudentDetailsData studentDetails;
    private String adminType = "";
    private PreferenceService preferences;

    /**
     * Assigned only in setupViews, so it stays null in admin-student mode, where fetchMessages
     * then reads getMessages.
     */
    String userRole;



    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication_new);
        ButterKnife.bind(this);
        DashboardFragment.sharedText = CommunicationInboxActivityNew.class.getSimpleName();
        // readIntentExtras must run before reloadInbox, which depends on adminType and
        // studentDetails. The adapter must exist before any onDataLoaded callback arrives.
        readIntentExtras();
        setupRecyclerView();
        setupSwipeRefresh();
        reloadInbox();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (needsRefresh) {
            needsRefresh = false;
            reloadInbox();
        }
    }

    /**
     * Marks message as read on server.
     * The message is marked as read (type id 2) locally
     *
     * @param message the message to update
     * @param position the position of this item.
     */
    private void markMessageRead(MessageResponseModel.Message message, int position) {
        final String messageID = message.getMessageId();
        final String messageTypeID = message.getMessageTypeId();

        Call<String> call = CommunicationService.createCommunicationApiSecondary().updateCommunicationStatus(messageTypeID, messageID);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable e) {
                // A "timeout" message, ignoring case, gets the time-out text; other failures get
                // the generic error.
                String errorMessage = (e.getMessage() != null && e.getMessage().equalsIgnoreCase("timeout")) ? getString(R.string.time_out): getString(R.string.an_error_occurred);
                showCustomToast(errorMessage);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a success body, ignoring case, updates the message in place and rebinds its
                // row. Any other body, including null, shows an error toast and leaves the item
                // unchanged.
                if (getString(R.string.success).equalsIgnoreCase(response.body())) {
                    message.setMessageTypeId(2);
                    adapter.notifyItemChanged(position);
                } else {
                    showCustomToast(getString(R.string.an_error_occurred));
                }
            }
        });
    }

    /**
     * Fetches the messages from the server, stores them in the
     * local database and reloads them from there
     *
     * @param call the call
     */
    private void fetchMessages(Call<MessageResponseModel> call) {
        // With no request built, the cached inbox is loaded with a no-internet notice.
        if (call != null) {
            showLoading(this);
            call.enqueue(new Callback<MessageResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<MessageResponseModel> call, @NonNull Throwable t) {
                    // Failure ends both spinners and reports the error; unlike the offline paths,
                    // no cached data is loaded here.
                    hideLoading();
                    stopRefreshing();
                    handleError(t, CommunicationInboxActivityNew.this);
                }

                @Override
                public void onResponse(@NonNull Call<MessageResponseModel> call,
                                       @NonNull Response<MessageResponseModel> response) {
                    try {
                        MessageResponseModel responseWrapper = response.body();

                        // A null body skips saving, but the delayed read-back still shows the
                        // stored messages.
                        if (responseWrapper != null) {

                            ArrayList<MessageResponseModel.Message> localDatabaseMessages;
                            // Alumni lists come from getAlumniMessages, all others from
                            // getMessages. Both are converted with the "MESSAGE_INBOX" key and
                            // saved to DatabaseUtils.MESSAGE.
                            if("alumni".equalsIgnoreCase(userRole)){
                                localDatabaseMessages = (ArrayList<MessageResponseModel.Message>) DatabaseOperations.applyStringToList(responseWrapper.getAlumniMessages(), "MESSAGE_INBOX");
                            }else {

                                localDatabaseMessages = (ArrayList<MessageResponseModel.Message>) DatabaseOperations.applyStringToList(responseWrapper.getMessages(), "MESSAGE_INBOX");
                            }

                            DatabaseOperations.saveList(localDatabaseMessages, "MESSAGE_INBOX", DatabaseUtils.MESSAGE);
                        }

                        // Reads the saved inbox back 200 ms later; its result reaches
                        // onDataLoaded, which hides the loader and the swipe spinner.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DatabaseOperations.loadData(CommunicationInboxActivityNew.this, R.string.getMessages, "MESSAGE_INBOX");
                            }
                        }, 200);
                    } catch (Exception e) {
                        // If converting or saving throws, an error is shown and the cached inbox
                        // is loaded at once, without the delay.
                        hideLoading();
                        showCustomToast(getString(R.string.an_error_occurred));
                        DatabaseOperations.loadData(CommunicationInboxActivityNew.this, R.string.getMessages, "MESSAGE_INBOX");
                    }

                }
            });
        } else {
            showNoInternetToast(getResources().getString(R.string.noInternet));
            DatabaseOperations.loadData(this, R.string.getMessages, "MESSAGE_INBOX");
        }
    }

    /**
     * Fetches the messages from the server by calling the
     * <code>fetchMessages(Call<MessageResponseModel>)</code>
     *
     * Before fetching the data, set the visibility of
     * the different controls accordingly
     */
    private void reloadInbox() {
        // In admin-student mode the request uses the "DATA" extra's student id, or an empty string
        // when it is absent, and setupViews is skipped.
        if (adminType != null && adminType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            String studentID = (studentDetails != null) ? studentDetails.getStudentId() : "";
            inboxCall = CommunicationService.createCommunicationApi().getStudentInbox(studentID);

            fetchMessages(inboxCall);
        } else {
            // setupViews must run first, because fetchInboxForRole switches on userRole and reads
            // the preferences field.
            setupViews();
            fetchInboxForRole();
        }
    }

    /**
     * Initialize the reusable <code>adapter</code>, assign it to
     * the <code>recyclerView</code>.
     */
    private void setupRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        tv_noDataComm.setVisibility(View.GONE);
        // Both empty-state views start hidden; onDataLoaded decides their visibility once data
        // arrives.
        iv_noCommunication.setVisibility(View.GONE);


        messages = new ArrayList<>();
        adapter = new CommonMessageAdapter(CommunicationInboxActivityNew.this, messages);
        adapter.setViewMode(1);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(CommunicationInboxActivityNew.this));
    }

    /**
     * Setup the swipe functionality.
     * <code>reloadInbox()</code> is the method called when
     * the swipe triggers an new messages check
     */
    private void setupSwipeRefresh() {
        srl_swipeToRefresh.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null),
                ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));

        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Online, the full reload runs; offline, the cache is loaded and the spinner stops
                // in onDataLoaded.
                if (isNetworkConnected()) reloadInbox();
                else {
                    DatabaseOperations.loadData(CommunicationInboxActivityNew.this, R.string.getMessages, "MESSAGE_INBOX");
                    showNoInternetToast(getResources().getString(R.string.noInternet));
                }
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();

        if (intent.hasExtra("TYPE")) messageType = intent.getStringExtra("TYPE");
        if (intent.hasExtra("DATA")) studentDetails = intent.getParcelableExtra("DATA");
        if (intent.hasExtra(getString(R.string.screen))) {
           intent.getStringExtra(getString(R.string.screen));
        }
        // adminType comes from preferences, not from the intent.
        adminType = PreferenceService.getInstance().getString("adminType");
    }

    /**
     * Reads the user's role and sets up the preferences
     * and the typeface of the empty view.
     */
    private void setupViews() {
        tv_noDataComm.setTypeface(AppUtil.loadPoppinsRegularTypeface(CommunicationInboxActivityNew.this));
        preferences = PreferenceService.getInstance();
        userRole = AppUtil.getUserType();
    }


    /**
     * Creates the <code>inboxCall</code> according to the role.
     * If there is internet connection, the inbox is fetched from the server
     * ELSE the stored messages are loaded and a no internet notice is shown.
     */
    private void fetchInboxForRole() {
        CommunicationService.CommunicationApi api = CommunicationService.createCommunicationApi();
        if (isNetworkConnected()) {
            // Cases match exact lower-case labels. Student and parent share StudentId, admin and
            // teacher share EmployeeId, and alumni use the ALUMNI_PROFILEID string. An unmatched
            // role leaves inboxCall at its earlier value, null on a first load.
            switch (userRole) {
                case "student":
                    inboxCall = api.getStudentInbox(String.valueOf(preferences.getInt("StudentId")));
                    break;
                case "parent":
                    inboxCall = api.getStudentInbox(String.valueOf(preferences.getInt("StudentId")));
                    break;
                case "admin":
                    inboxCall = api.getTeacherInbox(String.valueOf(preferences.getInt("EmployeeId")));
                    break;
                case "teacher":
                    inboxCall = api.getTeacherInbox(String.valueOf(preferences.getInt("EmployeeId")));
                    break;
                case "alumni":
                    inboxCall = api.getAlumniMessages(preferences.getString("ALUMNI_PROFILEID"));
                    break;
            }
            fetchMessages(inboxCall);
        } else {
            DatabaseOperations.loadData(this, R.string.getMessages, "MESSAGE_INBOX");
            showNoInternetToast(getResources().getString(R.string.noInternet));
        }
    }

    @Override
    public void onItemClick(Object process, Object type) {
        int position = (int) process;
        MessageResponseModel.Message message = messages.get(position);
        // The read request is sent only when a network is available. needsRefresh is still set, so
        // the list reloads on return either way.
        if(isNetworkConnected())markMessageRead(message, position);

        needsRefresh = true;

        Intent intent = new Intent(this, CommunicationMessageDetailsActivity.class);
        intent.putExtra("MESSAGE_DATA", new Gson().toJson(message));
        // ACTION_TYPE depends on the intent's messageType: "ADMIN_STUDENT_DETAILS" gives
        // "StudentInBox_Admin", otherwise "Inbox".
        intent.putExtra("ACTION_TYPE", messageType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS") ? "StudentInBox_Admin" : "Inbox");
        startActivity(intent);
    }

    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        // Only the message table key refills the list; any key still updates the empty views and
        // stops both spinners.
        if (tableKey == MessageResponseModel.Message.class) {
            messages.clear();
            messages.addAll((ArrayList<MessageResponseModel.Message>) data);
            adapter.notifyDataSetChanged();
        }

        // Example: zero messages shows both the text and the image placeholder and hides the list;
        // one or more shows only the list.
        tv_noDataComm.setVisibility((messages != null && messages.size()>0) ? View.GONE : View.VISIBLE);
        iv_noCommunication.setVisibility((messages != null && messages.size()>0) ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility((messages != null && messages.size()>0) ? View.VISIBLE : View.GONE);

        stopRefreshing();
        hideLoading();
    }


    @Override
    public void onItemLongClick(Object process, Object extraData) {

    }

    /**
     * Clears the swipe spinner only when it is active.
     */
    public void stopRefreshing() {
        if(srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }
}
