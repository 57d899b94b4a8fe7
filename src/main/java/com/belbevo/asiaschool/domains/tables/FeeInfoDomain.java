/*
 * Holds a fee summary as a Room row built from JSON. It carries three lists of FeeDataInfo for fee
 * lines, fines and installments, plus a date and two hide flags. FeeDataInfo is Parcelable, so a
 * single line can be packed into a Parcel and rebuilt through CREATOR, which hands the read to the
 * Parcel constructor. Only hideFeeDetails has a setter; the other fields are set by the
 * constructor or by Gson.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.belbevo.asiaschool.domains.FeeInstallmentSubArray;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Entity
public class FeeInfoDomain {

    /**
     * There is no setter for the key; its value comes in through the constructor.
     */
    @PrimaryKey
    private int feeInfoId;
    public int getFeeInfoId() {
            return feeInfoId;
    }
    @SerializedName(value = "hide_feedetails")
    private String hideFeeDetails;
    public void setHideFeeDetails(String hideFeeDetails) {
        this.hideFeeDetails = hideFeeDetails;
    }

    @SerializedName(value = "feedata")
    private ArrayList<FeeDataInfo> feeData;
    public ArrayList<FeeDataInfo> getFeeData() { return feeData; }

    @SerializedName(value = "finearray")
    private ArrayList<FeeDataInfo> fineArray;
    public ArrayList<FeeDataInfo> getFineArray() { return fineArray; }

    @SerializedName(value = "feeinstallmentarray")
    private ArrayList<FeeDataInfo> feeInstallmentArray;
    public ArrayList<FeeDataInfo> getFeeInstallmentArray() { return feeInstallmentArray; }

    @SerializedName(value = "date")
    private String date;
    public String getDate() { return date; }

    /**
     * This is a boxed Boolean, so it reads null when the JSON leaves the key out. Callers that
     * unbox it into a boolean must check for null first.
     */
    @SerializedName(value = "fee_component_wise_detail_hide")
    private Boolean componentWiseDetailHide;
    public Boolean getComponentWiseDetailHide() { return componentWiseDetailHide; }
    public String getHideFeeDetails() { return hideFeeDetails; }

    /**
     * hideFeeDetails is not a constructor argument, so objects built here keep it null until
     * setHideFeeDetails is called.
     */
    public FeeInfoDomain(int feeInfoId, ArrayList<FeeDataInfo> feeData, ArrayList<FeeDataInfo> fineArray, ArrayList<FeeDataInfo> feeInstallmentArray, String date, Boolean componentWiseDetailHide) {
        this.feeInfoId = feeInfoId;
        this.feeData = feeData;
        this.fineArray = fineArray;
        this.feeInstallmentArray = feeInstallmentArray;
        this.date = date;
        this.componentWiseDetailHide = componentWiseDetailHide;
    }

    /**
     * All three lists of the outer class use this one type. Apart from the public dueDays field it
     * has getters only, so its values come from Gson parsing or from a Parcel.
     */
    public static class FeeDataInfo implements Parcelable {


        /**
         * This field is public, unlike the others, so it can be read and written directly. It is
         * the first value in the Parcel layout.
         */
        @SerializedName(value = "duedays")
        public int dueDays;
        /**
         * The JSON key is used exactly as written here. Gson matches keys literally, so the
         * payload must spell it the same way for the amount to be filled.
         */
        @SerializedName(value = "finapayable")
        private float finePayable;
        @SerializedName(value = "finepaid")
        private float finePaid;
        @SerializedName(value = "fine_waiver")
        private float fineWaiver;
        @SerializedName(value = "finename")
        private String fineName;
        @SerializedName(value = "date")
        private String date;
        @SerializedName(value = "payableamount")
        private float payableAmount;
        @SerializedName(value = "componentname")
        private String componentName;
        @SerializedName(value = "totalpaidamount")
        private float totalPaidAmount;
        @SerializedName(value = "totalpayableamount")
        private float totalPayableAmount;
        @SerializedName(value = "installmentname")
        private String installmentName;
        @SerializedName(value = "installment_intimate_date")
        private String installmentIntimateDate;

        public ArrayList<FeeInstallmentSubArray> getFeeInstallmentArray() {
            return feeInstallmentArray;
        }

        @SerializedName(value = "fee_installment_array")
        private ArrayList<FeeInstallmentSubArray> feeInstallmentArray;

        public float getFinePayable() {
            return finePayable;
        }

        public float getFinePaid() {
            return finePaid;
        }

        public float getPayableAmount() {
            return payableAmount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public float getTotalPaidAmount() {
            return totalPaidAmount;
        }

        public float getTotalPayableAmount() {
            return totalPayableAmount;
        }

        public String getInstallmentName() {
            return installmentName;
        }

        public String getInstallmentIntimateDate() {
            return installmentIntimateDate;
        }

        /**
         * The write order here defines the Parcel layout. The Parcel constructor must read the
         * same types in the same order, so adding or moving a field means changing both methods
         * together; otherwise values land in the wrong fields.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.dueDays);
            dest.writeFloat(this.finePayable);
            dest.writeFloat(this.finePaid);
            dest.writeFloat(this.fineWaiver);
            dest.writeString(this.fineName);
            dest.writeString(this.date);
            dest.writeFloat(this.payableAmount);
            dest.writeString(this.componentName);
            dest.writeFloat(this.totalPaidAmount);
            dest.writeFloat(this.totalPayableAmount);
            dest.writeString(this.installmentName);
            dest.writeString(this.installmentIntimateDate);
            // The list is written last, so it sits after all the fixed-size values. A null list is
            // written as a marker and is read back as null by createTypedArrayList.
            dest.writeTypedList(this.feeInstallmentArray);
        }

        /**
         * This no-argument constructor lets code, and Gson, create an empty line before its fields
         * are filled.
         */
        public FeeDataInfo() {
        }

        protected FeeDataInfo(Parcel in) {
            this.dueDays = in.readInt();
            this.finePayable = in.readFloat();
            this.finePaid = in.readFloat();
            this.fineWaiver = in.readFloat();
            this.fineName = in.readString();
            this.date = in.readString();
            this.payableAmount = in.readFloat();
            this.componentName = in.readString();
            this.totalPaidAmount = in.readFloat();
            this.totalPayableAmount = in.readFloat();
            this.installmentName = in.readString();
            this.installmentIntimateDate = in.readString();
            this.feeInstallmentArray = in.createTypedArrayList(FeeInstallmentSubArray.CREATOR);
        }

        public static final Parcelable.Creator<FeeDataInfo> CREATOR = new Parcelable.Creator<FeeDataInfo>() {
            @Override
            public FeeDataInfo createFromParcel(Parcel source) {
                return new FeeDataInfo(source);
            }

            @Override
            public FeeDataInfo[] newArray(int size) {
                return new FeeDataInfo[size];
            }
        };
    }
}
