/*
 * Declares student lookups as form-encoded POSTs whose results are parsed by Gson. The nested
 * AdminFeesApi is its own type and is not the same as the interface of that name in
 * AdminFeeDataService.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.AdminStudentModel;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public class AdminStudentDetailsService extends BaseService
{

    public static AdminFeesApi createLoggingClient()
    {
        return buildDefaultRetrofit().create(AdminFeesApi.class);
    }

    public interface AdminFeesApi
    {
        @FormUrlEncoded
        @POST("/mobapps/management/studentservice")
        Call<AdminStudentModel> getStudentDetails(@Field("name") String txt, @Field("sectionid") String sectionId);

        /**
         * Hits the same endpoint as getStudentDetails and adds a sectionids form field.
         */
        @FormUrlEncoded
        @POST("/mobapps/management/studentservice")
        Call<AdminStudentModel> getStudentDetailsBySections(@Field("name") String txt, @Field("sectionid") String sectionId, @Field("sectionids") String sectionIds);

    }
}
