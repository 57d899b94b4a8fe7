/*
 * Alumni job board screen: it lists posted jobs and lets the logged-in alumnus post a new one.
 * onCreate titles the toolbar from the screen extra, pre-fills today's date and calls loadJobs.
 * postJob sends the form and, on the success text, clears part of it and calls loadJobs again.
 * loadJobs rebuilds the jobs list from the server and showJobs renders it, so jobs is the one
 * state both paths write.
 */
package com.belbevo.asiaschool.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.AlumniJobModel;
import com.belbevo.asiaschool.services.AlumniService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The alumni job board: the jobs posted, newest last, and a form to post one. */
public class AlumniJobActivity extends BaseActivity {

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.tv_noData)
    TextView tv_noData;

    @BindView(R.id.et_company_name)
    EditText et_company_name;

    @BindView(R.id.et_job_title)
    EditText et_job_title;

    @BindView(R.id.et_job_date)
    EditText et_job_date;

    @BindView(R.id.et_job_description)
    EditText et_job_description;

    /**
     * One display string per job, rebuilt by each successful load and read by showJobs.
     */
    private ArrayList<String> jobs = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alumni_job);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A missing extra gives an empty title rather than null.
        String screen = intent.hasExtra(getString(R.string.screen)) ? intent.getStringExtra(getString(R.string.screen)) : "";
        setToolbarChildTitle(screen);
        // Pre-filled in dd-MM-yyyy form; the user may edit it before posting.
        et_job_date.setText(AppUtil.formatCurrentTime("dd-MM-yyyy"));
        loadJobs();
    }

    @OnClick(R.id.btn_post_job)
    public void postJob() {
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        showLoadingMessage(this, getString(R.string.processing));
        AlumniService.getShortTimeoutApi().createJob(et_company_name.getText().toString().trim(), et_job_title.getText().toString().trim(),
                et_job_date.getText().toString().trim(), et_job_description.getText().toString().trim(),
                PreferenceService.getInstance().getString("ALUMNI_PROFILEID")).enqueue(new Callback<String>() {
            @Override
            public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
                hideLoading();
                // The reply must equal the app's success text, ignoring case; a null body also
                // fails this test, since equalsIgnoreCase returns false for null.
                if (getString(R.string.success).equalsIgnoreCase(response.body())) {
                    showCustomToast(getString(R.string.job_posted));
                    // Title and description are cleared but company and date are kept, so several
                    // jobs from one company can be posted in a row.
                    et_job_title.setText("");
                    et_job_description.setText("");
                    loadJobs();
                } else {
                    showCustomToast(getString(R.string.invalid_details));
                }
            }

            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                handleError(t, AlumniJobActivity.this);
            }
        });
    }

    private void loadJobs() {
        if (!isNetworkConnected()) {
            showNoInternetToast(getString(R.string.noInternet));
            return;
        }
        showLoadingMessage(this, getString(R.string.getting_data));
        AlumniService.createLoggingClient().getAlumniJobs().enqueue(new Callback<AlumniJobModel>() {
            @Override
            public void onResponse(@NonNull Call<AlumniJobModel> call, @NonNull Response<AlumniJobModel> response) {
                hideLoading();
                // Cleared before refilling so repeated loads do not duplicate rows; a null body or
                // null data list leaves it empty and shows the no-data text.
                jobs.clear();
                if (response.body() != null && response.body().getData() != null) {
                    for (AlumniJobModel.AlumniJobData job : response.body().getData()) {
                        // Each row is four lines: title, company, date, description; a null field
                        // prints as the word null.
                        jobs.add(job.getTitle() + "\n" + job.getCompanyName() + "\n" + job.getJobDate() + "\n" + job.getDescription());
                    }
                }
                showJobs();
            }

            @Override
            public void onFailure(@NonNull Call<AlumniJobModel> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, AlumniJobActivity.this);
                // On failure jobs is not cleared, so the rows from the last good load stay on
                // screen.
                showJobs();
            }
        });
    }

    private void showJobs() {
        // A new adapter is set each time over the same list, which avoids a separate change
        // notification.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, jobs));
        tv_noData.setText(R.string.no_data_available);
        tv_noData.setVisibility(jobs.size() > 0 ? View.GONE : View.VISIBLE);
    }
}
