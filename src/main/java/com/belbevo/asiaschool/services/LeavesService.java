/*
 * Declares the leave endpoints for students and staff as one Retrofit interface, with two static
 * factories that bind it to one of the base class's two Retrofit instances. Most reads decode into
 * Leaves. The four writes and getStaffLeaveBalance return Call<String> with the reply body as
 * text. Each factory call makes a new proxy through Retrofit.create, so callers choose the factory
 * whose converters can decode the return type of the method they invoke.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.Leaves;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class LeavesService extends BaseService {

    /**
     * Paths begin with a slash, so Retrofit resolves them against the host of the base URL and
     * drops any path the base URL carries. Each method only builds a Call; nothing is sent until
     * the caller runs execute or enqueue, and a Call can run only once.
     */
    public interface LeavesApi {
        @GET("/mobapps/teacher/myclassleave")
        Call<Leaves> getTeacherClassLeaves(@Query("employeeid") String employeeId);

        /**
         * A form POST used to fetch data: both ids travel in the request body, and passing null
         * for either leaves that field out of the form instead of sending it empty.
         */
        @POST("/mobapps/studentleaves")
        @FormUrlEncoded
        Call<Leaves> getStudentLeaves(@Field("studentprofileid") String studentProfile,@Field("academicyearid") String academicYearId);

        /**
         * The int ids are sent as decimal text, so classId 7 becomes classid=7. The attachment is
         * sent as three URL-encoded text fields, so attachData must already be text.
         */
        @POST("/mobapps/createstudentleave")
        @FormUrlEncoded
        Call<String> createStudentLeave(@Field("studentprofileid") String studentProfile, @Field("academicyearid") String academicYearId,
                                        @Field("studentid") int studentId, @Field("sectionid") int sectionId, @Field("classid") int classId,
                                        @Field("todate") String toDate, @Field("fromdate") String fromDate, @Field("reason") String reason,
                                        @Field("filename") String filename, @Field("attach_data") String attachData, @Field("contenttype") String contentType);

        @POST("/mobapps/teacher/updatemyclassleave")
        @FormUrlEncoded
        Call<String> updateClassLeave(@Field("employeeid") String employeeId, @Field("remarks") String remark, @Field("statusid") String statusId, @Field("id") String id);

        /**
         * Sends the same employeeid, remarks, statusid and id fields as updateClassLeave, plus
         * approvalleavetypeid, but to the staff leave path.
         */
        @POST("/mobapps/teacher/UpdateStaffLeaveStatus")
        @FormUrlEncoded
        Call<String> updateStaffLeaveStatus(@Field("employeeid") String employeeId, @Field("remarks") String remark, @Field("statusid") String statusId,
                                            @Field("approvalleavetypeid") String leaveTypeId,@Field("id") String id);


        @POST("/mobapps/teacher/CreateStaffLeave")
        @FormUrlEncoded
        Call<String> createStaffLeave(@Field("employeeid") String employeeId, @Field("fromdate") String fromDate, @Field("todate") String toDate,
                                        @Field("reason") String reason, @Field("fromdayid") String fromDayId, @Field("todayid") String todayId,
                                        @Field("leavetypeid") String leaveTypeId,@Field("filename") String filename,@Field("attach_data") String attachData,
                                        @Field("contenttype") String contentType);

        /**
         * Each map entry becomes one query parameter built from the value's toString; a null map,
         * key or value makes Retrofit throw when the call is built.
         */
        @GET("/mobapps/studentleaves")
        Call<Leaves> searchStudentLeaves(@QueryMap Map<String, Object> options);

        /**
         * This path sits under /mobile rather than /mobapps, and its parameter is spelled
         * departmentId with a capital I.
         */
        @GET("/mobile/AllStaffLeaveRecord")
        Call<Leaves> getAllStaffLeaves(@Query("departmentId") String departmentId);

        @GET("/mobapps/teacher/EmployeeMyLeaves")
        Call<Leaves> getEmployeeLeaves(@QueryMap Map<String, Object> options);

        /**
         * Returns the reply body as a String, so the caller must parse it.
         */
        @GET("/mobile/staffLeaveBalance")
        Call<String> getStaffLeaveBalance(@Query("employeeid") String employeeId);

        @GET("/mobapps/teacher/EmployeeMyTeamLeaves")
        Call<Leaves> getEmployeeTeamLeaves(@QueryMap Map<String, Object> options);

    }

    /**
     * Creates the proxy on the Retrofit from buildDefaultRetrofit; the converters on that instance
     * decide which return types its calls can decode.
     */
    public static LeavesApi createLoggingClient() {
        return buildDefaultRetrofit().create(LeavesApi.class);
    }

    /**
     * The same interface on the Retrofit from buildDefaultScalarsRetrofit. The methods returning
     * Call<String> depend on a converter that can produce String.
     */
    public static LeavesApi leavesApiAlt() {
        return buildDefaultScalarsRetrofit().create(LeavesApi.class);
    }

}
