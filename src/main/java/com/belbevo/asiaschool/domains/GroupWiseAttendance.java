/*
 * Holds the option lists for group-wise attendance: sections, classes, groups, periods, subjects
 * and employee subjects. Gson parses each list from its own JSON key into the same GroupWiseData
 * type. Because all six lists share one item type, an item fills only the keys its JSON sends. The
 * other keys stay null, so a section entry can have no subject fields.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupWiseAttendance {

    @SerializedName(value = "section_array")
    private List<GroupWiseData> sectionArray;

    @SerializedName(value = "class_array")
    private List<GroupWiseData> classArray;

    @SerializedName(value = "group_array")
    private List<GroupWiseData> groupArray;

    @SerializedName(value = "period_array")
    private List<GroupWiseData> periodArray;

    @SerializedName(value = "subject_array")
    private List<GroupWiseData> subjectArray;

    @SerializedName(value = "employeesubjectarray")
    private List<GroupWiseData> employeeSubjectArray;

    public List<GroupWiseData> getSectionArray() {
        return sectionArray;
    }

    public List<GroupWiseData> getClassArray() {
        return classArray;
    }

    public List<GroupWiseData> getGroupArray() {
        return groupArray;
    }

    public List<GroupWiseData> getPeriodArray() {
        return periodArray;
    }

    public List<GroupWiseData> getSubjectArray() {
        return subjectArray;
    }

    public List<GroupWiseData> getEmployeeSubjectArray() {
        return employeeSubjectArray;
    }

    /**
     * Non-static inner class. Gson builds it while parsing, but outside code needs a
     * GroupWiseAttendance instance to construct one. The keys id and name always become groupId
     * and groupName, whichever list the item is in.
     */
    public class GroupWiseData {

        @SerializedName(value = "id")
        private String groupId;

        @SerializedName(value = "name")
        private String groupName;

        @SerializedName(value = "subjectname")
        private String subjectName;

        @SerializedName(value = "subjectid")
        private String subjectId;

        public String getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getSubjectId() {
            return subjectId;
        }
    }
}
