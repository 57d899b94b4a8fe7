/*
 * Shows the fee summary for the current date. loadRows requests it from AdminFeeDataService, and
 * addSummaryRows turns the day labels and the fee list into list rows.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;

import com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.asiaschool.services.AdminFeeDataService;
import com.belbevo.asiaschool.utils.AppUtil;

import retrofit2.Call;

public class AdminFeeActivity extends BaseAdminListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadRows(new RowsLoader<AdminFeeAdmissionArray>() {
            @Override
            public Call<AdminFeeAdmissionArray> createCall() {
                return AdminFeeDataService.createLoggingClient().getFeeSummaryReport(AppUtil.getCurrentSlashDate());
            }

            @Override
            public void addRows(AdminFeeAdmissionArray feeArray) {
                // A null body or a null fee list adds no rows.
                if (feeArray != null && feeArray.getAdminFeeList() != null) {
                    addSummaryRows(feeArray.getXLabels(), feeArray.getAdminFeeList());
                }
            }
        });
    }
}
