/*
 * Searches student data by sending the caller's map as query parameters, and converts the reply
 * into StudentDataResponse. The StudentData client is built from buildDefaultRetrofit.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.StudentDataResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;

public class StudentNameService extends BaseService {
    public static StudentData createLoggingClient() {
        return buildDefaultRetrofit().create(StudentData.class);
    }

    public interface StudentData {
        @GET("/mobapps/teacher/studentservice")
        Call<StudentDataResponse> searchStudentData(@QueryMap Map<String, Object> data);
    }
}
