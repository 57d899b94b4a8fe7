/*
 * Two-level browser in one ListView. It first lists staff from InspectionService, and tapping a
 * staff row replaces the rows with that employee's inspection observations. rows backs the adapter
 * for both levels. staffList keeps the staff in row order so a tapped position can be mapped to an
 * employee code. showingInspections switches the tap handler off once observations are shown.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.StaffInfoBean;
import com.belbevo.asiaschool.domains.tables.Inspection;
import com.belbevo.asiaschool.services.InspectionService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminInspectionSearchActivity extends BaseActivity {

    private TextView tv_noData;
    private ArrayList<StaffInfoBean.StaffInfoBeanData> staffList = new ArrayList<>();
    private ArrayList<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Only ever set to true, after an inspection response, so staff rows can be tapped once per
     * activity instance.
     */
    private boolean showingInspections = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_list);
        ButterKnife.bind(this);
        setToolbarChildTitle(getString(R.string.staff_name));

        ListView listView = findViewById(R.id.listView);
        tv_noData = findViewById(R.id.tv_noData);
        // The adapter reads rows directly, so every change to rows must be followed by showRows to
        // notify it.
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The size check makes sure the position maps to a staff entry. staffList and rows are
            // filled in the same order.
            if (!showingInspections && staffList.size() > position) {
                loadInspections(staffList.get(position).getEmpCode());
            }
        });

        loadStaff();
    }

    private void showRows() {
        adapter.notifyDataSetChanged();
        // The no-data text appears whenever rows is empty.
        tv_noData.setVisibility(rows.size() > 0 ? View.GONE : View.VISIBLE);
    }

    private void onError(Throwable t) {
        hideLoading();
        // A "timeout" message, in any case, picks the time-out string; every other failure shows
        // the generic error.
        showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                ? R.string.time_out : R.string.an_error_occurred));
    }

    private void loadStaff() {
        // Without a network, no request is made and the list is left as it is.
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            InspectionService.createInspectionApi().getStaffInfo().enqueue(new Callback<StaffInfoBean>() {
                @Override
                public void onResponse(Call<StaffInfoBean> call, Response<StaffInfoBean> response) {
                    hideLoading();
                    // Both lists are cleared before refilling so a reload can't duplicate entries.
                    // A missing body leaves them empty and shows the no-data text.
                    staffList.clear();
                    rows.clear();
                    if (response.body() != null && response.body().getData() != null) {
                        staffList.addAll(response.body().getData());
                    }
                    for (StaffInfoBean.StaffInfoBeanData staff : staffList) {
                        // Row text is "name (code)".
                        rows.add(staff.getEmpName() + " (" + staff.getEmpCode() + ")");
                    }
                    showRows();
                }

                @Override
                public void onFailure(Call<StaffInfoBean> call, Throwable t) {
                    onError(t);
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * Takes the employee code read from the tapped staff entry.
     */
    private void loadInspections(String employeeId) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            InspectionService.createInspectionApi().getTeacherObservation(employeeId).enqueue(new Callback<Inspection>() {
                @Override
                public void onResponse(Call<Inspection> call, Response<Inspection> response) {
                    hideLoading();
                    // Set even when the body is empty or unsuccessful, so after any answer the
                    // staff list can't be used again.
                    showingInspections = true;
                    rows.clear();
                    if (response.body() != null && response.body().getData() != null) {
                        for (Inspection.InspectionData data : response.body().getData()) {
                            // Row text is "date - type - remark".
                            rows.add(data.getDate() + " - " + data.getInspectionType() + " - " + data.getRemark());
                        }
                    }
                    showRows();
                }

                @Override
                public void onFailure(Call<Inspection> call, Throwable t) {
                    onError(t);
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }
}
