/*
 * Gson maps a JSON reply into this class: a list of attendance entries, each holding a date plus
 * in and out times as raw strings. Fields are filled by reflection from the annotated keys, so the
 * class has no setters.
 */
package com.belbevo.asiaschool.mvvm;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RFIDModel {

    /**
     * Stays null when the reply has no "data" key, so callers must check getData before iterating.
     */
    @SerializedName(value = "data")
    private List<RFIDAttendanceData> data;

    public List<RFIDAttendanceData> getData() {
        return data;
    }

    public static class RFIDAttendanceData {

        @SerializedName(value = "date")
        private String date;

        @SerializedName(value = "in_time")
        private String inTime;

        @SerializedName(value = "out_time")
        private String outTime;

        public String getDate() {
            return date;
        }

        public String getInTime() {
            return inTime;
        }

        public String getOutTime() {
            return outTime;
        }
    }
}
