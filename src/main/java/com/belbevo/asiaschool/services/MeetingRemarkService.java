/*
 * Declares reads and updates for visitor meeting remarks as a Retrofit interface, with two
 * factories that bind it to the base class's two Retrofit instances. Remarks are read by employee
 * and updated through a form POST keyed by employeeid and id. The status update is a GET whose
 * parameters all come from a caller-built query map.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.MeetingRemark;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class MeetingRemarkService extends BaseService {

    public interface MeetingRemarkApi {
        @GET("/mobile/VisitorMeetingRemarks")
        Call<MeetingRemark> getVisitorMeetingRemarks(@Query("employeeid") String employeeId);

        @POST("/mobile/UpdateVisitorMeetingRemarks")
        @FormUrlEncoded
        Call<String> updateVisitorMeetingRemarks(@Field("employeeid") String employeeId, @Field("id") String id, @Field("remarks") String remarks);

        /**
         * Each map entry becomes a query parameter; a null map, key or value makes Retrofit throw
         * when the call is built.
         */
        @GET("/mobile/UpdateVisitorMeetingStatus")
        Call<String> updateVisitorMeetingStatus(@QueryMap Map<String, Object> options);

    }

    public static MeetingRemarkApi createLoggingClient() {
        return buildDefaultRetrofit().create(MeetingRemarkApi.class);
    }

    public static MeetingRemarkApi meetingRemarkApiAlt() {
        return buildDefaultScalarsRetrofit().create(MeetingRemarkApi.class);
    }


}
