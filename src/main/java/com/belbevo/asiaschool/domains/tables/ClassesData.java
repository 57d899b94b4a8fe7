/*
 * Describes one class entry that Gson parses from JSON, Room stores in its own table keyed by
 * uniqueId, and Android passes between components as a Parcelable. The server id is kept as a
 * plain column, and uniqueId is the primary key. The selection flag is left out of the table but
 * still travels through the parcel, so it survives being handed between components but not a
 * database round trip.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Entity
public class ClassesData implements Parcelable {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("fullname")
    private String fullName;

    @SerializedName("classid")
    private String classId;

    @SerializedName("type")
    private String type;

    @SerializedName("code")
    private String code;

    /**
     * Set from "is_notification"; a missing key leaves it false, as with the other boolean fields.
     */
    @SerializedName("is_notification")
    private boolean notification;

    @SerializedName("is_default")
    private boolean isDefault;

    /**
     * Primary key of the Room table; when the JSON lacks "uniqueId" it stays 0, so entries parsed
     * without it all carry key 0 unless setUniqueId is called.
     */
    @SerializedName("uniqueId")
    @PrimaryKey
    private int uniqueId;

    @SerializedName("isSelected")
    @Ignore
    private boolean selected;

    /**
     * No-argument constructor that Room and Gson use to build an instance before they fill its
     * fields.
     */
    public ClassesData() {
    }

    @Ignore
    public ClassesData(String name) {
        this.name = name;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setNotification(boolean notification) {
        this.notification = notification;
    }

    public boolean isNotification() {
        return notification;
    }

    public String getType() {
        return type;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getFullName() {
        return fullName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getClassId() {
        return classId;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Writes the fields in a fixed order that the Parcel constructor must read in exactly the same
     * order; a new field has to be appended to both. Each boolean is written as one byte, 1 for
     * true and 0 for false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uniqueId);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.fullName);
        dest.writeString(this.classId);
        dest.writeString(this.type);
        dest.writeString(this.code);
        dest.writeByte((byte) (this.notification ? 1 : 0));
        dest.writeByte((byte) (this.isDefault ? 1 : 0));
        dest.writeByte((byte) (this.selected ? 1 : 0));
    }

    /**
     * Reads the fields back in the order writeToParcel wrote them; any nonzero byte counts as
     * true.
     */
    protected ClassesData(Parcel in) {
        this.uniqueId = in.readInt();
        this.id = in.readInt();
        this.name = in.readString();
        this.fullName = in.readString();
        this.classId = in.readString();
        this.type = in.readString();
        this.code = in.readString();
        this.notification = in.readByte() != 0;
        this.isDefault = in.readByte() != 0;
        this.selected = in.readByte() != 0;
    }

    /**
     * Required by Parcelable so Android can rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<ClassesData> CREATOR = new Creator<ClassesData>() {
        @Override
        public ClassesData createFromParcel(Parcel source) {
            return new ClassesData(source);
        }

        @Override
        public ClassesData[] newArray(int size) {
            return new ClassesData[size];
        }
    };
}
