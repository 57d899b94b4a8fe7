/*
 * Marks attendance for a list of students and submits it. The mode comes from the stored "type"
 * preference. In period-wise mode (section or group), parameters are read from a stored string
 * list and the period's students are fetched at once. Otherwise the local user record supplies the
 * section, and the daily list is fetched for the date shown. Statuses come from the local
 * database; tapping a row opens a dialog that writes the chosen status code and id into that row.
 * onSubmit serializes the rows with Gson and posts them to the endpoint that matches the mode.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.StatusRecyclerCreateAdapter;
import com.belbevo.asiaschool.adapters.TeacherAttendanceAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.AttendanceStatusData;
import com.belbevo.asiaschool.domains.tables.TeacherAttendance;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.TeacherAttendanceService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.calender.MyCalendar;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherAttendanceCreateFragment extends Fragment implements DatabaseOperations.LocalDatabase {

    /**
     * Bound views are filled by ButterKnife.bind in onCreateView and cannot be used before it.
     */
    @BindView(R.id.tv_calender)
    TextView tv_calender;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.tv_rollNo)
    TextView tv_rollNo;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_statusCount)
    LinearLayout ll_statusCount;
    @BindView(R.id.tv_present)
    TextView tv_present;
    @BindView(R.id.tv_absent)
    TextView tv_absent;
    @BindView(R.id.tv_leave)
    TextView tv_leave;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.btn_go)
    Button btn_go;
    @BindView(R.id.tv_stuName)
    TextView tv_stuName;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.sp_class_sections)
    Spinner sp_class_sections;
    @BindView(R.id.llClassSpinner)
    LinearLayout llClassSpinner;
    @BindView(R.id.rvAttendanceStatus)
    RecyclerView rvAttendanceStatus;
    @BindView(R.id.ll_options)
    LinearLayout ll_options;

    /**
     * Backs the row adapter. It is cleared and refilled in place, so the adapter keeps pointing at
     * the same list object.
     */
    private List<TeacherAttendance.TeacherAttendanceData> attendanceList = new ArrayList<>();
    private TeacherAttendanceAdapter attendanceAdapter;
    /**
     * Replaced outright, not copied, when statuses load. It is empty until then, and while empty
     * the chooser does nothing.
     */
    private List<AttendanceStatusData> statusList = new ArrayList<>();
    /**
     * Used in daily mode only and set from the user record. An empty value or "0" means there is
     * no section, and nothing is fetched.
     */
    private String classSectionId = "";
    private String attendanceType = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_teacher_attendance_create, container, false);
        ButterKnife.bind(this, view);
        attendanceAdapter = new TeacherAttendanceAdapter(getActivity(), attendanceList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(attendanceAdapter);
        llClassSpinner.setVisibility(View.GONE);
        btn_go.setVisibility(View.GONE);
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View row) {
                // The listener is set each time a row attaches, so recycled rows get a fresh one.
                // The position is read at tap time, so it stays correct after the list changes. A
                // row without an adapter position gives -1, which showStatusChooser ignores.
                row.setOnClickListener(v -> showStatusChooser(recyclerView.getChildAdapterPosition(v)));
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View row) {
            }
        });
        tv_date.setText(AppUtil.formatCurrentTime("dd/MM/yyyy"));
        // The list, its empty text and the submit button start in the no-data state until a fetch
        // returns rows.
        showList(false);
        // The mode must be stored before isPeriodWise is called just below.
        attendanceType = PreferenceService.getInstance().getString("type");
        // Statuses load in both modes. Their arrival is not ordered against the student fetch, so
        // rows can appear before statuses can be chosen.
        DatabaseOperations.loadData(this, R.string.getAttendanceStatus, "");
        if (isPeriodWise()) {
            ll_options.setVisibility(View.GONE);
            loadPeriodAttendance();
        } else {
            DatabaseOperations.loadData(this, R.string.getUser, "");
        }
        return view;
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        // Dispatches by the exact class of the first element. A User gives the section whose daily
        // attendance is fetched; an AttendanceStatusData list becomes the status choices.
        // Subclasses of either would match neither branch.
        if (isAdded() && list != null && list.size() > 0 && list.get(0).getClass() == User.class) {
            classSectionId = String.valueOf(((User) list.get(0)).getSectionId());
            loadClassAttendance();
        } else if (isAdded() && list != null && list.size() > 0 && list.get(0).getClass() == AttendanceStatusData.class) {
            statusList = (List<AttendanceStatusData>) list;
        }
    }

    private boolean isPeriodWise() {
        // Compares the type case-insensitively with the two string resources. Any other value,
        // including an empty one, means daily mode.
        return getString(R.string.section_wise_att).equalsIgnoreCase(attendanceType) || getString(R.string.group_wise_att).equalsIgnoreCase(attendanceType);
    }

    /** The date, class or section, group, period and subject chosen in the dashboard's period-wise dialog. */
    private Map<String, Object> periodParams() {
        // Positions are fixed: 0 is the date, 1 the academic year, 2 the section or class id, 3
        // the group id (used only for groups), 4 the period and 5 the subject. The list must hold
        // at least six entries. In section mode, for example, index 2 goes under sectionid and
        // index 3 is skipped.
        ArrayList<String> chosen = PreferenceService.getStringList("dataList", getActivity());
        boolean group = getString(R.string.group_wise_att).equalsIgnoreCase(attendanceType);
        Map<String, Object> params = new HashMap<>();
        params.put("date", chosen.get(0));
        params.put("academicyearid", chosen.get(1));
        params.put(group ? "classid" : "sectionid", chosen.get(2));
        if (group) {
            params.put("groupid", chosen.get(3));
        }
        params.put("periodid", chosen.get(4));
        params.put("subjectid", chosen.get(5));
        // onSubmit reads isGroup back to choose the group or section endpoint.
        params.put("isGroup", group ? "1" : "0");
        return params;
    }

    private void loadPeriodAttendance() {
        showStudents(TeacherAttendanceService.createLoggingClient().getPeriodwiseStudents(periodParams()));
    }

    /** Lets the teacher pick the status of the student in the tapped row. */
    private void showStatusChooser(int position) {
        // A tap on an unpositioned row (-1), or before statuses have loaded, does nothing.
        if (position < 0 || statusList.isEmpty()) return;
        View chooser = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_status_chooser_create, null);
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(chooser);
        // The dialog lists names in statusList order, so the chosen index maps straight back into
        // statusList.
        String[] names = new String[statusList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = statusList.get(i).getStatusName();
        }
        StatusRecyclerCreateAdapter statusAdapter = new StatusRecyclerCreateAdapter(getActivity(), names);
        statusAdapter.setItemSelectListener(o -> {
            // o is the tapped index in the dialog. The status code and id are stored on the row
            // object itself, which onSubmit later serializes.
            AttendanceStatusData status = statusList.get((int) o);
            attendanceList.get(position).setStatus(status.getStatusCode());
            attendanceList.get(position).setStatusId(String.valueOf(status.getStatusId()));
            attendanceAdapter.notifyDataSetChanged();
            dialog.dismiss();
        });
        RecyclerView statuses = chooser.findViewById(R.id.statusRecyclerView);
        statuses.setLayoutManager(new LinearLayoutManager(getActivity()));
        statuses.setAdapter(statusAdapter);
        chooser.findViewById(R.id.tvClose).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void loadClassAttendance() {
        // Also reached after a date is picked, so it refetches for the new date. With no section
        // it returns without fetching.
        if (classSectionId.length() == 0 || classSectionId.equalsIgnoreCase("0")) return;
        showStudents(TeacherAttendanceService.createLoggingClient().getDailyAttendance(classSectionId, tv_date.getText().toString()));
    }

    /** Lists the students of the day's (classAttendanceList) or the period's (attendanceList) attendance. */
    private void showStudents(Call<TeacherAttendance> students) {
        students.enqueue(new Callback<TeacherAttendance>() {
            @Override
            public void onResponse(@NonNull Call<TeacherAttendance> call, @NonNull Response<TeacherAttendance> response) {
                if (!isAdded()) return;
                attendanceList.clear();
                TeacherAttendance attendance = response.body();
                if (attendance != null) {
                    // Both modes use the same response type: period mode reads attendanceList,
                    // daily mode classAttendanceList.
                    List<TeacherAttendance.TeacherAttendanceData> list = isPeriodWise() ? attendance.getAttendanceList() : attendance.getClassAttendanceList();
                    if (list != null) {
                        attendanceList.addAll(list);
                    }
                }
                attendanceAdapter.notifyDataSetChanged();
                showList(attendanceList.size() > 0);
            }

            @Override
            public void onFailure(@NonNull Call<TeacherAttendance> call, @NonNull Throwable t) {
                if (!isAdded()) return;
                // A failure hides the list but leaves the previous rows in attendanceList.
                showList(false);
            }
        });
    }

    private void showList(boolean hasData) {
        tv_noData.setVisibility(hasData ? View.GONE : View.VISIBLE);
        recyclerView.setVisibility(hasData ? View.VISIBLE : View.GONE);
        // Submit is shown only when there are rows to send.
        btn_submit.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    @OnClick
    public void onSubmit() {
        Call<String> submit;
        if (isPeriodWise()) {
            // A period submit sends the same parameters used for fetching, plus the rows under
            // "students", as a single JSON string.
            Map<String, Object> marked = periodParams();
            marked.put("students", attendanceList);
            String data = new Gson().toJson(marked);
            // Group mode goes to the group endpoint with a fixed extra argument; section mode goes
            // to the plain period endpoint.
            submit = "1".equals(marked.get("isGroup"))
                    ? TeacherAttendanceService.createLoggingClient().updatePeriodwiseGroupAttendance(data, "1")
                    : TeacherAttendanceService.createLoggingClient().updatePeriodwiseAttendance(data);
        } else {
            // A daily submit sends only the row list as JSON, with no date or section alongside
            // it.
            submit = TeacherAttendanceService.createLoggingClient().createDailyAttendance(new Gson().toJson(attendanceList), "1");
        }
        submit.enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        if (!isAdded()) return;
                        Toast.makeText(getActivity(), response.isSuccessful() ? R.string.submitted : R.string.an_error_occurred,
                                Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        if (!isAdded()) return;
                        Toast.makeText(getActivity(), R.string.an_error_occurred, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @OnClick
    public void selectDate() {
        // The picker is given tv_date, whose text loadClassAttendance reads. Its action callback
        // refetches the daily list.
        MyCalendar dateCalender = new MyCalendar(getActivity(), tv_date, false, 2);
        dateCalender.setListener(new Listeners.CommonListener() {
            @Override
            public void onCommonEvent(Object o) {
            }

            @Override
            public void onCommonAction(Object o, Object p) {
                // In period mode classSectionId stays empty, because the user record loads only in
                // daily mode, so this returns without fetching.
                loadClassAttendance();
            }
        });
    }

    @OnClick
    public void selectTextDate() {
        // Opens the same picker as selectDate.
        selectDate();
    }
}
