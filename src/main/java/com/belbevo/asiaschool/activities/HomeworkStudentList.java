/*
 * Lists the homework submissions of all students for one homework id taken from the intent,
 * fetched from getHomeworkCorrectionDetails. Tapping a row opens HomeworkDetailsActivity with that
 * student's id and the same homework id. Pull-to-refresh hides the list and fetches again without
 * the loading dialog. Each outcome ends by showing either the list or the no-data view.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.StudentHomeworkListAdapter;
import com.belbevo.asiaschool.domains.StudentHomeworkCorrectionDetails;
import com.belbevo.asiaschool.domains.StudentHomeworkCorrectionDetailsResponse;
import com.belbevo.asiaschool.services.HomeworkService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkStudentList extends BaseActivity {

    @BindView(R.id.tv_Header)
    TextView tv_Header;

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    StudentHomeworkListAdapter adapter;

    String homeworkId = "";

    /**
     * Backs the adapter built in setupAdapter; loadCorrections clears and refills it, then
     * notifies the adapter.
     */
    public List<StudentHomeworkCorrectionDetails> corrections = new ArrayList<>();

    /**
     * Fetches the submissions for homeworkId. The first load shows the loading dialog, while a
     * refresh passes false because the swipe spinner is already visible. Both callbacks hide the
     * dialog and stop the spinner.
     */
    private void loadCorrections(boolean showLoading) {
        if(isNetworkConnected()){
            if(showLoading){
                showLoading(this);
            }

            HashMap<String,String> query = new HashMap<>();
            query.put("homeworkid",homeworkId);
            HomeworkService.createHomeworkServiceApi().getHomeworkCorrectionDetails(query).enqueue(new Callback<StudentHomeworkCorrectionDetailsResponse>() {
                @Override
                public void onResponse(Call<StudentHomeworkCorrectionDetailsResponse> call, Response<StudentHomeworkCorrectionDetailsResponse> response) {
                    hideLoading();

                    srl_swipeToRefresh.setRefreshing(false);

                    // Retrofit gives a null body for a non-2xx reply, so an HTTP error also lands
                    // in the no-data branch.
                    StudentHomeworkCorrectionDetailsResponse model = response.body();

                    if(model != null){
                        tv_noData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);

                        corrections.clear();
                        corrections.addAll(model.studentHomeworkDetails);
                        adapter.notifyDataSetChanged();
                    }else{
                        tv_noData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onFailure(Call<StudentHomeworkCorrectionDetailsResponse> call, Throwable t) {
                    hideLoading();
                    srl_swipeToRefresh.setRefreshing(false);
                    tv_noData.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                }
            });
        }else{
            showNoInternetToast(getString(R.string.no__internet_available));
            tv_noData.setVisibility(View.VISIBLE);
            tv_noData.setText(getString(R.string.no__internet_available));
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void readIntentExtras(){
        Intent intent = getIntent();

        // Without the extra, homeworkId stays empty and is still sent in the query.
        if(intent.hasExtra("homeworkId")){
            homeworkId = intent.getStringExtra("homeworkId");
        }
    }
    private void setupRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(() -> {
            reloadCorrections();
        });
    }

    private void setupAdapter() {
        adapter = new StudentHomeworkListAdapter(this, corrections, new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object o, Object o2) {
                if(o != null){
                    StudentHomeworkCorrectionDetails model = (StudentHomeworkCorrectionDetails) o;

                    Intent intent = new Intent(HomeworkStudentList.this,HomeworkDetailsActivity.class);


                    // The extra names match those that HomeworkDetailsActivity reads: studentid in
                    // lower case and homeworkId in camel case.
                    intent.putExtra("studentid",model.getStudentId());
                    intent.putExtra("homeworkId",homeworkId);

                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(Object o, Object o2) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void setupPlaceholder() {
    }

    private void reloadCorrections() {
        // Both views are hidden so that only the spinner shows until a callback picks one of them.
        tv_noData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        loadCorrections(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homework_student_list);
        ButterKnife.bind(this);

        tv_Header.setTypeface(AppUtil.getPoppinsBoldTypeface(this));

        setToolbarChildTitle("Homework/Assignment");

        readIntentExtras();
        setupPlaceholder();
        // The adapter is created before loadCorrections, because the response handler notifies it.
        setupAdapter();
        setupRefresh();
        loadCorrections(true);

    }
}
