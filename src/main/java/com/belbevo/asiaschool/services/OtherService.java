/*
 * Gathers unrelated endpoints in one Retrofit interface: timetables, transport, meal menus, fee
 * receipts and configuration, visitors, enrolment, password change and reset, family login, quiz
 * instructions and others. Two factories bind it to the base class's two Retrofit instances.
 * Several typed reads decode into the login types StudentLogin or TeacherLogin rather than into
 * types of their own. Most paths begin with a slash and so resolve against the host of the base
 * URL; the exceptions noted below resolve relative to the base URL itself.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.AdminVisitorBean;
import com.belbevo.asiaschool.domains.BatchmateModel;
import com.belbevo.asiaschool.domains.HelpDeskModel;
import com.belbevo.asiaschool.domains.ImprestAccountModel;
import com.belbevo.asiaschool.domains.InstructionModel;
import com.belbevo.asiaschool.domains.MealMenuResponse;
import com.belbevo.asiaschool.domains.StaffAttendanceModel;
import com.belbevo.asiaschool.domains.StaffInfoBean;
import com.belbevo.asiaschool.domains.StudentDataResponse;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.TeacherLogin;
import com.belbevo.asiaschool.domains.tables.AdminLoginInfoModel;
import com.belbevo.asiaschool.domains.tables.FeeReceiptModel;
import com.belbevo.asiaschool.domains.tables.InfirmaryVisitModel;
import com.belbevo.asiaschool.domains.tables.OtherReport;
import com.belbevo.asiaschool.domains.tables.SalesItemModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class OtherService extends BaseService {

    public interface OtherServiceApi {

        @GET("/mobile/TimeTableEmployeeList")
        Call<TeacherLogin> getTimeTableEmployees();

        /**
         * A POST with no form body: studentprofileid goes in the query string as the int's decimal
         * text, and Retrofit sends an empty request body.
         */
        @POST("/mobile/ImprestAccountDetails")
        Call<ImprestAccountModel>getImprestAccount(@Query("studentprofileid")int studentProfile);

        @GET("/mobapps/studentderegister")
        Call<String> deregisterStudent(@Query("regid") String regId);

        /**
         * Both name and departmentid are sent in the form body; passing null for either leaves
         * that field out.
         */
        @POST("/mobapps/management/employeeservice")
        @FormUrlEncoded
        Call<StaffInfoBean> searchEmployees(@Field("name") String name, @Field("departmentid") String departmentId);


        /**
         * The current and new passwords travel as form fields in the POST body, not in the URL.
         */
        @POST("/mobapps/changepassword")
        @FormUrlEncoded
        Call<String> changePassword(@Field("current_password") String currentPassword, @Field("new_password") String newPassword, @Field("userid") String userId);

        @GET("/mobile/TeacherTimeTableService")
        Call<String> getTeacherTimeTable(@QueryMap Map<String, Object> options);

        @GET("/mobapps/management/visitorservices")
        Call<AdminVisitorBean> getVisitors();

        /**
         * The int classId is sent as its decimal text, so 5 becomes classid=5.
         */
        @GET("/mobile/subject_array")
        Call<StudentLogin> getSubjectArray(@Query("classid") int classId);

        @GET("/mobapps/onlinereports")
        Call<OtherReport> getOnlineReports(@Query("studentid") String studentId);


        @POST("/mobapps/common/forgetpasswordservice")
        @FormUrlEncoded
        Call<String> forgetPassword(@Field("enrollmentno") String enrollmentNo, @Field("usertypeid") String userType, @Field("mobileno") String mobileNo);

        @GET("/mobapps/studenttimetable")
        Call<String> getStudentTimeTable(@QueryMap Map<String, Object> options);

        @GET("/mobile/schoolHelpLineDetails")
        Call<HelpDeskModel> getHelpLineDetails();

        @GET("/mobapps/studenttransportdata")
        Call<StudentLogin> getStudentTransport(@Query("studentprofileid") String studentId);

        /**
         * Uses the same path as MyStudentApi.getStudentDetails, but as a form POST with sections,
         * academicyearid and groupid sent in the body.
         */
        @POST("/mobapps/teacher/studentservice")
        @FormUrlEncoded
        Call<StudentDataResponse> getStudentData(@Field("sections") String sections, @Field("academicyearid") String academicyearId, @Field("groupid") String groupIds);

        @GET("/mobapps/mealmenus")
        Call<MealMenuResponse> getMealMenus(@QueryMap Map<String, Object> options);

        @GET("/mobile/event_calender_week_map")
        Call<StudentLogin> getEventCalendarWeek();

        @GET("/mobile/teacherTransportDetail")
        Call<StudentLogin> getTeacherTransport(@Query("employeeid") String empId);

        /**
         * The parameter name academciyearid is sent exactly as it is spelled here, so changing
         * that string changes the request.
         */
        @GET("/mobile/communicationTeacherArray")
        Call<StudentLogin> getCommunicationTeachers(@Query("academciyearid") String academicyearId, @Query("classid") String classId, @Query("sectionid") String sectionId);


        @GET("/mobile/BelbevoFamilyLoginService")
        Call<StudentLogin> loginFamily(@QueryMap Map<String, Object> options);

        @GET("/mobile/library_config")
        Call<StudentLogin> getLibraryConfig();

        /**
         * Uses the same management employeeservice path as searchEmployees, but as a GET with
         * departmentid in the query string.
         */
        @GET("/mobapps/management/employeeservice")
        Call<TeacherLogin> getEmployeesByDepartment(@Query("departmentid") String deptId);


        @GET("/mobile/StudentFeeReceipts")
        Call<FeeReceiptModel> getFeeReceipts(@QueryMap Map<String, Object> options);

        @GET("/mobapps/management/StudentEnrollService")
        Call<String> getStudentEnrollment(@Query("academicyearid") String academicyearId);

        @GET("/mobapps/sale_item_data")
        Call<SalesItemModel> getSaleItems(@QueryMap Map<String, Object> options);

        @GET("/mobapps/management/StudentEnrollServiceSectionWise")
        Call<String> getSectionEnrollment(@Query("academicyearid") String academicyearId);

        @GET("/mobile/studentInfirmaryVisit")
        Call<InfirmaryVisitModel> getInfirmaryVisits(@QueryMap Map<String, Object> options);

        /**
         * Uses the same visitorservices path as getVisitors, with studentprofileid added as a
         * query parameter.
         */
        @GET("/mobapps/management/visitorservices")
        Call<AdminVisitorBean> getVisitorsByStudent(@Query("studentprofileid") String studentId);

        /**
         * The path "." resolves to the base URL itself, so each map entry becomes a query
         * parameter on a bodiless POST to that URL. submitRequestAlt below is declared the same
         * way.
         */
        @POST(".")
        Call<String> submitRequest(@QueryMap Map<String, Object> options);

        /**
         * The relative URL fixes daycount=7, and Retrofit appends todate after it, so each request
         * carries both values.
         */
        @GET("/mobapps/management/userlogininfo?daycount=7")
        Call<AdminLoginInfoModel> getUserLoginInfo(@Query("todate") String date);

        @POST(".")
        Call<String> submitRequestAlt(@QueryMap Map<String, Object> options);

        @GET("/mobile/AlumniBatchmates")
        Call<BatchmateModel> getAlumniBatchmates(@Query("alumni_profile_id") String userId);

        @GET("/mobile/AttendanceViewAccessDetails")
        Call<StaffAttendanceModel> getAttendanceAccess(@QueryMap Map<String, Object> options);

        @GET("/mobile/QuizInstructions")
        Call<InstructionModel> getQuizInstructions(@Query("quizid") String quizId);

        /**
         * Unlike the other paths here, this one has no leading slash, so it resolves against the
         * full base URL, path included, rather than against the host root.
         */
        @POST("mobile/saveBelbevoWebLoginData")
        Call<String> saveWebLoginData(@QueryMap Map<String, Object> options);

        /**
         * userName goes in the query string of a POST that has no body.
         */
        @POST("/mobile/generateOAMobileToken")
        Call<String> generateMobileToken(@Query("userName") String userName);

        /**
         * Uses the same academciyearid spelling as getCommunicationTeachers.
         */
        @GET("/mobile/fee_config")
        Call<StudentLogin> getFeeConfig(@Query("academciyearid") String academicyearId);

    }

    /**
     * Creates the proxy on the Retrofit from buildDefaultRetrofit; the converters on that instance
     * decide which return types its calls can decode.
     */
    public static OtherServiceApi createLoggingClient() {
        return buildDefaultRetrofit().create(OtherServiceApi.class);
    }

    /**
     * The same interface on the Retrofit from buildDefaultScalarsRetrofit. The many methods
     * returning Call<String> depend on a converter that can produce String.
     */
    public static OtherServiceApi otherApiAlt() {
        return buildDefaultScalarsRetrofit().create(OtherServiceApi.class);
    }

}
