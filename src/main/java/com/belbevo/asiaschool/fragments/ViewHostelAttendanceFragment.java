/*
 * Shows one hostel attendance sheet for the hostel, floor, frequency and date passed in as a
 * HostelBean argument. On view creation it reads those values, styles the labels, attaches an
 * adapter over items and requests the sheet from the hostel attendance service. Each returned row
 * is added to items and counted by its status name, which is looked up through the hosting
 * ViewAndModifyHostelAttendanceActivity. The present, absent, leave and other totals are then
 * written into four labels. Empty, bodyless, failed or offline results show the "attendance not
 * marked" message instead of the list.
 */
package com.belbevo.asiaschool.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.ViewAndModifyHostelAttendanceActivity;
import com.belbevo.asiaschool.adapters.ViewHostelAttendanceAdapter;
import com.belbevo.asiaschool.domains.HostelBean;
import com.belbevo.asiaschool.domains.ViewHostelBean;
import com.belbevo.asiaschool.services.HostelAttendanceService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewHostelAttendanceFragment extends BaseFragment {

    /**
     * Shared with the adapter and refilled in place on each non-empty response, so
     * notifyDataSetChanged is enough to refresh the list.
     */
    private ArrayList<ViewHostelBean.ViewHostelData> items = new ArrayList<>();
    private Context context;
    private ViewHostelAttendanceAdapter attendanceAdapter;

    /**
     * Request values, empty until readArguments copies them from the HostelBean. They are sent
     * unchanged if no argument was given.
     */
    private String hostelId = "", floorId = "", frequencyId = "", date = "";
    /**
     * statusCounts uses four buckets, "Present", "Absent", "Leave" and "others", to drive the
     * total labels. rawStatusCounts is keyed by the exact status name. Both maps are cleared
     * before each new result is counted.
     */
    private HashMap<String, Integer> statusCounts = new HashMap<>();
    private HashMap<String, Integer> rawStatusCounts = new HashMap<>();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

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
     * Stores the selection under "SELECTED_DATA", the same key readArguments reads.
     */
    public static ViewHostelAttendanceFragment newInstance(HostelBean selectedData) {
        ViewHostelAttendanceFragment viewHostelAttendanceFragment = new ViewHostelAttendanceFragment();
        Bundle args = new Bundle();
        args.putParcelable("SELECTED_DATA", selectedData);
        viewHostelAttendanceFragment.setArguments(args);
        return viewHostelAttendanceFragment;
    }

    @Override
    @RequiresApi
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_hostel_attendance, container, false);
        ButterKnife.bind(this, view);

        // readArguments must run before requestAttendance so the request carries the selection.
        // setupRecyclerView must also run before it, since the response handler notifies
        // attendanceAdapter.
        readArguments();
        styleTotals();
        setupRecyclerView();
        requestAttendance();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    /**
     * The four selection values are sent as they are, and statusid is always sent as an empty
     * string.
     */
    public void requestAttendance() {
        Map<String, Object> params = new HashMap<>();
        params.put("date", date);
        params.put("hostelid", hostelId);
        params.put("floorid", floorId);
        params.put("frequencyid", frequencyId);
        params.put("statusid", "");
        fetchAttendance(params);
    }

    /**
     * The status name comes from the host activity, so this fragment must be hosted by
     * ViewAndModifyHostelAttendanceActivity or the cast throws ClassCastException. Matching
     * ignores case. For example, "PRESENT" counts as "Present", while a name such as "Sick" goes
     * to "others" in statusCounts but keeps its own key in rawStatusCounts. Rows with a null
     * status id are not counted at all.
     */
    private void countStatus(int index, ViewHostelBean.ViewHostelData hostelData) {

        String status = hostelData.getStatusId();
        if (status != null) {
            String statusValue = ((ViewAndModifyHostelAttendanceActivity)context).getStatusName(status);
            String statusTxt = "";
            if (statusValue.toLowerCase().equalsIgnoreCase("present")) {
                statusTxt = "Present";
            } else if (statusValue.toLowerCase().equalsIgnoreCase("absent")) {
                statusTxt = "Absent";
            } else if (statusValue.toLowerCase().equalsIgnoreCase("leave")) {
                statusTxt = "Leave";
            } else {
                statusTxt = "others";
            }
            // Adds one to the bucket, starting at 1 on first sight; three present rows give
            // Present = 3.
            if (statusCounts.containsKey(statusTxt)) {
                statusCounts.put(statusTxt, statusCounts.get(statusTxt) + 1);
            } else {
                statusCounts.put(statusTxt, 1);
            }

            if (rawStatusCounts.containsKey(statusValue)) {
                rawStatusCounts.put(statusValue, rawStatusCounts.get(statusValue) + 1);
            } else {
                rawStatusCounts.put(statusValue, 1);
            }
        }

    }

    private void fetchAttendance(Map<String, Object> params) {

        // When offline, no request is made and no progress dialog is shown; only the no-data view
        // and a toast appear.
        if (AppUtil.isNetworkAvailable(context)) {
            showProgressWithMessage(context, getString(R.string.getting_attendance_data));

            Call<ViewHostelBean> leavesCall = HostelAttendanceService.createHostelAttendanceApi().getHostelStudentView(params);
            leavesCall.enqueue(new Callback<ViewHostelBean>() {
                @Override
                public void onResponse(@NonNull Call<ViewHostelBean> call, @NonNull Response<ViewHostelBean> response) {
                    // If the fragment has left its activity, only the progress dialog is
                    // dismissed. The views and getString are not touched.
                    if (!isAdded()) {
                        dismissProgress();
                        return;
                    }
                    ViewHostelBean viewAttendance = response.body();
                    if (viewAttendance != null) {
                        List<ViewHostelBean.ViewHostelData> data = viewAttendance.getData();
                        // A non-empty list replaces items and both count maps. An empty list keeps
                        // the old items but hides the list behind the no-data text.
                        if (data.size() > 0) {
                            items.clear();
                            statusCounts.clear();
                            rawStatusCounts.clear();
                            for (int i = 0; i < data.size(); i++) {
                                countStatus(i, data.get(i));
                                items.add(data.get(i));
                            }

                            recyclerView.setVisibility(View.VISIBLE);
                            tv_noData.setVisibility(View.GONE);
                            attendanceAdapter.notifyDataSetChanged();

                            // These defaults make any bucket with no rows show zero. For example,
                            // five rows with three present, one absent and one "Sick" give "P: 3",
                            // "AB: 1", "L: 0" and "O: 1".
                            String totalPresent = "P: 0";
                            String totalAbsent = "AB: 0";
                            String totalLeave = "L: 0";
                            String totalOthers = "O: 0";

                            if (statusCounts.size() > 0) {
                                if (statusCounts.containsKey("Present"))
                                    totalPresent = "P: " + statusCounts.get("Present");
                                if (statusCounts.containsKey("Absent"))
                                    totalAbsent = "AB: " + statusCounts.get("Absent");
                                if (statusCounts.containsKey("Leave"))
                                    totalLeave = "L: " + statusCounts.get("Leave");
                                if (statusCounts.containsKey("others"))
                                    totalOthers = "O: " + statusCounts.get("others");
                            }
                            tvTotalPresent.setText(totalPresent);
                            tvTotalAbsent.setText(totalAbsent);
                            tvTotalLeave.setText(totalLeave);
                            tvTotalOther.setText(totalOthers);

                        } else {
                            showNoData();
                            showToastMessage(getString(R.string.attendanceNotMarked));
                        }
                    } else {
                        showNoData();
                    }
                    // The progress dialog is dismissed after the views are updated, on both the
                    // body and no-body paths.
                    dismissProgress();
                }

                @Override
                public void onFailure(@NonNull Call<ViewHostelBean> call, @NonNull Throwable t) {
                    // The no-data view and the error toast need an attached fragment; the progress
                    // dialog is dismissed either way.
                    if (isAdded()) {
                        showNoData();
                        showToastMessage(getString(R.string.an_error_occurred));
                    }
                    dismissProgress();
                }
            });
        } else {
            showNoData();
            showNoInternetToast(getString(R.string.noInternet));
        }

    }

    private void setupRecyclerView() {
        // The adapter is given the items list itself and the mode "VIEW", and a vertical divider
        // is drawn between rows.
        if (isAdded()) {
            attendanceAdapter = new ViewHostelAttendanceAdapter(getActivity(), items, "VIEW");
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(attendanceAdapter);
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        }
    }


    @RequiresApi
    private void styleTotals() {

        // Applies the app font to the header and total labels. Only the present, absent and leave
        // totals get colors; the other total keeps its layout color.
        if (isAdded()) {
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

    /**
     * If the argument or the HostelBean is missing, the fields keep their empty strings and the
     * request is still sent with them.
     */
    private void readArguments() {
        Bundle args = getArguments();
        if (args != null && args.containsKey("SELECTED_DATA")) {
            HostelBean hostelData = args.getParcelable("SELECTED_DATA");
            if (hostelData != null) {
                hostelId = hostelData.getSelectedHostelId();
                floorId = hostelData.getSelectedFloorId();
                frequencyId = hostelData.getSelectedFrequencyId();
                date = hostelData.getSelectedDate();
            }
        }
    }

    /**
     * Used for empty, bodyless, failed and offline results. The total labels are not reset, so
     * they keep any values shown before.
     */
    private void showNoData() {
        tv_noData.setText(getString(R.string.attendanceNotMarked));
        recyclerView.setVisibility(View.GONE);
        tv_noData.setVisibility(View.VISIBLE);
    }
}
