package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.CircularModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for circulars/news: student circulars, teacher circular
 * services, and marking items as seen.
 */
public class CircularService extends BaseService {

    /**
     * Retrofit API interface for circular endpoints.
     */
    public interface LeavesApi {

        /** Returns student circulars. */
        @GET("/mobapps/studentcircular")
        Call<CircularModel> getStudentCirculars(@QueryMap Map<String, Object> params);

        /** Returns teacher circular services. */
        @GET("/mobapps/teacher/circularservices")
        Call<CircularModel> getCircularServices(@QueryMap Map<String, Object> params);

        /** Marks a news item as seen by the student. */
        @GET("/mobile/studentnewsseen")
        Call<String> markNewsSeen(@Query("studentid") String studentId,
                                   @Query("studentprofileid") String profileId,
                                   @Query("id") String circularId);

        /** Marks a circular item as seen by the student. */
        @GET("/mobile/studentcircularseen")
        Call<String> markCircularSeen(@Query("studentid") String studentId,
                                      @Query("studentprofileid") String profileId,
                                      @Query("id") String circularId);
    }

    /**
     * Creates a client for the LeavesApi.
     *
     * @return LeavesApi instance.
     */
    public static LeavesApi createLeavesApi() {
        return buildDefaultRetrofit().create(LeavesApi.class);
    }

    /**
     * Creates a client for the LeavesApi using the scalars Retrofit instance.
     *
     * @return LeavesApi instance.
     */
    public static LeavesApi createLeavesApiSecondary() {
        return buildDefaultScalarsRetrofit().create(LeavesApi.class);
    }
}
