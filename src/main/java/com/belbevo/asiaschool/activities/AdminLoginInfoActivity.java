package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.AdminLoginInfoModel;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminLoginInfoActivity extends BaseActivity {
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
        loadLoginInfo();
    }

    private void loadLoginInfo() {
        if (!AppUtil.isNetworkAvailable(this)) {
            showRows();
            showCustomToast(getString(R.string.noInternet));
            return;
        }
        showLoading(this);
        OtherService.createLoggingClient().getUserLoginInfo(AppUtil.getCurrentSlashDate()).enqueue(new Callback<AdminLoginInfoModel>() {
            @Override
            public void onResponse(@NonNull Call<AdminLoginInfoModel> call, @NonNull Response<AdminLoginInfoModel> response) {
                hideLoading();
                rows.clear();
                showRows();
            }

            @Override
            public void onFailure(@NonNull Call<AdminLoginInfoModel> call, @NonNull Throwable t) {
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
