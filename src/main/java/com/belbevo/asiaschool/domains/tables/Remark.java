/*
 * Parses two JSON remark lists, "studentdailyremarks" and "teacherdailyremarks", into the same
 * RemarkData row type, which Room can also store. Each row records who created the remark, its
 * date, category and type, and the student, class and section it concerns. Either list is null
 * when its key is missing.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Remark {

    @SerializedName("studentdailyremarks")
    private List<RemarkData> studentDailyRemarks;

    @SerializedName("teacherdailyremarks")
    private List<RemarkData> teacherDailyRemarks;

    public List<RemarkData> getStudentDailyRemarks() {
        return studentDailyRemarks;
    }

    public List<RemarkData> getTeacherDailyRemarks() {
        return teacherDailyRemarks;
    }


    @Entity
    public static class RemarkData {

        /**
         * The server "id" is an int, so a non-numeric value fails the Gson parse. It is separate
         * from the local rowId key.
         */
        @SerializedName("id")
        private int remarkId;

        /**
         * "name" and "studentname" are distinct keys filling name and studentName. Which one a row
         * carries depends on the response.
         */
        @SerializedName("name")
        private String name;

        @SerializedName("category")
        private String category;

        /**
         * A plain String. Ordering remarks by date depends on the text format the server sends,
         * which this class does not check.
         */
        @SerializedName("remarksdate")
        private String remarksDate;

        @SerializedName("remarks")
        private String remarks;

        @SerializedName("createdby")
        private String createdBy;

        /**
         * "remarktype" fills remarkType, while "type" fills remarkKind. They are two separate
         * fields.
         */
        @SerializedName("remarktype")
        private String remarkType;

        @SerializedName("classname")
        private String className;

        @SerializedName("sectionname")
        private String sectionName;

        @SerializedName("studentname")
        private String studentName;

        /**
         * Local primary key with no autoGenerate. It is 0 unless setRowId is called, so remarks
         * from both lists stored in one table need distinct values.
         */
        @PrimaryKey
        private int rowId;

        /**
         * A String, so any enrolment number format is kept as sent.
         */
        @SerializedName("enrollmentno")
        private String enrollmentNo;

        @SerializedName("type")
        private String remarkKind;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setRemarkId(int remarkId) {
            this.remarkId = remarkId;
        }

        public void setRemarkKind(String remarkKind) {
            this.remarkKind = remarkKind;
        }

        public String getRemarkKind() {
            return remarkKind;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public int getRemarkId() {
            return remarkId;
        }

        public void setRemarksDate(String remarksDate) {
            this.remarksDate = remarksDate;
        }

        public String getCategory() {
            return category;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getRemarksDate() {
            return remarksDate;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarkType(String remarkType) {
            this.remarkType = remarkType;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getRemarkType() {
            return remarkType;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getClassName() {
            return className;
        }

        public void setStudentName(String studentName) {
            this.studentName = studentName;
        }

        public String getSectionName() {
            return sectionName;
        }

        public void setEnrollmentNo(String enrollmentNo) {
            this.enrollmentNo = enrollmentNo;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getEnrollmentNo() {
            return enrollmentNo;
        }
    }
}
