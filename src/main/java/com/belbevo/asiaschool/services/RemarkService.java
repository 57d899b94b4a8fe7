/*
 * Reads student and daily remarks and posts a new daily remark, with factories built on
 * buildDefaultRetrofit and buildDefaultScalarsRetrofit. The reads take their filters as a query
 * map and convert the reply into Remark. Creating a remark returns the server's reply as a String.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.Remark;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

public class RemarkService extends BaseService {

    public static RemarkApi createLoggingClient() {
        return buildDefaultRetrofit().create(RemarkApi.class);
    }

    public static RemarkApi getRemarkApiFromAlternateHost() {
        return buildDefaultScalarsRetrofit().create(RemarkApi.class);
    }

    public interface RemarkApi {

        @GET("/mobapps/studentremarksdata")
        Call<Remark> getStudentRemarks(@QueryMap Map<String, Object> data);

        @GET("/mobapps/teacher/dailyremarkservices")
        Call<Remark> getDailyRemarks(@QueryMap Map<String, Object> data);

        /**
         * Sends exactly the same request as getDailyRemarks and converts the reply the same way.
         * The two methods differ only in name.
         */
        @GET("/mobapps/teacher/dailyremarkservices")
        Call<Remark> getDailyRemarksRaw(@QueryMap Map<String, Object> data);

        /**
         * Sends nine form fields under the names shown, including hide_in_student_login. Retrofit
         * drops any null argument from the body.
         */
        @FormUrlEncoded
        @POST("/mobapps/teacher/createdailyremarkservices")
        Call<String> createDailyRemark(
                @Field("categoryid") String categoryid,
                @Field("remarktypeid") String remarktypeid,
                @Field("remarks") String remarks,
                @Field("remarkdate") String remarkDate,
                @Field("academicyearid") String academicyearid,
                @Field("sectionid") String sectionid,
                @Field("studentprofileid") String studentprofileid,
                @Field("employeeid") String employeeid,
                @Field("hide_in_student_login") String hide_in_student_login
        );
    }
}
