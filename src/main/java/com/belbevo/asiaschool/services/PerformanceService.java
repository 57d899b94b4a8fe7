/*
 * Fetches a student's analysis report and the details of one sub-activity through a client built
 * on buildDefaultRetrofit. Both replies are converted into model objects.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.PerformanceDetailsModel;
import com.belbevo.asiaschool.domains.PerformanceModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class PerformanceService extends BaseService {
    public static PerformancApi createLoggingClient() {
        return PerformanceService.buildDefaultRetrofit().create(PerformancApi.class);
    }

    public interface PerformancApi {
        /**
         * The three identifiers go out as separate query parameters, and Retrofit leaves any null
         * one out of the URL.
         */
        @GET("/mobile/StudentAnalysisReport")
        Call<PerformanceModel> getStudentAnalysisReport(@Query("academicyearid") String academicyearid, @Query("studentprofileid") String studentprofileid, @Query("studentid") String studentid);

        @GET("   /mobile/ShowSubActivityDetails")
        Call<PerformanceDetailsModel> getSubActivityDetails(@Query("activityid") String activityid, @Query("studentid") String studentid);
    }
}
