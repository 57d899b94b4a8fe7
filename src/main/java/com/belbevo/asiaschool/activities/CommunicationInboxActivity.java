/*
 * Shows a message inbox list that is filled only through onDataLoaded, from the local database. A
 * Retrofit request is chosen by admin mode or by user role and enqueued. Its messages are saved
 * under the "MESSAGE_INBOX" key, and 200 ms later DatabaseOperations.loadData reads them back.
 * With no network, no request, or a failed request, the stored messages are loaded instead.
 * Tapping an item marks it read on the server, sets the static needsRefresh flag so onResume
 * reloads the inbox on return, and opens the details screen. Swipe-to-refresh reuses the same
 * reload path, and the floating menu opens the compose, outbox and SMS history screens.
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
import com.belbevo.asiaschool.fragments.DashboardFragment;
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

public class CommunicationInboxActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.ItemClickListener {

    /**
     * Static, so it outlives this instance. onItemClick sets it before opening the details screen,
     * and onResume clears it and reloads, so read-state changes made there show up when the user
     * comes back.
     */
    public static boolean needsRefresh = false;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    @BindView(R.id.fab_menu)
    FloatingActionMenu fab_menu;
    @BindView(R.id.fab_compose)
    FloatingActionButton fab_compose;
    @BindView(R.id.fab_inbox_outbox)
    FloatingActionButton fab_inbox_outbox;
    @BindView(R.id.fab_sms_history)
    FloatingActionButton fab_sms_history;


    private CommonMessageAdapter adapter;
    /**
     * The same list object is handed to the adapter in setupRecyclerView. onDataLoaded changes it
     * in place with clear/addAll rather than replacing it, so the adapter keeps seeing the current
     * data.
     */
    private ArrayList<MessageResponseModel.Message> messages;
    /**
     * Holds the latest inbox request so onDestroy can cancel it; each reload reassigns it.
     */
    private Call<MessageResponseModel> inboxCall;
    /**
     * One shared handler for the delayed database read-back, so onDestroy can drop any pending
     * runnable with removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler();

    /**
     * Filled from the "TYPE" extra and used only to pick the ACTION_TYPE sent to the details
     * screen. The empty default yields "Inbox".
     */
    private String messageType = "";
    private AdminStudentDetailsData studentDetails;
    /**
     * Read from preferences, not the intent. The value "ADMIN_STUDENT_DETAILS" makes reloadInbox
     * fetch one student's inbox instead of the role-based one.
     */
    private String adminType = "";
    private PreferenceService preferences;

    /**
     * Set only in setupRoleViews, so it stays null in admin-student mode. In that mode
     * fetchMessages reads getMessages rather than the alumni list, and the composer opens
     * CommunicationComposeActivityNew.
     */
    String userRole;



    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication);
        ButterKnife.bind(this);
        // Records this screen's simple class name in DashboardFragment's shared static field.
        DashboardFragment.sharedText = CommunicationInboxActivity.class.getSimpleName();
        // Order matters: reloadInbox depends on adminType and studentDetails read here, and
        // onDataLoaded depends on the adapter and list built by setupRecyclerView.
        readIntentExtras();
        setupRecyclerView();
        setupSwipeRefresh();
        reloadInbox();

        fab_menu.setIconAnimated(false);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closes the floating menu, with animation, whenever the screen is left, so it is not
        // still open on return.
        fab_menu.close(true);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (needsRefresh) {
            needsRefresh = false;
            reloadInbox();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling makes the pending failure callback see isCanceled() and return before
        // touching this activity's views.
        if (inboxCall != null) inboxCall.cancel();
        // Removes the 200 ms database read-back if it has not run yet.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @OnClick
    public void openOutbox() {
        startActivity(new Intent(this, CommunicationOutboxActivity.class));
    }

    @OnClick
    public void openSmsHistory() {
        startActivity(new Intent(this, SMSHistoryActivity.class));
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
                // A message of "timeout", compared case-insensitively, gets the time-out text; any
                // other failure, including a null message, gets the generic error.
                String errorMessage = (e.getMessage() != null && e.getMessage().equalsIgnoreCase("timeout")) ? getString(R.string.time_out): getString(R.string.an_error_occurred);
                showCustomToast(errorMessage);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Only a body equal to the success string, ignoring case, updates the row. A null
                // body makes equalsIgnoreCase return false, so the method returns without any
                // notice.
                if (!getString(R.string.success).equalsIgnoreCase(response.body())) return;
                // Changes the object held in messages, then rebinds just that row by the position
                // captured at click time.
                message.setMessageTypeId(2);
                adapter.notifyItemChanged(position);
            }
        });
    }


    @OnClick
    public void openMessageComposer() {
        Intent i;

        // The alumni role, matched ignoring case, gets its own composer; every other role,
        // including null, opens CommunicationComposeActivityNew.
        if ("alumni".equalsIgnoreCase(userRole)) i = new Intent(this, AlumniComposeActivity.class);
        else
        i = new Intent(this, CommunicationComposeActivityNew.class);

        startActivity(i);
    }

    /**
     * Fetches the messages from the server, stores them in the
     * local database and reloads them from there
     *
     * @param call the call
     */
    private void fetchMessages(Call<MessageResponseModel> call) {
        // A null call means no request was built. The stored inbox is shown with a no-internet
        // notice instead.
        if (call != null) {
            showLoading(this);
            call.enqueue(new Callback<MessageResponseModel>() {
                @Override
                public void onFailure(@NonNull Call<MessageResponseModel> call, @NonNull Throwable t) {
                    // A request cancelled in onDestroy lands here; returning early keeps the
                    // destroyed screen untouched.
                    if (call.isCanceled()) return;
                    hideLoading();
                    handleError(t, CommunicationInboxActivity.this);

                    // After reporting the error, the cached inbox is shown so the list is not left
                    // empty.
                    DatabaseOperations.loadData(CommunicationInboxActivity.this, R.string.getMessages, "MESSAGE_INBOX");
                }

                @Override
                public void onResponse(@NonNull Call<MessageResponseModel> call,
                                       @NonNull Response<MessageResponseModel> response) {
                    try {
                        // A null body skips saving, but the delayed read-back below still runs and
                        // shows what is already stored.
                        MessageResponseModel responseWrapper = response.body();

                        if (responseWrapper != null) {

                            ArrayList<MessageResponseModel.Message> localDatabaseMessages;
                            // Alumni responses carry their list in getAlumniMessages, all others
                            // in getMessages. Both lists are converted with the "MESSAGE_INBOX"
                            // key and saved to the DatabaseUtils.MESSAGE table.
                            if("alumni".equalsIgnoreCase(userRole)){
                                localDatabaseMessages = (ArrayList<MessageResponseModel.Message>) DatabaseOperations.applyStringToList(responseWrapper.getAlumniMessages(), "MESSAGE_INBOX");
                            }else {

                                localDatabaseMessages = (ArrayList<MessageResponseModel.Message>) DatabaseOperations.applyStringToList(responseWrapper.getMessages(), "MESSAGE_INBOX");
                            }

                            DatabaseOperations.saveList(localDatabaseMessages, "MESSAGE_INBOX", DatabaseUtils.MESSAGE);
                        }

                        // The read-back runs 200 ms later through the shared handler. Its loadData
                        // result arrives in onDataLoaded, which also hides the loader.
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                DatabaseOperations.loadData(CommunicationInboxActivity.this, R.string.getMessages, "MESSAGE_INBOX");
                            }
                        }, 200);
                    } catch (Exception e) {
                        // If converting or saving throws, only the loader is hidden; no read-back
                        // is scheduled, so the list keeps its previous contents.
                        hideLoading();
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
        // In admin-student mode the SMS history button is hidden. The request uses the student id
        // from the "DATA" extra, or an empty string when that extra was absent.
        if (adminType != null && adminType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            String studentID = (studentDetails != null) ? studentDetails.getStudentId() : "";
            fab_sms_history.setVisibility(View.GONE);
            inboxCall = CommunicationService.createCommunicationApi().getStudentInbox(studentID);

            fetchMessages(inboxCall);
        } else {
            // setupRoleViews must run first, because fetchInboxForRole switches on userRole and
            // reads the preferences field it sets.
            setupRoleViews();
            fetchInboxForRole();
        }
    }

    /**
     * Initialize the reusable <code>adapter</code>, assign it to
     * the <code>recyclerView</code>.
     */
    private void setupRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);

        messages = new ArrayList<>();
        adapter = new CommonMessageAdapter(CommunicationInboxActivity.this, messages);
        adapter.setViewMode(1);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(CommunicationInboxActivity.this));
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
                // Online, the full reload runs. Offline, the cached inbox is reloaded. Either way
                // the spinner is stopped later, in onDataLoaded.
                if (isNetworkConnected()) reloadInbox();
                else {
                    showNoInternetToast(getResources().getString(R.string.noInternet));
                    DatabaseOperations.loadData(CommunicationInboxActivity.this, R.string.getMessages, "MESSAGE_INBOX");
                }
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();

        if (intent.hasExtra("TYPE")) messageType = intent.getStringExtra("TYPE");
        if (intent.hasExtra("DATA")) studentDetails = intent.getParcelableExtra("DATA");
        String screen = null;
        if (intent.hasExtra(getString(R.string.screen))) {
           screen = intent.getStringExtra(getString(R.string.screen));
        }
        // The toolbar shows the "screen" extra when present, else "InBox".
        setToolbarTitle(screen != null ? screen : "InBox");
        adminType = PreferenceService.getInstance().getString("adminType");
    }

    /**
     * Reads the user's role and adjusts the FAB menu and
     * the SMS history button to it.
     */
    private void setupRoleViews() {
        tv_noData.setTypeface(AppUtil.loadPoppinsRegularTypeface(CommunicationInboxActivity.this));
        preferences = PreferenceService.getInstance();
        userRole = AppUtil.getUserType();

        // When this preference flag is set, the whole floating menu is hidden for every role,
        // including compose.
        if (PreferenceService.getInstance().getBoolean("hide_reply_in_comm_to_parent")) {
            fab_menu.setVisibility(View.GONE);
        }

        // The SMS history button is shown only for student or parent, ignoring case; other roles
        // and a null role hide it.
        if (userRole != null && (userRole.equalsIgnoreCase("student") || userRole.equalsIgnoreCase("parent"))) {
            fab_sms_history.setVisibility(View.VISIBLE);
        } else {
            fab_sms_history.setVisibility(View.GONE);
        }
    }


    /**
     * Creates the <code>inboxCall</code> according to the role.
     * If there is internet connection, the inbox is fetched from the server
     * ELSE a no internet notice is shown and the stored messages are loaded.
     */
    private void fetchInboxForRole() {
        fab_inbox_outbox.setLabelText("Outbox");

        CommunicationService.CommunicationApi api = CommunicationService.createCommunicationApi();
        if (isNetworkConnected()) {
            // Cases match exact lower-case labels. Student and parent both use the stored
            // StudentId int, admin and teacher use EmployeeId, and alumni use the ALUMNI_PROFILEID
            // string. A role matching no case leaves inboxCall at its earlier value, which is null
            // on a first load and then takes the no-request path in fetchMessages.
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
            showNoInternetToast(getResources().getString(R.string.noInternet));
            DatabaseOperations.loadData(this, R.string.getMessages, "MESSAGE_INBOX");
        }
    }

    @Override
    public void onItemClick(Object process, Object type) {
        // process carries the clicked adapter position as a boxed Integer. The read request is
        // fired without waiting for its result before the details screen opens.
        int position = (int) process;
        MessageResponseModel.Message message = messages.get(position);
        markMessageRead(message, position);

        needsRefresh = true;

        Intent intent = new Intent(this, CommunicationMessageDetailsActivity.class);
        // The message travels as Gson JSON. ACTION_TYPE depends on the intent's messageType, not
        // on adminType: "ADMIN_STUDENT_DETAILS" gives "StudentInBox_Admin", anything else gives
        // "Inbox".
        intent.putExtra("MESSAGE_DATA", new Gson().toJson(message));
        intent.putExtra("ACTION_TYPE", messageType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS") ? "StudentInBox_Admin" : "Inbox");
        startActivity(intent);
    }

    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        // Identity check on the table key. Other keys leave the list unchanged, but still update
        // the empty view and stop both spinners.
        if (tableKey == MessageResponseModel.Message.class) {
            messages.clear();
            messages.addAll((ArrayList<MessageResponseModel.Message>) data);
            adapter.notifyDataSetChanged();
        }

        // Example: an empty result leaves size 0, so tv_noData becomes visible and the list is
        // hidden; one or more messages reverse that.
        tv_noData.setVisibility((messages != null && messages.size()>0) ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility((messages != null && messages.size()>0) ? View.VISIBLE : View.GONE);

        stopRefreshing();
        hideLoading();
    }


    @Override
    public void onItemLongClick(Object process, Object extraData) {

    }

    /**
     * Resets the swipe spinner only if it is showing, so calls from non-swipe loads do nothing to
     * it.
     */
    public void stopRefreshing() {
        if(srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }
}
