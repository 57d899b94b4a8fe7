/*
 * The enrolment an admin reads (Student Info): the school's students of the academic year
 * counted by class or by section, boys, girls and all, with the school's total, from the seeded
 * student users.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class StudentInfoEndpoints implements Endpoints.Module {

    private final Store store;

    StudentInfoEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) {
        switch (path) {
            case "/mobapps/management/StudentEnrollService":
                return enrolment(params.get("academicyearid"), false);
            case "/mobapps/management/StudentEnrollServiceSectionWise":
                return enrolment(params.get("academicyearid"), true);
            default:
                return null;
        }
    }

    /** One row per class (or section) with its boys, girls and total, as "enrollment", and "Total Students". */
    private JsonObject enrolment(String academicYearId, boolean bySection) {
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        int total = 0;
        for (JsonObject user : store.users()) {
            JsonObject record = user.getAsJsonObject("record");
            if (!"student".equals(Store.text(user, "usertype"))
                    || !Store.empty(academicYearId) && !Store.text(record, "currentacademicyearid").equals(academicYearId)) {
                continue;
            }
            String name = Store.text(record, "classname") + (bySection ? " - " + Store.text(record, "sectionname") : "");
            JsonObject row = rows.computeIfAbsent(name, key -> {
                JsonObject added = new JsonObject();
                added.addProperty(bySection ? "Section" : "Class", key);
                added.addProperty("Boys", 0);
                added.addProperty("Girls", 0);
                added.addProperty("Total", 0);
                return added;
            });
            String column = "Female".equalsIgnoreCase(Store.text(record, "gender")) ? "Girls" : "Boys";
            row.addProperty(column, row.get(column).getAsInt() + 1);
            row.addProperty("Total", row.get("Total").getAsInt() + 1);
            total++;
        }
        JsonArray enrolment = new JsonArray();
        rows.values().forEach(enrolment::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("Total Students", total);
        answer.add("enrollment", enrolment);
        return answer;
    }
}
