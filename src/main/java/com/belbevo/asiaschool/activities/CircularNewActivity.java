/*
 * Shows school circulars in a RecyclerView, filtered by an academic year chosen in a spinner and
 * fetched page by page over Retrofit. onCreate gathers the school code, user type and intent
 * extras, starts DatabaseOperations reads and builds the list and listeners; database results come
 * back through onDataLoaded. The academic-year table fills the spinner, whose selection triggers a
 * load for teachers and admins. The user table supplies class, section and student type, then
 * loads page one for students and parents. The circulars list is shared by the adapter, the scroll
 * listener and both request callbacks, and a null entry at its end marks a page still loading.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.CircularNewAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.tables.Academic;
import com.belbevo.asiaschool.domains.tables.CircularModel;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.fragments.DashboardFragment;
import com.belbevo.asiaschool.services.CircularService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.ServerData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements DatabaseOperations.LocalDatabase so each database read requested here reports back
 * through onDataLoaded, keyed by the row class.
 */
public class CircularNewActivity extends BaseSearchActivity implements DatabaseOperations.LocalDatabase {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_noData)
    TextView tv_noData;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.sp_academicYear)
    Spinner sp_academicYear;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.circularTitleTv)
    TextView circularTitleTv;

    private CircularNewAdapter adapter;
    /**
     * Handed to the adapter through setCirculars and changed in place; while the next page is
     * requested its last element is a null placeholder.
     */
    private List<CircularModel.Circular> circulars;
    Typeface toolbarTypeface, circularTypeface;
    /**
     * Set true once onDataLoaded has requested the user table, so that request is made only once;
     * it also gates the empty-circulars dialog.
     */
    private boolean userLoaded;
    CircularNewActivity activity;
    private String userType, schoolName, enteredSchoolCode;
    private List<String> academicYearNames;
    private List<Academic> academicYears;
    private static final String activityName = CircularActivity.class.getSimpleName();
    /**
     * academicYearId starts empty, so onDataLoaded falls back to the stored current year id;
     * classId, sectionId and studentTypeId are filled from the user row for students and parents.
     */
    private String actionType = "", academicYearId = "", sectionId = "", classId = "", studentTypeId;
    /**
     * Page index starting at 1 and sent as the limit parameter. The scroll listener raises it, a
     * failed page puts it back, and refresh, a later year change and a user load reset it to 1.
     */
    private int pageNumber = 1;
    /**
     * While true the scroll listener asks for no page. It is set for each page request in flight
     * and after an empty page, and cleared by failure or by a response that takes the first branch
     * of showCirculars.
     */
    private boolean isLoadingMore = false;
    private boolean isSearching = false;
    /**
     * Counts spinner selections so the listener can treat the first one, made when the spinner is
     * filled, differently from user changes.
     */
    private int spinnerSelectionCount = 1;
    /**
     * Stops onDataLoaded from opening a second no-data dialog while one is up; either dialog
     * button clears it.
     */
    boolean dialogShowing = false;

    /**
     * Opens a confirm dialog with the given message; dismissing it with either button clears
     * dialogShowing again.
     */
    private void showDialog(String msg, String tag) {
        dialogShowing = true;
         AppUtil.showConfirmDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialogShowing = false;
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialogShowing = false;
                dialog.dismiss();
            }
        }, msg, false, "Ok", "NO");
    }

    /**
     * Tells the server a student has seen a circular. Only a failure gives feedback, as a toast
     * with the error message.
     */
    private void markCircularRead(String profId, String studentId, String circularId) {
        CircularService.createLeavesApiSecondary()
                .markCircularSeen(studentId, profId, circularId)
                .enqueue(new retrofit2.Callback<String>() {

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        showCustomToast(t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        if (response != null && response.body() != null) {
                            String res = response.body();
                        }
                    }
                });
    }

    /**
     * Builds the query map for the current user type and sends it to the matching endpoint, with
     * pageNumber sent as a string under limit. Teachers add their stored employee id, students and
     * parents send class, section and student type, and admins send only year and page. Any other
     * user type sends no request, and without a network only a toast is shown.
     */
    private void loadCirculars(String pageNumber, boolean showProgress) {
        if (isNetworkConnected()) {
            Map<String, Object> map = new HashMap<>();
            switch (userType) {
                case "teacher":
                    map.put("academicyearid", academicYearId);
                    map.put("limit", pageNumber);
                    map.put("employeeid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));
                    fetchCirculars(map, showProgress);
                    break;
                case "parent":
                case "student":
                    map.put("classid", classId);
                    map.put("academciyearid", academicYearId);
                    map.put("sectionid", sectionId);
                    map.put("limit", pageNumber);
                    // A missing student type is sent as an empty string rather than left out of
                    // the map.
                    map.put("studenttypeid", studentTypeId != null ? studentTypeId : "");

                    fetchStudentCirculars(map, showProgress);
                    break;
                case "admin":
                    map.put("academicyearid", academicYearId);
                    map.put("limit", pageNumber);
                    fetchCirculars(map, showProgress);
                    break;
            }
        } else {
            showCustomToast(getResources().getString(R.string.noInternet));
        }
    }

    /**
     * Requests circulars for teachers and admins. Retrofit delivers these callbacks on the main
     * thread, so both outcomes can hide the loading dialog and the refresh spinner, then either
     * merge the page or roll paging back.
     */
    private void fetchCirculars(Map<String, Object> map, boolean showProgress) {
        if (showProgress) showLoadingMessage(this, "Getting circulars");

        CircularService.createLeavesApi().getCircularServices(map).enqueue(new retrofit2.Callback<CircularModel>() {
            @Override
            public void onFailure(@NonNull Call<CircularModel> call, @NonNull Throwable t) {
                onCircularsFailed(t);
            }

            @Override
            public void onResponse(Call<CircularModel> call,
                          Response<CircularModel> response) {
                hideLoading();
                hideRefreshing();
                showCirculars(response);
            }
        });
    }

    /** Drops the next page's loading placeholder, so that page is asked for again at the bottom. */
    private void onCircularsFailed(Throwable t) {
        hideLoading();
        hideRefreshing();
        // Example: on page 2 the list is [a, b, null]; the null is removed, position 2 is reported
        // removed and pageNumber returns to 1, so the next scroll to the bottom requests page 2
        // again.
        if (isLoadingMore && !circulars.isEmpty() && circulars.get(circulars.size() - 1) == null) {
            circulars.remove(circulars.size() - 1);
            adapter.notifyItemRemoved(circulars.size());
            pageNumber--;
        }
        // Cleared in every case so the scroll listener can trigger again.
        isLoadingMore = false;
        showCustomToast(t.getMessage());
    }

    /**
     * Merges one response page into circulars: page one replaces the list, later pages drop the
     * null placeholder and append. A null response or body changes nothing.
     */
    private void showCirculars(Response<CircularModel> response) {
        if (response != null && response.body() != null) {
            List<CircularModel.Circular> receivedCirculars = response.body().getCirculars();

            // A later page with zero items or a null list is read as the end of the data and goes
            // to the else branch. A page-one response with an empty list still comes here, so the
            // list is cleared and the no-data text shows.
            if (receivedCirculars != null && (pageNumber == 1 || receivedCirculars.size() > 0)) {
                if (pageNumber == 1)
                    circulars.clear();
                else
                    circulars.remove(null);
                circulars.addAll(receivedCirculars);
                adapter.setCirculars(circulars);
                adapter.notifyDataSetChanged();
                // The no-data text shows exactly when the list ends up empty, and the list view
                // otherwise.
                tv_noData.setVisibility(circulars.size() > 0 ? View.GONE : View.VISIBLE);
                if (circulars != null && circulars.size() <= 0)
                    tv_noData.setText(getString(R.string.no_data_available));
                recyclerView.setVisibility(circulars.size() > 0 ? View.VISIBLE : View.GONE);
                isLoadingMore = false;
            } else {
                // No more pages: drop the loading placeholder
                if (circulars != null)
                    if (!circulars.isEmpty()) {
                        // Expects the last element to be the placeholder the scroll listener added
                        // before this request.
                        circulars.remove(circulars.size() - 1);
                    }
                adapter.notifyItemRemoved(circulars.size());
                tv_noData.setVisibility(circulars.size() > 0 ? View.GONE : View.VISIBLE);
                if (circulars != null && circulars.size() <= 0)
                    tv_noData.setText(getString(R.string.no_data_available));
                recyclerView.setVisibility(circulars.size() > 0 ? View.VISIBLE : View.GONE);
                // Leaving isLoadingMore true keeps the scroll listener from asking for more pages
                // after the end; a later response taking the first branch clears it.
                isLoadingMore = true;
            }
        }
    }

    /**
     * Same flow as fetchCirculars against the student endpoint, used for students and parents,
     * with a plain loading dialog.
     */
    private void fetchStudentCirculars(Map<String, Object> map, boolean showProgress) {
        if (showProgress)
            showLoading(this);

        CircularService.createLeavesApi().getStudentCirculars(map).enqueue(new retrofit2.Callback<CircularModel>() {
            @Override
            public void onFailure(@NonNull Call<CircularModel> call, @NonNull Throwable t) {
                onCircularsFailed(t);
            }

            @Override
            public void onResponse(Call<CircularModel> call,
                          Response<CircularModel> response) {
                hideLoading();
                hideRefreshing();
                showCirculars(response);
            }
        });
    }

    /**
     * Uses the screen extra, keyed by a string resource, as the toolbar title, or an empty title
     * when the extra is absent.
     */
    private void loadScreenExtra() {
        Intent intent = getIntent();

        String screen = "";
        if (intent.hasExtra(getString(R.string.screen))) {
            screen = intent.getStringExtra(getString(R.string.screen));
        }
        setToolbarTitle(screen);
    }

    /**
     * Creates the academic-year lists that onDataLoaded fills. The typefaces used here are loaded
     * in onCreate before this runs.
     */
    private void initViews() {
        tv_noData.setTypeface(AppUtil.loadPoppinsRegularTypeface(this));
        academicYearNames = new ArrayList<>();
        academicYears = new ArrayList<>();
        circularTitleTv.setTypeface(circularTypeface);
        tvToolbarTitle.setTypeface(toolbarTypeface);
    }

    private void setupListeners() {
        sp_academicYear.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                CircularNewActivity.this.clearSearchQuery();
                // position indexes academicYears directly because the spinner adapter was built
                // from academicYearNames in the same order.
                academicYearId = String.valueOf(academicYears.get(position).getId());

                circulars.clear();
                // On the first selection (count 1, then 2) teachers and admins load with the
                // current page, while students and parents return because their load starts from
                // the user row. Every later selection resets to page one and loads for all user
                // types.
                if (spinnerSelectionCount++ > 1) {
                    pageNumber = 1;
                } else if (!userType.equalsIgnoreCase("teacher") && !userType.equalsIgnoreCase("admin")) {
                    return;
                }
                loadCirculars(String.valueOf(pageNumber), true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        srl_swipeToRefresh.setColorSchemeColors(ResourcesCompat.getColor(getResources(), R.color.colorPrimary, null),
                ResourcesCompat.getColor(getResources(), R.color.colorPrimaryDark, null));
        // Resets to an empty list with the loading text and page one, and clears any search so
        // paging is enabled again. It reloads without the progress dialog since the swipe spinner
        // already shows progress; hideRefreshing stops that spinner in the callbacks.
        srl_swipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                circulars.clear();
                adapter.setCirculars(circulars);
                recyclerView.setVisibility(View.GONE);
                tv_noData.setVisibility(View.VISIBLE);
                tv_noData.setText(getString(R.string.loading));
                pageNumber = 1;
                CircularNewActivity.this.clearSearchQuery();
                isSearching = false;
                loadCirculars(String.valueOf(pageNumber), false);

            }
        });
    }

    /**
     * Reads the stored user type, which chooses endpoints and parameters, and the optional
     * ACTION_TYPE extra.
     */
    private void readUserType() {
        userType = PreferenceService.getInstance().getString("UserType");

        Intent intent = getIntent();
        if (intent.hasExtra("ACTION_TYPE")) {
            actionType = intent.getStringExtra("ACTION_TYPE");
        }
    }

    /**
     * Starts the database reads whose results arrive in onDataLoaded. The user table is requested
     * here only when actionType is Student Circular, and otherwise by onDataLoaded after its first
     * callback, since userLoaded is reset here.
     */
    private void loadInitialData() {
        userLoaded = false;
        tv_noData.setText(getString(R.string.loading));
        if (actionType.equalsIgnoreCase("Student Circular"))
            DatabaseOperations.loadData(this, R.string.getUser, "");
        DatabaseOperations.loadData(this, R.string.getAcademicYear, "");

    }

    /**
     * Used when a database read returns null; it shows the no-data text and dialog only if the
     * list is still empty.
     */
    private void showNoData() {
        if (circulars.size() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
            tv_noData.setText(getString(R.string.no_data_available));
            recyclerView.setVisibility(View.GONE);
            CircularNewActivity.this.showDialog(getString(R.string.no_data_available), "hideRecyclerView");
        }
    }

    /**
     * Creates circulars and the adapter that every later load shares. schoolName is read in
     * onCreate before this runs, since equals is called on it.
     */
    private void setupRecyclerView() {
        tv_noData.setVisibility(View.VISIBLE);
        tv_noData.setText(getString(R.string.no_data_available));
        recyclerView.setVisibility(View.GONE);

        circulars = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new CircularNewAdapter(this, circulars, new CircularNewAdapter.ReadMoreCallBack() {
            @Override
            public void onReadMore(Object obj) {
                CircularModel.Circular circular = (CircularModel.Circular) obj;
                if (PreferenceService.getInstance().getString("UserType").equalsIgnoreCase("student") ||
                        PreferenceService.getInstance().getString("UserType").equalsIgnoreCase("parent")) {
                    int profId = PreferenceService.getInstance().getInt("StudentProfileId");
                    int studentId = PreferenceService.getInstance().getInt("StudentId");
                    markCircularRead(String.valueOf(profId), String.valueOf(studentId), String.valueOf(circular.getId()));
                }

            }
        });
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        // Paged loading is only enabled for these school codes
        if (schoolName.equals("bluebellsps") || schoolName.equals("bluebellsprep") || schoolName.equals("bluebellsmodel") ||
                (enteredSchoolCode != null
                        && (enteredSchoolCode.equals("bluebellsps") || enteredSchoolCode.equals("bluebellsprep") || enteredSchoolCode.equals("bluebellsmodel")))) {
            final LinearLayoutManager layoutManager1 = (LinearLayoutManager) recyclerView.getLayoutManager();
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    int lastVisibleItem = layoutManager1.findLastVisibleItemPosition();
                    // The bottom is reached when the last visible position is the last item, for
                    // example position 9 of 10 items. This fires on every scroll event there, so
                    // isSearching and isLoadingMore decide whether a request goes out.
                    if (lastVisibleItem == layoutManager1.getItemCount() - 1) {
                        if (!isSearching) {
                            if (!isLoadingMore) {
                                // Placeholder item shown while the next page loads
                                circulars.add(null);
                                adapter.notifyItemInserted(circulars.size() - 1);

                                isLoadingMore = true;
                                // Example: while page 1 is shown a null is appended, pageNumber
                                // becomes 2 and "2" is sent as limit.
                                pageNumber++;

                                loadCirculars(String.valueOf(pageNumber), false);
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDataLoaded(List<?> response, Object tableKey) {
        // The year to preselect is the one already chosen, or the stored current academic year id
        // when none has been chosen yet.
        String yearId = TextUtils.isEmpty(academicYearId) ? PreferenceService.getInstance().getString("currentacademicyearid") : academicYearId;
        if (response != null) {
            if (tableKey == CircularModel.Circular.class) {
                circulars.clear();
                circulars.addAll((List<CircularModel.Circular>) response);
                // Stored rows are shown in the reverse of the order they are returned in.
                Collections.reverse(circulars);

                adapter.setCirculars(circulars);
                adapter.notifyDataSetChanged();
                if (circulars.size() <= 0) {
                    // The no-data dialog waits until the user row has been requested and no other
                    // dialog is open.
                    if (!dialogShowing && userLoaded) {
                        String msg = getString(R.string.no_data_available);
                        CircularNewActivity.this.showDialog(msg, "circulars");
                    }
                }
            } else if (tableKey == User.class) {
                // Only students and parents use the user row: its section, class and student type
                // feed loadCirculars, which starts again at page one. An empty user table shows
                // the no-data dialog instead.
                if (response.size() > 0) {
                    if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                        sectionId = String.valueOf(((User) response.get(0)).getSectionId());
                        classId = String.valueOf(((User) response.get(0)).getClassId());
                        studentTypeId = String.valueOf(((User) response.get(0)).getStudentTypeId());
                        pageNumber = 1;

                        loadCirculars(String.valueOf(pageNumber), true);
                    }
                } else {
                    if (!dialogShowing) {
                        String msg = getString(R.string.no_data_available);
                        CircularNewActivity.this.showDialog(msg, "User");
                    }
                }
            } else if (tableKey == Academic.class) {
                academicYears.clear();
                academicYearNames.clear();

                academicYears.addAll((List<Academic>) response);
                // Stays -1 when no year matches, in which case the first year is selected.
                int selectedItemIndex = -1;
                // With a known year id the entry with that id is chosen. Without one, admins and
                // teachers take the year flagged current and others the year flagged default. If
                // several entries match, the last one wins; for example, ids 3, 5 and 7 with
                // yearId 5 select index 1 and set academicYearId to 5.
                if (userType.equalsIgnoreCase("admin") || userType.equalsIgnoreCase("teacher")) {
                    if (yearId != null) {
                        for (int loopCount = 0; loopCount < academicYears.size(); loopCount++) {
                            academicYearNames.add(academicYears.get(loopCount).getName());
                            if ((academicYears.get(loopCount).getId() == Integer.valueOf(yearId))) {
                                selectedItemIndex = loopCount;
                                academicYearId = String.valueOf(academicYears.get(loopCount).getId());
                            }
                        }
                    } else {
                        for (int loopCount = 0; loopCount < academicYears.size(); loopCount++) {
                            academicYearNames.add(academicYears.get(loopCount).getName());
                            if (academicYears.get(loopCount).isCurrent()) {
                                selectedItemIndex = loopCount;
                                academicYearId = String.valueOf(academicYears.get(loopCount).getId());
                            }
                        }
                    }
                } else {
                    if (yearId != null) {
                        for (int loopCount = 0; loopCount < academicYears.size(); loopCount++) {
                            academicYearNames.add(academicYears.get(loopCount).getName());
                            if ((academicYears.get(loopCount).getId() == Integer.valueOf(yearId))) {
                                selectedItemIndex = loopCount;
                                academicYearId = String.valueOf(academicYears.get(loopCount).getId());
                            }
                        }
                    } else {
                        for (int loopCount = 0; loopCount < academicYears.size(); loopCount++) {
                            academicYearNames.add(academicYears.get(loopCount).getName());
                            if (academicYears.get(loopCount).isDefault()) {
                                selectedItemIndex = loopCount;
                                academicYearId = String.valueOf(academicYears.get(loopCount).getId());
                            }
                        }
                    }
                }
                // Names are added in the same order as academicYears, so spinner positions map
                // back to years.
                ArrayAdapter<String> academicYearNamesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, academicYearNames);
                sp_academicYear.setAdapter(academicYearNamesAdapter);
                // The selection then reaches the spinner listener, which sets academicYearId from
                // the position and may load circulars.
                sp_academicYear.setSelection(selectedItemIndex != -1 ? selectedItemIndex : 0);

                if (academicYears == null || academicYears.size() <= 0) {
                    if (!dialogShowing) {
                        String msg = getString(R.string.no_data_available);
                        CircularNewActivity.this.showDialog(msg, "Academic");
                    }
                }
            }
            // Runs after every non-null result so the list and no-data text match the current
            // circulars.
            tv_noData.setVisibility(circulars.size() > 0 ? View.GONE : View.VISIBLE);
            if (circulars != null && circulars.size() <= 0)
                tv_noData.setText(getString(R.string.no_data_available));

            recyclerView.setVisibility(circulars.size() > 0 ? View.VISIBLE : View.GONE);
        } else {
            showNoData();
        }

        // Requests the user row after the first database result. The flag makes this happen once
        // and lets the empty-circulars dialog appear afterwards.
        if (!userLoaded) {
            userLoaded = true;
            DatabaseOperations.loadData(this, R.string.getUser, "");
        }
    }

    @RequiresApi
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.circular_new_layout);
        ButterKnife.bind(this);
        activity = this;
        toolbarTypeface = AppUtil.getAppTypeface(activity);
        circularTypeface = AppUtil.getPoppinsBoldTypeface(activity);
        schoolName = ServerData.getInstance().getSchoolName(this);
        enteredSchoolCode = PreferenceService.getInstance().getString("EnteredSchoolCode");

        initViews();
        loadScreenExtra();
        loadInitialData();
        readUserType();
        setupRecyclerView();
        setupListeners();

        // Filters the adapter on each query. A non-empty query sets isSearching, so the scroll
        // listener loads no pages while results are filtered.
        setSearchTextChangeListener(new Listeners.SearchTextChangeListener() {
            @Override
            public void onSearchTextChanged(String query) {
                if (adapter != null) adapter.filter(query);
                isSearching = !query.equalsIgnoreCase("");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //reset previous screen badges backup backups.
        String mainBackup = PreferenceService.getInstance().getString("mainCircularsBackupForBadge");
        // Copies the main circular badge backup into the previous backup key, then names this
        // screen in DashboardFragment.sharedText and resets the circular badge count to zero.
        PreferenceService.getInstance().putString("previousCircularsBackupForBadge", mainBackup);

        DashboardFragment.sharedText = CircularActivity.class.getSimpleName();
        PreferenceService.getInstance().putInt("badgesCount_Circular", 0);
    }

    /**
     * Stops the swipe spinner only if it is running; both outcomes of each request call this.
     */
    public void hideRefreshing() {
        if (srl_swipeToRefresh.isRefreshing()) srl_swipeToRefresh.setRefreshing(false);
    }
}
