/*
 * Lists teacher observation records for the employee id stored in preferences. On start and on
 * every swipe refresh it asks the server for observations while online. A non-empty result
 * replaces the INSPECTION table and is read back after a short delay. A failure, an empty result,
 * a null body or being offline reads the cached table instead. The list view is filled only in
 * onDataLoaded, which also switches between the list and the empty-state text.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.InspectionAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.Inspection;
import com.belbevo.asiaschool.services.InspectionService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class InspectionActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.ivTitle)
    TextView ivTitle;

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    private ArrayList<Inspection.InspectionData> inspections;
    private InspectionAdapter adapter;
    private boolean firstLoad = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection);
        ButterKnife.bind(this);
        setScreenTitle();
        setupList();
        setupRefresh();
        // Runs after setupList and setupRefresh, so the adapter and the refresh listener exist
        // before any result comes back.
        loadData();
        AppUtil.applyAppTypeface(ivTitle, this);
    }
    private void loadInspections(String employeeId) {
        // The loading message is hidden again in both callbacks, together with the refresh
        // spinner.
        showLoadingMessage(this, "Getting Observation Data");
        InspectionService.createInspectionApi().getTeacherObservation(employeeId).enqueue(new
                retrofit2.Callback<Inspection>() {
                                   @Override
                                   public void onFailure(@NonNull Call<Inspection> call, @NonNull Throwable t) {
                                       hideLoading();
                                       hideRefreshing();
                                       showCustomToast(getString(R.string.an_error_occurred));
                                       DatabaseOperations.loadData(InspectionActivity.this,R.string.getInspection,"");
                                   }

                                   @Override
                                   public void onResponse(@NonNull Call<Inspection> call, @NonNull Response<Inspection> response) {
                                       hideLoading();
                                       hideRefreshing();
                                       handleResponse(response);
                                   }});

    }



    private void handleResponse(Response<Inspection> response){
        if (response != null) {
            Inspection inspection = response.body();
            // A missing body, for example from an error status, falls back to the cached
            // observations.
            if (inspection == null) {
                DatabaseOperations.loadData(InspectionActivity.this,R.string.getInspection,"");
                return;
            }
            List<Inspection.InspectionData> inspectionData = inspection.getData();

            // Only a non-empty reply is saved, so an empty server answer never wipes the cached
            // rows; it just shows a toast and the old data.
            if(inspectionData.size() > 0 ){
                // Passes DELETE_ALL as the second argument, where the infirmary screen passes an
                // empty string, then waits before reading the rows back.
                DatabaseOperations.saveList(inspectionData,"DELETE_ALL",DatabaseUtils.INSPECTION);
                // read the saved inspections back from the local database after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.loadData(InspectionActivity.this,R.string.getInspection,"");
                    }
                },300);
            }else {
                showCustomToast(getResources().getString(R.string.no_observation_detail_yet));
                DatabaseOperations.loadData(InspectionActivity.this,R.string.getInspection,"");
            }

        }
    }
    private void setScreenTitle() {
        Intent i = getIntent();
        String screen = "";
        if(i.hasExtra(getString(R.string.screen))){
            screen = i.getStringExtra(getString(R.string.screen));
        }

        setToolbarTitle(screen);
    }

    private void loadData() {
        if (isNetworkConnected()) {
            // EmployeeId is stored as an int in preferences and sent to the server as its decimal
            // text.
            String tempEmployeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
            loadInspections(tempEmployeeId);
        }else {
            hideRefreshing();
            DatabaseOperations.loadData(InspectionActivity.this,R.string.getInspection,"");
        }
    }

    private void hideRefreshing(){
        // Stops the spinner only if a swipe had started it.
        if(srl_swipeToRefresh.isRefreshing()){
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    private void setupRefresh(){
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
    }

    private void setupList(){
        inspections = new ArrayList<>();
        adapter = new InspectionAdapter(this,inspections);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        LogUtils.logInfo(InspectionActivity.class.getSimpleName(), "))))Inspection List: " + list.size());

        // Any other table key leaves the list as it is, but the empty-state views below are still
        // updated.
        if (tableKey != null && tableKey == Inspection.InspectionData.class){
            inspections.clear();
            inspections.addAll((List<Inspection.InspectionData>) list);
            adapter.notifyDataSetChanged();
        }

        tv_noData.setText(getString(R.string.no_observation_detail_yet));
        // For example, 5 cached rows hide the empty-state text and show the list, while 0 rows do
        // the opposite.
        tv_noData.setVisibility(inspections != null && inspections.size() > 0 ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(inspections != null && inspections.size() > 0 ? View.VISIBLE : View.GONE);
    }


}
