/*
 * Fetches teacher leave data from a given URL and passes the raw response string to a registered
 * listener. A caller builds the model with a Context and must call setListener before fetchLeaves.
 * fetchLeaves hands off to loadLeaves, which shows a progress dialog, queues an asynchronous
 * Retrofit request and hides the dialog in both callbacks. The listener then gets onCommonAction
 * with the body, or onCommonEvent with an error message or null.
 */
package com.belbevo.asiaschool.model;

import android.content.Context;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.services.GoogleApiService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Model class for fetching teacher leave data from server
 */
public class TeacherLeaveModel {

    private Listeners.CommonListener listener;
    /**
     * Holds the last non-null body that was received and is overwritten by each later successful
     * response.
     */
    private String responseData;
    private Context context;

    public TeacherLeaveModel(Context context){
        this.context = context;
    }


    private void loadLeaves(String url) {
        // The dialog opens before the request is queued, and both callbacks hide it, so every
        // outcome closes it.
        AppUtil.showProgressDialog(context,context.getString(R.string.getting_data));
        GoogleApiService.createGoogleApi()
                .getByUrl(url)
                .enqueue(new Callback<String>() {
                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        AppUtil.dismissProgressDialog();
                        // Network or conversion failures reach the listener as the throwable's
                        // message, which can be null.
                        listener.onCommonEvent(t.getMessage());
                    }

                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        AppUtil.dismissProgressDialog();
                        String responseData = response.body();
                        // A null body is reported as onCommonEvent(null), the same channel used
                        // for failures, so the listener gets no data.
                        if (responseData != null) {
                            TeacherLeaveModel.this.responseData = responseData;
                            listener.onCommonAction(responseData,null);
                        } else
                            listener.onCommonEvent(null);
                    }
                });
    }

    public void setListener(Listeners.CommonListener listener) {
        this.listener = listener;
    }

    public void fetchLeaves(String url){

        loadLeaves(url);
    }

}
