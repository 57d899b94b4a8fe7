/*
 * Room table attendanceStatus listing attendance statuses, each with a server id, a type id, a
 * full name and a short code, keyed by a generated uniqueId.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "attendanceStatus")
public class AttendanceStatusData {

    /**
     * Local key only; nothing makes the server id unique, so inserting the same list twice keeps
     * duplicate statuses.
     */
    @PrimaryKey(autoGenerate = true)
    private int uniqueId;

    /**
     * Field statusId maps to column and key "id", so queries must use id.
     */
    @ColumnInfo(name = "id")
    @SerializedName("id")
    private int statusId;

    @ColumnInfo(name = "typeid")
    @SerializedName("typeid")
    private String typeId;

    @ColumnInfo(name = "name")
    @SerializedName("name")
    private String statusName;

    /**
     * statusCode comes from "short_name", while statusName comes from "name".
     */
    @ColumnInfo(name = "short_name")
    @SerializedName("short_name")
    private String statusCode;

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public int getStatusId() {
        return statusId;
    }

    public void setStatusId(int statusId) {
        this.statusId = statusId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }
}
