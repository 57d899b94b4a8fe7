/*
 * Handles the reply to a feedback list request by writing straight into FeedbackActivity's fields.
 * The JSON body is parsed into FeedbackDomain, and the number of forms picks the screen: none
 * shows the empty view, one opens its questions at once, and more go to a chooser. Loading is
 * hidden first on both reply and failure.
 */
package com.belbevo.asiaschool.activities;

import android.support.annotation.NonNull;
import android.view.View;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.domains.tables.FeedbackDomain;
import com.google.gson.Gson;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class FeedbackActivityFeedbackListClosure implements Callback<String> {

    FeedbackActivity feedbackActivity;

    @Override
    public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
        feedbackActivity.hideLoading();
        feedbackActivity.handleError(t, feedbackActivity);
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        feedbackActivity.hideLoading();
        // The raw body is kept on the activity before parsing; a null body leaves the screen as it
        // was.
        feedbackActivity.responseBody = response.body();
        if (feedbackActivity.responseBody != null) {
            Gson gson = new Gson();
            FeedbackDomain resp = gson.fromJson(feedbackActivity.responseBody, FeedbackDomain.class);
            feedbackActivity.feedbackList = resp.getFeedbackArray();
            if (feedbackActivity.feedbackList.size() == 0) {
                feedbackActivity.rl_feedback.setVisibility(View.INVISIBLE);
                feedbackActivity.tv_noData.setVisibility(View.VISIBLE);
                // An empty list always hides the form and shows the no-data view; the extra
                // message appears only while dialogShowing is false.
                if (!feedbackActivity.dialogShowing) {
                    feedbackActivity.showMessage(feedbackActivity.getString(R.string.no_data_available));
                }
            } else if (feedbackActivity.feedbackList.size() == 1) {
                // A single form is opened directly: its id as text, its template, its questions
                // and its lock flag are copied onto the activity before showCurrentQuestion is
                // called.
                feedbackActivity.feedbackId = String.valueOf(feedbackActivity.feedbackList.get(0).getFeedbackId());
                feedbackActivity.questionTemplateId = feedbackActivity.feedbackList.get(0).getQuestionTemplateId();
                feedbackActivity.questions = new ArrayList<>();
                feedbackActivity.questions = feedbackActivity.feedbackList.get(0).getQuestionArray();
                feedbackActivity.isLocked = feedbackActivity.feedbackList.get(0).isLocked();
                feedbackActivity.showCurrentQuestion();
                feedbackActivity.rl_feedback.setVisibility(View.VISIBLE);
                feedbackActivity.tv_noData.setVisibility(View.INVISIBLE);
            } else {
                feedbackActivity.showFeedbackChooser(feedbackActivity.feedbackList);
            }
        }
    }
}
