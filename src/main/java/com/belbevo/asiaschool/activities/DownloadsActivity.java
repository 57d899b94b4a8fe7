/*
 * Lists downloadable files for the signed-in user: it fetches them from the server, caches them in
 * the local downloads table and shows the cached rows in a filterable list. onCreate reads the
 * user row and the academic years from the local database. The user callback starts the first
 * server fetch, and the academic-year callback fills the year spinner, whose later selections
 * fetch again. A server result is saved and then reloaded from the database into downloadsList,
 * which the adapter shares. Tapping a file stores its URL, checks network and permission, and runs
 * a DownloadFileTask that opens the file when done; leaving the screen cancels that task.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.DownloadsAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.Academic;
import com.belbevo.asiaschool.domains.tables.Downloads;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.DownloadsService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.DownloadFileTask;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.belbevo.asiaschool.utils.calender.MyCalendarNew;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives file taps from DownloadsAdapter through downloadFile. Local query results arrive
 * through onDataLoaded, the single entry point for user, academic-year and downloads rows.
 */
public class DownloadsActivity extends BaseActivity implements DownloadsAdapter.DownloadFileListener, DatabaseOperations.LocalDatabase {

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;

    @BindView(R.id.et_search_download)
    EditText et_search_download;

    @BindView(R.id.academic_year_spinner_download)
    Spinner academic_year_spinner;

    private boolean forceReload = true;
    private int studentProfileId;
    private int classId;
    /**
     * Written both by the user row in onDataLoaded and by spinner selections, and read by
     * fetchDownloadsForUser; which of the two is used depends on userType.
     */
    private String studentAcademicYearId, teacherAcademicYearId;
    /**
     * This same list instance is handed to the adapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private ArrayList<Downloads.DownloadsData> downloadsList;
    private DownloadsAdapter adapter;
    private DownloadFileTask downloadTask;
    /**
     * Kept between the tap and a later permission grant, so onRequestPermissionsResult can resume
     * startDownload with it.
     */
    private String fileUrl;

    private List<String> academicYearNames;
    private List<Academic> academicYears;
    private ArrayAdapter<String> academicYearAdapter;

    public final int permissionRequestCode = 120;
    /**
     * Index of the academic year flagged as selected for the current user type; -1 means none was
     * flagged and the spinner falls back to position 0.
     */
    int selectedAcademicYearIndex = -1;
    private String lastSearch = "";
    private String userType;
    /**
     * True until the spinner reports its first selection, which only sets the year id; every later
     * selection fetches again.
     */
    private boolean initialSelection = true;

