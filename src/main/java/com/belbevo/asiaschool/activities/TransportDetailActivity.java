/*
 * Shows a student's, parent's or teacher's school transport details on four tabs (bus stop, driver
 * and conductor, incharge, live tracking) and starts vehicle tracking. onCreate reads the intent
 * extras, then either fetches transport from the server for an admin-supplied student profile or
 * asks the local database for stored rows; after that, the stored UserType picks a server fetch by
 * employee id or by student profile id. Each server reply is saved through DatabaseOperations and
 * reloaded 300 ms later, and onDataLoaded copies the first Transport row into string fields. The
 * tab handlers later read those fields to fill the views, showing N/A for null or empty values.
 */
package com.belbevo.asiaschool.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.constraint.ConstraintLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.databinding.ActivityTransportNewBinding;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.VehicleTracking;
import com.belbevo.asiaschool.domains.tables.Transport;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.services.VehicleTrackingService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TransportDetailActivity extends BaseActivity implements DatabaseOperations.LocalDatabase{

    /**
     * Contact and detail values copied from the first Transport row by populateTransport; they
     * stay null until a non-empty row list arrives, and the tab handlers render null or empty as
     * N/A.
     */
    String busInchargeName,busInchargePhone,busInchargeAltPhone,driverCity,driverPhone,driverArea,conductorPhone,
            inchargeDesignation,inchargeExperience,busStopPhone,busStopAltPhone;

    /**
     * screenType starts as an empty string so loadByType can call equalsIgnoreCase when no TYPE
     * extra was passed; a non-empty playStorePackage makes the tracking tab launch that app
     * instead of in-app tracking.
     */
    private String screenType = "", playStoreUrl, playStorePackage;
    /**
     * Parcel from the DATA extra, read only when screenType is ADMIN_STUDENT_DETAILS.
     */
    private AdminStudentDetailsData adminStudentDetails;
    String routeName,routeCode,routeStatus,routeDescription,routeSchedule,routeStop,routeType,routeId,driverName,driverAltPhone,
            driverLicense,driverContact,inchargeTitle;

    ActivityTransportNewBinding binding; //binding object
    /**
     * Bundle.getBoolean yields false when the key is absent, so the tracking tab is shown unless
     * the caller explicitly passes isHidden=true.
     */
    Boolean isHidden = false;
    private String serverUrl;
    /**
     * Start empty and are overwritten in onDataLoaded only with non-null values, so both stay
     * non-null; their emptiness decides which tracking path openVehicleRoute takes.
     */
    private String pickUpUrl = "", dropUrl = "";
    /**
     * Read once in onCreate and reused by trackVehicleLocation to choose the tracking endpoint.
     */
    String userType;
    /**
     * Last list delivered by the local database for the Transport table.
     */
    ArrayList<Transport> transportList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding must be inflated before readIntentExtras, which changes tab visibility
        // through it, and the extras must be read before loadByType, which depends on screenType
        // and adminStudentDetails.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(TransportDetailActivity.this, R.layout.activity_transport_new);
        ButterKnife.bind(TransportDetailActivity.this);

        readIntentExtras();
        serverUrl = ServerData.getInstance().getBaseUrl();
        loadByType();
        userType =  PreferenceService.getInstance().getString("UserType");
        // Teachers fetch by EmployeeId and students or parents by StudentProfileId; any other user
        // type gets no server fetch here and relies on what loadByType started.
        if (userType.equalsIgnoreCase("teacher")) {
            loadEmployeeTransport();
        } else if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
            loadStudentTransport(String.valueOf(PreferenceService.getInstance().getInt("StudentProfileId")));
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home/up arrow simply closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    /**
     * Fetches the teacher's transport from the server only when the connection counts as fast,
     * otherwise shows the no-internet toast and leaves the screen on locally stored data.
     */
    private void loadEmployeeTransport() {
        // The stored int id is sent as a string; both callbacks below hide the loading message
        // first so it never stays on screen.
        String employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
        if (isConnectionFast()) {
            showLoadingMessage(TransportDetailActivity.this, "Getting data");
            Call<StudentLogin> call = OtherService.createLoggingClient().getTeacherTransport(employeeId);
            call.enqueue(new Callback<StudentLogin>() {
                @Override
                public void onResponse(@NonNull Call<StudentLogin> call, @NonNull Response<StudentLogin> response) {
                    hideLoading();
                    // Stores the reply and schedules a local reload, so the views update through
                    // onDataLoaded instead of directly from this response.
                    saveTransportResponse(response);
                }

                @Override
                public void onFailure(@NonNull Call<StudentLogin> call, @NonNull Throwable t) {
                    hideLoading();
                    handleError(t, TransportDetailActivity.this);
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * In admin mode the tabs bar is hidden and transport is fetched for the student in the DATA
     * parcel; without a parcel the id passed is an empty string.
     */
    private void loadByType() {
        if(screenType.equalsIgnoreCase("ADMIN_STUDENT_DETAILS")) {
            loadStudentTransport(String.valueOf(adminStudentDetails != null ? adminStudentDetails.getStudentProfileId(): ""));
            binding.tabsLayout.setVisibility(View.GONE);
        } else {
            // Every other screen type first shows whatever transport rows are already stored
            // locally.
            loadTransportAndApplyFonts();
        }
    }

    /**
     * Reads TYPE, DATA, the screen title, the Play Store package and URL and the tracking-hidden
     * flag, then sets the toolbar title and the tab layout to match.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();

        if (intent.hasExtra("TYPE")) {
            screenType = intent.getStringExtra("TYPE");
        }

        if(intent.hasExtra("DATA")) {
            adminStudentDetails = intent.getParcelableExtra("DATA");
        }

        String title = "";
        Bundle bundle = getIntent().getExtras();

        // With extras present but no screen key, title becomes null and the toolbar falls back to
        // "Transport"; with no extras at all, title stays the empty string.
        if (getIntent().getExtras() != null) {

            title = bundle.getString(getString(R.string.screen));
            playStorePackage = bundle.getString("playStorePckg");
            playStoreUrl = bundle.getString("playStoreUrl");
            isHidden = bundle.getBoolean("isHidden");
        }

        setToolbarTitle(title == null ? "Transport" : title);
        if (!isHidden) {
            binding.trackingTab.setVisibility(View.VISIBLE);
        } else {
            // The cast requires busInchargeTab to sit inside a ConstraintLayout; the 100 is a
            // right margin in pixels that takes over the space the hidden tracking tab would use.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.busInchargeTab.getLayoutParams();
            layoutParams.setMargins(0, 0, 100, 0);
            binding.busInchargeTab.setLayoutParams(layoutParams);
            binding.trackingTab.setVisibility(View.GONE);
        }
    }

    private void loadTransportAndApplyFonts() {
        // Passes this activity as the LocalDatabase listener, so the stored rows come back later
        // through onDataLoaded rather than as a return value.
        DatabaseOperations.loadData(this, R.string.getTransport, "");

        // The section title gets the app typeface, and every label and value below gets the second
        // app font.
        AppUtil.applyAppTypeface(binding.transportTitle, this);
        AppUtil.applyAppFont2(binding.busStopHeader, this);
        AppUtil.applyAppFont2(binding.routeDescriptionLabel, this);
        AppUtil.applyAppFont2(binding.routeCodeLabel, this);

        AppUtil.applyAppFont2(binding.transportRouteName, this);
        AppUtil.applyAppFont2(binding.routeNameLabel, this);

        AppUtil.applyAppFont2(binding.transportStatus, this);
        AppUtil.applyAppFont2(binding.routeStatusLabel, this);
        AppUtil.applyAppFont2(binding.transportRouteCode, this);

        AppUtil.applyAppFont2(binding.routeScheduleLabel, this);
        AppUtil.applyAppFont2(binding.transportDescription, this);
        AppUtil.applyAppFont2(binding.routeStopLabel, this);
        AppUtil.applyAppFont2(binding.transportStop, this);
        AppUtil.applyAppFont2(binding.busStopNameLabel, this);
        AppUtil.applyAppFont2(binding.transportSchedule, this);
        AppUtil.applyAppFont2(binding.busStopContactLabel, this);

        AppUtil.applyAppFont2(binding.driverNameLabel, this);
        AppUtil.applyAppFont2(binding.transportDriverName, this);
        AppUtil.applyAppFont2(binding.driverAltPhoneLabel, this);
        AppUtil.applyAppFont2(binding.transportDriverAltPhone, this);

        AppUtil.applyAppFont2(binding.driverLicenseLabel, this);
        AppUtil.applyAppFont2(binding.transportDriverLicense, this);
        AppUtil.applyAppFont2(binding.driverContactLabel, this);
        AppUtil.applyAppFont2(binding.transportDriverContact, this);

        AppUtil.applyAppFont2(binding.conductorHeader, this);
        AppUtil.applyAppFont2(binding.driverCityLabel, this);
        AppUtil.applyAppFont2(binding.transportDriverCity, this);
        AppUtil.applyAppFont2(binding.driverPhoneLabel, this);
        AppUtil.applyAppFont2(binding.transportDriverPhone, this);
        AppUtil.applyAppFont2(binding.driverAreaLabel, this);
        AppUtil.applyAppFont2(binding.transportDriverArea, this);
        AppUtil.applyAppFont2(binding.conductorPhoneLabel, this);
        AppUtil.applyAppFont2(binding.transportConductorPhone, this);

        AppUtil.applyAppFont2(binding.inchargeHeader, this);
        AppUtil.applyAppFont2(binding.inchargeTitleLabel, this);
        AppUtil.applyAppFont2(binding.transportInchargeTitle, this);
        AppUtil.applyAppFont2(binding.inchargePhoneLabel, this);
        AppUtil.applyAppFont2(binding.transportInchargePhone, this);
        AppUtil.applyAppFont2(binding.inchargeNameLabel, this);
        AppUtil.applyAppFont2(binding.transportInchargeName, this);
        AppUtil.applyAppFont2(binding.inchargeAltPhoneLabel, this);
        AppUtil.applyAppFont2(binding.transportInchargeAltPhone, this);
        AppUtil.applyAppFont2(binding.inchargeDetailsHeader, this);
        AppUtil.applyAppFont2(binding.inchargeDesignationLabel, this);

        AppUtil.applyAppFont2(binding.transportInchargeDesignation, this);
        AppUtil.applyAppFont2(binding.busStopPhoneLabel, this);
        AppUtil.applyAppFont2(binding.transportBusStopPhone, this);
        AppUtil.applyAppFont2(binding.inchargeExperienceLabel, this);
        AppUtil.applyAppFont2(binding.transportInchargeExperience, this);
        AppUtil.applyAppFont2(binding.busStopAltPhoneLabel, this);
        AppUtil.applyAppFont2(binding.transportBusStopAltPhone, this);

    }

    /**
     * Fills the bus-stop section from the route fields; it runs after each populateTransport and
     * on every bus stop tab click, so it shows the latest loaded row.
     */
    private void setDefaultLabels() {
        binding.transportRouteName.setText(routeName != null && !routeName.isEmpty() ? routeName : getResources().getString(R.string.n_a));
        binding.transportRouteCode.setText(routeCode != null && !routeCode.isEmpty() ? routeCode : getResources().getString(R.string.n_a));
        binding.transportStatus.setText(routeStatus != null && !routeStatus.isEmpty() ? routeStatus : getResources().getString(R.string.n_a));
        binding.transportDescription.setText(routeDescription != null && !routeDescription.isEmpty() ? routeDescription : getResources().getString(R.string.n_a));
        binding.transportSchedule.setText(routeSchedule != null && !routeSchedule.isEmpty() ? routeSchedule : getResources().getString(R.string.n_a));
        binding.transportStop.setText(routeStop != null && !routeStop.isEmpty() ? routeStop : getResources().getString(R.string.n_a));

    }


    /**
     * Picks one tracking path in this order: an external app named by playStorePackage, then its
     * store page, then the pickup/drop URLs, then server coordinates.
     */
    private void openVehicleRoute() {
        if(playStorePackage != null && !playStorePackage.isEmpty()) {
            PackageManager manager = getPackageManager();
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher entry, and in that case the store page is opened instead.
            Intent i = manager.getLaunchIntentForPackage(playStorePackage);
            if (i == null) {
                try {
                    // The store URI is plain concatenation, so playStoreUrl must end where the
                    // package name should begin; the catch turns a failing startActivity, such as
                    // no app handling the URI, into a toast.
                    Uri uri = Uri.parse(playStoreUrl + playStorePackage);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                } catch (Exception ex) {
                    showCustomToast("Invalid Url");
                }
            } else{
                startActivity(i);
            }

        } else {
            // With both URLs non-empty, the user chooses between pickup and drop in a dialog.
            if(pickUpUrl != null && (dropUrl != null && !dropUrl.isEmpty()) && !pickUpUrl.isEmpty()) {
                showRouteSelectionDialog();
            } else {
                if ((dropUrl != null && !dropUrl.isEmpty()) || (pickUpUrl != null && !pickUpUrl.isEmpty())) {
                    // With exactly one URL set, that one is used, with drop checked first; for
                    // example pickUpUrl "" and dropUrl "d" opens "d", and pickUpUrl "p" with
                    // dropUrl "" opens "p".
                    openVehicleTracking(dropUrl != null && !dropUrl.isEmpty() ? dropUrl : pickUpUrl);
                } else {
                    // With no URL at all, tracking falls back to coordinates fetched from the
                    // tracking service.
                    trackVehicleLocation();
                }
            }
        }
    }

    /**
     * Cancelable chooser whose two entries each dismiss the dialog and open tracking with the
     * pickup or the drop URL, as the fields hold at tap time.
     */
    private void showRouteSelectionDialog() {
        final Dialog dialog = new Dialog(TransportDetailActivity.this);
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.dialog_select_url);
        TextView tvSelectType = dialog.findViewById(R.id.tvSelectType);
        TextView tvPickUpUrl = dialog.findViewById(R.id.tvPickUpUrl);
        TextView tvDropUrl = dialog.findViewById(R.id.tvDropUrl);
        tvSelectType.setTypeface(AppUtil.getAppTypeface(TransportDetailActivity.this));
        tvPickUpUrl.setTypeface(AppUtil.loadPtSansTypeface(TransportDetailActivity.this));
        tvDropUrl.setTypeface(AppUtil.loadPtSansTypeface(TransportDetailActivity.this));
        tvPickUpUrl.setOnClickListener(new View.OnClickListener() {
            @RequiresApi
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openVehicleTracking(pickUpUrl);
            }
        });
        tvDropUrl.setOnClickListener(new View.OnClickListener() {
            @RequiresApi
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                openVehicleTracking(dropUrl);
            }
        });
        dialog.show();
    }

    /**
     * Despite its name, the parameter is whichever URL was chosen, drop included, and it shadows
     * the pickUpUrl field; the URL goes to VehicleTrackingActivity with the VEHICLE_ROUTE_BY_URL
     * action type.
     */
    @RequiresApi
    private void openVehicleTracking(String pickUpUrl) {
        Intent intent = new Intent(TransportDetailActivity.this, VehicleTrackingActivity.class);
        intent.putExtra("URL_TO_USE", pickUpUrl);
        intent.putExtra("ACTION_TYPE", "VEHICLE_ROUTE_BY_URL");
        startActivity(intent);
    }

    /**
     * Returns silently, with no toast, when no network is available.
     */
    private void trackVehicleLocation() {
        if (!AppUtil.isNetworkAvailable(TransportDetailActivity.this)) {
            return;
        }

        // Both ids are read, but only the one matching userType is sent.
        int studentProfileId = PreferenceService.getInstance().getInt("StudentProfileId");
        int employeeId = PreferenceService.getInstance().getInt("EmployeeId");

        Map<String, Object> options = new HashMap<>();
        Call<VehicleTracking> call = null;
        showLoading(TransportDetailActivity.this);
        // Students and parents query route data by studentprofileid and teachers query the current
        // trip by employeeid; any other user type leaves call null.
        if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
            options.put("studentprofileid", studentProfileId);
            call = VehicleTrackingService.createLoggingClient().getStudentRouteData(options);
        } else {
            if (userType.equalsIgnoreCase("teacher")) {
                options.put("employeeid", employeeId);
                call = VehicleTrackingService.createLoggingClient().getRouteTripDataCurrent(options);
            }
        }

        if (call != null) {
            call.enqueue(new Callback<VehicleTracking>() {
                @Override
                public void onResponse(Call<VehicleTracking> call, Response<VehicleTracking> response) {
                    hideLoading();
                    // A null body (for example a non-2xx reply) only hides the loader and shows
                    // nothing else.
                    if (response == null || response.body() == null) {
                        return;
                    }

                    VehicleTracking data = response.body();
                    // A raw ArrayList is filled so it can be passed to
                    // putParcelableArrayListExtra.
                    ArrayList latLongData = new ArrayList<>();
                    if (data != null && data.getLatLongData() != null && data.getLatLongData().size() > 0) {
                        if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent") || userType.equalsIgnoreCase("teacher")) {
                            latLongData.addAll(data.getLatLongData());
                        }
                    }

                    // Tracking opens only with at least one coordinate; an empty or missing list
                    // gives the no-data toast.
                    if (latLongData.size() > 0) {
                        Intent intent = new Intent(TransportDetailActivity.this, VehicleTrackingActivity.class);
                        intent.putParcelableArrayListExtra("LAT_LONG_DATA", latLongData);
                        intent.putExtra("ACTION_TYPE", "VEHICLE_ROUTE_BY_LAT_LANG");
                        startActivity(intent);
                        // Slides the tracking screen in from the right with no exit animation for
                        // this screen.
                        overridePendingTransition(R.anim.push_left_in, 0);
                    } else {
                        showCustomToast(getString(R.string.no_data_available));
                    }
                }

                @Override
                public void onFailure(Call<VehicleTracking> call, Throwable t) {
                    hideLoading();
                    // Only a failure whose message equals "timeout", case ignored, gets the
                    // time-out text; every other failure gets the generic error text.
                    int errorId = (t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ? R.string.time_out : R.string.an_error_occurred);
                    showCustomToast(getString(errorId));
                }
            });
        } else {
            // No call was built because the user type matched neither branch, so the loader shown
            // above is hidden here.
            hideLoading();
            showCustomToast(getString(R.string.no_data_available));
        }
    }


    @OnClick
    public void LiveTrackingclick(){
        binding.busStopTab.setBackgroundResource(R.drawable.bus_stop_unselect);
        binding.busDriverTab.setBackgroundResource(R.drawable.driver_unselect);
        binding.busInchargeTab.setBackgroundResource(R.drawable.bus_incharge_unselect);
        binding.trackingTab.setBackgroundResource(R.drawable.tracking_select);
        binding.sectionImage.setBackgroundResource(R.drawable.live_location);
        binding.transportTitle.setText(getResources().getString(R.string.app_name_vehicle_tracking));
        binding.busDriverLayout.setVisibility(View.GONE);
        binding.busInchargeLayout.setVisibility(View.GONE);
        binding.busStopLayout.setVisibility(View.GONE);
        openVehicleRouteIfPermitted();
    }

   @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
         // tableKey is compared by identity with Transport.class, and the list is cast to
         // ArrayList, so the database layer must deliver an ArrayList for this table.
         if (tableKey == Transport.class) {
            transportList = (ArrayList<Transport>) list;
        // An empty list leaves the earlier fields and views unchanged; only the first row is ever
        // used. This runs for the initial local load and again after each post-save reload, and
        // each run overwrites the fields.
        if(transportList.size()>0){
            populateTransport(transportList);
            // A null URL in the row keeps the previous value, which keeps both URL fields
            // non-null.
            if(transportList.get(0).getPickUpUrl()!=null)
            pickUpUrl = transportList.get(0).getPickUpUrl();
            if(transportList.get(0).getDropUrl()!=null)
            dropUrl = transportList.get(0).getDropUrl();
        }


        }
    }


    @OnClick
    public void busDriverClick(){
        binding.busStopTab.setBackgroundResource(R.drawable.bus_stop_unselect);
        binding.busDriverTab.setBackgroundResource(R.drawable.driver_select);
        binding.busInchargeTab.setBackgroundResource(R.drawable.bus_incharge_unselect);
        binding.trackingTab.setBackgroundResource(R.drawable.tracking_unselect);
        binding.sectionImage.setBackgroundResource(R.drawable.driver_and_conductor);
        binding.busDriverLayout.setVisibility(View.VISIBLE);
        binding.busInchargeLayout.setVisibility(View.GONE);
        binding.busStopLayout.setVisibility(View.GONE);
        binding.transportTitle.setText(getResources().getString(R.string.bus_driver_details));
        binding.transportDriverName.setText(driverName != null && !driverName.isEmpty() ? driverName : getResources().getString(R.string.n_a));
        binding.transportDriverLicense.setText(driverLicense != null && !driverLicense.isEmpty() ? driverLicense : getResources().getString(R.string.n_a));
       // ACTION_DIAL only pre-fills the dialer, so no call-phone permission is needed.
       if((driverAltPhone != null && !driverAltPhone.isEmpty())){
           binding.transportDriverAltPhone.setText(driverAltPhone);
           binding.transportDriverAltPhone.setOnClickListener(view -> dialDriverAltPhone(view));
       }
       else{
           binding.transportDriverAltPhone.setText(getResources().getString(R.string.n_a));
       }
       if((driverContact != null && !driverContact.isEmpty())){
           binding.transportDriverContact.setText(driverContact);
           binding.transportDriverContact.setOnClickListener(new View.OnClickListener() {
               // The listener reads driverContact when tapped, so it dials the value held at that
               // moment, not the one shown when the tab was opened.
               @Override
               public void onClick(View view) {
                   Intent intent = new Intent(Intent.ACTION_DIAL);
                   intent.setData(Uri.parse("tel:" +driverContact));
                   startActivity(intent);
               }
           });
       }
       else{
           binding.transportDriverContact.setText(getResources().getString(R.string.n_a));
       }
        binding.transportDriverCity.setText(driverCity != null && !driverCity.isEmpty() ? driverCity : getResources().getString(R.string.n_a));
        binding.transportDriverArea.setText(driverArea != null && !driverArea.isEmpty() ? driverArea : getResources().getString(R.string.n_a));
        if((driverPhone != null && !driverPhone.isEmpty())){
            binding.transportDriverPhone.setText(driverPhone);
            binding.transportDriverPhone.setOnClickListener(view -> dialDriverPhone(view));
        }
        else{
            binding.transportDriverPhone.setText(getResources().getString(R.string.n_a));
        }
        if((conductorPhone != null && !conductorPhone.isEmpty())){
            binding.transportConductorPhone.setText(conductorPhone);
            // Same dial-on-tap pattern as the driver contact, using the conductor's number.
            binding.transportConductorPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" +conductorPhone));
                    startActivity(intent);
                }
            });
        }
        else{
            binding.transportConductorPhone.setText(getResources().getString(R.string.n_a));
        }
    }
    @OnClick
    public void busInchargeclick(){
        binding.busStopTab.setBackgroundResource(R.drawable.bus_stop_unselect);
        binding.busDriverTab.setBackgroundResource(R.drawable.driver_unselect);
        binding.busInchargeTab.setBackgroundResource(R.drawable.bus_incharge_select);
        binding.trackingTab.setBackgroundResource(R.drawable.tracking_unselect);
        binding.sectionImage.setBackgroundResource(R.drawable.bus_incharge_details);
        binding.busDriverLayout.setVisibility(View.GONE);
        binding.busInchargeLayout.setVisibility(View.VISIBLE);
        binding.busStopLayout.setVisibility(View.GONE);
        binding.transportTitle.setText(getResources().getString(R.string.bus_incharge));
        binding.transportInchargeTitle.setText(inchargeTitle != null && !inchargeTitle.isEmpty() ? inchargeTitle : getResources().getString(R.string.n_a));
        binding.transportInchargeName.setText(busInchargeName != null && !busInchargeName.isEmpty() ? busInchargeName : getResources().getString(R.string.n_a));

        // The incharge phone and the bus stop phones below follow the same rule: non-empty values
        // become tappable dial links, and empty or null values show N/A.
        if((busInchargePhone != null && !busInchargePhone.isEmpty())){
            binding.transportInchargePhone.setText(busInchargePhone);
            binding.transportInchargePhone.setOnClickListener(view -> dialInchargePhone(view));
        }
        else{
            binding.transportInchargePhone.setText(getResources().getString(R.string.n_a));
        }
        if((busInchargeAltPhone != null && !busInchargeAltPhone.isEmpty())){
            binding.transportInchargeAltPhone.setText(busInchargeAltPhone);
            binding.transportInchargeAltPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" +busInchargeAltPhone));
                    startActivity(intent);
                }
            });
        }
        else{
            binding.transportInchargeAltPhone.setText(getResources().getString(R.string.n_a));
        }
        binding.transportInchargeDesignation.setText(inchargeDesignation != null && !inchargeDesignation.isEmpty() ? inchargeDesignation : getResources().getString(R.string.n_a));
        binding.transportInchargeExperience.setText(inchargeExperience != null && !inchargeExperience.isEmpty() ? inchargeExperience : getResources().getString(R.string.n_a));
        if((busStopPhone != null && !busStopPhone.isEmpty())){
            binding.transportBusStopPhone.setText(busStopPhone);
            binding.transportBusStopPhone.setOnClickListener(view -> dialBusStopPhone(view));
        }
        else{
            binding.transportBusStopPhone.setText(getResources().getString(R.string.n_a));
        }
        if((busStopAltPhone != null && !busStopAltPhone.isEmpty())){
            binding.transportBusStopAltPhone.setText(busStopAltPhone);
            binding.transportBusStopAltPhone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" +busStopAltPhone));
                    startActivity(intent);
                }
            });
        }
        else{
            binding.transportBusStopAltPhone.setText(getResources().getString(R.string.n_a));
        }

    }

    @OnClick
    public void busStopClick() {
        binding.busStopTab.setBackgroundResource(R.drawable.bus_stop_select);
        binding.busDriverTab.setBackgroundResource(R.drawable.driver_unselect);
        binding.busInchargeTab.setBackgroundResource(R.drawable.bus_incharge_unselect);
        binding.trackingTab.setBackgroundResource(R.drawable.tracking_unselect);
        binding.sectionImage.setBackgroundResource(R.drawable.bus_stop_details);
        binding.busDriverLayout.setVisibility(View.GONE);
        binding.busInchargeLayout.setVisibility(View.GONE);
        binding.busStopLayout.setVisibility(View.VISIBLE);
        binding.transportTitle.setText(getResources().getString(R.string.bus_stop_detail));
      setDefaultLabels();

    }

    // Tracking needs the location/storage permissions on Android M and above
    @RequiresApi
    public void openVehicleRouteIfPermitted() {
        // Below Android M there are no runtime permissions, so the route opens directly; on newer
        // versions nothing happens here unless the permission check passes.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || AppUtil.hasLocationStoragePermission(TransportDetailActivity.this)) {
            openVehicleRoute();
        }
    }



    /**
     * Requires a non-empty list, which onDataLoaded checks; only the bus stop labels are refreshed
     * here, and the other sections pick up the new values when their tab is tapped.
     */
    private void populateTransport(ArrayList<Transport> arrayList) {
        routeName = arrayList.get(0).getRouteName();
        routeCode = arrayList.get(0).getRouteCode();
        routeStatus = arrayList.get(0).getRouteStatus();
        routeDescription = arrayList.get(0).getRouteDescription();
        routeSchedule = arrayList.get(0).getRouteSchedule();
        routeStop = arrayList.get(0).getRouteStop();
        routeType = arrayList.get(0).getRouteType();
        routeId = arrayList.get(0).getRouteId();
        driverName = arrayList.get(0).getDriverName();
        driverAltPhone = arrayList.get(0).getDriverAltPhone();
        driverLicense = arrayList.get(0).getDriverLicense();
        driverContact = arrayList.get(0).getDriverContact();
        inchargeTitle = arrayList.get(0).getInchargeTitle();
        busInchargePhone = arrayList.get(0).getBusInchargePhone();
        busInchargeName = arrayList.get(0).getBusInchargeName();
        busInchargeAltPhone = arrayList.get(0).getBusInchargeAltPhone();
        conductorPhone = arrayList.get(0).getConductorPhone();
        driverArea = arrayList.get(0).getDriverArea();
        driverPhone = arrayList.get(0).getDriverPhone();
        driverCity = arrayList.get(0).getDriverCity();
        inchargeDesignation = arrayList.get(0).getInchargeDesignation();
        busStopPhone = arrayList.get(0).getBusStopPhone();
        inchargeExperience = arrayList.get(0).getInchargeExperience();
        busStopAltPhone = arrayList.get(0).getBusStopAltPhone();
        setDefaultLabels();
    }
    /**
     * Opens the dialer with the incharge phone as the field holds it at tap time.
     */
    private void dialInchargePhone(View view){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + busInchargePhone));
        startActivity(intent);
    }

    /**
     * Opens the dialer with the bus stop phone as the field holds it at tap time.
     */
    private void dialBusStopPhone(View view){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + busStopPhone));
        startActivity(intent);
    }

    /**
     * Opens the dialer with the driver phone as the field holds it at tap time.
     */
    private void dialDriverPhone(View view){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + driverPhone));
        startActivity(intent);
    }
    /**
     * Opens the dialer with the driver's alternate phone as the field holds it at tap time.
     */
    private void dialDriverAltPhone(View view){
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + driverAltPhone));
        startActivity(intent);
    }


    /**
     * Same request, save and reload flow as loadEmployeeTransport, keyed by a student profile id;
     * used for students, for parents and for admin mode.
     */
    private void loadStudentTransport(String profile_id) {
        if (isConnectionFast()) {
            showLoadingMessage(TransportDetailActivity.this, "Getting data");
            Call<StudentLogin> call = OtherService.createLoggingClient().getStudentTransport(profile_id);
            call.enqueue(new Callback<StudentLogin>() {
                @Override
                public void onResponse(@NonNull Call<StudentLogin> call, @NonNull Response<StudentLogin> response) {
                    hideLoading();
                    saveTransportResponse(response);
                }

                @Override
                public void onFailure(@NonNull Call<StudentLogin> call, @NonNull Throwable t) {
                    hideLoading();
                    handleError(t, TransportDetailActivity.this);
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    /**
     * A null response or body saves nothing, reloads nothing and shows no message.
     */
    private void saveTransportResponse(Response<StudentLogin> response) {
        if (response != null && response.body() != null) {
            StudentLogin data = response.body();
            assert data != null;
            // Stores the transport part of the login-shaped reply, which the reload below reads
            // back from the database.
            DatabaseOperations.saveObject(data.getTransport(), "");
            // Reload the stored transport rows shortly after saving them
            Handler handler = new Handler();
            // The Handler is created on the callback thread, the main thread under Retrofit's
            // default Android callback executor; the reload runs 300 ms after the save call
            // returns and its rows arrive through onDataLoaded.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    DatabaseOperations.loadData(TransportDetailActivity.this,R.string.getTransport, "");
                }
            }, 300);
        }
    }


}
