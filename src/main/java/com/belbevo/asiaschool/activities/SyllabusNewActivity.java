/*
 * Shows a syllabus list for the signed-in user, fetched from the server by role, cached in the
 * local database and read back from it, and downloads and opens a chosen syllabus file. Startup
 * first asks the local database for the user record; onDataLoaded takes academic year, section and
 * class from it and only then calls loadData. Students and parents get a fetch filtered by those
 * three values, and other roles get a fetch by teacher id. Either reply goes through
 * cacheSyllabus, which saves the matching array and reloads the syllabus table, ending again in
 * onDataLoaded. When offline, the cached rows are loaded instead.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.SyllabusNewAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.domains.tables.Syllabus;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.SyllabusService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.DownloadFileTask;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class SyllabusNewActivity extends BaseActivity implements SyllabusNewAdapter.SyllabusFileListener, DatabaseOperations.LocalDatabase {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.srl_swipeToRefresh)
    SwipeRefreshLayout srlSwipeToRefresh;
    @BindView(R.id.tv_noData)
    TextView tvNoData;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.lLayout)
    LinearLayout lLayout;
    @BindView(R.id.titleSyllabusTv)
    TextView titleSyllabusTv;
    private boolean refreshRequested = true;
    private SyllabusNewAdapter adapter;
    private ArrayList<Syllabus.SyllabusData> syllabusList;
    private String fileUrl;
    private String fileName;
    /**
     * secondaryTypeface must be loaded before applyTypefaces applies it to the toolbar
     * title, the syllabus title and the no-data text.
     */
    Typeface primaryTypeface, secondaryTypeface;
    /**
     * sectionId, academicYearId and classId are filled from the first user row in onDataLoaded.
     * Until then they hold 0 and null, and a swipe-refresh before that row arrives sends those
     * values.
     */
    public int sectionId;
    public String academicYearId;
    public int classId;
    /**
     * Set first in onCreate because setupRecyclerView and the callbacks use it as the context.
     */
    SyllabusNewActivity activity;
    private DownloadFileTask downloadTask;

    public final int permissionRequestCode = 120;

    String userRole, employeeId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syllabus_layout);
        ButterKnife.bind(this);
        activity = this;
        primaryTypeface = AppUtil.loadPoppinsRegularTypeface(activity);
        secondaryTypeface = AppUtil.loadPoppinsMediumTypeface(activity);
        applyTypefaces();
        readScreenExtra();
        setupRecyclerView();
        setupRefresh();

        userRole = AppUtil.getUserType();
        // The syllabus fetch waits for this user lookup; if no user row comes back, loadData is
        // never called from here.
        DatabaseOperations.loadData(this, R.string.getUser, "");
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

    /**
     * Used for roles other than student and parent; both callbacks hide the loader and stop any
     * refresh spinner before handling the reply.
     */
    private void loadSyllabus(String teacherId) {
        showLoading(this);
        SyllabusService.createLoggingClient().getTeacherSyllabus(teacherId).enqueue(new retrofit2.Callback<Syllabus>() {
            @Override
            public void onFailure(@NonNull Call<Syllabus> call, @NonNull Throwable t) {
                hideLoading();
                stopRefreshing();
                handleError(t, activity);
            }

            @Override
            public void onResponse(Call<Syllabus> call, Response<Syllabus> response) {
                hideLoading();
                stopRefreshing();
                cacheSyllabus(response);
            }
        });
    }

    /**
     * Sends the map built in loadData to the filtered endpoint; the reply is handled exactly like
     * the teacher fetch.
     */
    private void loadFilteredSyllabus(Map<String, Object> syllabusDataStudent) {
        showLoading(this);
        SyllabusService.createLoggingClient().getStudentSyllabus(syllabusDataStudent).enqueue(new retrofit2.Callback<Syllabus>() {
            @Override
            public void onFailure(@NonNull Call<Syllabus> call, @NonNull Throwable t) {
                hideLoading();
                stopRefreshing();
                handleError(t, activity);
            }

            @Override
            public void onResponse(Call<Syllabus> call, Response<Syllabus> response) {
                hideLoading();
                stopRefreshing();
                cacheSyllabus(response);
            }
        });
    }

    private void cacheSyllabus(Response<Syllabus> response) {
        if (response != null && response.body() != null) {
            List<Syllabus.SyllabusData> list;
            Syllabus syllabus = response.body();
            // The array read must match the role used in loadData: student and parent replies are
            // read from getSyllabusArray, and all other roles from getTeacherSyllabusArray.
            if (userRole.equalsIgnoreCase("student") || userRole.equalsIgnoreCase("parent")) {
                list = syllabus.getSyllabusArray();
            } else {
                list = syllabus.getTeacherSyllabusArray();
            }
            if (list.size() > 0) {
                DatabaseOperations.saveList(list, "DELETE_ALL", DatabaseUtils.SYLLABUS);
                // Reload the list from the local database once the save has run
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DatabaseOperations.loadData(activity, R.string.getSyllabus, "");
                    }
                }, 300);
            } else {
                // An empty server array still reloads the cached table, so any rows already saved
                // are shown, and the reload callback updates the empty state.
                DatabaseOperations.loadData(activity, R.string.getSyllabus, "");
            }
        } else {
            Toast.makeText(activity, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
            DatabaseOperations.loadData(activity, R.string.getSyllabus, "");
        }
    }

    private void showMessageDialog(String message) {
        // The dialog has one OK button that dismisses it; the negative handler does nothing.
        AppUtil.showCustomDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
            }
        }, message, false, "OK", "");
    }

    private void applyTypefaces() {
        tvToolbarTitle.setTypeface(secondaryTypeface);
        titleSyllabusTv.setTypeface(secondaryTypeface);
        tvNoData.setTypeface(secondaryTypeface);
    }

    private void readScreenExtra() {
        Intent i = getIntent();
        String title = i.hasExtra(getString(R.string.screen)) ? i.getStringExtra(getString(R.string.screen)) : "";
        setToolbarTitle(title);
    }

    private void setupRefresh() {
        srlSwipeToRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshRequested = true;
                loadData();
            }
        });
    }

    private void setupRecyclerView() {
        syllabusList = new ArrayList<>();
        adapter = new SyllabusNewAdapter(activity, syllabusList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    private void loadData() {
        String teacherId = "";
        if (isConnectionFast()) {
            // Role names are compared ignoring case, so "Student" and "PARENT" both take the
            // filtered path.
            Map<String, Object> syllabusDataStudent = new HashMap<>();
            if (userRole.equalsIgnoreCase("student") || userRole.equalsIgnoreCase("parent")) {
                syllabusDataStudent.put("sectionid", sectionId);
                syllabusDataStudent.put("academciyearid", academicYearId);
                syllabusDataStudent.put("classid", classId);
                loadFilteredSyllabus(syllabusDataStudent);
            } else {
                if (userRole.equalsIgnoreCase("teacher")) {
                    // Only a teacher sends an id; any other non-student role sends the empty
                    // string.
                    employeeId = String.valueOf(PreferenceService.getInstance().getInt("EmployeeId"));
                    teacherId = employeeId;
                }
                loadSyllabus(teacherId);
            }
        } else {
            // When offline, the cached syllabus rows are shown in place of a fetch.
            DatabaseOperations.loadData(activity, R.string.getSyllabus, "");
            stopRefreshing();
            showNoInternetToast(getResources().getString(R.string.noInternet));
        }
    }

    private void updateEmptyState() {
        if (syllabusList.size() == 0) {
            tvNoData.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Besides hiding the list, an empty result opens a dialog, so every empty reload shows
            // the dialog again.
            showMessageDialog(getString(R.string.no_data_available));
        } else {
            tvNoData.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void stopRefreshing() {
        if (srlSwipeToRefresh.isRefreshing()) {
            srlSwipeToRefresh.setRefreshing(false);
        }
    }

    @RequiresApi
    private void checkPermissionAndDownload() {
        if (AppUtil.isNetworkAvailable(this)) {
            if (AppUtil.checkStoragePermission(this)) {
                downloadFile();
            }
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    private void downloadFile() {
        String filePath = AppUtil.buildCacheFilePath(this, fileName, false);
        // An empty path means no download and the generic error toast; otherwise any older task is
        // cancelled first so only one runs.
        if (filePath.length() > 0) {
            if (downloadTask != null) {
                downloadTask.cancel(true);
                downloadTask = null;
            }
            downloadTask = new DownloadFileTask(this, fileUrl, filePath, new DownloadFileTask.DownloadStatusListener() {
                @Override
                public void onSuccess(Object response) {
                    // The success value is taken as the saved path, and the name is the part after
                    // the last slash, so "/cache/term2.pdf" gives "term2.pdf".
                    String path = response.toString();
                    String nameOfFile = path.substring(path.lastIndexOf("/") + 1).toString();
                    File fileResponse = new File(path);
                    if (fileResponse.exists()) {
                        showCustomToast(getString(R.string.files_downloded_successfully));
                        AppUtil.openFile(activity, nameOfFile, path);
                    } else {
                        Toast.makeText(activity, R.string.file_not_exist_alert, Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(Object error) {
                    Toast.makeText(activity, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
                }
            });
            downloadTask.execute();
        } else {
            Toast.makeText(activity, getString(R.string.an_error_occurred), Toast.LENGTH_SHORT).show();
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
        // Stored in fields because downloadFile may run later from onRequestPermissionsResult.
        fileUrl = (String) url;
        this.fileName = (String) fileName;
        checkPermissionAndDownload();
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        // Two kinds of result arrive here: the user row that starts the fetch, and syllabus rows
        // from the cache.
        if (tableKey == User.class) {
            ArrayList<User> userList = (ArrayList<User>) list;
            if (userList.size() > 0) {
                // Only the first user row is used.
                academicYearId = userList.get(0).getAcademicYearId();
                sectionId = userList.get(0).getSectionId();
                classId = userList.get(0).getClassId();
                loadData();
            }
        } else if (tableKey == Syllabus.SyllabusData.class) {
            // Rows keep the database order. A non-empty list refreshes the adapter and shows the
            // list; an empty one goes to updateEmptyState, which shows the no-data text and dialog.
            syllabusList.clear();
            syllabusList.addAll((Collection<? extends Syllabus.SyllabusData>) list);
            if (syllabusList != null && syllabusList.size() > 0) {
                adapter.notifyDataSetChanged();
                updateEmptyState();
            } else {
                updateEmptyState();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels any running download when the screen leaves the foreground.
        cancelDownload();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Downloads only when the code matches and the first result is granted, using the fileUrl
        // and fileName kept from the last tap.
        if (requestCode == permissionRequestCode && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            downloadFile();
        }
    }

}
