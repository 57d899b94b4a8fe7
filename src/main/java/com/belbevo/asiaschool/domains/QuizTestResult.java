/*
 * Carries the result of one quiz attempt: a data block with the attempt's figures and text, plus a
 * top-level rankVisible flag that sits beside the data rather than inside it. Every score, count
 * and percentage is stored as text. Any arithmetic or comparison therefore needs the caller to
 * parse the value first and to handle null or non-numeric text. topRankers lists student entries,
 * each with a name, image, enrollment number and marks.
 */
package com.belbevo.asiaschool.domains;

import java.util.List;

public class QuizTestResult {

    private QuizTestResultData data;

    /**
     * Stays false when the source omits it, because nothing in this class assigns it.
     */
    private boolean rankVisible;

    public QuizTestResultData getData() {
        return data;
    }

    public boolean isRankVisible() {
        return rankVisible;
    }

    public static class QuizTestResultData {

        private String quizTitle;

        private String quizTime;

        private String quizSubject;

        private String totalMarks;

        private String score;

        private String maxScore;

        private String percentage;

        private String correctAnswers;

        private String questionCount;

        private String totalQuestions;

        private String summary;

        private String testStatus;

        private String grade;

        private String remark;

        /**
         * Its length is whatever the source supplies, and nothing in this class caps it at five.
         * It may also be null.
         */
        private List<QuizTop5Ranker> topRankers;

        public String getQuizTitle() {
            return quizTitle;
        }

        public String getQuizTime() {
            return quizTime;
        }

        public String getQuizSubject() {
            return quizSubject;
        }

        public String getTotalMarks() {
            return totalMarks;
        }

        public String getScore() {
            return score;
        }

        public String getMaxScore() {
            return maxScore;
        }

        public String getPercentage() {
            return percentage;
        }

        public String getCorrectAnswers() {
            return correctAnswers;
        }

        public String getQuestionCount() {
            return questionCount;
        }

        public String getTotalQuestions() {
            return totalQuestions;
        }

        public String getSummary() {
            return summary;
        }

        public String getTestStatus() {
            return testStatus;
        }

        public String getGrade() {
            return grade;
        }

        public String getRemark() {
            return remark;
        }

        public List<QuizTop5Ranker> getTopRankers() {
            return topRankers;
        }

        /**
         * Follows the same rules as its parent: text fields only and no setters, so values stay as
         * filled from outside.
         */
        public static class QuizTop5Ranker {

            private String studentName;

            private String studentImage;

            private String enrollmentNo;

            private String marks;

            public String getStudentName() {
                return studentName;
            }

            public String getStudentImage() {
                return studentImage;
            }

            public String getEnrollmentNo() {
                return enrollmentNo;
            }

            public String getMarks() {
                return marks;
            }
        }
    }
}
