package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.Downloads;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for downloadable files and resources.
 */
public class DownloadsService extends BaseService {

    /**
     * Retrofit API interface for downloads endpoints.
     */
    public interface DownloadsApi {

        /**
         * Returns the list of downloadable files.
         *
         * @param params Query parameters.
         * @return Downloads response.
         */
        @GET("/mobapps/downloads")
        Call<Downloads> getDownloads(@QueryMap Map<String, Object> params);
    }

    /**
     * Creates a client for the DownloadsApi.
     *
     * @return DownloadsApi instance.
     */
    public static DownloadsApi createDownloadsApi() {
        return buildDefaultRetrofit().create(DownloadsApi.class);
    }
}
