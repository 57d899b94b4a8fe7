/*
 * Holds details of the file chosen for upload in one shared instance that is created on first use.
 * Setters fill it in, getters read it back, and clear resets every field before the next pick.
 */
package com.belbevo.asiaschool.utils;

import android.graphics.Bitmap;

/**
 * Holds the file chosen for upload: its name, path, MIME type, Base64 data and preview bitmap.
 */
public class FileInfo {

    private static FileInfo instance;

    private String fileName;
    private String filePath;
    private String mimeType;
    private String base64;
    private Bitmap bitmap;

    public static FileInfo getInstance() {
        if (instance == null) {
            instance = new FileInfo();
        }
        return instance;
    }

    /**
     * Call this between picks so a stale Base64 string or bitmap is not carried over; the bitmap
     * reference is dropped, not recycled.
     */
    public void clear() {
        fileName = null;
        filePath = null;
        mimeType = null;
        base64 = null;
        bitmap = null;
    }

    /**
     * Returns the name given to setFileName.
     */
    public String getUploadFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Returns the same stored path as getFilePath; no separate thumbnail path is kept.
     */
    public String getThumbnailPath() {
        return filePath;
    }

    /**
     * Returns the MIME type given to setMimeType.
     */
    public String getFileType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
