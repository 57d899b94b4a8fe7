/*
 * Stores a generic named item from JSON as a Room row keyed by uniqueId, with the server id, name,
 * activity group id and type kept as plain columns. Each method reads or writes only one field.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class DefaultModel {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("activity_groupid")
    private String activityGroupId;

    @SerializedName("type")
    private String type;

    /**
     * Primary key; it is 0 unless the JSON carries "uniqueId" or setUniqueId is called, so items
     * without it share one key.
     */
    @SerializedName("uniqueId")
    @PrimaryKey
    private int uniqueId;

    public String getActivityGroupId() {
        return activityGroupId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setActivityGroupId(String activityGroupId) {
        this.activityGroupId = activityGroupId;
    }

    public String getType() {
        return type;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getId() {
        return id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public int getUniqueId() {
        return uniqueId;
    }
}
