/*
 * Coupon name and description that Gson reads from the keys name and description, exposed through
 * getters only.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

public class DiscountCouponDomain {

    @SerializedName("description")
    private String description;

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }
}
