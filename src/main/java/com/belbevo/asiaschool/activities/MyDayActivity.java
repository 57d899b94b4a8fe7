/*
 * Shows a list of MyDay records, drawn from the local database first and refreshed from the
 * server. onCreate starts a local load. onDataLoaded fills dayList and, while reloadPending is
 * set, calls fetchMyDay for the stored EmployeeId. A non-empty server list replaces every cached
 * row, and a delayed local load then comes back through onDataLoaded with the flag cleared.
 * Swiping to refresh sets the flag again.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.MyDayAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.MyDay;
import com.belbevo.asiaschool.services.MyDayService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.RecyclerTouchListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyDayActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    @BindView(R.id.swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.fab_startMyDay)
    ImageView fab_startMyDay;

    private ArrayList<MyDay.MyDayData> dayList;
    private MyDayAdapter adapter;
    /**
     * Starts true, so the first local load also triggers a server fetch; onDataLoaded clears it
     * before fetching.
     */
    private boolean reloadPending = true;


    /**
     * Both outcomes hide the loader and stop the swipe spinner; failures are passed to
     * handleError.
     */
    private void loadMyDay(String empId) {
        showLoadingMessage(this, getString(R.string.getting_data));
        MyDayService.createLoggingClient().getLeadTravels(empId).enqueue(new Callback<MyDay>() {
            @Override
            public void onFailure(@NonNull Call<MyDay> call, @NonNull Throwable t) {
                hideLoading();
                stopRefreshing();
                handleError(t,MyDayActivity.this);
            }

            @Override
            public void onResponse(@NonNull Call<MyDay> call, @NonNull Response<MyDay> response) {
                hideLoading();
                stopRefreshing();
                saveMyDayData(response);
            }
        });
    }

    /**
     * A null body returns quietly. An empty list shows a toast and leaves the cache as it was. A
     * non-empty list replaces all MY_DAY rows ("DELETE_ALL"), and the table is read again 200 ms
     * later, which calls onDataLoaded with the saved rows.
     */
    private void saveMyDayData(Response<MyDay> response) {
        if (response != null){
            MyDay myDay = response.body();
            if (myDay == null) return;
            List<MyDay.MyDayData> leadTravels = myDay.getLeadTravels();
            if (leadTravels != null && leadTravels.size() > 0) {
                DatabaseOperations.saveList(leadTravels, "DELETE_ALL", DatabaseUtils.MY_DAY);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.loadData(MyDayActivity.this, R.string.getMyDayData, "");
                    }
                }, 200);
            } else {
                showCustomToast(getResources().getString(R.string.no_data_available));
            }
        }
    }

    /**
     * The "screen" extra becomes the toolbar title, or an empty title when it is absent.
     */
    private void setToolbarTitleFromIntent() {
        Intent intent = getIntent();
        String academicYear = intent.hasExtra(getString(R.string.screen))?
                intent.getStringExtra(getString(R.string.screen)) :
                "";
        setToolbarChildTitle(academicYear);
    }

    private void loadLocalData() {
        DatabaseOperations.loadData(this, R.string.getMyDayData, "");
        AppUtil.applyAppTypeface(tv_noData, this);
    }

    /**
     * Offline, this only stops the swipe spinner, with no message. The stored int id is sent as a
     * string.
     */
    private void fetchMyDay() {
        if (isNetworkConnected()) {
            String employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
            loadMyDay(employeeId);
        } else {
            stopRefreshing();
        }
    }

    /**
     * Opens a fixed web address in whatever app handles ACTION_VIEW.
     */
    @OnClick
    public void hitUrl(){
        String url = "http://www.vendor.example/";
        Uri uri = Uri.parse(url);
        Intent launchBrowser = new Intent(Intent.ACTION_VIEW,uri);
        startActivity(launchBrowser);
    }

    /**
     * Called after every request and when offline, so the spinner never stays on after a pull.
     */
    private void stopRefreshing() {
        if (srl_swipeToRefresh.isRefreshing())
            srl_swipeToRefresh.setRefreshing(false);
    }

    /**
     * A tap opens the detail screen with the tapped record serialized by Gson under
     * "lead_travels". The position indexes dayList, the same list the adapter shows.
     */
    private void setupListeners() {
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(MyDayActivity.this,
                recyclerView,
                new AttenderActivity.ClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        MyDay.MyDayData selectedLead_Travel = dayList.get(position);
                        Intent intent = new Intent(MyDayActivity.this, Lead_TravelDetailsActivity.class);
                        intent.putExtra("lead_travels", new Gson().toJson(selectedLead_Travel));
                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));

        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                reloadPending = true;
                fetchMyDay();
            }
        });

        fab_startMyDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MyDayActivity.this,StartMyDayActivity.class);
                startActivity(i);
            }
        });
    }

    /**
     * The adapter wraps dayList itself, so onDataLoaded changes the list in place and only
     * notifies.
     */
    private void setupRecycler(){
        dayList = new ArrayList<>();
        adapter = new MyDayAdapter(this,dayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * The list is replaced only when the key is MyDay.MyDayData.class, but visibility is updated
     * on every call. The pending flag is cleared before fetching, so the reload after a save does
     * not fetch again.
     */
    @SuppressWarnings("unchecked") @Override
    public void onDataLoaded(List<?> items, Object tableKey) {
        LogUtils.logError(MyDayActivity.class.getSimpleName(),"))))MyDay List: "+items.size());
        if (tableKey == MyDay.MyDayData.class) {
            dayList.clear();
            dayList.addAll((List<MyDay.MyDayData>) items);
            adapter.notifyDataSetChanged();
        }

        tv_noData.setVisibility(dayList != null && dayList.size() > 0 ? View.GONE: View.VISIBLE);
        recyclerView.setVisibility(dayList != null && dayList.size() > 0 ? View.VISIBLE: View.GONE);

        if (reloadPending) {
            reloadPending = false;
            fetchMyDay();
        }
    }

    /**
     * Binds the views, starts the local load, sets the title, then creates the list and its
     * listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_day);
        ButterKnife.bind(this);
        tvToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        loadLocalData();
        setToolbarTitleFromIntent();
        setupRecycler();
        setupListeners();
    }

    /**
     * The toolbar home button closes this screen.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
