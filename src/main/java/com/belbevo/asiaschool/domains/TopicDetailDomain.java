/*
 * Holds the topic list Gson reads from the "topic_array" key, and each topic carries a name and an
 * identifier read from the "id" key.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TopicDetailDomain {

    @SerializedName(value = "topic_array")
    private List<TopicDetailModel> topics;

    public List<TopicDetailModel> getTopics() {
        return topics;
    }

    public static class TopicDetailModel {

        private String name;

        @SerializedName(value = "id")
        private String topicId;

        public TopicDetailModel(String name, String topicId) {
            this.name = name;
            this.topicId = topicId;
        }

        public String getName() {
            return name;
        }

        public String getTopicId() {
            return topicId;
        }

        /**
         * Only the name can change after construction; the identifier is set by the constructor or
         * by Gson.
         */
        public void setName(String name) {
            this.name = name;
        }
    }
}
