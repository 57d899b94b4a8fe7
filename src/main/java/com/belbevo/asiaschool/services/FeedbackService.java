package com.belbevo.asiaschool.services;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for feedback operations: submitting and retrieving
 * student feedback.
 */
public class FeedbackService extends BaseService {

    /**
     * Retrofit API interface for feedback endpoints.
     */
    public interface FeedbackApi {

        /**
         * Updates the student feedback.
         *
         * @param studentProfileId The student profile ID.
         * @param templateId The question template ID.
         * @param feedbackId The feedback ID.
         * @param params Additional field parameters.
         * @return String response from the server.
         */
        @FormUrlEncoded
        @POST("/mobile/UpdateStudentFeedback")
        Call<String> updateStudentFeedback(@Field("studentprofileid") String studentProfileId,
                                           @Field("questiontemplateid") String templateId,
                                           @Field("feedbackid") String feedbackId,
                                           @FieldMap Map<String, Object> params);

        /**
         * Retrieves student feedback.
         *
         * @param params Query parameters.
         * @return String response from the server.
         */
        @GET("/mobile/StudentFeedback")
        Call<String> getStudentFeedback(@QueryMap Map<String, Object> params);
    }

    /**
     * Creates a client for the FeedbackApi.
     *
     * @return FeedbackApi instance.
     */
    public static FeedbackApi createFeedbackApi() {
        return buildDefaultScalarsRetrofit().create(FeedbackApi.class);
    }
}
