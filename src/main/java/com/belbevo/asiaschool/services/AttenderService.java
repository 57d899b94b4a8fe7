/*
 * Declares endpoints for fetching a student's contact data as a Gson model and for uploading a
 * parent image as a multipart request.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.StudentAttender;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public class AttenderService extends BaseService {

    public static AttenderApi createLoggingClient() {
        return buildDefaultRetrofit().create(AttenderApi.class);
    }

    public static AttenderApi getShortTimeoutApi()
    {
        return buildDefaultScalarsRetrofit().create(AttenderApi.class);
    }

    public interface AttenderApi {
        @GET("/mobapps/studentcontactdata")
        Call<StudentAttender> getStudentContact(@Query("studentprofileid") String std_id);

        /**
         * Profile id and type are sent as separate RequestBody parts next to the photo part, which
         * the caller builds with its own part name.
         */
        @Multipart
        @POST("/mobile/updateParentImage")
        Call<String> updateParentImage(@Part("studentprofileid") RequestBody profileId, @Part("type") RequestBody type, @Part MultipartBody.Part photo);

    }

}
