/*
 * Parses visitor-meeting records from JSON key "data" and stores each one in the Room table
 * MeetingRemarkData. The row key rowId is separate from the server's id. Several fields are named
 * differently from their JSON keys and columns: intime becomes date, name becomes visitorName,
 * status_name becomes status and type becomes userType. Queries against the table must use the
 * column names, not the field names.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MeetingRemark {

    @SerializedName("data")
    private List<MeetingRemarkData> data;

    public List<MeetingRemarkData> getData() {
        return data;
    }

    @Entity
    public static class MeetingRemarkData {

        /**
         * The primary key column is named "uniqueId" even though the field is rowId. Gson never
         * sets it, and Room fills it on insert while it is 0.
         */
        @ColumnInfo(name = "uniqueId")
        @PrimaryKey(autoGenerate = true)
        private int rowId;

        /**
         * Server identifier. It is not a key, so inserting the same record twice gives two rows
         * with equal id values.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("address")
        private String address;

        /**
         * Holds the entry time from JSON "intime" in column "intime"; getDate returns it, and
         * outTime holds the matching exit value.
         */
        @ColumnInfo(name = "intime")
        @SerializedName("intime")
        private String date;

        @ColumnInfo(name = "mobileno")
        @SerializedName("mobileno")
        private String visitorMobile;

        /**
         * Stored in column "name", so a SQL query on the visitor's name must filter on name, not
         * visitorName.
         */
        @ColumnInfo(name = "name")
        @SerializedName("name")
        private String visitorName;

        @ColumnInfo(name = "outtime")
        @SerializedName("outtime")
        private String outTime;

        /**
         * Has no ColumnInfo, so purpose, like address and staffFullName, uses its field name as
         * its column.
         */
        @SerializedName("purpose")
        private String purpose;

        /**
         * statusId and status come from separate JSON keys. Nothing here keeps them consistent, so
         * calling one setter leaves the other field unchanged.
         */
        @ColumnInfo(name = "statusid")
        @SerializedName("statusid")
        private String statusId;

        @ColumnInfo(name = "status_name")
        @SerializedName("status_name")
        private String status;

        @ColumnInfo(name = "visitor_image")
        @SerializedName("visitor_image")
        private String visitorImage;

        @ColumnInfo(name = "teacher_remarks")
        @SerializedName("teacher_remarks")
        private String teacherRemarks;

        @ColumnInfo(name = "passno")
        @SerializedName("passno")
        private String passNo;

        @SerializedName("staffFullName")
        private String staffFullName;

        /**
         * Both the JSON key and the column are "type", while the field and its accessors use
         * userType.
         */
        @ColumnInfo(name = "type")
        @SerializedName("type")
        private String userType;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getVisitorMobile() {
            return visitorMobile;
        }

        public void setVisitorMobile(String visitorMobile) {
            this.visitorMobile = visitorMobile;
        }

        public String getVisitorName() {
            return visitorName;
        }

        public void setVisitorName(String visitorName) {
            this.visitorName = visitorName;
        }

        public String getOutTime() {
            return outTime;
        }

        public void setOutTime(String outTime) {
            this.outTime = outTime;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getVisitorImage() {
            return visitorImage;
        }

        public void setVisitorImage(String visitorImage) {
            this.visitorImage = visitorImage;
        }

        public String getTeacherRemarks() {
            return teacherRemarks;
        }

        public void setTeacherRemarks(String teacherRemarks) {
            this.teacherRemarks = teacherRemarks;
        }

        public String getPassNo() {
            return passNo;
        }

        public void setPassNo(String passNo) {
            this.passNo = passNo;
        }

        public String getStaffFullName() {
            return staffFullName;
        }

        public void setStaffFullName(String staffFullName) {
            this.staffFullName = staffFullName;
        }

        public String getUserType() {
            return userType;
        }

        public void setUserType(String userType) {
            this.userType = userType;
        }
    }
}
