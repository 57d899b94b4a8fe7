/*
 * Declares the Retrofit endpoints for managing e-content resources and two factories that turn
 * them into callable clients. Publishing, unpublishing, scheduling, deleting, and adding video or
 * web content all send their parameters as a query string. Documents and audio are posted as
 * multipart forms with one text part per field, and the file variants add a binary part. Each
 * factory takes a Retrofit instance from BaseService and calls create on it, so the same interface
 * can be backed by either of two Retrofit setups.
 */
package com.belbevo.asiaschool.elearning_module.services;

import com.belbevo.asiaschool.elearning_module.domain.EContentModel;
import com.belbevo.asiaschool.services.BaseService;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public class EContentService extends BaseService{

    /**
     * Every path starts with a slash, so Retrofit resolves it against the host root and drops any
     * path segment in the base URL.
     */
    public interface EContentApi {
        //Resources
        @GET("/mobile/PublishResource")
        Call<String> publishResource(@QueryMap Map<String, String> data);


        /**
         * Posts document metadata with no file; Retrofit leaves out any part whose RequestBody is
         * null, so unused fields can be passed as null.
         */
        @Multipart
        @POST("/mobile/AddDocument")
        Call<String> addDocument(@Part("chapterid") RequestBody chapterId, @Part("topicid") RequestBody topicId, @Part("subtopicid") RequestBody subTopicId,
                                 @Part("type") RequestBody type, @Part("description") RequestBody desc,
                                 @Part("title") RequestBody title, @Part("employeeid") RequestBody employeeId, @Part("id") RequestBody id,
                                 @Part("oldfilepath") RequestBody oldFilePath);


        /**
         * Same fields as addDocument plus a url part, sent to the audio endpoint without a file.
         */
        @Multipart
        @POST("/mobile/AddAudio")
        Call<String> addAudio(@Part("url") RequestBody webUrl, @Part("chapterid") RequestBody chapterId, @Part("topicid") RequestBody topicId, @Part("subtopicid") RequestBody subTopicId,
                                 @Part("type") RequestBody type, @Part("description") RequestBody desc,
                                 @Part("title") RequestBody title, @Part("employeeid") RequestBody employeeId, @Part("id") RequestBody id,
                                 @Part("oldfilepath") RequestBody oldFilePath);

        /**
         * Shares the AddDocument endpoint with addDocument but adds filename, contenttype and an
         * unnamed file part; that MultipartBody.Part must carry its own form-data name and
         * filename, because none is given here.
         */
        @Multipart
        @POST("/mobile/AddDocument")
        Call<String> addDocumentWithFile(@Part("chapterid") RequestBody chapterId, @Part("topicid") RequestBody topicId, @Part("subtopicid") RequestBody subTopicId,
                                 @Part("type") RequestBody type, @Part("description") RequestBody desc,
                                 @Part("title") RequestBody title, @Part("employeeid") RequestBody employeeId, @Part("id") RequestBody id,
                                         @Part("filename") RequestBody fileName, @Part("contenttype") RequestBody contentType,
                                 @Part("oldfilepath") RequestBody oldFilePath, @Part MultipartBody.Part image);

        /**
         * Audio counterpart of addDocumentWithFile, with the url part first and the file part
         * last.
         */
        @Multipart
        @POST("/mobile/AddAudio")
        Call<String> addAudioWithFile(@Part("url") RequestBody webUrl, @Part("chapterid") RequestBody chapterId, @Part("topicid") RequestBody topicId, @Part("subtopicid") RequestBody subTopicId,
                              @Part("type") RequestBody type, @Part("description") RequestBody desc,
                              @Part("title") RequestBody title, @Part("employeeid") RequestBody employeeId, @Part("id") RequestBody id,
                                      @Part("filename") RequestBody fileName, @Part("contenttype") RequestBody contentType,
                              @Part("oldfilepath") RequestBody oldFilePath, @Part MultipartBody.Part audio);


        @GET("/mobile/UnPublishResource")
        Call<String> unPublishResource(@QueryMap Map<String, String> data);

        @GET("/mobile/ScheduleResource")
        Call<String> scheduleResource(@QueryMap Map<String, String> data);

        /**
         * The only call here whose response is decoded into a model instead of a String.
         */
        @GET("/mobile/LMSEmployeeResourceDetails")
        Call<EContentModel> getEmployeeResourceDetails(@QueryMap Map<String, String> data);

        @GET("/mobile/AddVideo")
        Call<String> addVideo(@QueryMap Map<String, String> data);

        @GET("/mobile/DeleteLMSResourcesData?")
        Call<String> deleteResourcesData(@QueryMap Map<String, String> data);

        @GET("/mobile/AddWebContent")
        Call<String> addWebContent(@QueryMap Map<String, String> data);

    }

    /**
     * Each call creates a new proxy from the default Retrofit in BaseService.
     */
    public static EContentApi createLoggingClient() {

        return buildDefaultRetrofit().create(EContentApi.class);
    }

    public static EContentApi getAltContentApi() {

        return buildDefaultScalarsRetrofit().create(EContentApi.class);
    }
}
