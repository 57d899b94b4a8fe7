/*
 * Describes one teacher both as a Room table row and as a Parcelable that can pass between Android
 * components. The server id, name, code and designation carry Gson names. rowId is the local key
 * that Room generates, and isSelected is a selection flag that is stored as well. writeToParcel
 * and the protected Parcel constructor must write and read the six fields in the same order, or
 * values shift into the wrong fields.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

@Entity
public class TeacherList implements Parcelable {

    /**
     * With autoGenerate, Room treats a rowId of 0 at insert as unset and assigns a new key, so
     * this value is separate from the server id.
     */
    @ColumnInfo(name = "uniqueId")
    @PrimaryKey(autoGenerate = true)
    private int rowId;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    private boolean isSelected;

    @SerializedName("designation")
    private String designation;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }

    /**
     * getTeacherId and getTeacherName return the same id and name as getId and getName.
     */
    public int getTeacherId() {
        return id;
    }

    public String getTeacherName() {
        return name;
    }

    public TeacherList() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.rowId);
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        // The boolean goes out as a single byte, 1 or 0, and the constructor turns any non-zero
        // byte back into true.
        dest.writeByte((byte) (this.isSelected ? 1 : 0));
        dest.writeString(this.designation);
    }

    protected TeacherList(Parcel in) {
        this.rowId = in.readInt();
        this.id = in.readInt();
        this.name = in.readString();
        this.code = in.readString();
        this.isSelected = in.readByte() != 0;
        this.designation = in.readString();
    }

    public static final Creator<TeacherList> CREATOR = new Creator<TeacherList>() {
        @Override
        public TeacherList createFromParcel(Parcel source) {
            return new TeacherList(source);
        }

        @Override
        public TeacherList[] newArray(int size) {
            return new TeacherList[size];
        }
    };
}
