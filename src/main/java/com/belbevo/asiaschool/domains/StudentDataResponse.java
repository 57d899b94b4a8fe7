/*
 * Wraps the student list returned under one JSON key, where each StudentData row carries identity
 * and contact strings plus a selection flag. StudentData implements Parcelable so rows can move
 * between Android components. writeToParcel emits the seven fields in a fixed order, and the
 * Parcel constructor, reached through CREATOR, reads them back in that same order. The selection
 * flag can also be changed through setSelected, so code can toggle it on deserialized rows.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentDataResponse {

    @SerializedName(value = "studentarray")
    private List<StudentData> studentArray;

    public List<StudentData> getStudentArray() {
        return studentArray;
    }

    public static class StudentData implements Parcelable {

        @SerializedName(value = "id")
        private String studentId;

        @SerializedName(value = "image_url")
        private String imageUrl;

        @SerializedName(value = "name")
        private String name;

        @SerializedName(value = "studentprofileid")
        private String studentProfileId;

        @SerializedName(value = "mobile")
        private String mobile;

        @SerializedName(value = "enrollmentno")
        private String enrollmentNo;

        /**
         * The flag is mapped from a JSON key too, so a server value can pre-set it; a missing key
         * leaves it false.
         */
        @SerializedName(value = "isSelected")
        private boolean isSelected;


        /**
         * Leaves every field null and the flag false, for rows built in code rather than parsed.
         */
        public StudentData() {
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them. Adding, removing or
         * reordering a field in one method without the other shifts every later value.
         */
        protected StudentData(Parcel in) {
            studentId = in.readString();
            imageUrl = in.readString();
            name = in.readString();
            studentProfileId = in.readString();
            mobile = in.readString();
            enrollmentNo = in.readString();
            // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
            // back as true.
            isSelected = in.readByte() != 0;
        }

        public static final Creator<StudentData> CREATOR = new Creator<StudentData>() {
            @Override
            public StudentData createFromParcel(Parcel in) {
                return new StudentData(in);
            }

            @Override
            public StudentData[] newArray(int size) {
                return new StudentData[size];
            }
        };

        public void setStudentId(String studentId) {
            this.studentId = studentId;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public String getStudentId() {
            return studentId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setStudentProfileId(String studentProfileId) {
            this.studentProfileId = studentProfileId;
        }

        public String getStudentProfileId() {
            return studentProfileId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public String getEnrollmentNo() {
            return enrollmentNo;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(studentId);
            dest.writeString(imageUrl);
            dest.writeString(name);
            dest.writeString(studentProfileId);
            dest.writeString(mobile);
            dest.writeString(enrollmentNo);
            dest.writeByte((byte) (isSelected ? 1 : 0));
        }
    }

}
