package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BusAttendanceActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private String vehicleId = "";
    private String routeId = "";
    private String pickupDropVal = "";
    private String attId = "";
    private ArrayList<BusStopData.BusStopDataDetails.StudentDetails> students = new ArrayList<>();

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
                students.clear();
                BusStopData busStopData = response.body();
                if (busStopData != null && busStopData.getBusStopArray() != null) {
                    attId = busStopData.getAttId();
                    for (BusStopData.BusStopDataDetails busStop : busStopData.getBusStopArray()) {
                        if (busStop.getStudentArray() != null) {
                            students.addAll(busStop.getStudentArray());
                        }
                    }
                }
                showStudents();
            }

            @Override
            public void onFailure(@NonNull Call<BusStopData> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, BusAttendanceActivity.this);
                showStudents();
            }
        });
    }

    private void showStudents() {
        recyclerView.setAdapter(new BusStopStudentAdapter(this, students));
        tv_noData.setText(R.string.no_data_available);
        tv_noData.setVisibility(students.size() > 0 ? View.GONE : View.VISIBLE);
    }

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
