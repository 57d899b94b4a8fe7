/*
 * Lists employees returned by OtherService.searchEmployees, called with two empty arguments
 * through loadRows. Each employee becomes one row.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;

import com.belbevo.asiaschool.domains.StaffInfoBean;
import com.belbevo.asiaschool.services.OtherService;

import retrofit2.Call;

public class AdminStaffDetailsFormActivity extends BaseAdminListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRows(new RowsLoader<StaffInfoBean>() {
            @Override
            public Call<StaffInfoBean> createCall() {
                return OtherService.createLoggingClient().searchEmployees("", "");
            }

            @Override
            public void addRows(StaffInfoBean body) {
                if (body != null && body.getData() != null) {
                    for (StaffInfoBean.StaffInfoBeanData staff : body.getData()) {
                        // Row text is "name (code)" with the designation on a second line.
                        rows.add(staff.getEmpName() + " (" + staff.getEmpCode() + ")\n" + staff.getDesignation());
                    }
                }
            }
        });
    }
}
