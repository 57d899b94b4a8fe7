/*
 * The visitor log an admin reads: the school's parent visitors and other visitors, newest first,
 * or the visitors of one student, from stubs/server/data/visitors.json (each visit's day counted
 * back from today; the staff member to meet by employee id), the log MeetingRemarkEndpoints reads too.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class VisitorEndpoints implements Endpoints.Module {

    private final Store store;

    VisitorEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        return "/mobapps/management/visitorservices".equals(path) ? visitors(params.get("studentprofileid")) : null;
    }

    /** The parent visitors ("parentVisitors", of the student when one is asked: by student or profile id) and the others ("otherVisitors"). */
    private JsonObject visitors(String studentId) throws IOException {
        JsonArray parents = new JsonArray();
        JsonArray others = new JsonArray();
        List<JsonObject> visits = new ArrayList<>();
        store.data("visitors").getAsJsonObject().getAsJsonArray("visitors").forEach(visit -> visits.add(visit.getAsJsonObject()));
        visits.sort(Comparator.comparingLong(visit -> visit.get("days_ago").getAsLong()));
        for (JsonObject visit : visits) {
            JsonObject student = store.recordBy("studentid", Store.text(visit, "studentid"));
            boolean parent = "parent".equals(Store.text(visit, "type"));
            if (parent && !Store.empty(studentId) && (student == null || !studentId.equals(Store.text(student, "studentid"))
                    && !studentId.equals(Store.text(student, "studentprofileid")))) {
                continue;
            }
            JsonObject row = new JsonObject();
            row.addProperty("visitor", Store.text(visit, "name") + (visit.has("relation") ? " (" + Store.text(visit, "relation") + ")" : ""));
            JsonObject staff = store.recordBy("employeeid", Store.text(visit, "employeeid"));
            row.addProperty("personToMeet", staff == null ? "" : Store.text(staff, "employeename"));
            row.add("purpose", visit.get("purpose"));
            row.addProperty("visitorImage", Store.text(visit, "visitor_image"));
            row.addProperty("dateTime", LocalDate.now().minusDays(visit.get("days_ago").getAsLong()).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " " + Store.text(visit, "time"));
            (parent ? parents : others).add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("parentVisitors", parents);
        answer.add("otherVisitors", Store.empty(studentId) ? others : new JsonArray());
        return answer;
    }
}
