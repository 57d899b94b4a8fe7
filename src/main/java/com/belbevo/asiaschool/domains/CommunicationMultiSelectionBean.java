/*
 * Student id and name pair built through its setters. Gson reads and writes them under the keys
 * communicationStudentId and communicationStudentName.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

public class CommunicationMultiSelectionBean {

    @SerializedName(value = "communicationStudentId")
    String studentId;

    @SerializedName(value = "communicationStudentName")
    String studentName;

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }
}
