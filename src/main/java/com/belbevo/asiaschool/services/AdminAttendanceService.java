/*
 * Declares attendance endpoints whose responses all come back as raw String. The only factory
 * builds them with the scalars converter on the 40-second default client.
 */
package com.belbevo.asiaschool.services;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class AdminAttendanceService extends BaseService
{

    public static AdminAttendanceApi createLoggingClient()
    {
        return buildDefaultScalarsRetrofit().create(AdminAttendanceApi.class);
    }

    public interface AdminAttendanceApi
    {
        @GET("/mobile/SchoolAttendanceService")
        Call<String> getSchoolAttendance(@Query("date") String date);

        @GET("/mobile/SchoolClassAttendanceService")
        Call<String> getClassAttendance(@Query("date") String date, @Query("statusid") String status);

        @GET("/mobile/SchoolSectionAttendanceService")
        Call<String> getSectionAttendance(@Query("date") String date, @Query("statusid") String status, @Query("classid") String classid);

        /**
         * Each map entry becomes a query parameter, with the value converted to a string. Retrofit
         * rejects null keys or values when the request is built.
         */
        @GET("/mobile/SchoolStudentAttendanceService")
        Call<String> getStudentAttendance(@QueryMap Map<String, Object> queryMap);
    }
}
