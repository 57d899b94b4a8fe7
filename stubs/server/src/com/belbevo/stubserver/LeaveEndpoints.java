/*
 * The student leave endpoints: a student's leaves of the year (newest first) and a new leave
 * applied for by the student or parent, with its attachment's file name, kept in the store with
 * the status "New"; seeded from stubs/server/data/leaves.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

class LeaveEndpoints implements Endpoints.Module {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Store store;

    LeaveEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/studentleaves":
                return studentLeaves(params.get("studentprofileid"), params.get("academicyearid"));
            case "/mobapps/createstudentleave":
                return createLeave(params);
            default:
                return null;
        }
    }

    private JsonArray leaves() throws IOException {
        return store.data("leaves").getAsJsonObject().getAsJsonArray("student_leaves");
    }

    private JsonObject studentLeaves(String studentProfileId, String academicYearId) throws IOException {
        JsonArray found = new JsonArray();
        for (JsonElement element : Rows.matching(leaves(), "studentprofileid", studentProfileId)) {
            JsonObject leave = element.getAsJsonObject();
            if (Store.text(leave, "academicyearid").equals(academicYearId)) {
                found.add(Rows.copy(leave, "studentprofileid", "academicyearid", "studentid", "classid", "sectionid"));
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = found.size() - 1; i >= 0; i--) {
            newestFirst.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("data", newestFirst);
        return answer;
    }

    /** Keeps the leave when the student is known, the reason given and the dates in order; else says what is wrong. */
    private JsonPrimitive createLeave(Map<String, String> params) throws IOException {
        LocalDate from = date(params.get("fromdate"));
        LocalDate to = date(params.get("todate"));
        if (!isStudent(params.get("studentprofileid"), params.get("studentid"))) {
            return new JsonPrimitive("Student not found");
        }
        if (Store.empty(params.get("reason")) || from == null || to == null || from.isAfter(to)) {
            return new JsonPrimitive("Please give a reason and valid dates");
        }
        JsonObject leave = new JsonObject();
        leave.addProperty("id", Rows.nextId(leaves(), "id"));
        for (String field : new String[]{"studentprofileid", "academicyearid", "studentid", "classid", "sectionid", "reason"}) {
            leave.add(field, Store.number(params.get(field)));
        }
        leave.addProperty("fromdate", from.format(DATE));
        leave.addProperty("todate", to.format(DATE));
        leave.addProperty("status", "New");
        leave.addProperty("statusname", "New");
        leave.addProperty("statusid", "1");
        leave.addProperty("updatedon", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")));
        leave.addProperty("file_name", Store.empty(params.get("filename")) ? "" : params.get("filename"));
        leave.addProperty("file_path", Store.empty(params.get("filename")) ? "" : "leaves/" + params.get("filename"));
        leaves().add(leave);
        return new JsonPrimitive("Successful");
    }

    private boolean isStudent(String studentProfileId, String studentId) {
        for (JsonObject user : store.users()) {
            JsonObject record = user.getAsJsonObject("record");
            if ("student".equals(Store.text(user, "usertype")) && Store.text(record, "studentprofileid").equals(studentProfileId)
                    && Store.text(record, "studentid").equals(studentId)) {
                return true;
            }
        }
        return false;
    }

    private static LocalDate date(String value) {
        try {
            return value == null ? null : LocalDate.parse(value, DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
