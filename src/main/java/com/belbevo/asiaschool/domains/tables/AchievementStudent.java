/*
 * Wraps a student's achievement list, where each entry is both a Room table row and a Parcelable.
 * Java field names often differ from the snake_case keys and columns; for example, the organiser
 * field is read from "venue" and stored in a venue column. Parcelling writes all eleven fields in
 * a fixed order, two ints then nine strings, and the Parcel constructor reads them back in that
 * order. An entry passed between screens therefore keeps its local rowId as well as its server id.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AchievementStudent {

    @SerializedName("data")
    private List<AchievementStudentData> data;

    public List<AchievementStudentData> getData() {
        return data;
    }

    @Entity
    public static class AchievementStudentData implements Parcelable {

        /**
         * The field is rowId but the column is uniqueId, so queries must name uniqueId. No JSON
         * key fills it, so Room generates it on insert.
         */
        @ColumnInfo(name = "uniqueId")
        @PrimaryKey(autoGenerate = true)
        private int rowId;

        /**
         * Server id with no uniqueness rule, so saving the same achievement twice stores two rows.
         */
        @SerializedName("id")
        private int id;

        @ColumnInfo(name = "activity_date")
        @SerializedName("activity_date")
        private String date;

        @ColumnInfo(name = "activity_name")
        @SerializedName("activity_name")
        private String activity;

        /**
         * Without ColumnInfo the column takes the field name, as with id, level and event.
         */
        @SerializedName("description")
        private String description;

        @ColumnInfo(name = "image_file_name")
        @SerializedName("image_file_name")
        private String imageName;

        /**
         * image holds the file path and imageName holds the file name.
         */
        @ColumnInfo(name = "image_file_path")
        @SerializedName("image_file_path")
        private String image;

        @SerializedName("level")
        private String level;

        @ColumnInfo(name = "position_no")
        @SerializedName("position_no")
        private String position;

        @ColumnInfo(name = "venue")
        @SerializedName("venue")
        private String organiser;

        @SerializedName("event")
        private String event;

        /**
         * Public no-argument constructor that lets Room and Gson create an entry before filling
         * its fields.
         */
        public AchievementStudentData() {
        }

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

        public String getActivity() {
            return activity;
        }

        public void setActivity(String activity) {
            this.activity = activity;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImageName() {
            return imageName;
        }

        public void setImageName(String imageName) {
            this.imageName = imageName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPosition() {
            return position;
        }

        public void setPosition(String position) {
            this.position = position;
        }

        public String getOrganiser() {
            return organiser;
        }

        public void setOrganiser(String organiser) {
            this.organiser = organiser;
        }

        public String getEvent() {
            return event;
        }

        public void setEvent(String event) {
            this.event = event;
        }

        /**
         * Zero means no file descriptors are written.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * This order is the parcel format; a new field must be written and read at the same
         * position on both sides, or every later value shifts.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.rowId);
            dest.writeInt(this.id);
            dest.writeString(this.date);
            dest.writeString(this.activity);
            dest.writeString(this.description);
            dest.writeString(this.imageName);
            dest.writeString(this.image);
            dest.writeString(this.level);
            dest.writeString(this.position);
            dest.writeString(this.organiser);
            dest.writeString(this.event);
        }

        /**
         * Reads rowId, id, then the nine strings from date to event, exactly as writeToParcel
         * writes them.
         */
        protected AchievementStudentData(Parcel in) {
            this.rowId = in.readInt();
            this.id = in.readInt();
            this.date = in.readString();
            this.activity = in.readString();
            this.description = in.readString();
            this.imageName = in.readString();
            this.image = in.readString();
            this.level = in.readString();
            this.position = in.readString();
            this.organiser = in.readString();
            this.event = in.readString();
        }

        /**
         * Android uses createFromParcel to rebuild an entry and newArray when it needs a typed
         * array.
         */
        public static final Creator<AchievementStudentData> CREATOR = new Creator<AchievementStudentData>() {
            @Override
            public AchievementStudentData createFromParcel(Parcel source) {
                return new AchievementStudentData(source);
            }

            @Override
            public AchievementStudentData[] newArray(int size) {
                return new AchievementStudentData[size];
            }
        };
    }
}
