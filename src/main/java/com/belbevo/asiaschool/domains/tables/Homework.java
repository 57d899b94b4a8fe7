/*
 * Describes one homework or assignment entry as a Room row that Gson fills from server JSON,
 * including a list of AttachmentArray items. Some fields are declared below their accessors, but
 * each getter and setter only copies a single field. Two fields are marked @Ignore and are not
 * stored in the table. The first is the selected flag, an in-memory state set through setSelected.
 * The second is subjectCode, which has only a getter and so is filled only by JSON parsing. The
 * class implements Serializable for Java serialization.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.belbevo.asiaschool.domains.AttachmentArray;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

@Entity
public class Homework implements Serializable {
    /**
     * The blank line does not detach the annotation; it still applies to homeworkId. It maps JSON
     * "id" to the server's homework id, which is separate from the table key below.
     */
    @SerializedName(value = "id")

    private int homeworkId;
    /**
     * The table key is assigned by callers through setLocalId and is not read from JSON, so rows
     * left at 0 share one key.
     */
    @PrimaryKey
    private int localId;

    /**
     * Excluded from the table, so this flag is false again whenever a row is loaded back from
     * Room.
     */
    @Ignore
    private boolean selected;

    @SerializedName(value = "type")
    private String homeworkType;

    /**
     * The getter returns this same list object, so changes made through it change this record.
     */
    @SerializedName(value = "attachment_array")
    private ArrayList<AttachmentArray> attachmentArray;

    public String getHomeworkType() {
        return homeworkType;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    public void setHomeworkType(String homeworkType) {
        this.homeworkType = homeworkType;
    }

    public void setAttachmentArray(ArrayList<AttachmentArray> attachmentArray) {
        this.attachmentArray = attachmentArray;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @SerializedName(value = "createdbyname")
    private String createdByName;

    public String getCreatedByName() {
        return createdByName;
    }

    public void setCreatedByName(String createdByName) {
        this.createdByName = createdByName;
    }

    public void setHomeworkId(int homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public String getDeadlineTime() {
        return deadlineTime;
    }

    public void setDeadlineTime(String deadlineTime) {
        this.deadlineTime = deadlineTime;
    }

    public String getDescriptionWh() {
        return descriptionWh;
    }

    public void setDescriptionWh(String descriptionWh) {
        this.descriptionWh = descriptionWh;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getSubmitStatus() {
        return submitStatus;
    }

    public void setSubmitStatus(String submitStatus) {
        this.submitStatus = submitStatus;
    }

    public String getSubmittedDateTime() {
        return submittedDateTime;
    }

    public void setSubmittedDateTime(String submittedDateTime) {
        this.submittedDateTime = submittedDateTime;
    }

    /**
     * These fields are declared after the accessors that use them. Field order inside a class does
     * not affect access from methods.
     */
    @SerializedName(value = "created_on")
    private String createdOn;
    @SerializedName(value = "deadlinetime")
    private String deadlineTime;
    @SerializedName(value = "description_wh")
    private String descriptionWh;
    @SerializedName(value = "remarks")
    private String remarks;
    @SerializedName(value = "submitstatus")
    private String submitStatus;
    @SerializedName(value = "submitteddatetime")
    private String submittedDateTime;
    public int getLocalId() {
        return localId;
    }

    public void setHomeworkDescription(String homeworkDescription) {
        this.homeworkDescription = homeworkDescription;
    }

    public void setHomeworkName(String homeworkName) {
        this.homeworkName = homeworkName;
    }

    public boolean isSelected() {
        return selected;
    }

    public int getHomeworkId() {
        return homeworkId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getHomeworkDescription() {
        return homeworkDescription;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getHomeworkName() {
        return homeworkName;
    }

    public void setAssignmentType(String assignmentTypeValue) {
        this.assignmentTypeValue = assignmentTypeValue;
    }

    public String getClassName() {
        return className;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getAssignmentType() {
        return assignmentTypeValue;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setDeadlineDate(String deadlineDate) {
        this.deadlineDate = deadlineDate;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public String getSubjectCode() {
        return subjectCode;
    }

    public void setAssignedDate(String assignedDate) {
        this.assignedDate = assignedDate;
    }

    public String getFileName() {
        return fileName;
    }

    public void setCheckedState(String checkedState) {
        this.checkedState = checkedState;
    }

    public String getDeadlineDate() {
        return deadlineDate;
    }

    public String getAssignedDate() {
        return assignedDate;
    }

    public ArrayList<AttachmentArray> getAttachmentArray() {
        return attachmentArray;
    }

    public String getCheckedState() {
        return checkedState;
    }

    @SerializedName(value = "name")
    private String homeworkName;

    @SerializedName(value = "description")
    private String homeworkDescription;

    @SerializedName(value = "classname")
    private String className;

    @SerializedName(value = "sectionname")
    private String sectionName;

    @SerializedName(value = "subjectname")
    private String subjectName;

    /**
     * Excluded from the table and without a setter, so its value exists only on objects parsed
     * from JSON; a row read back from Room returns null here.
     */
    @Ignore
    @SerializedName(value = "subjectcode")
    private String subjectCode;

    @SerializedName(value = "deadlinedate")
    private String deadlineDate;

    @SerializedName(value = "date")
    private String assignedDate;

    /**
     * "ischecked" is kept as a string, not a boolean, so callers compare text values rather than
     * testing true or false.
     */
    @SerializedName(value = "ischecked")
    private String checkedState;

    /**
     * The field name differs from its accessors setAssignmentType and getAssignmentType. The JSON
     * key "assignmenttype" still maps here through the annotation.
     */
    @SerializedName(value = "assignmenttype")
    private String assignmentTypeValue;

    /**
     * The path and the file name come from the separate keys "path" and "filename" and are stored
     * separately; nothing here joins them.
     */
    @SerializedName(value = "path")
    private String filePath;

    @SerializedName(value = "filename")
    private String fileName;
}
