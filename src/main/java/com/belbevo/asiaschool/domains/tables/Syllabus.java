/*
 * Parses a syllabus response into two lists of one shared row type, "syllabus_array" and
 * "teacher_syllabus_array". Each row holds a description, subject, class, section, attachment
 * name, creation time and two path strings. Room can store the rows. A list whose key is absent
 * stays null.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class Syllabus {

    @SerializedName("syllabus_array")
    private List<SyllabusData> syllabusArray;

    @SerializedName("teacher_syllabus_array")
    private List<SyllabusData> teacherSyllabusArray;

    public List<SyllabusData> getSyllabusArray() {
        return syllabusArray;
    }

    public List<SyllabusData> getTeacherSyllabusArray() {
        return teacherSyllabusArray;
    }

    @Entity
    public static class SyllabusData {

        @SerializedName("description")
        private String description;

        /**
         * The JSON "id" goes into an int, so a non-numeric value makes Gson fail the whole parse.
         */
        @SerializedName("id")
        private int syllabusId;

        /**
         * "path" and "enc_path" are separate keys kept exactly as sent. This class does not derive
         * one from the other.
         */
        @SerializedName("path")
        private String path;

        @SerializedName("classname")
        private String className;

        @SerializedName("enc_path")
        private String encPath;

        @SerializedName("attachment_name")
        private String attachmentName;

        @SerializedName("subject")
        private String subject;

        /**
         * Local primary key with no autoGenerate, separate from syllabusId. It stays 0 until
         * setRowId is called, so rows from both lists need distinct values.
         */
        @PrimaryKey
        private int rowId;

        @SerializedName("sectionname")
        private String sectionName;

        /**
         * A plain String. Sorting rows by it follows text order, which matches time order only if
         * the server's format does.
         */
        @SerializedName("created_on")
        private String createdOn;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public int getSyllabusId() {
            return syllabusId;
        }

        public void setSyllabusId(int syllabusId) {
            this.syllabusId = syllabusId;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getDescription() {
            return description;
        }

        public void setEncPath(String encPath) {
            this.encPath = encPath;
        }

        public String getPath() {
            return path;
        }

        public void setAttachmentName(String attachmentName) {
            this.attachmentName = attachmentName;
        }

        public String getEncPath() {
            return encPath;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getAttachmentName() {
            return attachmentName;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getSubject() {
            return subject;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public String getClassName() {
            return className;
        }

        public void setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getCreatedOn() {
            return createdOn;
        }
    }
}
