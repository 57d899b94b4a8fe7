/*
 * Parses a response with three lists of online meeting records, a general list, the upcoming ones
 * and the live ones, all in the EConnectData type. Each EConnectData is a Room entity keyed by
 * uniqueId. The role name, meeting-on text, password, time before start and a selection flag are
 * marked @Ignore, so Gson fills them from JSON but Room neither stores nor restores them. Objects
 * read back from the database therefore have those fields null or false.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EConnectModel {

    /**
     * Each of the three lists is null when its key is missing from the response.
     */
    @SerializedName("e_connect_array")
    private ArrayList<EConnectData> eConnectArray;

    @SerializedName("upcoming_econnect_array")
    private ArrayList<EConnectData> upcomingEConnectArray;

    @SerializedName("live_econnect_array")
    private ArrayList<EConnectData> liveEConnectArray;

    public ArrayList<EConnectData> getEConnectArray() {
        return eConnectArray;
    }

    public ArrayList<EConnectData> getLiveEConnectArray() {
        return liveEConnectArray;
    }

    public ArrayList<EConnectData> getUpcomingEConnectArray() {
        return upcomingEConnectArray;
    }

    @Entity
    public static class EConnectData {

        @SerializedName("id")
        private int id;

        @SerializedName("class_name")
        private String className;

        @SerializedName("description")
        private String description;

        @SerializedName("employee_image")
        private String employeeImage;

        @SerializedName("employeename")
        private String employeeName;

        /**
         * From "is_passed"; false when the key is missing. Its accessors are isPassed and
         * setPassed.
         */
        @SerializedName("is_passed")
        private boolean isPassed;

        @SerializedName("meeting_date")
        private String meetingDate;

        @SerializedName("meeting_end_time")
        private String meetingEndTime;

        /**
         * Date, start time and end time are separate strings; nothing here combines or compares
         * them.
         */
        @SerializedName("meeting_time")
        private String meetingTime;

        @SerializedName("meeting_url")
        private String meetingUrl;

        @SerializedName("section_name")
        private String sectionName;

        /**
         * Kept as the server's text, not as a boolean or a view constant; turning it into a
         * visibility is left to the caller.
         */
        @SerializedName("startbuttonvisibility")
        private String startButtonVisibility;

        @SerializedName("subject")
        private String subject;

        @SerializedName("subject_name")
        private String subjectName;

        @PrimaryKey
        private int uniqueId;

        /**
         * Selection flag with a getter but no setter in this class; Room ignores it, and Gson
         * fills it only from an "isSelected" key.
         */
        @Ignore
        private boolean isSelected;

        @Ignore
        @SerializedName("role_name")
        private String roleName;

        @Ignore
        @SerializedName("meeting_on")
        private String meetingOn;

        @Ignore
        @SerializedName("meeting_password")
        private String meetingPassword;

        @Ignore
        @SerializedName("time_before_start")
        private String timeBeforeStart;

        public int getId() {
            return id;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getClassName() {
            return className;
        }

        public String getDescription() {
            return description;
        }

        public String getMeetingDate() {
            return meetingDate;
        }

        public String getMeetingEndTime() {
            return meetingEndTime;
        }

        public String getMeetingTime() {
            return meetingTime;
        }

        public String getMeetingUrl() {
            return meetingUrl;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getStartButtonVisibility() {
            return startButtonVisibility;
        }

        public String getSubject() {
            return subject;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public int getUniqueId() {
            return uniqueId;
        }

        public boolean isPassed() {
            return isPassed;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public String getEmployeeImage() {
            return employeeImage;
        }

        public String getRoleName() {
            return roleName;
        }

        public String getMeetingOn() {
            return meetingOn;
        }

        public String getMeetingPassword() {
            return meetingPassword;
        }

        public String getTimeBeforeStart() {
            return timeBeforeStart;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEmployeeImage(String employeeImage) {
            this.employeeImage = employeeImage;
        }

        public void setEmployeeName(String employeeName) {
            this.employeeName = employeeName;
        }

        public void setMeetingDate(String meetingDate) {
            this.meetingDate = meetingDate;
        }

        public void setMeetingEndTime(String meetingEndTime) {
            this.meetingEndTime = meetingEndTime;
        }

        public void setMeetingTime(String meetingTime) {
            this.meetingTime = meetingTime;
        }

        public void setMeetingUrl(String meetingUrl) {
            this.meetingUrl = meetingUrl;
        }

        /**
         * Writes the isPassed field; the parameter has a different name but sets the same field.
         */
        public void setPassed(boolean passed) {
            isPassed = passed;
        }

        public void setSectionName(String sectionName) {
            this.sectionName = sectionName;
        }

        public void setStartButtonVisibility(String startButtonVisibility) {
            this.startButtonVisibility = startButtonVisibility;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public void setSubjectName(String subjectName) {
            this.subjectName = subjectName;
        }

        public void setUniqueId(int uniqueId) {
            this.uniqueId = uniqueId;
        }
    }
}
