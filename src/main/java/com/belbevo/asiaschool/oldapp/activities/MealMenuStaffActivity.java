/*
 * Shows the staff meal menu for the current day. onCreate binds views, sets the toolbar title from
 * an optional intent extra and requests menus for today. The network callback refills the shared
 * mealMenus list, then showMealMenus builds a fresh adapter and toggles the empty-state text. On
 * failure the list is not cleared, so it shows whatever it held before, which is empty on the
 * first load.
 */
package com.belbevo.asiaschool.oldapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.adapters.MealMenuStaffAdapter;
import com.belbevo.asiaschool.domains.MealMenuResponse;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.AppUtil;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MealMenuStaffActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * Shared by the callback and showMealMenus and handed to each new adapter, so it must be
     * filled before showMealMenus runs.
     */
    private ArrayList<MealMenuResponse.MealMenuData> mealMenus = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meal_menu_staff);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra gives an empty title rather than null.
        String screen = intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "";
        setToolbarChildTitle(screen);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The date is formatted as day-month-year with two-digit day and month and a four-digit
        // year, as the request expects.
        loadMealMenu(AppUtil.formatCurrentTime("dd-MM-yyyy"));
    }

    private void loadMealMenu(String menuDate) {
        // When offline no request is sent and showMealMenus is not called, so the empty-state text
        // stays as the layout set it.
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // Both values go into the request as strings; isteacher is the string "1", not a number.
        map.put("isteacher", "1");
        map.put("menudate", menuDate);
        showLoading(this);
        OtherService.createLoggingClient().getMealMenus(map).enqueue(new Callback<MealMenuResponse>() {
            @Override
            public void onResponse(@NonNull Call<MealMenuResponse> call, @NonNull Response<MealMenuResponse> response) {
                hideLoading();
                // The list is cleared before refilling, so a reply with no body or null data ends
                // as an empty list and shows the no-data message.
                mealMenus.clear();
                if (response.body() != null && response.body().getData() != null) {
                    mealMenus.addAll(response.body().getData());
                }
                showMealMenus();
            }

            @Override
            public void onFailure(@NonNull Call<MealMenuResponse> call, @NonNull Throwable t) {
                hideLoading();
                // handleError reports the throwable. The list keeps its earlier contents, which
                // are redrawn below.
                handleError(t, MealMenuStaffActivity.this);
                showMealMenus();
            }
        });
    }

    private void showMealMenus() {
        // Each call builds a new adapter over the same list instead of notifying an existing one.
        recyclerView.setAdapter(new MealMenuStaffAdapter(this, mealMenus));
        tv_noData.setText(R.string.no_meal_available);
        // The message is visible only when the list is empty.
        tv_noData.setVisibility(mealMenus.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
