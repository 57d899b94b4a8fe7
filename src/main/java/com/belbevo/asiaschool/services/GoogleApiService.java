package com.belbevo.asiaschool.services;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit service for Google-related API calls: dynamic URL resolution
 * and address detail updates.
 */
public class GoogleApiService extends BaseService {

    /**
     * Retrofit API interface for Google/general endpoints.
     */
    public interface GoogleApi {

        /**
         * Fetches data from a dynamic URL provided at runtime.
         *
         * @param url The full URL to fetch.
         * @return String response from the URL.
         */
        @GET
        Call<String> getByUrl(@Url String url);

        /**
         * Updates the student's address detail with latitude/longitude.
         *
         * @param studentProfileId The student profile ID.
         * @param longitude The longitude.
         * @param latitude The latitude.
         * @param updatedTime The update timestamp.
         * @return String response from the server.
         */
        @GET("/mobile/UpdateAddressDetail")
        Call<String> updateAddressDetail(@Query("studentprofileid") String studentProfileId,
                                         @Query("longitude") String longitude,
                                         @Query("latitude") String latitude,
                                         @Query("updatedtime") String updatedTime);
    }

    /**
     * Creates a client for the GoogleApi.
     *
     * @return GoogleApi instance.
     */
    public static GoogleApi createGoogleApi() {
        return buildDefaultScalarsRetrofit().create(GoogleApi.class);
    }
}
