package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.EConnectModel;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for e-connect (virtual meeting/session) management:
 * add meeting, retrieve live/upcoming/all sessions, and mark as seen.
 */
public class EConnectService extends BaseService {

    /**
     * Retrofit API interface for e-connect endpoints.
     */
    public interface HomeworkServiceApi {

        /** Creates a new e-connect meeting. */
        @GET("/mobile/Add_Econnect")
        Call<String> addEConnectMeeting(@Query("academicyearid") String academicYearId,
                                         @Query("classid") String classId,
                                         @Query("subjectid") String subjectId,
                                         @Query("employeeid") String employeeId,
                                         @Query("sectionids") String sectionIds,
                                         @Query("subject") String subject,
                                         @Query("meeting_date") String meetingDate,
                                         @Query("meeting_time") String meetingTime,
                                         @Query("meeting_end_time") String meetingEndTime,
                                         @Query("meeting_url") String meetingUrl,
                                         @Query("description") String description,
                                         @Query("groupid") String groupId);

        /** Returns all e-connect sessions for a student. */
        @GET("/mobile/StudentEConnect")
        Call<EConnectModel> getStudentEConnects(@QueryMap Map<String, String> params);

        /** Returns live e-connect sessions. */
        @GET("/mobile/liveEconnect")
        Call<EConnectModel> getLiveEConnects(@QueryMap Map<String, String> params);

        /** Returns upcoming e-connect sessions. */
        @GET("/mobile/upcomingEconnect")
        Call<EConnectModel> getUpcomingEConnects(@QueryMap Map<String, String> params);

        /** Returns all e-connect sessions. */
        @GET("/mobile/Econnect")
        Call<EConnectModel> getEConnects(@QueryMap Map<String, String> params);

        /** Marks a student's e-connect session as seen. */
        @GET("/mobile/studenteconnectseen")
        Call<String> markStudentEConnectSeen(@QueryMap Map<String, String> params);

        /** Marks a teacher's e-connect session as seen. */
        @GET("/mobile/teachereconnectseen")
        Call<String> markTeacherEConnectSeen(@QueryMap Map<String, String> params);
    }

    /**
     * Creates a client for the HomeworkServiceApi (e-connect).
     *
     * @return HomeworkServiceApi instance.
     */
    public static HomeworkServiceApi createEConnectApi() {
        return buildDefaultRetrofit().create(HomeworkServiceApi.class);
    }

    /**
     * Creates a client for the HomeworkServiceApi (e-connect) using the scalars Retrofit instance.
     *
     * @return HomeworkServiceApi instance.
     */
    public static HomeworkServiceApi createEConnectApiSecondary() {
        return buildDefaultScalarsRetrofit().create(HomeworkServiceApi.class);
    }
}
