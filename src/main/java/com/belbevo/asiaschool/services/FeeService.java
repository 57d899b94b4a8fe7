package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.FeeInfoDomain;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service for student fee data.
 */
public class FeeService extends BaseService {

    /**
     * Retrofit API interface for fee endpoints.
     */
    public interface FeesApi {

        /**
         * Returns fee information for a student.
         *
         * @param studentId The student ID.
         * @return FeeInfoDomain response with fee details.
         */
        @GET("/mobapps/studentfeedata")
        Call<FeeInfoDomain> getStudentFeeData(@Query("studentid") String studentId);
    }

    /**
     * Creates a client for the FeesApi.
     *
     * @return FeesApi instance.
     */
    public static FeesApi createFeesApi() {
        return buildDefaultRetrofit().create(FeesApi.class);
    }
}
