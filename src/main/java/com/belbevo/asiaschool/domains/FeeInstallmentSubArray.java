/*
 * Holds one fee component of an installment. Gson parses it, and it is Parcelable so it can travel
 * in an Intent or Bundle. Amounts are floats, so a missing JSON key leaves them at 0, not null.
 * The Parcel constructor and writeToParcel handle the five fields in the same fixed order.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class FeeInstallmentSubArray implements Parcelable {

    @SerializedName(value = "payableamount")
    private float payableAmount;

    @SerializedName(value = "componentname")
    private String componentName;

    @SerializedName(value = "totalpaidamount")
    private float totalPaidAmount;

    @SerializedName(value = "totalpayableamount")
    private float totalPayableAmount;

    @SerializedName(value = "period_name")
    private String periodName;

    /**
     * No-arg constructor, so Gson and callers can create an empty instance and then use the
     * setters.
     */
    public FeeInstallmentSubArray() {
    }

    /**
     * Reads payable amount, component name, paid amount, total payable amount and period name, in
     * exactly the order writeToParcel writes them. Reordering only one side would misread every
     * later field.
     */
    public FeeInstallmentSubArray(Parcel in) {
        payableAmount = in.readFloat();
        componentName = in.readString();
        totalPaidAmount = in.readFloat();
        totalPayableAmount = in.readFloat();
        periodName = in.readString();
    }

    public float getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(float payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getComponentName() {
        return componentName;
    }

    public void setTotalPaidAmount(float totalPaidAmount) {
        this.totalPaidAmount = totalPaidAmount;
    }

    public float getTotalPaidAmount() {
        return totalPaidAmount;
    }

    public void setTotalPayableAmount(float totalPayableAmount) {
        this.totalPayableAmount = totalPayableAmount;
    }

    public float getTotalPayableAmount() {
        return totalPayableAmount;
    }

    public static final Creator<FeeInstallmentSubArray> CREATOR = new Creator<FeeInstallmentSubArray>() {
        @Override
        public FeeInstallmentSubArray createFromParcel(Parcel source) {
            return new FeeInstallmentSubArray(source);
        }

        @Override
        public FeeInstallmentSubArray[] newArray(int size) {
            return new FeeInstallmentSubArray[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // periodName goes out last and is read back last, so it survives the parcel round trip
        // even though no accessor exposes it.
        dest.writeFloat(payableAmount);
        dest.writeString(componentName);
        dest.writeFloat(totalPaidAmount);
        dest.writeFloat(totalPayableAmount);
        dest.writeString(periodName);
    }

}
