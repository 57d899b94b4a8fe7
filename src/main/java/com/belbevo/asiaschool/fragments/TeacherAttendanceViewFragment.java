/*
 * Shows already-recorded attendance for a teacher as a read-only list with per-status totals.
 * onCreateView reads the incharge flag and attendance type from preferences and builds two
 * adapters over shared objects. It then asks the local database for attendance statuses.
 * Group-wise and section-wise types post a period-wise request built from a stored string list;
 * other types load the teacher's sections or user record, whose results arrive through
 * onDataLoaded. Class-wise fetches run through loadClassAttendance, triggered by the spinner, the
 * date picker, the Go action or applyDateAndClass. Both network callbacks refill attendanceList
 * and recount statusCounts in place for the adapters built over them.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.TeacherAttendanceActivity;
import com.belbevo.asiaschool.adapters.TeacherAttendanceAdapter;
import com.belbevo.asiaschool.adapters.TeacherAttendanceStatusAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.AttendanceStatusData;
import com.belbevo.asiaschool.domains.tables.ClassesData;
import com.belbevo.asiaschool.domains.tables.TeacherAttendance;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.TeacherAttendanceService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CustomSpinnerAdapter;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.calender.MyCalendar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TeacherAttendanceViewFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {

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
    @BindView(R.id.btn_go)
    Button btn_go;

    @BindView(R.id.ll_options)
    LinearLayout ll_options;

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

    /**
     * Set in onAttach and cast to Activity in several places, so the host must be an Activity
     * before onCreateView runs.
     */
    private Context context;

    // Lists
    private ArrayList<ClassesData> classesList;
    /**
     * This is the same instance handed to attendanceAdapter. Callbacks clear and refill it rather
     * than replacing it, so the adapter keeps showing current data.
     */
    private ArrayList<TeacherAttendance.TeacherAttendanceData> attendanceList;

    /**
     * Filled from the local status table through onDataLoaded; its ids decide which keys
     * statusCounts holds.
     */
    private ArrayList<AttendanceStatusData> statusList;
    /**
     * Parallel to classesList, so spinner index i is the class at index i. When there are no
     * classes, it holds only the placeholder label.
     */
    private List<String> classNames;
    private String currentDate = "";

    private TeacherAttendanceAdapter attendanceAdapter;
    private TeacherAttendanceStatusAdapter statusAdapter;
    private String rollNo;
    /**
     * An empty string means no section is chosen; the Go action and the date picker skip loading
     * while it is empty.
     */
    private String classSectionId = "";
    /**
     * Maps a status id, as a string, to how many listed students have that status. It is shared
     * with statusAdapter, so it is only cleared and refilled, never reassigned.
     */
    private Map<String, Integer> statusCounts = new HashMap<>();

    /**
     * Compared with the selected spinner text to tell the placeholder entry apart from a real
     * class.
     */
    private String noClassesLabel = "Classes not defined";
    private String groupId;
    private String academicYearId;
    private String subjectId;
    private String periodId;
    private String classId;
    private String date;
    private String sectionId;
    private String attendanceType;
    private boolean isIncharge;

    /**
     * Gives every known status a zero count so that statuses nobody has still appear with 0. For
     * status ids 1, 2 and 3 the map becomes {1:0, 2:0, 3:0}. With no statuses loaded, the map
     * stays empty and nothing is counted later.
     */
    private void resetStatusCounts() {
        statusCounts.clear();
        if (statusList != null && statusList.size() > 0) {
            for (int i = 0; i < statusList.size(); i++) {
                String status = String.valueOf(statusList.get(i).getStatusId());
                statusCounts.put(status, 0);
            }
        }
    }

    /**
     * Does nothing when the fragment is not attached, since getString and the context casts need a
     * host.
     */
    private void initViews() {
        if (isAdded()) {
            classesList = new ArrayList<>();
            classNames = new ArrayList<>();

            // Group-wise and section-wise attendance come from the stored period data, so the
            // class picker is hidden for them. For other types it shows only for an incharge
            // teacher.
            if (attendanceType.equalsIgnoreCase((getString(R.string.group_wise_att)))
                    || attendanceType.equalsIgnoreCase((getString(R.string.section_wise_att))))
                llClassSpinner.setVisibility(View.GONE);
            else
                llClassSpinner.setVisibility(isIncharge ? View.VISIBLE : View.GONE);

            btn_go.setVisibility(View.GONE);
            tv_noData.setTypeface(AppUtil.getAppTypeface(((Activity) context)));
            // The date field starts at today in dd/MM/yyyy form. loadClassAttendance reads this
            // text back as the date for getDailyAttendance.
            currentDate = AppUtil.formatCurrentTime("dd/MM/yyyy");
            // Starts in the empty state; showAttendanceList swaps these once records arrive.
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);

            tv_calender.setTypeface(AppUtil.loadFontAwesomeTypeface(context));
            tv_rollNo.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
            tv_stuName.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
            tv_status.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));
            tv_date.setTypeface(AppUtil.loadPtSansTypeface((Activity) context));

            AppUtil.applyAppTypeface(tv_absent, getActivity());
            AppUtil.applyAppTypeface(tv_leave, getActivity());
            AppUtil.applyAppTypeface(tv_present, getActivity());
            AppUtil.applyAppTypeface(tv_other, getActivity());
            AppUtil.applyAppTypeface(btn_go, getActivity());

            tv_date.setText(currentDate);
        }
    }

    private void showAttendanceList() {
        tv_noData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        ll_statusCount.setVisibility(View.VISIBLE);
    }

    /**
     * Creates the lists and adapters that the load callbacks later refill. It runs before
     * prepareAttendanceRequest, so statusList is non-null when onDataLoaded clears it.
     */
    private void setupRecyclerViews() {
        if (isAdded()) {
            attendanceList = new ArrayList<>();
            statusList = new ArrayList<>();

            attendanceAdapter = new TeacherAttendanceAdapter(context, attendanceList);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(attendanceAdapter);
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
            // The adapter receives the statusCounts map itself, which resetStatusCounts and the
            // response handlers then mutate in place.
            statusAdapter = new TeacherAttendanceStatusAdapter(context, statusCounts);
            rvAttendanceStatus.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            rvAttendanceStatus.setAdapter(statusAdapter);
        }
    }

    /**
     * Rebuilds the spinner labels from classesList in list order and takes the first class's id as
     * the default section. With classes of id 7 and 9, classSectionId becomes "7". With no
     * classes, the id is cleared, a toast is shown and the placeholder label is the only entry.
     */
    private void populateClassSpinner() {
        assert classNames != null;
        classNames.clear();

        if (classesList != null && classesList.size() > 0) {
            for (ClassesData classData : classesList)
                classNames.add(classData.getFullName());
            classSectionId = String.valueOf(classesList.get(0).getId());
        } else {
            classSectionId = "";
            showToastMessage("No class has been assigned.");
            classNames.add(noClassesLabel);
        }

        // The spinner row is hidden whenever only the placeholder is present.
        llClassSpinner.setVisibility((classesList != null && classesList.size() > 0)
                ? View.VISIBLE : View.GONE);
        CustomSpinnerAdapter adapterTemp = new CustomSpinnerAdapter(((Activity) context), classNames);
        sp_class_sections.setAdapter(adapterTemp);
    }

    /**
     * Fetches one day's attendance for a class or section. The date comes from the tv_date text,
     * so callers set that text before calling.
     */
    private void loadClassAttendance(String classId) {

        date = tv_date.getText().toString();
        // Zeroing before the request means the totals are not left over from a previous class
        // while this call is in flight.
        resetStatusCounts();

        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context, "Getting attendance data..");
            Call<TeacherAttendance> teacherAttendanceCall =
                    TeacherAttendanceService.createLoggingClient().getDailyAttendance(classId, date);
            teacherAttendanceCall.enqueue(new Callback<TeacherAttendance>() {
                @Override
                public void onResponse(@NonNull Call<TeacherAttendance> call, @NonNull Response<TeacherAttendance> response) {

                    // The response can arrive after the fragment is detached; touching views or
                    // calling getString then would fail, so only the progress is dismissed.
                    if (!isAdded()) {
                        dismissProgress();
                        return;
                    }
                    TeacherAttendance attendance = response.body();
                    if (attendance != null) {
                        List<TeacherAttendance.TeacherAttendanceData> attendanceArrayList = attendance.getClassAttendanceList();
                        rollNo = attendance.getRollNoLabel();
                        // Falls back to the app's own roll number label when the server sends an
                        // empty one.
                        tv_rollNo.setText((rollNo.isEmpty() ? getString(R.string.roll_no) : rollNo));
                        if (attendanceArrayList.size() > 0) {
                            attendanceList.clear();
                            attendanceList.addAll(attendanceArrayList);
                            showAttendanceList();
                            // Counts are zeroed again here so they reflect only this response.
                            resetStatusCounts();

                            for (int i = 0; i < attendanceArrayList.size(); i++) {
                                String statusId = attendanceArrayList.get(i).getStatusId();
                                // Records whose status is null or not among the loaded statuses
                                // are skipped. With statuses 1, 2 and 3 and records "1", "1", "3"
                                // and "9", the counts become {1:2, 2:0, 3:1}.
                                if (statusId != null && statusCounts.containsKey(statusId)) {
                                    // Increment the count for the Status_ID
                                    int count = statusCounts.get(statusId);
                                    statusCounts.put(statusId, count + 1);
                                }
                            }

                            statusAdapter.refreshStatusList();
                            attendanceAdapter.notifyDataSetChanged();
                            statusAdapter.notifyDataSetChanged();
                        } else {
                            tv_noData.setText(R.string.attendanceNotMarked);
                            tv_noData.setVisibility(View.VISIBLE);
                            recyclerView.setVisibility(View.GONE);
                            ll_statusCount.setVisibility(View.GONE);
                            // The flag keeps repeated empty responses from stacking one dialog on
                            // another.
                            if (!isDialogShowing)
                                showMessageDialog(getString(R.string.attendanceNotMarked));
                        }
                    } else {
                        tv_noData.setText(R.string.attendanceNotMarked);
                        tv_noData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        ll_statusCount.setVisibility(View.GONE);
                        if (!isDialogShowing)
                            showMessageDialog(getString(R.string.attendanceNotMarked));
                    }

                    dismissProgress();
                }

                @Override
                public void onFailure(@NonNull Call<TeacherAttendance> call, @NonNull Throwable t) {
                    // Progress is dismissed before the attachment check, so it is cleared even
                    // when the fragment has gone.
                    dismissProgress();
                    if (isAdded()) {
                        tv_noData.setText("Unable to get attendance data.");
                        tv_noData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        ll_statusCount.setVisibility(View.GONE);
                        showToastMessage("Unable to get attendance data.");
                    }
                }
            });
        } else {
            // Nothing is fetched offline, and the existing list is left in place.
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Chooses the data source from attendanceType, which loadPreferences must have set first.
     */
    private void prepareAttendanceRequest() {
        // Requests the status table first; its rows are handled in onDataLoaded, which stores them
        // in statusList.
        DatabaseOperations.loadData(
                this, R.string.getAttendanceStatus, "");

        if (attendanceType.equalsIgnoreCase(getString(R.string.group_wise_att))) {
            // The stored list is read by position: 0 date, 1 academic year, 2 class id, 3 group, 4
            // period and 5 subject. It must hold at least six entries.
            ArrayList<String> arrayList = PreferenceService.getStringList(
                    "dataList", context);
            date = arrayList.get(0);
            academicYearId = arrayList.get(1);
            classId = arrayList.get(2);
            groupId = arrayList.get(3);
            periodId = arrayList.get(4);
            subjectId = arrayList.get(5);

            // The condition is already true inside this branch, so the options row is hidden here.
            ll_options.setVisibility(attendanceType.equalsIgnoreCase(getString(R.string.group_wise_att))
                    ? View.GONE : View.VISIBLE);
            Map<String, Object> jsonParam = new HashMap<>();
            jsonParam.put("date", date);
            jsonParam.put("subjectid", subjectId);
            jsonParam.put("periodid", periodId);
            jsonParam.put("classid", classId);
            jsonParam.put("groupid", groupId);
            jsonParam.put("academicyearid", academicYearId);
            // Group requests carry isGroup "1" along with classid and groupid. The section branch
            // sends "0" with sectionid and neither of those.
            jsonParam.put("isGroup", "1");
            loadAttendance(jsonParam);
        } else if (attendanceType.equalsIgnoreCase(getString(R.string.section_wise_att))) {

            ArrayList<String> arrayList = PreferenceService.getStringList(
                    "dataList", context);
            date = arrayList.get(0);
            academicYearId = arrayList.get(1);
            // Uses the same positional layout as the group branch, except that index 2 is read as
            // the section id.
            sectionId = arrayList.get(2);
            groupId = arrayList.get(3);
            periodId = arrayList.get(4);
            subjectId = arrayList.get(5);

            ll_options.setVisibility(attendanceType.equalsIgnoreCase(getString(R.string.section_wise_att))
                    ? View.GONE : View.VISIBLE);
            Map<String, Object> jsonParam = new HashMap<>();
            jsonParam.put("date", date);
            jsonParam.put("subjectid", subjectId);
            jsonParam.put("periodid", periodId);
            jsonParam.put("academicyearid", academicYearId);
            jsonParam.put("isGroup", "0");
            jsonParam.put("sectionid", sectionId);
            loadAttendance(jsonParam);
        } else {
            // For class-wise attendance, an incharge teacher gets the sections list to pick from.
            // Anyone else gets their own user record, whose section onDataLoaded then loads
            // directly.
            DatabaseOperations.loadData(
                    this, isIncharge
                            ? R.string.getEmployeeSections
                            : R.string.getUser,
                    isIncharge
                            ? "EMPLOYEE_ATT_SECTIONS"
                            : "");
        }
    }

    /**
     * Both values are read by prepareAttendanceRequest and initViews, so this must run before
     * either.
     */
    private void loadPreferences() {
        isIncharge = PreferenceService.getInstance().getBoolean("is_incharge_mark_attendance");
        attendanceType = PreferenceService.getInstance().getString("type");
    }

    private void setupClassSpinnerListener() {
        if (isAdded()) {
            sp_class_sections.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    // Spinner positions line up with classesList because populateClassSpinner
                    // builds the labels in the same order. The placeholder has no matching class,
                    // so selecting it clears the list instead.
                    if (classNames.size() > 0 && !classNames.get(position).equalsIgnoreCase(noClassesLabel)) {
                        classSectionId = String.valueOf(classesList.get(position).getId());
                        if (classSectionId.length() > 0)
                            loadClassAttendance(classSectionId);
                    } else {
                        classSectionId = "";
                        attendanceList.clear();
                        attendanceAdapter.notifyDataSetChanged();
                    }
                }
                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {

                }
            });
        }
    }

    /**
     * Set while the not-marked dialog is showing; only the positive button clears it.
     */
    boolean isDialogShowing = false;
    private void showMessageDialog(String message) {

        isDialogShowing = true;
        AppUtil.showCustomDialog(getActivity(), new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                isDialogShowing = false;
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, message,false,"Ok",
                "NO");
    }
    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // Order matters here. The preferences feed every later step, and the adapters must exist
        // before any data callback refills their lists.
        View view = LayoutInflater.from(inflater.getContext()).inflate(R.layout.fragment_teacher_attendance_view, container, false);
        ButterKnife.bind(this, view);
        loadPreferences();
        setupRecyclerViews();
        prepareAttendanceRequest();
        // initViews also sets tv_date to today, after prepareAttendanceRequest has already taken
        // its date from the stored list.
        initViews();
        setupClassSpinnerListener();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }


    /**
     * Sets the date text, then selects the spinner entry whose class id equals selectedClass,
     * which must parse as an integer. If no class matches, classSectionId keeps its previous
     * value, and that section is reloaded for the new date.
     */
    public void applyDateAndClass(String filterDate, String selectedClass) {
        tv_date.setText(filterDate);

        if (classesList != null && classesList.size() > 0) {
            for (int i = 0; i < classesList.size(); i++) {
                if (classesList.get(i).getId() == Integer.parseInt(selectedClass)) {
                    sp_class_sections.setSelection(i);
                    classSectionId = selectedClass;
                }
            }
        }
        loadClassAttendance(classSectionId);
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey){
        if(isAdded()&&list!=null&& list.size()>0) {
            // The runtime class of the first element tells which request this result answers.
            // tableKey is not consulted, and a null or empty list is ignored.
            if (list.get(0).getClass() == User.class) {
                ArrayList<User> userArrayList = (ArrayList<User>) list;
                if(userArrayList.size()>0) {
                    classSectionId = String.valueOf(userArrayList.get(0).getSectionId());
                    // A section id of "0" is treated the same as no assigned class.
                    if(classSectionId.length()>0 && !classSectionId.equalsIgnoreCase("0"))
                        loadClassAttendance(classSectionId);
                    else
                        showToastMessage("No class has been assigned.");
                }
            } else if (list.get(0).getClass() == ClassesData.class) {
                assert classesList != null;
                classesList.clear();
                classesList.addAll((Collection<? extends ClassesData>) list);
                populateClassSpinner();
            } else if (list.get(0).getClass() == AttendanceStatusData.class) {
                statusList.clear();
                // After clearing the old list, the field now refers to the loaded list itself.
                statusList = ((ArrayList<AttendanceStatusData>) list);
            }
        }
    }

    /**
     * Period-wise fetch for group-wise or section-wise attendance; the map is passed to
     * getPeriodwiseStudents as given.
     */
    public void loadAttendance(Map<String, Object> map) {
        resetStatusCounts();

        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context, "Getting attendance data..");
            Call<TeacherAttendance> teacherAttendanceCall =
                    TeacherAttendanceService.createLoggingClient().getPeriodwiseStudents(map);
            teacherAttendanceCall.enqueue(new Callback<TeacherAttendance>() {
                @Override
                public void onResponse(@NonNull Call<TeacherAttendance> call, @NonNull Response<TeacherAttendance> response) {

                    if (!isAdded()) {
                        dismissProgress();
                        return;
                    }
                    TeacherAttendance attendance = response.body();
                    if (attendance != null) {

                        List<TeacherAttendance.TeacherAttendanceData> attendanceArrayList = attendance.getAttendanceList();
                        if (attendanceArrayList.size() > 0) {
                            attendanceList.clear();
                            attendanceList.addAll(attendanceArrayList);
                            showAttendanceList();
                            resetStatusCounts();

                            for (int i = 0; i < attendanceArrayList.size(); i++) {
                                String statusId = attendanceArrayList.get(i).getStatusId();

                                if (statusId != null && statusCounts.containsKey(statusId)) {
                                    // Increment the count for the Status_ID
                                    int count = statusCounts.get(statusId);
                                    statusCounts.put(statusId, count + 1);
                                }
                            }

                            System.out.println(":::: Count: " + statusCounts.size());

                            statusAdapter.refreshStatusList();
                            attendanceAdapter.notifyDataSetChanged();
                            statusAdapter.notifyDataSetChanged();
                        } else {
                            String msg = attendance.getMessage();
                            // Only this exact message, compared without regard to case, closes the
                            // host activity when the user taps ok. Any other empty result shows
                            // the not-marked state instead.
                            if (msg.equalsIgnoreCase("No Students Found")) {

                                AlertDialog.Builder message = new AlertDialog.Builder(context);
                                message.setMessage(msg);
                                message.setCancelable(true);

                                message.setPositiveButton("ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((TeacherAttendanceActivity) context).finish();
                                    }
                                });

                                AlertDialog alertDialog = message.create();
                                // Touching outside does not dismiss the dialog, but back still can
                                // because it is cancelable.
                                alertDialog.setCanceledOnTouchOutside(false);
                                alertDialog.show();
                            } else {
                                tv_noData.setText(R.string.attendanceNotMarked);
                                tv_noData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                                ll_statusCount.setVisibility(View.GONE);
                                if (!isDialogShowing)
                                    showMessageDialog(getString(R.string.attendanceNotMarked));
                            }
                        }
                    } else {
                        tv_noData.setText(R.string.attendanceNotMarked);
                        tv_noData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                        ll_statusCount.setVisibility(View.GONE);
                        if (!isDialogShowing)
                            showMessageDialog(getString(R.string.attendanceNotMarked));
                    }

                    dismissProgress();
                }

                @Override
                public void onFailure(@NonNull Call<TeacherAttendance> call, @NonNull Throwable t) {
                    dismissProgress();
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Reloads class attendance for the current section and date; it does nothing until a section
     * is set.
     */
    @OnClick
    public void onGoClick() {
        if (classSectionId.length() > 0)
            loadClassAttendance(classSectionId);
    }

    @OnClick
    public void selectDate() {

        // The picker is given tv_date. onCommonAction then reloads, and loadClassAttendance reads
        // the date from that same view.
        MyCalendar dateCalender = new MyCalendar(getActivity(),
                tv_date, false, 2);
        dateCalender.setListener(new Listeners.CommonListener() {
            @Override
            public void onCommonEvent(Object o) {
            }

            @Override
            public void onCommonAction(Object o, Object p) {
                if (classSectionId.length() > 0)
                    loadClassAttendance(classSectionId);
            }
        });
    }

    @OnClick
    public void selectTextDate() {
        // Tapping the date text opens the same picker as the calendar icon.
        selectDate();
    }
}
