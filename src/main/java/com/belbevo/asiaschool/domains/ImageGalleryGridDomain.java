/*
 * Gallery image with a path, title and direct URL from Gson, plus a local selected flag.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

public class ImageGalleryGridDomain {

    @SerializedName(value = "image_path")
    private String imagePath;

    @SerializedName(value = "image_title")
    private String imageTitle;

    @SerializedName(value = "image_direct_url")
    private String imageDirectUrl;

    /**
     * Has no SerializedName, so Gson maps it by its field name. It defaults to false until
     * setSelected is called.
     */
    private boolean selected;

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean getSelected() {
        return selected;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getImageDirectUrl() {
        return imageDirectUrl;
    }
}
