/*
 * Declares a student-photo upload and a student-details read as a Retrofit interface, with two
 * factories. myStudentApi builds on the Retrofit from buildDefaultRetrofit, while myStudentApiAlt
 * builds on the Retrofit returned by createLoggingClient from BaseImageService.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.MyStudent;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class MyStudentService extends BaseImageService {

    public interface MyStudentApi {
        /**
         * The image is sent as URL-encoded text fields, so attachData must already be text.
         */
        @POST("/mobapps/UpdateStudentImage")
        @FormUrlEncoded
        Call<String> updateStudentImage(@Field("studentprofileid") String studentProfileId, @Field("filename") String fileName, @Field("attach_data") String attachData, @Field("contenttype") String contentType);

        @GET("/mobapps/teacher/studentservice")
        Call<MyStudent> getStudentDetails(@QueryMap Map<String, Object> options);
    }

    public static MyStudentApi myStudentApi() {
        return buildDefaultRetrofit().create(MyStudentApi.class);
    }

    public static MyStudentApi myStudentApiAlt() {
        return createLoggingClient().create(MyStudentApi.class);
    }


}
