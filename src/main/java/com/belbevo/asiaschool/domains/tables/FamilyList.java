/*
 * Holds one family member's record as a Room table row that Gson can also fill from server JSON,
 * where each @SerializedName gives the JSON key read into the field beside it. The class
 * implements Serializable, so a row can also travel through Java serialization. Every field is
 * reached only through a plain getter and setter pair, with no logic between them.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity
public class FamilyList implements Serializable {

    @PrimaryKey
    private int localId;
    public void setLocalId(int localId) {
        this.localId = localId;
    }

    @SerializedName(value = "name")
    private String familyName;
    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    /**
     * The JSON key differs from the field name, so this annotation is what lets Gson fill the
     * flag. Room stores it under the field name.
     */
    @SerializedName(value = "isCurrentlyLoggedIn")
    private boolean currentlyLoggedIn;
    public void setCurrentlyLoggedIn(boolean currentlyLoggedIn) { this.currentlyLoggedIn = currentlyLoggedIn; }
    public boolean isCurrentlyLoggedIn() { return currentlyLoggedIn; }

    /**
     * All of the ids below are kept as strings exactly as the JSON gives them, so comparing them
     * with numeric ids needs a conversion first.
     */
    @SerializedName(value = "sectionid")
    private String sectionId;
    @SerializedName(value = "userid")
    private String userId;
    @SerializedName(value = "studentprofileid")
    private String studentProfileId;
    @SerializedName(value = "studenttypeid")
    private String studentTypeId;
    @SerializedName(value = "class_name")
    private String className;
    @SerializedName(value = "academicyearid")
    private String academicYearId;
    @SerializedName(value = "section_name")
    private String sectionName;
    @SerializedName(value = "studentid")
    private String studentId;
    @SerializedName(value = "classid")
    private String classId;
    @SerializedName(value = "enrollmentno")
    private String enrollmentNo;

    public int getLocalId() {
        return localId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setStudentProfileId(String studentProfileId) {
        this.studentProfileId = studentProfileId;
    }

    public String getUserId() {
        return userId;
    }

    public void setStudentTypeId(String studentTypeId) {
        this.studentTypeId = studentTypeId;
    }

    public String getStudentProfileId() {
        return studentProfileId;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getStudentTypeId() {
        return studentTypeId;
    }

    public void setAcademicYearId(String academicYearId) {
        this.academicYearId = academicYearId;
    }

    public String getClassName() {
        return className;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getAcademicYearId() {
        return academicYearId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setEnrollmentNo(String enrollmentNo) {
        this.enrollmentNo = enrollmentNo;
    }

    public String getClassId() {
        return classId;
    }

    public String getEnrollmentNo() {
        return enrollmentNo;
    }
}
