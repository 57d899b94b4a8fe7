/*
 * Holds one inspection response. Gson fills the wrapper's list from the JSON key "data", and each
 * InspectionData element is also a Room row in the InspectionData table. Most fields carry both a
 * JSON key and a column name, so a parsed object can be inserted as it is, without copying.
 * Several extra getters near the end return fields that already have standard getters, so callers
 * can read the same value under other names.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Inspection {

    /**
     * Stays null when a response has no "data" key, so callers need to check it before iterating.
     */
    @SerializedName("data")
    private List<InspectionData> data;

    public List<InspectionData> getData() {
        return data;
    }

    @Entity
    public static class InspectionData {

        /**
         * Local row key that Gson never sets. Parsed objects therefore hold 0, and Room assigns a
         * fresh value on insert, so inserting the same server record twice makes two rows.
         */
        @PrimaryKey(autoGenerate = true)
        private int uniqueId;

        @ColumnInfo(name = "inspection_date")
        @SerializedName("inspection_date")
        private String inspectionDate;

        /**
         * The JSON key and the column are "inspection_name", but the field is inspectionBy.
         * getInspectionBy, getInspectionByName and getInspectedBy all return it.
         */
        @ColumnInfo(name = "inspection_name")
        @SerializedName("inspection_name")
        private String inspectionBy;

        @ColumnInfo(name = "teacher_name")
        @SerializedName("teacher_name")
        private String teacherName;

        @ColumnInfo(name = "inspection_type")
        @SerializedName("inspection_type")
        private String inspectionType;

        /**
         * Has no ColumnInfo, so Room names the column after the field, "remarks". getRemarks,
         * getInspectionRemark and getRemark all return this value.
         */
        @SerializedName("remarks")
        private String remarks;

        @ColumnInfo(name = "teacher_code")
        @SerializedName("teacher_code")
        private String teacherCode;

        /**
         * Selection flag read from JSON and stored under the same key "isSelected". When the key
         * is absent from JSON it stays false.
         */
        @ColumnInfo(name = "isSelected")
        @SerializedName("isSelected")
        private boolean selected;

        /**
         * Ignored by Room, so it is filled only when parsing JSON. Rows loaded from the database
         * return null from getInspectionNo, and no setter exists to fill it afterwards.
         */
        @SerializedName("inspection_no")
        @Ignore
        private String inspectionNo;

        public int getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(int uniqueId) {
            this.uniqueId = uniqueId;
        }

        public String getInspectionDate() {
            return inspectionDate;
        }

        public void setInspectionDate(String inspectionDate) {
            this.inspectionDate = inspectionDate;
        }

        public String getInspectionBy() {
            return inspectionBy;
        }

        public void setInspectionBy(String inspectionBy) {
            this.inspectionBy = inspectionBy;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getInspectionType() {
            return inspectionType;
        }

        public void setInspectionType(String inspectionType) {
            this.inspectionType = inspectionType;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getTeacherCode() {
            return teacherCode;
        }

        public void setTeacherCode(String teacherCode) {
            this.teacherCode = teacherCode;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        /**
         * Returns inspectionDate, the same field as getInspectionDate, so a change made through
         * setInspectionDate shows through both names.
         */
        public String getDate() {
            return inspectionDate;
        }

        public String getInspectionByName() {
            return inspectionBy;
        }

        public String getInspectedBy() {
            return inspectionBy;
        }

        /**
         * Returns teacherName, the same field as getTeacherName.
         */
        public String getStaffName() {
            return teacherName;
        }

        public String getInspectionRemark() {
            return remarks;
        }

        public String getRemark() {
            return remarks;
        }

        public String getInspectionNo() {
            return inspectionNo;
        }
    }
}
