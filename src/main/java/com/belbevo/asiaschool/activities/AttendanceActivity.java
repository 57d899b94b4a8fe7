/*
 * Admin list of the school's attendance counts for today, one row per status. It fetches the
 * counts through BaseAdminListActivity.loadRows and turns the JSON reply into labelled rows.
 * Tapping a row opens the class-wise view for that status and the same date.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.services.AdminAttendanceService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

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
                // Row position maps to status id by adding one, matching the key suffix used to
                // build the rows: the absent row at position 1 sends "2".
                intent.putExtra("statusid", String.valueOf(position + 1));
                startActivity(intent);
            }
        });
        // Set before loadRows, so the request and later row taps use the same date.
        selectedDate = AppUtil.getCurrentSlashDate();
        loadRows(new RowsLoader<String>() {
            @Override
            public Call<String> createCall() {
                return AdminAttendanceService.createLoggingClient().getSchoolAttendance(selectedDate);
            }

            @Override
            public void addRows(String body) {
                JsonObject counts = body == null ? null : new Gson().fromJson(body, JsonObject.class);
                if (counts != null) {
                    // the day's students by status: studentcount_1 present, _2 absent, _3 on leave
                    String[] statuses = {getString(R.string.present), getString(R.string.absent), "Leave"};
                    for (int i = 0; i < statuses.length; i++) {
                        // A missing key shows 0; a reply holding only studentcount_1 = 40 gives
                        // rows of 40, 0 and 0.
                        rows.add(statuses[i] + ": " + (counts.has("studentcount_" + (i + 1)) ? counts.get("studentcount_" + (i + 1)).getAsString() : "0"));
                    }
                }
            }
        });
    }
}
