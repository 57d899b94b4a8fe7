/*
 * Retrofit callback for a create-achievement request. Both outcomes first dismiss the shared
 * progress dialog and then report to model.listener: a failure with the throwable's message, and
 * any response with a fixed success text.
 */
package com.belbevo.asiaschool.model;

import com.belbevo.asiaschool.utils.AppUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class AchievementModelCreateClosure implements Callback<String> {
    /**
     * Must be set before the call completes, because both callbacks read its listener.
     */
    AchievementModel model;
    @Override
    public void onFailure(Call<String> call, Throwable t) {
        AppUtil.dismissProgressDialog();
        model.listener.onCommonEvent(t.getMessage());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        AppUtil.dismissProgressDialog();
        AppUtil.printDebug(response.body());
        model.listener.onCommonAction(null, "Achievement Student Created Successfully.");
    }
}
