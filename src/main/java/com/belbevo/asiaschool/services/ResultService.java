/*
 * Fetches a student's result by sending the caller's map as query parameters, and converts the
 * reply into Result. The client comes from buildDefaultRetrofit.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.Result;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class ResultService extends BaseService {

    public static ResultServiceApi createLoggingClient() {
        return buildDefaultRetrofit().create(ResultServiceApi.class);
    }

    public interface ResultServiceApi {

        @GET("/mobapps/studentresult")
        Call<Result> getStudentResult(@QueryMap Map<String, Object> data);

    }
}
