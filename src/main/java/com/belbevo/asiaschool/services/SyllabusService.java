/*
 * Fetches syllabus data converted into Syllabus: for a teacher by employee id, or for a student
 * with a query map the caller builds.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.Syllabus;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class SyllabusService extends BaseService {

    public static SyllabusServiceApi createLoggingClient() {
        return buildDefaultRetrofit().create(SyllabusServiceApi.class);
    }

    public interface SyllabusServiceApi {

        @GET("/mobile/teacherSyllabus")
        Call<Syllabus> getTeacherSyllabus(@Query("employeeid") String employeeid);

        /**
         * Each entry becomes a query parameter, and Retrofit throws if the map holds a null key or
         * value.
         */
        @GET("/mobile/StudentSyllabusService")
        Call<Syllabus> getStudentSyllabus(@QueryMap Map<String, Object> params);

    }
}
