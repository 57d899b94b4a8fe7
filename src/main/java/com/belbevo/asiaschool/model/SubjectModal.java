/*
 * Gson mapping for a subject list: a "subject_array" of entries, each holding a subject name and
 * subject id as strings. When a key is absent, the field stays null.
 */
package com.belbevo.asiaschool.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubjectModal {
    @SerializedName(value = "subject_array")
    List<SubjectModalParameter> subjectArray;

    public List<SubjectModalParameter> getSubjectArray() {
        return subjectArray;
    }

    public class SubjectModalParameter {
        @SerializedName(value = "subjectname")
        String subjectName;
        @SerializedName(value = "subjectid")
        String subjectId;

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectId() {
            return subjectId;
        }
    }
}
