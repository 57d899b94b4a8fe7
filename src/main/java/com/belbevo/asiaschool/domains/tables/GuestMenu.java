/*
 * Stores one guest menu entry as a Room row, with a sequence, path and label read from JSON and a
 * localId key assigned by callers.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class GuestMenu {

    @PrimaryKey
    private int localId;

    public int getLocalId() { return localId; }

    public void setLocalId(int localId) { this.localId = localId; }

    /**
     * The sequence is kept as a string, so sorting by it compares text: "10" sorts before "2"
     * unless it is converted to a number first.
     */
    @SerializedName(value = "sequence")
    private String sequence;

    @SerializedName(value = "path")
    private String path;

    @SerializedName(value = "label")
    private String label;

    public void setSequence(String sequence) {
        this.sequence = sequence;
    }

    public String getSequence() {
        return sequence;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLabel() {
        return label;
    }
}
