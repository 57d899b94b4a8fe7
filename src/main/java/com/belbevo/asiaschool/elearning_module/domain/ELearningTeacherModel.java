/*
 * Holds class, subject, chapter, topic and subtopic lists that Gson fills from the JSON keys named
 * in each annotation. Two nested value types are shared across levels: ClassOrSubjectData serves
 * both the class and subject lists, and ChapterOrTopicData serves the chapter, topic and subtopic
 * lists. The outer getters return the lists exactly as bound, with no copying or filtering, and a
 * list is null when its key is absent.
 */
package com.belbevo.asiaschool.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ELearningTeacherModel {
    @SerializedName(value = "class_array")
    private ArrayList<ClassOrSubjectData> classArray;
    /**
     * Gson fills this list only from a key spelled exactly as in the annotation, so changing that
     * spelling to match the field name would leave the list null.
     */
    @SerializedName(value = "subejct_array")
    private ArrayList<ClassOrSubjectData> subjectArray;
    @SerializedName(value = "chapter_array")
    private ArrayList<ChapterOrTopicData> chapterArray;
    @SerializedName(value = "topic_array")
    private ArrayList<ChapterOrTopicData> topicArray;
    @SerializedName(value = "subtopic_array")
    private ArrayList<ChapterOrTopicData> subtopicArray;

    public ArrayList<ClassOrSubjectData> getClassArray() {
        return classArray;
    }

    public ArrayList<ClassOrSubjectData> getSubjectArray() {
        return subjectArray;
    }

    public ArrayList<ChapterOrTopicData> getChapterArray() {
        return chapterArray;
    }

    public ArrayList<ChapterOrTopicData> getTopicArray() {
        return topicArray;
    }

    public ArrayList<ChapterOrTopicData> getSubtopicArray() {
        return subtopicArray;
    }

    /**
     * Used for both class and subject entries, so classId and className also hold a subject's id
     * and name when the entry comes from the subject list.
     */
    public static class ClassOrSubjectData {
        @SerializedName(value = "id")
        private String classId;
        @SerializedName(value = "name")
        private String className;
        @SerializedName(value = "subject_count")
        private int subjectCount;
        /**
         * Carries no annotation, so it is 0 until setPosition is called, unless the JSON has a key
         * matching the field name.
         */
        private int position;

        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public String getClassId() {
            return classId;
        }

        public String getClassName() {
            return className;
        }

        public int getSubjectCount() {
            return subjectCount;
        }
    }

    /**
     * Shared by chapter, topic and subtopic entries. Each int count stays 0 when its key is
     * missing, and each String stays null.
     */
    public static class ChapterOrTopicData {
        @SerializedName(value = "question_count")
        private int questionCount;
        @SerializedName(value = "audio_count")
        private int audioCount;
        @SerializedName(value = "document_count")
        private int documentCount;
        @SerializedName(value = "video_count")
        private int videoCount;
        @SerializedName(value = "weblink_count")
        private int weblinkCount;
        @SerializedName(value = "topic_count")
        private int topicCount;
        @SerializedName(value = "chapter_no")
        private String chapterNo;
        @SerializedName(value = "name")
        private String name;
        @SerializedName(value = "description")
        private String description;
        @SerializedName(value = "id")
        private String id;
        @SerializedName(value = "subjectid")
        private String subjectId;
        /**
         * Held as one String, so any splitting into separate values is left to callers.
         */
        @SerializedName(value = "academicyearids")
        private String academicYearIds;

        public int getQuestionCount() {
            return questionCount;
        }

        public int getAudioCount() {
            return audioCount;
        }

        public int getDocumentCount() {
            return documentCount;
        }

        public int getVideoCount() {
            return videoCount;
        }

        public int getWeblinkCount() {
            return weblinkCount;
        }

        public int getTopicCount() {
            return topicCount;
        }

        public String getChapterNo() {
            return chapterNo;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getSubjectId() {
            return subjectId;
        }

        public String getAcademicYearIds() {
            return academicYearIds;
        }
    }
}
