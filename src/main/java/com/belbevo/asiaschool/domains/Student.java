/*
 * Holds student-specific flags and values that Gson fills from the JSON keys named in each
 * @SerializedName, on top of the fields inherited from User. There are getters but no setters, so
 * instances are populated only by deserialization.
 */
package com.belbevo.asiaschool.domains;

import com.belbevo.asiaschool.domains.tables.User;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Student extends User implements Serializable {


    public boolean isMapAddressUpdate() {
        return mapAddressUpdate;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    @SerializedName(value = "online_payment_android")
    private String onlinePaymentAndroid;

    @SerializedName(value = "imagechangeinattendar")
    private String imageChangeInAttendance;

    @SerializedName(value = "hide_feedetails")
    private String hideFeeDetails;

    @SerializedName(value = "fee_url")
    private String feeUrl;

    /**
     * This is a primitive boolean, so it reads false when the JSON key is absent.
     */
    @SerializedName(value = "is_map_address_update")
    private boolean mapAddressUpdate;

    /**
     * The coordinates are kept as the raw strings received, and nothing here parses them into
     * numbers.
     */
    @SerializedName(value = "longitude")
    private String longitude;

    @SerializedName(value = "latitude")
    private String latitude;

    public String getOnlinePaymentAndroid() {
        return onlinePaymentAndroid;
    }

    public String getImageChangeInAttendance() {
        return imageChangeInAttendance;
    }

    public String getHideFeeDetails() {
        return hideFeeDetails;
    }

    public String getFeeUrl() {
        return feeUrl;
    }
}
