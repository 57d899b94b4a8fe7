/*
 * Parses the "studentcontact" JSON list into rows. Each row has a name, relation type name, mobile
 * number, email, image path and date, plus the student's name, enrolment number and profile id.
 * Room can store each row. A missing key leaves the list null.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentAttender {

    @SerializedName("studentcontact")
    private List<StudentAttenderData> studentContacts;

    public List<StudentAttenderData> getStudentContacts() {
        return studentContacts;
    }

    @Entity
    public static class StudentAttenderData {

        @SerializedName("imagepath")
        private String imagePath;

        @SerializedName("name")
        private String name;

        /**
         * Relation comes as a display name, not a code. Comparisons against it must match its
         * exact text.
         */
        @SerializedName("relationtypename")
        private String relationTypeName;

        @SerializedName("studentprofileid")
        private String studentProfileId;

        @SerializedName("mobileno")
        private String mobileNo;

        @SerializedName("emailid")
        private String emailId;

        /**
         * Kept as the raw text sent, with no date parsing or validation here.
         */
        @SerializedName("date")
        private String date;

        @PrimaryKey
        private int rowId;

        @SerializedName("enrollmentno")
        private String enrollmentNo;

        /**
         * "name" and "studentname" are separate keys, so the two names fill separate fields and
         * never overwrite each other.
         */
        @SerializedName("studentname")
        private String studentName;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setRelationTypeName(String relationTypeName) {
            this.relationTypeName = relationTypeName;
        }

        public String getRelationTypeName() {
            return relationTypeName;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public String getEmailId() {
            return emailId;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        public void setEnrollmentNo(String enrollmentNo) {
            this.enrollmentNo = enrollmentNo;
        }

        public String getEnrollmentNo() {
            return enrollmentNo;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getStudentName() {
            return studentName;
        }

        public void setStudentProfileId(String studentProfileId) {
            this.studentProfileId = studentProfileId;
        }

        public String getStudentProfileId() {
            return studentProfileId;
        }
    }
}
