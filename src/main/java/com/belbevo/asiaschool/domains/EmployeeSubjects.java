/*
 * Holds subject id and name pairs that Gson parses from subject_array.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EmployeeSubjects {

    @SerializedName(value = "subject_array")
    private List<EmployeeSubjectsData> subjects;

    public List<EmployeeSubjectsData> getSubjects() {
        return subjects;
    }

    /**
     * Non-static inner class. Gson creates it while parsing the outer object, but other code needs
     * an EmployeeSubjects instance to construct one.
     */
    public class EmployeeSubjectsData {

        @SerializedName(value = "id")
        private String subjectId;

        @SerializedName(value = "name")
        private String subjectName;

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }
    }
}
