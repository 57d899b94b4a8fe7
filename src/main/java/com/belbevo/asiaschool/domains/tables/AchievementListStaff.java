/*
 * Holds staff-side achievement rows, each giving a student name, activity name, activity date and
 * remarks as strings from lowercase JSON keys.
 */
package com.belbevo.asiaschool.domains.tables;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AchievementListStaff {

    /**
     * No SerializedName, so the list is read from a key named "data" and is null when that key is
     * absent.
     */
    private List<AchievementListStaffData> data;

    public List<AchievementListStaffData> getData() {
        return data;
    }

    public static class AchievementListStaffData {

        @SerializedName("studentname")
        private String studentName;

        @SerializedName("activityname")
        private String activityName;

        @SerializedName("activitydate")
        private String activityDate;

        @SerializedName("remarks")
        private String remarks;

        public String getStudentName() {
            return studentName;
        }

        public String getActivityName() {
            return activityName;
        }

        /**
         * The date is an unparsed string, and no format check is done.
         */
        public String getActivityDate() {
            return activityDate;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
