/*
 * Shows one student's documents as a plain text list. onCreate reads the student from the JSON in
 * the "DATA" extra, sets the toolbar title, and attaches an ArrayAdapter backed by the documents
 * list. It then calls loadDocuments with the student's profile id. The asynchronous callback
 * rebuilds that list from the response's two document lists and refreshes the adapter. The no-data
 * text is shown when there is no student or when the loaded list is empty.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.StudentDocumentModel;
import com.belbevo.asiaschool.domains.tables.AdminStudentModel;
import com.belbevo.asiaschool.services.StudentDocumentService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentDocumentActivity extends BaseActivity {

    private TextView tv_noData;
    /**
     * The adapter reads this list directly, so it is changed in place and followed by
     * notifyDataSetChanged; swapping in a new list object would leave the adapter showing the old
     * one.
     */
    private ArrayList<String> documents = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_list);
        ButterKnife.bind(this);

        AdminStudentModel.AdminStudentData student = null;
        if (getIntent().hasExtra("DATA")) {
            student = new Gson().fromJson(getIntent().getStringExtra("DATA"), AdminStudentModel.AdminStudentData.class);
        }
        // The title falls back to an empty string when the extra is missing or the name is null.
        setToolbarChildTitle(student != null && student.getStudentName() != null ? student.getStudentName() : "");

        ListView listView = findViewById(R.id.listView);
        tv_noData = findViewById(R.id.tv_noData);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, documents);
        listView.setAdapter(adapter);

        if (student != null) {
            loadDocuments(student.getStudentProfileId());
        } else {
            // Without a student no request is made and the screen only shows the no-data text.
            tv_noData.setVisibility(View.VISIBLE);
        }
    }

    private void addDocuments(List<StudentDocumentModel.StudentDocumentData> list) {
        if (list != null) {
            for (StudentDocumentModel.StudentDocumentData data : list) {
                // Example: name "Birth Certificate" with submitted "Yes" becomes "Birth
                // Certificate (Yes)"; a null or empty submitted value leaves just the name.
                documents.add(data.getName() + (!TextUtils.isEmpty(data.getSubmitted()) ? " (" + data.getSubmitted() + ")" : ""));
            }
        }
    }

    private void loadDocuments(String studentProfileId) {
        if (AppUtil.isNetworkAvailable(this)) {
            showLoading(this);
            StudentDocumentService.createLoggingClient().getStudentDocument(studentProfileId).enqueue(new Callback<StudentDocumentModel>() {
                @Override
                public void onResponse(Call<StudentDocumentModel> call, Response<StudentDocumentModel> response) {
                    hideLoading();
                    // Clearing first means a repeated response replaces the entries instead of
                    // appending duplicates.
                    documents.clear();
                    StudentDocumentModel model = response.body();
                    if (model != null) {
                        // Registration documents are listed before the other documents.
                        addDocuments(model.getRegistrationDocuments());
                        addDocuments(model.getDocuments());
                    }
                    adapter.notifyDataSetChanged();
                    tv_noData.setVisibility(documents.size() > 0 ? View.GONE : View.VISIBLE);
                }

                @Override
                public void onFailure(Call<StudentDocumentModel> call, Throwable t) {
                    hideLoading();
                    // On failure only a toast is shown; the list and the no-data text keep their
                    // previous state. A message equal to "timeout", ignoring case, picks the
                    // time-out text.
                    showCustomToast(getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                            ? R.string.time_out : R.string.an_error_occurred));
                }
            });
        } else {
            // Without a network no loading indicator is shown and no request is made.
            showNoInternetToast(getString(R.string.noInternet));
        }
    }
}
