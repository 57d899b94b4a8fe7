/*
 * Declares the Retrofit endpoints for looking up an enrolment, requesting and checking a
 * forgot-password OTP, fetching employee data and updating a password, and builds a client for
 * them. Every endpoint returns its response body as a plain String, leaving parsing to the caller.
 */
package com.belbevo.asiaschool.forgot_password.services;

import com.belbevo.asiaschool.services.BaseService;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public class ForgotPasswordService extends BaseService {

    /**
     * Builds the Retrofit instance through the inherited helper and asks Retrofit to implement the
     * interface, so each call gets a fresh proxy bound to that instance.
     */
    public static ForgotPasswordApi createLoggingClient() {
        Retrofit retrofit = buildDefaultScalarsRetrofit();

        return retrofit.create(ForgotPasswordApi.class);
    }

    //  This interface is the contract for Retrofit to send HTTP requests to the server.
    public interface ForgotPasswordApi {
        /**
         * Paths start with "/", so Retrofit resolves them from the host root of the base URL
         * rather than appending them to any path it carries.
         */
        @GET("/appsibling")
        Call<String> getAppSibling(@Query("enroll") String name);

        @GET("/mobile/forgotpassword")
        Call<String> requestForgotPasswordOtp(@Query("userid") String userId, @Query("mobileno") String mobileNo);

        @GET("/mobile/checkforgotpasswordotp")
        Call<String> verifyForgotPasswordOtp(@Query("userid") String userId,
                                             @Query("mobileno") String mobileNo,
                                             @Query("otp") String otp,
                                             @Query("transactionno") String transactionNo);

        @GET("/mobile/EmployeeData")
        Call<String> getEmployeeData(@Query("employee_code") String employeeCode);

        /**
         * The form-encoded POST endpoints put userid and the new password in the request body as
         * fields, not in the URL query.
         */
        @FormUrlEncoded
        @POST("/mobile/updateUserPwd")
        Call<String> changeUserPassword(@Field("userid") String userId, @Field("pwd") String password);

        @FormUrlEncoded
        @POST("/mobile/updateForgotPassword")
        Call<String> updateForgotPassword(@Field("userid") String userId, @Field("password") String password);

    }
}
