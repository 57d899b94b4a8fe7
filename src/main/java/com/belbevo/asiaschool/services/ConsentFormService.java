package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.ConsentFormResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Retrofit service for consent form management: retrieving pending forms,
 * requesting OTP, and submitting consent responses.
 */
public class ConsentFormService extends BaseService {

    /**
     * Retrofit API interface for consent form endpoints.
     */
    public interface ConsentFormServiceApi {

        /** Returns pending consent forms for a student. */
        @GET("/mobile/PendingConsentForm")
        Call<ConsentFormResponse> getPendingConsentForms(@Query("studentprofileid") String studentProfileId,
                                                          @Query("isalldata") Boolean includeAll);

        /** Requests an OTP for a consent form. */
        @GET("/mobile/consentformotp")
        Call<String> requestConsentFormOtp(@Query("studentprofileid") String studentProfileId,
                                           @Query("declaration_subject") String declarationSubject);

        /** Submits a consent form response. */
        @FormUrlEncoded
        @POST("/mobile/UpdateConsentForm")
        Call<String> updateConsentForm(@Field("filename") String fileName,
                                       @Field("contenttype") String contentType,
                                       @Field("isbyte") String isByte,
                                       @Field("attach_data") String attachData,
                                       @Field("id") String consentFormId,
                                       @Field("statusid") String statusId,
                                       @Field("remarks") String remarks);
    }

    /**
     * Creates a client for the ConsentFormServiceApi.
     *
     * @return ConsentFormServiceApi instance.
     */
    public static ConsentFormServiceApi createConsentFormApi() {
        return buildDefaultRetrofit().create(ConsentFormServiceApi.class);
    }

    /**
     * Creates a client for the ConsentFormServiceApi using the scalars Retrofit instance.
     *
     * @return ConsentFormServiceApi instance.
     */
    public static ConsentFormServiceApi createConsentFormApiSecondary() {
        return buildDefaultScalarsRetrofit().create(ConsentFormServiceApi.class);
    }
}
