/*
 * Room table row for a school record that is also read from JSON with Gson. Room generates the
 * local key, while id, school_code and url hold the values parsed from the server payload.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity(tableName = "vodafone_schools")
public class VodafoneSchoolsItem {

    /**
     * Room assigns this key on insert when it is 0. It is kept apart from id, so the server id can
     * repeat across rows without clashing with the primary key.
     */
    @PrimaryKey(autoGenerate = true)
    private int uniqueId;

    @SerializedName("id")
    private int id;

    /**
     * Only this field gets an explicit column name; id and url use their field names as column
     * names.
     */
    @ColumnInfo(name = "school_code")
    @SerializedName("school_code")
    private String schoolCode;

    @SerializedName("url")
    private String url;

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

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