    /**
     * Cancels with interruption allowed and drops the reference, so a second call does nothing.
     */
    private void cancelDownload() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
    }

    /**
     * Entry point for swipe-to-refresh; the indicator is stopped by hideRefreshing in the request
     * callbacks, or straight away when there is no connection.
     */
    private void refreshDownloads() {
        forceReload = true;
        fetchDownloadsForUser();
    }

    /**
     * Sends the teacher query asynchronously. Both callbacks stop the loading dialog and the swipe
     * indicator before anything else, so neither is left running after a failure.
     */
    private void fetchTeacherDownloads(Map<String, Object> params) {
        showLoading(this);

        DownloadsService.createDownloadsApi().getDownloads(params).enqueue(new Callback<Downloads>() {
            @Override
            public void onFailure(@NonNull Call<Downloads> call, @NonNull Throwable t) {
                hideLoading();
                hideRefreshing();
                handleError(t, DownloadsActivity.this);
            }

            @Override
            public void onResponse(Call<Downloads> call, Response<Downloads> response) {
                hideLoading();
                hideRefreshing();

                handleDownloadsResponse(response);

            }


        });
    }

    /**
     * A null response or body is ignored without any message. A non-empty result is saved to the
     * downloads table with the DELETE_ALL mode and then read back through onDataLoaded. An empty
     * one clears the list and shows the no-data view and a toast.
     */
    private void handleDownloadsResponse(Response<Downloads> response) {

        if (response != null && response.body() != null) {
            Downloads downloads = response.body();

            // Only students and parents have the spinner toggled here, shown only when the server
            // sends the filter flag as the text "true" in any case; for teachers its visibility is
            // left unchanged.
            if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent"))
                academic_year_spinner.setVisibility(downloads.getAcademicYearFilter() != null && downloads.getAcademicYearFilter().equalsIgnoreCase("true") ? View.VISIBLE : View.GONE);


            List<Downloads.DownloadsData> forSave = downloads.getDownloads();

            if (forSave.size() > 0) {
                DatabaseOperations.saveList(forSave, "DELETE_ALL", DatabaseUtils.DOWNLOADS);

                // Load the saved rows back after a short delay
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        // The loaded rows arrive in onDataLoaded with
                        // Downloads.DownloadsData.class, which fills the adapter.
                        DatabaseOperations.loadData(DownloadsActivity.this, R.string.getDownloads, "");
                    }
                }, 300);
            } else {
                // Clearing first makes updateEmptyState see size 0 and swap the list for the
                // no-data text.
                downloadsList.clear();
                updateEmptyState();
                showCustomToast(getResources().getString(R.string.no_data_available));
            }

        }
    }

    /**
     * Same request and callback handling as fetchTeacherDownloads; only the params built by
     * fetchDownloadsForUser differ.
     */
    private void fetchStudentDownloads(Map<String, Object> params) {
        showLoading(this);

        DownloadsService.createDownloadsApi().getDownloads(params).enqueue(new Callback<Downloads>() {
            @Override
            public void onFailure(@NonNull Call<Downloads> call, @NonNull Throwable t) {
                hideLoading();
                hideRefreshing();
                handleError(t, DownloadsActivity.this);
            }

            @Override
            public void onResponse(Call<Downloads> call, Response<Downloads> response) {
                hideLoading();
                hideRefreshing();
                handleDownloadsResponse(response);
            }


        });
    }


    /**
     * Sets the toolbar title from the screen extra and creates the academic-year lists, which must
     * exist before the academic-year load reports back to onDataLoaded. The "Downloads" fallback
     * applies only when the extra is present but holds null.
     */
    private void initTitleAndLists() {
        String other = "";
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen)))
            other = intent.getStringExtra(getString(R.string.screen));
        setToolbarChildTitle(other == null ? "Downloads" : other);

        academicYears = new ArrayList<>();
        academicYearNames = new ArrayList<>();
    }

    private void setupListeners() {

        srl_swipeToRefresh.setOnRefreshListener(this::refreshDownloads);

        // Captures the adapter at this moment, so setupRecyclerView must run first or the watcher
        // would hold null.
        DownloadsAdapter finalAdapter = adapter;
        et_search_download.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field rather than the Editable and lowercases it with the device
                // locale before filtering.
                String text = et_search_download.getText().toString().toLowerCase(Locale.getDefault());
                finalAdapter.filter(text);
            }
        });

        academic_year_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // The spinner position indexes academicYears directly, since names and objects are
                // added in the same order; with no years the id becomes "-1".
                if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent"))
                    studentAcademicYearId = String.valueOf(academicYears.size() > 0 ? academicYears.get(position).getId() : -1);
                else
                    teacherAcademicYearId = String.valueOf(academicYears.size() > 0 ? academicYears.get(position).getId() : -1);

                // The first selection comes from filling the spinner, so it does not reload
                if (!initialSelection)
                    fetchDownloadsForUser();

                initialSelection = false;

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

    }

    private void setupRecyclerView() {
        downloadsList = new ArrayList<>();
        adapter = new DownloadsAdapter(this, downloadsList);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Builds the query for the user type and starts the matching request when the connection is
     * fast enough; otherwise it stops the swipe indicator and shows the no-internet toast.
     */
    private void fetchDownloadsForUser() {

        if (isConnectionFast()) {
            Map<String, Object> params = new HashMap<>();

            // Only the exact strings "student", "parent" and "teacher" send a request; any other
            // value adds no params and sends nothing. Students and parents send class, year and
            // profile ids, while teachers send only their year id.
            switch (userType) {
                case "student":
                case "parent":
                    params.put("classid", classId);
                    params.put("academicyearid", studentAcademicYearId);
                    params.put("studentprofileid", studentProfileId);
                    fetchStudentDownloads(params);
                    break;
                case "teacher":
                    params.put("academicyearid", teacherAcademicYearId);
                    fetchTeacherDownloads(params);
                    break;
            }

        } else {
            hideRefreshing();
            showNoInternetToast(getResources().getString(R.string.noInternet));
        }
        // Runs on every path, and the TextWatcher then filters with the cleared text, so each
        // fetch starts with no search applied.
        et_search_download.setText("");
    }

    /**
     * Only switches to the no-data text and never hides it; showDownloadList does the reverse once
     * rows arrive.
     */
    private void updateEmptyState() {
        if (downloadsList.size() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    private void showDownloadList() {
        tv_noData.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    private void hideRefreshing() {
        if (srl_swipeToRefresh.isRefreshing())
            srl_swipeToRefresh.setRefreshing(false);
    }

    /**
     * Downloads only when the network is up and AppUtil.checkPermission returns true. When it
     * returns false nothing starts here, and a later grant with permissionRequestCode resumes
     * through onRequestPermissionsResult.
     */
    @RequiresApi
    private void checkPermissionAndDownload() {
        if (AppUtil.isNetworkAvailable(this)) {
            if (AppUtil.hasCameraStoragePermission(this))
                startDownload();
        } else
            showNoInternetToast(getString(R.string.noInternet));

    }

    private void startDownload() {
        // A name of length 0 from AppUtil.getFileName ends in the error toast without starting a
        // task.
        String fileName = AppUtil.buildCacheFilePath(this, fileUrl, false);

        if (fileName.length() > 0) {
            // Cancels any running task first, so at most one download from this screen is active.
            if (downloadTask != null) {
                downloadTask.cancel(true);
                downloadTask = null;
            }
            downloadTask = new DownloadFileTask(this, fileUrl, fileName, new DownloadFileTask.DownloadStatusListener() {
                @Override
                public void onSuccess(Object path) {
                    String filePath = path.toString();
                    // Takes the text after the last slash, e.g. "/files/notes.pdf" gives
                    // "notes.pdf"; a path with no slash keeps the whole string because lastIndexOf
                    // returns -1.
                    String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
                    // The file is opened only if it exists at the reported path; otherwise a
                    // not-exist toast is shown.
                    if (new File(filePath).exists()) {
                        showCustomToast(getString(R.string.files_downloded_successfully));
                        AppUtil.openFile(DownloadsActivity.this, fileName, filePath);
                    } else
                        Toast.makeText(DownloadsActivity.this, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onError(Object error) {
                    Toast.makeText(DownloadsActivity.this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
                }
            });
            downloadTask.execute();
        } else {
            Toast.makeText(this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    @RequiresApi
    public void downloadFile(Object url) {
        this.fileUrl = (String) url;
        checkPermissionAndDownload();
    }

    /**
     * Dispatches on tClass: User rows supply the ids and start the first fetch, DownloadsData rows
     * fill the list, Academic rows fill the spinner, and any other class only updates the empty
     * state.
     */
    @Override
    public void onDataLoaded(List<?> items, Object tableKey) {
        if (tableKey == User.class) {
            // With no user row the ids keep their defaults and no fetch starts.
            if (((ArrayList<?>) items).size() > 0) {
                studentAcademicYearId = ((User) ((ArrayList<?>) items).get(0)).getStudentAcademicYearId();
                classId = ((User) ((ArrayList<?>) items).get(0)).getClassId();
                teacherAcademicYearId = ((User) ((ArrayList<?>) items).get(0)).getTeacherAcademicYearId();
                studentProfileId = ((User) ((ArrayList<?>) items).get(0)).getStudentProfileId();
                fetchDownloadsForUser();
            }
        } else if (tableKey == Downloads.DownloadsData.class) {
            // Copies into the shared list so the adapter's reference keeps pointing at current
            // data.
            downloadsList.clear();
            downloadsList.addAll((Collection<? extends Downloads.DownloadsData>) items);

            adapter.setItems(downloadsList);
            adapter.notifyDataSetChanged();

            showDownloadList();
        } else if (tableKey == Academic.class) {
            academicYearNames.clear();
            academicYears.clear();

            // For rows A (not flagged), B (flagged) and C (not flagged), B's flag sets the index
            // to 1. If several rows are flagged the last one wins; if none is, the index stays as
            // it was and -1 falls back to position 0.
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    academicYearNames.add(((Academic) items.get(i)).getName());
                    academicYears.add(((Academic) items.get(i)));
                    if (userType.equalsIgnoreCase("student") || userType.equalsIgnoreCase("parent")) {
                        if (((Academic) items.get(i)).isStudentSelected()) selectedAcademicYearIndex = i;
                    }
                    else {
                        if (((Academic) items.get(i)).isTeacherSelected()) selectedAcademicYearIndex = i;
                    }

                }
            }
            academicYearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, academicYearNames);
            academic_year_spinner.setAdapter(academicYearAdapter);
            // The resulting onItemSelected call stores the chosen year's id for the current user
            // type.
            academic_year_spinner.setSelection(selectedAcademicYearIndex == -1 ? 0 : selectedAcademicYearIndex);

        } else {
            updateEmptyState();
        }
    }

    /**
     * The order matters: views are bound before use, the title and lists exist before database
     * callbacks, userType is read before listeners and callbacks compare it, and the adapter
     * exists before setupListeners captures it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_downloads);
        ButterKnife.bind(this);
        initTitleAndLists();

        userType = PreferenceService.getInstance().getString("UserType");

        setupRecyclerView();
        setupListeners();

        // Both loads report back through onDataLoaded, where the user row starts the server fetch.
        DatabaseOperations.loadData(this, R.string.getUser, "");
        DatabaseOperations.loadData(this, R.string.getAcademicYear, "");

        et_search_download.setTypeface(AppUtil.loadPtSansTypeface(this));

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Any download in progress stops when the screen loses the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        cancelDownload();
    }

    /**
     * Resumes the pending download when the first requested permission is granted; a denial does
     * nothing. permissionRequestCode works as a case label because it is a final field with a
     * constant initializer.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case permissionRequestCode: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDownload();
                }
            }

        }
    }

    /**
     * Hands the search field to MyCalendarNew; any text it puts there passes through the
     * TextWatcher and filters the list.
     */
    @OnClick(R.id.ivCalendar)
    public void selectDate() {
        new MyCalendarNew(this, et_search_download, true, 1);
    }

}
