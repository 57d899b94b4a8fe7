/*
 * Models one payment row, such as an installment or fee line, and makes it Parcelable. Names,
 * amounts, fine and due-day details are kept as Strings, alongside paid, selection and lock flags.
 * feeHead and feeCycle are themselves PaymentSubData, so a row can nest other rows, and
 * writeToParcel recurses into them through writeParcelable. Callers can change only amount,
 * serialNo, selected, excluded and locked through setters; the other fields come from the parcel
 * constructor or from outside this class. Reads and writes follow one fixed field order.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class PaymentSubData implements Parcelable {

    private String installmentId;

    private String name;

    private String feeHeadName;

    private String periodName;

    private String feeCycleName;

    /**
     * Nested rows of the same type. Each parceled child carries its own feeHead and feeCycle, so
     * the tree is written to whatever depth it has.
     */
    private PaymentSubData feeHead;

    private PaymentSubData feeCycle;

    private String feeDetail;

    private String amount;

    private String subAmount;

    private String fineName;

    private String fineAmount;

    private String dueDays;

    /**
     * paidFlag (String) and paid (boolean) are separate fields; neither is derived from the other
     * here.
     */
    private String paidFlag;

    private boolean paid;

    private int serialNo;

    private boolean selected;

    private boolean excluded;

    private boolean locked;

    public PaymentSubData() {
    }

    /**
     * Booleans come back from single bytes, and any nonzero byte reads as true, so a selected row
     * written as 1 returns true. serialNo is read as an int between paidFlag and selected,
     * matching the write order.
     */
    protected PaymentSubData(Parcel in) {
        installmentId = in.readString();
        name = in.readString();
        feeHeadName = in.readString();
        periodName = in.readString();
        feeCycleName = in.readString();
        // The class loader of PaymentSubData lets readParcelable rebuild nested rows.
        feeHead = in.readParcelable(PaymentSubData.class.getClassLoader());
        feeCycle = in.readParcelable(PaymentSubData.class.getClassLoader());
        feeDetail = in.readString();
        amount = in.readString();
        subAmount = in.readString();
        fineName = in.readString();
        fineAmount = in.readString();
        dueDays = in.readString();
        paidFlag = in.readString();
        paid = in.readByte() != 0;
        serialNo = in.readInt();
        selected = in.readByte() != 0;
        excluded = in.readByte() != 0;
        locked = in.readByte() != 0;
    }

    public static final Creator<PaymentSubData> CREATOR = new Creator<PaymentSubData>() {
        @Override
        public PaymentSubData createFromParcel(Parcel in) {
            return new PaymentSubData(in);
        }

        @Override
        public PaymentSubData[] newArray(int size) {
            return new PaymentSubData[size];
        }
    };

    public String getInstallmentId() {
        return installmentId;
    }

    public String getName() {
        return name;
    }

    public String getFeeHeadName() {
        return feeHeadName;
    }

    public String getPeriodName() {
        return periodName;
    }

    public String getFeeCycleName() {
        return feeCycleName;
    }

    public PaymentSubData getFeeHead() {
        return feeHead;
    }

    public PaymentSubData getFeeCycle() {
        return feeCycle;
    }

    public String getFeeDetail() {
        return feeDetail;
    }

    public String getAmount() {
        return amount;
    }

    public String getSubAmount() {
        return subAmount;
    }

    public String getFineName() {
        return fineName;
    }

    public String getFineAmount() {
        return fineAmount;
    }

    public String getDueDays() {
        return dueDays;
    }

    public String getPaidFlag() {
        return paidFlag;
    }

    public boolean isPaid() {
        return paid;
    }

    public int getSerialNo() {
        return serialNo;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Replaces the stored amount String; subAmount and fineAmount are not touched.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setSerialNo(int serialNo) {
        this.serialNo = serialNo;
    }

    /**
     * Selection state is parceled, so a row keeps its selected value when rebuilt from a Parcel.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setExcluded(boolean excluded) {
        this.excluded = excluded;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each boolean is written as one byte, 1 for true and 0 for false, at the position where the
     * constructor reads it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(installmentId);
        dest.writeString(name);
        dest.writeString(feeHeadName);
        dest.writeString(periodName);
        dest.writeString(feeCycleName);
        dest.writeParcelable(feeHead, flags);
        dest.writeParcelable(feeCycle, flags);
        dest.writeString(feeDetail);
        dest.writeString(amount);
        dest.writeString(subAmount);
        dest.writeString(fineName);
        dest.writeString(fineAmount);
        dest.writeString(dueDays);
        dest.writeString(paidFlag);
        dest.writeByte((byte) (paid ? 1 : 0));
        dest.writeInt(serialNo);
        dest.writeByte((byte) (selected ? 1 : 0));
        dest.writeByte((byte) (excluded ? 1 : 0));
        dest.writeByte((byte) (locked ? 1 : 0));
    }
}
