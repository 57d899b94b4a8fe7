/*
 * Declares alumni endpoints for jobs, events, registration and payment. Only getAlumniJobs returns
 * a typed model; it needs the Gson-based createLoggingClient. The String calls suit
 * getShortTimeoutApi, which uses the scalars converter.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.AlumniJobModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class AlumniService extends BaseService {

    public static AlumniJobApi createLoggingClient() {
        return buildDefaultRetrofit().create(AlumniJobApi.class);
    }

    public static AlumniJobApi getShortTimeoutApi() {
        return buildDefaultScalarsRetrofit().create(AlumniJobApi.class);
    }

    public interface AlumniJobApi {

        @GET("/mobile/AlumniJobs")
        Call<AlumniJobModel> getAlumniJobs();

        @GET("/mobile/AlumniEventData")
        Call<String> getAlumniEventData(@Query("alumni_profileid") String alumni_profileid);

        /**
         * The profile parameter is spelled alumni_profile_id here, while getAlumniEventData uses
         * alumni_profileid. Each one must stay exactly as the server expects.
         */
        @GET("/mobile/RegisterEvent")
        Call<String> registerEvent(@Query("alumni_profile_id") String profile_id, @Query("eventid") String eventid);

        /**
         * ticketprice travels as a query string value, not in a request body.
         */
        @GET("/mobile/AlumniPayment")
        Call<String> makeAlumniPayment(@Query("alumni_profile_id") String profile_id, @Query("eventid") String eventid, @Query("ticketprice") String ticketprice);


        /**
         * Form-encoded POST; every field is sent, and the server's reply comes back as a raw
         * String.
         */
        @POST("/mobile/CreateJob")
        @FormUrlEncoded
        Call<String> createJob(@Field("company_name") String company_name,
                               @Field("title") String title,
                               @Field("job_date") String job_date,
                               @Field("description") String description,
                               @Field("createdby") String createdby);

    }
}
