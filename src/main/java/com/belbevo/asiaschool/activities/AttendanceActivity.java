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
import com.belbevo.asiaschool.domains.tables.AdminStudentModel;
import com.belbevo.asiaschool.services.AdminAttendanceService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceActivity extends BaseActivity {
    ListView listView;
    TextView tv_noData;
    private List<String> rows;
    private ArrayAdapter<String> adapter;
    private String selectedDate;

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
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AttendanceActivity.this, ClassWiseAttendanceActivity.class);
                intent.putExtra("selected_date", selectedDate);
                intent.putExtra("statusid", String.valueOf(position + 1));
                startActivity(intent);
            }
        });
        selectedDate = AppUtil.getCurrentSlashDate();
        loadAttendance();
    }

    private void loadAttendance() {
        if (!AppUtil.isNetworkAvailable(this)) {
            showRows();
            showCustomToast(getString(R.string.noInternet));
            return;
        }
        showLoading(this);
        AdminAttendanceService.createLoggingClient().getSchoolAttendance(selectedDate).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                hideLoading();
                rows.clear();
                String body = response.body();
                AdminStudentModel studentModel = body == null ? null : new Gson().fromJson(body, AdminStudentModel.class);
                if (studentModel != null) {
                    rows.add(getString(R.string.present));
                    rows.add(getString(R.string.absent));
                    rows.add("Leave");
                }
                showRows();
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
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
