/*
 * Shared base for admin screens that show a plain list of text rows with a no-data label. onCreate
 * sets the common layout, titles the toolbar from the screen extra and attaches one adapter to the
 * rows list. Subclasses then call loadRows with a RowsLoader that makes the request and turns its
 * body into rows. showRows then refreshes the list and toggles which view is visible.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseAdminListActivity extends BaseActivity {
    ListView listView;
    TextView tv_noData;
    /**
     * The adapter holds this same list, so subclasses add to it and showRows then notifies the
     * adapter.
     */
    protected List<String> rows;
    private ArrayAdapter<String> adapter;

    /**
     * createCall builds the request; addRows receives the body, which may be null, and appends to
     * rows.
     */
    protected interface RowsLoader<T> {
        Call<T> createCall();

        void addRows(T body);
    }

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
    }

    protected <T> void loadRows(final RowsLoader<T> loader) {
        // Offline, rows are kept as they were and shown again.
        if (!AppUtil.isNetworkAvailable(this)) {
            showRows();
            showCustomToast(getString(R.string.noInternet));
            return;
        }
        showLoading(this);
        loader.createCall().enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                hideLoading();
                rows.clear();
                loader.addRows(response.body());
                showRows();
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                // On failure rows are left untouched, so earlier results stay visible.
                hideLoading();
                showRows();
            }
        });
    }

    /**
     * Each info becomes one row: its title, then one line per value, prefixed by the label at the
     * same index when there is one. Labels [Paid] with values [10, 20] under title Fees give three
     * lines: Fees, Paid: 10, and 20.
     */
    protected void addSummaryRows(List<String> labels, List<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo> infos) {
        for (AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo info : infos) {
            String[] values = info.getFeeValues();
            StringBuilder row = new StringBuilder(info.getTitle() == null ? "" : info.getTitle());
            for (int i = 0; values != null && i < values.length; i++) {
                row.append("\n").append(labels != null && i < labels.size() ? labels.get(i) + ": " : "").append(values[i]);
            }
            rows.add(row.toString());
        }
    }

    protected void showRows() {
        adapter.notifyDataSetChanged();
        listView.setVisibility(rows.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(rows.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
