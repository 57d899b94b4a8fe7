/*
 * Wraps one vehicle list whose rows reuse RouteDetailData from TranportVehicleRouteData.
 */
package com.belbevo.asiaschool.domains;

import java.util.ArrayList;

public class VehicleLocationModel {
    private ArrayList<TranportVehicleRouteData.RouteDetailData> vehicleList;

    public ArrayList<TranportVehicleRouteData.RouteDetailData> getVehicleList() {
        return vehicleList;
    }
}
