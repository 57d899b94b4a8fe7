/*
 * The hostel endpoints an admin uses: the hostels with their floors, roll calls and attendance
 * statuses, a floor's residents with their status at a roll call of a day (Present until marked;
 * in the view, only a roll that was marked), and the marking of a roll, kept in the store; from
 * stubs/server/data/hostel.json and the seeded student users.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Map;

class HostelEndpoints implements Endpoints.Module {

    private final Store store;

    HostelEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/HostelDetail":
                return details();
            case "/mobile/HostelStudentData":
                return residents(params, "view".equals(params.get("type")));
            case "/mobile/UpdateHostelStudentAttendance":
                return mark(JsonParser.parseString(params.getOrDefault("attendancedata", "{}")).getAsJsonObject());
            default:
                return null;
        }
    }

    private JsonObject details() throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("hostel_array", data().getAsJsonArray("hostels").deepCopy());
        answer.add("hostel_floor_array", data().getAsJsonArray("floors").deepCopy());
        answer.add("hostel_frequency_array", data().getAsJsonArray("frequencies").deepCopy());
        answer.add("hostel_att_status_array", data().getAsJsonArray("statuses").deepCopy());
        return answer;
    }

    /** The floor's residents with their status at the day's roll call, as "data"; in the view, none until the roll is marked. */
    private JsonObject residents(Map<String, String> params, boolean view) throws IOException {
        JsonArray rows = new JsonArray();
        boolean marked = false;
        for (JsonElement element : data().getAsJsonArray("residents")) {
            JsonObject resident = element.getAsJsonObject();
            if (!Store.text(resident, "hostelid").equals(params.get("hostelid")) || !Store.text(resident, "floorid").equals(params.get("floorid"))) {
                continue;
            }
            JsonObject mark = mark(params.get("date"), params.get("frequencyid"), Store.text(resident, "studentid"));
            marked |= mark != null;
            String status = mark == null ? "1" : Store.text(mark, "statusid");
            JsonObject row = resident.deepCopy();
            row.addProperty("name", name(Store.text(resident, "studentid")));
            row.addProperty("statusid", status);
            row.addProperty("totalStatus", status);
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", view && !marked ? new JsonArray() : rows);
        return answer;
    }

    /** Keeps each resident's status at the roll call of the day sent; "valid" answers whether it was kept. */
    private JsonObject mark(JsonObject roll) throws IOException {
        JsonArray marks = data().getAsJsonArray("marked");
        int saved = 0;
        for (JsonElement element : roll.has("attendancearray") ? roll.getAsJsonArray("attendancearray") : new JsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            String studentId = Store.text(entry, "studentid");
            if (Store.empty(Store.text(entry, "statusid")) || name(studentId).isEmpty() || Store.empty(Store.text(roll, "date"))) {
                continue;
            }
            JsonObject old = mark(Store.text(roll, "date"), Store.text(roll, "frequencyid"), studentId);
            if (old != null) {
                marks.remove(old);
            }
            JsonObject mark = new JsonObject();
            mark.addProperty("date", Store.text(roll, "date"));
            mark.addProperty("frequencyid", Store.text(roll, "frequencyid"));
            mark.addProperty("studentid", studentId);
            mark.addProperty("statusid", Store.text(entry, "statusid"));
            marks.add(mark);
            saved++;
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("valid", saved > 0 ? "Yes" : "No");
        answer.addProperty("message", saved > 0 ? "Attendance updated" : "Nothing to update");
        return answer;
    }

    private JsonObject mark(String date, String frequencyId, String studentId) throws IOException {
        for (JsonElement element : data().getAsJsonArray("marked")) {
            JsonObject mark = element.getAsJsonObject();
            if (Store.text(mark, "date").equals(date) && Store.text(mark, "frequencyid").equals(frequencyId) && Store.text(mark, "studentid").equals(studentId)) {
                return mark;
            }
        }
        return null;
    }

    private String name(String studentId) {
        JsonObject student = store.recordBy("studentid", studentId);
        return student == null ? "" : Store.text(student, "studentname");
    }

    private JsonObject data() throws IOException {
        return store.data("hostel").getAsJsonObject();
    }
}
