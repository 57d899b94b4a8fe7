/*
 * Room table of banners, each with a generated local id, a banner id string and a domain value
 * read from "domain_url".
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class BannerInfo {

    /**
     * Local key with no JSON mapping; the server's banner id is the separate bannerId string.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    @ColumnInfo(name = "banner_id")
    @SerializedName("banner_id")
    private String bannerId;

    /**
     * Field domain is stored in column domain_url, which has the same name as its key.
     */
    @ColumnInfo(name = "domain_url")
    @SerializedName("domain_url")
    private String domain;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }
}
