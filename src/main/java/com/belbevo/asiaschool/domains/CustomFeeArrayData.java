/*
 * Holds one custom fee entry, made of a fee head, a fee period and an amount, and lets it be
 * flattened into an Android Parcel and rebuilt from one. writeToParcel writes the two FeeName
 * children with writeParcelable and then the amount as a string. The protected Parcel constructor
 * reads them back in the same order. FeeName is itself Parcelable and carries only a name string.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class CustomFeeArrayData implements Parcelable {

    private FeeName feeHead;

    private FeeName feePeriod;

    /**
     * amount is kept as a String, so no numeric parsing or rounding happens here.
     */
    private String amount;

    public CustomFeeArrayData() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: feeHead, feePeriod, amount.
     * Swapping any two would give each field the other's data.
     */
    protected CustomFeeArrayData(Parcel in) {
        feeHead = in.readParcelable(FeeName.class.getClassLoader());
        feePeriod = in.readParcelable(FeeName.class.getClassLoader());
        amount = in.readString();
    }

    /**
     * Rebuilds instances from a Parcel and sizes typed arrays; Android finds it by the name
     * CREATOR.
     */
    public static final Creator<CustomFeeArrayData> CREATOR = new Creator<CustomFeeArrayData>() {
        @Override
        public CustomFeeArrayData createFromParcel(Parcel in) {
            return new CustomFeeArrayData(in);
        }

        @Override
        public CustomFeeArrayData[] newArray(int size) {
            return new CustomFeeArrayData[size];
        }
    };

    public FeeName getFeeHead() {
        return feeHead;
    }

    public FeeName getFeePeriod() {
        return feePeriod;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(feeHead, flags);
        dest.writeParcelable(feePeriod, flags);
        dest.writeString(amount);
    }

    public static class FeeName implements Parcelable {

        private String name;

        public FeeName() {
        }

        protected FeeName(Parcel in) {
            name = in.readString();
        }

        public static final Creator<FeeName> CREATOR = new Creator<FeeName>() {
            @Override
            public FeeName createFromParcel(Parcel in) {
                return new FeeName(in);
            }

            @Override
            public FeeName[] newArray(int size) {
                return new FeeName[size];
            }
        };

        public String getName() {
            return name;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
        }
    }
}
