package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class LeaveType {

    /**
     * Room assigns this on insert while it is 0. The server value lives in id, so the two numbers
     * need not match and neither is derived from the other.
     */
    @PrimaryKey(autoGenerate = true)
    private int uniqueId;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @ColumnInfo(name = "short_name")
    @SerializedName("short_name")
    private String shortName;

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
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

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }
}
