/*
 * Shows one student, passed in as JSON, together with the device's last known position, and on
 * save sends that position with a timestamp to the server for the student's profile. onCreate
 * parses the "DATA" extra, reads the position once, and wires the save button to updateLocation.
 * Saving needs both the student and the position; if either is missing, it only shows a toast. A
 * reply with a body sets result code 123 and closes the screen, so the caller can tell a saved
 * update from a plain back press.
 */
package com.belbevo.asiaschool.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.AdminStudentModel;
import com.belbevo.asiaschool.services.GoogleApiService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UpdateStudentLocationActivity extends BaseActivity {

    /**
     * Stays null when the intent has no "DATA" extra. In that case no name is shown and save stops
     * at the guard in updateLocation.
     */
    private AdminStudentModel.AdminStudentData student;
    private Location location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_student_location);
        ButterKnife.bind(this);
        setToolbarChildTitle(getString(R.string.app_name_student_location));

        if (getIntent().hasExtra("DATA")) {
            student = new Gson().fromJson(getIntent().getStringExtra("DATA"), AdminStudentModel.AdminStudentData.class);
        }

        TextView tv_studentName = findViewById(R.id.tv_studentName);
        TextView tv_location = findViewById(R.id.tv_location);
        Button btn_save = findViewById(R.id.btn_save);

        if (student != null) {
            tv_studentName.setText(student.getStudentName());
        }
        // Captured once at creation. Save sends this stored value, not a fresh reading, so a
        // screen left open keeps the first fix.
        location = getLastLocation();
        if (location != null) {
            tv_location.setText(getString(R.string.your_captured_location) + " : " + location.getLatitude() + ", " + location.getLongitude());
        }
        btn_save.setOnClickListener(view -> updateLocation());
    }

    @SuppressLint("MissingPermission")
    private Location getLastLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            return null;
        }
        Location lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (lastLocation == null) {
            lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        return lastLocation;
    }

    private void updateLocation() {
        // A missing student and a missing position show the same message.
        if (student == null || location == null) {
            showCustomToast(getString(R.string.unknown_location));
            return;
        }
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            // Local time with a fixed English locale, so the digits stay ASCII whatever the device
            // language is.
            String updatedTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
            // The arguments go in this order: profile id, longitude, latitude, time. Longitude
            // comes before latitude here.
            GoogleApiService.createGoogleApi().updateAddressDetail(student.getStudentProfileId(),
                    String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()), updatedTime)
                    .enqueue(new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            hideLoading();
                            // Any non-null body counts as success; its content is not checked. An
                            // error status with no body falls to the else branch.
                            if (response.body() != null) {
                                setResult(123);
                                finish();
                            } else {
                                showCustomToast(getString(R.string.an_error_occurred));
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            hideLoading();
                            // Only a failure whose message equals "timeout", ignoring case, gets
                            // the time-out text. A null message or any other message gets the
                            // general error.
                            showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                                    ? R.string.time_out : R.string.an_error_occurred));
                        }
                    });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }
}
