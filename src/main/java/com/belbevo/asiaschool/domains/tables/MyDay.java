/*
 * Parses the JSON list under "lead_travels" into rows, each carrying contact, destination, start
 * and end times, expense, purpose, remarks and travel type. Room can store each row. The server's
 * id and the local primary key are kept apart in travelId and rowId. A missing "lead_travels" key
 * leaves the list null.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyDay {

    @SerializedName("lead_travels")
    private List<MyDayData> leadTravels;

    public List<MyDayData> getLeadTravels() {
        return leadTravels;
    }

    @Entity
    public static class MyDayData {

        @SerializedName("contact_person")
        private String contactPerson;

        /**
         * The JSON "id" lands in an int. Gson accepts a number or a numeric string here and throws
         * JsonSyntaxException on anything else, which fails the whole response parse.
         */
        @SerializedName("id")
        private int travelId;

        /**
         * Kept as a String so leading zeros or a leading plus sign in the number survive parsing.
         */
        @SerializedName("contact_person_mobileno")
        private String contactPersonMobileNo;

        @SerializedName("destination")
        private String destination;

        @SerializedName("end_time")
        private String endTime;

        /**
         * A String, not a number. Any total or comparison needs the caller to parse it and handle
         * blank or malformed values.
         */
        @SerializedName("expense_amt")
        private String expenseAmount;

        @SerializedName("lead_id")
        private String leadId;

        @SerializedName("lead_name")
        private String leadName;

        @SerializedName("meeting_remarks")
        private String meetingRemarks;

        @SerializedName("purpose")
        private String purpose;

        @SerializedName("start_time")
        private String startTime;

        /**
         * The type id and its display name both arrive as independent strings. Nothing here keeps
         * them consistent; they match only if the response sends matching values.
         */
        @SerializedName("travel_type_id")
        private String travelTypeId;

        @SerializedName("travel_type_name")
        private String travelTypeName;

        /**
         * Local primary key with no autoGenerate, separate from travelId. It is 0 unless set
         * through setRowId, so rows stored together need distinct values.
         */
        @PrimaryKey
        private int rowId;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setContactPerson(String contactPerson) {
            this.contactPerson = contactPerson;
        }

        public int getTravelId() {
            return travelId;
        }

        public void setTravelId(int travelId) {
            this.travelId = travelId;
        }

        public void setContactPersonMobileNo(String contactPersonMobileNo) {
            this.contactPersonMobileNo = contactPersonMobileNo;
        }

        public String getContactPerson() {
            return contactPerson;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getContactPersonMobileNo() {
            return contactPersonMobileNo;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDestination() {
            return destination;
        }

        public void setExpenseAmount(String expenseAmount) {
            this.expenseAmount = expenseAmount;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setLeadId(String leadId) {
            this.leadId = leadId;
        }

        public String getExpenseAmount() {
            return expenseAmount;
        }

        public void setLeadName(String leadName) {
            this.leadName = leadName;
        }

        public String getLeadId() {
            return leadId;
        }

        public void setMeetingRemarks(String meetingRemarks) {
            this.meetingRemarks = meetingRemarks;
        }

        public String getLeadName() {
            return leadName;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getMeetingRemarks() {
            return meetingRemarks;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setTravelTypeId(String travelTypeId) {
            this.travelTypeId = travelTypeId;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setTravelTypeName(String travelTypeName) {
            this.travelTypeName = travelTypeName;
        }

        public String getTravelTypeId() {
            return travelTypeId;
        }

        public String getTravelTypeName() {
            return travelTypeName;
        }
    }
}
