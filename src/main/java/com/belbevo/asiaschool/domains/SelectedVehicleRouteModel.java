package com.belbevo.asiaschool.domains;

import java.util.ArrayList;

public class SelectedVehicleRouteModel {

    private ArrayList<VehicleLocation> data;

    public ArrayList<VehicleLocation> getData() {
        return data;
    }

    /** Where a bus on a trip is: the stop it has reached. */
    public static class VehicleLocation {

        private String vehicleid;

        private String stopName;

        public String getVehicleId() {
            return vehicleid;
        }

        public String getStopName() {
            return stopName;
        }
    }
}
