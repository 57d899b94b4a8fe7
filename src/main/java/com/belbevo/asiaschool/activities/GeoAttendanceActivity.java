/*
 * Marks attendance from a geotagged photo. On create it loads the current user from the local
 * database. It then asks a fused location provider for fixes and accepts those whose accuracy is
 * within a threshold that loosens after each rejected fix. An accepted fix is shown and
 * reverse-geocoded on an IO thread, and the camera opens if no photo is held yet; the returned
 * photo is compressed, shown and time-stamped. On submit, coordinates, address, capture time,
 * remarks and user codes go into JSON sent with the photo as a multipart upload. A success status
 * finishes with result 122, and any other outcome restarts location fetching.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.RequiresApi;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.gps.FusedLocationProviderNew;
import com.belbevo.asiaschool.gps.GPSTracker;
import com.belbevo.asiaschool.services.AttendanceService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.CameraUtils;
import com.belbevo.asiaschool.utils.CustomTypefaceSpan;
import com.belbevo.asiaschool.utils.PreferenceService;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GeoAttendanceActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    /**
     * Path of the photo to upload. It is empty until the camera has been started once, and
     * showCapturedImage replaces it with the compressed file's path. While it is empty,
     * updateAddress opens the camera after geocoding.
     */
    private String imagePath = "";
    private String dateTime;
    private String latitude = "", longitude = "";
    private String imageName = "";
    /**
     * Path and name held before the latest camera launch. onActivityResult restores them when the
     * capture is cancelled, so an earlier photo stays selected.
     */
    private String previousImagePath = "", previousImageName = "";
    private String contentType = "";
    private String userType;

    private boolean imageMissing = true;
    private String address = "";
    private String biometricCode = "";
    private String employeeId;

    private FusedLocationProviderNew locationProvider;

    /**
     * Largest accepted accuracy radius in meters, compared with Location.getAccuracy(). Each
     * rejected fix moves it from 100 to 200 to 300 and back to 100. For example, a fix at 150 m is
     * rejected and raises it to 200, a following fix at 250 m raises it to 300, and one at 350 m
     * drops it back to 100. A retry does not reset it.
     */
    float accuracyThreshold = 100, mediumAccuracyThreshold = 200, lowAccuracyThreshold = 300;
    private Typeface labelTypeface, valueTypeface;
    private Location currentLocation;
    /**
     * Static, so it is shared by every instance of this activity. promptGpsSettings sets it and
     * nothing here clears it, so that method shows the settings alert at most once while the class
     * stays loaded; fetchLocation shows the alert without consulting it.
     */
    public static boolean gpsPromptShown;

    private Observable<List<Address>> fetchAddresses(final String latitude, final String longitude) {
        // The lookup runs only when subscribed, on whatever scheduler subscribeOn chooses.
        return Observable.create(emitter -> geocode(latitude, longitude, emitter));
    }

    /**
     * Blocking reverse-geocode of the given coordinates that asks for at most one result. It emits
     * the list and then completes, or passes an IOException to onError without completing. Nothing
     * is emitted once the subscriber has disposed.
     */
    private void geocode(String lat, String lon, ObservableEmitter<List<Address>> emitter) {
        if (!emitter.isDisposed()) {
            List<Address> addresses = null;
            System.out.println("******* Address Start Time: " + new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()));
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());
            try {
                addresses = geocoder.getFromLocation(Double.parseDouble(lat), Double.parseDouble(lon), 1);
                emitter.onNext(addresses);
            } catch (IOException e) {
                e.printStackTrace();
                emitter.onError(e);
                return;
            }
            emitter.onComplete();
        }
    }

    /**
     * Called by the location provider for each fix. The provider keeps running after a fix is
     * accepted, so each later good fix redraws the coordinates and geocodes again. The object is
     * cast to Location without a check.
     */
    private void onLocationReceived(Object loc) {
        if (AppUtil.isGpsEnabled(this)) {
            System.out.println("******* Time: " + new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()));
            currentLocation = (Location) loc;

            // A fix is accepted when its accuracy radius is at or under the current threshold, and
            // only then is the progress dialog dismissed.
            if (currentLocation.getAccuracy() <= accuracyThreshold) {
                AppUtil.dismissProgressDialog();
                latitude = String.valueOf(currentLocation.getLatitude());
                longitude = String.valueOf(currentLocation.getLongitude());

                // Coordinates formatted as exactly "0.0" count as no fix and show the retry button
                // instead of the form.
                if (latitude != null && !latitude.equalsIgnoreCase("0.0")
                        && !longitude.equalsIgnoreCase("0.0")) {
                    btnRetry.setVisibility(View.GONE);
                    rlMainLayout.setVisibility(View.VISIBLE);
                    fl_captured_image.setVisibility(View.VISIBLE);

                    String tempAddress = getString(R.string.your_captured_location) + ":\n" +
                            "Latitude: " + latitude + "\nLongitude: " + longitude +
                            "\n(Accurate to " + currentLocation.getAccuracy() + " meters.)";
                    SpannableString builder = new SpannableString(tempAddress);
                    // The first colon splits label from values: characters before it get the label
                    // typeface and everything after it the value typeface. The date and address
                    // lines are styled the same way.
                    builder.setSpan(new CustomTypefaceSpan("", labelTypeface), 0, tempAddress.indexOf(":"),
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                    builder.setSpan(new CustomTypefaceSpan("", valueTypeface), tempAddress.indexOf(":") + 1,
                            tempAddress.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                    tvCapturedLocation.setText(builder);
                    // Geocoding follows each accepted fix, and its callbacks open the camera when
                    // no photo is held.
                    updateAddress();
                } else {
                    btnRetry.setVisibility(View.VISIBLE);
                    rlMainLayout.setVisibility(View.INVISIBLE);
                }

            } else {
                // Cycle the accepted accuracy between 200, 300 and 100 meters
                if (accuracyThreshold == mediumAccuracyThreshold) {
                    accuracyThreshold = lowAccuracyThreshold;
                } else if (accuracyThreshold == lowAccuracyThreshold) {
                    accuracyThreshold = 100;
                } else {
                    accuracyThreshold = mediumAccuracyThreshold;
                }
                // The progress dialog stays up and fixes keep arriving, so the next one is tested
                // against the changed threshold.
                showCustomToast("We are unable to get your accurate location. please try to move to an open area");
            }
        } else {
            System.out.println("{}{}{}{}");
            // GPS was switched off while updates were running.
            promptGpsSettings();
        }
    }

    @Override
    @RequiresApi
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // if the result is capturing Image
        if (requestCode == 1) {
            try {
                if (resultCode == RESULT_OK) {
                    // successfully captured the image
                    CameraUtils.scanMediaFile(GeoAttendanceActivity.this, imagePath);
                    showCapturedImage();

                } else if (resultCode == RESULT_CANCELED) {
                    // user cancelled Image capture
                    imagePath = previousImagePath;
                    imageName = previousImageName;
                    Toast.makeText(this, "User cancelled image capture", Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Tapping the photo and tapping the attach label both start a new capture. The listeners are
     * set in GeoAttendanceActivity_ViewBinding.
     */
    @OnClick
    public void onAttachClick() {
        captureImage();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before loadUserData hides the image frame. Typefaces must be loaded
        // before any location callback builds styled text.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_geo_attendance);
        ButterKnife.bind(this);

        styleToolbarEmpty();
        loadTypefaces();
        loadUserData();
        fetchLocation();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops location callbacks so none reach this activity after it is destroyed.
        if (locationProvider != null) {
            locationProvider.stopLocationUpdates();
        }
    }

    @OnClick
    public void onEditClick() {
        captureImage();
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (!AppUtil.isGpsEnabled(this)) {
            promptGpsSettings();
        }

        if (!AppUtil.isFastNetworkConnected(this)) {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    @OnClick
    public void onRetryClick() {
        if (locationProvider != null) {
            locationProvider.stopLocationUpdates();
            locationProvider = null;
        }

        imageMissing = imagePath == null || imagePath.length() == 0;
        fetchLocation();
    }

    @OnClick
    public void onSubmitClick() {
        if (AppUtil.isGpsEnabled(this)) {
            if (hasValidCapture()) {
                showLoadingMessage(this, getString(R.string.marking_attendance));

                if (locationProvider != null) {
                    locationProvider.stopLocationUpdates();
                    locationProvider = null;
                }

                imageMissing = false;
                submitAttendance(buildAttendanceJson());
            }
        } else {
            promptGpsSettings();
        }
    }

    private void promptGpsSettings() {
        if (!gpsPromptShown) {
            gpsPromptShown = true;
            GPSTracker.showSettingsAlert(this);
        }
    }

    /**
     * The user row comes back through onDataLoaded, which fills biometricCode and employeeId. If
     * it has not arrived by submit, buildAttendanceJson sends empty strings for missing values.
     */
    private void loadUserData() {
        userType = PreferenceService.getInstance().getString("UserType");

        fl_captured_image.setVisibility(View.GONE);
        DatabaseOperations.loadData(this, R.string.getUser, "");
    }

    private void loadTypefaces() {
        labelTypeface = AppUtil.getAppTypeface(this);
        valueTypeface = AppUtil.loadPtSansTypeface(this);
    }

    /**
     * Runs at creation and on each retry. The shared update interval is set before the provider is
     * constructed. With GPS off it shows the settings alert directly, bypassing gpsPromptShown,
     * and creates no provider.
     */
    private void fetchLocation() {
        if (AppUtil.isGpsEnabled(this)) {
            FusedLocationProviderNew.updateInterval = 10000;
            AppUtil.showProgressDialog(this, "Fetching your location.");
            locationProvider = new FusedLocationProviderNew(this, this::onLocationReceived);
        } else {
            GPSTracker.showSettingsAlert(this);
        }
    }

    /**
     * Does nothing when no camera is available. The previous path and name are saved first so a
     * cancelled capture can restore them. If createMediaFile returns null, imagePath keeps its old
     * value while imageName is still reset.
     */
    private void captureImage() {
        if (CameraUtils.hasCamera(this)) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            // start the image capture Intent
            previousImagePath = imagePath;
            previousImageName = imageName;
            File file = CameraUtils.createMediaFile(1, this);
            if (file != null) {
                imagePath = file.getAbsolutePath();
            }
            imageName = CameraUtils.folderName + ".jpg";
            intent.putExtra(MediaStore.EXTRA_OUTPUT, CameraUtils.getFileUri(this, file));
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Package-private so GeoAttendanceActivity_ViewBinding can assign them. They are usable only
     * after ButterKnife.bind in onCreate.
     */
    @BindView(R.id.iv_attachImg)
    ImageView iv_attachImg;
    @BindView(R.id.tvCapturedLocation)
    TextView tvCapturedLocation;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tv_remarkGeo)
    TextView tv_remarkGeo;
    @BindView(R.id.tv_attachAlumni)
    TextView tv_attach;
    @BindView(R.id.et_remarkSendGeo)
    EditText et_remarkSendGeo;
    @BindView(R.id.btnRetry)
    Button btnRetry;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;
    @BindView(R.id.rlMainLayout)
    RelativeLayout rlMainLayout;
    @BindView(R.id.tvNoImg)
    TextView tvNoImg;

    @BindView(R.id.fl_captured_image)
    FrameLayout fl_captured_image;

    @RequiresApi
    private void showCapturedImage() {
        tvNoImg.setVisibility(View.INVISIBLE);
        contentType = AppUtil.getMimeType(this.imagePath);

        CameraUtils.decodeSampledBitmap(8, imagePath);
        imagePath = AppUtil.compressImageIfNeeded(this, imagePath, true);

        if (imagePath != null && !imagePath.isEmpty()) {
            dateTime = AppUtil.formatCurrentTime("dd-MM-yyyy HH:mm:ss");
            String text = "Date: " + dateTime;
            SpannableString builder = new SpannableString(text);
            builder.setSpan(new CustomTypefaceSpan("", labelTypeface), 0, text.indexOf(":"),
                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            builder.setSpan(new CustomTypefaceSpan("", valueTypeface), text.indexOf(":") + 1,
                    text.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

            tvDate.setText(builder);
            fl_captured_image.setVisibility(View.VISIBLE);

            if (imagePath != null && imagePath.length() > 0) {
                // Memory and disk caching are skipped so the image is always decoded from the file
                // itself.
                Glide.with(this)
                        .load(imagePath)
                        .apply(new RequestOptions().
                                skipMemoryCache(true).
                                diskCacheStrategy(DiskCacheStrategy.NONE))
                        .into(iv_attachImg);
            }
        } else {
            // A null or empty path from compression leaves the frame and date as they were.
            showCustomToast("Unable to fetch file.");
        }
    }

    private void updateAddress() {
        // Geocoding runs on the IO scheduler and results are handled on the main thread, where
        // views can be touched. The Disposable is not kept, so the subscription runs until it
        // ends.
        fetchAddresses(latitude, longitude)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Address>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(List<Address> addresses) {
                        AppUtil.dismissProgressDialog();
                        // With no result, the label shows the unknown-location text and the
                        // address field keeps its previous value, which starts empty.
                        if (addresses.size() > 0) {
                            address = addresses.get(0).getAddressLine(0);

                            System.out.println("******* Address: " + address + " ---- Lat: " + latitude + ", Long: " + longitude);
                            System.out.println("******* Address End Time: " + new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(new Date()));
                            System.out.println("\n  \n");

                            // The stored address keeps the "Address: " prefix for display, and
                            // buildAttendanceJson strips it before sending.
                            address = "Address: " + address;
                            SpannableString builder = new SpannableString(address);
                            builder.setSpan(new CustomTypefaceSpan("", labelTypeface), 0, address.indexOf(":"),
                                    Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                            builder.setSpan(new CustomTypefaceSpan("", valueTypeface), address.indexOf(":") + 1,
                                    address.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

                            tvAddress.setText(builder);
                        } else {
                            tvAddress.setText(getResources().getString(R.string.unknown_location));
                        }

                        if (imagePath == null || imagePath.length() == 0) {
                            captureImage();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("\n\n");
                        // A failed lookup leaves the address unchanged but still moves on to the
                        // camera when no photo is held.
                        if (imagePath == null || imagePath.length() == 0) {
                            captureImage();
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println(":::: On Complete");
                    }
                });
    }

    @SuppressWarnings("unchecked")
    private void submitAttendance(String jsonStringList) {
        Map<String, String> parameters = new HashMap<>();
        Call<String> call = null;
        File imageFile = new File(imagePath);
        MultipartBody.Part imageFilePart = null;
        if (imageFile.exists()) {
            // Parsing any Media type file
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), imageFile);

            imageFilePart = MultipartBody.Part.createFormData("image_1", imageName, requestBody);
        }

        RequestBody jsonBody = RequestBody.create(MediaType.parse("text/plain"), jsonStringList);

        call = AttendanceService.createLoggingClient().uploadBiometricPunch(jsonBody, imageFilePart);

        if (call != null) {
            call.enqueue(new Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    handleError(t, GeoAttendanceActivity.this);
                    hideLoading();
                    // Failure restarts location fetching so a fresh fix is taken before the next
                    // attempt. A message equal to "timeout", ignoring case, selects the time-out
                    // text.
                    onRetryClick();

                    showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout") ?
                            R.string.time_out : R.string.an_error_occurred));
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    hideLoading();
                    String json = response.body();
                    if (json != null && !json.isEmpty()) {
                        JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(json);
                            // Success is a status equal, ignoring case, to the
                            // R.string.successfully text, and the caller then receives result code
                            // 122.
                            String statusResponse = (String) jsonObject.get("status");

                            if (statusResponse.equalsIgnoreCase(getString(R.string.successfully))) {
                                showCustomToast("Attendance submitted successfully.");
                                setResult(122);
                                finish();
                            } else {
                                showCustomToast(getString(R.string.an_error_occurred));
                                onRetryClick();
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                            onRetryClick();
                            showCustomToast(getString(R.string.an_error_occurred));
                        }
                    } else {
                        // Retrofit leaves body() null for non-2xx responses, so those also land
                        // here and restart location fetching.
                        showCustomToast(getString(R.string.no_data_available));
                        onRetryClick();
                    }
                }
            });

        } else {
            hideLoading();
            showCustomToast("An error occurred. some parameters are missing.");
        }

    }

    /**
     * Builds {"data":[{...}]} with a single record. A null biometric code, date or employee id
     * becomes an empty string, and the remarks are read from the text field at submit time.
     */
    private String buildAttendanceJson() {
        JSONObject resultJSON = null;
        try {
            resultJSON = new JSONObject();
            JSONArray jsonArray = new JSONArray();

            JSONObject jsonObjectMain = new JSONObject();
            jsonObjectMain.put("biomatric_code", biometricCode != null ? biometricCode : "");
            jsonObjectMain.put("machine_code", "android");
            jsonObjectMain.put("datetime", dateTime != null ? dateTime : "");
            jsonObjectMain.put("longitude", longitude);
            jsonObjectMain.put("latitude", latitude);
            jsonObjectMain.put("address", address.replace("Address: ", ""));
            jsonObjectMain.put("contenttype", contentType);
            jsonObjectMain.put("remarks", et_remarkSendGeo.getText().toString());
            jsonObjectMain.put("employeeid", employeeId != null ? employeeId : "");

            jsonArray.put(jsonObjectMain);
            resultJSON.put("data", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // resultJSON is created before any put, so a JSONException still returns the partly filled
        // object.
        return resultJSON.toString();
    }

    /**
     * Checks location first and then that the image view holds a drawable, and toasts only the
     * first missing item. A photo therefore counts only once Glide has displayed it.
     */
    private boolean hasValidCapture() {
        String reason = "";

        if (latitude == null || longitude == null || latitude.length() == 0 || longitude.length() == 0) {
            reason = "Location not fetched.";
        } else if (iv_attachImg.getDrawable() == null) {
            reason = "Image unavailable Please capture image first!!";
        }

        if (reason.length() == 0) {
            return true;
        }

        showCustomToast(reason);
        return false;
    }

    @Override
    public void onDataLoaded(List<?> smsList, Object tableKey) {
        if (smsList.size() > 0 && tableKey == User.class) {
            final User user = (User) ((ArrayList<?>) smsList).get(0);
            biometricCode = user.getBiometricCode();
            employeeId = String.valueOf(user.getEmployeeId());
        }
    }
}
