/*
 * Describes one academic year option as a Room row filled from JSON, with a default flag and an
 * active flag. The getters and setters only copy values.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class FeeAcademic {

    /**
     * The table key comes from the JSON "uniqueId" value and is kept apart from the academic id
     * read from "id". Two rows may therefore share an academic id as long as their unique ids
     * differ.
     */
    @SerializedName(value = "uniqueId")
    @PrimaryKey
    private int feeAcademicId;
    @SerializedName(value = "id")
    private int academicId;
    @SerializedName(value = "name")
    private String academicName;
    @SerializedName(value = "is_default")
    private boolean isDefault;
    @SerializedName(value = "is_active")
    private boolean isActive;

    public int getAcademicId() {
        return academicId;
    }

    public void setAcademicId(int academicId) {
        this.academicId = academicId;
    }

    public void setAcademicName(String academicName) {
        this.academicName = academicName;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public String getAcademicName() {
        return academicName;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public void setFeeAcademicId(int feeAcademicId) {
        this.feeAcademicId = feeAcademicId;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public boolean isActive() {
        return isActive;
    }

    public int getFeeAcademicId() {
        return feeAcademicId;
    }
}
