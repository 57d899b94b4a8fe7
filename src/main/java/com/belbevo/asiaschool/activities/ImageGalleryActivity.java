/*
 * Shows the school's image gallery, grouped by album, for one academic year, and lets teachers and
 * admins open the upload screen. Startup reads the user type and then asks the local database for
 * academic years. onDataLoaded fills the year spinner and selects a year, and the spinner's
 * selection callback stores selectedYearId and calls reloadGallery. reloadGallery picks one of
 * three server requests by user type. Each response goes through handleGalleryResponse, which
 * saves non-empty results locally and reads them back 500 ms later, so onDataLoaded can refill the
 * adapter; onDataLoaded tells its two kinds of read apart by tableKey.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.ImageGalleryAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.Academic;
import com.belbevo.asiaschool.domains.tables.ImageGalleryGroup;
import com.belbevo.asiaschool.services.ImageGalleryService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ImageGalleryActivity extends BaseActivity implements ImageGalleryAdapter.ImageListener,
        DatabaseOperations.LocalDatabase {

    /**
     * Static flag set true in onCreate and shared by every instance of this screen, so other code
     * can read it without a reference to the activity.
     */
    public static boolean isActive = false;
    /**
     * True while the gallery is in its shrunken form; onViewOrHide flips it together with the
     * button text, the weight of llMain and the adapter's expanded state.
     */
    public boolean isCollapsed = true;   //for view all and hide all
    /**
     * Filled from the display metrics in setupLayout; screenHeight sets the starting height of
     * llMain.
     */
    public int screenHeight;
    public int screenWidth;
    @BindView(R.id.rv_gallery)
    RecyclerView rv_gallery;
    @BindView(R.id.btnViewHide)
    Button btnViewHide;
    @BindView(R.id.spAcademicYear)
    Spinner spAcademicYear;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipe_refresh;
    @BindView(R.id.llMain)
    LinearLayout llMain;
    @BindView(R.id.upload_img)
    TextView uploadImg;
    /**
     * Backing list handed to galleryAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same list, and onImageSelected indexes into it.
     */
    private ArrayList<ImageGalleryGroup.ImageGalleryGroupData> galleryGroups;
    private ImageGalleryAdapter galleryAdapter;

    /**
     * Academic year id sent to the server as a string; while it is empty, onDataLoaded falls back
     * to the current year id stored in preferences.
     */
    private String selectedYearId = "";
    /**
     * Parallel lists: yearNames[i] is the spinner label for academicYears[i], so a spinner
     * position also indexes academicYears.
     */
    private List<String> yearNames;
    private List<Academic> academicYears;
    /**
     * Read from preferences in onCreate; compared against teacher, student, parent and admin to
     * choose the request and the default year.
     */
    private String userType;
    private boolean isDataLoaded = false;
    /**
     * Set while a no-data dialog is open, so repeated empty results do not stack dialogs; only the
     * positive button clears it.
     */
    boolean isDialogShown = false;

    /**
     * Shows a message dialog with Ok and NO buttons, both of which dismiss it.
     */
    private void showDialog(String data) {
        isDialogShown = true;
        AppUtil.showCustomDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(final DialogInterface dialog) {

                isDialogShown = false;
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }

        }, data, false, "Ok", "NO");
    }


    /**
     * Loads Students Image Gallery for the selected year
     *
     * @param requestBody request Parameters
     */
    private void loadGallery(Map<String, Object> requestBody) {
        // The loading indicator is shown before the call and hidden in both callbacks, together
        // with the pull-to-refresh indicator.
        showLoading(this);
        ImageGalleryService.createImageGalleryApi().getStudentImageGalleries(requestBody).enqueue(new Callback<ImageGalleryGroup>() {

            @Override
            public void onFailure(@NonNull Call<ImageGalleryGroup> call, @NonNull Throwable t) {
                hideLoading();
                stopRefreshing();
                handleError(t, ImageGalleryActivity.this);
            }

            @Override
            public void onResponse(Call<ImageGalleryGroup> call, Response<ImageGalleryGroup> response) {
                stopRefreshing();
                handleGalleryResponse(response);
                hideLoading();
            }
        });
    }

    /**
     * Clears the pull-to-refresh indicator only when a refresh is running, so calling it after a
     * request not started by a swipe has no effect.
     */
    public void stopRefreshing() {
        if (swipe_refresh.isRefreshing()) {
            swipe_refresh.setRefreshing(false);
        }
    }

    /**
     * Handles response for the Gallery Data request
     *
     * @param response gallery data response
     */
    private void handleGalleryResponse(Response<ImageGalleryGroup> response) {
        ImageGalleryGroup eventsResponse = response.body();

        // A null body leaves the current list and views as they are.
        if (eventsResponse != null){
            List<ImageGalleryGroup.ImageGalleryGroupData> images = eventsResponse.getGalleryData();

            // A non-empty result is stored rather than shown directly: the adapter is refilled
            // only when the database read started by loadUploadImagesData reports back.
            if (images.size()>0){
                DatabaseOperations.saveList(images,"",DatabaseUtils.IMAGE_GALLERY_GROUP);
                // Posted on the main thread to run 500 ms after the save call is made.
                new Handler().postDelayed(this::loadUploadImagesData, 500);
            }else {
                // Empty result: hide the list and the view-all button, show the no-data text, and
                // open the dialog unless one is already up.
                btnViewHide.setVisibility(View.GONE);
                swipe_refresh.setVisibility(View.GONE);
                tv_noData.setVisibility(View.VISIBLE);
                showCustomToast(getString(R.string.no_data_available));
                tv_noData.setVisibility(View.VISIBLE);
                if (!isDialogShown) {
                    showDialog(getString(R.string.no_data_available));
                }

            }

        }
    }

    /**
     * Teacher variant of loadGallery, with the same handling but a different endpoint; its body
     * carries employeeid instead of studentprofileid.
     */
    private void loadTeacherGallery(Map<String, Object> requestBody) {
        showLoading(this);
        ImageGalleryService.createImageGalleryApi().getStudentImageGalleryList(requestBody).enqueue(new Callback<ImageGalleryGroup>() {

            @Override
            public void onFailure(@NonNull Call<ImageGalleryGroup> call, @NonNull Throwable t) {
                handleError(t, ImageGalleryActivity.this);
                hideLoading();
                stopRefreshing();
            }

            @Override
            public void onResponse(Call<ImageGalleryGroup> call, Response<ImageGalleryGroup> response) {
                hideLoading();
                stopRefreshing();
                handleGalleryResponse(response);
            }
        });
    }

    /**
     * sets up layout for the screen
     */
    private void setupLayout() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ImageGalleryActivity.this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;
        LinearLayout.LayoutParams p = (LinearLayout.LayoutParams)llMain.getLayoutParams();
        // llMain starts at half the screen height less 150 px; for a 1920 px tall screen that is
        // 960 - 150 = 810.
        p.height = (screenHeight/2) - 150;
        yearNames = new ArrayList<>();
        academicYears = new ArrayList<>();
        // Starts the chain that fills the screen: the academic years come back through
        // onDataLoaded, which sets up the spinner and so leads to the first gallery load.
        DatabaseOperations.loadData(this,R.string.getAcademicYear,"");
    }

    /**
     * Sets up the title bar with the correct title for the screen
     */
    private void setupScreenTitle() {
        Intent intent = getIntent();
        String screenName = "";
        // Without the screen extra, the title stays the empty string.
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }
        setToolbarChildTitle(screenName);
    }

    /**
     * sets up all the listeners
     */
    private void setupListeners() {
        spAcademicYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // A spinner position maps straight into academicYears because both lists are
                // filled in the same loop.
                selectedYearId = String.valueOf(academicYears.get(position).getAcademicYearId());
                reloadGallery();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        swipe_refresh.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null),
                ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));
        swipe_refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe repeats the request for the year already selected.
                reloadGallery();
            }
        });
    }

    /**
     * sets up the gallery recyclerview
     */
    private void setupRecyclerView() {
        galleryGroups = new ArrayList<>();
        galleryAdapter = new ImageGalleryAdapter(this, galleryGroups);
        rv_gallery.setAdapter(galleryAdapter);
        rv_gallery.setLayoutManager(new LinearLayoutManager(this));
    }


    /**
     * Builds the request for the selected year and sends it through the endpoint for the user's
     * type; with no network nothing is sent, and the no-data text shows the offline message
     * instead.
     */
    private void reloadGallery() {
        boolean netWorkAvailable = isNetworkConnected();
        if (netWorkAvailable) {
            Map<String, Object> body = new HashMap<>();
            body.put("academicyearid", selectedYearId);
            int id;
            // A user type outside these four cases sends no request.
            switch (userType) {
                case "teacher":
                    id = PreferenceService.getInstance().getInt("EmployeeId");
                    body.put("employeeid", id);
                    loadTeacherGallery(body);
                    break;
                case "student":
                    id = PreferenceService.getInstance().getInt("StudentProfileId");
                    body.put("studentprofileid", id);
                    loadGallery(body);
                    break;
                // Students and parents are both identified by the stored StudentProfileId and use
                // the same request.
                case "parent":
                    id = PreferenceService.getInstance().getInt("StudentProfileId");
                    body.put("studentprofileid", id);
                    loadGallery(body);
                    break;
                case "admin":
                    // Admins get the gallery for the whole year: only the year id is sent, as a
                    // plain argument rather than a body map.
                    loadAdminGallery();
                    showLoading(this);
                    break;
            }
        } else {
            showNoInternetToast(getResources().getString(R.string.noInternet));
            tv_noData.setText(getResources().getString(R.string.noInternet));
            tv_noData.setVisibility(View.VISIBLE);
        }


    }

    private void loadAdminGallery() {
        showLoading(this);
        ImageGalleryService.createImageGalleryApi().getStudentImageGallery(selectedYearId).enqueue(new Callback<ImageGalleryGroup>() {
            @Override
            public void onFailure(@NonNull Call<ImageGalleryGroup> call, @NonNull Throwable t) {
                hideLoading();
                stopRefreshing();
                handleError(t, ImageGalleryActivity.this);
            }

            @Override
            public void onResponse(@NonNull Call<ImageGalleryGroup> call, @NonNull Response<ImageGalleryGroup> response) {
                stopRefreshing();
                handleGalleryResponse(response);
                hideLoading();
            }
        });
    }

    /**
     * Asks the local database for the gallery groups saved by handleGalleryResponse; the results
     * arrive in onDataLoaded.
     */
    private void loadUploadImagesData() {
        DatabaseOperations.loadData(this,R.string.getUploadImagesData,"");
        
    }

    @Override
    public void onDataLoaded(List<?> results, Object tableKey) {
        // Local copy that shadows the field: the chosen year if there is one, otherwise the
        // current year id saved in preferences.
        String selectedYearId = "";
        if (TextUtils.isEmpty(this.selectedYearId)){
            selectedYearId = PreferenceService.getInstance().getString("currentacademicyearid");
        }else {
            selectedYearId =this.selectedYearId;
        }
        if (null != results){
            if (tableKey == ImageGalleryGroup.ImageGalleryGroupData.class) {
                galleryGroups.clear();
                // Replaces the whole list, so a year with nothing saved falls into the no-data
                // state below.
                galleryGroups.addAll((ArrayList<ImageGalleryGroup.ImageGalleryGroupData>) results);
                 galleryAdapter.notifyDataSetChanged();
                 if (galleryGroups == null || galleryGroups.size() <= 0) {
                     if (!isDialogShown) {
                         showDialog(getString(R.string.no_data_available));
                     }
                 }
                hideLoading();
                // A non-empty list shows the list and the view-all button and hides the no-data
                // text; an empty one does the reverse.
                btnViewHide.setVisibility(galleryGroups != null && galleryGroups.size() > 0 ? View.VISIBLE : View.GONE);
                swipe_refresh.setVisibility(galleryGroups != null && galleryGroups.size() > 0 ? View.VISIBLE : View.GONE);
                tv_noData.setVisibility(galleryGroups == null || galleryGroups.size() <= 0 ? View.VISIBLE : View.GONE);
            } else if (tableKey == Academic.class) {
                academicYears.clear();
                yearNames.clear();
                academicYears.addAll((Collection<? extends Academic>) results);
                // Stays -1 when no year matches, and the spinner then falls back to the first
                // entry.
                int selectedIndex = -1;


                // Staff and other users differ only in the flag used when no year id is known:
                // isCurrentYear for admin and teacher, isStudentCurrentYear for the rest.
                if (userType.equalsIgnoreCase("admin") || userType.equalsIgnoreCase("teacher")) {
                    if (selectedYearId != null) {

                        for (int i = 0; i < academicYears.size(); i++) {
                            yearNames.add(academicYears.get(i).getAcademicYearName());
                            // Compares each year's id with selectedYearId parsed as an integer;
                            // for example, "5" with years 4, 5 and 6 selects index 1, and if
                            // several years match, the last one wins.
                            if (academicYears.get(i).getAcademicYearId() == Integer.valueOf(selectedYearId)) {
                                this.selectedYearId = String.valueOf(academicYears.get(i).getAcademicYearId());
                                selectedIndex = i;
                            }
                        }
                    } else {
                        for (int i = 0; i < academicYears.size(); i++) {
                            yearNames.add(academicYears.get(i).getAcademicYearName());
                            if (academicYears.get(i).isCurrentYear()) {
                                this.selectedYearId = String.valueOf(academicYears.get(i).getAcademicYearId());
                                selectedIndex = i;
                            }
                        }
                    }
                } else {

                    if (selectedYearId != null) {
                        for (int i = 0; i < academicYears.size(); i++) {
                            yearNames.add(academicYears.get(i).getAcademicYearName());
                            if (academicYears.get(i).getAcademicYearId() == Integer.valueOf(selectedYearId)) {
                                this.selectedYearId = String.valueOf(academicYears.get(i).getAcademicYearId());
                                selectedIndex = i;
                            }
                        }
                    } else {
                        for (int i = 0; i < academicYears.size(); i++) {
                            yearNames.add(academicYears.get(i).getAcademicYearName());
                            if (academicYears.get(i).isStudentCurrentYear()) {
                                this.selectedYearId = String.valueOf(academicYears.get(i).getAcademicYearId());
                                selectedIndex = i;
                            }
                        }
                    }
                }
                ArrayAdapter<String> yearAdapter =
                        new ArrayAdapter<>(this,
                                android.R.layout.simple_dropdown_item_1line, yearNames);

                spAcademicYear.setAdapter(yearAdapter);
                // This selection reaches the spinner's onItemSelected, which stores the year id
                // and loads the gallery.
                spAcademicYear.setSelection(selectedIndex == -1 ? 0 : selectedIndex);
            }
        }
    }

    @Override
    public void onImageSelected(Object... objects) {
        // objects[0] is the adapter's index into galleryGroups.
        int index = (int) objects[0];
        // The image list travels through a static field of ViewImagesActivity, which must be set
        // before the activity starts; only the title goes in the intent.
        ViewImagesActivity.imageList = galleryGroups.get(index).getImageList();
        Intent intent = new Intent(this, ViewImagesActivity.class);
        intent.putExtra("TITLE",galleryGroups.get(index).getGroupName());
        startActivity(intent);

    }

    //Callback function for view/hide layout
    @OnClick(R.id.btnViewHide)
    public void onViewOrHide() {
        // Expanded sets weight 1, so llMain takes the spare height; collapsed sets weight 0, which
        // returns it to the fixed height from setupLayout.
        if (isCollapsed) {
            isCollapsed = false;
            btnViewHide.setText(R.string.hide_all);
            ((LinearLayout.LayoutParams)llMain.getLayoutParams()).weight = 1;
            galleryAdapter.setExpanded(true);
        } else {
            isCollapsed = true;
            btnViewHide.setText(R.string.view_all);
            ((LinearLayout.LayoutParams)llMain.getLayoutParams()).weight = 0;
            galleryAdapter.setExpanded(false);
        }
    }

    @OnClick(R.id.upload_img)
    public void callUploadImageGallery(){
        // The upload screen opens only when online; onCreate shows this button only to teachers
        // and admins.
        boolean netWorkAvailable = isNetworkConnected();
        if (netWorkAvailable) {
           Intent intent = new Intent(getApplicationContext(), UploadImageGalleryActivity.class);
           startActivity(intent);
       } else {
           showNoInternetToast(getResources().getString(R.string.noInternet));
       }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_imagegallery);
        // Views must be bound before the setup calls below, because all of them touch the views.
        ButterKnife.bind(this);
        // Read before setupLayout, because the year load it starts and every gallery request
        // branch on userType.
        userType = PreferenceService.getInstance().getString("UserType");
        isActive = true;
        setupScreenTitle();
        // The adapter and the spinner listener are in place before setupLayout starts the year
        // load whose results use them.
        setupRecyclerView();
        setupListeners();
        setupLayout();
        uploadImg.setTypeface(AppUtil.loadFontAwesomeTypeface(this));
        if (userType.equals("teacher") || userType.equalsIgnoreCase("admin")) {
            uploadImg.setVisibility(View.VISIBLE);
        }else {
            uploadImg.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar back arrow closes the screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);

    }


}
