package com.belbevo.asiaschool.domains;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

@Entity
public class SavedMessages {

    /**
     * With autoGenerate set, inserting a row whose uniqueId is 0 lets Room assign the next id.
     */
    @PrimaryKey(autoGenerate = true)
    private int uniqueId;

    private String smsValue;

    public int getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(int uniqueId) {
        this.uniqueId = uniqueId;
    }

    public String getSmsValue() {
        return smsValue;
    }

    public void setSmsValue(String smsValue) {
        this.smsValue = smsValue;
    }
}
