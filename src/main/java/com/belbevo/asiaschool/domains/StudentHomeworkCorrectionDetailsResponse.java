/*
 * Holds a public list of homework correction entries that Gson fills from a single JSON key.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentHomeworkCorrectionDetailsResponse {

    @SerializedName(value = "student_homework_details")
    public List<StudentHomeworkCorrectionDetails> studentHomeworkDetails;

}
