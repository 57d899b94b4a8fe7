/*
 * Reads login chart data: day labels from "category_array" and a list of titled value rows from
 * "login_array", reusing AdminFeeAdmissionArrayInfo for the rows.
 */
package com.belbevo.asiaschool.domains.tables;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class AdminLoginInfoModel {

    @SerializedName("category_array")
    private ArrayList<String> days;

    @SerializedName("login_array")
    private ArrayList<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo> logins;

    public ArrayList<String> getDays() {
        return days;
    }

    public ArrayList<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo> getLogins() {
        return logins;
    }
}
