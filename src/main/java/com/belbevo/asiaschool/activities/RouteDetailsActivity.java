/*
 * Lets a user pick a date, a route and a pickup/drop point, then opens vehicle tracking for that
 * choice. Routes come from the launching intent and are also fetched from the server for the date
 * shown. Either way, showRoutes maps each route name to its pickup/drop list and fills the two
 * spinner lists. Choosing a route refills the pickup list. Choosing a pickup records its pickup
 * and route ids, which onSubmit sends to the tracking request before it opens the tracking screen.
 */
package com.belbevo.asiaschool.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.RouteDetailModel;
import com.belbevo.asiaschool.domains.RouteDetailSubData;
import com.belbevo.asiaschool.domains.VehicleTracking;
import com.belbevo.asiaschool.services.VehicleTrackingService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RouteDetailsActivity extends BaseActivity {

    private ArrayAdapter<String> routeAdapter;
    /**
     * Backing list of the route spinner. Positions follow every route received, including repeated
     * names, while routeMap keeps one entry per name.
     */
    private List<String> routeNames;
    private List<String> pickUpNames;
    private ArrayAdapter<String> pickUpAdapter;
    /**
     * Points at the list stored in routeMap for the chosen route, so pickup spinner positions line
     * up one to one with it.
     */
    private List<RouteDetailSubData> pickUpList;
    private String selectedRouteName;
    /**
     * selectedRouteId and selectedPickUpId are set by the pickup spinner listener and when a
     * route's points are loaded, and both must be non-empty for submit to go ahead.
     */
    private String selectedRouteId = "";
    private HashMap<String, List<RouteDetailSubData>> routeMap;
    private String selectedPickUpId = "";

    @BindView(R.id.btn_go)
    Button btn_go;
    @BindView(R.id.btn_submit)
    Button btn_submit;
    @BindView(R.id.sp_PickUpDrop)
    Spinner sp_PickUpDrop;
    @BindView(R.id.sp_SelectRoute)
    Spinner sp_SelectRoute;
    @BindView(R.id.tvPickUpDrop)
    TextView tvPickUpDrop;
    @BindView(R.id.tv_calender)
    TextView tv_calender;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tvSelectRoute)
    TextView tvSelectRoute;

    @OnClick
    public void getRouteData() {
        fetchRoutes();
    }

    /**
     * Rebuilds the pickup names for the route at this spinner position. For example, a route with
     * points P1 and P2 gives [P1, P2]. A route with no points, or an empty map, gives a single
     * placeholder entry.
     */
    private void loadPickUpOptions(int position) {
        pickUpNames.clear();
        if (routeMap.size() > 0) {
            // The lookup is by name, so two routes with the same name both show the points of the
            // first one seen.
            pickUpList = routeMap.get(routeNames.get(position));
            for (RouteDetailSubData pickUpSubData : pickUpList) {
                pickUpNames.add(pickUpSubData.getPickupDropName());
            }
        }
        if (pickUpNames.size() == 0) {
            pickUpNames.add(getString(R.string.no_data_available));
        }
        pickUpAdapter.notifyDataSetChanged();
        sp_PickUpDrop.setSelection(0);
        selectedPickUpId = pickUpList.size() > 0 ? pickUpList.get(0).getPickupDropId() : "";
        selectedRouteId = pickUpList.size() > 0 ? pickUpList.get(0).getRouteId() : "";
    }

    /**
     * A null list leaves everything as it was. The first occurrence of a route name wins in the
     * map, but every occurrence is still listed: routes A, B, A give names [A, B, A] and a map
     * holding A and B.
     */
    private void showRoutes(ArrayList<RouteDetailModel.RouteDetailData> routeDetailData) {
        if (routeDetailData != null) {
            routeMap.clear();
            routeNames.clear();
            for (RouteDetailModel.RouteDetailData routeDataModel : routeDetailData) {
                if (!routeMap.containsKey(routeDataModel.getRouteName())) {
                    routeMap.put(routeDataModel.getRouteName(), routeDataModel.getPickupDropList());
                }
                routeNames.add(routeDataModel.getRouteName());
            }

            if (routeNames.size() > 0) {
                // The first route's points are loaded directly instead of waiting for the spinner
                // listener to report position 0.
                loadPickUpOptions(0);
            } else {
                routeNames.add(getString(R.string.no_data_available));
                pickUpNames.add(getString(R.string.no_data_available));
            }

            routeAdapter.notifyDataSetChanged();
            pickUpAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Creates the backing lists and sets today's date and the fonts. It must run before
     * setupAdapters, which wraps these same list objects.
     */
    private void initListsAndViews() {
        routeMap = new HashMap<>();
        routeNames = new ArrayList<>();
        pickUpNames = new ArrayList<>();
        pickUpList = new ArrayList<>();

        // This dd-MM-yyyy text is later sent unchanged as the date of the route query.
        String currentTime = AppUtil.formatCurrentTime("dd-MM-yyyy");
        tv_date.setText(currentTime);

        Typeface segoeMdlBlack = AppUtil.loadFontAwesomeTypeface((Context) this);
        tv_calender.setTypeface(segoeMdlBlack);

        Typeface poppinsBoldTypeface = AppUtil.getAppTypeface(this);
        Typeface poppinsRegTypeface = AppUtil.loadPtSansTypeface(this);

        tvSelectRoute.setTypeface(poppinsRegTypeface);
        tvPickUpDrop.setTypeface(poppinsRegTypeface);
        btn_go.setTypeface(poppinsBoldTypeface);
        btn_submit.setTypeface(poppinsBoldTypeface);
    }

    private void readIntentData() {
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("ROUTE_DETAIL_DATA")) {
            ArrayList<RouteDetailModel.RouteDetailData> routeDetailData = intent.getParcelableArrayListExtra("ROUTE_DETAIL_DATA");
            showRoutes(routeDetailData);
        } else {
            clearRoutes();
        }
    }

    private void setupAdapters() {
        routeAdapter = new ArrayAdapter<>(this, R.layout.layout_spinner_textview, routeNames);
        pickUpAdapter = new ArrayAdapter<>(this, R.layout.layout_spinner_textview, pickUpNames);
        sp_SelectRoute.setAdapter(routeAdapter);
        sp_PickUpDrop.setAdapter(pickUpAdapter);
    }

    private void setupListeners() {
        sp_SelectRoute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Selections are ignored while only the placeholder is shown, because routeMap is
                // then empty.
                if (routeMap.size() > 0 && routeNames.size() > 0) {
                    selectedRouteName = routeNames.get(position);
                    loadPickUpOptions(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        sp_PickUpDrop.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // An empty pickUpList means the placeholder is showing, so nothing is recorded.
                if (pickUpList.size() > 0) {
                    selectedPickUpId = pickUpList.get(position).getPickupDropId();
                    selectedRouteId = pickUpList.get(position).getRouteId();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Only a non-null body opens the tracking screen, which receives the coordinates and both
     * selected ids. A failure or an empty body just hides the loader.
     */
    private void trackVehicle() {
        if (isNetworkConnected()) {
            showLoading(this);
            VehicleTrackingService.createLoggingClient().getTripStopData(selectedRouteId, selectedPickUpId).enqueue(new Callback<VehicleTracking>() {
                @Override
                public void onFailure(@NonNull Call<VehicleTracking> call, @NonNull Throwable t) {
                    hideLoading();
                }

                @Override
                public void onResponse(@NonNull Call<VehicleTracking> call, @NonNull Response<VehicleTracking> response) {
                    hideLoading();
                    VehicleTracking vehicleTracking = response.body();
                    if (vehicleTracking != null) {
                        ArrayList<VehicleTracking.VehicleTrackingData> latLongData = vehicleTracking.getVehicleTrackingData();
                        Intent intent = new Intent(RouteDetailsActivity.this, VehicleTrackingActivity.class);
                        intent.putParcelableArrayListExtra("LAT_LONG_DATA", latLongData);
                        intent.putExtra("ACTION_TYPE", "ROUTE_DETAILS_ADMIN");
                        intent.putExtra("SELECTED_PICKUP_DROP_ID", selectedPickUpId);
                        intent.putExtra("SELECTED_ROUTE_ID", selectedRouteId);
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, 0);
                    }
                }
            });
        } else {
            showCustomToast(getString(R.string.noInternet));
        }

    }

    @OnClick
    public void onSubmit() {
        // Both ids start empty, so submit is refused until a real pickup point has been chosen.
        if (selectedPickUpId.length() > 0 && selectedRouteId.length() > 0) {
            trackVehicle();
        } else {
            showCustomToast("Please select any route.");
        }
    }

    /**
     * Queries the date currently shown, so picking a new date and pressing go refetches for that
     * date. A failure only hides the loader, while an empty answer shows a toast and resets the
     * spinners to placeholders.
     */
    private void fetchRoutes() {
        if (isNetworkConnected()) {
            showLoading(this);
            String date = tv_date.getText().toString().trim();
            VehicleTrackingService.createLoggingClient().getCurrentTrip(date).enqueue(new Callback<RouteDetailModel>() {
                @Override
                public void onFailure(@NonNull Call<RouteDetailModel> call, @NonNull Throwable t) {
                    hideLoading();
                }

                @Override
                public void onResponse(@NonNull Call<RouteDetailModel> call, @NonNull Response<RouteDetailModel> response) {
                    hideLoading();
                    RouteDetailModel routeDetailModel = response.body();
                    if (routeDetailModel != null && routeDetailModel.getRouteDetailData() != null && routeDetailModel.getRouteDetailData().size() > 0) {
                        ArrayList<RouteDetailModel.RouteDetailData> routeDetailData = routeDetailModel.getRouteDetailData();
                        showRoutes(routeDetailData);
                    } else {
                        showCustomToast(getString(R.string.no_data_available));
                        clearRoutes();
                    }
                }
            });
        } else {
            showCustomToast(getString(R.string.noInternet));
        }
    }

    /**
     * Resets each spinner to one placeholder and empties the map and the pickup list, so both
     * selection listeners ignore later picks until routes arrive.
     */
    private void clearRoutes() {
        routeNames.clear();
        pickUpNames.clear();
        routeMap.clear();
        pickUpList.clear();
        selectedPickUpId = "";
        selectedRouteId = "";
        routeNames.add(getString(R.string.no_data_available));
        pickUpNames.add(getString(R.string.no_data_available));
        routeAdapter.notifyDataSetChanged();
        pickUpAdapter.notifyDataSetChanged();
    }

    @OnClick
    public void selectDate() {
        // Both date controls hand tv_date to the same MyCalendar picker.
        new MyCalendarNew(this, tv_date, true, 1);
    }

    @OnClick
    public void selectTextDate() {
        new MyCalendarNew(this, tv_date, true, 1);
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_details);
        ButterKnife.bind(this);
        styleToolbarEmpty();
        initListsAndViews();
        // The adapters need the lists made in initListsAndViews, and readIntentData's
        // showRoutes needs the adapters. fetchRoutes then refreshes the routes from the server for
        // today's date.
        setupAdapters();
        readIntentData();
        setupListeners();
        fetchRoutes();
    }
}
