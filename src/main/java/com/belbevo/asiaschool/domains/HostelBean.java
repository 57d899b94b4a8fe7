/*
 * Carries the hostel selections a screen has made: a date plus floor, hostel and frequency ids. It
 * is Parcelable so the selections can be passed between components. All four values are strings
 * set through setters, and the Gson annotations name the JSON keys used when it is serialized.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class HostelBean implements Parcelable {

    @SerializedName(value = "selectedDate")
    private String selectedDate;

    @SerializedName(value = "selectedFloorId")
    private String selectedFloorId;

    @SerializedName(value = "selectedHostelId")
    private String selectedHostelId;

    @SerializedName(value = "selectedFrequencyId")
    private String selectedFrequencyId;

    public String getSelectedFrequencyId() {
        return selectedFrequencyId;
    }

    public void setSelectedFrequencyId(String selectedFrequencyId) {
        this.selectedFrequencyId = selectedFrequencyId;
    }

    public String getSelectedHostelId() {
        return selectedHostelId;
    }

    public void setSelectedHostelId(String selectedHostelId) {
        this.selectedHostelId = selectedHostelId;
    }

    public String getSelectedFloorId() {
        return selectedFloorId;
    }

    public void setSelectedFloorId(String selectedFloorId) {
        this.selectedFloorId = selectedFloorId;
    }

    public HostelBean() {
    }

    /**
     * Private, so only CREATOR rebuilds an instance from a Parcel. Reads frequency, hostel, floor,
     * then date, which is the order writeToParcel uses, not the field declaration order. These two
     * methods must stay in step with each other, not with the declarations.
     */
    private HostelBean(Parcel in) {
        selectedFrequencyId = in.readString();
        selectedHostelId = in.readString();
        selectedFloorId = in.readString();
        selectedDate = in.readString();
    }

    public static final Creator<HostelBean> CREATOR = new Creator<HostelBean>() {
        @Override
        public HostelBean createFromParcel(Parcel source) {
            return new HostelBean(source);
        }

        @Override
        public HostelBean[] newArray(int size) {
            return new HostelBean[size];
        }
    };

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A string left null is written as null and read back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(selectedFrequencyId);
        dest.writeString(selectedHostelId);
        dest.writeString(selectedFloorId);
        dest.writeString(selectedDate);
    }
}
