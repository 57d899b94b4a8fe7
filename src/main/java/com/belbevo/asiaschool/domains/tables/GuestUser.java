/*
 * Stores a guest user's name, email, mobile, interest and is_news flag as a Room row filled from
 * JSON. It implements Serializable, so a row can also pass through Java serialization.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

@Entity
public class GuestUser implements Serializable {

    /**
     * Not mapped to JSON, so callers assign it before storing; rows left at 0 share one key.
     */
    @PrimaryKey
    private int localId;
    public int getLocalId() {
        return localId;
    }

    public void setLocalId(int localId) {
        this.localId = localId;
    }

    @SerializedName(value = "name")
    private String guestName;
    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    /**
     * This is a primitive boolean, so a missing "is_news" key leaves it false rather than null.
     */
    @SerializedName(value = "is_news")
    private boolean news;
    public void setNews(boolean news) {
        this.news = news;
    }

    @SerializedName(value = "email")
    private String email;
    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isNews() {
        return news;
    }

    public String getGuestName() {
        return guestName;
    }

    @SerializedName(value = "mobile")
    private String mobile;

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getEmail() {
        return email;
    }

    @SerializedName(value = "interest")
    private String interest;

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public String getMobile() {
        return mobile;
    }

    public String getInterest() {
        return interest;
    }
}
