/*
 * Wraps the JSON "gallary_data" list of image gallery groups. Only the nested
 * ImageGalleryGroupData is a Room entity, so each group is stored as its own row, keyed by a
 * localId that callers assign. Each group holds an id, a name, a cover image, a direct image url
 * and two separate image lists.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.belbevo.asiaschool.domains.ImageGalleryGridDomain;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ImageGalleryGroup {
    @SerializedName(value = "gallary_data")
    private List<ImageGalleryGroupData> galleryData;

    public List<ImageGalleryGroupData> getGalleryData() {
        return galleryData;
    }

    @Entity
    public static class ImageGalleryGroupData
    {
        /**
         * Not filled from JSON. Callers set it before storing, and rows left at 0 share one key.
         */
        @PrimaryKey
        private int localId;

        public void setLocalId(int localId) {
            this.localId = localId;
        }

        @SerializedName(value = "groupid")
        private String groupId;

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        /**
         * Filled from the "images" key. It is a different list from imageArray, which reads
         * "image_array": getImageList returns this one and getImageArray returns the other, so the
         * two must not be swapped.
         */
        @SerializedName(value = "images")
        private ArrayList<ImageGalleryGridDomain> imageList;
        public void setImageList(ArrayList<ImageGalleryGridDomain> imageList) {
            this.imageList = imageList;
        }

        public ArrayList<ImageGalleryGridDomain> getImageArray() {
            return imageArray;
        }

        public void setImageArray(ArrayList<ImageGalleryGridDomain> imageArray) {
            this.imageArray = imageArray;
        }

        @SerializedName(value = "image_array")
        private ArrayList<ImageGalleryGridDomain> imageArray;

        public void setGroupImage(String groupImage) {
            this.groupImage = groupImage;
        }

        public ArrayList<ImageGalleryGridDomain> getImageList() {
            return imageList;
        }

        public String getGroupId() {
            return groupId;
        }

        @SerializedName(value = "group_name")
        private String groupName;

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getGroupImage() {
            return groupImage;
        }

        @SerializedName(value = "group_image")
        private String groupImage;

        /**
         * Stored as given in JSON; nothing here checks or builds the address.
         */
        @SerializedName(value = "image_direct_url")
        private String imageDirectUrl;

        public void setImageDirectUrl(String imageDirectUrl) {
            this.imageDirectUrl = imageDirectUrl;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getLocalId() {
            return localId;
        }

        public String getImageDirectUrl() {
            return imageDirectUrl;
        }
    }
}
