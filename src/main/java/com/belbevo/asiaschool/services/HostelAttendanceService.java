package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.HostelManagementBean;
import com.belbevo.asiaschool.domains.ViewHostelBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for hostel management: hostel details, student data,
 * and attendance operations.
 */
public class HostelAttendanceService extends BaseService {

    /**
     * Retrofit API interface for hostel endpoints.
     */
    public interface HostelAttendanceApi {

        /** Retrieves hostel detail information. */
        @GET("/mobile/HostelDetail")
        Call<HostelManagementBean> getHostelDetail();

        /** Returns hostel students filtered by a specific status. */
        @GET("/mobile/HostelStudentData?statusid=1")
        Call<ViewHostelBean> getHostelStudentsByStatus(@QueryMap Map<String, Object> params);

        /** Returns hostel student data for viewing. */
        @GET("/mobile/HostelStudentData?type=view")
        Call<ViewHostelBean> getHostelStudentView(@QueryMap Map<String, Object> params);

        /** Updates hostel student attendance. */
        @FormUrlEncoded
        @POST("/mobile/UpdateHostelStudentAttendance")
        Call<String> updateHostelStudentAttendance(@Field("attendancedata") String attendanceData,
                                                    @Field("is_response_json") String isResponseJson);
    }

    /**
     * Creates a client for the HostelAttendanceApi.
     *
     * @return HostelAttendanceApi instance.
     */
    public static HostelAttendanceApi createHostelAttendanceApi() {
        return buildDefaultRetrofit().create(HostelAttendanceApi.class);
    }

    /**
     * Creates a client for the HostelAttendanceApi using the scalars Retrofit instance.
     *
     * @return HostelAttendanceApi instance.
     */
    public static HostelAttendanceApi createHostelAttendanceApiSecondary() {
        return buildDefaultScalarsRetrofit().create(HostelAttendanceApi.class);
    }
}
