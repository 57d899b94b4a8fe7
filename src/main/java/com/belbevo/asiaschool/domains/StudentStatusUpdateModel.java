/*
 * Groups, under an otherwise empty outer class, a static nested holder for a student's route
 * attendance status update. The holder has three string fields that Gson maps by JSON key.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

public class StudentStatusUpdateModel {

    /**
     * Static, so it can be created and deserialized without an outer instance. Every field has a
     * setter, letting code build one field by field.
     */
    public static class StudentStatusUpdateDetails {

        @SerializedName(value = "student_route_att_id")
        private String studentRouteAttId;

        @SerializedName(value = "statusid")
        private String statusId;

        @SerializedName(value = "pickup_drop")
        private String pickupDrop;

        public String getStudentRouteAttId() {
            return studentRouteAttId;
        }

        public void setStudentRouteAttId(String studentRouteAttId) {
            this.studentRouteAttId = studentRouteAttId;
        }

        public String getStatusId() {
            return statusId;
        }

        public void setStatusId(String statusId) {
            this.statusId = statusId;
        }

        public String getPickupDrop() {
            return pickupDrop;
        }

        public void setPickupDrop(String pickupDrop) {
            this.pickupDrop = pickupDrop;
        }
    }
}
