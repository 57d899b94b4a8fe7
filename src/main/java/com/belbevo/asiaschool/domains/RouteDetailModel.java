/*
 * Lists transport routes, each with a name and its pickup/drop points. Each route is Parcelable,
 * so it can pass between Android components with its points nested inside.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RouteDetailModel {

    private ArrayList<RouteDetailData> routeDetailData;

    public ArrayList<RouteDetailData> getRouteDetailData() {
        return routeDetailData;
    }

    public static class RouteDetailData implements Parcelable {

        private String routeName;

        private List<RouteDetailSubData> pickupDropList;

        public RouteDetailData() {
        }

        protected RouteDetailData(Parcel in) {
            routeName = in.readString();
            // Rebuilds the nested list with RouteDetailSubData.CREATOR, matching the
            // writeTypedList call in writeToParcel. A list written as null comes back as null, not
            // as an empty list.
            pickupDropList = in.createTypedArrayList(RouteDetailSubData.CREATOR);
        }

        public static final Creator<RouteDetailData> CREATOR = new Creator<RouteDetailData>() {
            @Override
            public RouteDetailData createFromParcel(Parcel in) {
                return new RouteDetailData(in);
            }

            @Override
            public RouteDetailData[] newArray(int size) {
                return new RouteDetailData[size];
            }
        };

        public String getRouteName() {
            return routeName;
        }

        public List<RouteDetailSubData> getPickupDropList() {
            return pickupDropList;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The name must be written before the list, mirroring the read order in the Parcel
            // constructor. Reordering either side corrupts the read.
            dest.writeString(routeName);
            dest.writeTypedList(pickupDropList);
        }
    }
}
