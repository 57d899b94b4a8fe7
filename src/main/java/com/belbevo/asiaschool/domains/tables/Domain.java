/*
 * Holds the settings of one school domain as the server returns them and stores them as a Room row
 * keyed by the server id. The nested school detail is embedded, so Room flattens its fields into
 * columns of this same table instead of using a separate one. Implementing Serializable lets the
 * whole object go through Java serialization, which also requires the embedded SchoolDetail to be
 * serializable whenever it is non-null.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Embedded;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.belbevo.asiaschool.domains.SchoolDetail;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity
public class Domain implements Serializable {

    @SerializedName("id")
    @PrimaryKey
    private int id;

    @SerializedName("domain")
    private String domain;

    @SerializedName("projectid")
    private String projectId;

    @SerializedName("logofilepath")
    private String logoFilePath;

    /**
     * Embedded, so its columns live in this table; when all of them are null, Room reads
     * schoolDetail back as null.
     */
    @SerializedName("school_detail")
    @Embedded
    private SchoolDetail schoolDetail;

    /**
     * Kept as one string; any list inside it must be split or parsed by the caller.
     */
    @SerializedName("completeList")
    private String completeList;

    @SerializedName("type")
    private String type;

    /**
     * False when the key is missing from the JSON.
     */
    @SerializedName("forget_pwd_hide")
    private boolean forgetPwdHide;

    /**
     * A single string, even though the key names several images; any splitting is left to the
     * caller.
     */
    @SerializedName("schoolImages")
    private String schoolImages;

    public String getLogoFilePath() {
        return logoFilePath;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setSchoolDetail(SchoolDetail schoolDetail) {
        this.schoolDetail = schoolDetail;
    }

    public void setLogoFilePath(String logoFilePath) {
        this.logoFilePath = logoFilePath;
    }

    public void setForgetPwdHide(boolean forgetPwdHide) {
        this.forgetPwdHide = forgetPwdHide;
    }

    public String getSchoolImages() {
        return schoolImages;
    }

    public void setSchoolImages(String schoolImages) {
        this.schoolImages = schoolImages;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCompleteList() {
        return completeList;
    }

    public void setCompleteList(String completeList) {
        this.completeList = completeList;
    }

    public int getId() {
        return id;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public SchoolDetail getSchoolDetail() {
        return schoolDetail;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getDomain() {
        return domain;
    }

    public String getProjectId() {
        return projectId;
    }

    public boolean isForgetPwdHide() {
        return forgetPwdHide;
    }
}
