/*
 * Fetches one student profile's RFID attendance for a from/to date range and an academic year, and
 * converts the reply into RFIDModel.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.mvvm.RFIDModel;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public class RFIDAttendanceService extends BaseService {

    public static RFIDAttendanceApi createLoggingClient() {
        return buildDefaultRetrofit().create(RFIDAttendanceApi.class);
    }

    public interface RFIDAttendanceApi {


        /**
         * The date strings are only URL-encoded, so their format must be one the server accepts.
         */
        @GET("/mobile/StudentRfidAttendance")
        Call<RFIDModel> getRfidAttendance(@Query("fromdate") String fromDate,
                                          @Query("todate") String toDate,
                                          @Query("academicyearid") String academicyearid,
                                          @Query("studentprofileid") String studentprofileid);

    }
}
