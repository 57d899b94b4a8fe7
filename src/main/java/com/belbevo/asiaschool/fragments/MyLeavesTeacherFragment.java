/*
 * Shows the logged-in employee's leaves and submits a new one. onCreateView wires the form, asks
 * the local database for leave types, and fetches the leave list over Retrofit. The types come
 * back in onDataLoaded, which fills leaveTypes and the spinner. applyLeave posts the form with the
 * employee id from preferences and the id of the type at the spinner position, then reloads the
 * list. leaveTypes must therefore keep the same order as the spinner entries.
 */
package com.belbevo.asiaschool.fragments;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.LeaveType;
import com.belbevo.asiaschool.domains.tables.Leaves;
import com.belbevo.asiaschool.services.LeavesService;
import com.belbevo.asiaschool.utils.CustomSpinnerAdapter;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The staff member's own leaves, and a leave applied for: type, from and to dates (full days) and reason. */
public class MyLeavesTeacherFragment extends Fragment implements DatabaseOperations.LocalDatabase {

    private ListView listView;
    private TextView tv_noData;
    private Spinner sp_leaveType;
    private EditText et_fromDate;
    private EditText et_toDate;
    private EditText et_reason;
    /**
     * Mirrors the spinner's entries index for index; applyLeave maps the selected position back to
     * a type id through it.
     */
    private final List<LeaveType> leaveTypes = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_leaves_teacher, container, false);
        listView = view.findViewById(R.id.listView);
        tv_noData = view.findViewById(R.id.tv_noData);
        sp_leaveType = view.findViewById(R.id.sp_leaveType);
        et_fromDate = view.findViewById(R.id.et_fromDate);
        et_toDate = view.findViewById(R.id.et_toDate);
        et_reason = view.findViewById(R.id.et_reason);
        view.findViewById(R.id.btn_apply).setOnClickListener(v -> applyLeave());
        // Leave types arrive later through onDataLoaded, not as a return value, so the spinner
        // stays empty until then.
        DatabaseOperations.loadData(this, R.string.getLeaveTypeData, "");
        loadLeaves();
        return view;
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        // Ignores callbacks that arrive after the fragment has left its activity, and any list
        // that is empty or not of LeaveType; in those cases the previous types stay in place.
        if (getActivity() == null || list == null || list.isEmpty() || !(list.get(0) instanceof LeaveType)) return;
        leaveTypes.clear();
        // Only the first element is type-checked; the rest of the list is taken to hold LeaveType
        // as well.
        leaveTypes.addAll((List<LeaveType>) list);
        List<String> names = new ArrayList<>();
        for (LeaveType leaveType : leaveTypes) names.add(leaveType.getName());
        sp_leaveType.setAdapter(new CustomSpinnerAdapter(getActivity(), names));
    }

    private void applyLeave() {
        String reason = et_reason.getText().toString().trim();
        // Refuses to send while no types are loaded or any field is blank. The error is shown on
        // the reason field whichever field is missing. The dates are checked by length only, so
        // they are sent exactly as typed.
        if (leaveTypes.isEmpty() || et_fromDate.length() == 0 || et_toDate.length() == 0 || reason.isEmpty()) {
            et_reason.setError(getString(R.string.an_error_occurred));
            return;
        }
        // The employee id is stored as an int in preferences and sent as text. The other fixed
        // arguments are sent unchanged on every request.
        LeavesService.leavesApiAlt().createStaffLeave(String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")),
                et_fromDate.getText().toString().trim(), et_toDate.getText().toString().trim(), reason, "1", "1",
                String.valueOf(leaveTypes.get(sp_leaveType.getSelectedItemPosition()).getId()), "", "", "")
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                        // The response can arrive after the fragment is detached; the toast needs
                        // the activity, so nothing is done then.
                        if (getActivity() == null) return;
                        Toast.makeText(getActivity(), response.isSuccessful() ? R.string.submitted : R.string.an_error_occurred, Toast.LENGTH_SHORT).show();
                        // Only a successful submit clears the reason, while the dates and type
                        // stay as they are. The list is reloaded in either case.
                        if (response.isSuccessful()) et_reason.setText("");
                        loadLeaves();
                    }

                    @Override
                    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                        if (getActivity() != null) Toast.makeText(getActivity(), R.string.an_error_occurred, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void loadLeaves() {
        Map<String, Object> params = new HashMap<>();
        params.put("employeeid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));
        // Each leave becomes three lines: the date range, the reason and the status. A null body
        // or null data list yields an empty list, which shows the no-data text.
        LeavesService.createLoggingClient().getEmployeeLeaves(params).enqueue(new Callback<Leaves>() {
            @Override
            public void onResponse(@NonNull Call<Leaves> call, @NonNull Response<Leaves> response) {
                List<String> items = new ArrayList<>();
                if (response.body() != null && response.body().getLeavesData() != null) {
                    for (Leaves.LeavesData leave : response.body().getLeavesData()) {
                        items.add(leave.getFromdate() + " - " + leave.getTodate() + "\n" + leave.getReason() + "\n" + leave.getStatus());
                    }
                }
                showItems(items);
            }

            @Override
            public void onFailure(@NonNull Call<Leaves> call, @NonNull Throwable t) {
                // On network failure the list is left as it was and only a toast is shown.
                if (getActivity() != null) Toast.makeText(getActivity(), R.string.an_error_occurred, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showItems(List<String> items) {
        // Reached from network callbacks; without an activity there is no context for the adapter,
        // so rendering is skipped.
        if (getActivity() == null) return;
        listView.setAdapter(new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, items));
        tv_noData.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
