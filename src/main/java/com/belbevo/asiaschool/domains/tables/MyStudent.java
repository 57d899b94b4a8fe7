/*
 * Parses the "studentarray" JSON list into student rows with name, mobile, image URL, enrolment
 * number, and pickup and drop bus details. Room can store each row. Two identifiers come from the
 * server, an int "id" and a string "studentprofileid", alongside the local rowId key. A missing
 * key leaves the list null.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyStudent {

    @SerializedName("studentarray")
    private List<MyStudentData> students;

    public List<MyStudentData> getStudents() {
        return students;
    }

    @Entity
    public static class MyStudentData {

        /**
         * An int, so Gson fails the parse if "id" is not numeric. studentProfileId is a String and
         * accepts any value.
         */
        @SerializedName("id")
        private int studentId;

        /**
         * Pickup and drop each have a route name and a stop name, held as independent strings.
         * Either one is null when its key is absent.
         */
        @SerializedName("pickupbusroutename")
        private String pickupBusRouteName;

        @SerializedName("pickupbusstop")
        private String pickupBusStop;

        @SerializedName("dropbusroutename")
        private String dropBusRouteName;

        @SerializedName("dropbusstop")
        private String dropBusStop;

        @PrimaryKey
        private int rowId;

        @SerializedName("image_url")
        private String imageUrl;

        @SerializedName("name")
        private String name;

        /**
         * A String, so leading zeros and symbols in the number are kept.
         */
        @SerializedName("mobile")
        private String mobile;

        /**
         * The same "enrollmentno" key is also read into String fields of RemarkData and
         * StudentAttenderData.
         */
        @SerializedName("enrollmentno")
        private String enrollmentNo;

        @SerializedName("studentprofileid")
        private String studentProfileId;

        public String getPickupBusRouteName() {
            return pickupBusRouteName;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setPickupBusRouteName(String pickupBusRouteName) {
            this.pickupBusRouteName = pickupBusRouteName;
        }

        public String getPickupBusStop() {
            return pickupBusStop;
        }

        public void setStudentId(int studentId) {
            this.studentId = studentId;
        }

        public void setPickupBusStop(String pickupBusStop) {
            this.pickupBusStop = pickupBusStop;
        }

        public String getDropBusRouteName() {
            return dropBusRouteName;
        }

        public void setDropBusRouteName(String dropBusRouteName) {
            this.dropBusRouteName = dropBusRouteName;
        }

        public String getDropBusStop() {
            return dropBusStop;
        }

        public void setDropBusStop(String dropBusStop) {
            this.dropBusStop = dropBusStop;
        }

        public int getRowId() {
            return rowId;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getStudentId() {
            return studentId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setStudentProfileId(String studentProfileId) {
            this.studentProfileId = studentProfileId;
        }

        public String getName() {
            return name;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getStudentProfileId() {
            return studentProfileId;
        }

        public void setEnrollmentNo(String enrollmentNo) {
            this.enrollmentNo = enrollmentNo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEnrollmentNo() {
            return enrollmentNo;
        }
    }
}
