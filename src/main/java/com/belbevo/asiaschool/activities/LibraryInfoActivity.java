/*
 * Loads library records for one of four readers and lists them, with a search button that opens
 * SearchBookActivity. The reader is picked in order: a student passed in as DATA, else the
 * logged-in teacher, else the whole school for an admin, else the logged-in student. Results
 * replace the contents of libraryItems, which the adapter shares. Only the logged-in user's own
 * records are also saved to the local database.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.LibraryInfoAdapter;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.database.DatabaseUtils;
import com.belbevo.asiaschool.databinding.ActivityLibraryInfoBinding;
import com.belbevo.asiaschool.domains.AdminStudentDetailsData;
import com.belbevo.asiaschool.domains.tables.Library;
import com.belbevo.asiaschool.services.LibraryService;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LibraryInfoActivity extends BaseActivity {

    private ActivityLibraryInfoBinding binding;
    private RecyclerView rv_library;
    private TextView tv_noData;
    private LibraryInfoAdapter adapter;
    private List<Library.LibraryData> libraryItems = new ArrayList<>();
    /**
     * Set only when DATA is present; a DATA extra that yields null still sets it to an empty
     * string, which then selects the student call with an empty id.
     */
    private String studentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_library_info);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        String title = intent.getStringExtra(getString(R.string.screen));
        setToolbarChildTitle(title == null ? "" : title);
        if (intent.hasExtra("DATA")) {
            AdminStudentDetailsData details = intent.getParcelableExtra("DATA");
            studentId = details != null ? details.getStudentId() : "";
        }

        rv_library = binding.getRoot().findViewById(R.id.rv_library);
        tv_noData = binding.getRoot().findViewById(R.id.tv_noData);
        adapter = new LibraryInfoAdapter(this, libraryItems);
        rv_library.setLayoutManager(new LinearLayoutManager(this));
        rv_library.setAdapter(adapter);
        binding.getRoot().findViewById(R.id.img_search).setOnClickListener(v -> startActivity(new Intent(this, SearchBookActivity.class)));

        loadLibrary();
    }

    private void loadLibrary() {
        // When offline, a toast is shown and the list and its views are left untouched.
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        LibraryService.LibraryApi api = LibraryService.createLoggingClient();
        // The user type is compared ignoring case, so "Teacher" and "TEACHER" both pick the
        // teacher call.
        String userType = PreferenceService.getInstance().getString("UserType");
        Call<Library> call;
        // An explicit student takes priority over the user type, so an admin viewing a student
        // gets that student's books.
        if (studentId != null) {
            call = api.getStudentLibrary(studentId);
        } else if ("teacher".equalsIgnoreCase(userType)) {
            call = api.getTeacherLibrary(String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));
        } else if ("admin".equalsIgnoreCase(userType)) {
            call = api.getLibrary();
            adapter.setItemViewType(1); // the school's book counts, not a reader's books
        } else {
            // Any other or missing user type falls back to the logged-in student's id.
            call = api.getStudentLibrary(String.valueOf(PreferenceService.getInstance().getInt("StudentId")));
        }
        showLoadingMessage(this, getString(R.string.getting_data));
        call.enqueue(new Callback<Library>() {
            @Override
            public void onResponse(@NonNull Call<Library> call, @NonNull Response<Library> response) {
                hideLoading();
                Library library = response.body();
                // Cleared before refilling, so a null body or null data ends in an empty list and
                // the no-data view.
                libraryItems.clear();
                if (library != null && library.getData() != null) {
                    libraryItems.addAll(library.getData());
                    if (studentId == null && !"admin".equalsIgnoreCase(userType)) {
                        // kept on the device for the due and overdue reminders (AlarmReceiver)
                        DatabaseOperations.saveList(library.getData(), "", DatabaseUtils.LIBRARY);
                    }
                }
                adapter.notifyDataSetChanged();
                tv_noData.setVisibility(libraryItems.size() > 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure(@NonNull Call<Library> call, @NonNull Throwable t) {
                hideLoading();
                // Failure keeps any rows already shown but still makes the no-data view visible.
                handleError(t, LibraryInfoActivity.this);
                tv_noData.setVisibility(View.VISIBLE);
            }
        });
    }
}
