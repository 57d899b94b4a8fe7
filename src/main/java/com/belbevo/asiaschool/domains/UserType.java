/*
 * Maps a response holding a "status" string and a "data" object whose "usertype" key names the
 * user's type.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

public class UserType {

    @SerializedName(value = "status")
    private String status;

    /**
     * Null when the response has no "data" object, so check it before calling getUserType.
     */
    @SerializedName(value = "data")
    private UserTypeData data;

    public String getStatus() {
        return status;
    }

    public UserTypeData getData() {
        return data;
    }

    public static class UserTypeData {

        @SerializedName(value = "usertype")
        private String userType;

        public String getUserType() {
            return userType;
        }
    }
}
