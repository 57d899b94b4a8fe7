package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.VehicleTracking;

import java.util.ArrayList;

public class VehicleTrackingActivity extends BaseActivity {

    @BindView(R.id.wv_tracking)
    WebView wv_tracking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_tracking);
        ButterKnife.bind(this);
        setToolbarChildTitle("");

        wv_tracking.setWebViewClient(new WebViewClient());
        wv_tracking.getSettings().setJavaScriptEnabled(true);
        wv_tracking.getSettings().setBuiltInZoomControls(true);

        Intent intent = getIntent();
        String actionType = intent.getStringExtra("ACTION_TYPE");
        if ("VEHICLE_ROUTE_BY_URL".equals(actionType)) {
            String url = intent.getStringExtra("URL_TO_USE");
            if (url != null) {
                wv_tracking.loadUrl(url);
            }
        } else {
            ArrayList<VehicleTracking.VehicleTrackingData> latLongData = intent.getParcelableArrayListExtra("LAT_LONG_DATA");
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
}
