/*
 * Parcels only the path string. writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, and CREATOR is what the platform uses to rebuild the object from the
 * result Intent.
 */
package com.belbevo.asiaschool.utils.filepicker;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The file chosen in {@link FilePickActivity}, returned as the "selectedFile" extra.
 */
public class FileModel implements Parcelable {

    private String path;

    public FileModel(String path) {
        this.path = path;
    }

    protected FileModel(Parcel in) {
        path = in.readString();
    }

    public String getPath() {
        return path;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<FileModel> CREATOR = new Creator<FileModel>() {
        @Override
        public FileModel createFromParcel(Parcel in) {
            return new FileModel(in);
        }

        @Override
        public FileModel[] newArray(int size) {
            return new FileModel[size];
        }
    };
}
