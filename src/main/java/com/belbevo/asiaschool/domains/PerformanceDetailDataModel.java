/*
 * Holds a subject's id and name with a list of activity rows, each an activity id, activity name
 * and sub-activity name. All values are Strings, and nothing here assigns them.
 */
package com.belbevo.asiaschool.domains;

import java.util.List;

public class PerformanceDetailDataModel {

    private String subjectId;

    private String subjectName;

    private List<PerformanceDetailData> detailData;

    public String getSubjectId() {
        return subjectId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public List<PerformanceDetailData> getDetailData() {
        return detailData;
    }

    /**
     * One activity row; subActivityName is kept beside activityName, not nested under it.
     */
    public static class PerformanceDetailData {

        private String activityId;

        private String activityName;

        private String subActivityName;

        public String getActivityId() {
            return activityId;
        }

        public String getActivityName() {
            return activityName;
        }

        public String getSubActivityName() {
            return subActivityName;
        }
    }
}
