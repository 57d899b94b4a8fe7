/*
 * Drives a student's consent forms: it fetches pending forms, requests an OTP for a mobile number,
 * and submits an approval update. Fetching uses the primary consent client, while OTP and update
 * requests use the secondary client. Results go to the listener given through setListener, tagged
 * FOR_CONSENT_FORM_DATA, FOR_OTP or FOR_UPDATION so the receiver can tell which request answered.
 * A rejected update or OTP arrives as onCommonEvent carrying that same tag, while a network
 * failure carries the exception message.
 */
package com.belbevo.asiaschool.model;

import android.content.Context;

import com.belbevo.asiaschool.R;
import com.belbevo.asiaschool.database.DatabaseOperations;
import com.belbevo.asiaschool.domains.ConsentFormResponse;
import com.belbevo.asiaschool.domains.tables.User;
import com.belbevo.asiaschool.services.ConsentFormService;
import com.belbevo.asiaschool.utils.AppUtil;
import com.belbevo.asiaschool.utils.Listeners;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConsentModel implements DatabaseOperations.LocalDatabase {

    /**
     * Replaced on every fetch.
     */
    private List<ConsentFormResponse.ConsentFormData> consentForms;
    /**
     * Appended to on each fetch and never cleared, so secondary forms accumulate across fetches.
     */
    private List<ConsentFormResponse.ConsentFormData> consentFormsSecondary;
    /**
     * Assigned only through onDataLoaded; no load is started in this class.
     */
    private User user;

    /**
     * Must be set before a request completes; every callback dereferences it.
     */
    private Listeners.CommonListener listener;
    private Context context;

    public ConsentModel(Context context) {
        this.context = context;
        initLists();
    }

    private void initLists() {
        consentFormsSecondary = new ArrayList<>();
        consentForms = new ArrayList<>();
    }

    private void postConsentUpdate(String relationId, String sendingTo, String mobNumber, String address, String disclaimer, String consentId, String isApproved) {
        AppUtil.showProgressDialog(context, context.getString(R.string.updating_data));
        ConsentFormService.ConsentFormServiceApi consentFormService = ConsentFormService.createConsentFormApiSecondary();
        Call<String> call = consentFormService.updateConsentForm(relationId, sendingTo, mobNumber, address, disclaimer, consentId, isApproved);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                listener.onCommonEvent(t.getMessage());
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                AppUtil.dismissProgressDialog();
                String result = response.body();
                // Only this exact reply, compared without case, counts as approval. Any other text
                // or a null body sends onCommonEvent("FOR_UPDATION"), so on that channel the tag
                // signals failure.
                if (result != null && result.equalsIgnoreCase("Consent Approved Successfully"))
                    listener.onCommonAction(result, "FOR_UPDATION");
                else
                    listener.onCommonEvent("FOR_UPDATION");
            }
        });
    }

    private void fetchConsentForms(String studentId, boolean pass) {
        AppUtil.showProgressDialog(context, context.getString(R.string.getting_data));
        ConsentFormService.ConsentFormServiceApi consentFormService = ConsentFormService.createConsentFormApi();
        // The pass flag is forwarded to the service unchanged.
        Call<ConsentFormResponse> call = consentFormService.getPendingConsentForms(studentId, pass);
        call.enqueue(new Callback<ConsentFormResponse>() {
            @Override
            public void onFailure(Call<ConsentFormResponse> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                listener.onCommonEvent(t.getMessage());
            }

            @Override
            public void onResponse(Call<ConsentFormResponse> call, Response<ConsentFormResponse> response) {
                AppUtil.dismissProgressDialog();
                ConsentFormResponse consentFormResponse = response.body();
                if (consentFormResponse != null) {
                    List<ConsentFormResponse.ConsentFormData> consentFormDataList = consentFormResponse.getConsentForms();
                    List<ConsentFormResponse.ConsentFormData> consentFormDataListSec = consentFormResponse.getSecondaryConsentForms();
                    consentForms.clear();
                    // The response's primary and secondary lists must both be non-null, since
                    // addAll(null) throws NullPointerException.
                    consentForms.addAll(consentFormDataList);
                    consentFormsSecondary.addAll(consentFormDataListSec);
                    // Only the primary list decides the outcome. For example, 0 primary and 3
                    // secondary forms still send NO_CONSENT_AVAILABLE.
                    if (consentForms.size() > 0) {
                        listener.onCommonAction(consentFormResponse, "FOR_CONSENT_FORM_DATA");
                    } else {
                        listener.onCommonEvent("NO_CONSENT_AVAILABLE");
                    }
                } else {
                    // A null body, as on a non-2xx reply, sends onCommonEvent with a null
                    // argument.
                    listener.onCommonEvent(null);
                }
            }
        });
    }

    public void setListener(Listeners.CommonListener listener) {
        this.listener = listener;
    }

    public void sendOtp(String studentId, String mobileNumber) {
        AppUtil.showProgressDialog(context, context.getString(R.string.sending_otp));
        ConsentFormService.ConsentFormServiceApi consentFormService = ConsentFormService.createConsentFormApiSecondary();
        Call<String> call = consentFormService.requestConsentFormOtp(studentId, mobileNumber);
        call.enqueue(new Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                AppUtil.dismissProgressDialog();
                listener.onCommonEvent(t.getMessage());
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                AppUtil.dismissProgressDialog();
                String result = response.body();
                // Any non-null reply text is forwarded as the OTP result without inspecting its
                // content.
                if (result != null) {
                    listener.onCommonAction(result, "FOR_OTP");
                } else {
                    listener.onCommonEvent("FOR_OTP");
                }

            }
        });
    }

    public void updateConsent(String relationId, String sendingTo, String mobNumber, String address, String disclaimer, String consentId, String isApproved) {
        postConsentUpdate(relationId, sendingTo, mobNumber, address, disclaimer, consentId, isApproved);
    }

    public void loadConsentForms(String studentId, boolean pass) {
        fetchConsentForms(studentId, pass);
    }

    @Override
    public void onDataLoaded(List<?> list, Object tableKey) {
        // An empty list is ignored, and only the first User row is kept.
        if (list.size() > 0) {
            if (list.get(0).getClass() == User.class) {
                user = ((ArrayList<User>) list).get(0);
            }
        }
    }
}
