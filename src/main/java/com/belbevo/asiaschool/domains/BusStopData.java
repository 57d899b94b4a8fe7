/*
 * Holds a parsed bus route attendance reply. The top level has an attendance id, a uid and a list
 * of bus stops, and each stop has its own list of students. Gson fills the private fields from the
 * JSON keys named in the annotations, and the getters only read back what parsing set. A list
 * missing from the JSON stays null, not empty. Each student also has two Room-ignored strings that
 * callers set after parsing, so a chosen value and its label can sit on a student without changing
 * the parsed fields.
 */
package com.belbevo.asiaschool.domains;

import android.arch.persistence.room.Ignore;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BusStopData {

    @SerializedName(value = "att_id")
    private String attId;

    @SerializedName(value = "uid")
    private String  uid;

    @SerializedName(value = "busstop_array")
    private ArrayList<BusStopData.BusStopDataDetails> busStopArray;

    public String getUid() {
        return uid;
    }

    public String getAttId() {
        return attId;
    }

    public ArrayList<BusStopDataDetails> getBusStopArray() {
        return busStopArray;
    }

    /**
     * Static nested, so Gson can build each stop without an outer BusStopData instance.
     */
    public static class BusStopDataDetails {

        @SerializedName(value = "busstop_id")
        private String busStopId;

        @SerializedName(value = "busstop_name")
        private String busStopName;

        @SerializedName(value = "student_array")
        private ArrayList<StudentDetails> studentArray;

        public String getBusStopId() {
            return busStopId;
        }

        public String getBusStopName() {
            return busStopName;
        }

        public ArrayList<StudentDetails> getStudentArray() {
            return studentArray;
        }

        public static class StudentDetails {

            @SerializedName(value = "image_path")
            private String imagePath;

            @SerializedName(value = "student_route_att_id")
            private String studentRouteAttId;

            @SerializedName(value = "classname")
            private String className;

            @SerializedName(value = "studentname")
            private String studentName;

            /**
             * Has no SerializedName, so Gson still maps it by its field name if the JSON has that
             * key. Otherwise it stays null until setIgnoredValue is called. The same holds for
             * ignoredLabel.
             */
            @Ignore
            private String ignoredValue;

            @Ignore
            private String ignoredLabel;

            public String getIgnoredValue() {
                return ignoredValue;
            }

            public void setIgnoredValue(String ignoredValue) {
                this.ignoredValue = ignoredValue;
            }

            public String getIgnoredLabel() {
                return ignoredLabel;
            }

            public void setIgnoredLabel(String ignoredLabel) {
                this.ignoredLabel = ignoredLabel;
            }

            public String getClassName() {
                return className;
            }

            public String getImagePath() {
                return imagePath;
            }

            public String getStudentName() {
                return studentName;
            }

            public String getStudentRouteAttId() {
                return studentRouteAttId;
            }
        }
    }
}
