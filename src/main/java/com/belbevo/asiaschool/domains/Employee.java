/*
 * Extends User with employee fields that Gson maps from the JSON keys shown: an employee code, a
 * self-attendance setting, an admission academic year, and vehicle and route ids. Code and
 * academic year can be both read and written. Vehicle and route ids are set here and written out
 * by Gson with the rest of the object.
 */
package com.belbevo.asiaschool.domains;

import com.belbevo.asiaschool.domains.tables.User;
import com.google.gson.annotations.SerializedName;

public class Employee extends User{

    @SerializedName(value = "code")
    private String code;

    /**
     * Held as a string, so callers compare text rather than a boolean.
     */
    @SerializedName(value = "is_self_attendance_from_mobile_app")
    private String selfAttendanceFromMobileApp;

    @SerializedName(value = "admission_academicyearid")
    private String admissionAcademicYearId;

    @SerializedName(value = "vehicleid")
    private String vehicleId;

    @SerializedName(value = "routeid")
    private String routeId;

    public String getSelfAttendanceFromMobileApp() {
        return selfAttendanceFromMobileApp;
    }

    public String getCode() {
        return code;
    }

    public String getAdmissionAcademicYearId() {
        return admissionAcademicYearId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAdmissionAcademicYearId(String admissionAcademicYearId) {
        this.admissionAcademicYearId = admissionAcademicYearId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public void setRouteId(String routeId) {
        this.routeId = routeId;
    }
}
