/*
 * Collects a staff attendance filter from five text fields and hands it to the host activity when
 * apply is tapped. Nothing is validated or parsed here. The raw strings go to onStaffAction in the
 * order employee id, name, department id, month, year. The host must implement
 * Listeners.StaffFragmentListener, or the cast in the click handler throws.
 */
package com.belbevo.asiaschool.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.utils.Listeners;

public class StaffAttendanceFilterFragment extends Fragment {

    private EditText et_employeeId;
    private EditText et_employeeName;
    private EditText et_departmentId;
    private EditText et_month;
    private EditText et_year;

    /**
     * Takes no arguments, so the fields start from whatever the layout sets.
     */
    public static Fragment newInstance() {
        return new StaffAttendanceFilterFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_staff_attendance_filter, container, false);
        et_employeeId = view.findViewById(R.id.et_employeeId);
        et_employeeName = view.findViewById(R.id.et_employeeName);
        et_departmentId = view.findViewById(R.id.et_departmentId);
        et_month = view.findViewById(R.id.et_month);
        et_year = view.findViewById(R.id.et_year);
        // getActivity is read at tap time, so whichever activity hosts the fragment then receives
        // the values.
        view.findViewById(R.id.btn_apply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Listeners.StaffFragmentListener) getActivity()).onStaffAction(et_employeeId.getText().toString(),
                        et_employeeName.getText().toString(), et_departmentId.getText().toString(),
                        et_month.getText().toString(), et_year.getText().toString());
            }
        });
        return view;
    }
}
