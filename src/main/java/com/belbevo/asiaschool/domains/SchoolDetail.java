/*
 * School profile and branding settings that Gson maps from JSON: store package and URL, about
 * text, coordinates, social links, theme colors, fee template, payment links and a few flags. Each
 * Java field takes its JSON key from @SerializedName, so a field can be renamed freely, but
 * changing the annotation text breaks the mapping. Implementing Serializable lets the whole object
 * go into an Intent or Bundle extra, and every field is a String. Setters let code build or patch
 * an instance after parsing.
 */
package com.belbevo.asiaschool.domains;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchoolDetail implements Serializable {

    /**
     * JSON keys are matched exactly, spelling included. A key missing from the JSON leaves its
     * field null.
     */
    @SerializedName("playstore_packege_name")
    private String playstorePackegeName;

    @SerializedName("playstore_url")
    private String playstoreUrl;

    @SerializedName("about_us")
    private String aboutUs;

    /**
     * Longitude and latitude arrive as strings. A caller must parse them, for example with
     * Double.parseDouble, and must handle null or malformed text.
     */
    @SerializedName("langitude")
    private String langitude;

    @SerializedName("fb_url")
    private String fbUrl;

    @SerializedName("school_name")
    private String schoolName;

    @SerializedName("website")
    private String website;

    /**
     * Colors are kept as raw text, and nothing here checks their format.
     */
    @SerializedName("middle_row_color")
    private String middleRowColor;

    @SerializedName("lattitude")
    private String lattitude;

    @SerializedName("header_color")
    private String headerColor;

    @SerializedName("text_color")
    private String textColor;

    /**
     * instaUrl and twitterUrl use camel-case keys while most other keys use underscores, so each
     * key must be copied exactly as written.
     */
    @SerializedName("instaUrl")
    private String instaUrl;

    @SerializedName("twitterUrl")
    private String twitterUrl;

    /**
     * The JSON key differs from the field name, so anything matching by key must use the
     * annotation text rather than schoolCode.
     */
    @SerializedName("__school_code__")
    private String schoolCode;

    @SerializedName("youtube_url")
    private String youtubeUrl;

    @SerializedName("feetemplate")
    private String feetemplate;

    @SerializedName("onlinepay_tnc_url")
    private String onlinepayTncUrl;

    @SerializedName("britannicaUrl")
    private String britannicaUrl;

    /**
     * The payment link and the terms URL are independent strings, so either may be null while the
     * other is set.
     */
    @SerializedName("direct_online_payment_link")
    private String directOnlinePaymentLink;

    /**
     * A flag stored as text rather than boolean. Callers compare strings, and a missing key gives
     * null.
     */
    @SerializedName("is_Default")
    private String isDefault;

    @SerializedName("google_locatin_vertual_tool")
    private String googleLocatinVertualTool;

    public String getPlaystorePackegeName() {
        return playstorePackegeName;
    }

    /**
     * Setters assign directly with no validation, so null or empty values are stored as given.
     */
    public void setPlaystorePackegeName(String playstorePackegeName) {
        this.playstorePackegeName = playstorePackegeName;
    }

    public String getPlaystoreUrl() {
        return playstoreUrl;
    }

    public void setPlaystoreUrl(String playstoreUrl) {
        this.playstoreUrl = playstoreUrl;
    }

    public String getAboutUs() {
        return aboutUs;
    }

    public void setAboutUs(String aboutUs) {
        this.aboutUs = aboutUs;
    }

    public String getLangitude() {
        return langitude;
    }

    public void setLangitude(String langitude) {
        this.langitude = langitude;
    }

    public String getFbUrl() {
        return fbUrl;
    }

    public void setFbUrl(String fbUrl) {
        this.fbUrl = fbUrl;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getMiddleRowColor() {
        return middleRowColor;
    }

    public void setMiddleRowColor(String middleRowColor) {
        this.middleRowColor = middleRowColor;
    }

    public String getLattitude() {
        return lattitude;
    }

    public void setLattitude(String lattitude) {
        this.lattitude = lattitude;
    }

    public String getHeaderColor() {
        return headerColor;
    }

    public void setHeaderColor(String headerColor) {
        this.headerColor = headerColor;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public String getInstaUrl() {
        return instaUrl;
    }

    public void setInstaUrl(String instaUrl) {
        this.instaUrl = instaUrl;
    }

    public String getTwitterUrl() {
        return twitterUrl;
    }

    public void setTwitterUrl(String twitterUrl) {
        this.twitterUrl = twitterUrl;
    }

    public String getSchoolCode() {
        return schoolCode;
    }

    public void setSchoolCode(String schoolCode) {
        this.schoolCode = schoolCode;
    }

    public String getYoutubeUrl() {
        return youtubeUrl;
    }

    public void setYoutubeUrl(String youtubeUrl) {
        this.youtubeUrl = youtubeUrl;
    }

    public String getFeetemplate() {
        return feetemplate;
    }

    public void setFeetemplate(String feetemplate) {
        this.feetemplate = feetemplate;
    }

    public String getOnlinepayTncUrl() {
        return onlinepayTncUrl;
    }

    public void setOnlinepayTncUrl(String onlinepayTncUrl) {
        this.onlinepayTncUrl = onlinepayTncUrl;
    }

    public String getBritannicaUrl() {
        return britannicaUrl;
    }

    public void setBritannicaUrl(String britannicaUrl) {
        this.britannicaUrl = britannicaUrl;
    }

    public String getDirectOnlinePaymentLink() {
        return directOnlinePaymentLink;
    }

    public void setDirectOnlinePaymentLink(String directOnlinePaymentLink) {
        this.directOnlinePaymentLink = directOnlinePaymentLink;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getGoogleLocatinVertualTool() {
        return googleLocatinVertualTool;
    }

    public void setGoogleLocatinVertualTool(String googleLocatinVertualTool) {
        this.googleLocatinVertualTool = googleLocatinVertualTool;
    }
}
