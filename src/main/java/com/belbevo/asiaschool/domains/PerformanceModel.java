/*
 * Holds a student performance report made of one PerformanceData tree and a flat list of analysis
 * rows. Each PerformanceData node can hold further PerformanceData nodes through performanceList,
 * so a caller can walk the report recursively, and showSubActivities marks whether that next level
 * is to be shown. Only the analysis rows implement Parcelable. Each row writes and reads its six
 * strings in one fixed order. No class here has setters, so every field keeps its Java default
 * unless reflection fills it.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PerformanceModel {

    private PerformanceData data;

    /**
     * An ArrayList of Parcelable elements, so it can be passed straight to
     * Bundle.putParcelableArrayList without copying into a new list.
     */
    private ArrayList<PerformanceAanalysisData> analysisList;

    public PerformanceData getData() {
        return data;
    }

    public ArrayList<PerformanceAanalysisData> getAnalysisList() {
        return analysisList;
    }

    public static class PerformanceData {

        private String activityType;

        private boolean showSubActivities;

        /**
         * Children of the same type, which makes the data a tree. Recursion stops at a node whose
         * list is null or empty.
         */
        private List<PerformanceData> performanceList;

        private List<PerformanceDetailDataModel> detailList;

        public String getActivityType() {
            return activityType;
        }

        public boolean isShowSubActivities() {
            return showSubActivities;
        }

        public List<PerformanceData> getPerformanceList() {
            return performanceList;
        }

        public List<PerformanceDetailDataModel> getDetailList() {
            return detailList;
        }
    }

    public static class PerformanceAanalysisData implements Parcelable {

        private String subjectName;

        private String termName;

        private String activityName;

        private String maxMarks;

        private String marksObtained;

        private String grade;

        public PerformanceAanalysisData() {
        }

        /**
         * Reads fields in exactly the order writeToParcel writes them. If the two orders differ,
         * values shift silently between fields; for example, termName would receive the subject
         * text.
         */
        protected PerformanceAanalysisData(Parcel in) {
            subjectName = in.readString();
            termName = in.readString();
            activityName = in.readString();
            maxMarks = in.readString();
            marksObtained = in.readString();
            grade = in.readString();
        }

        public static final Creator<PerformanceAanalysisData> CREATOR = new Creator<PerformanceAanalysisData>() {
            @Override
            public PerformanceAanalysisData createFromParcel(Parcel in) {
                return new PerformanceAanalysisData(in);
            }

            @Override
            public PerformanceAanalysisData[] newArray(int size) {
                return new PerformanceAanalysisData[size];
            }
        };

        public String getSubjectName() {
            return subjectName;
        }

        public String getTermName() {
            return termName;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getMaxMarks() {
            return maxMarks;
        }

        public String getMarksObtained() {
            return marksObtained;
        }

        public String getGrade() {
            return grade;
        }

        @Override
        public int describeContents() {
            // Zero, because only strings are written and no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // A null field is written as a null marker and read back as null, so an unset grade
            // survives the round trip unchanged.
            dest.writeString(subjectName);
            dest.writeString(termName);
            dest.writeString(activityName);
            dest.writeString(maxMarks);
            dest.writeString(marksObtained);
            dest.writeString(grade);
        }
    }
}
