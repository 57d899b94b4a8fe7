/*
 * Shows the students of one hostel floor with their attendance status for a chosen date and
 * frequency, lets staff change each status, and sends the whole list back to the server.
 * onCreateView reads the HostelBean arguments, fetches the students through
 * HostelAttendanceService and fills the students list that the row adapter displays. Tapping a row
 * opens a chooser built from the host activity's status map; the pick rewrites that student's
 * status id, and updateStatusCounts moves one count from the old status to the new one in both
 * tallies. The submit button opens a confirmation dialog with per-status counts, and confirming
 * posts every student's status as JSON. The host must be ViewAndModifyHostelAttendanceActivity,
 * because many steps cast the context to it.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.ViewAndModifyHostelAttendanceActivity;
import com.belbevo.asiaschool.adapters.AttendanceCountStatusAdapter;
import com.belbevo.asiaschool.adapters.StatusRecyclerCreateAdapter;
import com.belbevo.asiaschool.adapters.ViewHostelAttendanceAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.AttendanceStatusCountBean;
import com.belbevo.asiaschool.domains.HostelBean;
import com.belbevo.asiaschool.domains.ViewHostelBean;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.HostelAttendanceService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateHostelAttendanceFragment extends BaseFragment implements DatabaseOperations.LocalDatabase {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    /**
     * Rebuilt from students on each submit by buildAttendanceArray, so it always reflects the
     * latest status changes.
     */
    JSONArray attendanceArray;
    @BindView(R.id.tvTotalPresent)
    TextView tvTotalPresent;
    @BindView(R.id.tvTotalAbsent)
    TextView tvTotalAbsent;
    @BindView(R.id.tvTotalLeave)
    TextView tvTotalLeave;
    @BindView(R.id.tvTotalOther)
    TextView tvTotalOther;
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvNo)
    TextView tvNo;
    /**
     * Maps each status name shown in the chooser to the status id stored on a student; taken from
     * the host activity in setupViews.
     */
    private HashMap<String, String> statusMap;
    private Context context;
    private ViewHostelAttendanceAdapter attendanceAdapter;
    /**
     * Sum of all counts in countsByStatusLabel, recomputed by buildStatusCounts just before the
     * confirmation dialog shows it.
     */
    int totalStudents = 0;
    /**
     * Empty until onDataLoaded receives a User row, so a submit made before then sends an empty
     * academic year.
     */
    String academicYearId = "";

    private String hostelId = "";
    private String floorId = "";
    private String frequencyId = "";
    private String date = "";

    /**
     * Tally behind the four footer labels, keyed only by "Present", "Absent", "Leave" or "others";
     * refreshCountText reads exactly these keys.
     */
    private HashMap<String, Integer> statusCounts = new HashMap<>();
    /**
     * Tally keyed by the exact status name from the activity, used for the confirmation dialog;
     * replaced in onCreate with the activity's map.
     */
    private HashMap<String, Integer> countsByStatusLabel = new HashMap<>();
    /**
     * Backing list handed to the row adapter, so it is changed in place and followed by
     * notifyDataSetChanged rather than replaced.
     */
    private ArrayList<ViewHostelBean.ViewHostelData> students = new ArrayList<>();
    /**
     * Row index from the last tap, used by the chooser callback to know which student to update.
     */
    private int selectedPosition = 0;
    /**
     * Status id the tapped student had before the chooser opened, so updateStatusCounts can take
     * one away from that status.
     */
    private String selectedId;
    private String previousStatus;
    private List<AttendanceStatusCountBean> statusCountBeans = new ArrayList<>();

    /**
     * Stores the selected hostel, floor, frequency and date under "SELECTED_DATA", the key
     * readArguments looks for.
     */
    public static CreateHostelAttendanceFragment newInstance(HostelBean data) {
        CreateHostelAttendanceFragment fragment = new CreateHostelAttendanceFragment();
        Bundle arg = new Bundle();
        arg.putParcelable("SELECTED_DATA", data);
        fragment.setArguments(arg);
        return fragment;
    }

    /**
     * Adds the student's current status to both tallies and, when selectedId names a previous
     * status, removes one from that status first, so a change from Absent to Leave with Absent 3
     * and Leave 1 ends at Absent 2 and Leave 2. A student with no status id changes nothing.
     */
    private void updateStatusCounts(ViewHostelBean.ViewHostelData student) {
        String status = student.getStatusId();
        if (status != null) {
            // Status ids are turned into names through the host activity, and the names drive both
            // tallies.
            String statusValue = ((ViewAndModifyHostelAttendanceActivity) context).getStatusName(status);

            previousStatus = null;
            if (selectedId != null && !TextUtils.isEmpty(selectedId))
                previousStatus = ((ViewAndModifyHostelAttendanceActivity) context).getStatusName(selectedId);


            String statusQueryValue;
            String previousQueryValue;

            // Names are matched ignoring case and folded into the four footer buckets, so
            // "PRESENT" counts as "Present" and a name such as "Half Day" goes to "others".
            if (statusValue.toLowerCase().equalsIgnoreCase("present")) {
                statusQueryValue = "Present";
            } else if (statusValue.toLowerCase().equalsIgnoreCase("absent")) {
                statusQueryValue = "Absent";
            } else if (statusValue.toLowerCase().equalsIgnoreCase("leave")) {
                statusQueryValue = "Leave";
            } else {
                statusQueryValue = "others";
            }


            if (previousStatus != null && !TextUtils.isEmpty(previousStatus)) {
                if (previousStatus.toLowerCase().equalsIgnoreCase("present")) {
                    previousQueryValue = "Present";
                } else if (previousStatus.toLowerCase().equalsIgnoreCase("absent")) {
                    previousQueryValue = "Absent";
                } else if (previousStatus.toLowerCase().equalsIgnoreCase("leave")) {
                    previousQueryValue = "Leave";
                } else {
                    previousQueryValue = "others";
                }

                if (statusCounts.containsKey(previousQueryValue)) {
                    statusCounts.put(previousQueryValue, statusCounts.get(previousQueryValue) - 1);
                }

                if (countsByStatusLabel.containsKey(previousStatus)) {
                    // The label tally is kept from dropping below zero; the footer tally is
                    // decremented only when its key exists.
                    countsByStatusLabel.put(previousStatus, countsByStatusLabel.get(previousStatus) > 0 ? (countsByStatusLabel.get(previousStatus) - 1) : 0);
                }
            }


            if (statusCounts.containsKey(statusQueryValue)) {
                statusCounts.put(statusQueryValue, statusCounts.get(statusQueryValue) + 1);
            } else {
                statusCounts.put(statusQueryValue, 1);
            }

            if (countsByStatusLabel.containsKey(statusValue)) {
                countsByStatusLabel.put(statusValue, countsByStatusLabel.get(statusValue) + 1);
            } else {
                countsByStatusLabel.put(statusValue, 1);
            }
            // The footer is redrawn after every single change, including once per student while a
            // response is loaded.
            refreshCountText();
        }
    }


    /**
     * Fetches students for the query and fills the list and tallies; without a network connection
     * it shows the empty state at once and makes no call.
     */
    private void loadAttendance(Map<String, Object> queryMap) {
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context, getString(R.string.getting_attendance_data));
            HostelAttendanceService.createHostelAttendanceApi().getHostelStudentsByStatus(queryMap).enqueue(new Callback<ViewHostelBean>() {
                @Override
                public void onResponse(@NonNull Call<ViewHostelBean> call, @NonNull Response<ViewHostelBean> response) {
                    // The response can arrive after the fragment is detached, when getString and
                    // the views are no longer usable, so it only closes the progress dialog and
                    // stops.
                    if (!isAdded()) {
                        dismissProgress();
                        return;
                    }
                    ViewHostelBean bean = response.body();
                    if (bean != null) {
                        List<ViewHostelBean.ViewHostelData> data = bean.getData();
                        // The list is cleared only when rows arrive; an empty result keeps any old
                        // rows and shows the "not marked" message instead.
                        if (data.size() > 0) {
                            students.clear();
                            for (int i = 0; i < data.size(); i++) {
                                // Counting happens per student as it is added, so the footer and
                                // label tallies are built from the server's statuses.
                                updateStatusCounts(data.get(i));
                                students.add(data.get(i));
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            tv_noData.setVisibility(View.GONE);

                            attendanceAdapter.notifyDataSetChanged();
                        } else {
                            showNoData();
                            showToastMessage(getString(R.string.attendanceNotMarked));
                        }
                    } else {
                        showNoData();
                    }
                    dismissProgress();
                }

                @Override
                public void onFailure(@NonNull Call<ViewHostelBean> call, @NonNull Throwable t) {
                    // Progress is closed before the attached check so the dialog never stays open
                    // after a failure.
                    dismissProgress();
                    if (!isAdded()) return;
                    showNoData();
                    showToastMessage(getString(R.string.an_error_occurred));
                }
            });
        } else {
            showNoData();
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Copies hostel, floor, frequency and date out of the arguments; with no arguments or a null
     * bean they stay empty strings and the request goes out with them.
     */
    private void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null && bundle.containsKey("SELECTED_DATA")) {
            HostelBean data = bundle.getParcelable("SELECTED_DATA");
            if (data != null) {
                hostelId = data.getSelectedHostelId();
                floorId = data.getSelectedFloorId();
                frequencyId = data.getSelectedFrequencyId();
                date = data.getSelectedDate();

            }
        }
    }

    /**
     * Builds the query from the values readArguments set, which is why onCreateView calls
     * readArguments first.
     */
    private void requestAttendance() {
        Map<String, Object> queryMap = new HashMap<>();
        queryMap.put("date", date);
        queryMap.put("hostelid", hostelId);
        queryMap.put("floorid", floorId);
        queryMap.put("frequencyid", frequencyId);

        loadAttendance(queryMap);
    }

    /**
     * Used for every empty or failed load: hides the list and shows the "not marked" text.
     */
    private void showNoData() {
        tv_noData.setText(getString(R.string.attendanceNotMarked));
        recyclerView.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);
    }

    @RequiresApi
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters: views are bound before use, arguments are read before the query is built,
        // and the adapter exists before the response calls notifyDataSetChanged.
        View rootView = inflater.inflate(R.layout.fragment_create_hostel_attendance, container, false);
        ButterKnife.bind(this, rootView);
        readArguments();
        setupViews();
        setupRecyclerView();
        requestAttendance();

        return rootView;
    }

    /**
     * Creates the adapter over the students list in "CREATE" mode and wires row taps to the status
     * chooser.
     */
    private void setupRecyclerView() {
        if (isAdded()) {
            attendanceAdapter = new ViewHostelAttendanceAdapter(getActivity(), students, "CREATE");
            attendanceAdapter.setStatusListener(new ViewHostelAttendanceAdapter.ChangeStatusListener() {
                @Override
                public void onStatusChanged(Object o) {
                    // The adapter passes the tapped row index as an Integer.
                    selectedPosition = (Integer) o;
                    // With no statuses from the activity the chooser would be empty, so the tap is
                    // ignored.
                    if (statusMap.size() > 0) {
                        // The status is recorded before the chooser changes it; updateStatusCounts
                        // later reads it as the previous status.
                        selectedId = students.get(selectedPosition).getStatusId();
                        showStatusChooser();
                    }
                }
            });
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(attendanceAdapter);
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        }
    }

    /**
     * Takes the status map from the host activity, asks the local database for the user so the
     * academic year can be filled, and styles the header and footer labels.
     */
    @RequiresApi
    private void setupViews() {
        if (isAdded()) {
            statusMap = new HashMap<>();
            // The new map made on the line above is replaced straight away by the activity's map.
            statusMap = ((ViewAndModifyHostelAttendanceActivity) context).getStatusMap();

            // The result comes back through onDataLoaded, which this fragment implements.
            DatabaseOperations.loadData(this, R.string.getUser, "");
            AppUtil.applyAppFont(tvName, (Activity) context);
            AppUtil.applyAppFont(tvStatus, (Activity) context);
            AppUtil.applyAppFont(tvNo, (Activity) context);
            AppUtil.applyAppFont(tv_noData, (Activity) context);
            AppUtil.applyAppFont(tvTotalAbsent, (Activity) context);
            AppUtil.applyAppFont(tvTotalLeave, (Activity) context);
            AppUtil.applyAppFont(tvTotalOther, (Activity) context);
            AppUtil.applyAppFont(tvTotalPresent, (Activity) context);

            tvTotalPresent.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorPrimary, null));
            tvTotalAbsent.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.red_400, null));
            tvTotalLeave.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.orange_a400, null));

        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for the whole fragment life; onCreate and most helpers cast it to the host
        // activity, which works because onAttach runs before onCreate.
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The label tally starts from the activity's map, so counts already held there show up in
        // the confirmation dialog.
        countsByStatusLabel = ((ViewAndModifyHostelAttendanceActivity) context).getStatusCountMap();
    }

    /**
     * Writes one JSON object per student with student, room, status and floor ids; a JSONException
     * stops the loop and leaves only the entries built so far.
     */
    private void buildAttendanceArray() {
        attendanceArray = new JSONArray();
        try {
            for (int i = 0; i < students.size(); i++) {
                JSONObject object = new JSONObject();
                object.put("studentid", students.get(i).getStudentId());
                object.put("roomid", students.get(i).getRoomId());
                object.put("statusid", students.get(i).getStatusId());
                object.put("floorid", students.get(i).getFloorId());

                System.out.println("statusResult== " + students.get(i).getStatusId());
                attendanceArray.put(object);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Posts the attendance of all students with employee, academic year, floor, date, hostel and
     * frequency; the progress dialog opened by the Yes button is closed on every path.
     */
    private void submitAttendance() {
        buildAttendanceArray();//Update Json array

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("attendancearray", attendanceArray);
            jsonObject.put("employeeid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));
            jsonObject.put("academicyearid", academicYearId);
            jsonObject.put("floorid", floorId);
            jsonObject.put("date", date);
            jsonObject.put("hostelid", hostelId);
            jsonObject.put("frequencyid", frequencyId);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (isNetworkConnected(context)) {

            // The body is sent as a JSON string on the secondary API, and the answer is parsed by
            // hand as JSON.
            HostelAttendanceService.createHostelAttendanceApiSecondary().updateHostelStudentAttendance(jsonObject.toString(), "1").enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String body = response.body();


                    if (body != null && !TextUtils.isEmpty(body)) {
                        try {
                            JSONObject object = new JSONObject(body);
                            String message = object.optString("message");
                            String valid = object.optString("valid");
                            dismissProgress();

                            // Success is judged only by "valid" matching the app's yes string,
                            // ignoring case; then the host activity is told the attendance
                            // changed.
                            if (valid.equalsIgnoreCase(getString(R.string.yes))) {
                                showToastMessage(getString(R.string.attendanceUpdate));
                                ((ViewAndModifyHostelAttendanceActivity) context).onAttendanceUpdated();
                            } else {
                                showToastMessage(getString(R.string.an_error_occurred));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            dismissProgress();
                            showToastMessage(getString(R.string.an_error_occurred));
                        }
                    } else {
                        dismissProgress();
                        showToastMessage(getString(R.string.an_error_occurred));
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    dismissProgress();
                    showToastMessage(getString(R.string.an_error_occurred));
                }
            });
        } else {
            dismissProgress();
            showNoInternetToast(getString(R.string.noInternet));
        }
    }


    /**
     * Each label defaults to zero and shows a count only when its exact bucket key exists, giving
     * for example "P: 12", "AB: 0", "L: 0", "O: 3".
     */
    private void refreshCountText() {

        String present = "P: 0", absent = "AB: 0", leave = "L: 0", others = "O: 0";


        if (statusCounts.size() > 0) {

            if (statusCounts.containsKey("Present")) {
                present = "P: " + String.valueOf(statusCounts.get("Present"));
            }

            if (statusCounts.containsKey("Absent")) {
                absent = "AB: " + String.valueOf(statusCounts.get("Absent"));
            }

            if (statusCounts.containsKey("Leave")) {
                leave = "L: " + String.valueOf(statusCounts.get("Leave"));
            }

            if (statusCounts.containsKey("others")) {
                others = "O: " + String.valueOf(statusCounts.get("others"));
            }


        }


        tvTotalPresent.setText(present);
        tvTotalAbsent.setText(absent);
        tvTotalLeave.setText(leave);
        tvTotalOther.setText(others);

    }

    /**
     * Only the first User row is used, and only when the list's first element is exactly a User;
     * other tables and empty results leave the academic year as it was.
     */
    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        if (!isAdded()) return;

        if (data != null && data.size() > 0) {

            if (data.get(0).getClass() == User.class) {
                ArrayList<User> userData = (ArrayList<User>) data;
                if (userData.size() > 0) {
                    User user = userData.get(0);
                    academicYearId = user.getAcademicYearId();

                }
            }
        }

    }

    /**
     * Confirmation dialog listing the count for each status name and the total, for the chosen
     * date; it cannot be cancelled, so only No or Yes closes it.
     */
    public void showStatusDialog() {
        // Counts are rebuilt first so the list and total match the latest status changes.
        buildStatusCounts();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_attendance_status, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setView(view);

        TextView tvAlertMessage = view.findViewById(R.id.tvAlertMessage);
        TextView tvStudentCount = view.findViewById(R.id.tvStudentCount);
        TextView btnNo = view.findViewById(R.id.btnNo);
        TextView btnYes = view.findViewById(R.id.btnYes);
        AttendanceCountStatusAdapter countStatusAdapter = new AttendanceCountStatusAdapter((Activity) context, statusCountBeans);
        RecyclerView rvStatus = view.findViewById(R.id.rvStatus);
        rvStatus.setLayoutManager(new LinearLayoutManager(context));
        rvStatus.setAdapter(countStatusAdapter);
        rvStatus.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));


        tvStudentCount.setTextColor(Color.BLUE);
        AppUtil.applyAppFont2(tvAlertMessage, getActivity());
        AppUtil.applyAppFont2(tvStudentCount, getActivity());
        AppUtil.applyAppFont2(btnNo, getActivity());
        AppUtil.applyAppFont2(btnYes, getActivity());

        tvStudentCount.setText(getString(R.string.total_student) + " " + totalStudents);
        tvAlertMessage.setText(getString(R.string.update_attendance) + " " + date + " ?");

        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The progress dialog opened here is closed inside submitAttendance on every
                // outcome.
                alertDialog.dismiss();
                showProgressWithMessage(context, getString(R.string.updating_attendance));
                submitAttendance();
            }
        });
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    /**
     * Turns the label tally into one row bean per status name and sums the counts, so Present 10
     * and Absent 2 give two rows and a total of 12.
     */
    public void buildStatusCounts() {
        totalStudents = 0;
        statusCountBeans.clear();
        if (countsByStatusLabel != null && countsByStatusLabel.size() > 0) {
            String[] statuses = countsByStatusLabel.keySet().toArray(new String[0]);
            if (statuses.length > 0) {
                for (String status : statuses) {
                    AttendanceStatusCountBean bean = new AttendanceStatusCountBean();
                    bean.setStatus(status);
                    bean.setCount(String.valueOf(countsByStatusLabel.get(status)));
                    statusCountBeans.add(bean);

                    totalStudents = totalStudents + countsByStatusLabel.get(status);
                }
            }
        }
    }

    /**
     * Lists every status name from statusMap; choosing one sets the tapped student's status id to
     * the mapped id, updates both tallies and redraws the rows.
     */
    public void showStatusChooser() {
        View status = LayoutInflater.from(context).inflate(R.layout.dialog_status_chooser_create, null);
        Dialog myDialog;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        myDialog = new Dialog(context);
        myDialog.setContentView(status, lp);

        // The names are copied to an array once, so the index the adapter returns points into the
        // same order the adapter was built with.
        final String[] statuses = statusMap.keySet().toArray(new String[0]);

        TextView tvClose = status.findViewById(R.id.tvClose);
        RecyclerView statusRecyclerView = status.findViewById(R.id.statusRecyclerView);
        statusRecyclerView.setLayoutManager(new LinearLayoutManager(context));

        StatusRecyclerCreateAdapter statusAdapter = new StatusRecyclerCreateAdapter(context, statuses);
        statusAdapter.setItemSelectListener(new StatusRecyclerCreateAdapter.ItemSelectListener() {
            @Override
            public void onItemSelected(Object o) {
                int selectedIndex = (int) o;
                String key = statuses[selectedIndex];
                // The key comes from the same map, so this check passes unless the map changed
                // while the dialog was open.
                if (statusMap.containsKey(key)) {
                    String selectedStatus = statusMap.get(key);

                    students.get(selectedPosition).setStatusId(selectedStatus);
                    updateStatusCounts(students.get(selectedPosition));
                    attendanceAdapter.notifyDataSetChanged();
                    myDialog.dismiss();
                }
            }
        });

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.dismiss();
            }
        });
        statusRecyclerView.setAdapter(statusAdapter);
        myDialog.show();
    }


    /**
     * Bound to the submit button; it shows the confirmation dialog rather than fetching anything.
     */
    @OnClick
    public void getAttendance() {
        showStatusDialog();
    }
}
