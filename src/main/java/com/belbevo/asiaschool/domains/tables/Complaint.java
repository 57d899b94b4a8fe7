/*
 * Wraps a JSON response that carries three lists: the registered complaints, the complaint types
 * and the severity levels, all parsed into the same ComplaintData type. Because one class serves
 * all three lists, each element fills only the keys present in its own JSON and leaves the rest
 * null or 0. ComplaintData is also a Room entity keyed by uniqueId, so items from any of the lists
 * can go into one table. Identifiers, dates, amounts and the resolved status are all kept as
 * strings, exactly as the server sends them, so callers must parse or compare them as text.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Complaint {

    /**
     * Null when its key is absent from the response; the same holds for the other two lists.
     */
    @SerializedName("complaint_register_array")
    private ArrayList<ComplaintData> complaintRegisterArray;

    /**
     * Type entries share the ComplaintData shape; which of its fields each entry carries depends
     * only on the JSON for this list.
     */
    @SerializedName("complaint_type_array")
    private ArrayList<ComplaintData> complaintTypeArray;

    @SerializedName("severity_array")
    private ArrayList<ComplaintData> severityArray;

    public ArrayList<ComplaintData> getComplaintRegisterArray() {
        return complaintRegisterArray;
    }

    public ArrayList<ComplaintData> getComplaintTypeArray() {
        return complaintTypeArray;
    }

    public ArrayList<ComplaintData> getSeverityArray() {
        return severityArray;
    }

    /**
     * One complaint or lookup row. No setter checks or derives another field, so consistency
     * between related fields, such as classid and sectionid, depends entirely on the server data.
     */
    @Entity
    public static class ComplaintData {

        @SerializedName("sectionid")
        private String sectionId;

        @SerializedName("severityid")
        private String severityId;

        @SerializedName("staffid")
        private String staffId;

        @SerializedName("studentid")
        private String studentId;

        /**
         * Gson matches this exact key string, so the annotation must stay as written for the field
         * to be filled.
         */
        @SerializedName("univeral_file_path")
        private String universalFilePath;

        /**
         * Floor, block and room each appear under two sets of keys, the short
         * floorid/blockid/roomno keys and the school_*_id keys; each key maps to its own field,
         * and nothing copies one into the other.
         */
        @SerializedName("floorid")
        private String floorId;

        @SerializedName("blockid")
        private String blockId;

        @SerializedName("roomno")
        private String roomNo;

        @SerializedName("school_room_id")
        private String schoolRoomId;

        @SerializedName("school_floor_id")
        private String schoolFloorId;

        @SerializedName("school_block_id")
        private String schoolBlockId;

        /**
         * Primary key for the Room table; it is filled only from a "uniqueId" key or by
         * setUniqueId, and otherwise stays 0.
         */
        @SerializedName("uniqueId")
        @PrimaryKey
        private int uniqueId;

        /**
         * Server id, kept as a plain column rather than as the table key.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("actual_close_date")
        private String actualCloseDate;

        /**
         * Held as text, so arithmetic needs parsing first, and the caller must handle a null or
         * non-numeric value.
         */
        @SerializedName("amount")
        private String amount;

        @SerializedName("assignedtoid")
        private String assignedToId;

        @SerializedName("classid")
        private String classId;

        /**
         * Like the other closure and resolution dates, this is a string in whatever format the
         * server sends; nothing here parses or orders these dates.
         */
        @SerializedName("commited_closure_date")
        private String committedClosureDate;

        @SerializedName("complaintby")
        private String complaintBy;

        @SerializedName("complaintdate")
        private String complaintDate;

        @SerializedName("complaintno")
        private String complaintNo;

        @SerializedName("complainttype")
        private String complaintType;

        @SerializedName("complainttypecategoryid")
        private String complaintTypeCategoryId;

        @SerializedName("complainttypeid")
        private String complaintTypeId;

        @SerializedName("creationdatetime")
        private String creationDateTime;

        @SerializedName("dateofresolution")
        private String dateOfResolution;

        @SerializedName("description")
        private String description;

        /**
         * Display name sent alongside assignedtoid; the two are separate fields, and nothing here
         * links them.
         */
        @SerializedName("employeename")
        private String employeeName;

        @SerializedName("expected_closure_date")
        private String expectedClosureDate;

        @SerializedName("filename")
        private String fileName;

        @SerializedName("filepath")
        private String filePath;

        /**
         * Resolved status as a string, not a boolean. The getter is getIsResolved and the setter
         * is setResolved, so code that maps this field must use both names.
         */
        @SerializedName("isresolved")
        private String resolved;

        @SerializedName("remarks")
        private String remarks;

        @SerializedName("resolvedby")
        private String resolvedBy;

        @SerializedName("resolvedbyid")
        private String resolvedById;

        @SerializedName("roomid")
        private String roomId;

        /**
         * Path of the attached file; it is set independently of universalFilePath.
         */
        public String getFilePath() {
            return filePath;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns the raw text of "isresolved"; any yes/no decision must be made by testing that
         * text.
         */
        public String getIsResolved() {
            return resolved;
        }

        public void setResolvedBy(String resolvedBy) {
            this.resolvedBy = resolvedBy;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setResolvedById(String resolvedById) {
            this.resolvedById = resolvedById;
        }

        public String getResolvedBy() {
            return resolvedBy;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public String getResolvedById() {
            return resolvedById;
        }

        public void setSectionId(String sectionId) {
            this.sectionId = sectionId;
        }

        public String getRoomId() {
            return roomId;
        }

        public void setSeverityId(String severityId) {
            this.severityId = severityId;
        }

        public String getSectionId() {
            return sectionId;
        }

        public void setStaffId(String staffId) {
            this.staffId = staffId;
        }

        public String getSeverityId() {
            return severityId;
        }

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public String getStaffId() {
            return staffId;
        }

        public void setUniversalFilePath(String universalFilePath) {
            this.universalFilePath = universalFilePath;
        }

        public String getStudentId() {
            return studentId;
        }

        public String getUniversalFilePath() {
            return universalFilePath;
        }

        public String getSchoolRoomId() {
            return schoolRoomId;
        }

        public void setUniqueId(int uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setSchoolRoomId(String schoolRoomId) {
            this.schoolRoomId = schoolRoomId;
        }

        public String getSchoolFloorId() {
            return schoolFloorId;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setSchoolFloorId(String schoolFloorId) {
            this.schoolFloorId = schoolFloorId;
        }

        public String getSchoolBlockId() {
            return schoolBlockId;
        }

        public void setSchoolBlockId(String schoolBlockId) {
            this.schoolBlockId = schoolBlockId;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public String getFloorId() {
            return floorId;
        }

        public void setFloorId(String floorId) {
            this.floorId = floorId;
        }

        public String getBlockId() {
            return blockId;
        }

        public void setBlockId(String blockId) {
            this.blockId = blockId;
        }

        public int getUniqueId() {
            return uniqueId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getId() {
            return id;
        }

        public void setActualCloseDate(String actualCloseDate) {
            this.actualCloseDate = actualCloseDate;
        }

        public String getName() {
            return name;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getActualCloseDate() {
            return actualCloseDate;
        }

        public void setAssignedToId(String assignedToId) {
            this.assignedToId = assignedToId;
        }

        public String getAmount() {
            return amount;
        }

        public void setClassId(String classId) {
            this.classId = classId;
        }

        public String getAssignedToId() {
            return assignedToId;
        }

        public void setCommittedClosureDate(String committedClosureDate) {
            this.committedClosureDate = committedClosureDate;
        }

        public String getClassId() {
            return classId;
        }

        public void setComplaintBy(String complaintBy) {
            this.complaintBy = complaintBy;
        }

        public String getCommittedClosureDate() {
            return committedClosureDate;
        }

        public void setComplaintDate(String complaintDate) {
            this.complaintDate = complaintDate;
        }

        public String getComplaintBy() {
            return complaintBy;
        }

        public void setComplaintNo(String complaintNo) {
            this.complaintNo = complaintNo;
        }

        public String getComplaintDate() {
            return complaintDate;
        }

        public void setComplaintType(String complaintType) {
            this.complaintType = complaintType;
        }

        public String getComplaintNo() {
            return complaintNo;
        }

        public void setComplaintTypeCategoryId(String complaintTypeCategoryId) {
            this.complaintTypeCategoryId = complaintTypeCategoryId;
        }

        public String getComplaintType() {
            return complaintType;
        }

        public void setComplaintTypeId(String complaintTypeId) {
            this.complaintTypeId = complaintTypeId;
        }

        public String getComplaintTypeCategoryId() {
            return complaintTypeCategoryId;
        }

        public void setCreationDateTime(String creationDateTime) {
            this.creationDateTime = creationDateTime;
        }

        public String getComplaintTypeId() {
            return complaintTypeId;
        }

        public void setDateOfResolution(String dateOfResolution) {
            this.dateOfResolution = dateOfResolution;
        }

        public String getCreationDateTime() {
            return creationDateTime;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDateOfResolution() {
            return dateOfResolution;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getDescription() {
            return description;
        }

        public void setExpectedClosureDate(String expectedClosureDate) {
            this.expectedClosureDate = expectedClosureDate;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getExpectedClosureDate() {
            return expectedClosureDate;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFileName() {
            return fileName;
        }

        public void setResolved(String resolved) {
            this.resolved = resolved;
        }
    }
}
