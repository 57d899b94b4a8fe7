/*
 * Describes one dashboard tile: an app id, a display name, an icon code with an optional typeface,
 * a drawable name and a hidden flag. Gson parses it, Room stores it keyed by the server id, and it
 * moves between Android components as a Parcelable. Only the fields written in writeToParcel cross
 * a parcel, and the Typeface is not one of them.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;
import android.graphics.Typeface;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

@Entity
public class DashboardItem implements Parcelable {

    @SerializedName("id")
    @PrimaryKey
    private int id;

    @SerializedName("app_id")
    private String appId;

    /**
     * Boxed Integer so that an absent icon can be null; the parcel code uses writeValue and
     * readValue so that a null survives the trip.
     */
    @SerializedName("icon_code")
    private Integer iconCode;

    @SerializedName("application_name")
    private String applicationName;

    @SerializedName("is_hidden")
    private boolean hidden;

    @SerializedName("drawable")
    private String drawable;

    @SerializedName("type")
    private String type;

    /**
     * A Typeface is a runtime font object, and writeToParcel leaves it out, so a tile rebuilt from
     * a parcel has a null typeface until it is set again.
     */
    @SerializedName("icon_typeface")
    private Typeface iconTypeface;

    public DashboardItem() {

    }

    @Ignore
    public DashboardItem(String appId, String applicationName, Integer iconCode) {
        this.appId = appId;
        this.applicationName = applicationName;
        this.iconCode = iconCode;
        this.drawable = this.drawable;
    }

    /**
     * Like the constructor above, but also sets the typeface used to render iconCode.
     */
    @Ignore
    public DashboardItem(String appId, String applicationName, Integer iconCode, Typeface iconTypeface) {
        this.appId = appId;
        this.applicationName = applicationName;
        this.iconCode = iconCode;
        this.iconTypeface = iconTypeface;
    }

    public String getApplicationName() {
        return applicationName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIconTypeface(Typeface iconTypeface) {
        this.iconTypeface = iconTypeface;
    }

    public void setIconCode(Integer iconCode) {
        this.iconCode = iconCode;
    }

    public void setApplicationName(String applicationName) {
        this.applicationName = applicationName;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setAppId(@NonNull String appId) {
        this.appId = appId;
    }

    public boolean isHidden() {
        return hidden;
    }

    @NonNull
    public String getAppId() {
        return appId;
    }

    public void setDrawable(String drawable) {
        this.drawable = drawable;
    }

    public Integer getIconCode() {
        return iconCode;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getDrawable() {
        return drawable;
    }

    public Typeface getIconTypeface() {
        return iconTypeface;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    /**
     * The write order is id, appId, applicationName, iconCode, hidden, type, drawable, and the
     * Parcel constructor must read in exactly that order; changing one side without the other
     * shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.appId);
        dest.writeString(this.applicationName);
        dest.writeValue(this.iconCode);
        dest.writeByte((byte) (this.hidden ? 1 : 0));
        dest.writeString(this.type);
        dest.writeString(this.drawable);
    }

    /**
     * Reads the fields in the same order they were written; the icon code is cast back from Object
     * and comes back null when null was written.
     */
    protected DashboardItem(Parcel in) {
        this.id = in.readInt();
        this.appId = in.readString();
        this.applicationName = in.readString();
        this.iconCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.hidden = in.readByte() != 0;
        this.type = in.readString();
        this.drawable = in.readString();
    }

    /**
     * Lets Android recreate single tiles and tile arrays from a Parcel.
     */
    public static final Creator<DashboardItem> CREATOR = new Creator<DashboardItem>() {
        @Override
        public DashboardItem createFromParcel(Parcel source) {
            return new DashboardItem(source);
        }

        @Override
        public DashboardItem[] newArray(int size) {
            return new DashboardItem[size];
        }
    };
}
