/*
 * Describes one topic as bound by Gson, with separate lists of web documents, documents, videos,
 * content items and audio entries, plus its subtopics. Each count getter turns a missing list into
 * 0 instead of throwing. The matching list getter still returns null in that case, so callers
 * should check the count before iterating.
 */
package com.belbevo.asiaschool.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ELearningTopicData {
    @SerializedName(value = "topicid")
    private String topicId;
    @SerializedName(value = "name")
    private String name;
    @SerializedName(value = "description")
    private String description;
    @SerializedName(value = "seen_on")
    private String seenOn;
    /**
     * All five material lists share ELearningCommonData as their element type, so they differ only
     * in which key fills them.
     */
    @SerializedName(value = "topic_webdocument_array")
    private ArrayList<ELearningCommonData> webDocumentArray;
    @SerializedName(value = "topic_document_array")
    private ArrayList<ELearningCommonData> documentArray;
    @SerializedName(value = "topic_video_array")
    private ArrayList<ELearningCommonData> videoArray;
    @SerializedName(value = "topic_content_array")
    private ArrayList<ELearningCommonData> contentArray;
    @SerializedName(value = "topic_audio_array")
    private ArrayList<ELearningCommonData> audioArray;
    @SerializedName(value = "subtopic_array")
    private ArrayList<ELearningSubTopicData> subtopicArray;

    public String getSeenOn() {
        return seenOn;
    }

    /**
     * Returns the list size, or 0 when the subtopic key was absent and the list is null. A topic
     * with three subtopics gives 3, and a topic without the key gives 0 rather than a
     * NullPointerException.
     */
    public int getSubtopicCount() {
        if(subtopicArray != null) {
            return subtopicArray.size();
        } else {
            return 0;
        }
    }

    public int getVideoCount() {
        if(videoArray != null) {
            return videoArray.size();
        } else {
            return 0;
        }
    }

    public int getAudioCount() {
        if(audioArray != null) {
            return audioArray.size();
        } else {
            return 0;
        }
    }

    public int getContentCount() {
        if(contentArray != null) {
            return contentArray.size();
        } else {
            return 0;
        }
    }

    public int getDocumentCount() {
        if(documentArray != null) {
            return documentArray.size();
        } else {
            return 0;
        }
    }

    public int getWebDocumentCount() {
        if(webDocumentArray != null) {
            return webDocumentArray.size();
        } else {
            return 0;
        }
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
     * Returns the bound list itself, so changes a caller makes to it are visible through this
     * object and through its count getters.
     */
    public ArrayList<ELearningCommonData> getWebDocumentArray() {
        return webDocumentArray;
    }

    public ArrayList<ELearningCommonData> getDocumentArray() {
        return documentArray;
    }

    public ArrayList<ELearningCommonData> getVideoArray() {
        return videoArray;
    }

    public ArrayList<ELearningCommonData> getContentArray() {
        return contentArray;
    }

    public ArrayList<ELearningCommonData> getAudioArray() {
        return audioArray;
    }

    public ArrayList<ELearningSubTopicData> getSubtopicArray() {
        return subtopicArray;
    }
}
