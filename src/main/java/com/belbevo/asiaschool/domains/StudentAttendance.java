/*
 * Models an attendance reply in which Gson maps the per-day records into a list of
 * string-to-string maps and the aggregate counts into an AttendanceSummary. Callers read both
 * through getters only. Every count in the summary stays a string as received, so any arithmetic
 * on it needs parsing by the caller.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;

public class StudentAttendance {

    /**
     * Each list entry is one JSON object whose keys and values are kept as raw strings, with no
     * fixed schema enforced here. The field is null if the key is missing from the reply.
     */
    @SerializedName(value = "studentattendance")
    private List<HashMap<String, String>> studentAttendance;

    @SerializedName(value = "summary_data")
    private AttendanceSummary summaryData;

    public List<HashMap<String, String>> getStudentAttendance() {
        return studentAttendance;
    }

    public AttendanceSummary getSummaryData() {
        return summaryData;
    }

    /**
     * It is declared non-static, so code outside must create it through an enclosing
     * StudentAttendance instance. Its fields are only filled by deserialization.
     */
    public class AttendanceSummary {

        @SerializedName(value = "current_month_holiday")
        private String currentMonthHoliday;

        @SerializedName(value = "current_month_absent_day")
        private String currentMonthAbsentDay;

        @SerializedName(value = "current_month_workingday")
        private String currentMonthWorkingDay;

        @SerializedName(value = "total_present_day")
        private String totalPresentDay;

        @SerializedName(value = "total_working_day")
        private String totalWorkingDay;

        @SerializedName(value = "current_month_leave_day")
        private String currentMonthLeaveDay;

        @SerializedName(value = "current_month_present_day")
        private String currentMonthPresentDay;

        public String getCurrentMonthHoliday() {
            return currentMonthHoliday;
        }

        public String getCurrentMonthAbsentDay() {
            return currentMonthAbsentDay;
        }

        public String getCurrentMonthWorkingDay() {
            return currentMonthWorkingDay;
        }

        public String getTotalPresentDay() {
            return totalPresentDay;
        }

        public String getTotalWorkingDay() {
            return totalWorkingDay;
        }

        public String getCurrentMonthLeaveDay() {
            return currentMonthLeaveDay;
        }

        public String getCurrentMonthPresentDay() {
            return currentMonthPresentDay;
        }
    }
}
