/*
 * A subtopic read from JSON by Gson: an id, name, description, the raw "seen_on" string, and five
 * lists of ELearningCommonData items under "subtopic_*_array" keys. Each count method returns its
 * list's size, or 0 when the JSON lacked that key and the list stayed null, so showing a count
 * needs no null check. The list getters themselves may still return null.
 */
package com.belbevo.asiaschool.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ELearningSubTopicData {

    @SerializedName("subtopicid")
    private String subtopicId;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    /**
     * Kept as the raw JSON string; nothing here parses it as a date.
     */
    @SerializedName(value = "seen_on")
    private String seenOn;

    @SerializedName("subtopic_webdocument_array")
    private ArrayList<ELearningCommonData> webDocuments;

    @SerializedName("subtopic_document_array")
    private ArrayList<ELearningCommonData> documents;

    @SerializedName("subtopic_video_array")
    private ArrayList<ELearningCommonData> videos;

    @SerializedName("subtopic_content_array")
    private ArrayList<ELearningCommonData> contents;

    @SerializedName("subtopic_audio_array")
    private ArrayList<ELearningCommonData> audios;

    public String getSeenOn() {
        return seenOn;
    }

    /**
     * For example, three entries in "subtopic_video_array" give 3, and a missing key gives 0.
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

    /**
     * Follows the same rule, returning 0 when "subtopic_webdocument_array" was absent.
     */
    public int getWebDocumentCount() {
        if (webDocuments != null) {
            return webDocuments.size();
        }
        return 0;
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
     * Returns the deserialized list itself, not a copy, and it may be null.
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
}
