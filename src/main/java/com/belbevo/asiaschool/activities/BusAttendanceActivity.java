/*
 * onCreate reads the vehicle, route and pickup/drop values from the intent and asks the server to
 * start the trip. The start response fills attId and busStops, which every later call shares.
 * showStop lays out the stop at stopIndex. nextStop asks the alternate host to move on or end the
 * trip, and advances only when the host confirms. markAttendance sends one rider's mark. Both
 * nextStop and markAttendance send attId, so they carry an empty id until a start response has set
 * it.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.BusStopStudentAdapter;
import com.belbevo.asiaschool.domains.BusStopData;
import com.belbevo.asiaschool.services.VehicleTrackingService;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The in-charge's trip: starts it on the chosen bus and route, shows one stop at a time with its riders to mark
 * on board or not, moves the bus on to the next stop and, after the last, ends the trip with its summary.
 */
public class BusAttendanceActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.tv_busStopName)
    TextView tv_busStopName;

    @BindView(R.id.btn_next)
    Button btn_next;

    /**
     * Each stays "" when its intent extra is missing, and is sent to the server as it is.
     */
    private String vehicleId = "";
    private String routeId = "";
    private String pickupDropVal = "";
    /**
     * Set only by a start response that carries a stop list.
     */
    private String attId = "";
    /**
     * Riders of the stop on screen; showStop clears and refills it, and each new adapter is given
     * it.
     */
    private ArrayList<BusStopData.BusStopDataDetails.StudentDetails> students = new ArrayList<>();
    private ArrayList<BusStopData.BusStopDataDetails> busStops = new ArrayList<>();
    /**
     * Index into busStops of the stop on screen. It is 0 when the list is empty.
     */
    private int stopIndex = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bus_attendance);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        vehicleId = intent.hasExtra("vehicleid") ? intent.getStringExtra("vehicleid") : "";
        routeId = intent.hasExtra("routeid") ? intent.getStringExtra("routeid") : "";
        pickupDropVal = intent.hasExtra("pickupDropVal") ? intent.getStringExtra("pickupDropVal") : "";
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadTripStudents();
    }

    private void loadTripStudents() {
        // Without a network no stop is shown and the next button is not touched.
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("vehicleid", vehicleId);
        data.put("routeid", routeId);
        data.put("pickupdrop", pickupDropVal);
        showLoadingMessage(this, getString(R.string.getting_data));
        VehicleTrackingService.createLoggingClient().getRouteTripStart(data).enqueue(new Callback<BusStopData>() {
            @Override
            public void onResponse(@NonNull Call<BusStopData> call, @NonNull Response<BusStopData> response) {
                hideLoading();
                BusStopData busStopData = response.body();
                // A null body or a missing stop array keeps the empty list, so showStop(0) shows
                // no stop and hides the button.
                if (busStopData != null && busStopData.getBusStopArray() != null) {
                    attId = busStopData.getAttId();
                    busStops = busStopData.getBusStopArray();
                }
                // Called even for an empty result, so the no-data text and the hidden button
                // reflect it.
                showStop(0);
            }

            @Override
            public void onFailure(@NonNull Call<BusStopData> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, BusAttendanceActivity.this);
                // students is still empty here, so this only shows the no-data text.
                showStudents();
            }
        });
    }

    /** The stop's name and riders; the button moves on to the next stop, or ends the trip at the last. */
    private void showStop(int index) {
        stopIndex = index;
        students.clear();
        // With an empty list, index 0 fails this test: the stop name keeps its old text and
        // students stays empty.
        if (index < busStops.size()) {
            BusStopData.BusStopDataDetails busStop = busStops.get(index);
            tv_busStopName.setText(busStop.getBusStopName());
            if (busStop.getStudentArray() != null) {
                students.addAll(busStop.getStudentArray());
            }
        }
        btn_next.setVisibility(busStops.size() > 0 ? View.VISIBLE : View.GONE);
        // Example: with 3 stops, indexes 0 and 1 show the next-stop label and index 2 the end-trip
        // label. With a single stop, index 0 already shows end-trip.
        btn_next.setText(index < busStops.size() - 1 ? R.string.next_stop : R.string.end_trip);
        showStudents();
    }

    @OnClick(R.id.btn_next)
    public void nextStop() {
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        // Example: with 3 stops, stopIndex 2 is last. At stopIndex 1 the request names stop 2, the
        // stop the bus moves to.
        boolean last = stopIndex >= busStops.size() - 1;
        HashMap<String, Object> data = new HashMap<>();
        data.put("att_id", attId);
        data.put("vehicleid", vehicleId);
        // The end request carries no stop id.
        if (!last) {
            data.put("busstop_id", busStops.get(stopIndex + 1).getBusStopId());
        }
        showLoadingMessage(this, getString(R.string.updating_data));
        VehicleTrackingService.VehicleTrackingApi api = VehicleTrackingService.getVehicleTrackingApiFromAlternateHost();
        (last ? api.getRouteTripEnd(data) : api.getRouteTripInProcess(data)).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                hideLoading();
                // Only a body equal to the success string, ignoring case, counts. A null or other
                // body shows an error and keeps the current stop.
                if (!getString(R.string.success).equalsIgnoreCase(response.body())) {
                    showCustomToast(getString(R.string.an_error_occurred));
                } else if (last) {
                    openTripSummary();
                } else {
                    // The screen moves on only after the server confirms, so stopIndex stays on
                    // the last confirmed stop.
                    showStop(stopIndex + 1);
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                handleError(t, BusAttendanceActivity.this);
            }
        });
    }

    /** The ended trip's riders: on board ("1"), not ("0"), and any other mark. */
    private void openTripSummary() {
        // Counts the ignored value each rider object holds in busStops. Example: marks "1", "1",
        // "0", "" and null give total 5, present 2, absent 1 and others 2.
        int total = 0, present = 0, absent = 0;
        for (BusStopData.BusStopDataDetails busStop : busStops) {
            for (BusStopData.BusStopDataDetails.StudentDetails student : busStop.getStudentArray() == null
                    ? new ArrayList<BusStopData.BusStopDataDetails.StudentDetails>() : busStop.getStudentArray()) {
                total++;
                present += "1".equals(student.getIgnoredValue()) ? 1 : 0;
                absent += "0".equals(student.getIgnoredValue()) ? 1 : 0;
            }
        }
        Intent intent = new Intent(this, EndTripActivity.class);
        intent.putExtra(EndTripActivity.EXTRA_TOTAL, total);
        intent.putExtra(EndTripActivity.EXTRA_PRESENT, present);
        intent.putExtra(EndTripActivity.EXTRA_ABSENT, absent);
        intent.putExtra(EndTripActivity.EXTRA_OTHERS, total - present - absent);
        startActivity(intent);
        // Finishing here means that going back from the summary does not return to the ended trip.
        finish();
    }

    private void showStudents() {
        // Builds a new adapter for each stop instead of updating the old one.
        recyclerView.setAdapter(new BusStopStudentAdapter(this, students));
        tv_noData.setText(R.string.no_data_available);
        tv_noData.setVisibility(students.size() > 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * Sends one rider's mark as a one-element JSON array string, together with the vehicle id, to
     * the alternate host. actionTog goes out unchanged as the "ignored" field. No loading message
     * is shown, and unlike nextStop, success is judged only by the HTTP status.
     */
    public void markAttendance(BusStopData.BusStopDataDetails.StudentDetails student, String actionTog) {
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        JSONArray data = new JSONArray();
        try {
            JSONObject item = new JSONObject();
            item.put("attid", attId);
            item.put("studentrouteattid", student.getStudentRouteAttId());
            item.put("ignored", actionTog);
            data.put(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
        VehicleTrackingService.getVehicleTrackingApiFromAlternateHost().updateTransportAttendance(data.toString(), vehicleId).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                if (!response.isSuccessful()) {
                    showCustomToast(getString(R.string.an_error_occurred));
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                handleError(t, BusAttendanceActivity.this);
            }
        });
    }
}
