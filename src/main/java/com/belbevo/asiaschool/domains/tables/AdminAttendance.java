/*
 * Room table row that caches one attendance payload as a single string together with its date,
 * keyed by a generated uniqueId.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class AdminAttendance {

    /**
     * Stays 0 after parsing, so Room assigns a new key on each insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int uniqueId;

    /**
     * One opaque string; this class does not parse its inner structure.
     */
    @SerializedName("attendanceData")
    private String attendanceData;

    @SerializedName("date")
    private String date;

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getAttendanceData() {
        return attendanceData;
    }

    public void setAttendanceData(String attendanceData) {
        this.attendanceData = attendanceData;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
