/*
 * Shows exam results for a student. onCreate reads the launch type and the optional student
 * details and sets up the list, then chooses a path. For the admin student-details type, the
 * request parameters come from the parcelable and the server is called directly. Otherwise the
 * logged-in user is read from the local database and its ids are stored. The server is then called
 * when the connection is fast, or the local cache is shown when it is not. Server results replace
 * the local result table and are read back, so the list is always filled by onDataLoaded, which
 * dispatches on the tag class.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.ResultAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.tables.Result;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.ResultService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResultActivity extends BaseActivity implements DatabaseOperations.LocalDatabase{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Created in setupRecyclerView and shared with the adapter; onDataLoaded refills it in place.
     */
    private List<Result.ResultData> results;
    private ResultAdapter resultAdapter;
    @BindView(R.id.resultHeadTitle)
    TextView resultHeadTitle;

    /**
     * These four ids come either from the intent's student details or from the local user record,
     * and they are sent as request parameters.
     */
    private String academicYearId;
    private int sectionId;
    private int classId;
    private int studentId;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    private final int requestCode = 123;
    private AdminStudentDetailsData studentDetails;

    /**
     * Empty unless the intent carries TYPE; only "ADMIN_STUDENT_DETAILS", compared ignoring case,
     * changes the flow.
     */
    private String requestType = "";

    /**
     * Shows a loading message, then runs the request asynchronously. Both callbacks hide the
     * message first, and failures go to the shared error handler.
     */
    private void fetchResults(Map<String, Object> result) {
        showLoadingMessage(this, getString(R.string.getting_result_data));
        ResultService.createLoggingClient().getStudentResult(result).enqueue(new Callback<Result>() {
            @Override
            public void onFailure(@NonNull Call<Result> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, ResultActivity.this);
            }

            @Override
            public void onResponse(@NonNull Call<Result> call, @NonNull Response<Result> response) {
                hideLoading();
                handleResponse(response);
            }
        });
    }

    /**
     * A missing body shows the result-awaited dialog and leaves the table alone. A non-empty list
     * replaces every row of the result table with "DELETE_ALL", and the read-back is posted 300 ms
     * later on the current thread's looper. An empty list skips the save and shows the empty
     * state.
     */
    private void handleResponse(Response<Result> response) {
        if (response != null && response.body() != null) {
            List<Result.ResultData> resultsData = response.body().getResults();
            if (resultsData.size() > 0) {
                DatabaseOperations.saveList(resultsData, "DELETE_ALL", DatabaseUtils.RESULT);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.loadData(ResultActivity.this, R.string.getResult, "");
                    }
                }, 300);
            } else {
                results.clear();
                resultAdapter.notifyDataSetChanged();
                updateEmptyState();
            }
        } else {
            showResultAwaitedDialog();
        }
    }

    private void loadResults() {
        resultHeadTitle.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        tv_noData.setTypeface(AppUtil.getPoppinsBoldTypeface(this));
        tv_noData.setText(getString(R.string.result_awaited));
        // On the admin path the ids come from the parcelable's string fields. The numeric ones are
        // parsed to int, while the profile id and academic year stay strings.
        if (requestType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            String profileID = studentDetails != null ? studentDetails.getStudentProfileId() : "";
            sectionId = Integer.valueOf(studentDetails != null ? studentDetails.getSectionId() : "");
            academicYearId = studentDetails != null ? studentDetails.getAcademicYearId() : "";
            studentId = Integer.parseInt(studentDetails != null ? studentDetails.getStudentId() : "");
            classId = Integer.parseInt((studentDetails != null ? studentDetails.getClassId() : ""));
            Map<String, Object> result = new HashMap<>();
            result.put("sectionid", sectionId);
            result.put("academicyearid", academicYearId);
            result.put("classid", classId);
            result.put("studentid", studentId);
            result.put("studentprofileid", profileID);
            fetchResults(result);
        } else {
            requestUserData();
        }
    }

    private void readIntentData() {
        Intent i = getIntent();
        if (i.hasExtra("TYPE")) {
            requestType = i.getStringExtra("TYPE");
        }
        if (i.hasExtra("DATA")) {
            studentDetails = i.getParcelableExtra("DATA");
        }
        String screenName = i.hasExtra(getString(R.string.screen)) ? i.getStringExtra(getString(R.string.screen)) : "";
        setToolbarChildTitle(screenName);
    }

    /**
     * On a slow or absent connection the user gets a toast and the stored results instead of a
     * request. The profile id is taken from preferences, not from the user record.
     */
    private void fetchStudentResults() {
        if (isConnectionFast()) {
            Map<String, Object> result = new HashMap<>();
            result.put("sectionid", sectionId);
            result.put("academicyearid", academicYearId);
            result.put("classid", classId);
            result.put("studentid", studentId);
            result.put("studentprofileid", PreferenceService.getInstance().getInt("StudentProfileId"));
            fetchResults(result);
        } else {
            showNoInternetToast(getResources().getString(R.string.noInternet));
            DatabaseOperations.loadData(this, R.string.getResult, "");
        }
    }

    private void setupRecyclerView() {
        results = new ArrayList<>();
        resultAdapter = new ResultAdapter(this, results);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(resultAdapter);
    }

    /**
     * Both buttons only dismiss the dialog; it has no other effect.
     */
    private void showResultAwaitedDialog() {
        AppUtil.showCustomDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, getString(R.string.result_awaited), false, "Ok", "NO");
    }

    /**
     * An empty list also raises the result-awaited dialog, so the dialog appears after every empty
     * result load, alongside the label.
     */
    private void updateEmptyState() {
        if (results.size() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            showResultAwaitedDialog();
        } else {
            tv_noData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void requestUserData() {
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_new);
        ButterKnife.bind(this);
        readIntentData();
        setupRecyclerView();
        loadResults();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDataLoaded(List<?> result, Object tableKey) {
        // Tags are compared by identity with class objects, which tells the user load apart from
        // the result load, since both go through this one callback.
        if (tableKey == User.class) {
            ArrayList<User> user = (ArrayList<User>) result;
            // With no user row, no request is made and nothing on screen changes.
            if (user.size() > 0) {
                academicYearId = user.get(0).getAcademicYearId();
                sectionId = user.get(0).getSectionId();
                classId = user.get(0).getClassId();
                studentId = user.get(0).getStudentId();
                fetchStudentResults();
            }
        } else if (tableKey == Result.ResultData.class) {
            results.clear();
            results.addAll((Collection<? extends Result.ResultData>) result);
            resultAdapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

}
