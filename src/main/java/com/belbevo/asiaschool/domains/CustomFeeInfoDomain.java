/*
 * Wraps a fee summary that Gson parses from the fee_data key. The summary holds amounts as
 * strings, option flags as booleans, and two lists of CustomFeeArrayData rows. It is Parcelable so
 * it can be passed between Android components. A Parcel carries no field names, so writeToParcel
 * and the Parcel constructor must handle the fields in exactly the same order and with the same
 * types. Android uses the static CREATOR to rebuild an instance from the stream.
 */
package com.belbevo.asiaschool.domains;

import android.arch.persistence.room.Entity;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CustomFeeInfoDomain {

    @SerializedName(value = "fee_data")
    private CustomFeeInfoDomain.CustomFeeDataInfo feeData;

    public CustomFeeInfoDomain.CustomFeeDataInfo getFeeData() {
        return feeData;
    }

    /**
     * Static nested, so it can be created without an outer instance; both Gson and the CREATOR
     * rely on this.
     */
    @Entity
    public static class CustomFeeDataInfo implements Parcelable {

        @SerializedName(value = "min_amt_in_custom_fee")
        private String minAmountInCustomFee;

        @SerializedName(value = "advance_fee")
        private String advanceFee;

        /**
         * This flag, the next three, and ignorePreviousYearFee each travel through a Parcel as one
         * byte: 1 for true, 0 for false.
         */
        @SerializedName(value = "disable_previous_year_fee_in_online")
        private boolean disablePreviousYearFeeInOnline;

        @SerializedName(value = "fee_detail_hide_in_online")
        private boolean feeDetailHideInOnline;

        @SerializedName(value = "late_fine_disable")
        private boolean lateFineDisable;

        @SerializedName(value = "next_session_fee")
        private boolean nextSessionFee;

        @SerializedName(value = "total_fee")
        private String totalFee;

        @SerializedName(value = "total_fine")
        private String totalFine;

        @SerializedName(value = "total_paid_amt_as_on_date")
        private String totalPaidAmountAsOnDate;

        @SerializedName(value = "last_year_amount")
        private String lastYearAmount;

        @SerializedName(value = "ignore_previous_year_fee")
        private boolean ignorePreviousYearFee;

        @SerializedName(value = "current_fee_array")
        private List<CustomFeeArrayData> currentFeeArray;

        @SerializedName(value = "total_fee_array")
        private List<CustomFeeArrayData> totalFeeArray;

        /**
         * Empty constructor for Gson and for callers that fill the object some other way.
         */
        public CustomFeeDataInfo() {
        }

        /**
         * Reads in the same order writeToParcel writes: two strings, four flag bytes, four
         * strings, one flag byte, then the current and total fee lists. A change on one side must
         * be mirrored on the other, or every later field reads shifted data.
         */
        protected CustomFeeDataInfo(Parcel in) {
            minAmountInCustomFee = in.readString();
            advanceFee = in.readString();
            // Any non-zero byte reads as true, which matches the 1 or 0 written for each flag.
            disablePreviousYearFeeInOnline = in.readByte() != 0;
            feeDetailHideInOnline = in.readByte() != 0;
            lateFineDisable = in.readByte() != 0;
            nextSessionFee = in.readByte() != 0;
            totalFee = in.readString();
            totalFine = in.readString();
            totalPaidAmountAsOnDate = in.readString();
            lastYearAmount = in.readString();
            ignorePreviousYearFee = in.readByte() != 0;
            // createTypedArrayList uses CustomFeeArrayData.CREATOR, so that class must stay
            // Parcelable. A list written as null by writeTypedList comes back null.
            currentFeeArray = in.createTypedArrayList(CustomFeeArrayData.CREATOR);
            totalFeeArray = in.createTypedArrayList(CustomFeeArrayData.CREATOR);
        }

        /**
         * Android calls createFromParcel to rebuild one instance and newArray to size arrays of
         * them.
         */
        public static final Creator<CustomFeeDataInfo> CREATOR = new Creator<CustomFeeDataInfo>() {
            @Override
            public CustomFeeDataInfo createFromParcel(Parcel source) {
                return new CustomFeeDataInfo(source);
            }

            @Override
            public CustomFeeDataInfo[] newArray(int size) {
                return new CustomFeeDataInfo[size];
            }
        };

        public String getMinAmountInCustomFee() {
            return minAmountInCustomFee;
        }

        public String getAdvanceFee() {
            return advanceFee;
        }

        public boolean getFeeDetailHideInOnline() {
            return feeDetailHideInOnline;
        }

        public boolean getNextSessionFee() {
            return nextSessionFee;
        }

        /**
         * Returns 0 because no file descriptors are written into the parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        public String getTotalFee() {
            return totalFee;
        }

        public String getTotalFine() {
            return totalFine;
        }

        public String getTotalPaidAmountAsOnDate() {
            return totalPaidAmountAsOnDate;
        }

        public String getLastYearAmount() {
            return lastYearAmount;
        }

        public boolean getIgnorePreviousYearFee() {
            return ignorePreviousYearFee;
        }

        public List<CustomFeeArrayData> getCurrentFeeArray() {
            return currentFeeArray;
        }

        public List<CustomFeeArrayData> getTotalFeeArray() {
            return totalFeeArray;
        }

        /**
         * Writes each field in the fixed order the Parcel constructor reads; flags does not affect
         * what is written.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(minAmountInCustomFee);
            dest.writeString(advanceFee);
            dest.writeByte((byte)(disablePreviousYearFeeInOnline?1:0));
            dest.writeByte((byte)(feeDetailHideInOnline?1:0));
            dest.writeByte((byte)(lateFineDisable?1:0));
            dest.writeByte((byte)(nextSessionFee?1:0));
            dest.writeString(totalFee);
            dest.writeString(totalFine);
            dest.writeString(totalPaidAmountAsOnDate);
            dest.writeString(lastYearAmount);
            dest.writeByte(( byte ) ( ignorePreviousYearFee?1:0 ) );
            dest.writeTypedList(currentFeeArray);
            dest.writeTypedList(totalFeeArray);
        }
    }
}
