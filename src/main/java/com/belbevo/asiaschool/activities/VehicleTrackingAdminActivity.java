/*
 * Lists the school's buses with where each one is now, for an admin. Loading chains two requests:
 * the bus routes fill buses, then one location request covers all their ids. showVehicles joins
 * the two by vehicle id into display rows. A single loading indicator covers both requests and is
 * hidden by whichever callback ends the chain. Tapping any row fetches today's current trips and
 * opens RouteDetailsActivity with them.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.RouteDetailModel;
import com.belbevo.asiaschool.domains.SelectedVehicleRouteModel;
import com.belbevo.asiaschool.domains.TranportVehicleRouteData;
import com.belbevo.asiaschool.domains.VehicleLocationModel;
import com.belbevo.asiaschool.services.VehicleTrackingService;
import com.belbevo.asiaschool.utils.AppUtil;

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

    /**
     * Display rows built by showVehicles, one per entry in buses and in the same order.
     */
    private ArrayList<String> vehicles = new ArrayList<>();

    private ArrayList<TranportVehicleRouteData.RouteDetailData> buses = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_tracking_admin);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The toolbar title comes from an extra whose key is itself a string resource; it is empty
        // when the extra is absent.
        String screen = intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "";
        setToolbarChildTitle(screen);
        // a bus opens the route details with the day's trips by route, each tracked from where its bus is
        listView.setOnItemClickListener((parent, view, position, id) -> openRouteDetails());
        loadBusRoutes();
    }

    /** The route details get today's trips handed on (ROUTE_DETAIL_DATA), so their first pickup stands chosen. */
    private void openRouteDetails() {
        showLoading(this);
        // Today's date in dd-MM-yyyy form is the only parameter.
        VehicleTrackingService.createLoggingClient().getCurrentTrip(AppUtil.formatCurrentTime("dd-MM-yyyy")).enqueue(new Callback<RouteDetailModel>() {
            @Override
            public void onResponse(@NonNull Call<RouteDetailModel> call, @NonNull Response<RouteDetailModel> response) {
                hideLoading();
                Intent intent = new Intent(VehicleTrackingAdminActivity.this, RouteDetailsActivity.class);
                // The details screen opens even without data, just without the extra.
                if (response.body() != null && response.body().getRouteDetailData() != null) {
                    intent.putParcelableArrayListExtra("ROUTE_DETAIL_DATA", response.body().getRouteDetailData());
                }
                startActivity(intent);
            }

            @Override
            public void onFailure(@NonNull Call<RouteDetailModel> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, VehicleTrackingAdminActivity.this);
            }
        });
    }

    private void loadBusRoutes() {
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        // This indicator stays up through loadLocations and is hidden only in the second request's
        // callbacks.
        showLoadingMessage(this, getString(R.string.getting_data));
        VehicleTrackingService.createLoggingClient().getBusRoutes().enqueue(new Callback<VehicleLocationModel>() {
            @Override
            public void onResponse(@NonNull Call<VehicleLocationModel> call, @NonNull Response<VehicleLocationModel> response) {
                // Cleared before refilling so a reload does not duplicate rows.
                buses.clear();
                if (response.body() != null && response.body().getVehicleList() != null) {
                    buses.addAll(response.body().getVehicleList());
                }
                // Runs even when the body was empty; the location request then goes out with an
                // empty id string.
                loadLocations();
            }

            @Override
            public void onFailure(@NonNull Call<VehicleLocationModel> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, VehicleTrackingAdminActivity.this);
                // buses keeps what it held before, which is empty on the first load, so the list
                // shows only rows without positions or the no-data text.
                showVehicles(null);
            }
        });
    }

    /** Where all the buses are: each on a trip by the stop it has reached. */
    private void loadLocations() {
        StringBuilder vehicleIds = new StringBuilder();
        for (TranportVehicleRouteData.RouteDetailData bus : buses) {
            // Comma-joined ids with no trailing comma. For example, ids 4, 7 and 9 give "4,7,9".
            vehicleIds.append(vehicleIds.length() > 0 ? "," : "").append(bus.getId());
        }
        VehicleTrackingService.createLoggingClient().getVehicleLocation(vehicleIds.toString()).enqueue(new Callback<SelectedVehicleRouteModel>() {
            @Override
            public void onResponse(@NonNull Call<SelectedVehicleRouteModel> call, @NonNull Response<SelectedVehicleRouteModel> response) {
                hideLoading();
                showVehicles(response.body() != null ? response.body().getData() : null);
            }

            @Override
            public void onFailure(@NonNull Call<SelectedVehicleRouteModel> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, VehicleTrackingAdminActivity.this);
                showVehicles(null);
            }
        });
    }

    private void showVehicles(ArrayList<SelectedVehicleRouteModel.VehicleLocation> locations) {
        vehicles.clear();
        for (TranportVehicleRouteData.RouteDetailData bus : buses) {
            String place = getString(R.string.vehicle_not_on_trip);
            // Null locations count as empty, so every bus shows the "not on trip" text. Each bus
            // scans the whole location list.
            for (SelectedVehicleRouteModel.VehicleLocation location : locations != null ? locations : new ArrayList<SelectedVehicleRouteModel.VehicleLocation>()) {
                // When several locations share a vehicle id, the last match wins. A bus with a
                // null id never matches.
                if (bus.getId() != null && bus.getId().equals(location.getVehicleId())) {
                    place = getString(R.string.vehicle_near_stop, location.getStopName());
                }
            }
            // Each row is the vehicle name, then the route name when present, then the place, each
            // on its own line.
            vehicles.add(bus.getVehicleName() + (bus.getRouteName() != null ? "\n" + bus.getRouteName() : "") + "\n" + place);
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, vehicles));
        tv_noData.setText(R.string.no_data_available);
        // The no-data text is always set but shown only when there are no rows.
        tv_noData.setVisibility(vehicles.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
