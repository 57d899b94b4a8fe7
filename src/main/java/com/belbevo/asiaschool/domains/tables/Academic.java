/*
 * Room table of academic years whose rows are keyed by a generated uniqueId, while id and name
 * keep the parsed values. The isDefault flag backs nine other getters, such as isCurrent and
 * isStudentDefault, so they all return the same value. getAcademicYearId and getAcademicYearName
 * return id and name.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class Academic {

    /**
     * No JSON key feeds this field, so it stays 0 after parsing and Room generates it on insert;
     * inserting the same year twice gives two rows.
     */
    @PrimaryKey(autoGenerate = true)
    private int uniqueId;

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Column and key both use is_default, and Room stores the boolean as an integer.
     */
    @ColumnInfo(name = "is_default")
    @SerializedName("is_default")
    private boolean isDefault;

    @ColumnInfo(name = "is_active")
    @SerializedName("is_active")
    private boolean isActive;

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

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Changing this flag changes every alias getter below at once.
     */
    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getAcademicYearId() {
        return id;
    }

    public String getAcademicYearName() {
        return name;
    }

    public boolean isCurrent() {
        return isDefault;
    }

    public boolean isCurrentYear() {
        return isDefault;
    }

    public boolean isDefaultForStaff() {
        return isDefault;
    }

    public boolean isDefaultForStudents() {
        return isDefault;
    }

    public boolean isStaffDefault() {
        return isDefault;
    }

    public boolean isStudentCurrentYear() {
        return isDefault;
    }

    public boolean isStudentDefault() {
        return isDefault;
    }

    public boolean isStudentSelected() {
        return isDefault;
    }

    public boolean isTeacherSelected() {
        return isDefault;
    }
}
