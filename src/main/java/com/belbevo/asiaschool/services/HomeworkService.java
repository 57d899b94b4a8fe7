/*
 * Describes the homework HTTP contract for administrators, teachers and students, with three
 * factories that turn it into proxies through different inherited Retrofit builders. Lists and
 * details are fetched with GET and a query map built by the caller, and their responses are typed
 * as StudentLogin, TeacherLogin, EmployeeSubjects or dedicated detail models. The admin list is
 * the exception: it posts date and sectionid as a form. A single homework is created with form
 * fields that carry an inline attachment string. Multi-homework creation, student submission and
 * teacher checking instead use multipart bodies whose file parts are MultipartBody.Part objects,
 * and all four write methods return a raw String.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.AdminHomeworkResponse;
import com.belbevo.asiaschool.domains.EmployeeSubjects;
import com.belbevo.asiaschool.domains.StudentHomeworkCorrectionDetailsResponse;
import com.belbevo.asiaschool.domains.StudentHomeworkDetailModel;
import com.belbevo.asiaschool.domains.StudentLogin;
import com.belbevo.asiaschool.domains.TeacherLogin;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for homework management: teacher/student homework lists,
 * submission, correction details, and create/update operations.
 */
public class HomeworkService extends BaseImageService {

    /**
     * Retrofit API interface for homework endpoints.
     */
    public interface HomeworkServiceApi {

        /** Retrieves administrator homework list by date and section. */
        @FormUrlEncoded
        @POST("/mobapps/management/homeworkservice")
        Call<AdminHomeworkResponse> getAdminHomework(@Field("date") String date,
                                                      @Field("sectionid") String sectionId);

        /** Returns student homework list. */
        @GET("/mobapps/studenthomework")
        Call<StudentLogin> getStudentHomeworks(@QueryMap Map<String, String> params);

        /** Returns student homework detail list. */
        @GET("/mobile/StudentHomeworkDetails")
        Call<StudentLogin> getStudentHomeworkDetails(@QueryMap Map<String, String> params);

        /** Returns homework correction details for a student. */
        @GET("/mobile/StudentHomeworkCorrectionDetails")
        Call<StudentHomeworkCorrectionDetailsResponse> getHomeworkCorrectionDetails(@QueryMap Map<String, String> params);

        /** Returns student submit homework details. */
        @GET("/mobile/SubmitHomeworkDetails")
        Call<StudentHomeworkDetailModel> getSubmitHomeworkDetails(@QueryMap Map<String, String> params);

        /** Returns homework list for a teacher. */
        @GET("/mobapps/teacher/homeworkservices")
        Call<TeacherLogin> getTeacherHomeworks(@QueryMap Map<String, String> params);

        /** Returns employee's subject assignments for homework. */
        @GET("/mobile/EmployeeSubject")
        Call<EmployeeSubjects> getEmployeeSubjects(@QueryMap Map<String, String> params);

        /** Creates a single homework assignment. */
        @FormUrlEncoded
        @POST("/mobapps/teacher/createhomeworkservice")
        Call<String> createHomework(@Field("classid") String classId,
                                     @Field("sectionid") String sectionId,
                                     @Field("subjectid") String subjectId,
                                     @Field("assignmenttypeid") String homeworkType,
                                     @Field("name") String homeworkTitle,
                                     @Field("date") String date,
                                     @Field("deadlinedate") String lastDate,
                                     @Field("description") String description,
                                     @Field("filename") String fileName,
                                     @Field("contenttype") String contentType,
                                     @Field("academicyearid") String academicYearId,
                                     @Field("employeeid") String employeeId,
                                     @Field("maxmarks") String maxMarks,
                                     @Field("attach_data") String attachData);

        /** Creates homework with multiple attachments. */
        @Multipart
        @POST("/mobile/createmultiplehomeworkservice")
        Call<String> createMultipleHomework(@Part("classid") RequestBody classIds,
                                             @Part("sectionid") RequestBody sectionIds,
                                             @Part("subjectid") RequestBody subjectIds,
                                             @Part("assignmenttypeid") RequestBody homeworkTypes,
                                             @Part("name") RequestBody names,
                                             @Part("date") RequestBody dates,
                                             @Part("deadlinedate") RequestBody lastDates,
                                             @Part("description") RequestBody descriptions,
                                             @Part("filename") RequestBody fileNames,
                                             @Part("contenttype") RequestBody contentTypes,
                                             @Part("academicyearid") RequestBody academicYearId,
                                             @Part("employeeid") RequestBody employeeId,
                                             @Part("maxmarks") RequestBody maxMarks,
                                             @Part List<MultipartBody.Part> attachments);

        /** Submits homework with multiple file attachments. */
        @Multipart
        @POST("/mobile/StudentSubmitHomeworkMultipleAttachment")
        Call<String> submitHomeworkMultipleAttachments(@PartMap Map<String, RequestBody> params,
                                                        @Part List<MultipartBody.Part> attachments);

        /** Sends a homework check with a single file. */
        @Multipart
        @POST("/mobile/checkStudentHomework")
        Call<String> checkStudentHomework(@PartMap Map<String, RequestBody> params,
                                            @Part MultipartBody.Part attachment);
    }

    /**
     * Creates a client for the HomeworkServiceApi.
     *
     * @return HomeworkServiceApi instance.
     */
    public static HomeworkServiceApi createHomeworkServiceApi() {
        // Retrofit reads every @QueryMap and @PartMap while building the request. A null map, or a
        // null key or value inside one, raises IllegalArgumentException rather than being skipped.
        // That differs from a null single @Field or @Part, which is just left out. An empty query
        // map adds nothing, so the endpoint then sees only its path. This default-builder proxy
        // also fails on the first use of any method whose return type its converters cannot
        // produce.
        return buildDefaultRetrofit().create(HomeworkServiceApi.class);
    }

    /**
     * Creates a client for the HomeworkServiceApi using the scalars Retrofit instance.
     *
     * @return HomeworkServiceApi instance.
     */
    public static HomeworkServiceApi createHomeworkServiceApiSecondary() {
        // Scalars-builder variant of the same interface. In checkStudentHomework a null attachment
        // part is dropped, so the request carries only the PartMap fields. In the list-based
        // multipart methods an empty list adds no file parts, but the named text parts are still
        // sent. Each @PartMap entry becomes a part named by its key, so those keys must match the
        // form names the endpoint reads.
        return buildDefaultScalarsRetrofit().create(HomeworkServiceApi.class);
    }

    /**
     * Creates a third variant of the HomeworkServiceApi.
     *
     * @return HomeworkServiceApi instance.
     */
    public static HomeworkServiceApi createHomeworkServiceApiTertiary() {
        // The proxy is built on the object returned by createLoggingClient, and request shapes are
        // unchanged. Calls from any of these proxies are single-use: executing or enqueuing a Call
        // a second time throws IllegalStateException, so a retry must clone() it first.
        return createLoggingClient().create(HomeworkServiceApi.class);
    }
}
