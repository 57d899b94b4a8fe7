package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.TranportVehicleRouteData;
import com.belbevo.asiaschool.domains.VehicleLocationModel;
import com.belbevo.asiaschool.services.VehicleTrackingService;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleTrackingAdminActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private ArrayList<String> vehicles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_tracking_admin);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        String screen = intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "";
        setToolbarChildTitle(screen);
        // a bus opens the route details: the day's trips by route, each tracked from where its bus is
        listView.setOnItemClickListener((parent, view, position, id) -> startActivity(new Intent(this, RouteDetailsActivity.class)));
        loadBusRoutes();
    }

    private void loadBusRoutes() {
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        showLoadingMessage(this, getString(R.string.getting_data));
        VehicleTrackingService.createLoggingClient().getBusRoutes().enqueue(new Callback<VehicleLocationModel>() {
            @Override
            public void onResponse(@NonNull Call<VehicleLocationModel> call, @NonNull Response<VehicleLocationModel> response) {
                hideLoading();
                vehicles.clear();
                if (response.body() != null && response.body().getVehicleList() != null) {
                    for (TranportVehicleRouteData.RouteDetailData vehicle : response.body().getVehicleList()) {
                        vehicles.add(vehicle.getVehicleName() + (vehicle.getRouteName() != null ? "\n" + vehicle.getRouteName() : ""));
                    }
                }
                showVehicles();
            }

            @Override
            public void onFailure(@NonNull Call<VehicleLocationModel> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, VehicleTrackingAdminActivity.this);
                showVehicles();
            }
        });
    }

    private void showVehicles() {
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, vehicles));
        tv_noData.setText(R.string.no_data_available);
        tv_noData.setVisibility(vehicles.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
