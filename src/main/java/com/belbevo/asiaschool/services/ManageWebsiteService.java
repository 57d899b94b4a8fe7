/*
 * Declares four form POST uploads that publish a circular, a news item, an achievement image and a
 * gallery image, plus one factory. Each upload sends its details together with the text fields
 * isbyte, contenttype, filename and attach_data, and returns the reply as a String. The class
 * extends BaseImageService, and its createLoggingClient yields the Retrofit that the factory calls
 * create on. Because these are form posts, Retrofit URL-encodes every field value and leaves out
 * any field whose argument is null.
 */
package com.belbevo.asiaschool.services;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class ManageWebsiteService extends BaseImageService {

    public interface ManageWebsiteServiceApi {
        /**
         * Only this upload sends academicyearid. All four uploads share date, description and the
         * four attachment fields.
         */
        @POST("/mobile/UpdateSchoolCircular")
        @FormUrlEncoded
        Call<String> updateSchoolCircular(@Field("date") String date, @Field("name") String name, @Field("description") String description,
                                          @Field("academicyearid") String academicYearId, @Field("isbyte") String isbyte, @Field("contenttype") String contenttype,
                                          @Field("filename") String filename, @Field("attach_data") String attachData);

        /**
         * News adds newsforid and employeeid to the shared fields and uses subject in place of
         * title.
         */
        @POST("/mobile/UpdateSchoolNews")
        @FormUrlEncoded
        Call<String> updateSchoolNews(@Field("date") String date, @Field("subject") String subject, @Field("description") String description,
                                      @Field("newsforid") String newsForId, @Field("employeeid") String employeeId, @Field("isbyte") String isbyte,
                                      @Field("contenttype") String contenttype, @Field("filename") String filename, @Field("attach_data") String attachData);

        /**
         * The achievement and gallery uploads take the same fields (date, seq, description, title
         * and the attachment) and differ only in path.
         */
        @POST("/mobile/UpdateSchoolImageAchievement")
        @FormUrlEncoded
        Call<String> updateImageAchievement(@Field("date") String date, @Field("seq") String seq, @Field("description") String description,
                                            @Field("title") String title, @Field("isbyte") String isByte, @Field("contenttype") String contentType,
                                            @Field("filename") String filename, @Field("attach_data") String attachData);


        @POST("/mobile/UpdateSchoolImageGallary")
        @FormUrlEncoded
        Call<String> updateImageGallery(@Field("date") String date, @Field("seq") String seq, @Field("description") String description,
                                        @Field("title") String title, @Field("isbyte") String isByte, @Field("contenttype") String contentType,
                                        @Field("filename") String filename, @Field("attach_data") String attachData);


    }

    /**
     * Each call returns a new proxy made by Retrofit.create on the instance from
     * createLoggingClient.
     */
    public static ManageWebsiteServiceApi manageWebsiteApi() {
        return createLoggingClient().create(ManageWebsiteServiceApi.class);
    }


}
