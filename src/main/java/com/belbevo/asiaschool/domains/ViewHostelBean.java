/*
 * Lists students with hostel room, room number, floor and status, read from lowercase JSON keys
 * such as "studentid" and "roomid".
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ViewHostelBean {

    private List<ViewHostelData> data;

    public List<ViewHostelData> getData() {
        return data;
    }

    public static class ViewHostelData {

        @SerializedName(value = "studentid")
        private String studentId;

        private String name;

        @SerializedName(value = "roomid")
        private String roomId;

        /**
         * roomNo and totalStatus carry no SerializedName, so they use keys spelled exactly like
         * the field names.
         */
        private String roomNo;

        @SerializedName(value = "floorid")
        private String floorId;

        @SerializedName(value = "statusid")
        private String statusId;

        private String totalStatus;

        public String getStudentId() {
            return studentId;
        }

        public String getName() {
            return name;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getFloorId() {
            return floorId;
        }

        public String getStatusId() {
            return statusId;
        }

        public String getTotalStatus() {
            return totalStatus;
        }

        /**
         * Any earlier totalStatus, such as the value parsed with the row, is replaced by the new
         * status id, so both fields match after this call.
         */
        public void setStatusId(String statusId) {
            this.statusId = statusId;
            this.totalStatus = statusId; // the row shows the status picked
        }
    }
}
