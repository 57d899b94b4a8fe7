package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.model.AchievementModel;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

public class AchievementStaffActivity extends BaseActivity implements Listeners.CommonListener, DatabaseOperations.LocalDatabase {
    ListView listView;
    TextView tv_noData;
    private List<String> rows;
    private ArrayAdapter<String> adapter;
    private AchievementModel achievementModel;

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
        achievementModel = new AchievementModel(this);
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    private void showRows() {
        adapter.notifyDataSetChanged();
        listView.setVisibility(rows.size() > 0 ? View.VISIBLE : View.GONE);
        tv_noData.setVisibility(rows.size() > 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDataLoaded(List<?> list, Object object) {
        if (object == User.class && list.size() > 0) {
            User user = (User) list.get(0);
            String academicYearId = user.getAcademicYearId();
            achievementModel.loadAchievements(this, !TextUtils.isEmpty(academicYearId) && TextUtils.isDigitsOnly(academicYearId) ? Integer.parseInt(academicYearId) : 0, String.valueOf(user.getEmployeeId()));
        } else {
            showRows();
        }
    }

    @Override
    public void onCommonEvent(Object extraInfo) {
        rows.clear();
        showRows();
    }

    @Override
    public void onCommonAction(Object object, Object extraInfo) {
        showRows();
    }
}
