/*
 * Room entity parsed directly by Gson for one subject. It pairs the server's int "id" and string
 * "name" with a local rowId primary key that defaults to 0 until set.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

@Entity
public class SubjectArray {

    @SerializedName("id")
    private int subjectId;

    @SerializedName("name")
    private String subjectName;

    /**
     * Must differ across stored subjects, or inserts collide on the key.
     */
    @PrimaryKey
    private int rowId;

    public int getRowId() {
        return rowId;
    }

    public void setRowId(int rowId) {
        this.rowId = rowId;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }
}
