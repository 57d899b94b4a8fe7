/*
 * Maps a help desk JSON object to three Strings through the Gson keys helpdesk_status, address and
 * mobile_no; no field is parsed or checked here.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

public class HelpDeskModel {

    @SerializedName(value = "helpdesk_status")
    private String helpDeskStatus;

    @SerializedName(value = "address")
    private String address;

    @SerializedName(value = "mobile_no")
    private String mobileNo;

    public String getHelpDeskStatus() {
        return helpDeskStatus;
    }

    public String getAddress() {
        return address;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
