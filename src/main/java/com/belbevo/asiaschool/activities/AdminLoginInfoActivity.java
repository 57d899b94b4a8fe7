/*
 * Shows user login statistics for the current date. loadRows requests them from OtherService, and
 * addSummaryRows turns the day labels and the login entries into list rows.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;

import com.belbevo.asiaschool.domains.tables.AdminLoginInfoModel;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;

import retrofit2.Call;

public class AdminLoginInfoActivity extends BaseAdminListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRows(new RowsLoader<AdminLoginInfoModel>() {
            @Override
            public Call<AdminLoginInfoModel> createCall() {
                return OtherService.createLoggingClient().getUserLoginInfo(AppUtil.getCurrentSlashDate());
            }

            @Override
            public void addRows(AdminLoginInfoModel body) {
                // Nothing is added when the body or its login list is null.
                if (body != null && body.getLogins() != null) {
                    addSummaryRows(body.getDays(), body.getLogins());
                }
            }
        });
    }
}
