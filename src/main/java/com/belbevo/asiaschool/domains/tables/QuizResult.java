/*
 * Read-only Gson model for the "student_quiz_result" list. Each row holds quiz id, title, date,
 * subject, marks obtained and total marks. Gson fills the fields through reflection because there
 * are no setters.
 */
package com.belbevo.asiaschool.domains.tables;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizResult {

    @SerializedName("student_quiz_result")
    private List<QuizResultData> studentQuizResults;

    public List<QuizResultData> getStudentQuizResults() {
        return studentQuizResults;
    }

    public static class QuizResultData {

        /**
         * Both marks are Strings, so a percentage requires the caller to parse them. For "18" out
         * of "20" that is 18 / 20 * 100 = 90. A total of "0" or blank must be handled before
         * dividing.
         */
        @SerializedName("marksobtain")
        private String marksObtained;

        @SerializedName("quizdate")
        private String quizDate;

        @SerializedName("quizid")
        private String quizId;

        @SerializedName("quiztitle")
        private String quizTitle;

        @SerializedName("subjectname")
        private String subjectName;

        @SerializedName("totalmarks")
        private String totalMarks;

        public String getMarksObtained() {
            return marksObtained;
        }

        public String getQuizDate() {
            return quizDate;
        }

        public String getQuizId() {
            return quizId;
        }

        public String getQuizTitle() {
            return quizTitle;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getTotalMarks() {
            return totalMarks;
        }
    }
}
