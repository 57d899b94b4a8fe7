/*
 * Holds a subject list and two quiz lists bound by Gson: the quizzes and the completed quizzes,
 * with QuizData reused for both. QuizData mixes JSON-bound schedule fields, kept as Strings, with
 * unannotated fields such as note, screenName and flagChecked. Several QuizData fields are
 * package-private, so other classes in this package can read and write them directly without the
 * getters.
 */
package com.belbevo.asiaschool.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class QuizModel {
    @SerializedName(value = "subject_array")
    private ArrayList<SubjectData> subjectArray;
    @SerializedName(value = "quiz_array")
    private ArrayList<QuizData> quizArray;
    /**
     * Uses QuizData like quizArray; an absent key leaves this list null, independent of the other
     * list.
     */
    @SerializedName(value = "student_completed_quiz_array")
    private ArrayList<QuizData> studentCompletedQuizArray;

    public ArrayList<QuizData> getStudentCompletedQuizArray() {
        return studentCompletedQuizArray;
    }

    public ArrayList<SubjectData> getSubjectArray() {
        return subjectArray;
    }

    public ArrayList<QuizData> getQuizArray() {
        return quizArray;
    }

    public static class QuizData {
        @SerializedName(value = "quiz_id")
        private String quizId;
        /**
         * Package-private, like published, quizStarted and remainingTime, so code in this package
         * can set it without going through setSubjectInfo.
         */
        @SerializedName(value = "subject_name")
        String subjectName;
        @SerializedName(value = "quiz_title")
        private String quizTitle;
        @SerializedName(value = "exam_date")
        private String examDate;
        @SerializedName(value = "to_time")
        private String toTime;
        @SerializedName(value = "start_time")
        private String startTime;
        /**
         * Duration, start and end times are Strings as received; converting them to times is left
         * to callers.
         */
        @SerializedName(value = "quiz_duration")
        private String quizDuration;
        @SerializedName(value = "subject_id")
        private String subjectId;
        @SerializedName(value = "is_publish")
        boolean published;
        @SerializedName(value = "is_quiz_start")
        boolean quizStarted;
        @SerializedName(value = "is_consolidate_view")
        private boolean consolidateView;
        @SerializedName(value = "remaining_time")
        String remainingTime;
        /**
         * note, screenName, numberOfQuestions and flagChecked have no annotation, and of these
         * only note has a setter.
         */
        private String note;
        private String screenName;
        private String numberOfQuestions;
        private boolean flagChecked;

        /**
         * Overwrites the value bound from subject_name, so getSubjectName returns whichever value
         * was set last.
         */
        public void setSubjectInfo(String subjectInfo) {
            this.subjectName = subjectInfo;
        }

        public String getScreenName() {
            return screenName;
        }

        public String getNumberOfQuestions() {
            return numberOfQuestions;
        }

        public boolean isFlagChecked() {
            return flagChecked;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public boolean getPublished() {
            return published;
        }

        public String getNote() {
            return note;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getQuizId() {
            return quizId;
        }

        public String getQuizTitle() {
            return quizTitle;
        }

        public String getToTime() {
            return toTime;
        }

        public String getExamDate() {
            return examDate;
        }

        public String getQuizDuration() {
            return quizDuration;
        }

        public boolean getConsolidateView() {
            return consolidateView;
        }

        public String getRemainingTime() {
            return remainingTime;
        }

        public boolean getQuizStarted() {
            return quizStarted;
        }
    }

    public static class SubjectData {
        @SerializedName(value = "id")
        private String subjectId;
        @SerializedName(value = "name")
        private String subjectName;
        /**
         * Has no annotation and no setter, so it stays 0 unless the JSON has a key named count.
         */
        private int count;

        public int getCount() {
            return count;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getSubjectName() {
            return subjectName;
        }


    }
}
