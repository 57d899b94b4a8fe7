/*
 * Handles the reply to a geo attendance submission. A JSON body whose status equals
 * "Successfully", ignoring case, sets result 122 and finishes the activity. A failure, a null
 * body, another status or bad JSON all call onRetryClick and show a toast.
 */
package com.belbevo.asiaschool.activities;

import com.belbevo.asiaschool.R;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class GeoAttendanceActivitySubmitClosure implements Callback<String> {
    GeoAttendanceActivity activity;

    GeoAttendanceActivitySubmitClosure(GeoAttendanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        activity.handleError(t, activity);
        activity.hideLoading();
        activity.onRetryClick();
        // A throwable whose message is "timeout", in any case, gets the time-out text; a null or
        // different message gets the generic error.
        activity.showCustomToast(activity.getString(t.getMessage() != null && t.getMessage().equalsIgnoreCase("timeout")
                ? R.string.time_out : R.string.an_error_occurred));
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        String json = response.body();
        activity.hideLoading();
        if (json != null) {
            try {
                // get throws JSONException when the status key is absent, which lands in the catch
                // below.
                if (((String) new JSONObject(json).get("status")).equalsIgnoreCase("Successfully")) {
                    activity.showCustomToast("Attendance submitted successfully.");
                    activity.setResult(122);
                    activity.finish();
                } else {
                    activity.onRetryClick();
                    activity.showCustomToast(activity.getString(R.string.an_error_occurred));
                }
            } catch (JSONException e) {
                e.printStackTrace();
                activity.onRetryClick();
                activity.showCustomToast(activity.getString(R.string.an_error_occurred));
            }
        } else {
            activity.showCustomToast(activity.getString(R.string.no_data_available));
            activity.onRetryClick();
        }
    }
}
