/*
 * Models a teacher's attendance reply as summary totals kept as raw strings, plus a list of maps
 * from keys to DayAttendance records. Each count method walks every map in the list and every
 * value in each map, matching on status codes. A day is counted once for each map value that holds
 * it.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class TeacherAttendance {

    @SerializedName(value = "working_days")
    private String workingDays;

    @SerializedName(value = "totalabsentdays")
    private String totalAbsentDays;

    @SerializedName(value = "totalleavedays")
    private String totalLeaveDays;


    @SerializedName(value = "attendance_array")
    private List<HashMap<String, DayAttendance>> attendance;

    /**
     * Counts values whose status equals exactly "P", case-sensitive, and widens the int total to
     * float on return. The attendance list and every status must be non-null, or a
     * NullPointerException is thrown.
     */
    public float countPresent() {
        int count = 0;
        for (HashMap<String, DayAttendance> dayAttendanceMap : attendance) {
            for (DayAttendance day : dayAttendanceMap.values()) {
                String status = day.getStatus();
                if (status.equals("P"))
                    count++;
            }

        }
        return count;
    }


    // This below code will return the total half days of the teacher

    public int countHalfDays() {
        // Unlike countPresent, this match ignores case, so "HD", "hd" and "Hd" all count.
        int count = 0;

        for (HashMap<String, DayAttendance> days : attendance) {
            for (DayAttendance dayAttendance : days.values()) {
                String status = dayAttendance.getStatus();
                if (status.equalsIgnoreCase("hd"))
                    count++;
            }
        }
        return count;
    }

    public float countLateComing() {
        int count = 0;

        for (HashMap<String, DayAttendance> dayAttendanceMap : attendance) {
            for (DayAttendance day : dayAttendanceMap.values()) {
                // Both checks are exact and case-sensitive, so a day with status "P" and actual
                // status "late coming" is not counted. The status is tested first, so the actual
                // status is read only for "P" days. A "P" day with a null actual status throws a
                // NullPointerException.
                if (day.getStatus().equals("P") && day.getActualStatus().equals("Late Coming"))
                    count++;
            }

        }

        return count;
    }

    public String getWorkingDays() {
        return workingDays;
    }

    public String getTotalAbsentDays() {
        return totalAbsentDays;
    }

    public String getTotalLeaveDays() {
        return totalLeaveDays;
    }

    public List<HashMap<String, DayAttendance>> getAttendance() {
        return attendance;
    }

    public class DayAttendance {
        @SerializedName(value = "status")
        private String status;

        @SerializedName(value = "actual_status")
        private String actualStatus;

        @SerializedName(value = "in_time")
        private String inTime;

        @SerializedName(value = "out_time")
        private String outTime;

        public String getStatus() {
            return status;
        }

        public String getActualStatus() {
            return actualStatus;
        }

        public String getInTime() {
            return inTime;
        }

        public String getOutTime() {
            return outTime;
        }


    }
}
