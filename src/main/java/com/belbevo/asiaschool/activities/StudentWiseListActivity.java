/*
 * Lists students from an attendance query. The date, status, class and section are read from the
 * launching intent and sent as a request map, and the JSON reply is shown in a list. The
 * Gson-parsed reply replaces the students list and then either a new adapter is set or the empty
 * label is shown. Every path after the request ends in hideLoading, and every failure path ends in
 * the empty state.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.StudentListAdapter;
import com.belbevo.asiaschool.domains.tables.AdminStudentModel;
import com.belbevo.asiaschool.services.AdminAttendanceService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentWiseListActivity extends BaseActivity {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * These stay null when the intent has no extras, and null values then go into the request map.
     */
    String date;
    String statusId;
    String classId;
    String sectionId;
    private List<AdminStudentModel.AdminStudentData> students;
    private String responseBody;


    /**
     * Runs only when a network is available. Otherwise it shows the empty state and a no-internet
     * toast without making a request.
     */
    private void fetchAttendance(Map<String, Object> map) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoadingMessage(this, "Getting Attendance Data");
            Call<String> call = AdminAttendanceService.createLoggingClient().getStudentAttendance(map);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                    responseBody = response.body();
                    if (responseBody != null) {
                        Gson gson = new Gson();
                        AdminStudentModel attendanceData = gson.fromJson(responseBody, AdminStudentModel.class);
                        if (attendanceData != null) {
                            // The old list is cleared before the field is pointed at the newly
                            // parsed list.
                            students.clear();
                            students = attendanceData.getStudents();
                            // A reply with zero students shows the empty label rather than an
                            // empty list.
                            if (students.size() > 0) {
                                showStudentList();
                            } else {
                                showEmptyState();
                            }
                        } else {
                            showEmptyState();
                        }
                    } else {
                        showEmptyState();
                    }
                    // The loading indicator is hidden only after the list or the empty state has
                    // been set up.
                    hideLoading();
                }

                @Override
                public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                    showEmptyState();
                    hideLoading();
                }
            });
        } else {
            showEmptyState();
            showNoInternetToast(getString(R.string.noInternet));
        }

    }


    private void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Each key falls back to "" when absent, so a partly filled intent still sends every
            // parameter.
            date = extras.getString("selected_date", "");
            statusId = extras.getString("statusid", "");
            classId = extras.getString("classid", "");
            sectionId = extras.getString("sectionid", "");
        }
    }

    private void initData() {
        // students must exist before the request, because onResponse calls clear on it.
        students = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("date", date);
        map.put("statusid", statusId);
        map.put("sectionid", sectionId);
        map.put("classid", classId);
        fetchAttendance(map);
    }

    private void showEmptyState() {
        recyclerView.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);
    }


    private void showStudentList() {
        recyclerView.setVisibility(View.VISIBLE);
        tv_noData.setVisibility(View.GONE);
        // A new adapter and layout manager are created on every successful load, rather than
        // updating an existing adapter.
        StudentListAdapter studentListAdapter = new StudentListAdapter(this, students);
        RecyclerView.LayoutManager lm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(studentListAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_list_data);
        ButterKnife.bind(this);

        setToolbarChildTitle("Student List");

        readIntentExtras();
        initData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes this screen. Other items are left to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
