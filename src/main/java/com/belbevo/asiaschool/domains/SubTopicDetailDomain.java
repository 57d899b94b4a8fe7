/*
 * Maps a subtopic list from JSON, with each entry holding a name and an id string.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubTopicDetailDomain {

    /**
     * These fields are package-private, so classes in this package can read or set them directly
     * besides using the getters.
     */
    @SerializedName(value = "subtopic_array")
    List<SubTopicDetailModel> subtopics;

    public List<SubTopicDetailModel> getSubtopics() {
        return subtopics;
    }

    public static class SubTopicDetailModel{

        @SerializedName(value = "name")
        String name;

        @SerializedName(value = "id")
        String topicId;

        /**
         * Lets code build an entry directly, with the id stored in topicId, which maps to the JSON
         * key id.
         */
        public SubTopicDetailModel(String name,String topicId){
            this.name = name;
            this.topicId = topicId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTopicId() {
            return topicId;
        }
    }
}
