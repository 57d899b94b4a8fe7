/*
 * Id and name pair for one spinner entry. Gson fills it from the keys id and name, or callers
 * build it by hand through the setters.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

public class CommonMultiSpinnerBean {

    @SerializedName(value = "id")
    private String spinnerId;

    @SerializedName(value = "name")
    private String spinnerName;

    public String getSpinnerId() {
        return spinnerId;
    }

    public void setSpinnerName(String spinnerName) {
        this.spinnerName = spinnerName;
    }

    public void setSpinnerId(String spinnerId) {
        this.spinnerId = spinnerId;
    }
}
