/*
 * Holds one meal entry's name, text, image, image name and attachment as Strings; this class only
 * exposes them and never assigns them itself.
 */
package com.belbevo.asiaschool.domains;

public class MealMenuDataSubData {

    private String name;

    private String text;

    private String image;

    private String imageName;

    private String attachment;

    public String getName() {
        return name;
    }

    public String getText() {
        return text;
    }

    public String getImage() {
        return image;
    }

    public String getImageName() {
        return imageName;
    }

    public String getAttachment() {
        return attachment;
    }
}
