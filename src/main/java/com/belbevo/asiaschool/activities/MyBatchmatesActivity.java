/*
 * Shows the alumni batchmates for the profile id stored under "ALUMNI_PROFILEID". onCreate binds
 * the views and makes one request. When the list is non-empty, the response fills a vertical
 * RecyclerView; otherwise a no-data label shows.
 */
package com.belbevo.asiaschool.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.BatchmatesAdapter;
import com.belbevo.asiaschool.domains.BatchmateModel;
import com.belbevo.asiaschool.services.OtherService;
import com.belbevo.asiaschool.utils.PreferenceService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MyBatchmatesActivity extends BaseActivity {
    /**
     * Holds the list from the last response, which is handed directly to the adapter.
     */
    private List<BatchmateModel.BatchmateData> batchmates;
    private BatchmatesAdapter adapter;

    @BindView(R.id.recyclerViewBatchmate)
    RecyclerView recyclerViewBatchmate;
    @BindView(R.id.tv_noDataBatchmate)
    TextView tv_noDataBatchmate;

    /**
     * Without a connection, shows the no-internet toast and sends no request. Every response or
     * failure path hides the loader.
     */
    private void fetchBatchmates() {
        if (isNetworkConnected()) {
            showLoading(this);

            String profileId = PreferenceService.getInstance().getString("ALUMNI_PROFILEID");
            OtherService.createLoggingClient().getAlumniBatchmates(profileId).enqueue(new Callback<BatchmateModel>() {
                @Override
                public void onFailure(Call<BatchmateModel> call, Throwable t) {
                    hideLoading();
                    String message;
                    // The timeout text is chosen only when the failure message equals "timeout"
                    // (ignoring case); other failures get the generic error.
                    if (t.getMessage()!=null && t.getMessage().equalsIgnoreCase("timeout"))
                        message = getString(R.string.time_out);
                    else message = getString(R.string.an_error_occurred);
                    showCustomToast(message);
                }

                @Override
                public void onResponse(Call<BatchmateModel> call, Response<BatchmateModel> response) {
                    BatchmateModel batchmateModel = response.body();
                    if (batchmateModel != null) {
                        hideLoading();
                        batchmates = new ArrayList<>();
                        batchmates = batchmateModel.getBatchmates();

                        // Exactly one of the label and the list is visible. A null or empty list
                        // shows the label and also an error toast.
                        tv_noDataBatchmate.setVisibility(batchmates != null && batchmates.size() > 0 ? View.GONE : View.VISIBLE);
                        recyclerViewBatchmate.setVisibility(batchmates != null && batchmates.size() > 0 ? View.VISIBLE : View.GONE);
                        if (batchmates != null && batchmates.size() > 0) {
                            // The layout manager and adapter are created only here, so the list
                            // stays unattached until a non-empty response arrives.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(MyBatchmatesActivity.this);
                            adapter = new BatchmatesAdapter(MyBatchmatesActivity.this, batchmates);
                            recyclerViewBatchmate.setLayoutManager(layoutManager);
                            recyclerViewBatchmate.setAdapter(adapter);
                        } else {
                            showCustomToast(getString(R.string.an_error_occurred));
                        }
                    } else {
                        hideLoading();
                        showCustomToast(getString(R.string.an_error_occurred));
                    }
                }
            });
        } else {
            showNoInternetToast(getString(R.string.noInternet));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_batchmates);
        ButterKnife.bind(this);
        styleToolbarEmpty();

        fetchBatchmates();
    }
}
