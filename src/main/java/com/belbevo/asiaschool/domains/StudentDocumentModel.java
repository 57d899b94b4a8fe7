/*
 * Models a document listing with two lists of the same row type, one under the registration
 * documents key and one under the general documents key. Each StudentDocumentData row holds nine
 * string fields describing a document and its submission. Each row implements Parcelable so it can
 * be handed between Android components. writeToParcel and the Parcel constructor, reached via
 * CREATOR, must keep the same nine-field order. The only declared constructor takes a Parcel and
 * is protected.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentDocumentModel {

    /**
     * Keys are matched literally against the server's JSON, so renaming the string here breaks the
     * mapping even if the Java field name stays the same.
     */
    @SerializedName(value = "registration_documnet_array")
    private List<StudentDocumentData> registrationDocuments;

    @SerializedName(value = "documnet_array")
    private List<StudentDocumentData> documents;

    public List<StudentDocumentData> getRegistrationDocuments() {
        return registrationDocuments;
    }

    public List<StudentDocumentData> getDocuments() {
        return documents;
    }

    public static class StudentDocumentData implements Parcelable {

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "id")
        private String id;

        @SerializedName(value = "filename")
        private String fileName;

        /**
         * Submission state is kept as the raw string from the server, not as a boolean.
         */
        @SerializedName(value = "submitted")
        private String submitted;

        @SerializedName(value = "filepath")
        private String filePath;

        @SerializedName(value = "documentid")
        private String documentId;

        @SerializedName(value = "submitdate")
        private String submitDate;

        @SerializedName(value = "expiredate")
        private String expireDate;

        @SerializedName(value = "submittedBy")
        private String submittedBy;


        /**
         * Reads the nine fields in the exact order writeToParcel writes them. Any change in one
         * method must be mirrored in the other, or later fields receive the wrong values.
         */
        protected StudentDocumentData(Parcel in) {
            name = in.readString();
            id = in.readString();
            fileName = in.readString();
            submitted = in.readString();
            filePath = in.readString();
            documentId = in.readString();
            submitDate = in.readString();
            expireDate = in.readString();
            submittedBy = in.readString();
        }

        /**
         * Android's Parcelable contract looks up this public static CREATOR field to rebuild
         * single rows and arrays of rows from a Parcel.
         */
        public static final Creator<StudentDocumentData> CREATOR = new Creator<StudentDocumentData>() {
            @Override
            public StudentDocumentData createFromParcel(Parcel in) {
                return new StudentDocumentData(in);
            }

            @Override
            public StudentDocumentData[] newArray(int size) {
                return new StudentDocumentData[size];
            }
        };

        public String getSubmittedBy() {
            return submittedBy;
        }

        public void setSubmittedBy(String submittedBy) {
            this.submittedBy = submittedBy;
        }

        public String getName() {
            return name;
        }


        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public String getFilePath() {
            return filePath;
        }

        public void setDocumentId(String documentId) {
            this.documentId = documentId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getDocumentId() {


            return documentId;
        }

        public void setSubmitDate(String submitDate) {
            this.submitDate = submitDate;
        }

        public String getSubmitDate() {
            return submitDate;
        }

        public String getSubmitted() {
            return submitted;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

            parcel.writeString(name);
            parcel.writeString(id);
            parcel.writeString(fileName);
            parcel.writeString(submitted);
            parcel.writeString(filePath);
            parcel.writeString(documentId);
            parcel.writeString(submitDate);
            parcel.writeString(expireDate);
            parcel.writeString(submittedBy);
        }
    }
}
