/*
 * Reads a student's registration documents and uploads one document record, through an interface
 * with two factories. The read is converted into StudentDocumentModel. The upload sends the
 * metadata and the attachment as form fields and returns the reply as a String.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.StudentDocumentModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class StudentDocumentService extends BaseService {

    public static StudentDocumentApi createLoggingClient() {
        return buildDefaultRetrofit().create(StudentDocumentApi.class);
    }

    public static StudentDocumentApi getStudentDocumentApiFromAlternateHost() {
        return buildDefaultScalarsRetrofit().create(StudentDocumentApi.class);
    }


    public interface StudentDocumentApi {

        /**
         * The key sent is student_profile_id, taken from the parameter named studentId.
         */
        @GET("/mobile/StudentRegistrationDocument")
        Call<StudentDocumentModel> getStudentDocument(@Query("student_profile_id") String studentId);

        /**
         * The attachment travels as the string attach_data inside the URL-encoded body, next to
         * filename and contenttype, so the whole content sits in the request body. Retrofit omits
         * any field left null.
         */
        @FormUrlEncoded
        @POST("/mobile/CreateStudentRegistrationDocument")
        Call<String> createStudentDocument(
                @Field("id") String id,
                @Field("document_id") String document_id,
                @Field("submitteddate") String submitteddate,
                @Field("expiredate") String expiredate,
                @Field("issubmitted") String issubmitted,
                @Field("filename") String filename,
                @Field("attach_data") String attach_data,
                @Field("contenttype") String contenttype,
                @Field("student_profile_id") String student_profile_id,
                @Field("employeeId") String employeeId
        );
    }
}
