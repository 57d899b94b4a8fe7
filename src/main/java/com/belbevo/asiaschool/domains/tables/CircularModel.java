/*
 * Holds a JSON response whose "studentcircular" array Gson maps into Circular objects. Each
 * Circular is also a Room entity keyed by the server id, and it carries its own list of attachment
 * records parsed from "attachment_array". The outer wrapper only carries the list and is not
 * itself a table, so callers read getCirculars() after parsing and pass the items on. Every JSON
 * key is bound through @SerializedName, so the Java field names can change without breaking
 * parsing, but the annotation strings cannot.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CircularModel {
    /**
     * Null when the response has no "studentcircular" key, because Gson leaves absent fields
     * unset; check before iterating.
     */
    @SerializedName("studentcircular")
    private List<Circular> circulars;

    public List<Circular> getCirculars() {
        return circulars;
    }

    @Entity
    public static class Circular {
        /**
         * The server id doubles as the Room primary key, so two circulars with the same id cannot
         * be stored as separate rows.
         */
        @SerializedName("id")
        @PrimaryKey
        private int id;

        @SerializedName("description")
        private String description;

        @SerializedName("name")
        private String name;

        @SerializedName("path")
        private String path;

        @SerializedName("filename")
        private String filename;

        @SerializedName("date")
        private String date;

        /**
         * Parsed along with the rest of the circular; the elements are the AttachmentArray type
         * nested below, not the class of that name in the domains package.
         */
        @SerializedName("attachment_array")
        private ArrayList<AttachmentArray> attachments;

        @SerializedName("createdby")
        private String createdBy;

        @SerializedName("createdon")
        private String createdOn;

        public String getCreatedBy() {
            return createdBy;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public void setAttachments(ArrayList<AttachmentArray> attachments) {
            this.attachments = attachments;
        }

        public String getCreatedOn() {
            return createdOn;
        }

        public void setCreatedOn(String createdOn) {
            this.createdOn = createdOn;
        }

        public int getId() {
            return id;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public String getPath() {
            return path;
        }

        public void setFilename(String filename) {
            this.filename = filename;
        }

        public String getFilename() {
            return filename;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDate() {
            return date;
        }

        public ArrayList<AttachmentArray> getAttachments() {
            return attachments;
        }

        /**
         * One attached file of a circular, filled by Gson from each element of "attachment_array";
         * it has only getters, so its values come from parsing alone.
         */
        public static class AttachmentArray {

            @SerializedName("content_type")
            private String contentType;

            @SerializedName("created_on")
            private String createdOn;

            @SerializedName("download_file_path")
            private String downloadFilePath;

            @SerializedName("filename")
            private String fileName;

            @SerializedName("savefilename")
            private String saveFileName;

            /**
             * This key is camel-case while the keys around it are snake-case; the string must
             * match the server's key exactly for the field to be filled.
             */
            @SerializedName("servingUrl")
            private String servingUrl;

            @SerializedName("cloud_front_serving_url")
            private String cloudFrontServingUrl;

            public String getContentType() {
                return contentType;
            }

            public String getCreatedOn() {
                return createdOn;
            }

            public String getDownloadFilePath() {
                return downloadFilePath;
            }

            public String getFileName() {
                return fileName;
            }

            public String getSaveFileName() {
                return saveFileName;
            }

            public String getServingUrl() {
                return servingUrl;
            }

            public String getCloudFrontServingUrl() {
                return cloudFrontServingUrl;
            }
        }
    }
}
