/*
 * One pickup or drop point of a route, linked back to its route by routeId. It is written to and
 * read from a Parcel as three strings in the same fixed order.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class RouteDetailSubData implements Parcelable {

    private String routeId;

    private String pickupDropId;

    private String pickupDropName;

    public RouteDetailSubData() {
    }

    /**
     * The read order must stay routeId, pickupDropId, pickupDropName, exactly as writeToParcel
     * writes them.
     */
    protected RouteDetailSubData(Parcel in) {
        routeId = in.readString();
        pickupDropId = in.readString();
        pickupDropName = in.readString();
    }

    /**
     * RouteDetailData passes this creator to createTypedArrayList to rebuild its pickupDropList
     * from a Parcel.
     */
    public static final Creator<RouteDetailSubData> CREATOR = new Creator<RouteDetailSubData>() {
        @Override
        public RouteDetailSubData createFromParcel(Parcel in) {
            return new RouteDetailSubData(in);
        }

        @Override
        public RouteDetailSubData[] newArray(int size) {
            return new RouteDetailSubData[size];
        }
    };

    public String getRouteId() {
        return routeId;
    }

    public String getPickupDropId() {
        return pickupDropId;
    }

    public String getPickupDropName() {
        return pickupDropName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(routeId);
        dest.writeString(pickupDropId);
        dest.writeString(pickupDropName);
    }
}
