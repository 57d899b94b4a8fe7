/*
 * Read-only set of four school image references: logo, background, main image and splash image.
 * Gson maps each one from its JSON key, and a field stays null when its key is absent.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

public class SchoolImages {

    @SerializedName(value = "logo")
    private String logo;

    @SerializedName(value = "background")
    private String background;

    @SerializedName(value = "main_image")
    private String mainImage;

    @SerializedName(value = "splash_image")
    private String splashImage;

    public String getLogo() {
        return logo;
    }

    public String getBackground() {
        return background;
    }

    public String getMainImage() {
        return mainImage;
    }

    public String getSplashImage() {
        return splashImage;
    }
}
