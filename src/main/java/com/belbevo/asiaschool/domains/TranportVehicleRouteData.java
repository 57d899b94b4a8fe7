/*
 * Groups a vehicle list and a route list that share one row type, so every row offers an id, a
 * vehicle name and a route name whichever list it came from.
 */
package com.belbevo.asiaschool.domains;

import java.util.ArrayList;

public class TranportVehicleRouteData {

    private ArrayList<RouteDetailData> vehicleList;

    private ArrayList<RouteDetailData> routeList;

    public ArrayList<RouteDetailData> getVehicleList() {
        return vehicleList;
    }

    public ArrayList<RouteDetailData> getRouteList() {
        return routeList;
    }

    /**
     * VehicleLocationModel reuses this row type for its own vehicle list.
     */
    public static class RouteDetailData {

        private String id;

        private String vehicleName;

        private String routeName;

        public String getId() {
            return id;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public String getRouteName() {
            return routeName;
        }
    }
}
