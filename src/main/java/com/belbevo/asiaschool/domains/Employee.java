package com.belbevo.asiaschool.domains;

import com.belbevo.asiaschool.domains.tables.User;
import com.google.gson.annotations.SerializedName;

public class Employee extends User{

    @SerializedName(value = "code")
    private String code;

    @SerializedName(value = "is_self_attendance_from_mobile_app")
    private String selfAttendanceFromMobileApp;

    @SerializedName(value = "admission_academicyearid")
    private String admissionAcademicYearId;

    public String getSelfAttendanceFromMobileApp() {
        return selfAttendanceFromMobileApp;
    }

    public String getCode() {
        return code;
    }

    public String getAdmissionAcademicYearId() {
        return admissionAcademicYearId;
    }
}
