/*
 * Room entity and Gson-mapped model for one birthday entry that can also travel in a Parcel.
 * Several fields are stored under column and JSON names that differ from their own, so the
 * annotations, not the field names, decide what is read and saved. uniqueId is the generated key,
 * and writeToParcel and the Parcel constructor must keep one field order.
 */
package com.belbevo.asiaschool.domains;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Entity
public class Birthday implements Parcelable {

    /**
     * With autoGenerate, Room assigns the key on insert when the value is 0, which is the default
     * for a new instance.
     */
    @PrimaryKey(autoGenerate = true)
    private int uniqueId;

    @ColumnInfo(name = "dob")
    @SerializedName("dob")
    private String birthDate;

    /**
     * Without ColumnInfo, Room names this column after the field, name.
     */
    @SerializedName("name")
    private String name;

    /**
     * The field called day is mapped to the classname column and JSON key.
     */
    @ColumnInfo(name = "classname")
    @SerializedName("classname")
    private String day;

    /**
     * Likewise, month is mapped to sectionname.
     */
    @ColumnInfo(name = "sectionname")
    @SerializedName("sectionname")
    private String month;

    @ColumnInfo(name = "studentimage")
    @SerializedName("studentimage")
    private String profilePath;

    @ColumnInfo(name = "type")
    @SerializedName("type")
    private String birthdayType;

    @ColumnInfo(name = "universal_file_path")
    @SerializedName("universal_file_path")
    private String profileUrl;

    /**
     * The public no-argument constructor plus setters let Room and Gson build an instance and fill
     * it field by field.
     */
    public Birthday() {
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getBirthDate() {
        return birthDate;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getProfilePath() {
        return profilePath;
    }

    public void setProfilePath(String profilePath) {
        this.profilePath = profilePath;
    }

    public String getBirthdayType() {
        return birthdayType;
    }

    public void setBirthdayType(String birthdayType) {
        this.birthdayType = birthdayType;
    }

    public String getProfileUrl() {
        return profileUrl;
    }

    public void setProfileUrl(String profileUrl) {
        this.profileUrl = profileUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // uniqueId goes first as an int, then the seven strings in the order the Parcel
        // constructor reads them.
        dest.writeInt(this.uniqueId);
        dest.writeString(this.birthDate);
        dest.writeString(this.name);
        dest.writeString(this.day);
        dest.writeString(this.month);
        dest.writeString(this.profilePath);
        dest.writeString(this.birthdayType);
        dest.writeString(this.profileUrl);
    }

    /**
     * Must mirror writeToParcel step for step; a mismatch shifts every later string into the wrong
     * field.
     */
    protected Birthday(Parcel in) {
        this.uniqueId = in.readInt();
        this.birthDate = in.readString();
        this.name = in.readString();
        this.day = in.readString();
        this.month = in.readString();
        this.profilePath = in.readString();
        this.birthdayType = in.readString();
        this.profileUrl = in.readString();
    }

    public static final Creator<Birthday> CREATOR = new Creator<Birthday>() {
        @Override
        public Birthday createFromParcel(Parcel source) {
            return new Birthday(source);
        }

        @Override
        public Birthday[] newArray(int size) {
            return new Birthday[size];
        }
    };
}
