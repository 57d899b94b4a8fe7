/*
 * Holds two lists of News items, regular and alumni, and defines News itself as a Room entity
 * whose fields are also mapped from JSON through Gson keys. Each News row gets a Room-generated
 * rowId as its primary key, while the JSON id is stored as an ordinary column. Column names come
 * from @ColumnInfo where it is given, and otherwise from the field name. Several getters are
 * aliases: four return filePath and one returns fileName.
 */
package com.belbevo.asiaschool.domains;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NewsModel {

    private List<News> newsList;

    private List<News> alumniNewsList;

    public List<News> getNewsList() {
        return newsList;
    }

    public List<News> getAlumniNewsList() {
        return alumniNewsList;
    }

    @Entity
    public static class News {

        /**
         * With autoGenerate, Room treats a rowId of 0 as unset on insert and assigns the next key,
         * so new objects should keep the default 0.
         */
        @ColumnInfo(name = "uniqueId")
        @PrimaryKey(autoGenerate = true)
        private int rowId;

        @SerializedName("id")
        private int id;

        @ColumnInfo(name = "news_date")
        @SerializedName("news_date")
        private String date;

        @ColumnInfo(name = "creationdate")
        @SerializedName("creationdate")
        private String creationDate;

        /**
         * title, description and subject likewise use their field names as column names.
         */
        @SerializedName("title")
        private String title;

        @ColumnInfo(name = "file_path")
        @SerializedName("file_path")
        private String filePath;

        @ColumnInfo(name = "enc_file_path")
        @SerializedName("enc_file_path")
        private String encFilePath;

        @SerializedName("description")
        private String description;

        @SerializedName("subject")
        private String subject;

        @ColumnInfo(name = "file_name")
        @SerializedName("file_name")
        private String fileName;

        @ColumnInfo(name = "creationdatetime")
        @SerializedName("creationdatetime")
        private String dateTime;

        @ColumnInfo(name = "createdbyname")
        @SerializedName("createdbyname")
        private String name;

        @ColumnInfo(name = "createdbyimage")
        @SerializedName("createdbyimage")
        private String imageUrl;

        @ColumnInfo(name = "isExpended")
        private boolean expanded;

        /**
         * Room needs these getter and setter pairs because every field is private.
         */
        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public void setCreationDate(String creationDate) {
            this.creationDate = creationDate;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getEncFilePath() {
            return encFilePath;
        }

        public void setEncFilePath(String encFilePath) {
            this.encFilePath = encFilePath;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getFileName() {
            return fileName;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public String getDateTime() {
            return dateTime;
        }

        public void setDateTime(String dateTime) {
            this.dateTime = dateTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public boolean isExpanded() {
            return expanded;
        }

        public void setExpanded(boolean expanded) {
            this.expanded = expanded;
        }

        /**
         * getCircular, getAttachment, getUrl and getAttachmentUrl all return filePath, so a change
         * made through setFilePath shows up through each of them.
         */
        public String getCircular() {
            return filePath;
        }

        public String getAttachment() {
            return filePath;
        }

        public String getUrl() {
            return filePath;
        }

        public String getAttachmentUrl() {
            return filePath;
        }

        /**
         * Returns fileName, the same value as getFileName.
         */
        public String getAttachmentName() {
            return fileName;
        }
    }
}
