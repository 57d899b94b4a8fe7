/*
 * Lists the logged-in employee's students for the current academic year and lets the user replace
 * a student's photo. Tapping a photo stores that student's profile id and opens the system content
 * picker. The chosen image is read, Base64-encoded and uploaded, and on any server response the
 * list is fetched again. Both requests show a loading dialog and hide it whether they succeed or
 * fail.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.MyStudentAdapter;
import com.belbevo.asiaschool.domains.tables.MyStudent;
import com.belbevo.asiaschool.services.MyStudentService;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.BindView;
import butterknife.ButterKnife;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyStudentActivity extends BaseFormActivity {

    /**
     * Request code checked in onActivityResult to recognise the picker's result.
     */
    private static final int PICK_IMAGE = 101;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    private ArrayList<MyStudent.MyStudentData> students = new ArrayList<>();
    /**
     * Carries the tapped student's id from the picker launch to the upload; empty until a photo is
     * tapped.
     */
    private String selectedStudentProfileId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_student);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // The toolbar title comes from the screen extra, and is empty when the intent lacks it.
        String screen = intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "";
        setToolbarChildTitle(screen);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        loadStudents();
    }

    private void loadStudents() {
        // Offline, no request is made and neither the adapter nor the no-data text is touched.
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        HashMap<String, Object> options = new HashMap<>();
        options.put("employeeid", String.valueOf(PreferenceService.getInstance().getInt("EmployeeId")));
        options.put("academicyearid", PreferenceService.getInstance().getString("currentacademicyearid"));
        showLoadingMessage(this, getString(R.string.getting_data));
        MyStudentService.myStudentApi().getStudentDetails(options).enqueue(new Callback<MyStudent>() {
            @Override
            public void onResponse(@NonNull Call<MyStudent> call, @NonNull Response<MyStudent> response) {
                hideLoading();
                // Cleared before filling so a reload replaces the list; a null body or null
                // student list leaves it empty and the no-data text shows.
                students.clear();
                if (response.body() != null && response.body().getStudents() != null) {
                    students.addAll(response.body().getStudents());
                }
                showStudents();
            }

            @Override
            public void onFailure(@NonNull Call<MyStudent> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, MyStudentActivity.this);
                // On failure the list is not cleared, so a reload that fails keeps showing the
                // previous students.
                showStudents();
            }
        });
    }

    private void showStudents() {
        recyclerView.setAdapter(new MyStudentAdapter(this, students));
        tv_noData.setText(R.string.no_data_available);
        // Shown only when the list is empty, e.g. when zero students come back.
        tv_noData.setVisibility(students.size() > 0 ? View.GONE : View.VISIBLE);
    }

    public void onStudentImageClick(int position, String studentProfileId) {
        selectedStudentProfileId = studentProfileId;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, PICK_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a content Uri, does nothing.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            uploadStudentImage(data.getData());
        }
    }

    private void uploadStudentImage(Uri uri) {
        String attachData;
        try {
            // NO_WRAP keeps the encoded image on one line; if reading the bytes fails, a toast is
            // shown and nothing is sent.
            attachData = Base64.encodeToString(readBytes(uri), Base64.NO_WRAP);
        } catch (Exception e) {
            showCustomToast(getString(R.string.an_error_occurred));
            return;
        }
        // getType can return null when the resolver does not know the type, and that value is
        // passed on unchanged.
        String contentType = getContentResolver().getType(uri);
        String fileName = uri.getLastPathSegment();
        showLoading(this);
        MyStudentService.myStudentApiAlt().updateStudentImage(selectedStudentProfileId, fileName, attachData, contentType).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                hideLoading();
                // onResponse fires for any HTTP response, error statuses included, so the list is
                // reloaded even when the upload was refused.
                loadStudents();
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, MyStudentActivity.this);
            }
        });
    }
}
