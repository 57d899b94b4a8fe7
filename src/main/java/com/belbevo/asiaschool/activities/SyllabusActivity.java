/*
 * Shows a syllabus list fetched from the server, cached in the local database and read back from
 * it, and downloads and opens a syllabus file the user picks. On create and on swipe-refresh,
 * loadData checks the connection and calls the syllabus service. A non-empty reply is saved in
 * delete-all mode and, after a 300 ms delay, reloaded through DatabaseOperations, which calls
 * onDataLoaded to fill the adapter. File taps arrive in onFileRequested, which stores the URL and
 * name in fields that checkPermissionAndDownload and downloadFile then read.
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
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.SyllabusAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.Syllabus;
import com.belbevo.asiaschool.services.SyllabusService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.DownloadFileTask;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class SyllabusActivity extends BaseActivity implements SyllabusAdapter.SyllabusFileListener, DatabaseOperations.LocalDatabase {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srl_swipeToRefresh;
    @BindView(R.id.tv_noData)
    TextView tv_noData;

    /**
     * The adapter and syllabusList share one list instance, and onDataLoaded changes it in place,
     * so the adapter shows new rows after notifyDataSetChanged.
     */
    private SyllabusAdapter adapter;
    private ArrayList<Syllabus.SyllabusData> syllabusList;
    /**
     * Set by onFileRequested and read later by downloadFile, including when downloadFile runs from
     * the permission callback.
     */
    private String fileUrl;
    private String fileName;
    /**
     * Only one download is kept at a time; a new request or onPause cancels the previous task.
     */
    private DownloadFileTask downloadTask;

    /**
     * Compared in onRequestPermissionsResult; a result with any other code does not start a
     * download.
     */
    public final int permissionRequestCode = 120;

    String userRole, employeeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus);
        ButterKnife.bind(this);
        setToolbarTitleFromIntent();
        setupRecyclerView();
        setupRefresh();

        // Must be set before loadData, which calls equalsIgnoreCase on it.
        userRole = AppUtil.getUserType();
        loadData();
    }

    private void loadSyllabus(String teacherId) {
        showLoading(this);
        SyllabusService.createLoggingClient().getTeacherSyllabus(teacherId).enqueue(new retrofit2.Callback<Syllabus>() {
            @Override
            public void onFailure(@NonNull Call<Syllabus> call, @NonNull Throwable t) {
                hideLoading();
                stopRefreshing();
                handleError(t, SyllabusActivity.this);
            }

            @Override
            public void onResponse(Call<Syllabus> call, Response<Syllabus> response) {
                stopRefreshing();
                // The HTTP status is not checked here; an error reply has a null body, so
                // cacheSyllabus changes nothing on screen.
                cacheSyllabus(response);
                hideLoading();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void cacheSyllabus(Response<Syllabus> response) {
        if (response != null && response.body() != null) {
            List<Syllabus.SyllabusData> list = response.body().getTeacherSyllabusArray();
            // An empty array leaves both the shown list and the saved rows untouched and only
            // shows a toast.
            if (list.size() > 0) {
                DatabaseOperations.saveList(list, "DELETE_ALL", DatabaseUtils.SYLLABUS);
                // Reload the list from the local database once the save has run
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.loadData(SyllabusActivity.this, R.string.getSyllabus, "");
                    }
                }, 300);
            } else {
                showCustomToast(getResources().getString(R.string.no_data_available));
            }
        }
    }

    private void setToolbarTitleFromIntent() {
        Intent i = getIntent();
        // The title comes from the extra keyed by the screen string resource; without that extra
        // the toolbar title is the empty string.
        String title = i.hasExtra(getString(R.string.screen)) ? i.getStringExtra(getString(R.string.screen)) : "";
        setToolbarTitle(title);
    }

    private void setupRefresh() {
        srl_swipeToRefresh.setOnRefreshListener(this::loadData);
    }

    private void setupRecyclerView() {
        syllabusList = new ArrayList<>();
        adapter = new SyllabusAdapter(this, syllabusList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        // Non-teachers send an empty teacher id; a teacher sends the EmployeeId preference as a
        // string, so a stored 42 becomes "42".
        String teacherId = "";
        if (isConnectionFast()) {
            if (userRole.equalsIgnoreCase("teacher")) {
                employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
                teacherId = employeeId;
            }
            loadSyllabus(teacherId);
        } else {
            // When offline nothing is fetched, and the empty state reflects whatever the list
            // already holds. On first load that is nothing, so the no-data text shows.
            stopRefreshing();
            updateEmptyState();
            showNoInternetToast(getResources().getString(R.string.noInternet));
        }
    }

    private void updateEmptyState() {
        if (syllabusList.size() == 0) {
            tv_noData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            tv_noData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void stopRefreshing() {
        if (srl_swipeToRefresh.isRefreshing()) {
            srl_swipeToRefresh.setRefreshing(false);
        }
    }

    @RequiresApi
    private void checkPermissionAndDownload() {
        // Without storage permission nothing more happens here; the download then starts only from
        // onRequestPermissionsResult.
        if (AppUtil.isNetworkAvailable(this)) {
            if (AppUtil.checkStoragePermission(this)) {
                downloadFile();
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    private void downloadFile() {
        // Depends on the fileName set by onFileRequested; an empty path skips the download and
        // shows the generic error toast.
        String filePath = AppUtil.buildCacheFilePath(this, fileName, false);
        if (filePath.length() > 0) {
            // Cancelling the older task first stops a second tap from running two downloads at
            // once.
            if (downloadTask != null) {
                downloadTask.cancel(true);
                downloadTask = null;
            }
            downloadTask = new DownloadFileTask(this, fileUrl, filePath, new DownloadFileTask.DownloadStatusListener() {
                @Override
                public void onSuccess(Object response) {
                    // The success value's string form is taken as the saved path, and the file
                    // name is the text after the last slash, so "/cache/unit1.pdf" gives
                    // "unit1.pdf". With no slash, lastIndexOf returns -1 and the whole path is
                    // used.
                    String path = response.toString();
                    String nameOfFile = path.substring(path.lastIndexOf("/") + 1).toString();
                    File fileResponse = new File(path);
                    if (fileResponse.exists()) {
                        showCustomToast(getString(R.string.files_downloded_successfully));
                        AppUtil.openFile(SyllabusActivity.this, nameOfFile, path);
                    } else {
                        Toast.makeText(SyllabusActivity.this, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Object error) {
                    Toast.makeText(SyllabusActivity.this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
                }
            });
            downloadTask.execute();
        } else {
            Toast.makeText(this, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
        }
    }

    private void cancelDownload() {
        if (downloadTask != null) {
            downloadTask.cancel(true);
            downloadTask = null;
        }
    }

    @RequiresApi
    @Override
    public void onFileRequested(Object url, Object fileName) {
        // Both casts throw ClassCastException if the adapter passes anything other than a String.
        fileUrl = (String) url;
        this.fileName = (String) fileName;
        checkPermissionAndDownload();
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        // Results for other classes are ignored; the check compares Class objects by identity.
        if (tableKey == Syllabus.SyllabusData.class) {
            syllabusList.clear();
            syllabusList.addAll((Collection<? extends Syllabus.SyllabusData>) list);
            // Rows are shown in reverse database order, so stored A, B, C appear as C, B, A.
            Collections.reverse(syllabusList);
            adapter.notifyDataSetChanged();
            updateEmptyState();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any download when the screen leaves the foreground, so its callback does not open
        // a file afterwards.
        cancelDownload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first entry of grantResults is checked; fileUrl and fileName still hold the
        // values from the last tap.
        if (requestCode == permissionRequestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadFile();
        }
    }

}
