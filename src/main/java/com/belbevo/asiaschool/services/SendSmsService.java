/*
 * Looks up a department's staff and posts SMS text for employees, a class or an admin number,
 * through an interface with two factories. The staff lookup is converted into StaffInfoBean, and
 * each send returns the server's reply as a String.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.StaffInfoBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class SendSmsService extends BaseService {

    public static SendSmsApi createLoggingClient() {
        return buildDefaultRetrofit().create(SendSmsApi.class);
    }

    public static SendSmsApi getSendSmsApiFromAlternateHost() {
        return buildDefaultScalarsRetrofit().create(SendSmsApi.class);
    }

    public interface SendSmsApi {

        /**
         * The department id is sent as the departmentid query parameter.
         */
        @GET("/mobapps/management/employeeservice")
        Call<StaffInfoBean> getDepartmentStaff(@Query("departmentid") String dept);

        @FormUrlEncoded
        @POST("/mobile/EmployeeSMSService")
        Call<String> sendEmployeeSms(
                @Field("employeeid") String employeeid,
                @Field("message") String message
        );

        @FormUrlEncoded
        @POST("/mobapps/management/AdminSMSService")
        Call<String> sendAdminSms(
                @Field("classid") String classid,
                @Field("employeeid") String employeeid,
                @Field("message") String message
        );

        /**
         * Posts to the same path as sendEmployeeSms. Here the first argument goes in employeeids,
         * and the last argument, named mobileno, fills the employeeid field.
         */
        @FormUrlEncoded
        @POST("/mobile/EmployeeSMSService")
        Call<String> sendEmployeesSms(
                @Field("employeeids") String employeeid,
                @Field("message") String message,
                @Field("admin_mobileno") String admin_mobileno,
                @Field("employeeid") String mobileno
        );

        /**
         * Posts to the same path as sendAdminSms, but the first argument, named classid, is sent
         * as admin_mobileno rather than classid.
         */
        @FormUrlEncoded
        @POST("/mobapps/management/AdminSMSService")
        Call<String> sendAdminSmsToMobile(
                @Field("admin_mobileno") String classid,
                @Field("employeeid") String employeeid,
                @Field("message") String message
        );

    }
}
