/*
 * Lists one employee's attendance for a month. The filter values come from the fragment arguments
 * when it is built by newInstanceWithFilter, and otherwise from the logged-in employee and the
 * current month and year. applyFilter replaces them in place. Every change calls loadAttendance,
 * which sends the values with the month's first day as the date and renders each returned day as
 * its key, status, and in and out times. The filter button calls onStaffSelected with two nulls on
 * the host activity, which must implement StaffFragmentListener.
 */
package com.belbevo.asiaschool.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.TeacherAttendance;
import com.belbevo.asiaschool.services.AttendanceService;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StaffAttendanceFragment extends Fragment {

    private ListView listView;
    private TextView tv_noData;

    private String employeeId;
    private String month;
    private String year;
    private String departmentId;
    private String employeeName;

    public static Fragment newInstance() {
        return new StaffAttendanceFragment();
    }

    /**
     * These argument keys are the ones read back in onCreateView; note that the parameter order
     * here differs from applyFilter's array order.
     */
    public static Fragment newInstanceWithFilter(String employeeId, String month, String year, String departmentId, String employeeName) {
        StaffAttendanceFragment fragment = new StaffAttendanceFragment();
        Bundle args = new Bundle();
        args.putString("employeeid", employeeId);
        args.putString("month", month);
        args.putString("year", year);
        args.putString("departmentid", departmentId);
        args.putString("employeename", employeeName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_attendance, container, false);
        listView = view.findViewById(R.id.listView);
        tv_noData = view.findViewById(R.id.tv_noData);
        view.findViewById(R.id.btn_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Listeners.StaffFragmentListener) getActivity()).onStaffSelected(null, null);
            }
        });
        Calendar calendar = Calendar.getInstance();
        Bundle args = getArguments();
        // When arguments exist, every value comes from them, and a missing key gives null. Without
        // arguments the fragment defaults to the logged-in employee, the current month and year,
        // and an empty department and name.
        employeeId = args != null ? args.getString("employeeid") : String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
        // Calendar months count from 0, so 1 is added and %02d pads the result; March gives 2 + 1
        // = 3, formatted as "03".
        month = args != null ? args.getString("month") : String.format("%02d", calendar.get(Calendar.MONTH) + 1);
        year = args != null ? args.getString("year") : String.valueOf(calendar.get(Calendar.YEAR));
        departmentId = args != null ? args.getString("departmentid") : "";
        employeeName = args != null ? args.getString("employeename") : "";
        loadAttendance();
        return view;
    }

    /**
     * Expects five strings in the order employee id, name, department id, month, year; an array
     * shorter than five throws.
     */
    public void applyFilter(Object[] parameters) {
        employeeId = (String) parameters[0];
        employeeName = (String) parameters[1];
        departmentId = (String) parameters[2];
        month = (String) parameters[3];
        year = (String) parameters[4];
        loadAttendance();
    }

    private void loadAttendance() {
        Map<String, Object> params = new HashMap<>();
        params.put("employeeid", employeeId);
        params.put("departmentid", departmentId);
        // The month is requested by its first day; month "MM" and year "YYYY" give "01-MM-YYYY".
        params.put("date", "01" + "-" + month + "-" + year);
        AttendanceService.getApi().getTeacherAttendance(params).enqueue(new Callback<TeacherAttendance>() {
            @Override
            public void onResponse(@NonNull Call<TeacherAttendance> call, @NonNull Response<TeacherAttendance> response) {
                List<String> items = new ArrayList<>();
                if (response.body() != null && response.body().getAttendance() != null) {
                    // Each element maps a day key to that day's record, and every entry becomes
                    // one row. Rows follow the map's iteration order, which a HashMap does not
                    // fix.
                    for (HashMap<String, TeacherAttendance.DayAttendance> day : response.body().getAttendance()) {
                        for (Map.Entry<String, TeacherAttendance.DayAttendance> entry : day.entrySet()) {
                            TeacherAttendance.DayAttendance value = entry.getValue();
                            items.add(entry.getKey() + "\n" + value.getStatus() + " " + value.getInTime() + " - " + value.getOutTime());
                        }
                    }
                }
                showItems(items);
            }

            @Override
            public void onFailure(@NonNull Call<TeacherAttendance> call, @NonNull Throwable t) {
                // Unlike MyLeavesTeacherFragment, a failure here empties the list and shows the
                // no-data text rather than a toast.
                showItems(new ArrayList<String>());
            }
        });
    }

    private void showItems(List<String> items) {
        // Callbacks can outlive the fragment's attachment; without an activity there is no context
        // for the adapter.
        if (getActivity() == null) return;
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items));
        tv_noData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
