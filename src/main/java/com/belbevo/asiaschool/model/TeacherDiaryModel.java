/*
 * Gson mapping for a teacher diary reply with two arrays: diary entries with chapter, topic and
 * coverage details, and a chapter list of id and name pairs. Every value, including ids and the
 * coverage percentage, is kept as the string the JSON supplies.
 */
package com.belbevo.asiaschool.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TeacherDiaryModel {
    @SerializedName(value = "teacher_diaries_array")
    List<TeacherDiaryModelParms> teacherDiaries;
    @SerializedName(value = "chapter_array")
    List<ChapterArrayParms> chapterArray;

    public List<TeacherDiaryModelParms> getTeacherDiaries() {
        return teacherDiaries;
    }

    public List<ChapterArrayParms> getChapterArray() {
        return chapterArray;
    }

    public class TeacherDiaryModelParms implements Serializable {
        @SerializedName(value = "id")
        String diaryId;
        @SerializedName(value = "chapter_name")
        String chapterName;
        /**
         * Kept as text, so callers must parse it themselves before doing any arithmetic.
         */
        @SerializedName(value = "coverage_per")
        String coveragePercent;
        /**
         * The readable status and its id ("coverage_statusid") are mapped as two separate fields.
         */
        @SerializedName(value = "coverage_status")
        String coverageStatus;
        @SerializedName(value = "sectionname")
        String sectionName;
        @SerializedName(value = "subjectname")
        String subjectName;
        @SerializedName(value = "topic_name")
        String topicName;
        @SerializedName(value = "sub_topicname")
        String subTopicName;
        @SerializedName(value = "remark")
        String remark;
        @SerializedName(value = "coverage_statusid")
        String coverageStatusId;

        public String getDiaryId() {
            return diaryId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getCoveragePercent() {
            return coveragePercent;
        }

        public String getCoverageStatus() {
            return coverageStatus;
        }

        public String getSectionName() {
            return sectionName;
        }

        public String getSubjectName() {
            return subjectName;
        }

        public String getTopicName() {
            return topicName;
        }

        public String getSubTopicName(){
            return subTopicName;
        }
        public String getRemark() {
            return remark;
        }

        public String getCoverageStatusId() {
            return coverageStatusId;
        }
    }

    /**
     * Chapter entries use the keys "chapterid" and "chaptername", unlike the diary entry's
     * "chapter_name".
     */
    public class ChapterArrayParms implements Serializable {
        @SerializedName(value = "chapterid")
        String chapterId;
        @SerializedName(value = "chaptername")
        String chapterName;

        public String getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }
    }
}
