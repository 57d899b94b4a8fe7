/*
 * Covers transport: route and trip lookups, vehicle locations, trip start, progress and end, bus
 * stop coordinates and transport attendance, all on one interface with two factories. The lookups
 * are converted into the transport model classes, while trip end, trip in-process and the updates
 * return raw Strings. Trip detail and stop lookups are keyed by route_id and vehicle_travel_id.
 */
package com.belbevo.asiaschool.services;

import com.belbevo.asiaschool.domains.BusStopData;
import com.belbevo.asiaschool.domains.RouteDetailModel;
import com.belbevo.asiaschool.domains.SelectedVehicleRouteModel;
import com.belbevo.asiaschool.domains.TranportVehicleRouteData;
import com.belbevo.asiaschool.domains.VehicleLocationModel;
import com.belbevo.asiaschool.domains.VehicleTracking;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public class VehicleTrackingService extends BaseService {

    public static VehicleTrackingApi createLoggingClient() {
        return buildDefaultRetrofit().create(VehicleTrackingApi.class);
    }

    public static VehicleTrackingApi getVehicleTrackingApiFromAlternateHost() {
        return buildDefaultScalarsRetrofit().create(VehicleTrackingApi.class);
    }

    public interface VehicleTrackingApi {

        /**
         * Shares the busroutes path with getTransportRouteForEmployee. With no parameter, the
         * reply is converted into VehicleLocationModel.
         */
        @GET("/mobapps/transport/busroutes")
        Call<VehicleLocationModel> getBusRoutes();

        /**
         * The int is written into the URL as its decimal string. Because it is a primitive, it can
         * never be null, so employeeid is always sent.
         */
        @GET("/mobapps/transport/busroutes")
        Call<TranportVehicleRouteData> getTransportRouteForEmployee(@Query("employeeid") int employeeid);

        @GET("/mobapps/transport/CurrentTripService")
        Call<RouteDetailModel> getCurrentTrip(@Query("date") String date);

        /**
         * Takes the same two keys as getRouteTripDetail but calls TripStopData. Both convert into
         * VehicleTracking.
         */
        @GET("/mobapps/transport/TripStopData")
        Call<VehicleTracking> getTripStopData(@Query("route_id") String routeId, @Query("vehicle_travel_id") String vehicleTravelId);

        /**
         * Latitude and longitude are sent as strings, so the caller decides their format and
         * precision.
         */
        @FormUrlEncoded
        @POST("/mobapps/transport/updatebusstopdata")
        Call<String> updateBusStopLocation(@Field("busstopid") String busstopid, @Field("latitude") String latitude, @Field("longitude") String longitude);

        @GET("/mobapps/transport/StudentRouteData")
        Call<VehicleTracking> getStudentRouteData(@QueryMap Map<String, Object> params);

        @GET("/mobapps/transport/VehicleLocationService")
        Call<SelectedVehicleRouteModel> getVehicleLocation(@Query("vehicle_ids")String vehicleId);

        /**
         * Uses the same path and reply type as getVehicleLocation, but sends vehicle_ids in a POST
         * form body instead of the query string.
         */
        @FormUrlEncoded
        @POST("/mobapps/transport/VehicleLocationService")
        Call<SelectedVehicleRouteModel> postVehicleLocation(@Field("vehicle_ids")String vehicleId);

        @GET("/mobapps/transport/routetripdetail")
        Call<VehicleTracking> getRouteTripDetail(@Query("route_id")String routeId, @Query("vehicle_travel_id")String vehicleTravelId);

        /**
         * Trip start, end and in-process each take a map of query parameters. Only start converts
         * its reply, into BusStopData.
         */
        @GET("/mobapps/transport/routetripstart")
        Call<BusStopData> getRouteTripStart(@QueryMap Map<String, Object> data);

        @GET("/mobapps/transport/routetripend")
        Call<String> getRouteTripEnd(@QueryMap Map<String, Object> data);

        @GET("/mobapps/transport/routetripinprocess")
        Call<String> getRouteTripInProcess(@QueryMap Map<String, Object> data);

        @GET("/mobapps/transport/routetripdatacurrent")
        Call<VehicleTracking> getRouteTripDataCurrent(@QueryMap Map<String, Object> params);

        /**
         * The attendance goes out as a single data form string together with vehicleid, and the
         * reply comes back as a raw String.
         */
        @FormUrlEncoded
        @POST("/mobapps/transport/updatetransportattendance")
        Call<String> updateTransportAttendance(@Field("data") String data, @Field("vehicleid") String vehicleid);


    }
}
