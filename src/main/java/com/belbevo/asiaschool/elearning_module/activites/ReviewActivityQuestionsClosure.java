/*
 * Retrofit callback for the review screen's question request. It first hides the loading
 * indicator, then either hands a non-empty question list to the activity or tells the activity to
 * show a message and exit. The activity field must be set before the call is enqueued, because
 * every branch uses it.
 */
package com.belbevo.asiaschool.elearning_module.activites;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.elearning_module.domain.QuizDetailsModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class ReviewActivityQuestionsClosure implements Callback<QuizDetailsModel> {

    ReviewActivity activity;

    @Override
    public void onResponse(Call<QuizDetailsModel> call, Response<QuizDetailsModel> response) {
        System.out.println("::: Request: " + call.request().body());
        activity.hideLoading();
        // Three cases end in exit. No body gives the no-data text. A null question array gives the
        // server message, or the no-questions text when that message is null or empty. An empty
        // array gives the no-questions text.
        if (response.body() != null) {
            QuizDetailsModel questionData = response.body();
            if (questionData.getQuestionArray() == null) {
                String message = questionData.getMessage();
                if (message == null || message.length() <= 0)
                    message = activity.getString(R.string.no_questions_available);

                ReviewActivity.callShowMessageAndExit(activity, message);
            } else {
                if (questionData.getQuestionArray().size() > 0) {
                    ReviewActivity.callShowQuestions(activity, questionData.getQuestionArray());
                } else
                    ReviewActivity.callShowMessageAndExit(activity, activity.getString(R.string.no_questions_available));
            }
        } else {
            ReviewActivity.callShowMessageAndExit(activity, activity.getString(R.string.no_data_available));
        }
    }

    @Override
    public void onFailure(Call<QuizDetailsModel> call, Throwable t) {
        activity.hideLoading();
        String message = activity.getString(R.string.an_error_occurred);
        // Only a throwable message equal to "timeout", ignoring case, picks the time-out text. Any
        // other failure, including a null message, shows the generic error.
        if (t.getMessage() != null && t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout"))
            message = activity.getString(R.string.time_out);
        ReviewActivity.callShowMessageAndExit(activity, message);
    }
}
