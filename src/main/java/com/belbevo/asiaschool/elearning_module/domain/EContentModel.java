/*
 * Mirrors a JSON response that holds a list of chapters under "e-resources". The three nested
 * classes form a tree: each chapter has five media lists plus topics, each topic has the same five
 * lists plus subtopics, and each subtopic has the five lists alone. Every leaf item is an
 * EContentCommonData. Each level has count helpers that return a list's size, or 0 when its key
 * was absent and the list stayed null, so callers can show counts without null checks. No setters
 * exist, so values come only from deserialization.
 */
package com.belbevo.asiaschool.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class EContentModel {

    @SerializedName("e-resources")
    private ArrayList<ChaptersData> eResources;

    /**
     * Returns the deserialized list itself, not a copy, and may return null.
     */
    public ArrayList<ChaptersData> getEResources() {
        return eResources;
    }

    /**
     * Top level of the tree: one chapter with five media lists and its topics.
     */
    public static class ChaptersData {
        @SerializedName("chapterid")
        private String chapterId;

        @SerializedName("chapter_name")
        private String chapterName;

        @SerializedName("chapter_description")
        private String chapterDescription;

        /**
         * seen_on is kept as the raw JSON string; no date parsing happens here.
         */
        @SerializedName(value = "seen_on")
        private String seenOn;

        @SerializedName("chapter_webdocument_array")
        private ArrayList<EContentCommonData> webDocuments;

        @SerializedName("chapter_document_array")
        private ArrayList<EContentCommonData> documents;

        @SerializedName("chapter_video_array")
        private ArrayList<EContentCommonData> videos;

        @SerializedName("chapter_content_array")
        private ArrayList<EContentCommonData> contents;

        @SerializedName("chapter_audio_array")
        private ArrayList<EContentCommonData> audios;

        @SerializedName("chapter_topic_array")
        private ArrayList<EContentTopicData> topics;

        public String getSeenOn() {
            return seenOn;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getChapterDescription() {
            return chapterDescription;
        }

        /**
         * List getters return the deserialized lists directly and may return null. When only a
         * size is needed, the matching count method avoids a null check.
         */
        public ArrayList<EContentCommonData> getWebDocuments() {
            return webDocuments;
        }

        public ArrayList<EContentCommonData> getDocuments() {
            return documents;
        }

        public ArrayList<EContentCommonData> getVideos() {
            return videos;
        }

        public ArrayList<EContentCommonData> getContents() {
            return contents;
        }

        public ArrayList<EContentCommonData> getAudios() {
            return audios;
        }

        public ArrayList<EContentTopicData> getTopics() {
            return topics;
        }

        /**
         * For example, a "chapter_topic_array" with 3 entries gives 3. When the key is absent,
         * topics stays null and this returns 0 instead of throwing.
         */
        public int getTopicCount() {
            if (topics != null) {
                return topics.size();
            }
            return 0;
        }

        public int getVideoCount() {
            if (videos != null) {
                return videos.size();
            }
            return 0;
        }

        public int getAudioCount() {
            if (audios != null) {
                return audios.size();
            }
            return 0;
        }

        public int getContentCount() {
            if (contents != null) {
                return contents.size();
            }
            return 0;
        }

        public int getDocumentCount() {
            if (documents != null) {
                return documents.size();
            }
            return 0;
        }

        /**
         * webDocuments follows the same rule as the other counts: its size, or 0 when
         * "chapter_webdocument_array" was missing.
         */
        public int getWebDocumentCount() {
            if (webDocuments != null) {
                return webDocuments.size();
            }
            return 0;
        }
    }

    /**
     * Middle level of the tree: a topic with the same five media lists as a chapter, plus its
     * subtopics. chapterId holds whatever "chapterid" value the topic's JSON carries.
     */
    public static class EContentTopicData {

        @SerializedName("chapterid")
        private String chapterId;

        @SerializedName("topicid")
        private String topicId;

        @SerializedName("name")
        private String name;

        @SerializedName("description")
        private String description;

        @SerializedName(value = "seen_on")
        private String seenOn;

        @SerializedName("topic_webdocument_array")
        private ArrayList<EContentCommonData> webDocuments;

        @SerializedName("topic_document_array")
        private ArrayList<EContentCommonData> documents;

        @SerializedName("topic_video_array")
        private ArrayList<EContentCommonData> videos;

        @SerializedName("topic_content_array")
        private ArrayList<EContentCommonData> contents;

        @SerializedName("topic_audio_array")
        private ArrayList<EContentCommonData> audios;

        /**
         * Holds the next level down. It is null when "subtopic_array" is absent, and
         * getSubtopicCount then reports 0.
         */
        @SerializedName("subtopic_array")
        private ArrayList<EContentSubTopicData> subtopics;

        public String getSeenOn() {
            return seenOn;
        }

        /**
         * For example, two entries in "subtopic_array" give 2, and a missing key gives 0.
         */
        public int getSubtopicCount() {
            if (subtopics != null) {
                return subtopics.size();
            }
            return 0;
        }

        public int getVideoCount() {
            if (videos != null) {
                return videos.size();
            }
            return 0;
        }

        public int getAudioCount() {
            if (audios != null) {
                return audios.size();
            }
            return 0;
        }

        public int getContentCount() {
            if (contents != null) {
                return contents.size();
            }
            return 0;
        }

        public int getDocumentCount() {
            if (documents != null) {
                return documents.size();
            }
            return 0;
        }

        public int getWebDocumentCount() {
            if (webDocuments != null) {
                return webDocuments.size();
            }
            return 0;
        }

        public String getChapterId() {
            return chapterId;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        /**
         * Like the chapter getters, these return the lists themselves and may return null.
         */
        public ArrayList<EContentCommonData> getWebDocuments() {
            return webDocuments;
        }

        public ArrayList<EContentCommonData> getDocuments() {
            return documents;
        }

        public ArrayList<EContentCommonData> getVideos() {
            return videos;
        }

        public ArrayList<EContentCommonData> getContents() {
            return contents;
        }

        public ArrayList<EContentCommonData> getAudios() {
            return audios;
        }

        public ArrayList<EContentSubTopicData> getSubtopics() {
            return subtopics;
        }
    }

    /**
     * Leaf level of the tree: a subtopic with five media lists and no further children. topicId
     * holds the "topicid" value sent with the subtopic.
     */
    public static class EContentSubTopicData {

        @SerializedName("topicid")
        private String topicId;

        @SerializedName("subtopicid")
        private String subtopicId;

        @SerializedName("name")
        private String name;

        @SerializedName("description")
        private String description;

        @SerializedName(value = "seen_on")
        private String seenOn;

        @SerializedName("subtopic_webdocument_array")
        private ArrayList<EContentCommonData> webDocuments;

        @SerializedName("subtopic_document_array")
        private ArrayList<EContentCommonData> documents;

        @SerializedName("subtopic_video_array")
        private ArrayList<EContentCommonData> videos;

        @SerializedName("subtopic_content_array")
        private ArrayList<EContentCommonData> contents;

        @SerializedName("subtopic_audio_array")
        private ArrayList<EContentCommonData> audios;

        public String getSeenOn() {
            return seenOn;
        }

        /**
         * Uses the same null-to-zero rule as the chapter and topic levels, so a missing
         * "subtopic_video_array" gives 0.
         */
        public int getVideoCount() {
            if (videos != null) {
                return videos.size();
            }
            return 0;
        }

        public int getAudioCount() {
            if (audios != null) {
                return audios.size();
            }
            return 0;
        }

        public int getContentCount() {
            if (contents != null) {
                return contents.size();
            }
            return 0;
        }

        public int getDocumentCount() {
            if (documents != null) {
                return documents.size();
            }
            return 0;
        }

        public int getWebDocumentCount() {
            if (webDocuments != null) {
                return webDocuments.size();
            }
            return 0;
        }

        public String getTopicId() {
            return topicId;
        }

        public String getSubtopicId() {
            return subtopicId;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        /**
         * These return the deserialized lists, which are null when their keys were absent.
         */
        public ArrayList<EContentCommonData> getWebDocuments() {
            return webDocuments;
        }

        public ArrayList<EContentCommonData> getDocuments() {
            return documents;
        }

        public ArrayList<EContentCommonData> getVideos() {
            return videos;
        }

        public ArrayList<EContentCommonData> getContents() {
            return contents;
        }

        public ArrayList<EContentCommonData> getAudios() {
            return audios;
        }
    }
}
