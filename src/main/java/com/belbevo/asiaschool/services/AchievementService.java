/*
 * Declares the achievement endpoints as a Retrofit interface and offers two ways to build it
 * through BaseService. createLoggingClient uses the Gson converter, which typed responses such as
 * AchievementMain need. getShortTimeoutApi uses the scalars converter, which passes String bodies
 * through as-is, and it runs on the shared 40-second default client, not a 15-second one.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.AchievementListStaff;
import com.belbevo.asiaschool.domains.tables.AchievementMain;
import com.belbevo.asiaschool.domains.tables.AchievementStudent;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class AchievementService extends BaseService
{


    /**
     * Each call builds a new Retrofit instance, together with a new logging OkHttp client.
     */
    public static AchievementServiceApi createLoggingClient()
    {
        return buildDefaultRetrofit().create(AchievementServiceApi.class);
    }



    public static AchievementServiceApi getShortTimeoutApi()
    {
        return buildDefaultScalarsRetrofit().create(AchievementServiceApi.class);
    }

    public interface AchievementServiceApi
    {

        /**
         * Wire names come from the annotations, not from the Java names: staffId is sent as
         * academicyearid and profileId as employeeid.
         */
        @GET("/mobile/StudentAchivement")
        Call<AchievementListStaff> getStaffAchievements(@Query("academicyearid") int staffId, @Query("employeeid") String  profileId);




        /**
         * A leading slash resolves the path against the host root and ignores any path in the base
         * URL.
         */
        @GET("/mobile/studentachivementlist")
        Call<AchievementMain> getStudentAchievementList(@Query("studentprofileid") String profileId, @Query("academicyearid") String  academicYearId);

        /**
         * Takes the same student and year filters as the list endpoint, narrowed by
         * activitygroupid.
         */
        @GET("/mobile/studentachivementactivitywise")
        Call<AchievementStudent> getStudentAchievementByActivity(@Query("studentprofileid") String profileId, @Query("academicyearid") String  academicYearId, @Query("activitygroupid") String  activityGroupId);

        /**
         * Sent as a form-encoded body, one name/value pair per field, with isbyte written as true
         * or false. The String result suits the scalars instance from getShortTimeoutApi.
         */
        @POST("/mobile/uploadAchivement")
        @FormUrlEncoded
        Call<String> uploadAchievement(@Field("filename") String achievement_name,
                                       @Field("contenttype") String content_type,
                                       @Field("isbyte") boolean is_byte,
                                       @Field("remarks") String remark,
                                       @Field("position_no") String position_no,
                                       @Field("academicyearid") String academic,
                                       @Field("levelid") String level,
                                       @Field("groupid") String group,
                                       @Field("houseid") String house,
                                       @Field("activityid") String achievement_id,
                                       @Field("studentid") String student,
                                       @Field("employeeid") String registeredId,
                                       @Field("activitydate") String risedate,
                                       @Field("attach_data") String attach_data);


    }
}
