/*
 * Parses leave responses and stores each leave as a Room row. The wrapper exposes four lists, each
 * filled by Gson from a different JSON key, so one class can read payloads that name the list
 * differently; any key missing from a response leaves its list null. Each LeavesData is both the
 * parsed element and an entity in the LeavesData table, and fields without ColumnInfo use their
 * field names as columns. A block of getters at the end returns existing fields under other names,
 * and leaveDays is kept only in memory.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Leaves {

    /**
     * Filled only from the JSON key "data". It is null when a response uses one of the other three
     * keys, so callers must read whichever list the response actually fills.
     */
    @SerializedName("data")
    private List<LeavesData> data;

    @SerializedName("leaveList")
    private List<LeavesData> leaveList;

    /**
     * Holds the same element type as the other lists; only the JSON key differs, so a LeavesData
     * parsed from any of them is stored the same way.
     */
    @SerializedName("studentLeaveList")
    private List<LeavesData> studentLeaveList;

    @SerializedName("leavesData")
    private List<LeavesData> leavesData;

    public List<LeavesData> getData() {
        return data;
    }

    public List<LeavesData> getLeaveList() {
        return leaveList;
    }

    public List<LeavesData> getStudentLeaveList() {
        return studentLeaveList;
    }

    public List<LeavesData> getLeavesData() {
        return leavesData;
    }

    @Entity
    public static class LeavesData {

        /**
         * Local key that Gson never sets. Room replaces the default 0 with a new value on insert,
         * so each insert of a parsed leave adds a row rather than updating one that has the same
         * server id.
         */
        @PrimaryKey(autoGenerate = true)
        private int uniqueId;

        /**
         * Fields like this one, with only SerializedName, use the field name as the column, here
         * "updateremarks". Renaming the field therefore changes the table schema.
         */
        @SerializedName("updateremarks")
        private String updateremarks;

        /**
         * Kept apart from filePath below. This field reads JSON key "filepath" into column
         * "filepath", while filePath reads "file_path" into column "file_path", and getAttachment
         * returns only the latter.
         */
        @SerializedName("filepath")
        private String filepath;

        @SerializedName("updatedby")
        private String updatedby;

        @SerializedName("takeaction")
        private String takeaction;

        @SerializedName("updatedon")
        private String updatedon;

        /**
         * Status comes in three forms, statusid, status and statusname, each from its own JSON
         * key. getLeaveStatus returns statusname, not status.
         */
        @SerializedName("statusid")
        private String statusid;

        /**
         * Dates are kept as the raw strings the server sends. Nothing here parses or checks them,
         * so any date comparison or arithmetic must parse them first.
         */
        @SerializedName("fromdate")
        private String fromdate;

        @SerializedName("todate")
        private String todate;

        @SerializedName("status")
        private String status;

        @SerializedName("reason")
        private String reason;

        @ColumnInfo(name = "file_path")
        @SerializedName("file_path")
        private String filePath;

        @ColumnInfo(name = "enc_file_path")
        @SerializedName("enc_file_path")
        private String encFilePath;

        @ColumnInfo(name = "file_name")
        @SerializedName("file_name")
        private String fileName;

        /**
         * fromdayid and todayid come from their own JSON keys and are stored as strings beside
         * fromdate and todate. Nothing in this class links the two pairs.
         */
        @SerializedName("fromdayid")
        private String fromdayid;

        @ColumnInfo(name = "approval_name")
        @SerializedName("approval_name")
        private String approvalName;

        @ColumnInfo(name = "creation_date_time")
        @SerializedName("creation_date_time")
        private String creationDateTime;

        @ColumnInfo(name = "employee_code")
        @SerializedName("employee_code")
        private String employeeCode;

        @ColumnInfo(name = "employee_name")
        @SerializedName("employee_name")
        private String employeeName;

        /**
         * Server identifier kept as a String, unlike the int uniqueId. It is not the primary key,
         * so the table can hold several rows with the same value.
         */
        @SerializedName("id")
        private String id;

        @SerializedName("remarks")
        private String remarks;

        /**
         * Read by both getType and getLeaveType and written by both setType and setLeaveType, so
         * either setter changes what both getters return.
         */
        @SerializedName("type")
        private String type;

        @SerializedName("leavetypeid")
        private String leavetypeid;

        @ColumnInfo(name = "leave_img_universalurl")
        @SerializedName("leave_img_universalurl")
        private String leaveImgUniversalurl;

        @SerializedName("statusname")
        private String statusname;

        @ColumnInfo(name = "approve_reject_on")
        @SerializedName("approve_reject_on")
        private String approveRejectOn;

        /**
         * classname, sectionname and studentname are filled only when the JSON item carries those
         * keys; otherwise they stay null. getStudentName reads studentname.
         */
        @SerializedName("classname")
        private String classname;

        @SerializedName("sectionname")
        private String sectionname;

        @ColumnInfo(name = "approve_reject_by")
        @SerializedName("approve_reject_by")
        private String approveRejectBy;

        @SerializedName("studentname")
        private String studentname;

        @SerializedName("todayid")
        private String todayid;

        @ColumnInfo(name = "approve_reject_remarks")
        @SerializedName("approve_reject_remarks")
        private String approveRejectRemarks;

        @SerializedName("approvalDate")
        private String approvalDate;

        /**
         * employeeId, leaveCode and approvalDate use camelCase JSON keys, and as columns they keep
         * those exact names.
         */
        @SerializedName("employeeId")
        private String employeeId;

        @SerializedName("leaveCode")
        private String leaveCode;

        /**
         * getCreatedon, getAppliedDate and getLeaveAppliedDate all return this same value.
         */
        @SerializedName("createdon")
        private String createdon;

        /**
         * Ignored by Room, so it exists only on objects parsed from JSON. After a database read
         * getLeaveDays returns null, and no setter exists to restore it.
         */
        @SerializedName("leaveDays")
        @Ignore
        private String leaveDays;

        public int getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(int uniqueId) {
            this.uniqueId = uniqueId;
        }

        public String getUpdateremarks() {
            return updateremarks;
        }

        public void setUpdateremarks(String updateremarks) {
            this.updateremarks = updateremarks;
        }

        public String getFilepath() {
            return filepath;
        }

        public void setFilepath(String filepath) {
            this.filepath = filepath;
        }

        public String getUpdatedby() {
            return updatedby;
        }

        public void setUpdatedby(String updatedby) {
            this.updatedby = updatedby;
        }

        public String getTakeaction() {
            return takeaction;
        }

        public void setTakeaction(String takeaction) {
            this.takeaction = takeaction;
        }

        public String getUpdatedon() {
            return updatedon;
        }

        public void setUpdatedon(String updatedon) {
            this.updatedon = updatedon;
        }

        public String getStatusid() {
            return statusid;
        }

        public void setStatusid(String statusid) {
            this.statusid = statusid;
        }

        public String getFromdate() {
            return fromdate;
        }

        public void setFromdate(String fromdate) {
            this.fromdate = fromdate;
        }

        public String getTodate() {
            return todate;
        }

        public void setTodate(String todate) {
            this.todate = todate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getEncFilePath() {
            return encFilePath;
        }

        public void setEncFilePath(String encFilePath) {
            this.encFilePath = encFilePath;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getFromdayid() {
            return fromdayid;
        }

        public void setFromdayid(String fromdayid) {
            this.fromdayid = fromdayid;
        }

        public String getApprovalName() {
            return approvalName;
        }

        public void setApprovalName(String approvalName) {
            this.approvalName = approvalName;
        }

        public String getCreationDateTime() {
            return creationDateTime;
        }

        public void setCreationDateTime(String creationDateTime) {
            this.creationDateTime = creationDateTime;
        }

        public String getEmployeeCode() {
            return employeeCode;
        }

        public void setEmployeeCode(String employeeCode) {
            this.employeeCode = employeeCode;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getLeavetypeid() {
            return leavetypeid;
        }

        public void setLeavetypeid(String leavetypeid) {
            this.leavetypeid = leavetypeid;
        }

        public String getLeaveImgUniversalurl() {
            return leaveImgUniversalurl;
        }

        public void setLeaveImgUniversalurl(String leaveImgUniversalurl) {
            this.leaveImgUniversalurl = leaveImgUniversalurl;
        }

        public String getStatusname() {
            return statusname;
        }

        public void setStatusname(String statusname) {
            this.statusname = statusname;
        }

        public String getApproveRejectOn() {
            return approveRejectOn;
        }

        public void setApproveRejectOn(String approveRejectOn) {
            this.approveRejectOn = approveRejectOn;
        }

        public String getClassname() {
            return classname;
        }

        public void setClassname(String classname) {
            this.classname = classname;
        }

        public String getSectionname() {
            return sectionname;
        }

        public void setSectionname(String sectionname) {
            this.sectionname = sectionname;
        }

        public String getApproveRejectBy() {
            return approveRejectBy;
        }

        public void setApproveRejectBy(String approveRejectBy) {
            this.approveRejectBy = approveRejectBy;
        }

        public String getStudentname() {
            return studentname;
        }

        public void setStudentname(String studentname) {
            this.studentname = studentname;
        }

        public String getTodayid() {
            return todayid;
        }

        public void setTodayid(String todayid) {
            this.todayid = todayid;
        }

        public String getApproveRejectRemarks() {
            return approveRejectRemarks;
        }

        public void setApproveRejectRemarks(String approveRejectRemarks) {
            this.approveRejectRemarks = approveRejectRemarks;
        }

        public String getApprovalDate() {
            return approvalDate;
        }

        public void setApprovalDate(String approvalDate) {
            this.approvalDate = approvalDate;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getLeaveCode() {
            return leaveCode;
        }

        public void setLeaveCode(String leaveCode) {
            this.leaveCode = leaveCode;
        }

        public String getCreatedon() {
            return createdon;
        }

        public void setCreatedon(String createdon) {
            this.createdon = createdon;
        }

        /**
         * From here on the getters are aliases: each returns a field that already has its own
         * getter, so a change to the field shows through every name.
         */
        public String getAppliedDate() {
            return createdon;
        }

        public String getLeaveAppliedDate() {
            return createdon;
        }

        /**
         * Returns filePath (JSON "file_path"), not filepath (JSON "filepath"). An item that
         * carries only "filepath" yields null here.
         */
        public String getAttachment() {
            return filePath;
        }

        public String getFromDate() {
            return fromdate;
        }

        public String getLeaveDateFrom() {
            return fromdate;
        }

        public String getToDate() {
            return todate;
        }

        public String getLeaveDateTo() {
            return todate;
        }

        public String getLeaveReason() {
            return reason;
        }

        /**
         * Returns statusname, not status or statusid.
         */
        public String getLeaveStatus() {
            return statusname;
        }

        public String getLeaveType() {
            return type;
        }

        /**
         * Writes the same type field as setType, so getType and getLeaveType both reflect the new
         * value.
         */
        public void setLeaveType(String type) {
            this.type = type;
        }

        public String getStudentName() {
            return studentname;
        }

        /**
         * Returns updatedon, the same value as getUpdatedon.
         */
        public String getUpdatedDate() {
            return updatedon;
        }

        public String getLeaveDays() {
            return leaveDays;
        }
    }
}
