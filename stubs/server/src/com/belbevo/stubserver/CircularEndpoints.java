/*
 * The circular endpoints: a year's circulars for a student's class and section, for a teacher
 * (by employee id) or for an admin (all), a page at a time, and a student's "seen" mark, from
 * stubs/server/data/circulars.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class CircularEndpoints implements Endpoints.Module {

    private static final int PAGE_SIZE = 10;

    /** The fields that say whom a circular is for; the app reads the others. */
    private static final List<String> AUDIENCE = Arrays.asList("academicyearid", "classids", "sectionids", "studenttypeids", "employeeids", "seenby");

    private final Store store;

    CircularEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/studentcircular":
                return circulars(params.get("academciyearid"), params.get("limit"), params, "classid", "sectionid", "studenttypeid");
            case "/mobapps/teacher/circularservices":
                return circulars(params.get("academicyearid"), params.get("limit"), params, "employeeid");
            case "/mobile/studentcircularseen":
                return seen(params.get("id"), params.get("studentprofileid"));
            default:
                return null;
        }
    }

    /**
     * The circulars of the academic year, newest first, whose lists hold each id the request
     * sends (classid in "classids" and so on; a circular without such a list is for everyone);
     * "limit" is the page number. No ids (an admin) gives all of them.
     */
    private JsonObject circulars(String yearId, String page, Map<String, String> params, String... ids) throws IOException {
        JsonArray found = new JsonArray();
        for (JsonElement element : store.data("circulars").getAsJsonObject().getAsJsonArray("circulars")) {
            JsonObject circular = element.getAsJsonObject();
            boolean match = Store.empty(yearId) || yearId.equals(Store.text(circular, "academicyearid"));
            for (String id : ids) {
                match &= Store.empty(params.get(id)) || !circular.has(id + "s")
                        || circular.getAsJsonArray(id + "s").contains(Store.number(params.get(id)));
            }
            if (match) {
                JsonObject row = circular.deepCopy();
                AUDIENCE.forEach(row::remove);
                found.add(row);
            }
        }
        int first = (Store.empty(page) ? 0 : Integer.parseInt(page) - 1) * PAGE_SIZE;
        JsonArray pageRows = new JsonArray();
        for (int i = first; i >= 0 && i < found.size() && i < first + PAGE_SIZE; i++) {
            pageRows.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("studentcircular", pageRows);
        return answer;
    }

    /** Records that a student (by profile id) has read a circular. */
    private JsonPrimitive seen(String circularId, String studentProfileId) throws IOException {
        for (JsonElement element : store.data("circulars").getAsJsonObject().getAsJsonArray("circulars")) {
            JsonObject circular = element.getAsJsonObject();
            if (Store.text(circular, "id").equals(circularId) && !Store.empty(studentProfileId)) {
                JsonPrimitive reader = Store.number(studentProfileId);
                if (!circular.getAsJsonArray("seenby").contains(reader)) {
                    circular.getAsJsonArray("seenby").add(reader);
                }
                return new JsonPrimitive(Endpoints.SUCCESS);
            }
        }
        return new JsonPrimitive(Endpoints.NO_SUCCESS);
    }
}
