/*
 * Parses a downloads response made of a list of DownloadsData items and an academic year filter
 * string. Each DownloadsData is a Room entity keyed by uniqueId, with the server id as a plain
 * column, and carries a list of image attachments. These attachments use the AttachmentArray type
 * from the domains package, not the one nested in CircularModel. The outer object exposes only
 * getters, so its contents are fixed by parsing.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.belbevo.asiaschool.domains.AttachmentArray;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

@Entity
public class Downloads {

    @SerializedName("downloads")
    private List<DownloadsData> downloads;

    /**
     * Passed through as the server's string; nothing here parses it.
     */
    @SerializedName("academic_year_filter")
    private String academicYearFilter;

    public List<DownloadsData> getDownloads() {
        return downloads;
    }

    public String getAcademicYearFilter() {
        return academicYearFilter;
    }

    /**
     * One downloadable item; every field is set either by Gson from JSON or through its setter,
     * and no field is derived from another.
     */
    @Entity
    public static class DownloadsData {

        @SerializedName("id")
        private int id;

        @SerializedName("path")
        private String path;

        @SerializedName("name")
        private String name;

        @SerializedName("weburl")
        private String webUrl;

        @SerializedName("date")
        private String date;

        @SerializedName("description")
        private String description;

        /**
         * Categories arrive as one string; splitting them is left to the caller.
         */
        @SerializedName("downloadcategories")
        private String downloadCategories;

        /**
         * Primary key; it stays 0 without a "uniqueId" value or a setUniqueId call.
         */
        @SerializedName("uniqueId")
        @PrimaryKey
        private int uniqueId;

        /**
         * Filled from "image_array": null when the key is absent, and an empty list when the array
         * is empty.
         */
        @SerializedName("image_array")
        private ArrayList<AttachmentArray> images;

        public int getUniqueId() {
            return uniqueId;
        }

        public void setUniqueId(int uniqueId) {
            this.uniqueId = uniqueId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setImages(ArrayList<AttachmentArray> images) {
            this.images = images;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getDescription() {
            return description;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPath() {
            return path;
        }

        public void setWebUrl(String webUrl) {
            this.webUrl = webUrl;
        }

        public String getName() {
            return name;
        }

        public void setDownloadCategories(String downloadCategories) {
            this.downloadCategories = downloadCategories;
        }

        public String getWebUrl() {
            return webUrl;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDownloadCategories() {
            return downloadCategories;
        }

        public String getDate() {
            return date;
        }

        public ArrayList<AttachmentArray> getImages() {
            return images;
        }
    }
}
