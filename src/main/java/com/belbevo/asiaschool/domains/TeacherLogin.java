/*
 * Concrete login response for teachers, adding transport, extra profile info, homework data, class
 * lists and three setting flags to everything StaffLogin maps. Gson fills this class's fields and
 * the inherited ones from one JSON object, each by its @SerializedName key.
 */
package com.belbevo.asiaschool.domains;

import com.belbevo.asiaschool.domains.tables.ClassesData;
import com.belbevo.asiaschool.domains.tables.Homework;
import com.belbevo.asiaschool.domains.tables.OtherInfoResponse;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TeacherLogin extends StaffLogin {

    @SerializedName(value = "transport_details")
    private TransportDetails transportDetails;

    @SerializedName(value = "additional_info")
    private OtherInfoResponse.OtherInfoData additionalInfo;

    @SerializedName(value = "homeworks")
    private List<Homework> homeworks;

    /**
     * Assignment types reuse the Homework type, so only the key separates them from homeworks.
     */
    @SerializedName(value = "assignment_types")
    private List<Homework> assignmentTypes;

    /**
     * main_classes and employee_att_sections add two more ClassesData lists beside the five that
     * StaffLogin holds.
     */
    @SerializedName(value = "main_classes")
    private List<ClassesData> mainClasses;

    @SerializedName(value = "employee_att_sections")
    private List<ClassesData> employeeAttSections;

    /**
     * These three settings are stored as text, not boolean. A caller must compare the string
     * values and handle null when a key is absent.
     */
    @SerializedName(value = "hide_leave_for")
    private String hideLeaveFor;

    @SerializedName(value = "is_incharge_mark_attendance")
    private String isInchargeMarkAttendance;

    @SerializedName(value = "un_check_absentee_checkbox")
    private String unCheckAbsenteeCheckbox;

    public TransportDetails getTransportDetails() {
        return transportDetails;
    }

    public OtherInfoResponse.OtherInfoData getAdditionalInfo() {
        return additionalInfo;
    }

    public List<Homework> getHomeworks() {
        return homeworks;
    }

    public List<Homework> getAssignmentTypes() {
        return assignmentTypes;
    }

    public List<ClassesData> getMainClasses() {
        return mainClasses;
    }

    public List<ClassesData> getEmployeeAttSections() {
        return employeeAttSections;
    }

    public String getHideLeaveFor() {
        return hideLeaveFor;
    }

    public String getIsInchargeMarkAttendance() {
        return isInchargeMarkAttendance;
    }

    public String getUnCheckAbsenteeCheckbox() {
        return unCheckAbsenteeCheckbox;
    }

    /**
     * Route and vehicle ids from transport_details, both stored as strings.
     */
    public static class TransportDetails {

        @SerializedName(value = "routeid")
        private String routeId;

        @SerializedName(value = "vehicleid")
        private String vehicleId;

        public String getRouteId() {
            return routeId;
        }

        public String getVehicleId() {
            return vehicleId;
        }
    }
}
