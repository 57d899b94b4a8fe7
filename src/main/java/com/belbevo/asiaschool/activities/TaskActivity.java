/*
 * Shows a list of tasks for the signed-in employee: either their own tasks or tasks they assigned,
 * chosen by the "task_type" intent extra. onCreate reads the extras and builds an empty list and
 * adapter. refreshData then fetches from the server through Retrofit when online, or reads the
 * local database when offline. A server result is saved to the local table and read back, so the
 * list is filled through onDataLoaded from the database rather than straight from the response.
 * Swipe-to-refresh reruns the same path, and the spinner is stopped in each network callback.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.MyAssignedTaskAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.MyAssignTask;
import com.belbevo.asiaschool.services.MyAssignedTaskService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.LogUtils;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements LocalDatabase so that DatabaseOperations.loadData can hand query results back through
 * onDataLoaded.
 */
public class TaskActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    /**
     * Backing list shared with the adapter; onDataLoaded replaces its contents in place, so the
     * adapter keeps seeing the same instance.
     */
    private ArrayList<MyAssignTask.MyAssignTaskData> tasks;
    private MyAssignedTaskAdapter adapter;
    private boolean refreshPending = true;
    /**
     * Empty unless the "task_type" extra is set; any value other than "MY_TASK" (ignoring case),
     * including this empty default, takes the assigned-tasks path.
     */
    private String taskType = "";

    /**
     * Fetches the employee's own tasks; both callbacks hide the progress dialog and stop the swipe
     * spinner, and a failure goes to handleError without touching the shown list.
     */
    private void loadMyTasks(String staffId) {
        showLoadingMessage(this, getString(R.string.progress_getting_my_task_data));
        MyAssignedTaskService.createLoggingClient().getMyTasks(staffId).enqueue(new retrofit2.Callback<MyAssignTask>() {
            @Override
            public void onFailure(@NonNull Call<MyAssignTask> call, @NonNull Throwable ex) {
                hideLoading();
                stopRefreshing();
                handleError(ex, TaskActivity.this);
            }

            @Override
            public void onResponse(@NonNull Call<MyAssignTask> call, @NonNull Response<MyAssignTask> response) {
                hideLoading();
                showTasks(response);
                stopRefreshing();
            }
        });
    }

    /**
     * Caches the server result, then shows it from the local table. A null body falls back to the
     * cached rows. For "MY_TASK" the own-task array is used, otherwise the assigned-task array.
     * Each is saved with its type tag into MY_ASSIGN_TASK, so both kinds share one table and
     * loadData picks rows by tag.
     */
    private void showTasks(Response<MyAssignTask> response) {
        if (response != null) {
            MyAssignTask task = response.body();
            if (task == null) {
                loadLocalTasks();
                return;
            }
            if (taskType.equalsIgnoreCase("MY_TASK")) {
                List<MyAssignTask.MyAssignTaskData> tasks = task.getTaskArray();
                if (tasks != null && tasks.size() > 0) {
                    DatabaseOperations.saveList(DatabaseOperations.applyStringToList(tasks, "MY_TASK"), "MY_TASK", DatabaseUtils.MY_ASSIGN_TASK);
                    // The reload is posted 300 ms later on this thread's Handler instead of
                    // running at once, so it is queued after saveList has returned; the local
                    // query then feeds onDataLoaded.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DatabaseOperations.loadData(TaskActivity.this, R.string.getMyAssignedTask, "MY_TASK");
                        }
                    }, 300);
                } else {
                    // With no rows from the server, the previously cached rows for this type are
                    // still loaded and a no-task toast is shown.
                    DatabaseOperations.loadData(this, R.string.getMyAssignedTask, "MY_TASK");
                    showCustomToast(getResources().getString(R.string.no_task_available));
                }
            } else {
                List<MyAssignTask.MyAssignTaskData> tasks = task.getAssignTaskArray();
                if (tasks != null && tasks.size() > 0) {
                    DatabaseOperations.saveList(DatabaseOperations.applyStringToList(tasks, "ASSIGN_TASK"), "ASSIGN_TASK", DatabaseUtils.MY_ASSIGN_TASK);
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            DatabaseOperations.loadData(TaskActivity.this, R.string.getMyAssignedTask, "ASSIGN_TASK");
                        }
                    }, 300);
                } else {
                    DatabaseOperations.loadData(this, R.string.getMyAssignedTask, "ASSIGN_TASK");
                    showCustomToast(getResources().getString(R.string.no_task_available));
                }
            }
        }
    }

    /**
     * Same as loadMyTasks but for tasks the employee assigned; here the spinner is stopped before
     * showTasks runs.
     */
    private void loadAssignedTasks(String staffId) {
        showLoadingMessage(this, getString(R.string.progress_getting_assigned_task_data));
        MyAssignedTaskService.createLoggingClient().getAssignedTasks(staffId).enqueue(new retrofit2.Callback<MyAssignTask>() {
            @Override
            public void onFailure(@NonNull Call<MyAssignTask> call, @NonNull Throwable ex) {
                hideLoading();
                stopRefreshing();
                handleError(ex, TaskActivity.this);
            }

            @Override
            public void onResponse(@NonNull Call<MyAssignTask> call, @NonNull Response<MyAssignTask> response) {
                hideLoading();
                stopRefreshing();
                showTasks(response);
            }
        });
    }

    /**
     * Both extras are optional: without "task_type" the screen shows assigned tasks, and without
     * the screen-name extra the toolbar title is set to an empty string.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("task_type"))
            taskType = intent.getStringExtra("task_type");
        String tittle = "";
        if (intent.hasExtra(getString(R.string.screen)))
            tittle = intent.getStringExtra(getString(R.string.screen));
        setToolbarChildTitle(tittle);
    }

    private void setupRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshPending = true;
                refreshData();
            }
        });
    }

    private void loadLocalTasks() {
        if (taskType.equalsIgnoreCase("MY_TASK")) {
            DatabaseOperations.loadData(this, R.string.getMyAssignedTask, "MY_TASK");
        } else
            DatabaseOperations.loadData(this, R.string.getMyAssignedTask, "ASSIGN_TASK");
    }

    private void stopRefreshing() {
        if (srl_swipeToRefresh.isRefreshing())
            srl_swipeToRefresh.setRefreshing(false);
    }

    /**
     * Online, the employee id stored under "EmployeeId" is sent as a string to the matching server
     * call; offline, a toast is shown and the cached rows are read instead. The no-data text is
     * set first so it is ready if the list comes back empty.
     */
    private void refreshData() {
        tv_noData.setTypeface(AppUtil.getAppTypeface(this));
        tv_noData.setText(R.string.no_task_available);
        if (isNetworkConnected()) {
            int userId = PreferenceService.getInstance().getInt("EmployeeId");
            if (taskType.equalsIgnoreCase("MY_TASK"))
                loadMyTasks(String.valueOf(userId));
            else
                loadAssignedTasks(String.valueOf(userId));
        } else {
            showNoInternetToast(getString(R.string.noInternet));
            loadLocalTasks();
        }
    }

    /**
     * The adapter gets false for own tasks and true for assigned tasks; it shares the tasks list,
     * which stays empty until onDataLoaded fills it.
     */
    private void setupRecyclerView() {
        tasks = new ArrayList<>();
        if (taskType.equalsIgnoreCase("MY_TASK"))
            adapter = new MyAssignedTaskAdapter(this, tasks, false);
        else
            adapter = new MyAssignedTaskAdapter(this, tasks, true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        LogUtils.logError(TaskActivity.class.getSimpleName(), "))))MyTaskAssignedData List: " + data.size());
        // Only results keyed by MyAssignTaskData replace the list; for any other key the list is
        // left unchanged, but the visibility below is still recomputed from it.
        if (tableKey == MyAssignTask.MyAssignTaskData.class) {
            tasks.clear();
            tasks.addAll((List<MyAssignTask.MyAssignTaskData>) data);
            adapter.notifyDataSetChanged();
        }
        // Exactly one of the no-data text and the list is visible: the list only when it has at
        // least one row.
        tv_noData.setVisibility((tasks != null && tasks.size() > 0) ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility((tasks != null && tasks.size() > 0) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_teacher_admin);
        ButterKnife.bind(this);
        // Order matters: views must be bound before use, extras read before the adapter flag is
        // chosen, and the list and adapter built before refreshData can lead to onDataLoaded.
        readIntentExtras();
        setupRecyclerView();
        refreshData();
        setupRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
