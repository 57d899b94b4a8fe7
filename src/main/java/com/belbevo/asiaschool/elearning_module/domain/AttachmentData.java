/*
 * Holds one file attachment's metadata: names, paths, serving URLs, a size, and a set of status
 * flags. Gson fills it through the @SerializedName keys, and setters fill it directly. It
 * implements Parcelable so an instance can travel between Android components: writeToParcel writes
 * the fields in a fixed sequence, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same sequence. Fields without @SerializedName are matched by Gson under their Java
 * field names.
 */
package com.belbevo.asiaschool.elearning_module.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class AttachmentData implements Parcelable {

    @SerializedName("content_type")
    private String contentType;
    @SerializedName("imageStoragePath")
    private String imageStoragePath;
    @SerializedName("filename")
    private String filename;
    @SerializedName("parameter")
    private String parameter;
    @SerializedName("attach_parameter")
    private String attachParameter;
    @SerializedName("created_on")
    private String createdOn;
    @SerializedName("savefilename")
    private String saveFileName;
    @SerializedName("download_file_path")
    private String downloadFilePath;
    private String previewPath;
    @SerializedName("servingUrl")
    private String servingUrl;
    @SerializedName("cloud_front_serving_url")
    private String cloudFrontServingUrl;
    private boolean downloadable;
    private boolean viewable;
    private boolean secured;
    /**
     * fileSize is stored as a double and crosses the parcel with writeDouble and readDouble,
     * placed between the first three flags and filePath.
     */
    private double fileSize;
    private String filePath;
    private String index;
    private boolean submitted;
    private boolean uploaded;
    private boolean synced;
    /**
     * attachBase64 has a getter but no setter, so only Gson deserialization can give it a value.
     */
    @SerializedName("attach_base64")
    private String attachBase64;
    private boolean deleted;
    /**
     * changed and unchanged have getters but no setters, so their values come only from Gson or
     * from a parcel.
     */
    private boolean changed;
    private boolean unchanged;

    /**
     * The no-arg constructor leaves every field at its default: null strings, false flags and a
     * fileSize of 0.0.
     */
    public AttachmentData() {
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them. Any shift would move every
     * later value into the wrong field, or make readDouble consume string or byte data. Each
     * boolean arrives as one byte, and any nonzero value means true, so a written 1 reads back as
     * true.
     */
    protected AttachmentData(Parcel in) {
        contentType = in.readString();
        imageStoragePath = in.readString();
        filename = in.readString();
        parameter = in.readString();
        attachParameter = in.readString();
        createdOn = in.readString();
        saveFileName = in.readString();
        downloadFilePath = in.readString();
        previewPath = in.readString();
        servingUrl = in.readString();
        cloudFrontServingUrl = in.readString();
        downloadable = in.readByte() != 0;
        viewable = in.readByte() != 0;
        secured = in.readByte() != 0;
        fileSize = in.readDouble();
        filePath = in.readString();
        index = in.readString();
        submitted = in.readByte() != 0;
        uploaded = in.readByte() != 0;
        synced = in.readByte() != 0;
        deleted = in.readByte() != 0;
        changed = in.readByte() != 0;
        unchanged = in.readByte() != 0;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }

    public boolean isUploaded() {
        return uploaded;
    }

    public void setUploaded(boolean uploaded) {
        this.uploaded = uploaded;
    }

    /**
     * synced has a setter but no getter, so outside the parcel its value is never read back by
     * this class.
     */
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    public boolean isChanged() {
        return changed;
    }

    public boolean isUnchanged() {
        return unchanged;
    }

    public String getPreviewPath() {
        return previewPath;
    }

    public void setFileSize(double fileSize) {
        this.fileSize = fileSize;
    }

    public void setPreviewPath(String previewPath) {
        this.previewPath = previewPath;
    }

    public void setSecured(boolean secured) {
        this.secured = secured;
    }

    public void setCreatedOn(String createdOn) {
        this.createdOn = createdOn;
    }

    public void setViewable(boolean viewable) {
        this.viewable = viewable;
    }

    public boolean isSecured() {
        return secured;
    }

    public void setSaveFileName(String saveFileName) {
        this.saveFileName = saveFileName;
    }

    public void setDownloadable(boolean downloadable) {
        this.downloadable = downloadable;
    }

    public boolean isViewable() {
        return viewable;
    }

    public void setDownloadFilePath(String downloadFilePath) {
        this.downloadFilePath = downloadFilePath;
    }

    public boolean isDownloadable() {
        return downloadable;
    }

    /**
     * Android's Parcelable mechanism looks up CREATOR by name to rebuild instances.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size whose entries are all null.
     */
    public static final Creator<AttachmentData> CREATOR = new Creator<AttachmentData>() {
        @Override
        public AttachmentData createFromParcel(Parcel in) {
            return new AttachmentData(in);
        }

        @Override
        public AttachmentData[] newArray(int size) {
            return new AttachmentData[size];
        }
    };

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getCreatedOn() {
        return createdOn;
    }

    public void setServingUrl(String servingUrl) {
        this.servingUrl = servingUrl;
    }

    public String getSaveFileName() {
        return saveFileName;
    }

    public void setCloudFrontServingUrl(String cloudFrontServingUrl) {
        this.cloudFrontServingUrl = cloudFrontServingUrl;
    }

    public String getDownloadFilePath() {
        return downloadFilePath;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getServingUrl() {
        return servingUrl;
    }

    public void setImageStoragePath(String imageStoragePath) {
        this.imageStoragePath = imageStoragePath;
    }

    public String getCloudFrontServingUrl() {
        return cloudFrontServingUrl;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getContentType() {
        return contentType;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public String getImageStoragePath() {
        return imageStoragePath;
    }

    public void setAttachParameter(String attachParameter) {
        this.attachParameter = attachParameter;
    }

    public String getFilename() {
        return filename;
    }

    public String getParameter() {
        return parameter;
    }

    public String getAttachBase64() {
        return attachBase64;
    }

    public double getFileSize() {
        return fileSize;
    }

    /**
     * The flags argument is ignored, so the output depends only on the field values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must match the Parcel constructor
        dest.writeString(contentType);
        dest.writeString(imageStoragePath);
        dest.writeString(filename);
        dest.writeString(parameter);
        dest.writeString(attachParameter);
        dest.writeString(createdOn);
        dest.writeString(saveFileName);
        dest.writeString(downloadFilePath);
        dest.writeString(previewPath);
        dest.writeString(servingUrl);
        dest.writeString(cloudFrontServingUrl);
        // Each boolean is written as one byte, 1 for true and 0 for false, and the constructor
        // turns it back with != 0.
        dest.writeByte((byte) (downloadable ? 1 : 0));
        dest.writeByte((byte) (viewable ? 1 : 0));
        dest.writeByte((byte) (secured ? 1 : 0));
        // fileSize sits between the secured flag and filePath, so the reader must call readDouble
        // at exactly this point.
        dest.writeDouble(fileSize);
        dest.writeString(filePath);
        dest.writeString(index);
        dest.writeByte((byte) (submitted ? 1 : 0));
        dest.writeByte((byte) (uploaded ? 1 : 0));
        dest.writeByte((byte) (synced ? 1 : 0));
        dest.writeByte((byte) (deleted ? 1 : 0));
        dest.writeByte((byte) (changed ? 1 : 0));
        dest.writeByte((byte) (unchanged ? 1 : 0));
    }
}
