package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.AdminAdmissionDataService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminAdmissionActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    ListView listView;
    TextView tv_noData;
    private List<String> rows;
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
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        listView.setAdapter(adapter);
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    private void loadAdmissions(String academicYearId) {
        if (!AppUtil.isNetworkAvailable(this)) {
            showRows();
            showCustomToast(getString(R.string.noInternet));
            return;
        }
        showLoading(this);
        AdminAdmissionDataService.createLoggingClient().getAdmissionSummaryReport(AppUtil.getCurrentSlashDate(), academicYearId, "").enqueue(new Callback<AdminFeeAdmissionArray>() {
            @Override
            public void onResponse(@NonNull Call<AdminFeeAdmissionArray> call, @NonNull Response<AdminFeeAdmissionArray> response) {
                hideLoading();
                AdminFeeAdmissionArray admissionArray = response.body();
                rows.clear();
                if (admissionArray != null && admissionArray.getAdmissionFeeList() != null) {
                    List<String> labels = admissionArray.getXLabels();
                    for (AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo info : admissionArray.getAdmissionFeeList()) {
                        String[] values = info.getFeeValues();
                        StringBuilder row = new StringBuilder(info.getTitle() == null ? "" : info.getTitle());
                        for (int i = 0; values != null && i < values.length; i++) {
                            row.append("\n").append(labels != null && i < labels.size() ? labels.get(i) + ": " : "").append(values[i]);
                        }
                        rows.add(row.toString());
                    }
                }
                showRows();
            }

            @Override
            public void onFailure(@NonNull Call<AdminFeeAdmissionArray> call, @NonNull Throwable t) {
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

    @Override
    public void onDataLoaded(List<?> list, Object object) {
        if (object == User.class && list.size() > 0) {
            loadAdmissions(((User) list.get(0)).getAcademicYearId());
        } else {
            showRows();
        }
    }
}
