/*
 * One content item holding an id, title, file path, URL, description and schedule type. It is read
 * from JSON by Gson through the @SerializedName keys and exposed only through getters.
 */
package com.belbevo.asiaschool.elearning_module.domain;

import com.google.gson.annotations.SerializedName;

public class EContentCommonData {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("file_path")
    private String filePath;

    @SerializedName("url")
    private String url;

    @SerializedName("description")
    private String description;

    /**
     * scheduleType is a primitive int, so a missing "schedule_type" key leaves it 0 rather than
     * null.
     */
    @SerializedName("schedule_type")
    private int scheduleType;

    public int getScheduleType() {
        return scheduleType;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
