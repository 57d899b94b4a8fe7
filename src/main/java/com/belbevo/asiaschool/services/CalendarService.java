package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.tables.MyCalendar;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit service for school calendars: staff yearly calendar, student events,
 * and teacher events.
 */
public class CalendarService extends BaseService {

    /**
     * Retrofit API interface for calendar endpoints.
     */
    public interface CalendarApi {

        /**
         * Returns the yearly calendar for a staff member.
         *
         * @param academicYearId Academic year ID.
         * @return MyCalendar response.
         */
        @GET("/mobile/staffyearlycalender")
        Call<MyCalendar> getStaffYearlyCalendar(@Query("academciyearid") String academicYearId);

        /**
         * Returns student events.
         *
         * @param params Query parameters.
         * @return MyCalendar response.
         */
        @GET("/mobapps/studenteventdata")
        Call<MyCalendar> getStudentEvents(@QueryMap Map<String, Object> params);

        /**
         * Returns teacher events.
         *
         * @param employeeId Teacher employee ID.
         * @return MyCalendar response.
         */
        @GET("/mobile/teacherEventDate")
        Call<MyCalendar> getTeacherEvents(@Query("employeeid") String employeeId);
    }

    /**
     * Creates a client for the CalendarApi.
     *
     * @return CalendarApi instance.
     */
    public static CalendarApi createCalendarApi() {
        return buildDefaultRetrofit().create(CalendarApi.class);
    }
}
