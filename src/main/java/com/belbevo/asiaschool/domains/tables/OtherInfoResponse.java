/*
 * Groups the OtherInfoData row type for Room and Gson. The outer class has no fields of its own.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

public class OtherInfoResponse {


    @Entity
    public static class OtherInfoData {

        /**
         * The JSON "name" is read into an int. Gson accepts only a number or a numeric string for
         * it and fails the parse otherwise.
         */
        @SerializedName("name")
        private int infoName;

        @SerializedName("timeTable")
        private String timeTable;

        @SerializedName("type")
        private String infoType;

        /**
         * Local key that stays 0 until setRowId is called.
         */
        @PrimaryKey
        private int rowId;

        public int getInfoName() {
            return infoName;
        }

        public void setInfoName(int infoName) {
            this.infoName = infoName;
        }

        public void setTimeTable(String timeTable) {
            this.timeTable = timeTable;
        }

        public String getTimeTable() {
            return timeTable;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setInfoType(String infoType) {
            this.infoType = infoType;
        }

        public String getInfoType() {
            return infoType;
        }

        public int getRowId() {
            return rowId;
        }
    }
}
