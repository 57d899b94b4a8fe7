/*
 * The transport endpoints: a student's (by profile id) or teacher's (by employee id) bus route,
 * stop, driver and in-charge, the route's stops as points for tracking, and the bus list, from
 * stubs/server/data/transport.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

class TransportEndpoints implements Endpoints.Module {

    private final Store store;

    TransportEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/studenttransportdata":
                return transportDetail(rider("studentprofileid", params.get("studentprofileid")));
            case "/mobile/teacherTransportDetail":
                return transportDetail(rider("employeeid", params.get("employeeid")));
            case "/mobapps/transport/StudentRouteData":
            case "/mobapps/transport/routetripdatacurrent":
                return routePoints(params.containsKey("studentprofileid")
                        ? rider("studentprofileid", params.get("studentprofileid"))
                        : rider("employeeid", params.get("employeeid")));
            case "/mobapps/transport/busroutes":
                return busRoutes(params.get("employeeid"));
            default:
                return null;
        }
    }

    /** The rider's route and stop with the route's driver, conductor and in-charges, as "transport_data". */
    private JsonObject transportDetail(JsonObject rider) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject route = rider == null ? null : route(Store.text(rider, "routeid"));
        answer.addProperty("status", route == null ? Endpoints.NO_SUCCESS : Endpoints.SUCCESS);
        if (route != null) {
            JsonObject transport = new JsonObject();
            transport.addProperty("pickuprouteid", Store.text(route, "routeid"));
            transport.addProperty("pickup_route", Store.text(route, "route_name"));
            transport.addProperty("pickup_stop", Store.text(rider, "stop"));
            for (JsonElement stop : route.getAsJsonArray("stops")) {
                if (Store.text(stop.getAsJsonObject(), "name").equals(Store.text(rider, "stop"))) {
                    transport.addProperty("pickup_time", Store.text(stop.getAsJsonObject(), "pickup_time"));
                }
            }
            transport.addProperty("driver_name", Store.text(route, "driver_name"));
            transport.addProperty("driver_contactno", Store.text(route, "driver_contactno"));
            transport.addProperty("conductor_contactno", Store.text(route, "conductor_contactno"));
            JsonObject incharge = store.userById(Store.text(route, "incharge_userid"));
            if (incharge != null) {
                transport.addProperty("first_incharge_name", Store.text(incharge.getAsJsonObject("record"), "name"));
                transport.addProperty("first_incharge_contactno", Store.text(incharge.getAsJsonObject("record"), "mobileno"));
            }
            transport.addProperty("second_incharge_contactno", Store.text(route, "second_incharge_contactno"));
            answer.add("transport_data", transport);
        }
        return answer;
    }

    /** The stops of the rider's route in order, as latitude and longitude points under "data". */
    private JsonObject routePoints(JsonObject rider) throws IOException {
        JsonArray points = new JsonArray();
        JsonObject route = rider == null ? null : route(Store.text(rider, "routeid"));
        if (route != null) {
            for (JsonElement element : route.getAsJsonArray("stops")) {
                JsonObject point = new JsonObject();
                point.add("latitude", element.getAsJsonObject().get("latitude"));
                point.add("longitude", element.getAsJsonObject().get("longitude"));
                points.add(point);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", points);
        return answer;
    }

    /** Every bus with its route, or with an employee id only the buses that employee is in charge of. */
    private JsonObject busRoutes(String employeeId) throws IOException {
        JsonArray vehicles = new JsonArray();
        for (JsonElement element : routes()) {
            JsonObject route = element.getAsJsonObject();
            JsonObject incharge = store.userById(Store.text(route, "incharge_userid"));
            if (employeeId == null || incharge != null && Store.text(incharge.getAsJsonObject("record"), "employeeid").equals(employeeId)) {
                JsonObject vehicle = new JsonObject();
                vehicle.addProperty("id", Store.text(route, "vehicleid"));
                vehicle.addProperty("vehicleName", Store.text(route, "vehicle_name"));
                vehicle.addProperty("routeName", Store.text(route, "route_name"));
                vehicles.add(vehicle);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("vehicleList", vehicles);
        return answer;
    }

    /** The rider whose id field (studentprofileid or employeeid) has this value, or null. */
    private JsonObject rider(String idField, String id) throws IOException {
        for (JsonElement element : store.data("transport").getAsJsonObject().getAsJsonArray("riders")) {
            JsonObject rider = element.getAsJsonObject();
            if (rider.has(idField) && Store.text(rider, idField).equals(id)) {
                return rider;
            }
        }
        return null;
    }

    private JsonObject route(String routeId) throws IOException {
        for (JsonElement element : routes()) {
            if (Store.text(element.getAsJsonObject(), "routeid").equals(routeId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray routes() throws IOException {
        return store.data("transport").getAsJsonObject().getAsJsonArray("routes");
    }
}
