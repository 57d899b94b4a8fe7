/*
 * Lets a user choose a class, type a student name or admission number, and search for students.
 * Tapping a result opens a follow-up screen chosen by the TYPE intent extra. onCreate has a
 * required order: initViews creates the lists and reads UserType, then fetchDropdownData uses that
 * user type to ask DatabaseOperations for classes. The data comes back through onDataLoaded, which
 * fills the spinner. The spinner listener turns a selection into selectedClassId and
 * selectedClassIds, which apiForStudentList sends. Search results go into the single students list
 * that the adapter holds, so each update uses clear and addAll followed by notifyDataSetChanged.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.AdminStudentDetailsAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.AdminStudentModel;
import com.belbevo.asiaschool.domains.tables.ClassesData;
import com.belbevo.asiaschool.gps.GPSTracker;
import com.belbevo.asiaschool.services.AdminStudentDetailsService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdminStudentDetailsActivity extends BaseActivity implements DatabaseOperations.LocalDatabase, Listeners.CommonListener {

    private List<AdminStudentModel.AdminStudentData> students;

    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.spSelect)
    Spinner spClass;
    @BindView(R.id.etData)
    EditText etData;
    @BindView(R.id.tvSelect)
    TextView tvSelect;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private List<String> classNames;
    private List<ClassesData> classes;
    private String type;
    private String schoolCode;
    /**
     * Id of one chosen class, or "" for none or all.
     */
    private String selectedClassId = "";
    /**
     * Class ids with a comma after each one, or just ",". apiForStudentList drops the last
     * character before sending.
     */
    private String selectedClassIds = "";
    private AdminStudentDetailsAdapter adapter;
    private String userType;

    /**
     * Static, so it is shared by every instance. It keeps startGps from showing the settings alert
     * a second time until it is reset.
     */
    public static boolean gpsStarted;

    private void readIntentExtras() {
        Intent intent = getIntent();
        String screenName = "";
        if (intent.hasExtra(getString(R.string.screen)))
            screenName = intent.getStringExtra(getString(R.string.screen));
        setToolbarChildTitle(screenName);
        // TYPE decides which screen onCommonAction opens. With no TYPE, a tap does nothing.
        if (intent.hasExtra("TYPE"))
            type = intent.getStringExtra("TYPE");
    }

    @Override
    @RequiresApi
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_admin_student_staff_details);

        ButterKnife.bind(this);

        readIntentExtras();

        // initViews must run before fetchDropdownData, because it sets userType, which
        // fetchDropdownData reads.
        initViews();

        fetchDropdownData();

        setupClassSpinner();

        // At this point the lists are still empty. onDataLoaded calls setupLists again once
        // classes arrive.
        setupLists();
    }

    private void setupClassSpinner() {
        spClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Any school code other than "wbs", null included, uses the section-based ids
                // below.
                if (schoolCode == null || (!schoolCode.equalsIgnoreCase("wbs"))) {
                    if (position == 0) {
                        // Admin with "All": no class id, and "," becomes an empty id list once the
                        // last character is removed.
                        if (userType.equalsIgnoreCase("admin")) {
                            selectedClassId = "";
                            selectedClassIds = ",";
                            return;
                        } else {
                            // Collect every class id, each followed by a comma
                            selectedClassId = "";
                            selectedClassIds = "";
                            for(int i=0; i<classes.size();i++) {
                                // Each id is prepended, so the order is reversed: classes with ids
                                // 3, 5 and 7 give "7,5,3,".
                                selectedClassIds = classes.get(i).getId() + "," +selectedClassIds ;
                            }
                        }
                    } else {
                        selectedClassIds = ",";
                        // Position 0 is the "All" header, so spinner position 2 maps to
                        // classes.get(1).
                        selectedClassId = classes.size() <= 0 ? "" : String.valueOf(classes.get(position - 1).getId());
                    }
                } else {
                    // For "wbs" only selectedClassId is changed, and selectedClassIds keeps its
                    // earlier value.
                    if (position == 0) {
                        selectedClassId = "";
                    } else {
                        selectedClassId = classes.size() <= 0 ? "" : String.valueOf(classes.get(position - 1).getId());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> view) {
            }
        });
    }

    private void setupLists() {
        adapter = new AdminStudentDetailsAdapter(this, students);
        recyclerView.setAdapter(adapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setNestedScrollingEnabled(false);
        ArrayAdapter<String> dataAdapterSchool = new ArrayAdapter<>(this, R.layout.layout_spinner_textview, classNames);
        spClass.setAdapter(dataAdapterSchool);
    }

    private void fetchDropdownData() {
        schoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");
        int url;
        String key;
        // Admins always load class sections. Other users load employee sections, except at "wbs",
        // where they load class sections.
        if (userType.equalsIgnoreCase("admin")) {
            url = R.string.getClassesSections;
            key = "CLASSES_SECTIONS";
        } else {
            if (schoolCode == null || !schoolCode.equalsIgnoreCase("wbs")) {
                url = R.string.getEmployeeSections;
                key = "EMPLOYEE_SECTIONS";
            } else {
                url = R.string.getClassesSections;
                key = "CLASSES_SECTIONS";
            }
        }
        // The loaded rows reach this activity through onDataLoaded, with the table key that
        // identifies them.
        DatabaseOperations.loadData(this, url, key);
    }

    private void initViews() {
        this.classNames = new ArrayList();
        this.classes = new ArrayList();
        this.students = new ArrayList();

        AppUtil.applyAppFont2(tvSelect, this);
        AppUtil.applyAppFont2(etData, this);
        AppUtil.applyAppFont2(tvName, this);
        AppUtil.applyAppTypeface(tv_noData, this);
        AppUtil.applyAppTypeface(btnSearch, this);

        String selectClass = this.getString(R.string.select_class) + "*";
        tvName.setText(this.getString(R.string.hint_student_name_admission_no));
        tvSelect.setText(selectClass);
        etData.setHint(this.getString(R.string.hint_student_name_admission_no));

        // The user type is read here, before fetchDropdownData and the spinner listener need it.
        this.userType = PreferenceService.getInstance().getString("UserType");
    }

    @Override
    public void onDataLoaded(List<?> list,Object tableKey) {
        // Both lists are cleared first, so data under any key other than ClassesData leaves them
        // empty.
        this.classNames.clear();
        this.classes.clear();
        if (tableKey == ClassesData.class) {
            this.classes.addAll((Collection<? extends ClassesData>) list);
            // The header entry at index 0 keeps every spinner position one ahead of its index in
            // classes. If the class list comes back empty, the spinner still has one entry and the
            // search button stays visible, but apiForStudentList then shows "Class Not Available".
            this.classNames.add(this.classes.size() > 0 ? "All" : "Class Not Available");
            Iterator<ClassesData> it = this.classes.iterator();
            while (it.hasNext()) {
                this.classNames.add(it.next().getFullName());
            }
        }

        // This branch is reached only when the key was not ClassesData. A placeholder entry is
        // shown and searching is hidden.
        if (this.classNames.size() == 0) {
            this.selectedClassId = "";
            this.classNames.add(getString(R.string.no_data_available));
            this.btnSearch.setVisibility(View.GONE);
        } else {
            this.btnSearch.setVisibility(View.VISIBLE);
        }
        // New adapters are built so that the spinner shows the new names.
        setupLists();
    }

    private void startGps() {
        if (gpsStarted) return;
        gpsStarted = true;
        GPSTracker.showSettingsAlert( this);
    }

    @Override
    public void onCommonEvent(Object data) {
    }

    @Override
    public void onCommonAction(Object item, Object position) {
        // The row index arrives in the first argument, and the second is not used.
        final AdminStudentModel.AdminStudentData student = this.students.get((Integer) item);
        if (this.type != null) {
            Intent intent;
            if (this.type.equalsIgnoreCase("FOR_STUDENT_DETAILS")) {
                intent = new Intent(this, StudentDetailsActivity.class);
                intent.putExtra("TYPE", "ADMIN_STUDENT_DETAILS");
                // Without storage permission, no screen is opened from this branch.
                if (AppUtil.checkStoragePermission(this)) {
                    intent.putExtra("DATA", new Gson().toJson(student));
                    startActivity(intent);
                }
            } else if (this.type.equalsIgnoreCase("FOR_STUDENT_DOCUMENT_UPDATE")) {
                intent = new Intent(this, StudentDocumentActivity.class);
                intent.putExtra("DATA", new Gson().toJson(student));
                startActivity(intent);
            } else if (this.type.equalsIgnoreCase("FOR_STUDENT_LOCATION_UPDATE")) {
                if (AppUtil.checkLocationPermission(this)) {
                    if (AppUtil.isGpsEnabled( this)) {
                        // The location screen opens after a 300 ms delay with request code 121.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(AdminStudentDetailsActivity.this, UpdateStudentLocationActivity.class);
                                intent.putExtra("DATA", new Gson().toJson(student));
                                AdminStudentDetailsActivity.this.startActivityForResult(intent, 121);
                            }
                        }, 300);
                    } else {
                        // The flag is reset first so that startGps shows the settings alert again
                        // for this tap.
                        gpsStarted = false;
                        startGps();
                    }
                }
            }
        }
    }

    @OnClick
    public void apiForStudentList() {
        // With no classes loaded, a toast is shown and no request is made.
        if (this.classes.size() > 0) {
            if (isConnectionFast()) {
                showLoadingMessage(this, this.getString(R.string.getting_Student_List));
                String data = this.etData.getText().toString().trim();
                Call<AdminStudentModel> call;
                // "wbs" sends the single class id. Other schools also send the comma list.
                if (this.schoolCode != null && this.schoolCode.equalsIgnoreCase("wbs")) {
                    AdminStudentDetailsService.AdminFeesApi requestMaster = AdminStudentDetailsService.createLoggingClient();
                    call  = requestMaster.getStudentDetails(data, selectedClassId);
                } else {
                    // Drop the trailing comma from the id list
                    AdminStudentDetailsService.AdminFeesApi requestMaster = AdminStudentDetailsService.createLoggingClient();
                    // For example, "7,5,3," is sent as "7,5,3", and "," is sent as "".
                    call  = requestMaster.getStudentDetailsBySections(data, selectedClassId,selectedClassIds.substring(0,selectedClassIds.length()-1));
                }
                call.enqueue(new Callback<AdminStudentModel>() {
                    @Override
                    public void onResponse(@NonNull Call<AdminStudentModel> call,
                                           @NonNull final Response<AdminStudentModel> response) {
                        AdminStudentDetailsActivity.this.hideLoading();
                        AdminStudentModel studentModel = response.body();
                        // The list is cleared before the null check, so an empty response also
                        // empties the shown results.
                        AdminStudentDetailsActivity.this.students.clear();
                        if (studentModel != null) {
                            AdminStudentDetailsActivity.this.students.addAll(studentModel.getStudentList());
                            AdminStudentDetailsActivity.this.recyclerView.setVisibility(AdminStudentDetailsActivity.this.students.size() > 0 ? View.VISIBLE : View.GONE);
                            AdminStudentDetailsActivity.this.tv_noData.setVisibility(AdminStudentDetailsActivity.this.students.size() > 0 ? View.GONE : View.VISIBLE);
                        } else {
                            AdminStudentDetailsActivity.this.recyclerView.setVisibility(View.GONE);
                            AdminStudentDetailsActivity.this.tv_noData.setVisibility(View.VISIBLE);
                            showCustomToast(AdminStudentDetailsActivity.this.getString(R.string.no_data_available));
                        }
                        // The adapter shares the students list, so a notify is enough to redraw
                        // it.
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(@NonNull Call<AdminStudentModel> call,
                                     @NonNull Throwable t) {
                        showCustomToast(AdminStudentDetailsActivity.this.getString(R.string.an_error_occurred));
                        AdminStudentDetailsActivity.this.hideLoading();
                        // The failure is also passed to the base class's error handling after the
                        // toast.
                        AdminStudentDetailsActivity.this.handleError(t, AdminStudentDetailsActivity.this);
                    }
                });
            } else showCustomToast(this.getString(R.string.noInternet));
        } else showCustomToast("Class Not Available");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result with code 123 clears the search results, and the request code is not checked.
        if (resultCode == 123) {
            students.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home button closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

}
