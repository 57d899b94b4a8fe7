/*
 * Holds an attendance response made of a message, a roll number label and two lists of
 * TeacherAttendanceData rows, all read through getters. Nothing here assigns the outer fields, so
 * each stays null unless it is filled from outside, for example by a reflection-based JSON reader.
 */
package com.belbevo.asiaschool.domains.tables;

import java.util.List;

public class TeacherAttendance {

    private String message;

    private String rollNoLabel;

    private List<TeacherAttendanceData> attendanceList;

    private List<TeacherAttendanceData> classAttendanceList;

    public String getMessage() {
        return message;
    }

    public String getRollNoLabel() {
        return rollNoLabel;
    }

    public List<TeacherAttendanceData> getAttendanceList() {
        return attendanceList;
    }

    public List<TeacherAttendanceData> getClassAttendanceList() {
        return classAttendanceList;
    }

    /**
     * Only status and statusId can change after creation, and each setter changes one field alone,
     * so a caller that updates one must also set the other to match.
     */
    public static class TeacherAttendanceData {

        private String fullName;

        private String monthlySalary;

        private String status;

        private String statusId;

        public String getFullName() {
            return fullName;
        }

        public String getMonthlySalary() {
            return monthlySalary;
        }

        public String getStatus() {
            return status;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }
    }
}
