/*
 * Room entity for one saved account: its login details, user details and the school it belongs to,
 * stored in a table named after the class. Room reads rows through the no-argument constructor and
 * the setters. The ten-argument constructor builds new rows with uniqueId left at 0, which the
 * insert turns into a fresh key.
 */
package com.belbevo.asiaschool.multipleuser.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class UserManagement {

    @ColumnInfo(name = "uniqueid")
    @PrimaryKey(autoGenerate = true)
    private int uniqueId;

    /**
     * Without ColumnInfo the column takes the field name, as status also does.
     */
    private String name;

    @ColumnInfo(name = "user_name")
    private String userName;

    @ColumnInfo(name = "user_pass")
    private String password;

    @ColumnInfo(name = "user_type")
    private String userType;

    @ColumnInfo(name = "user_info")
    private String userInfo;

    @ColumnInfo(name = "school_name")
    private String schoolName;

    /**
     * JSON text that UserManagementActivity parses as a Domain when switching to this user.
     */
    @ColumnInfo(name = "school_info")
    private String schoolInfo;

    @ColumnInfo(name = "school_images")
    private String schoolImages;

    private int status;

    @ColumnInfo(name = "school_code")
    private String schoolCode;

    /**
     * Ignore keeps this field out of the table, so it is never saved or loaded. Nothing in this
     * class assigns it.
     */
    @Ignore
    private int viewType;

    public UserManagement() {
    }

    /**
     * Ignore stops Room from using this constructor, so only app code calls it. uniqueId and
     * viewType keep their defaults.
     */
    @Ignore
    public UserManagement(String name, String userName, String password, String userType, String userInfo, String schoolName, String schoolInfo, String schoolImages, int status, String schoolCode) {
        this.name = name;
        this.userName = userName;
        this.password = password;
        this.userType = userType;
        this.userInfo = userInfo;
        this.schoolName = schoolName;
        this.schoolInfo = schoolInfo;
        this.schoolImages = schoolImages;
        this.status = status;
        this.schoolCode = schoolCode;
    }

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserName() {
        return userName;
    }

    /**
     * Returns the same field as getUserName.
     */
    public String getUsername() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(String userInfo) {
        this.userInfo = userInfo;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolInfo() {
        return schoolInfo;
    }

    public void setSchoolInfo(String schoolInfo) {
        this.schoolInfo = schoolInfo;
    }

    public String getSchoolImages() {
        return schoolImages;
    }

    public void setSchoolImages(String schoolImages) {
        this.schoolImages = schoolImages;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public int getViewType() {
        return viewType;
    }
}
