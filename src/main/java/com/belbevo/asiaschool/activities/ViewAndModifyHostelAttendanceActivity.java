/*
 * Shows one hostel attendance record in two tabs over the same selected data: position 0 views it
 * and position 1 modifies it. Attendance statuses are fetched first into a name-to-id map, and
 * only then is the current tab's fragment shown, whether the fetch succeeded or failed. The hosted
 * fragments read the statuses through the public getters and call onAttendanceUpdated to return to
 * the view tab. Each tab change builds a new fragment and a fresh count map.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.HostelBean;
import com.belbevo.asiaschool.domains.HostelManagementBean;
import com.belbevo.asiaschool.fragments.CreateHostelAttendanceFragment;
import com.belbevo.asiaschool.fragments.ViewHostelAttendanceFragment;
import com.belbevo.asiaschool.services.HostelAttendanceService;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewAndModifyHostelAttendanceActivity extends BaseActivity {
    TabLayout tabs;
    /**
     * Falls back to an empty bean, so the fragments are never given null.
     */
    private HostelBean selectedData;
    /**
     * Keyed by status name with the id as value. Two statuses with the same name keep the last id.
     */
    private HashMap<String, String> statusMap = new HashMap<>();
    private HashMap<String, Integer> statusCountMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_and_modify_hostel_attendance);
        ButterKnife.bind(this);
        tabs = findViewById(R.id.tabs);
        setToolbarTitle("");

        selectedData = getIntent().getParcelableExtra("SELECTED_DATA");
        if (selectedData == null) {
            selectedData = new HostelBean();
        }
        tabs.addTab(tabs.newTab().setText(getString(R.string.view)));
        tabs.addTab(tabs.newTab().setText("Modify"));
        // Registered after both tabs exist, so the automatic selection of the first added tab does
        // not show a fragment before the statuses load.
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        loadStatuses();
    }

    private void loadStatuses() {
        showLoading(this);
        HostelAttendanceService.createHostelAttendanceApi().getHostelDetail().enqueue(new Callback<HostelManagementBean>() {
            @Override
            public void onResponse(@NonNull Call<HostelManagementBean> call, @NonNull Response<HostelManagementBean> response) {
                hideLoading();
                HostelManagementBean body = response.body();
                statusMap.clear();
                if (body != null && body.getHostelAttStatusArray() != null) {
                    for (HostelManagementBean.HostelManagementData status : body.getHostelAttStatusArray()) {
                        statusMap.put(status.getDataName(), status.getDataId());
                    }
                }
                // The fragment is built after the map is filled, for whichever tab is selected
                // when the reply arrives.
                showTab(tabs.getSelectedTabPosition());
            }

            @Override
            public void onFailure(@NonNull Call<HostelManagementBean> call, @NonNull Throwable t) {
                hideLoading();
                showCustomToast("Unable to load attendance statuses");
                showTab(tabs.getSelectedTabPosition());
            }
        });
    }

    private void showTab(int position) {
        // A new map on every switch, so counts from the previous fragment do not carry over. A
        // fragment that kept the old reference still sees the old map.
        statusCountMap = new HashMap<>();
        // Position 1 gets the modify fragment; any other value, including -1 for no selection,
        // gets the view fragment.
        Fragment fragment = position == 1 ? CreateHostelAttendanceFragment.newInstance(selectedData) : ViewHostelAttendanceFragment.newInstance(selectedData);
        // commitAllowingStateLoss lets this run from a network callback after the activity state
        // is saved, at the cost of the change possibly being lost on restore.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
    }

    /**
     * Reverse lookup by value across the whole map. If several names share an id, the first in
     * HashMap order wins; no match returns "".
     */
    public String getStatusName(String statusId) {
        for (Map.Entry<String, String> entry : statusMap.entrySet()) {
            if (entry.getValue() != null && entry.getValue().equals(statusId)) {
                return entry.getKey();
            }
        }
        return "";
    }

    public String getStatusLabel(String totalStatus) {
        String statusName = getStatusName(totalStatus);
        // Falls back to the raw id. For example, an id "3" with no matching status returns "3".
        return statusName.length() > 0 ? statusName : totalStatus;
    }

    public HashMap<String, String> getStatusMap() {
        return statusMap;
    }

    public HashMap<String, Integer> getStatusCountMap() {
        return statusCountMap;
    }

    public void onAttendanceUpdated() {
        // Selecting tab 0 fires onTabSelected and rebuilds the view fragment. If tab 0 is already
        // selected, this counts as a reselect and nothing reloads.
        TabLayout.Tab viewTab = tabs.getTabAt(0);
        if (viewTab != null) {
            viewTab.select();
        }
    }
}
