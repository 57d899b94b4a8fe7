/*
 * Holds the parsed e-learning subject list: Gson fills the outer model from a JSON object whose
 * "subject_array" key holds the rows. Each row becomes an ELearningSubjectData, which is also a
 * Room entity, so the same objects can be written to the local database. Every field except rowId
 * is mapped from its JSON key by @SerializedName. The key strings must match the server's keys
 * exactly as spelled, or Gson leaves those fields null.
 */
package com.belbevo.asiaschool.elearning_module.domain.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ELearningSubjectModel {

    /**
     * Only Gson assigns this field, since there is no setter, so getSubjectArray returns null when
     * the response has no "subject_array" key.
     */
    @SerializedName("subject_array")
    private ArrayList<ELearningSubjectData> subjectArray;

    public ArrayList<ELearningSubjectData> getSubjectArray() {
        return subjectArray;
    }

    /**
     * Room stores each row in a table named after this class, one column per field, with rowId as
     * the key.
     */
    @Entity
    public static class ELearningSubjectData {

        @PrimaryKey
        private int rowId;

        @SerializedName("subjectname")
        private String subjectName;

        @SerializedName("univeral_file_path")
        private String universalFilePath;

        @SerializedName("employeecode")
        private String employeeCode;

        @SerializedName("subjectid")
        private String subjectId;

        @SerializedName("employeename")
        private String employeeName;

        /**
         * The count is kept as the raw JSON string, so callers must parse it before doing
         * arithmetic.
         */
        @SerializedName("chaptercount")
        private String chapterCount;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setUniversalFilePath(String universalFilePath) {
            this.universalFilePath = universalFilePath;
        }

        public String getUniversalFilePath() {
            return universalFilePath;
        }

        public void setEmployeeCode(String employeeCode) {
            this.employeeCode = employeeCode;
        }

        public String getEmployeeCode() {
            return employeeCode;
        }

        public void setSubjectId(String subjectId) {
            this.subjectId = subjectId;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public void setChapterCount(String chapterCount) {
            this.chapterCount = chapterCount;
        }

        public String getChapterCount() {
            return chapterCount;
        }
    }
}
