/*
 * Fetches school images filtered by mobile_type, from the default Retrofit instance or from one
 * built for a base URL the caller chooses.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.SchoolImages;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class SchoolService extends BaseService {

    public static SchoolApi createLoggingClient() {
        return buildDefaultRetrofit().create(SchoolApi.class);
    }

    /**
     * The endpoint path starts with a slash, so Retrofit keeps only the scheme, host and port of
     * baseUrl and drops any path it contains.
     */
    public static SchoolApi getSchoolApiForBaseUrl(String baseUrl) {
        return buildRetrofit(baseUrl).create(SchoolApi.class);
    }

    public interface SchoolApi {
        @GET("/mobile/SchoolImages")
        Call<SchoolImages> getSchoolImages(@Query("mobile_type") String mobile_type);
    }
}
