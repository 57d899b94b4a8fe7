/*
 * Builds one row per hostel floor from a single hostel detail request, and opens the attendance
 * screen for the tapped floor. Rows come from pairing every hostel with each floor whose hostel id
 * matches. Each pair adds a display label to the inherited rows list and a HostelBean to hostels
 * at the same position.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belbevo.asiaschool.domains.HostelBean;
import com.belbevo.asiaschool.domains.HostelManagementBean;
import com.belbevo.asiaschool.services.HostelAttendanceService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class HostelManagementActivity extends BaseAdminListActivity {
    private List<HostelBean> hostels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hostels = new ArrayList<>();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on hostels and rows growing together, so the tapped position picks the
                // matching bean.
                startActivity(new Intent(HostelManagementActivity.this, ViewAndModifyHostelAttendanceActivity.class).putExtra("SELECTED_DATA", hostels.get(position)));
            }
        });
        loadRows(new RowsLoader<HostelManagementBean>() {
            @Override
            public Call<HostelManagementBean> createCall() {
                return HostelAttendanceService.createHostelAttendanceApi().getHostelDetail();
            }

            @Override
            public void addRows(HostelManagementBean body) {
                hostels.clear();
                if (body != null && body.getHostelArray() != null && body.getHostelFloorArray() != null) {
                    // Only the first frequency is used for every bean; a missing or empty
                    // frequency array gives an empty id.
                    String frequencyId = body.getHostelFrequencyArray() != null && body.getHostelFrequencyArray().size() > 0 ? body.getHostelFrequencyArray().get(0).getDataId() : "";
                    for (HostelManagementBean.HostelManagementData hostel : body.getHostelArray()) {
                        for (HostelManagementBean.HostelManagementData floor : body.getHostelFloorArray()) {
                            // A hostel with a null id pairs with no floor. For example, hostel H1
                            // with floors F1 and F2, both carrying hostel id H1, yields the rows
                            // "H1 name - F1 name" and "H1 name - F2 name".
                            if (hostel.getDataId() != null && hostel.getDataId().equals(floor.getHostelId())) {
                                HostelBean hostelBean = new HostelBean();
                                hostelBean.setSelectedHostelId(hostel.getDataId());
                                hostelBean.setSelectedFloorId(floor.getDataId());
                                hostelBean.setSelectedFrequencyId(frequencyId);
                                hostelBean.setSelectedDate(AppUtil.getCurrentSlashDate());
                                hostels.add(hostelBean);
                                rows.add(hostel.getDataName() + " - " + floor.getDataName());
                            }
                        }
                    }
                }
            }
        });
    }
}
