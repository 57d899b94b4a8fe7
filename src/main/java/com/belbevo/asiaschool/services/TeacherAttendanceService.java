/*
 * Reads and writes class attendance through an interface with two factories. The daily and
 * period-wise reads are converted into TeacherAttendance. The writes post the attendance as one
 * attendancedata form string and return the reply as a String.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.TeacherAttendance;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class TeacherAttendanceService extends BaseService {

    public static TeacherAttendanceeApi createLoggingClient() {
        return buildDefaultRetrofit().create(TeacherAttendanceeApi.class);
    }

    public static TeacherAttendanceeApi getTeacherAttendanceApiFromAlternateHost() {
        return buildDefaultScalarsRetrofit().create(TeacherAttendanceeApi.class);
    }

    public interface TeacherAttendanceeApi {
        /**
         * The path already carries auto_status=1, so Retrofit appends the other parameters with
         * '&'. For example, classsectionid 12 gives
         * ...attendanceservice?auto_status=1&classsectionid=12&date=...
         */
        @GET("/mobapps/teacher/attendanceservice?auto_status=1")
        Call<TeacherAttendance> getDailyAttendance(@Query("classsectionid") String classsectionid, @Query("date") String date);

        @GET("/mobile/getPeriodwiseStudent")
        Call<TeacherAttendance> getPeriodwiseStudents(@QueryMap Map<String, Object> params);

        /**
         * Takes the same parameters as getDailyAttendance and also fixes auto_status=1 in the
         * path, but calls mobattendanceservice.
         */
        @GET("/mobapps/teacher/mobattendanceservice?auto_status=1")
        Call<TeacherAttendance> getMobileDailyAttendance(@Query("classsectionid") String classsectionid, @Query("date") String date);

        /**
         * Here auto_status is a form field supplied by the caller, rather than fixed in the path
         * as in the two daily reads.
         */
        @FormUrlEncoded
        @POST("/mobapps/teacher/createdailyattendance")
        Call<String> createDailyAttendance(@Field("attendancedata") String attendancedata, @Field("auto_status") String auto_status);

        @FormUrlEncoded
        @POST("/mobile/updatePeriodwiseStudent")
        Call<String> updatePeriodwiseAttendance(@Field("attendancedata") String attendancedata);

        /**
         * Uses the same path as updatePeriodwiseAttendance and adds an isGroup field. A null
         * isGroup is dropped, which leaves the body identical to the plain call.
         */
        @FormUrlEncoded
        @POST("/mobile/updatePeriodwiseStudent")
        Call<String> updatePeriodwiseGroupAttendance(@Field("attendancedata") String attendancedata, @Field("isGroup") String isGroup);
    }
}
