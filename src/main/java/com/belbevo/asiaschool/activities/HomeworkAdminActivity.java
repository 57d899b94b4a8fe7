/*
 * Fetches the admin homework list for today's date and shows it in a recycler, or a no-data view
 * when there is none. onCreate builds the adapter over the homeworks list and calls loadHomework.
 * Every outcome of the request ends in showHomework, which refreshes the adapter and swaps
 * visibility. The adapter and this class share one list object, so it is cleared and refilled in
 * place and never replaced.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.HomeworkAdminAdapter;
import com.belbevo.asiaschool.domains.AdminHomeworkResponse;
import com.belbevo.asiaschool.services.HomeworkService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkAdminActivity extends BaseActivity {
    RecyclerView recyclerView;
    TextView tv_noData;
    private List<AdminHomeworkResponse.AdminHomeworkData> homeworks;
    private HomeworkAdminAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_admin);
        ButterKnife.bind(this);
        recyclerView = findViewById(R.id.recyclerView);
        tv_noData = findViewById(R.id.tv_noData);
        // The title comes from the screen extra; a missing extra or a null value gives an empty
        // title.
        String screen = getIntent().hasExtra(getString(R.string.screen)) ? getIntent().getStringExtra(getString(R.string.screen)) : "";
        setToolbarTitle(screen == null ? "" : screen);

        homeworks = new ArrayList<>();
        adapter = new HomeworkAdminAdapter(this, homeworks);
        adapter.setAssignmentListener(new HomeworkAdminAdapter.AssignmentListener() {
            @Override
            public void onAssignmentSelected(Object assignment) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        loadHomework();
    }

    private void loadHomework() {
        // When offline, no request is made: the current list, empty at first, is shown and a toast
        // is raised.
        if (!AppUtil.isNetworkAvailable(this)) {
            showHomework();
            showCustomToast(getString(R.string.noInternet));
            return;
        }
        showLoading(this);
        HomeworkService.createHomeworkServiceApi().getAdminHomework(AppUtil.getCurrentSlashDate(), "").enqueue(new Callback<AdminHomeworkResponse>() {
            @Override
            public void onResponse(@NonNull Call<AdminHomeworkResponse> call, @NonNull Response<AdminHomeworkResponse> response) {
                hideLoading();
                AdminHomeworkResponse body = response.body();
                // Cleared before refilling, so a null body or null data ends in an empty list
                // instead of stale rows.
                homeworks.clear();
                if (body != null && body.getData() != null) {
                    homeworks.addAll(body.getData());
                }
                showHomework();
            }

            @Override
            public void onFailure(@NonNull Call<AdminHomeworkResponse> call, @NonNull Throwable t) {
                // On failure the list keeps its earlier contents and is simply redrawn.
                hideLoading();
                showHomework();
                showCustomToast(getString(R.string.an_error_occurred));
            }
        });
    }

    /**
     * Must run on the main thread after every change to homeworks, because the adapter reads that
     * same list.
     */
    private void showHomework() {
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(homeworks.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(homeworks.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
