/*
 * Lists the student's feedback forms and opens one in FeedbackActivity. onCreate reads the screen
 * title, then requestFeedbacks fetches the list for the stored student profile and section. The
 * response fills a RecyclerView or, when empty, shows a no-data view and message. Tapping a row
 * with questions starts FeedbackActivity with request code 1111, and returning from it triggers a
 * new fetch so the list shows the latest state.
 */
package com.belbevo.asiaschool.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.adapters.FeedbackRecyclerViewAdapter;
import com.belbevo.asiaschool.domains.tables.FeedbackDomain;
import com.belbevo.asiaschool.services.FeedbackService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;
import com.belbevo.asiaschool.utils.PreferenceService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class FeedbackListActivity extends BaseActivity {

    @BindView(R.id.radioRecycler)
    RecyclerView radioRecycler;
    @BindView(R.id.tvNoData)
    TextView tvNoData;
    /**
     * Toolbar title, also forwarded to FeedbackActivity as its screen extra; empty when the intent
     * has none.
     */
    String screenName = "";
    private String feedbackId;
    private String questionTemplateId;
    private ArrayList<FeedbackDomain.FeedbackDomains.FeedbackDomainData> questions;
    private Boolean isLocked = true;
    private FeedbackDomain.FeedbackDomains selectedFeedback;
    private List<FeedbackDomain.FeedbackDomains> feedbackList;
    private String responseBody;
    /**
     * Keeps the no-data message from being shown again on a reload while it is still open; only
     * its Ok button clears the flag.
     */
    boolean dialogShowing = false;

    private void showMessage(String message) {
        dialogShowing = true;
        AppUtil.showCustomDialog(this, new Listeners.DialogListener() {
            @Override
            public void onPositiveClick(DialogInterface dialog) {
                dialogShowing = false;
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(DialogInterface dialog) {
                dialog.dismiss();
            }
        }, message, false, "Ok", "NO");
    }

    private void showFeedbackList(List<FeedbackDomain.FeedbackDomains> feedbacks) {
        radioRecycler.setLayoutManager(new LinearLayoutManager(this));
        FeedbackRecyclerViewAdapter statusAdapter = new FeedbackRecyclerViewAdapter(this, feedbacks);
        radioRecycler.setAdapter(statusAdapter);
        statusAdapter.setItemClickListener(new Listeners.ItemClickListener() {
            @Override
            public void onItemClick(Object item, Object item2) {
                // The adapter passes the clicked position as an Integer in the first argument.
                int pos = (Integer) item;
                selectedFeedback = feedbacks.get(pos);
                feedbackId = String.valueOf(selectedFeedback.getFeedbackId());
                questionTemplateId = String.valueOf(selectedFeedback.getQuestionTemplateId());
                isLocked = selectedFeedback.isLocked();
                questions = selectedFeedback.getQuestionArray();
                if (questions != null && questions.size() > 0) {
                    Intent intent = new Intent(FeedbackListActivity.this, FeedbackActivity.class);
                    // These keys must match the ones FeedbackActivity.loadIntentExtras reads; the
                    // questions travel as a parcelable list.
                    intent.putParcelableArrayListExtra("listData", questions);
                    intent.putExtra("isLocked", isLocked);
                    intent.putExtra("screen", screenName);
                    intent.putExtra("feedbackId", feedbackId);
                    intent.putExtra("questionTemplateId", questionTemplateId);
                    // The request code is checked in onActivityResult to refresh the list.
                    FeedbackListActivity.this.startActivityForResult(intent, 1111);
                } else {
                    // A feedback without questions only shows a toast and opens nothing.
                    showCustomToast("No Questions Available");
                }
            }

            @Override
            public void onItemLongClick(Object item, Object item2) {
            }
        });
    }

    private void loadFeedbacks(Map<String, Object> params) {
        showLoading(this);
        Call<String> call = FeedbackService.createFeedbackApi().getStudentFeedback(params);
        call.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
                hideLoading();
                handleError(t, FeedbackListActivity.this);

            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hideLoading();
                responseBody = response.body();
                // A null body, which Retrofit gives for non-success codes, leaves the screen
                // unchanged.
                if (responseBody != null) {
                    Gson gson = new Gson();
                    FeedbackDomain resp = gson.fromJson(responseBody, FeedbackDomain.class);
                    feedbackList = resp.getFeedbackArray();
                    // An empty array hides the list and shows the no-data text and message.
                    if (feedbackList.size() == 0) {
                        radioRecycler.setVisibility(View.INVISIBLE);
                        tvNoData.setVisibility(View.VISIBLE);
                        if (!dialogShowing) {
                            showMessage(getString(R.string.no_data_available));
                        }
                    } else {
                        showFeedbackList(feedbackList);
                    }
                }
            }
        });
    }

    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra(getString(R.string.screen))) {
            screenName = intent.getStringExtra(getString(R.string.screen));
        }
        setToolbarChildTitle(screenName);
    }

    private void requestFeedbacks() {
        Map<String, Object> params = new HashMap<>();
        // Both ids come from preferences as ints and go into the request map unchanged.
        params.put("studentprofileid", PreferenceService.getInstance().getInt("StudentProfileId"));
        params.put("sectionid", PreferenceService.getInstance().getInt("SectionId"));
        loadFeedbacks(params);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from FeedbackActivity, submitted or not,
        // refetches the list.
        if (requestCode == 1111) {
            requestFeedbacks();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_list);
        ButterKnife.bind(this);
        // The title is read before the fetch starts.
        readIntentExtras();
        requestFeedbacks();
    }
}
