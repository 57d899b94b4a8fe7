/*
 * Shows a vehicle route in a WebView and chooses its source from intent extras. The order of
 * checks is a direct URL, then a transport alert that fetches the student's route from the server,
 * then a list of points passed in the intent. Both point-based paths end in showRoute, which turns
 * the first and last points into a map directions link.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.VehicleTracking;
import com.belbevo.asiaschool.services.VehicleTrackingService;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VehicleTrackingActivity extends BaseActivity {

    @BindView(R.id.wv_tracking)
    WebView wv_tracking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_tracking);
        ButterKnife.bind(this);
        setToolbarChildTitle("");

        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        wv_tracking.setWebViewClient(new WebViewClient());
        wv_tracking.getSettings().setJavaScriptEnabled(true);
        wv_tracking.getSettings().setBuiltInZoomControls(true);

        Intent intent = getIntent();
        String actionType = intent.getStringExtra("ACTION_TYPE");
        // "ACTION_TYPE" is checked before "type", so an intent carrying both takes the URL path.
        if ("VEHICLE_ROUTE_BY_URL".equals(actionType)) {
            String url = intent.getStringExtra("URL_TO_USE");
            // A missing URL leaves the WebView blank with no message.
            if (url != null) {
                wv_tracking.loadUrl(url);
            }
        } else if ("Transport Alert".equals(intent.getStringExtra("type"))) {
            loadStudentRoute();
        } else {
            showRoute(intent.getParcelableArrayListExtra("LAT_LONG_DATA"));
        }
    }

    /** A transport alert names no route: the student's route, as the splash screen asks for it. */
    private void loadStudentRoute() {
        Map<String, Object> params = new HashMap<>();
        // The profile id is read from stored preferences, not from the intent.
        params.put("studentprofileid", PreferenceService.getInstance().getInt("StudentProfileId"));
        showLoading(this);
        VehicleTrackingService.createLoggingClient().getStudentRouteData(params).enqueue(new Callback<VehicleTracking>() {
            @Override
            public void onResponse(@NonNull Call<VehicleTracking> call, @NonNull Response<VehicleTracking> response) {
                hideLoading();
                // A missing body passes null, which makes showRoute show the no-data toast.
                showRoute(response.body() == null ? null : response.body().getData());
            }

            @Override
            public void onFailure(@NonNull Call<VehicleTracking> call, @NonNull Throwable t) {
                handleError(t, VehicleTrackingActivity.this);
            }
        });
    }

    private void showRoute(ArrayList<VehicleTracking.VehicleTrackingData> latLongData) {
        // Only the two ends are used and the points in between are ignored. For points A, B and C
        // the link runs from A to C; a single point gives the same start and end.
        if (latLongData != null && latLongData.size() > 0) {
            VehicleTracking.VehicleTrackingData first = latLongData.get(0);
            VehicleTracking.VehicleTrackingData last = latLongData.get(latLongData.size() - 1);
            String uri = "http://maps.google.com/?saddr=" + first.getLatitude() + "," + first.getLongitude() + "&daddr=" + last.getLatitude() + "," + last.getLongitude();
            wv_tracking.loadUrl(uri);
        } else {
            showCustomToast(getString(R.string.no_data_available));
        }
    }
}
