package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.BaseResponse;
import com.belbevo.asiaschool.domains.tables.ImageGalleryGroup;

import java.util.List;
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

/**
 * Retrofit service for image gallery operations: retrieving student
 * gallery photos, alumni images, and uploading images.
 */
public class ImageGalleryService extends BaseImageService {

    /**
     * Retrofit API interface for gallery/image endpoints.
     */
    public interface ImageGalleryApi {

        /**
         * Returns student image gallery list.
         *
         * @param params Query parameters.
         * @return ImageGalleryGroup response.
         */
        @GET("/mobapps/studentimagegallary")
        Call<ImageGalleryGroup> getStudentImageGalleries(@QueryMap Map<String, Object> params);

        /**
         * Returns student images for an academic year.
         *
         * @param academicYearId The academic year ID.
         * @return ImageGalleryGroup response.
         */
        @GET("/mobile/StudentImageGallary")
        Call<ImageGalleryGroup> getStudentImageGallery(@Query("academicyearid") String academicYearId);

        /**
         * Uploads multiple-part student image gallery data.
         *
         * @param title Gallery title.
         * @param academicYearId The academic year ID.
         * @param sectionId The section ID.
         * @param imageDate The image date.
         * @param studentId The student ID.
         * @param contentType The content type.
         * @param images Image file parts.
         * @return BaseResponse response.
         */
        @Multipart
        @POST("/mobile/UpdateMultiplePartStudentImageGallary")
        Call<BaseResponse> updateStudentImageGallery(@Part("title") RequestBody title,
                                                      @Part("academicyearid") RequestBody academicYearId,
                                                      @Part("sectionid") RequestBody sectionId,
                                                      @Part("imageDate") RequestBody imageDate,
                                                      @Part("studentid") RequestBody studentId,
                                                      @Part("contenttype") RequestBody contentType,
                                                      @Part List<MultipartBody.Part> images);

        /**
         * Returns alumni images for a given alumni profile.
         *
         * @param alumniId The alumni profile ID.
         * @return ImageGalleryGroupData response.
         */
        @GET("/mobile/AlumniImages")
        Call<ImageGalleryGroup.ImageGalleryGroupData> getAlumniImages(@Query("alumniprofileid") String alumniId);

        /**
         * Returns student image gallery list.
         *
         * @param params Query parameters.
         * @return ImageGalleryGroup response.
         */
        @GET("/mobile/StudentImageGallary")
        Call<ImageGalleryGroup> getStudentImageGalleryList(@QueryMap Map<String, Object> params);
    }

    /**
     * Creates a client for the ImageGalleryApi.
     *
     * @return ImageGalleryApi instance.
     */
    public static ImageGalleryApi createImageGalleryApi() {
        return buildDefaultRetrofit().create(ImageGalleryApi.class);
    }

    /**
     * Creates a client for the ImageGalleryApi using the Gson Retrofit instance.
     *
     * @return ImageGalleryApi instance.
     */
    public static ImageGalleryApi createImageGalleryApiSecondary() {
        return createGsonRetrofit().create(ImageGalleryApi.class);
    }
}
