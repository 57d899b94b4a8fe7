/*
 * Fetches the online report list for the stored student and shows it in a recycler view, with a
 * no-data text when nothing comes back. The request runs once from onCreate, and its loading
 * dialog is hidden on both success and failure.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.OtherReportAdapter;
import com.belbevo.asiaschool.domains.tables.OtherReport;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherReportsActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private ArrayList<OtherReport.OtherReportArray> reports = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_reports);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The title comes from the screen extra, or is empty when the extra is missing.
        String screen = intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "";
        setToolbarChildTitle(screen);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadReports();
    }

    private void loadReports() {
        // Offline, no request is made and the recycler view gets no adapter.
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        // StudentId is stored as an int and sent as its decimal string, e.g. 42 becomes "42".
        String studentId = String.valueOf(PreferenceService.getInstance().getInt("StudentId"));
        showLoadingMessage(this, getString(R.string.getting_data));
        OtherService.createLoggingClient().getOnlineReports(studentId).enqueue(new Callback<OtherReport>() {
            @Override
            public void onResponse(@NonNull Call<OtherReport> call, @NonNull Response<OtherReport> response) {
                hideLoading();
                // Cleared first so a response replaces the list; a null body or null results list
                // leaves it empty and the no-data text shows.
                reports.clear();
                if (response.body() != null && response.body().getResults() != null) {
                    reports.addAll(response.body().getResults());
                }
                showReports();
            }

            @Override
            public void onFailure(@NonNull Call<OtherReport> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, OtherReportsActivity.this);
                // On failure the list is left as it was, empty here since the fetch runs only once
                // per creation, so the no-data text appears.
                showReports();
            }
        });
    }

    private void showReports() {
        recyclerView.setAdapter(new OtherReportAdapter(this, reports));
        tv_noData.setText(R.string.no_data_available);
        tv_noData.setVisibility(reports.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
