/*
 * Lists leave requests: either the class leaves for the signed-in employee or, when opened with
 * TYPE "ADMIN_STUDENT_DETAILS", the leaves of one student given in the DATA extra. Server results
 * are saved to the local LEAVES table under the "TEACHER_STUDENT_LEAVE" tag. They are then read
 * back, filtered by the status chosen in a spinner, and delivered through onDataLoaded into the
 * list. Changing the spinner only re-queries the local table, not the server. Tapping a row opens
 * a details screen with that row as JSON and the current filter, and closes this one.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.TeacherStudentLeavesAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.tables.Leaves;
import com.belbevo.asiaschool.services.LeavesService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomSpinnerRemark;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.RecyclerTouchListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TeacherAndStudentLeaveActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.sp_teacherStuLeaveStatusSpinner)
    Spinner sp_teacherStuLeaveStatusSpinner;

    /**
     * Status used to query the cached leaves; "All" means no filter. It may come from the
     * "Selection" extra, and the spinner overwrites it on each selection.
     */
    String statusFilter = "All";
    List<String> statusOptions;
    private TeacherStudentLeavesAdapter leavesAdapter;
    private ArrayList<Leaves.LeavesData> leaves;

    private boolean initialLoad = true;

    private String type = "";
    private AdminStudentDetailsData data;
    /**
     * Last reload posted by showLeaves; set back to null in onStop.
     */
    private Runnable pendingRunnable;

    /**
     * Fetches class leaves for an employee id; on failure the list is left as it is, and on
     * success showLeaves caches and reloads.
     */
    private void loadLeaves(String employeeId) {
        showLoadingMessage(this, "Getting data");
        LeavesService.createLoggingClient().getTeacherClassLeaves(employeeId).enqueue(new retrofit2.Callback<Leaves>() {
            @Override
            public void onFailure(@NonNull Call<Leaves> call, @NonNull Throwable ex) {
                hideLoading();
                handleError(ex, TeacherAndStudentLeaveActivity.this);
            }

            @Override
            public void onResponse(@NonNull Call<Leaves> call, @NonNull Response<Leaves> response) {
                hideLoading();
                showLeaves(response);
            }
        });
    }

    /**
     * Fetches one student's leaves. Unlike loadLeaves, it checks the network itself, reads
     * getStudentLeaveList instead of getLeaveList, and reloads from the local table right after
     * saving, with no delay.
     */
    private void loadStudentLeaves(String admissionNo, String instituteStudentId) {
        if (isNetworkConnected()) {
            showLoadingMessage(this, "Getting data");
            LeavesService.createLoggingClient().getStudentLeaves(admissionNo, instituteStudentId).enqueue(new retrofit2.Callback<Leaves>() {
                @Override
                public void onFailure(@NonNull Call<Leaves> call, @NonNull Throwable ex) {
                    hideLoading();
                    handleError(ex, TeacherAndStudentLeaveActivity.this);
                }

                @Override
                public void onResponse(@NonNull Call<Leaves> call, @NonNull Response<Leaves> response) {
                    hideLoading();
                    Leaves leaves = response.body();
                    // A null body is dropped silently, with no toast and no change to the list.
                    if (leaves == null) return;
                    List<Leaves.LeavesData> leavesList = leaves.getStudentLeaveList();
                    if (leavesList.size() > 0) {
                        DatabaseOperations.saveList(DatabaseOperations.applyStringToList(leavesList, "TEACHER_STUDENT_LEAVE"),
                                "TEACHER_STUDENT_LEAVE", DatabaseUtils.LEAVES);
                        // The filter is applied in the local query: "All" loads every row with the
                        // tag, and any other value is passed with the tag to the by-status query.
                        if (statusFilter.equalsIgnoreCase("All"))
                            DatabaseOperations.loadData(TeacherAndStudentLeaveActivity.this, R.string.getLeaves, "TEACHER_STUDENT_LEAVE");
                        else
                            DatabaseOperations.loadDataWithVarargs(TeacherAndStudentLeaveActivity.this, R.string.getLeavesByStatus, new String[]{statusFilter, "TEACHER_STUDENT_LEAVE"});
                    } else {
                        showCustomToast(getResources().getString(R.string.no_data_available));
                    }
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Handles the employee-path response. A null body, or an empty or null list, gives a no-data
     * toast and leaves the shown list untouched; otherwise the rows are saved and a filtered
     * reload is scheduled.
     */
    private void showLeaves(Response<Leaves> response) {
        if (response != null) {
            Leaves leaves = response.body();
            if (leaves == null ) {
                showCustomToast(getResources().getString(R.string.no_data_available));
                return;
            }
            List<Leaves.LeavesData> leavesDataList = leaves.getLeaveList();
            if (leavesDataList != null && leavesDataList.size() > 0) {
                DatabaseOperations.saveList(DatabaseOperations.applyStringToList(leavesDataList, "TEACHER_STUDENT_LEAVE"), "TEACHER_STUDENT_LEAVE", DatabaseUtils.LEAVES);
                Handler handler = new Handler();
               // statusFilter is read when the runnable runs, 300 ms later, so a spinner change
               // made in between decides which rows are loaded.
               pendingRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (statusFilter.equalsIgnoreCase("All"))
                            DatabaseOperations.loadData(TeacherAndStudentLeaveActivity.this, R.string.getLeaves, "TEACHER_STUDENT_LEAVE");
                        else
                            DatabaseOperations.loadDataWithVarargs(TeacherAndStudentLeaveActivity.this, R.string.getLeavesByStatus, new String[]{statusFilter, "TEACHER_STUDENT_LEAVE"});
                    }
                };
                handler.postDelayed(pendingRunnable, 300);
            } else {
                showCustomToast(getResources().getString(R.string.no_data_available));
            }
        }
    }

    /**
     * Every extra is optional: TYPE defaults to empty (the employee path), DATA to null, the title
     * to "Student Leave" when absent or empty, and the filter to "All".
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("TYPE"))
            type = intent.getStringExtra("TYPE");
        if (intent.hasExtra("DATA"))
            data = intent.getParcelableExtra("DATA");
        String tittle = "";
        if (intent.hasExtra(getString(R.string.screen)))
            tittle = intent.getStringExtra(getString(R.string.screen));
        tittle = TextUtils.isEmpty(tittle) ? "Student Leave" : tittle;
        setToolbarChildTitle(tittle);
        if (intent.hasExtra("Selection"))
            statusFilter = intent.getStringExtra("Selection");
    }

    /**
     * Options are fixed, with "All" first. The entry matching the current filter, ignoring case,
     * is preselected; with no match the spinner keeps its default selection.
     */
    private void setupStatusSpinner() {
        statusOptions = new LinkedList<>();
        statusOptions.add("All");
        statusOptions.add("New");
        statusOptions.add("Approved");
        statusOptions.add("Rejected");
        statusOptions.add("Pending");
        CustomSpinnerRemark adapter = new CustomSpinnerRemark(this, getResources(), R.layout.custom_spinner_remarktype, statusOptions);
        sp_teacherStuLeaveStatusSpinner.setAdapter(adapter);
        for (int i = 0; i < statusOptions.size(); i++) {
            if (statusFilter != null) {
                if (statusFilter.equalsIgnoreCase(statusOptions.get(i))) {
                    sp_teacherStuLeaveStatusSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    /**
     * For the student path, a null DATA extra sends empty strings as both ids.
     */
    private void loadData() {
        if (type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            String admissionNo = data != null ? data.getAdmissionNo() : "";
            String instituteStudentId = data != null ? data.getInstituteStudentId() : "";
            loadStudentLeaves(admissionNo, instituteStudentId);
        } else {
            applyFont();
            loadLeavesForEmployee();
        }
    }

    private void applyFont() {
        tv_noData.setTypeface(AppUtil.getAppTypeface(this));
    }

    private void loadLeavesForEmployee() {
        if (isNetworkConnected()) {
            // The id stored under "EmployeeId" is sent as a string; offline, only a toast is shown
            // and nothing is read from the cache.
            int employeeId = PreferenceService.getInstance().getInt("EmployeeId");
            loadLeaves(String.valueOf(employeeId));
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    private void setupListeners() {
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new AttenderActivity.ClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes the shared leaves list, which is the same list the
                // adapter renders.
                Leaves.LeavesData leave = leaves.get(position);
                Intent intent = new Intent(TeacherAndStudentLeaveActivity.this, TeacherStudentLeaveDetailsActivity.class);
                // The tapped row goes to the details screen as Gson JSON, together with the
                // current filter and, for the student path, the TYPE extra.
                String studentLeaveSelectedItem = new Gson().toJson(leave);
                intent.putExtra("student_leave_array", studentLeaveSelectedItem);
                intent.putExtra("Selection", statusFilter);
                if (type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS"))
                    intent.putExtra("TYPE", "ADMIN_STUDENT_DETAILS");
                // This screen finishes before starting the details screen, so it is not left on
                // the back stack.
                finish();
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));
        sp_teacherStuLeaveStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection re-queries only the local table with the new status; the server
                // is not called again.
                statusFilter = statusOptions.get(position);
                // the "Pending" option is stored as "In Process"
                if (statusFilter.equalsIgnoreCase("Pending"))
                    statusFilter="In Process";
                if (statusFilter.equalsIgnoreCase("All"))
                    DatabaseOperations.loadData(TeacherAndStudentLeaveActivity.this, R.string.getLeaves, "TEACHER_STUDENT_LEAVE");
                else
                    DatabaseOperations.loadDataWithVarargs(TeacherAndStudentLeaveActivity.this, R.string.getLeavesByStatus, new String[]{statusFilter, "TEACHER_STUDENT_LEAVE"});
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * The adapter shares the leaves list; for the student path it is also given the
     * ADMIN_STUDENT_DETAILS role.
     */
    private void setupRecyclerView() {
        leaves = new ArrayList<>();
        leavesAdapter = new TeacherStudentLeavesAdapter(this, leaves);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(leavesAdapter);
        if (type.equalsIgnoreCase("ADMIN_STUDENT_DETAILS"))
            leavesAdapter.setUserRole("ADMIN_STUDENT_DETAILS");
    }

    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        LogUtils.logError(TeacherAndStudentLeaveActivity.class.getSimpleName(), "))))StudentLeave List: " + data.size());
        // The list is cleared before the key check, so a result for any other key ends with an
        // empty list and the no-data text shown.
        leaves.clear();
        if (tableKey != null)
            if (tableKey == Leaves.LeavesData.class) {
                leaves.addAll((List<Leaves.LeavesData>) data);
                leavesAdapter.notifyDataSetChanged();
            }
        // The list is visible only when it has at least one row; otherwise the no-data text is
        // shown.
        recyclerView.setVisibility(leaves.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(leaves.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @OnClick(R.id.comp_logo)
    public void hitUrl() {
        String url = "http://www.campus-portal.example/";
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_teacher_leave);
        ButterKnife.bind(this);
        // Extras are read first because the spinner preselection, the adapter role and loadData
        // all depend on statusFilter and type. Listeners are attached before loadData, so rows are
        // tappable once they arrive.
        readIntentExtras();
        setupStatusSpinner();
        applyFont();
        setupRecyclerView();
        setupListeners();
        loadData();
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
    protected void onStop() {
        super.onStop();
        // Drops the reference to the last scheduled reload.
        pendingRunnable = null;
    }
}
