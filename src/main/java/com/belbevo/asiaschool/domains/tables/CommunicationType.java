/*
 * Maps one communication type entry from JSON to a Room table row, with uniqueId as the primary
 * key and the server id, name, key, label and type kept as plain columns. Every method reads or
 * writes a single field.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class CommunicationType {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("key")
    private String key;

    @SerializedName("label")
    private String label;

    @SerializedName("type")
    private String type;

    /**
     * Primary key; it stays 0 when the JSON has no "uniqueId" value, so such rows share one key
     * unless the caller sets it.
     */
    @SerializedName("uniqueId")
    @PrimaryKey
    private int uniqueId;

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getId() {
        return id;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getKey() {
        return key;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
