package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.HostelBean;
import com.belbevo.asiaschool.domains.HostelManagementBean;
import com.belbevo.asiaschool.services.HostelAttendanceService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HostelManagementActivity extends BaseActivity {
    ListView listView;
    TextView tv_noData;
    private List<String> rows;
    private List<HostelBean> hostels;
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_list);
        ButterKnife.bind(this);
        listView = findViewById(R.id.listView);
        tv_noData = findViewById(R.id.tv_noData);
        String screen = getIntent().hasExtra(getString(R.string.screen)) ? getIntent().getStringExtra(getString(R.string.screen)) : "";
        setToolbarTitle(screen == null ? "" : screen);

        rows = new ArrayList<>();
        hostels = new ArrayList<>();
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                startActivity(new Intent(HostelManagementActivity.this, ViewAndModifyHostelAttendanceActivity.class).putExtra("SELECTED_DATA", hostels.get(position)));
            }
        });
        loadHostels();
    }

    private void loadHostels() {
        if (!AppUtil.isNetworkAvailable(this)) {
            showRows();
            showCustomToast(getString(R.string.noInternet));
            return;
        }
        showLoading(this);
        HostelAttendanceService.createHostelAttendanceApi().getHostelDetail().enqueue(new Callback<HostelManagementBean>() {
            @Override
            public void onResponse(@NonNull Call<HostelManagementBean> call, @NonNull Response<HostelManagementBean> response) {
                hideLoading();
                HostelManagementBean body = response.body();
                rows.clear();
                hostels.clear();
                if (body != null && body.getHostelArray() != null && body.getHostelFloorArray() != null) {
                    String frequencyId = body.getHostelFrequencyArray() != null && body.getHostelFrequencyArray().size() > 0 ? body.getHostelFrequencyArray().get(0).getDataId() : "";
                    for (HostelManagementBean.HostelManagementData hostel : body.getHostelArray()) {
                        for (HostelManagementBean.HostelManagementData floor : body.getHostelFloorArray()) {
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
                showRows();
            }

            @Override
            public void onFailure(@NonNull Call<HostelManagementBean> call, @NonNull Throwable t) {
                hideLoading();
                showRows();
            }
        });
    }

    private void showRows() {
        adapter.notifyDataSetChanged();
        listView.setVisibility(rows.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(rows.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
