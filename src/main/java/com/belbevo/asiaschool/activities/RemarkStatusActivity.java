/*
 * Shows the remarks for one screen, with a no-data label when there are none. onCreate binds the
 * views and builds the adapter over the shared remarks list, then loads the data. For an admin
 * user the remarks come as JSON in the launching intent. Otherwise they are requested from the
 * local database and arrive later through onDataLoaded. Both paths refill the same list in place
 * and notify the adapter, so setupRecyclerView must run before loading.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.RemarkStatusAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.Remark;
import com.belbevo.asiaschool.utils.AppUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class RemarkStatusActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {
    String screenName = "";
    /**
     * Shared with the adapter by reference, so it is cleared and refilled rather than replaced.
     */
    private List<Remark.RemarkData> remarks = new ArrayList<>();
    private RemarkStatusAdapter adapter;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private void showRemarks() {
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }
        // For example, a screen extra "Class" gives the title "Class Remarks", and without the
        // extra the title is " Remarks".
        setToolbarChildTitle(screenName + " Remarks");
        if (AppUtil.getUserType().equalsIgnoreCase("admin")) {
            remarks.clear();
            String data = null;
            // The positive extra wins when both are present; the negative one is read only
            // otherwise.
            if (intent.hasExtra(getString(R.string.rem_positive))) {
                data = intent.getExtras().getString(getString(R.string.rem_positive));
            } else if (intent.hasExtra(getString(R.string.rem_negative))) {
                data = intent.getExtras().getString(getString(R.string.rem_negative));
            }
            // Null or empty JSON leaves the list empty, which selects the no-data label below.
            if (!TextUtils.isEmpty(data)) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // RemarkData objects rather than plain maps.
                Type type = new TypeToken<List<Remark.RemarkData>>() {
                }.getType();
                remarks.addAll(new Gson().fromJson(data, type));
            }
            if (remarks != null && remarks.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                tv_noData.setVisibility(View.GONE);
            } else {
                recyclerView.setVisibility(View.GONE);
                tv_noData.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        } else {
            fetchRemarks();
        }
    }

    private void fetchRemarks() {
        // The screen name is the query argument, and the result comes back through onDataLoaded on
        // this activity.
        DatabaseOperations.loadData(this, R.string.getRemarkData, screenName);
    }

    private void setupRecyclerView() {
        adapter = new RemarkStatusAdapter(this, remarks);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark_status);
        ButterKnife.bind(this);
        styleToolbarEmpty();
        setupRecyclerView();
        showRemarks();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDataLoaded(List<?> result, Object tableKey) {
        // An empty result, or one whose first element is another type, shows the no-data label and
        // leaves the current list as it was. Only the first element's exact class is checked
        // before the unchecked cast.
        if (result.size() > 0 && result.get(0).getClass() == Remark.RemarkData.class) {
            remarks.clear();
            remarks.addAll((Collection<? extends Remark.RemarkData>) result);
            adapter.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
            tv_noData.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            tv_noData.setVisibility(View.VISIBLE);
        }
    }
}
