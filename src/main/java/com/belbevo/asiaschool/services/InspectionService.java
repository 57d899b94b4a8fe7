package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.StaffInfoBean;
import com.belbevo.asiaschool.domains.tables.Inspection;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Retrofit service for inspection/observation: staff info and teacher observation records.
 */
public class InspectionService extends BaseService {

    /**
     * Retrofit API interface for inspection endpoints.
     */
    public interface InspectionApi {

        /** Retrieves staff information. */
        @GET("/mobapps/management/employeeservice")
        Call<StaffInfoBean> getStaffInfo();

        /** Retrieves teacher observations for an employee. */
        @GET("/mobapps/teacher/teacherobservation")
        Call<Inspection> getTeacherObservation(@Query("employeeid") String employeeId);

        /** Retrieves teacher observation for a specific date. */
        @GET("/mobapps/teacher/teacherobservation")
        Call<Inspection> getTeacherObservationByDate(@Query("date") String inspectionDate);
    }

    /**
     * Creates a client for the InspectionApi.
     *
     * @return InspectionApi instance.
     */
    public static InspectionApi createInspectionApi() {
        return buildDefaultRetrofit().create(InspectionApi.class);
    }
}
