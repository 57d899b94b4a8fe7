/*
 * Holds an image path and a caption for one pager page, filled only through its setters.
 */
package com.belbevo.asiaschool.domains;

public class ImageViewPagerModel {

    private String imagePath;

    private String caption;

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }
}
