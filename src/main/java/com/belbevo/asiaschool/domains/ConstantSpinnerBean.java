/*
 * Id and name pair for a spinner of fixed choices, mapped to the JSON keys id and name. The fields
 * are declared after the accessors, which does not change how Gson maps them.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

public class ConstantSpinnerBean {

    public String getConstantId() {
        return constantId;
    }

    public void setConstantId(String constantId) {
        this.constantId = constantId;
    }

    public String getConstantName() {
        return constantName;
    }

    public void setConstantName(String constantName) {
        this.constantName = constantName;
    }

    @SerializedName(value = "id")
    String constantId;

    @SerializedName(value = "name")
    String constantName;
}
