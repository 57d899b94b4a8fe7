/*
 * Room table of book types keyed directly by the server id, with the default flag kept as a
 * string.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class BookType {

    @PrimaryKey
    @SerializedName("id")
    private int id;

    /**
     * A string, not a boolean; its text is never converted here.
     */
    @ColumnInfo(name = "isdefault")
    @SerializedName("isdefault")
    private String isDefault;

    @ColumnInfo(name = "typename")
    @SerializedName("typename")
    private String typeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String aDefault) {
        isDefault = aDefault;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
