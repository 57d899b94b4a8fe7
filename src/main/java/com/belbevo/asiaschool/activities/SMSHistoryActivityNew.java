/*
 * Shows the student's SMS history as a list, with a text and an image placeholder when there are
 * none. Rows are fetched from the server and saved under "SMS_HISTORY" in the local store. They
 * are then read back through DatabaseOperations.loadData, which is given this activity as its
 * LocalDatabase receiver, and onDataLoaded refreshes the list. Failures and offline use skip the
 * fetch and read only stored rows. Tapping a row opens the detail screen, and a pull gesture
 * reloads. onCreate builds the list and adapter before the first load, since onDataLoaded depends
 * on them.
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
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.belbevo.asiaschool.services.CommunicationService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SMSHistoryActivityNew extends BaseActivity implements DatabaseOperations.LocalDatabase,Listeners.ItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noDataComm)
    TextView tv_noDataComm;
    @BindView(R.id.iv_noCommunication)
    ImageView iv_noCommunication;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;


    private CommonMessageAdapter adapter;
    /**
     * Shared with the adapter and changed only in place, so notifyDataSetChanged reflects the new
     * rows.
     */
    private ArrayList<MessageResponseModel.Message> messages;
    private boolean firstLoad = true;


    /**
     * A pull gesture reruns loadMessages, and each outcome of it clears the refresh indicator.
     */
    private void setupSwipeRefresh() {
        srl_swipeToRefresh.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null),
                ResourcesCompat.getColor(this.getResources(), R.color.colorPrimaryDark, null));
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadMessages();
            }
        });
    }

    /**
     * Builds the list and adapter, and hides both placeholders until the first result arrives.
     * This must precede loadMessages.
     */
    private void setupRecyclerView() {
        recyclerView.setVisibility(View.VISIBLE);
        tv_noDataComm.setVisibility(View.GONE);
        iv_noCommunication.setVisibility(View.GONE);

        messages = new ArrayList<>();
        adapter = new CommonMessageAdapter(this, messages);
        adapter.setViewMode(0);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);

    }

    private void setupViews() {
        tv_noDataComm.setTypeface(AppUtil.loadPoppinsMediumTypeface(this));
    }

    @Override
    public void onItemClick(Object view, Object data) {
        // The position comes through the first parameter. For example, the first row gives 0, and
        // that message is sent to the detail screen.
        int intPos = (int) view;
        //Get the original message data
        MessageResponseModel.Message message_data = messages.get(intPos);
        Intent messageDetailIntent = new Intent(this, SMSHistoryDetailActivity.class);
        messageDetailIntent.putExtra("MESSAGE_DATA", message_data);
        startActivity(messageDetailIntent);
    }

    @Override
    public void onItemLongClick(Object view, Object data) {
        //Empty Body, No logic
    }

    @Override
    public void onDataLoaded(List<?> dataList, Object tableKey) {
        // Any non-null result replaces the rows, including an empty one. For example, a store
        // holding 0 rows clears the list, shows the text and image, and hides the list.
        if (dataList != null) {
            messages.clear();
            messages.addAll((ArrayList<MessageResponseModel.Message>) dataList);
            adapter.notifyDataSetChanged();
        }

        // All three views hang on the same test, so exactly one of the list and the placeholder
        // pair is visible.
        tv_noDataComm.setVisibility(messages != null && messages.size() > 0 ? View.GONE : View.VISIBLE);
        iv_noCommunication.setVisibility(messages != null && messages.size() > 0 ? View.GONE : View.VISIBLE);

        recyclerView.setVisibility(messages != null && messages.size() > 0 ? View.VISIBLE : View.GONE);
    }

    public void stopRefreshing() {
        if (srl_swipeToRefresh.isRefreshing())
            srl_swipeToRefresh.setRefreshing(false);
    }

    public void loadMessages() {
        // The stored int profile id becomes the string argument of the history request.
        String userId = String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId"));
        if (isNetworkConnected()) {

            showLoading(this);
            CommunicationService.createCommunicationApi().getStudentSmsHistory(userId).enqueue(new retrofit2.Callback<MessageResponseModel>() {

                @Override
                public void onFailure(@NonNull Call<MessageResponseModel>call, @NonNull Throwable t) {
                    hideLoading();
                    stopRefreshing();
                    handleError(t,SMSHistoryActivityNew.this);

                    // After the error is reported, previously stored rows are shown instead.
                    DatabaseOperations.loadData(SMSHistoryActivityNew.this,
                            R.string.getMessages, "SMS_HISTORY");
                }

                @Override
                public void onResponse(@NonNull Call<MessageResponseModel> call, @NonNull Response<MessageResponseModel> response) {
                    MessageResponseModel messageResponse = response.body();
                    if (messageResponse != null) {

                        // A null body skips saving. The delayed read below still runs, so older
                        // stored rows appear.
                        DatabaseOperations.saveList(DatabaseOperations.applyStringToList(
                                messageResponse.getMessageList(),
                                "SMS_HISTORY"),
                                "SMS_HISTORY",DatabaseUtils.MESSAGE
                        );


                    }
                    // Rows shown online also come from the local store, read 300 ms later on this
                    // thread's Handler.
                    new Handler().postDelayed(() -> DatabaseOperations.loadData(SMSHistoryActivityNew.this,
                            R.string.getMessages, "SMS_HISTORY"), 300);
                    stopRefreshing();
                    hideLoading();
                }
            });
        } else {
            // Offline: no request, the refresh indicator is cleared, a toast is shown and stored
            // rows are loaded.
            stopRefreshing();
            showNoInternetToast(getString(R.string.noInternet));
            DatabaseOperations.loadData(SMSHistoryActivityNew.this,
                    R.string.getMessages, "SMS_HISTORY");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_communication_new);
        // Binding comes before setupViews and the others, because they all use bound fields.
        ButterKnife.bind(this);
        setupViews();
        // Setup Adapters for RecyclerView
        setupRecyclerView();
        setupSwipeRefresh();
        loadMessages();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
