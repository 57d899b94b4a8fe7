/*
 * Holds a list of points, each a latitude and longitude kept as strings, and five getters that all
 * return the same list reference, so a change made through one is seen through all. Each point is
 * Parcelable and writes and reads its two strings in one fixed order.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VehicleTracking {

    private ArrayList<VehicleTrackingData> data;

    public ArrayList<VehicleTrackingData> getData() {
        return data;
    }

    public ArrayList<VehicleTrackingData> getVehicleTrackingData() {
        return data;
    }

    public ArrayList<VehicleTrackingData> getStudentTrackingData() {
        return data;
    }

    public ArrayList<VehicleTrackingData> getEmployeeTrackingData() {
        return data;
    }

    public ArrayList<VehicleTrackingData> getLatLongData() {
        return data;
    }

    public static class VehicleTrackingData implements Parcelable {

        @SerializedName("latitude")
        private String latitude;

        @SerializedName("longitude")
        private String longitude;

        public VehicleTrackingData() {
        }

        /**
         * Reads latitude before longitude to match writeToParcel; changing the order on one side
         * only would swap the coordinates.
         */
        protected VehicleTrackingData(Parcel in) {
            latitude = in.readString();
            longitude = in.readString();
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        /**
         * Parcelable requires this creator: createFromParcel rebuilds a point and newArray makes a
         * typed array.
         */
        public static final Creator<VehicleTrackingData> CREATOR = new Creator<VehicleTrackingData>() {
            @Override
            public VehicleTrackingData createFromParcel(Parcel in) {
                return new VehicleTrackingData(in);
            }

            @Override
            public VehicleTrackingData[] newArray(int size) {
                return new VehicleTrackingData[size];
            }
        };

        @Override
        public int describeContents() {
            // Zero means the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(latitude);
            dest.writeString(longitude);
        }
    }
}
