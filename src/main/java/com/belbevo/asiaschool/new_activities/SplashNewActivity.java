/*
 * Splash screen that shows a school image, then routes the user on from a chain of asynchronous
 * network calls. onCreate binds the layout, goes fullscreen and calls checkLoginAndRoute. That
 * method draws the splash image and reads the school code. When the user is not logged in, a
 * "demo" code opens SchoolCodeActivity; any other code goes to fetchDomains. A single matching
 * domain is saved to the database and preferences, then fetchSchoolImages loads the school
 * images and navigateToHomeScreen picks a screen by stored user type. Several domains open
 * SelectDomainActivity instead, and failures or empty bodies show an error dialog.
 */
package com.belbevo.asiaschool.new_activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.res.ResourcesCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.activities.BaseActivity;
import com.belbevo.asiaschool.activities.LoginActivity;
import com.belbevo.asiaschool.activities.MainActivity;
import com.belbevo.asiaschool.activities.MainTransportActivity;
import com.belbevo.asiaschool.activities.SchoolCodeActivity;
import com.belbevo.asiaschool.activities.SelectDomainActivity;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.databinding.SplashNewActivityLayoutBinding;
import com.belbevo.asiaschool.domains.MultipleDomain;
import com.belbevo.asiaschool.domains.SchoolImages;
import com.belbevo.asiaschool.domains.tables.Domain;
import com.belbevo.asiaschool.oldapp.activities.OldMainActivity;
import com.belbevo.asiaschool.services.GlobalService;
import com.belbevo.asiaschool.services.SchoolService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashNewActivity extends BaseActivity {

    /**
     * Set in checkLoginAndRoute and reused later in the fetchDomains callback to record the chosen
     * domain.
     */
    ServerData serverData;
    SplashNewActivityLayoutBinding binding;
    private String schoolCode;
    /**
     * Holds this same instance, assigned in onCreate before any routing, so Glide calls and error
     * dialogs inside anonymous callbacks can reach the activity.
     */
    SplashNewActivity activity;
    private boolean isLoggedIn;

    /**
     * Runs only from onCreate. When IsLoggedIn is false routing goes through the school code;
     * otherwise the home screen is opened from the stored user type.
     */
    private void checkLoginAndRoute() {
        loadSplashImage();

        serverData = ServerData.getInstance();
        schoolCode = serverData.getSchoolCodeOrGroupId(this);

        // Stored before the lookup; fetchDomains later rewrites it, and sets it to null when the
        // code matches a group of schools.
        PreferenceService.getInstance().putString("SchoolCodeOrGroupId", schoolCode);

        isLoggedIn = PreferenceService.getInstance().getBoolean("IsLoggedIn");
        if (!isLoggedIn) {
            // getSchoolCode must return a non-null value here, since equalsIgnoreCase is called on
            // it directly.
            if (schoolCode.equalsIgnoreCase("demo"))
                startActivity(new Intent(activity, SchoolCodeActivity.class));
            else
                fetchDomains();
        }
        else
            navigateToHomeScreen();
    }

    private void loadSplashImage() {
        RequestBuilder<Drawable> rb;
        // When the app version code is 122, a GIF bundled in assets replaces the stored school
        // image.
        if (ServerData.getAppId() == 122)
            rb = Glide.with(this).load("file:///android_asset/sanskriti_splash.gif");
        else {
            String savedImagesJson = PreferenceService.getInstance().getString("SchoolImagesList");
            // No saved images JSON exists until fetchSchoolImages has succeeded once, so a
            // first launch returns without touching the image view.
            if (savedImagesJson == null || TextUtils.isEmpty(savedImagesJson))
                return;

            // Parses the JSON that fetchSchoolImages saved on an earlier run.
            SchoolImages schoolImages = new Gson().fromJson(savedImagesJson, SchoolImages.class);
            String mainImagePath = schoolImages.getMainImage();
            if (TextUtils.isEmpty(mainImagePath)) {
                // An empty main image path falls back to the bundled splash drawable, and the
                // method returns before Glide is used.
                binding.ivSplash.setImageResource(R.drawable.splash);
                return;
            }
            else {
                // Loads from the URL AppUtil.buildUrl builds from the stored path; the splash
                // drawable is passed into the request options.
                rb = Glide.with(activity).setDefaultRequestOptions(new RequestOptions().placeholder(ResourcesCompat.getDrawable(getResources(), R.drawable.splash, null))).load(AppUtil.buildUrl(mainImagePath));
            }
        }
        // Reached only by the two branches that assign rb, so it is never null here.
        rb.into(binding.ivSplash);
    }

    private void fetchDomains() {
        // Asynchronous call; both callbacks below run later, after onCreate has returned.
        Call<MultipleDomain> call = GlobalService.createGlobalApi().getSchoolService(null, schoolCode, "1");
        call.enqueue(new Callback<MultipleDomain>() {
            @Override
            public void onFailure(Call<MultipleDomain> call, Throwable t) {
                // A Throwable whose message equals "timeout", ignoring case, gets the time-out
                // text; a null message or any other message gets the generic error.
                showError(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
            }

            @Override
            public void onResponse(Call<MultipleDomain> call, Response<MultipleDomain> response) {
                MultipleDomain multipleDomain = response.body();
                if (multipleDomain != null) {
                    // The decision uses getCount, not the list size. A count of 1 assumes that
                    // getDomainList holds at least one element at index 0.
                    if (multipleDomain.getCount() == 0)
                        showError(getString(R.string.datanotavail));
                    else if (multipleDomain.getCount() == 1) {               //If only one school found with the input SchoolCode
                        PreferenceService.getInstance().putString("CompleteDomainList", new Gson().toJson(multipleDomain));
                        Domain domain = multipleDomain.getDomains().get(0);

                        // The single domain is written to the local database with the DELETE_ALL
                        // argument before its details are copied into preferences.
                        DatabaseOperations.saveObject(domain, "DELETE_ALL");
                        String feeTemplate = domain.getSchoolDetail().getFeetemplate();
                        PreferenceService.getInstance().putString("FeeTemplateForPayment",
                                feeTemplate == null || TextUtils.isEmpty(feeTemplate) ? null : feeTemplate);
                        serverData.setBaseUrl(domain.getDomain());
                        PreferenceService.getInstance().putString("SchoolCodeOrGroupId", schoolCode);
                        PreferenceService.getInstance().putString("SchoolName", domain.getSchoolDetail().getSchoolName());

                        // The terms URL is written only when it is non-empty, so any value stored
                        // earlier stays in place otherwise.
                        if (domain.getSchoolDetail().getOnlinepayTncUrl() != null && !domain.getSchoolDetail().getOnlinepayTncUrl().isEmpty())
                            PreferenceService.getInstance().putString("onlinepayTncUrl", domain.getSchoolDetail().getOnlinepayTncUrl());
                        // This call continues the chain by fetching school
                        // images and then opening the home screen.
                        fetchSchoolImages();
                    }
                    else {                              //more than one school is found in group
                        // With several schools the code is cleared and the full list is stored as
                        // JSON before the selection screen opens. The splash then finishes, so
                        // Back does not return to it.
                        PreferenceService.getInstance().putString("SchoolCodeOrGroupId", null);
                        PreferenceService.getInstance().putString("CompleteDomainList", new Gson().toJson(multipleDomain));
                        startActivity(new Intent(getBaseContext(), SelectDomainActivity.class));
                        finish();
                    }
                }
                else
                    showError(getString(R.string.no_resp));
            }
        });
    }

    /**
     * An empty user type opens LoginActivity. Types other than the four checked start no activity,
     * yet the splash still finishes.
     */
    private void navigateToHomeScreen() {
        String userType = PreferenceService.getInstance().getString("UserType");
        Intent intent;
        if (TextUtils.isEmpty(userType)) {
            intent = new Intent(getBaseContext(), LoginActivity.class);
            startActivity(intent);
        }
        else {
            if (userType.equalsIgnoreCase("transport_incharge")) {
                intent = new Intent(getBaseContext(), MainTransportActivity.class).putExtra("type", "SPLASH");
                startActivity(intent);
            }
            else if (userType.equalsIgnoreCase("teacher") || userType.equalsIgnoreCase("admin")) {
                intent = new Intent(getBaseContext(), OldMainActivity.class).putExtra("type", "LOGIN").putExtra("SHOW_BANNER", true);
                startActivity(intent);
            }
            else if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                intent = new Intent(getBaseContext(), MainActivity.class).putExtra("type", "SPLASH");
                startActivity(intent);
            }
        }
        // Runs for every branch: the progress bar is hidden, the slide animation is applied and
        // the splash leaves the back stack.
        binding.progressBar.setVisibility(View.GONE);
        overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
        finish();
    }

    /**
     * Both listener methods are empty, so dismissing the dialog does nothing further and the user
     * stays on the splash.
     */
    void showError(String errorMessage) {
        showErrorDialog(activity, errorMessage, new Listeners.CustomListener() {
            @Override
            public void onCustomEvent(Object... v) {}

            @Override
            public void onCustomAction(Object... v) {}
        });
    }

    // Fetches the school images, stores them and then opens the home screen
    protected void fetchSchoolImages() {
        final Call<SchoolImages> call = SchoolService.createLoggingClient().getSchoolImages(getString(R.string.android));
        call.enqueue(new Callback<SchoolImages>() {
            @Override
            public void onFailure(Call<SchoolImages> call, Throwable t) {
                showError(getString((t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")) ? R.string.time_out : R.string.an_error_occurred));
            }

            @Override
            public void onResponse(Call<SchoolImages> call, Response<SchoolImages> response) {
                SchoolImages schoolImages = response.body();

                if (schoolImages != null) {
                    // Saves the images for loadSplashImage to read on the next launch; navigation
                    // happens only after a non-null body.
                    PreferenceService.getInstance().putString("SchoolImagesList", new Gson().toJson(schoolImages));
                    navigateToHomeScreen();
                }
                else
                    showError(getString(R.string.no_resp));
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Data binding gives typed access to ivSplash and progressBar, which the later methods
        // rely on.
        binding = DataBindingUtil.setContentView(this, R.layout.splash_new_activity_layout);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Must come before checkLoginAndRoute, because loadSplashImage and the dialogs use this
        // field.
        activity = this;

        checkLoginAndRoute();
    }
}
