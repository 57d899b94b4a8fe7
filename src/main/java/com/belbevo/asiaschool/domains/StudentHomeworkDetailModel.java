/*
 * Models one homework's detail reply, where the wrapper holds a single StudentHomeworkDetailData
 * whose text fields, flags and attachment list Gson fills from JSON. Callers choose between the
 * raw attachment list and getMarkedAttachments. getMarkedAttachments flags every attachment as
 * downloadable and never returns null.
 */
package com.belbevo.asiaschool.domains;

import com.belbevo.asiaschool.elearning_module.domain.AttachmentData;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StudentHomeworkDetailModel {

    @SerializedName(value = "student_homework_details")
    private StudentHomeworkDetailData studentHomeworkDetails;


    public StudentHomeworkDetailData getStudentHomeworkDetails() {
        return studentHomeworkDetails;
    }

    public static class StudentHomeworkDetailData {

        @SerializedName(value = "description")
        private String description;

        /**
         * These primitive booleans read false when their JSON keys are missing.
         */
        @SerializedName(value = "ischecked")
        private boolean isChecked;

        @SerializedName(value = "assignmentname")
        private String assignmentName;

        @SerializedName(value = "remarks")
        private String remarks;

        @SerializedName(value = "staff_correcttion_attachment")
        private String staffCorrectionAttachment;


        @SerializedName(value = "is_remove_submissiondate_restriction")
        private boolean removeSubmissionDateRestriction;


        @SerializedName(value = "attachment_array")
        private List<AttachmentData> attachments;

        public String getStaffCorrectionAttachment() {
            return staffCorrectionAttachment;
        }

        /**
         * Changes the deserialized list in place, so the downloadable flag also shows on items
         * later read through getAttachments. A null list yields a fresh empty ArrayList that is
         * not stored, so adding to it changes nothing here. For example, two deserialized
         * attachments come back as the same two objects, both now marked downloadable.
         */
        public List<AttachmentData> getMarkedAttachments() {
            if (attachments != null && attachments.size() > 0) {
                for (AttachmentData data : attachments) {
                    data.setDownloadable(true);
                }
            }
            if (attachments == null) {
                return new ArrayList<>();
            } else {
                return attachments;
            }
        }


        public List<AttachmentData> getAttachments() {
            return attachments;
        }

        public String getDescription() {
            return description;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public String getAssignmentName() {
            return assignmentName;
        }


        public String getRemarks() {
            return remarks;
        }

        public boolean isRemoveSubmissionDateRestriction() {
            return removeSubmissionDateRestriction;
        }
    }


}
