/*
 * Declares admission-summary endpoints, built either with the Gson converter for typed results or
 * with the scalars converter for raw String bodies.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class AdminAdmissionDataService extends BaseService
{

    public static AdminAdmissionApi createLoggingClient()
    {
        return buildDefaultRetrofit().create(AdminAdmissionApi.class);
    }

    public static AdminAdmissionApi getShortTimeoutApi()
    {
        return buildDefaultScalarsRetrofit().create(AdminAdmissionApi.class);
    }

    public interface AdminAdmissionApi
    {
        /**
         * This path has no leading slash, so Retrofit resolves it relative to the base URL's path
         * rather than the host root.
         */
        @GET("mobapps/MIS_AdmissionSummaryDatewise")
        Call<String> getAdmissionSummaryDatewise(@Query("academicyearid") String academicId, @Query("classid") String classId);

        /**
         * The fixed daycount=7 in the path is kept, and the annotated parameters are appended
         * after it.
         */
        @GET("/mobapps/MobileAdmissionSummaryReport?daycount=7")
        Call<AdminFeeAdmissionArray> getAdmissionSummaryReport(@Query("todate") String todate, @Query("academicyearid") String academicId, @Query("classid") String classId);

        @GET("/mobile/AdmissionSummaryDetailData")
        Call<AdminFeeAdmissionArray> getAdmissionSummaryDetail(@Query("academicyearid") String academicId, @Query("date") String date, @Query("classid") String classId, @Query("typeid") String typeid);

    }
}
