/*
 * The meeting remark endpoints: the visitors who asked to meet a staff member (gate passes), and the
 * staff member approving or rejecting a meeting, from the gate's visitor log that an admin reads too
 * (stubs/server/data/visitors.json: each visit's day counted back from today, the staff member to
 * meet by employee id). Status ids: 1 New, 2 Approved, 3 Rejected, 4 Meeting Done.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

class MeetingRemarkEndpoints implements Endpoints.Module {

    private static final String[] STATUSES = {"", "New", "Approved", "Rejected", "Meeting Done"};

    private final Store store;

    MeetingRemarkEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/VisitorMeetingRemarks":
                return visitors(params.getOrDefault("employeeid", ""));
            case "/mobile/UpdateVisitorMeetingStatus":
                return updateStatus(params.get("id"), params.get("employeeid"), params.getOrDefault("statusid", ""));
            default:
                return null;
        }
    }

    /** The visitors who came to meet the employee, latest first, with their status named, as "data". */
    private JsonObject visitors(String employeeId) throws IOException {
        JsonArray list = new JsonArray();
        JsonArray meetings = meetings();
        for (int i = meetings.size() - 1; i >= 0; i--) {
            JsonObject meeting = meetings.get(i).getAsJsonObject();
            if (Store.text(meeting, "employeeid").equals(employeeId)) {
                JsonObject row = meeting.deepCopy();
                row.addProperty("intime", LocalDate.now().minusDays(meeting.get("days_ago").getAsLong())
                        .format(DateTimeFormatter.ofPattern("dd-MM-yyyy")) + " " + Store.text(meeting, "time"));
                row.addProperty("status_name", STATUSES[Integer.parseInt(Store.text(meeting, "statusid"))]);
                JsonObject staff = store.recordBy("employeeid", employeeId);
                if (staff != null) {
                    row.add("staffFullName", staff.get("employeename"));
                }
                list.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", list);
        return answer;
    }

    /** The employee approves (2) or rejects (3) a new meeting; answered as {"message": ...}. */
    private JsonObject updateStatus(String id, String employeeId, String statusId) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("message", "No such meeting");
        for (JsonElement element : meetings()) {
            JsonObject meeting = element.getAsJsonObject();
            if (Store.text(meeting, "id").equals(id) && Store.text(meeting, "employeeid").equals(employeeId)
                    && (statusId.equals("2") || statusId.equals("3"))) {
                meeting.addProperty("statusid", statusId);
                answer.addProperty("message", "Successfully data saved");
            }
        }
        return answer;
    }

    private JsonArray meetings() throws IOException {
        return store.data("visitors").getAsJsonObject().getAsJsonArray("visitors");
    }
}
