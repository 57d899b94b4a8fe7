/*
 * Stores one group as a Room row. localId is the table key set by callers, while groupId and
 * groupName come from the JSON "id" and "name" keys.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class GroupData {

    /**
     * Not read from JSON, so it stays 0 until setLocalId is called.
     */
    @PrimaryKey
    private int localId;

    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    @SerializedName(value = "id")
    private int groupId;
    public int getGroupId() {
        return groupId;
    }
    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    @SerializedName(value = "name")
    private String groupName;
    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
    public String getGroupName() {
        return groupName;
    }
}
