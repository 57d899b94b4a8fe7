/*
 * Describes a chapter list under the same "e-resources" key, with the same chapter JSON keys as
 * EContentModel.ChaptersData. Its media items are ELearningCommonData, which carry "created_on",
 * and its topics are ELearningTopicData. Gson fills it, and there are no setters. Each count
 * method returns a list's size, or 0 when its key was missing and the list stayed null.
 */
package com.belbevo.asiaschool.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ELearningChaptersModel {

    @SerializedName("e-resources")
    private ArrayList<ChaptersData> eResources;

    /**
     * Returns the deserialized list itself, which may be null.
     */
    public ArrayList<ELearningChaptersModel.ChaptersData> getEResources() {
        return eResources;
    }

    public static class ChaptersData {
        @SerializedName("chapterid")
        private String chapterId;

        @SerializedName("chapter_name")
        private String chapterName;

        @SerializedName("chapter_description")
        private String chapterDescription;

        /**
         * Kept as the raw JSON string, with no date parsing.
         */
        @SerializedName(value = "seen_on")
        private String seenOn;

        @SerializedName("chapter_webdocument_array")
        private ArrayList<ELearningCommonData> webDocuments;

        @SerializedName("chapter_document_array")
        private ArrayList<ELearningCommonData> documents;

        @SerializedName("chapter_video_array")
        private ArrayList<ELearningCommonData> videos;

        @SerializedName("chapter_content_array")
        private ArrayList<ELearningCommonData> contents;

        @SerializedName("chapter_audio_array")
        private ArrayList<ELearningCommonData> audios;

        @SerializedName("chapter_topic_array")
        private ArrayList<ELearningTopicData> topics;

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
         * List getters may return null, while the count methods below never fail on a missing
         * list.
         */
        public ArrayList<ELearningCommonData> getWebDocuments() {
            return webDocuments;
        }

        public ArrayList<ELearningCommonData> getDocuments() {
            return documents;
        }

        public ArrayList<ELearningCommonData> getVideos() {
            return videos;
        }

        public ArrayList<ELearningCommonData> getContents() {
            return contents;
        }

        public ArrayList<ELearningCommonData> getAudios() {
            return audios;
        }

        public ArrayList<ELearningTopicData> getTopics() {
            return topics;
        }

        /**
         * For example, 4 entries in "chapter_topic_array" give 4, and a missing key gives 0.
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
         * Returns 0 rather than throwing when "chapter_webdocument_array" was absent.
         */
        public int getWebDocumentCount() {
            if (webDocuments != null) {
                return webDocuments.size();
            }
            return 0;
        }
    }
}
