/*
 * Makes the circular attachment type Parcelable by writing the whole object as one Gson JSON
 * string and reading it back with Gson into this class. The extra getters only forward to the
 * inherited ones under other names.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.belbevo.asiaschool.domains.tables.CircularModel;
import com.google.gson.Gson;

public class AttachmentArray extends CircularModel.Circular.AttachmentArray implements Parcelable {

    public String getFilename() {
        return getFileName();
    }

    public String getSaveFilename() {
        return getSaveFileName();
    }

    public String getAttachmentUrl() {
        return getServingUrl();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Gson includes inherited fields, so the single string carries everything the parent class
        // holds.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<AttachmentArray> CREATOR = new Creator<AttachmentArray>() {
        @Override
        public AttachmentArray createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), AttachmentArray.class);
        }

        @Override
        public AttachmentArray[] newArray(int size) {
            return new AttachmentArray[size];
        }
    };
}
