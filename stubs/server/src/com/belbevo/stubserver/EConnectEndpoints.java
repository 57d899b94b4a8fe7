/*
 * The student's eConnect endpoints: the online classes of the student's class and section, from
 * stubs/server/data/econnect.json (times counted from now, or a day counted from today): today's
 * and the next day's classes (those over marked passed), the classes of later days, the classes
 * of one date, and the student's joining, which is allowed from the class's opening time
 * (time_before_start minutes before it starts) until it ends, and kept.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

class EConnectEndpoints implements Endpoints.Module {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");

    private final Store store;

    EConnectEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/liveEconnect":
                return meetings("live_econnect_array", params, "live");
            case "/mobile/upcomingEconnect":
                return meetings("upcoming_econnect_array", params, "upcoming");
            case "/mobile/StudentEConnect":
                return meetings("e_connect_array", params, params.get("date"));
            case "/mobile/studenteconnectseen":
                return join(params);
            default:
                return null;
        }
    }

    /**
     * The section's classes, soonest first: "live" gives today's (over ones marked passed) and
     * those starting within a day, "upcoming" those of later days, a date those of that date.
     */
    private JsonObject meetings(String listName, Map<String, String> params, String which) throws IOException {
        LocalDateTime now = LocalDateTime.now();
        JsonArray meetings = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("meetings")) {
            JsonObject meeting = element.getAsJsonObject();
            LocalDateTime start = start(meeting);
            LocalDateTime end = start.plusMinutes(meeting.get("minutes").getAsLong());
            boolean wanted = "live".equals(which)
                    ? start.toLocalDate().equals(now.toLocalDate()) || end.isAfter(now) && start.isBefore(now.plusDays(1))
                    : "upcoming".equals(which) ? start.toLocalDate().isAfter(now.toLocalDate())
                    : start.toLocalDate().format(DATE).equals(which);
            if (wanted && Store.text(meeting, "classid").equals(params.get("classid"))
                    && meeting.getAsJsonArray("sectionids").contains(Store.number(String.valueOf(params.get("sectionid"))))) {
                meetings.add(meeting(meeting, start, end, now));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(listName, meetings);
        return answer;
    }

    private JsonObject meeting(JsonObject meeting, LocalDateTime start, LocalDateTime end, LocalDateTime now) throws IOException {
        JsonObject section = null;
        for (JsonElement element : store.servedSchool().getAsJsonArray("classes")) {
            if (meeting.getAsJsonArray("sectionids").contains(element.getAsJsonObject().get("id"))) {
                section = element.getAsJsonObject();
            }
        }
        JsonObject row = new JsonObject();
        row.add("id", meeting.get("id"));
        for (String field : new String[]{"subject", "description", "meeting_url", "meeting_password", "time_before_start"}) {
            row.add(field, meeting.get(field));
        }
        row.addProperty("class_name", section == null ? "" : Store.text(section, "fullname").split(" - ")[0]);
        row.addProperty("section_name", section == null ? "" : Store.text(section, "name"));
        row.addProperty("subject_name", subjectName(Store.text(meeting, "subjectid")));
        row.addProperty("employeename", employeeName(Store.text(meeting, "employeeid")));
        row.addProperty("employee_image", "");
        row.addProperty("role_name", "Teacher");
        row.addProperty("meeting_date", start.format(DATE));
        row.addProperty("meeting_time", start.format(TIME));
        row.addProperty("meeting_end_time", end.format(TIME));
        row.addProperty("is_passed", end.isBefore(now));
        row.addProperty("meeting_on", open(meeting, start, end, now) ? start.format(TIME) : "");
        row.addProperty("startbuttonvisibility", String.valueOf(open(meeting, start, end, now)));
        return row;
    }

    /** The student's joining, kept; refused before the class opens and after it ends. */
    private JsonObject join(Map<String, String> params) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject meeting = null;
        for (JsonElement element : data().getAsJsonArray("meetings")) {
            if (Store.text(element.getAsJsonObject(), "id").equals(params.get("id"))) {
                meeting = element.getAsJsonObject();
            }
        }
        LocalDateTime now = LocalDateTime.now();
        if (meeting == null || Store.empty(params.get("studentid"))) {
            answer.addProperty("msg", "No such class.");
            return answer;
        }
        LocalDateTime start = start(meeting);
        boolean open = open(meeting, start, start.plusMinutes(meeting.get("minutes").getAsLong()), now);
        if (open) {
            JsonObject seen = new JsonObject();
            seen.add("id", meeting.get("id"));
            seen.addProperty("studentid", params.get("studentid"));
            seen.addProperty("studentprofileid", params.get("studentprofileid"));
            seen.addProperty("joined_on", now.toString());
            data().getAsJsonArray("seen").add(seen);
        }
        answer.addProperty("msg", open ? "success" : "The class is not open now.");
        answer.addProperty("allow_join_class", String.valueOf(open));
        return answer;
    }

    private static boolean open(JsonObject meeting, LocalDateTime start, LocalDateTime end, LocalDateTime now) {
        return !now.isBefore(start.minusMinutes(meeting.get("time_before_start").getAsLong())) && now.isBefore(end);
    }

    /** The class's start, fixed when first asked for. */
    private static LocalDateTime start(JsonObject meeting) {
        if (!meeting.has("start")) {
            meeting.addProperty("start", (meeting.has("minutes_from_now")
                    ? LocalDateTime.now().plusMinutes(meeting.get("minutes_from_now").getAsLong()).withSecond(0).withNano(0)
                    : LocalDate.now().plusDays(meeting.get("days_from_today").getAsLong()).atTime(LocalTime.parse(Store.text(meeting, "meeting_time")))).toString());
        }
        return LocalDateTime.parse(Store.text(meeting, "start"));
    }

    private String subjectName(String subjectId) throws IOException {
        for (JsonElement subject : store.data("timetable").getAsJsonObject().getAsJsonArray("subjects")) {
            if (Store.text(subject.getAsJsonObject(), "id").equals(subjectId)) {
                return Store.text(subject.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private String employeeName(String employeeId) {
        for (JsonObject user : store.users()) {
            if (Store.text(user.getAsJsonObject("record"), "employeeid").equals(employeeId)) {
                return Store.text(user.getAsJsonObject("record"), "employeename");
            }
        }
        return "";
    }

    private JsonObject data() throws IOException {
        return store.data("econnect").getAsJsonObject();
    }
}
