/*
 * Lists all staff leave records. loadRows requests them from LeavesService with an empty argument,
 * and each record becomes a three-line row of employee name, from-to dates, and status.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;

import com.belbevo.asiaschool.domains.tables.Leaves;
import com.belbevo.asiaschool.services.LeavesService;

import retrofit2.Call;

public class AdminLeaveRecordsActivity extends BaseAdminListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRows(new RowsLoader<Leaves>() {
            @Override
            public Call<Leaves> createCall() {
                return LeavesService.createLoggingClient().getAllStaffLeaves("");
            }

            @Override
            public void addRows(Leaves body) {
                // A null body or a null data list leaves the rows empty.
                if (body != null && body.getData() != null) {
                    for (Leaves.LeavesData leave : body.getData()) {
                        rows.add(leave.getEmployeeName() + "\n" + leave.getFromdate() + " - " + leave.getTodate() + "\n" + leave.getStatus());
                    }
                }
            }
        });
    }
}
