/*
 * Shows a teacher's team leave requests in a list that can be filtered by status and refreshed by
 * swiping. When the view is created it shows rows already stored in the local database under the
 * "TEACHER_TEAM_LEAVE" key, and it also requests fresh data from the leaves service for the stored
 * EmployeeId. A non-empty response is saved to the database and then read back, so list updates
 * arrive through onDataLoaded. The selectedStatus field, set from the spinner, decides whether
 * each read-back asks for all rows or only the rows with one status. Tapping a row opens a details
 * screen and passes it the row as JSON.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.AttenderActivity;
import com.belbevo.asiaschool.activities.TeacherTeamLeaveDetailsActivity;
import com.belbevo.asiaschool.adapters.TeacherTeamLeavesAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.Leaves;
import com.belbevo.asiaschool.services.LeavesService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomSpinnerRemark;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.RecyclerTouchListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeamLeavesTeacherFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {

    private static final String TAG = "TeamLeavesTeacherFragment";

    /**
     * Backing list shared with the adapter and used by the row click handler. onDataLoaded refills
     * this same object in place, so it must not be replaced after setupRecyclerView, or the
     * adapter and the click indexes would stop matching.
     */
    private ArrayList<Leaves.LeavesData> leaves;

    @BindView(R.id.sp_teacherTeamLeaveStatusSpinner)
    Spinner sp_teacherTeamLeaveStatusSpinner;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    private TeacherTeamLeavesAdapter adapter;
    List<String> statuses;
    /**
     * Current spinner label. "All", compared ignoring case, means no status filter; any other
     * label is passed as the status to filter on.
     */
    String selectedStatus = "All";
    /**
     * Set in onAttach, which runs before onCreateView. It is used for the typeface, progress
     * dialogs, network checks and strings.
     */
    private Context context;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(inflater.getContext())
                .inflate(R.layout.fragment_team_leave_teacher, container, false);
        ButterKnife.bind(this, view);

        // context is cast to Activity, so the fragment must be attached to an Activity and not to
        // some other Context.
        tv_noData.setTypeface(AppUtil.getAppTypeface((Activity) context));

        // Order matters: statuses and leaves are created here before the listeners read them, and
        // before loadLeaves or onDataLoaded can use them.
        setupStatusSpinner();
        setupRecyclerView();
        setListeners();
        loadLeaves();

        // Reads the stored rows right away, so cached data shows while the network request started
        // by loadLeaves is still running.
        DatabaseOperations.loadData(this, R.string.getLeaves, "TEACHER_TEAM_LEAVE");
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both callbacks dismiss the progress dialog and stop the swipe indicator, whether the request
     * came from view creation or from a swipe.
     */
    private void fetchLeaves(Map<String, Object> params) {
        showProgressWithMessage(this.context, "Getting your leave data");
        Call<Leaves> leavesCall = LeavesService.createLoggingClient().getEmployeeTeamLeaves(params);
        leavesCall.enqueue(new Callback<Leaves>() {
            @Override
            public void onResponse(@NonNull Call<Leaves> call, @NonNull Response<Leaves> response) {
                dismissProgress();
                stopRefreshing();
                handleLeaves(response);
            }

            @Override
            public void onFailure(@NonNull Call<Leaves> call, @NonNull Throwable t) {
                dismissProgress();
                stopRefreshing();
                showError(t);
            }

        });
    }

    /**
     * Responses with no body, and empty lists, leave the shown list as it is; only a non-empty
     * result is saved and triggers a reload.
     */
    private void handleLeaves(Response<Leaves> response) {
        if (response == null || response.body() == null) return;

        List<Leaves.LeavesData> empLeaves = response.body().getLeavesData();
        if (empLeaves.size() > 0) {
            // The list is saved under the same "TEACHER_TEAM_LEAVE" key that every load call in
            // this class passes, so a later read returns these rows.
            DatabaseOperations.saveList(DatabaseOperations.applyStringToList(empLeaves, "TEACHER_TEAM_LEAVE"),
                    "TEACHER_TEAM_LEAVE", DatabaseUtils.LEAVES);
            // The reload repeats the current spinner filter so refreshed data keeps the selection.
            // It runs 500 ms later for "All" and 300 ms later for a specific status.
            if (selectedStatus.equalsIgnoreCase("All")) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.loadData(TeamLeavesTeacherFragment.this, R.string.getLeaves, "TEACHER_TEAM_LEAVE");
                    }
                }, 500);
            } else {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.loadDataWithVarargs(TeamLeavesTeacherFragment.this, R.string.getLeaves,
                                new String[]{selectedStatus, "TEACHER_TEAM_LEAVE"});
                    }
                }, 300);
            }
        }
    }

    /**
     * Called on success, on failure and when there is no internet, so the swipe indicator stops
     * however a load ends.
     */
    private void stopRefreshing() {
        if (srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    private void setListeners() {
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadLeaves();
            }
        });

        // position is an adapter position. It matches an index in leaves because the adapter was
        // built over that same list.
        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getContext(), recyclerView,
                new AttenderActivity.ClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Leaves.LeavesData leaveData = leaves.get(position);
                        Intent intent = new Intent(getContext(), TeacherTeamLeaveDetailsActivity.class);
                        intent.putExtra("employee_leaves", new Gson().toJson(leaveData));
                        startActivity(intent);
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {
                    }
                }
        ));


        // Index i maps into statuses because the spinner adapter was built from that list. For
        // example, i = 2 gives "Approved", which leads to a filtered database load.
        sp_teacherTeamLeaveStatusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                selectedStatus = statuses.get(i);
                if (selectedStatus.equalsIgnoreCase("All")) {
                    DatabaseOperations.loadData(TeamLeavesTeacherFragment.this, R.string.getLeaves, "TEACHER_TEAM_LEAVE");
                } else {
                    DatabaseOperations.loadDataWithVarargs(TeamLeavesTeacherFragment.this, R.string.getLeaves,
                            new String[]{selectedStatus, "TEACHER_TEAM_LEAVE"});
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void setupStatusSpinner() {

        // The order of this list is the spinner order. Index 0, "All", is the initial selection
        // and the unfiltered case.
        statuses = new LinkedList<>();
        statuses.add("All");
        statuses.add("New");
        statuses.add("Approved");
        statuses.add("Rejected");
        statuses.add("Pending");

        CustomSpinnerRemark remarksAdapter = new CustomSpinnerRemark(getActivity(), getResources(),
                R.layout.custom_spinner_remarktype, statuses);
        sp_teacherTeamLeaveStatusSpinner.setAdapter(remarksAdapter);

    }

    /**
     * EmployeeId is stored as an int but sent as a string under "employeeid". When offline, only
     * the refresh indicator stops and a toast appears; the cached list stays on screen.
     */
    private void loadLeaves() {
        if (hasInternetConnection(this.context)) {
            Map<String, Object> params = new HashMap<>();
            String empId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
            params.put("employeeid", empId);
            fetchLeaves(params);
        } else {
            stopRefreshing();
            showNoInternetToast(this.context.getResources().getString(R.string.noInternet));
        }
    }

    private void setupRecyclerView() {
        leaves = new ArrayList<>();
        adapter = new TeacherTeamLeavesAdapter(getContext(), leaves);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Receives both filtered and unfiltered database results. The isAdded check skips results that
     * arrive after the fragment has left its activity, which can happen with the delayed reloads.
     * Checking the first element's class keeps the unchecked cast to LeavesData items; a result of
     * any other type leaves the list empty.
     */
    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        if (isAdded()) {
            leaves.clear();
            if (data != null && data.size() > 0) {
                if (data.get(0).getClass() == Leaves.LeavesData.class) {
                    leaves.addAll((Collection<? extends Leaves.LeavesData>) data);
                    adapter.notifyDataSetChanged();
                }
            }

            // The list and the no-data text are always shown opposite each other. Three rows show
            // the list and hide the text; zero rows do the reverse.
            recyclerView.setVisibility(leaves.size() > 0 ? View.VISIBLE : View.GONE);
            tv_noData.setVisibility(leaves.size() > 0 ? View.GONE : View.VISIBLE);
        }
    }

}
