/*
 * Pairs a list of performance rows with six display flags, one for each optional value: exam date,
 * grade, marks, max marks, out-of marks and out-of max marks. Each flag matches the same-named
 * field of PerformanceDetailsData. The class does not apply the flags itself; that is left to
 * callers.
 */
package com.belbevo.asiaschool.domains;

import java.util.List;

public class PerformanceDetailsModel {

    private List<PerformanceDetailsData> detailsList;

    /**
     * Primitive booleans, so each flag is false unless set.
     */
    private boolean showExamDate;

    private boolean showGrade;

    private boolean showMarks;

    private boolean showMaxMarks;

    private boolean showOutOfMarks;

    private boolean showOutOfMaxMarks;

    public List<PerformanceDetailsData> getDetailsList() {
        return detailsList;
    }

    public boolean isShowExamDate() {
        return showExamDate;
    }

    public boolean isShowGrade() {
        return showGrade;
    }

    public boolean isShowMarks() {
        return showMarks;
    }

    public boolean isShowMaxMarks() {
        return showMaxMarks;
    }

    public boolean isShowOutOfMarks() {
        return showOutOfMarks;
    }

    public boolean isShowOutOfMaxMarks() {
        return showOutOfMaxMarks;
    }

    /**
     * All values, including marks, are Strings, so no arithmetic or comparison happens here.
     */
    public static class PerformanceDetailsData {

        private String activityName;

        private String examDate;

        private String grade;

        private String marks;

        private String maxMarks;

        private String outOfMarks;

        private String outOfMaxMarks;

        public String getActivityName() {
            return activityName;
        }

        public String getExamDate() {
            return examDate;
        }

        public String getGrade() {
            return grade;
        }

        public String getMarks() {
            return marks;
        }

        public String getMaxMarks() {
            return maxMarks;
        }

        public String getOutOfMarks() {
            return outOfMarks;
        }

        public String getOutOfMaxMarks() {
            return outOfMaxMarks;
        }
    }
}
