/*
 * Declares fee endpoints that map JSON into fee models through the Gson-based default Retrofit.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray;
import com.belbevo.asiaschool.domains.tables.AdminFeePaymentDetails;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class AdminFeeDataService extends BaseService
{

    public static AdminFeesApi createLoggingClient()
    {
        return buildDefaultRetrofit().create(AdminFeesApi.class);
    }

    public interface AdminFeesApi
    {
        @GET("/mobapps/management/todayfee?is_new=1")
        Call<AdminFeePaymentDetails> getTodayFees();

        /**
         * The fixed daycount and is_new values stay in the URL, and todate is appended after them.
         */
        @GET("/mobapps/MobileFeeSummaryReport?daycount=7&is_new=1")
        Call<AdminFeeAdmissionArray> getFeeSummaryReport(@Query("todate") String date);

    }
}
