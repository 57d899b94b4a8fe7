/*
 * The transport endpoints: a student's (by profile id) or teacher's (by employee id) bus route,
 * stop, driver and in-charge, the route's stops as points for tracking, the bus and route lists,
 * and the in-charge's trips: a trip started on a bus and route lists the route's stops with their
 * riders, keeps the riders' boarding marks and the stop the bus has reached, and ends; today's
 * trips are listed by route, and tracking a route with a running trip starts at the bus; where
 * each bus on a trip is (the stop its trip has reached), for an admin tracking all buses. From
 * stubs/server/data/transport.json; the trips are kept in memory.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

class TransportEndpoints implements Endpoints.Module {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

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
            case "/mobapps/transport/VehicleLocationService":
                return vehicleLocations(Arrays.asList(params.getOrDefault("vehicle_ids", "").split(",")));
            case "/mobapps/transport/routetripstart":
                return startTrip(params.get("vehicleid"), params.get("routeid"), params.get("pickupdrop"));
            case "/mobapps/transport/updatetransportattendance":
                return markRiders(params.get("data"));
            case "/mobapps/transport/routetripinprocess":
                return reachStop(trip(params.get("att_id")), params.get("busstop_id"));
            case "/mobapps/transport/routetripend":
                return endTrip(trip(params.get("att_id")));
            case "/mobapps/transport/CurrentTripService":
                return tripsOn(params.get("date"));
            case "/mobapps/transport/TripStopData":
                return tripPoints(trip(params.get("vehicle_travel_id")), params.get("route_id"));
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
            // the rider goes home by the same route and stop
            transport.addProperty("drop_route", Store.text(route, "route_name"));
            transport.addProperty("drop_stop", Store.text(rider, "stop"));
            for (JsonElement stop : route.getAsJsonArray("stops")) {
                if (Store.text(stop.getAsJsonObject(), "name").equals(Store.text(rider, "stop"))) {
                    transport.addProperty("pickup_time", Store.text(stop.getAsJsonObject(), "pickup_time"));
                    transport.addProperty("drop_time", Store.text(stop.getAsJsonObject(), "drop_time"));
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

    /**
     * The stops of the rider's route in order, as latitude and longitude points under "data"; while a trip
     * runs on the route, from the stop its bus has reached on.
     */
    private JsonObject routePoints(JsonObject rider) throws IOException {
        JsonObject route = rider == null ? null : route(Store.text(rider, "routeid"));
        JsonObject trip = null;
        for (JsonElement element : trips()) {
            if (route != null && element.getAsJsonObject().get("running").getAsBoolean()
                    && Store.text(element.getAsJsonObject(), "routeid").equals(Store.text(route, "routeid"))) {
                trip = element.getAsJsonObject();
            }
        }
        if (trip != null) {
            return tripPoints(trip, Store.text(route, "routeid"));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", points(route == null ? new ArrayList<>() : stops(route, "1"), 0));
        return answer;
    }

    /** The trip's stops from the one its bus has reached on, as points under "data" (none for another route). */
    private JsonObject tripPoints(JsonObject trip, String routeId) throws IOException {
        JsonObject answer = new JsonObject();
        boolean found = trip != null && Store.text(trip, "routeid").equals(routeId);
        answer.add("data", found ? points(stops(route(routeId), Store.text(trip, "pickupdrop")), trip.get("stop").getAsInt()) : new JsonArray());
        return answer;
    }

    private static JsonArray points(List<JsonObject> stops, int from) {
        JsonArray points = new JsonArray();
        for (JsonObject stop : stops.subList(from, stops.size())) {
            JsonObject point = new JsonObject();
            point.add("latitude", stop.get("latitude"));
            point.add("longitude", stop.get("longitude"));
            points.add(point);
        }
        return points;
    }

    /** The route's stops in the order a trip takes them: to school for a pickup ("1"), back for a drop. */
    private static List<JsonObject> stops(JsonObject route, String pickupDrop) {
        List<JsonObject> stops = new ArrayList<>();
        for (JsonElement stop : route.getAsJsonArray("stops")) {
            stops.add(stop.getAsJsonObject());
        }
        if ("2".equals(pickupDrop)) {
            Collections.reverse(stops);
        }
        return stops;
    }

    /**
     * Starts a trip of the bus on the route (or goes on with the bus's running trip): its id as "att_id" and
     * the stops in trip order, each with its riders, every rider unmarked ("0") at first.
     */
    private JsonObject startTrip(String vehicleId, String routeId, String pickupDrop) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject route = route(routeId);
        if (route == null || Store.empty(vehicleId)) {
            return answer;
        }
        JsonObject trip = null;
        for (JsonElement element : trips()) {
            JsonObject running = element.getAsJsonObject();
            if (running.get("running").getAsBoolean() && Store.text(running, "vehicleid").equals(vehicleId)) {
                trip = running;
            }
        }
        if (trip == null) {
            trip = new JsonObject();
            trip.addProperty("att_id", String.valueOf(trips().size() + 1));
            trip.addProperty("vehicleid", vehicleId);
            trip.addProperty("routeid", routeId);
            trip.addProperty("pickupdrop", "2".equals(pickupDrop) ? "2" : "1");
            trip.addProperty("date", LocalDate.now().format(DATE));
            trip.addProperty("stop", 0);
            trip.addProperty("running", true);
            trip.add("marks", new JsonObject());
            trips().add(trip);
        }
        String attId = Store.text(trip, "att_id");
        JsonArray busStops = new JsonArray();
        for (JsonObject stop : stops(route(Store.text(trip, "routeid")), Store.text(trip, "pickupdrop"))) {
            JsonArray riders = new JsonArray();
            for (JsonElement element : store.data("transport").getAsJsonObject().getAsJsonArray("riders")) {
                JsonObject rider = element.getAsJsonObject();
                if (rider.has("studentprofileid") && Store.text(rider, "routeid").equals(Store.text(trip, "routeid"))
                        && Store.text(rider, "stop").equals(Store.text(stop, "name"))) {
                    riders.add(riderRow(trip, rider));
                }
            }
            JsonObject busStop = new JsonObject();
            busStop.add("busstop_id", stop.get("id"));
            busStop.add("busstop_name", stop.get("name"));
            busStop.add("student_array", riders);
            busStops.add(busStop);
        }
        answer.addProperty("att_id", attId);
        answer.add("busstop_array", busStops);
        return answer;
    }

    /** A rider of the trip: name and class from the student's record (or the rider entry), with its mark. */
    private JsonObject riderRow(JsonObject trip, JsonObject rider) {
        JsonObject record = rider;
        JsonObject student = store.recordBy("studentprofileid", Store.text(rider, "studentprofileid"));
        if (student != null) {
            record = student.deepCopy();
            record.addProperty("classname", Store.text(record, "classname") + " - " + Store.text(record, "sectionname"));
        }
        String rowId = Store.text(trip, "att_id") + "-" + Store.text(rider, "studentprofileid");
        JsonObject row = new JsonObject();
        row.addProperty("student_route_att_id", rowId);
        row.add("studentname", record.get("studentname"));
        row.add("classname", record.get("classname"));
        row.addProperty("ignoredValue", trip.getAsJsonObject("marks").has(rowId) ? Store.text(trip.getAsJsonObject("marks"), rowId) : "0");
        return row;
    }

    /** Keeps each boarding mark sent (a JSON array of attid, studentrouteattid and ignored: "1" on board, "0" not). */
    private JsonPrimitive markRiders(String data) throws IOException {
        if (Store.empty(data)) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        for (JsonElement element : JsonParser.parseString(data).getAsJsonArray()) {
            JsonObject mark = element.getAsJsonObject();
            JsonObject trip = trip(Store.text(mark, "attid"));
            if (trip == null || !trip.get("running").getAsBoolean()) {
                return new JsonPrimitive(Endpoints.NO_SUCCESS);
            }
            trip.getAsJsonObject("marks").addProperty(Store.text(mark, "studentrouteattid"), Store.text(mark, "ignored"));
        }
        return new JsonPrimitive(Endpoints.SUCCESS);
    }

    /** Moves the trip's bus to the stop it has reached. */
    private JsonPrimitive reachStop(JsonObject trip, String stopId) throws IOException {
        if (trip != null && trip.get("running").getAsBoolean()) {
            List<JsonObject> stops = stops(route(Store.text(trip, "routeid")), Store.text(trip, "pickupdrop"));
            for (int i = 0; i < stops.size(); i++) {
                if (Store.text(stops.get(i), "id").equals(stopId)) {
                    trip.addProperty("stop", i);
                    return new JsonPrimitive(Endpoints.SUCCESS);
                }
            }
        }
        return new JsonPrimitive(Endpoints.NO_SUCCESS);
    }

    private JsonPrimitive endTrip(JsonObject trip) {
        if (trip == null || !trip.get("running").getAsBoolean()) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        trip.addProperty("running", false);
        return new JsonPrimitive(Endpoints.SUCCESS);
    }

    /** The day's trips (date dd-MM-yyyy) by route: each trip as a pickup or drop of its bus, by its id. */
    private JsonObject tripsOn(String date) throws IOException {
        JsonArray routes = new JsonArray();
        for (JsonElement element : routes()) {
            JsonObject route = element.getAsJsonObject();
            JsonArray tripList = new JsonArray();
            for (JsonElement tripElement : trips()) {
                JsonObject trip = tripElement.getAsJsonObject();
                if (Store.text(trip, "date").equals(date) && Store.text(trip, "routeid").equals(Store.text(route, "routeid"))) {
                    JsonObject item = new JsonObject();
                    item.add("routeId", route.get("routeid"));
                    item.add("pickupDropId", trip.get("att_id"));
                    item.addProperty("pickupDropName", ("1".equals(Store.text(trip, "pickupdrop")) ? "Pickup" : "Drop")
                            + " - " + Store.text(route, "vehicle_name"));
                    tripList.add(item);
                }
            }
            if (tripList.size() > 0) {
                JsonObject routeData = new JsonObject();
                routeData.add("routeName", route.get("route_name"));
                routeData.add("pickupDropList", tripList);
                routes.add(routeData);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("routeDetailData", routes);
        return answer;
    }

    /** Every bus with its route, or with an employee id only the buses (and routes) that employee is in charge of. */
    private JsonObject busRoutes(String employeeId) throws IOException {
        JsonArray vehicles = new JsonArray();
        JsonArray routeList = new JsonArray();
        for (JsonElement element : routes()) {
            JsonObject route = element.getAsJsonObject();
            JsonObject incharge = store.userById(Store.text(route, "incharge_userid"));
            if (employeeId == null || incharge != null && Store.text(incharge.getAsJsonObject("record"), "employeeid").equals(employeeId)) {
                JsonObject vehicle = new JsonObject();
                vehicle.addProperty("id", Store.text(route, "vehicleid"));
                vehicle.addProperty("vehicleName", Store.text(route, "vehicle_name"));
                vehicle.addProperty("routeName", Store.text(route, "route_name"));
                vehicles.add(vehicle);
                JsonObject routeItem = new JsonObject();
                routeItem.addProperty("id", Store.text(route, "routeid"));
                routeItem.addProperty("routeName", Store.text(route, "route_name"));
                routeList.add(routeItem);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("vehicleList", vehicles);
        answer.add("routeList", routeList);
        return answer;
    }

    /** Where each bus asked for is, as "data": the stop its running trip has reached; a bus on no trip is left out. */
    private JsonObject vehicleLocations(List<String> vehicleIds) throws IOException {
        JsonArray locations = new JsonArray();
        for (JsonElement element : trips()) {
            JsonObject trip = element.getAsJsonObject();
            if (trip.get("running").getAsBoolean() && vehicleIds.contains(Store.text(trip, "vehicleid"))) {
                JsonObject stop = stops(route(Store.text(trip, "routeid")), Store.text(trip, "pickupdrop")).get(trip.get("stop").getAsInt());
                JsonObject location = new JsonObject();
                location.add("vehicleid", trip.get("vehicleid"));
                location.add("stopName", stop.get("name"));
                location.add("latitude", stop.get("latitude"));
                location.add("longitude", stop.get("longitude"));
                locations.add(location);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", locations);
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

    /** The trips started while the server runs. */
    private JsonArray trips() throws IOException {
        JsonObject transport = store.data("transport").getAsJsonObject();
        if (!transport.has("trips")) {
            transport.add("trips", new JsonArray());
        }
        return transport.getAsJsonArray("trips");
    }

    private JsonObject trip(String attId) throws IOException {
        for (JsonElement element : trips()) {
            if (Store.text(element.getAsJsonObject(), "att_id").equals(attId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }
}
