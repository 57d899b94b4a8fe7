/*
 * Shows the school circulars for the signed-in user, filtered by academic year and by free-text
 * search. Data passes through the local database: DatabaseOperations.loadData answers in
 * onDataLoaded, keyed by table class, which fills the circular list or the academic-year spinner,
 * or reads the user's class and section before a network fetch. A fetched response is saved to the
 * circular table and then read back from the database, so the list is always drawn from local
 * rows. isDataLoaded marks the first callback after a load, which requests the user row to start
 * the network fetch, and counting skips the spinner selection made while populating it.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.CircularAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.Academic;
import com.belbevo.asiaschool.domains.tables.CircularModel;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.fragments.DashboardFragment;
import com.belbevo.asiaschool.services.CircularService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives every local-database result through onDataLoaded, as the LocalDatabase callback.
 */
public class CircularActivity extends BaseActivity implements DatabaseOperations.LocalDatabase {

    private static final String tag = CircularActivity.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.sp_academicYear)
    Spinner sp_academicYear;
    @BindView(R.id.et_search)
    EditText et_search;
    private String userType, studentTypeId;
    /**
     * actionType stays empty unless the launching intent carries ACTION_TYPE; academicYearId is
     * empty until the spinner reports a selection, and while it is empty onDataLoaded falls back
     * to the stored current academic year.
     */
    private String actionType = "", academicYearId = "", sectionId = "", classId = "";
    private String selectedAcademicYear = "";
    /**
     * Counts spinner selections so the first one can be skipped.
     */
    private int counting = 0;
    private List<Academic> academicLists;
    private List<String> academicListStrings;
    private List<CircularModel.Circular> circulars;
    private CircularAdapter adapter;
    /**
     * False from the start of each fetchInitialData until the first onDataLoaded callback, which
     * sets it and requests the user row; while it is false, a circular result leaves the no-data
     * text untouched.
     */
    private boolean isDataLoaded;

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circular);
        // Binding must happen before any step below touches the annotated views, which are null
        // until then.
        ButterKnife.bind(this);
        initializeXml();
        handleScreenIntent();
        readIntentExtras();
        setupRecycler();
        fetchInitialData();
        // setupRecycler must run before this, because the search watcher captures the adapter
        // reference at this point; with the order swapped it would hold null.
        setupListeners();
    }

    private void initializeXml() {

        et_search.setTypeface(AppUtil.loadPtSansTypeface(this));

        tv_noData.setTypeface(AppUtil.getAppTypeface(this));

        // Both lists are cleared and refilled together on each academic-year result, so a spinner
        // position indexes the same year in each.
        academicListStrings = new ArrayList<>();
        academicLists = new ArrayList<>();
    }

    private void setupListeners() {

        // search view
        CircularAdapter circularAdapter = adapter;

        sp_academicYear.setOnItemSelectedListener(new Spinner.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Clearing the text also fires the search watcher, which resets the adapter filter
                // to the empty string.
                et_search.setText("");
                // position indexes academicLists, which is filled in the same order as the names
                // the spinner shows.
                academicYearId = String.valueOf(academicLists.get(position).getId());
                // the first selection comes from populating the spinner, so it does not reload
                if (counting++ > 0) {
                    loadCircularsForUser();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole field is lowercased with the default locale, so "Exam" and "exam" give
                // the same query.
                String text = et_search.getText().toString().toLowerCase(Locale.getDefault());
                circularAdapter.filter(text);
            }
        });

        // The touch handler returns false, so the EditText still gets the touch for normal
        // editing.
        et_search.setOnTouchListener((v, event) -> onSearchTouch(v, event));
        // to refresh the view
        srl_swipeToRefresh.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null), ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh repeats the whole startup chain: local circulars or user,
                // academic years, then the user row and the network fetch.
                fetchInitialData();
            }
        });
    }

    /**
     * Builds request parameters by role and starts the matching call; any other userType sends
     * nothing. userType must be non-null, since a switch on a null String throws
     * NullPointerException.
     */
    private void loadCircularsForUser() {

        if (isConnectionFast()) {
            Map<String, Object> data = new HashMap<>();
            switch (userType) {
                case "admin":
                case "teacher":
                    data.put("academicyearid", academicYearId);
                    loadCirculars(data);
                    break;
                case "student":
                case "parent":
                    data.put("classid", classId);
                    data.put("academciyearid", academicYearId);
                    data.put("sectionid", sectionId);
                    // A missing student type is sent as an empty string rather than left out.
                    data.put("studenttypeid", studentTypeId == null ? "" : studentTypeId);
                    loadStudentCirculars(data);
                    break;
            }
        } else {
            // Without a fast connection nothing is fetched and the current list stays as it is.
            showNoInternetToast(getResources().getString(R.string.noInternet));
        }
    }

    private void readIntentExtras() {
        // userType comes from preferences, not from the intent.
        userType = PreferenceService.getInstance().getString("UserType");

        Intent extras = getIntent();
        if (extras.hasExtra("ACTION_TYPE")) {
            actionType = extras.getStringExtra("ACTION_TYPE");
        }
    }

    private void fetchInitialData() {
        isDataLoaded = false;
        // With action type "Student Circular" the first query is the user row, which goes straight
        // on to the network fetch; any other value first shows the stored circulars.
        Integer loadFor = actionType.equalsIgnoreCase("Student Circular") ? R.string.getUser : R.string.getCirculars;
        DatabaseOperations.loadData(CircularActivity.this, loadFor, "");
        DatabaseOperations.loadData(CircularActivity.this, R.string.getAcademicYear, "");
    }

    /**
     * Called only when a load returns null data; it hides the list and search only if no circulars
     * are held, otherwise the views stay as they are.
     */
    private void showEmptyState() {
        if (circulars.size() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            et_search.setVisibility(View.GONE);
        }
    }

    private void setupRecycler() {
        // The list stays hidden until a circular result with at least one item arrives.
        recyclerView.setVisibility(View.GONE);
        circulars = new ArrayList<>();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CircularActivity.this);
        // The adapter shares the circulars list object, which onDataLoaded clears and refills in
        // place.
        adapter = new CircularAdapter(CircularActivity.this, circulars);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    private void loadCirculars(Map<String, Object> params) {

        showLoadingMessage(this, "Getting circulars");

        // Retrofit runs the call in the background and delivers its callbacks on the main thread.
        Call<CircularModel> axios = CircularService.createLeavesApi().getCircularServices(params);
        axios.enqueue(new Callback<CircularModel>() {

            @Override
            public void onResponse(Call<CircularModel> call, Response<CircularModel> response) {
                hideLoading();
                stopRefreshing();
                // Any response, including an error status, reaches storeCirculars, which acts only
                // when a body was parsed.
                storeCirculars(response);
            }

            @Override
            public void onFailure(@NonNull Call<CircularModel> call, @NonNull Throwable t) {
                // On failure the indicators stop and the list keeps its previous contents.
                hideLoading();
                stopRefreshing();
            }
        });
    }

    private void loadStudentCirculars(Map<String, Object> params) {

        // Students and parents use a separate endpoint with a plain loading indicator; the
        // callbacks match loadCirculars.
        showLoading(this);
        Call<CircularModel> axios = CircularService.createLeavesApi().getStudentCirculars(params);
        axios.enqueue(new Callback<CircularModel>() {

            @Override
            public void onResponse(Call<CircularModel> call, Response<CircularModel> response) {
                hideLoading();
                stopRefreshing();
                storeCirculars(response);
            }

            @Override
            public void onFailure(@NonNull Call<CircularModel> call, @NonNull Throwable t) {
                hideLoading();
                stopRefreshing();
            }
        });
    }

    private void storeCirculars(Response<CircularModel> response) {
        if (response != null && response.body() != null) {
            // The fetched list is saved into the circular table under the DELETE_ALL mode.
            DatabaseOperations.saveList(response.body().getCirculars(), "DELETE_ALL", DatabaseUtils.CIRCULAR);
            // The local reload is posted 300 ms later on the main thread, and its result arrives
            // in the circular branch of onDataLoaded, which redraws the list.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DatabaseOperations.loadData(CircularActivity.this, R.string.getCirculars, "");
                }
            }, 300);
        }
    }

    @Override
    public void onDataLoaded(List<?> data, Object tableKey) {
        // Year to preselect: the spinner's current id, or before any selection the stored current
        // academic year; the null branches below use the default flags instead.
        String oldAcademicYear;
        if (TextUtils.isEmpty(academicYearId)) {
            oldAcademicYear = PreferenceService.getInstance().getString("currentacademicyearid");
        } else {
            oldAcademicYear = academicYearId;
        }
        if (data != null) {
            // tableKey is compared by identity with a model class to tell which query answered.
            if (tableKey == CircularModel.Circular.class) {

                circulars.clear();
                circulars.addAll((Collection<? extends CircularModel.Circular>) data);
                // Reversed so the stored order is shown back to front, e.g. rows A, B, C appear as
                // C, B, A.
                Collections.reverse(circulars);
                adapter.setCirculars(circulars);
                adapter.notifyDataSetChanged();

                // The no-data text changes only after the first callback, while the list and
                // search box follow the item count every time.
                if (isDataLoaded)
                    tv_noData.setVisibility(circulars.size() > 0 ? View.GONE : View.VISIBLE);
                recyclerView.setVisibility(circulars.size() > 0 ? View.VISIBLE : View.GONE);
                et_search.setVisibility(circulars.size() > 0 ? View.VISIBLE : View.GONE);
            } else if (tableKey == User.class) {
                // An empty user result does nothing, so no network fetch starts.
                if (data.size() > 0) {
                    if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                        // Only students and parents need class, section and student type; staff
                        // fetch by academic year alone.
                        sectionId = String.valueOf(((User) data.get(0)).getSectionId());
                        classId = String.valueOf(((User) data.get(0)).getClassId());
                        studentTypeId = String.valueOf(((User) data.get(0)).getStudentTypeId());
                    }
                    loadCircularsForUser();
                }
            } else if (tableKey == Academic.class) {
                academicLists.clear();
                academicListStrings.clear();
                academicLists.addAll((Collection<? extends Academic>) data);
                // Index to preselect; -1 means no year matched.
                int academicFlag = -1;

                if (userType.equalsIgnoreCase("admin") || userType.equalsIgnoreCase("teacher")) {
                    // Staff match the remembered year id, or without one take the year flagged as
                    // default for staff.
                    if (oldAcademicYear != null) {
                        for (int i = 0; i < academicLists.size(); i++) {
                            academicListStrings.add(academicLists.get(i).getName());
                            // oldAcademicYear must be a numeric string, since Integer.valueOf
                            // throws NumberFormatException otherwise. Example: ids 3, 5, 7 with
                            // "5" give academicFlag 1; if several match, the last one wins.
                            if (academicLists.get(i).getId() == Integer.valueOf(oldAcademicYear)) {
                                academicFlag = i;
                                selectedAcademicYear = String.valueOf(academicLists.get(i).getId());
                            }
                        }
                    } else {
                        for (int i = 0; i < academicLists.size(); i++) {
                            academicListStrings.add(academicLists.get(i).getName());
                            if (academicLists.get(i).isDefaultForStaff()) {
                                academicFlag = i;
                                selectedAcademicYear = String.valueOf(academicLists.get(i).getId());
                            }
                        }
                    }
                } else {
                    // Students and parents follow the same rule but fall back to the year flagged
                    // as default for students.
                    if (oldAcademicYear != null) {
                        for (int i = 0; i < academicLists.size(); i++) {
                            academicListStrings.add(academicLists.get(i).getName());
                            if (academicLists.get(i).getId() == Integer.valueOf(oldAcademicYear)) {
                                academicFlag = i;
                                selectedAcademicYear = String.valueOf(academicLists.get(i).getId());
                            }
                        }
                    } else {
                        for (int i = 0; i < academicLists.size(); i++) {
                            academicListStrings.add(academicLists.get(i).getName());
                            if (academicLists.get(i).isDefaultForStudents()) {
                                academicFlag = i;
                                selectedAcademicYear = String.valueOf(academicLists.get(i).getId());
                            }
                        }
                    }
                }
                // Creating and binding the academic year adapter to the Spinner
                ArrayAdapter<String> academicArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, academicListStrings);
                sp_academicYear.setAdapter(academicArrayAdapter);
                // select the matched academic year, or the first item if none matched
                sp_academicYear.setSelection(academicFlag == -1 ? 0 : academicFlag);
            }
        } else {
            // A null result from any table falls back to the empty-state check.
            showEmptyState();
        }

        // Runs on whichever callback comes first after fetchInitialData. Example: circulars arrive
        // first, set the flag and request the user; the academic-year callback then skips this
        // block, and the user result reaches the User branch and the network fetch.
        if (!isDataLoaded) {
            // mark the initial load as finished and load the user to fetch circulars
            isDataLoaded = true;
            DatabaseOperations.loadData(this, R.string.getUser, "");
        }
    }

    /**
     * Called from both network callbacks; it clears the indicator only while a pull-to-refresh is
     * active.
     */
    public void stopRefreshing() {
        if (srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    private void handleScreenIntent() {
        Intent extras = getIntent();
        // The title comes from the extra keyed by the screen string resource, or is empty when
        // that extra is absent.
        String screen = extras.hasExtra(getString(R.string.screen)) ? extras.getStringExtra(getString(R.string.screen)) : "";
        setToolbarChildTitle(screen);
    }

    private boolean onSearchTouch(View v, MotionEvent event) {
        {
            // Index 2 of getCompoundDrawables is the right-hand drawable (order left, top, right,
            // bottom); the field must have one, or getBounds is called on null.
            final int DRAWABLE_RIGHT = 2;

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The tap counts when its raw x lies within the drawable's width of the field's
                // right edge; raw x is a screen coordinate, while getRight is relative to the
                // parent.
                if (event.getRawX() >= (et_search.getRight() - et_search.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                    // tap on the right-hand drawable opens the calendar
                    new MyCalendarNew(CircularActivity.this, et_search, false, 2);

                    // Moves the cursor to the end of the field's text.
                    et_search.setSelection(et_search.getText() != null ? et_search.length() : 0);
                }
            }
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume copies the latest circulars badge backup into the previous-backup key,
        // records this screen in DashboardFragment.sharedText and zeroes the circular badge count.
        String getPreant = PreferenceService.getInstance().getString("mainCircularsBackupForBadge");
        PreferenceService.getInstance().putString("previousCircularsBackupForBadge", getPreant);

        DashboardFragment.sharedText = tag;
        PreferenceService.getInstance().putInt("badgesCount_Circular", 0);
    }
}
