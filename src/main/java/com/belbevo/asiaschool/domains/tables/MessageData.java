/*
 * Carries one earlier message, a name and its text, which Gson reads from JSON and which can be
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor must
 * handle the two strings in the same order.
 */
package com.belbevo.asiaschool.domains.tables;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MessageData implements Parcelable {

    @SerializedName("name")
    private String name;

    @SerializedName("message")
    private String message;

    public String getName() {
        return name;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.message);
    }

    /**
     * Reads name, then message, mirroring writeToParcel. If either order changed, each string
     * would land in the other field.
     */
    protected MessageData(Parcel in) {
        this.name = in.readString();
        this.message = in.readString();
    }

    /**
     * Required by Parcelable: Android uses it to rebuild a MessageData, or an array of them, from
     * a Parcel.
     */
    public static final Creator<MessageData> CREATOR = new Creator<MessageData>() {
        @Override
        public MessageData createFromParcel(Parcel source) {
            return new MessageData(source);
        }

        @Override
        public MessageData[] newArray(int size) {
            return new MessageData[size];
        }
    };
}
