/*
 * Wraps a list of infirmary visit records, each also a Room table row keyed by a generated
 * uniqueId, with the server id kept as a string. Date, entry time, reason, prescription, checker,
 * medicine and remarks are stored. Temperature and symptoms are parsed from JSON but marked
 * @Ignore, so they are set only on freshly parsed objects and are null on rows loaded from the
 * database.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InfirmaryVisitModel {

    @SerializedName("data")
    private List<InfirmaryVisitData> data;

    public List<InfirmaryVisitData> getData() {
        return data;
    }

    @Entity
    public static class InfirmaryVisitData {

        /**
         * No JSON key fills this field, so it stays 0 after parsing and Room generates it on
         * insert.
         */
        @PrimaryKey(autoGenerate = true)
        private int uniqueId;

        /**
         * Server id as a string with no uniqueness rule, so saving a visit twice stores two rows.
         */
        @SerializedName("id")
        private String id;

        @SerializedName("date")
        private String date;

        /**
         * Field time maps to column and key entry_time.
         */
        @ColumnInfo(name = "entry_time")
        @SerializedName("entry_time")
        private String time;

        @SerializedName("reason")
        private String reason;

        @SerializedName("prescription")
        private String prescription;

        /**
         * Field checkedBy maps to column and key checked_by.
         */
        @ColumnInfo(name = "checked_by")
        @SerializedName("checked_by")
        private String checkedBy;

        @SerializedName("medicine")
        private String medicine;

        @SerializedName("remarks")
        private String remarks;

        /**
         * Not a column and has no setter, so Room neither writes nor reads it.
         */
        @SerializedName("temperature")
        @Ignore
        private String temperature;

        @SerializedName("symptoms")
        @Ignore
        private String symptoms;

        public int getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(int uniqueId) {
            this.uniqueId = uniqueId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getPrescription() {
            return prescription;
        }

        public void setPrescription(String prescription) {
            this.prescription = prescription;
        }

        public String getCheckedBy() {
            return checkedBy;
        }

        public void setCheckedBy(String checkedBy) {
            this.checkedBy = checkedBy;
        }

        public String getMedicine() {
            return medicine;
        }

        public void setMedicine(String medicine) {
            this.medicine = medicine;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getTemperature() {
            return temperature;
        }

        /**
         * Like getTemperature, this returns null for any row loaded from Room.
         */
        public String getSymptoms() {
            return symptoms;
        }
    }
}
