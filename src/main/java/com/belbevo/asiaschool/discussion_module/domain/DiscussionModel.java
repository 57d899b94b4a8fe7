/*
 * Response shape for the discussion screens: one object carries a list of discussions, a list of
 * comments, or both. Each getter returns its list as stored, or null when it was not filled.
 * DiscussionListData and DiscussionCommentData are read-only value holders with no setters, so
 * their fields are set only by whatever builds them from the server reply.
 */
package com.belbevo.asiaschool.discussion_module.domain;

import java.util.ArrayList;

public class DiscussionModel {

    /**
     * Read by the discussion list screen, which turns null here into an empty list.
     */
    private ArrayList<DiscussionListData> discussionArray;

    /**
     * Read by the comments screen, which treats null the same as no comments.
     */
    private ArrayList<DiscussionCommentData> commentArray;

    public ArrayList<DiscussionListData> getDiscussionArray() {
        return discussionArray;
    }

    public ArrayList<DiscussionCommentData> getCommentArray() {
        return commentArray;
    }

    public static class DiscussionListData {

        private String discussionId;

        private String title;

        private String name;

        private String creationDate;

        private String employeeImageFile;

        private String attachments;

        public String getDiscussionId() {
            return discussionId;
        }

        public String getTitle() {
            return title;
        }

        public String getName() {
            return name;
        }

        public String getCreationDate() {
            return creationDate;
        }

        public String getEmployeeImageFile() {
            return employeeImageFile;
        }

        public String getAttachments() {
            return attachments;
        }
    }

    public static class DiscussionCommentData {

        private String studentId;

        private String studentName;

        private String studentImageFilePath;

        private String message;

        private String dateTime;

        private String attachment;

        /**
         * Kept as a string next to attachment and fileName; nothing in this class decodes it.
         */
        private String encodedAttachment;

        private String fileName;

        public String getStudentId() {
            return studentId;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getStudentImageFilePath() {
            return studentImageFilePath;
        }

        public String getMessage() {
            return message;
        }

        public String getDateTime() {
            return dateTime;
        }

        public String getAttachment() {
            return attachment;
        }

        public String getEncodedAttachment() {
            return encodedAttachment;
        }

        public String getFileName() {
            return fileName;
        }
    }
}
