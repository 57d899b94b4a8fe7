/*
 * Models a parsed syllabus coverage reply as a list of chapters. Each chapter has a name, start
 * and end dates, a coverage percentage and a list of topics, and each topic has its own dates and
 * coverage status. Dates and the percentage stay as raw strings, so callers must do any parsing or
 * formatting. Only getters are exposed, so instances are read-only once Gson has filled them.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChapterArrayData {

    @SerializedName(value = "chapter_array")
    private List<ChapterArrayData.ChapterData> chapterArray;

    public List<ChapterData> getChapterArray() {
        return chapterArray;
    }

    public static class ChapterData {

        @SerializedName(value = "chapter_enddate")
        private String chapterEndDate;

        @SerializedName(value = "chapter_fromdate")
        private String chapterFromDate;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "topic_array")
        private List<ChapterArrayData.ChapterData.TopicData> topicArray;

        /**
         * Kept as a string, so callers must parse it before doing arithmetic. A missing key leaves
         * it null.
         */
        @SerializedName(value = "coverage_percentage")
        private String coveragePercentage;

        public String getChapterEndDate() {
            return chapterEndDate;
        }

        public String getChapterFromDate() {
            return chapterFromDate;
        }

        public String getName() {
            return name;
        }

        public List<ChapterArrayData.ChapterData.TopicData> getTopicArray() {
            return topicArray;
        }

        public String getCoveragePercentage() {
            return coveragePercentage;
        }

        /**
         * Static, so Gson can create a topic on its own. A chapter whose JSON has no topic_array
         * returns null from getTopicArray, not an empty list.
         */
        public static class TopicData {

            @SerializedName(value = "topicname")
            private String topicName;

            @SerializedName(value = "topic_enddate")
            private String topicEndDate;

            @SerializedName(value = "topic_fromdate")
            private String topicFromDate;

            @SerializedName(value = "coverage_status")
            private String coverageStatus;

            public String getTopicName() {
                return topicName;
            }

            public String getTopicEndDate() {
                return topicEndDate;
            }

            public String getTopicFromDate() {
                return topicFromDate;
            }

            public String getCoverageStatus() {
                return coverageStatus;
            }
        }
    }
}
