/*
 * Declares attendance endpoints for students, staff, periods and subjects, plus a multipart
 * biometric upload. The factory names do not match what they build. createLoggingClient gives the
 * scalars converter, which suits the String upload. getApi gives the Gson converter, which the
 * typed models need.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.AdminAttendanceModel;
import com.belbevo.asiaschool.domains.GroupWiseAttendance;
import com.belbevo.asiaschool.domains.StudentAttendance;
import com.belbevo.asiaschool.domains.TeacherAttendance;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class AttendanceService extends BaseService
{

    /**
     * Returns the scalars-converter instance; typed calls such as getDailyAttendance need getApi
     * instead.
     */
    public static AttendanceApi createLoggingClient()
    {

        return buildDefaultScalarsRetrofit().create(AttendanceApi.class);
    }

    public static AttendanceApi getApi()
    {

        return buildDefaultRetrofit().create(AttendanceApi.class);
    }

    public interface AttendanceApi
    {
        /**
         * get period wise attendance data
         */
        @GET("/mobile/periodwiseAttendanceData")
        Call<GroupWiseAttendance> getPeriodWiseAttendance();

        /**
         * @param date date of attendance record
         */
        @GET("/mobapps/management/attendanceservice")
        Call<AdminAttendanceModel> getDailyAttendance(@Query("date")String date);

        /**
         * @param deptId department's ID
         * @param date date of the attendance
         */
        @GET("/mobile/EmployeeAttendanceService")
        Call<AdminAttendanceModel> getEmployeeAttendanceByDate(@Query("departmentid") String deptId,@Query("date")String date);

        /**
         * Map entries become query parameters; values of Object type are sent in their string
         * form.
         */
        @GET("/mobapps/studentattendancedata")
        Call<StudentAttendance> getStudentAttendanceData(@QueryMap Map<String, Object> queryMap);

        /**
         * Multipart request: attendancedata comes from a caller-built RequestBody, and photo is a
         * complete part that carries its own name and filename.
         */
        @Multipart
        @POST("/mobapps/StaffImageBiomatricPunchService")
        Call<String> uploadBiometricPunch(@Part("attendancedata") RequestBody attendedjson, @Part MultipartBody.Part photo);



        @GET("/mobile/EmployeeAttendance")
        Call<TeacherAttendance> getTeacherAttendance(@QueryMap Map<String, Object> queryMap);

        /**
         * The filters come from a string-to-string map, so the caller must format every value
         * beforehand.
         */
        @GET("/mobile/getClassSubject")
        Call<GroupWiseAttendance> getClassSubjects(@QueryMap Map<String, String> queryMap);

        @GET("/mobile/EmployeeSubjectTeacherDetails")
        Call<GroupWiseAttendance> getSubjectTeachers(@QueryMap Map<String, String> queryMap);



    }

}
