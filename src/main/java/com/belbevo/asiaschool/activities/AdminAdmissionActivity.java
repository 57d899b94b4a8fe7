/*
 * Shows the admission summary for the current date. The stored user is read from the local
 * database first, because its academic year id is part of the request. loadRows then fetches the
 * report, and addSummaryRows turns the day labels and per-category entries into list rows. Once
 * data arrives, tapping a row opens the detail view for that category across the shown days.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.fragments.FeeTableViewFragment;
import com.belbevo.asiaschool.services.AdminAdmissionDataService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.List;

import retrofit2.Call;

public class AdminAdmissionActivity extends BaseAdminListActivity implements DatabaseOperations.LocalDatabase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    /**
     * The academic year id is passed to the request and to the detail view as it is.
     */
    private void loadAdmissions(final String academicYearId) {
        loadRows(new RowsLoader<AdminFeeAdmissionArray>() {
            @Override
            public Call<AdminFeeAdmissionArray> createCall() {
                // AppUtil supplies the current date in slash format.
                return AdminAdmissionDataService.createLoggingClient().getAdmissionSummaryReport(AppUtil.getCurrentSlashDate(), academicYearId, "");
            }

            @Override
            public void addRows(final AdminFeeAdmissionArray admissionArray) {
                if (admissionArray != null && admissionArray.getAdmissionFeeList() != null) {
                    // The click listener is set only after data has arrived, so taps before that
                    // do nothing here.
                    addSummaryRows(admissionArray.getXLabels(), admissionArray.getAdmissionFeeList());
                    // a category's row opens its entries of the days shown (the summary dialog)
                    listView.setOnItemClickListener((parent, view, position, id) -> {
                        // The first and last day labels give the two ends of the range handed to
                        // the detail view.
                        List<String> days = admissionArray.getXLabels();
                        // position indexes getAdmissionFeeList directly, so the rows must follow
                        // that list's order.
                        AppUtil.handleCellClick(FeeTableViewFragment.class.getSimpleName(), new Object[]{days.get(0), days.get(days.size() - 1),
                                academicYearId, admissionArray.getAdmissionFeeList().get(position).getTitle()}, AdminAdmissionActivity.this, null, null, view);
                    });
                }
            }
        });
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        if (tableKey == User.class && list.size() > 0) {
            loadAdmissions(((User) list.get(0)).getAcademicYearId());
        } else {
            // Without a stored user, no request is made and the empty list is shown.
            showRows();
        }
    }
}
