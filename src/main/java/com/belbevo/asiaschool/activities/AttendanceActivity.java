package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.AdminStudentModel;
import com.belbevo.asiaschool.services.AdminAttendanceService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.google.gson.Gson;

import retrofit2.Call;

public class AttendanceActivity extends BaseAdminListActivity {
    private String selectedDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        loadRows(new RowsLoader<String>() {
            @Override
            public Call<String> createCall() {
                return AdminAttendanceService.createLoggingClient().getSchoolAttendance(selectedDate);
            }

            @Override
            public void addRows(String body) {
                AdminStudentModel studentModel = body == null ? null : new Gson().fromJson(body, AdminStudentModel.class);
                if (studentModel != null) {
                    rows.add(getString(R.string.present));
                    rows.add(getString(R.string.absent));
                    rows.add("Leave");
                }
            }
        });
    }
}
