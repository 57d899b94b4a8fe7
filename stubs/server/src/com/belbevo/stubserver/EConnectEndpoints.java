/*
 * The staff side of eConnect, the school's online classes: a teacher's classes on a day, the teacher
 * joining one (kept as seen), and a new class for a class's sections and a subject. The classes are kept
 * in stubs/server/data/econnect.json ("meetings": id, employeeid, academicyearid, classid, sectionids,
 * subjectid, groupid, subject, description, meeting_url, meeting_date (dd-MM-yyyy; seeds give
 * days_from_today), meeting_time, meeting_end_time (HH:mm:ss), seen_by), where a student's eConnect
 * can read them too.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

class EConnectEndpoints implements Endpoints.Module {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("H:m[:s]");

    private final Store store;

    EConnectEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/Econnect":
                return teacherMeetings(params.getOrDefault("employeeid", ""), params.get("date"));
            case "/mobile/teachereconnectseen":
                return seen(params.get("id"), params.get("employeeid"));
            case "/mobile/Add_Econnect":
                return addMeeting(params);
            default:
                return null;
        }
    }

    /** The employee's classes on the day, with the names of their class sections, subject and teacher, as "e_connect_array". */
    private JsonObject teacherMeetings(String employeeId, String day) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : meetings()) {
            JsonObject meeting = element.getAsJsonObject();
            if (Store.text(meeting, "employeeid").equals(employeeId) && meetingDate(meeting).equals(day)) {
                list.add(row(meeting));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("e_connect_array", list);
        return answer;
    }

    private JsonObject row(JsonObject meeting) throws IOException {
        JsonObject row = meeting.deepCopy();
        row.addProperty("meeting_date", meetingDate(meeting));
        StringBuilder sections = new StringBuilder();
        for (JsonElement element : store.servedSchool().getAsJsonArray("classes")) {
            if ((',' + Store.text(meeting, "sectionids") + ',').contains(',' + Store.text(element.getAsJsonObject(), "id") + ',')) {
                sections.append(sections.length() > 0 ? ", " : "").append(Store.text(element.getAsJsonObject(), "fullname"));
            }
        }
        row.addProperty("class_name", sections.toString());
        for (JsonElement element : store.data("timetable").getAsJsonObject().getAsJsonArray("subjects")) {
            if (Store.text(element.getAsJsonObject(), "id").equals(Store.text(meeting, "subjectid"))) {
                row.addProperty("subject_name", Store.text(element.getAsJsonObject(), "name"));
            }
        }
        for (JsonObject user : store.users()) {
            if (Store.text(user.getAsJsonObject("record"), "employeeid").equals(Store.text(meeting, "employeeid"))) {
                row.addProperty("employeename", Store.text(user.getAsJsonObject("record"), "employeename"));
            }
        }
        row.addProperty("is_passed", LocalDate.parse(meetingDate(meeting), DATE).atTime(LocalTime.parse(Store.text(meeting, "meeting_end_time")))
                .isBefore(LocalDateTime.now()));
        row.remove("seen_by");
        row.remove("days_from_today");
        return row;
    }

    private JsonPrimitive seen(String id, String employeeId) throws IOException {
        for (JsonElement element : meetings()) {
            JsonObject meeting = element.getAsJsonObject();
            if (Store.text(meeting, "id").equals(id) && !Store.empty(employeeId)) {
                meeting.getAsJsonArray("seen_by").add(Store.number(employeeId));
                return new JsonPrimitive(Endpoints.SUCCESS);
            }
        }
        return new JsonPrimitive(Endpoints.NO_SUCCESS);
    }

    /** A new class; answered as {"status": "Data saved"} or the reason it was refused. */
    private JsonObject addMeeting(Map<String, String> params) throws IOException {
        JsonObject answer = new JsonObject();
        LocalDate day;
        LocalTime start;
        LocalTime end;
        try {
            day = LocalDate.parse(params.getOrDefault("meeting_date", "").replace('/', '-'), DATE);
            start = LocalTime.parse(params.getOrDefault("meeting_time", ""), TIME);
            end = LocalTime.parse(params.getOrDefault("meeting_end_time", ""), TIME);
        } catch (DateTimeParseException e) {
            answer.addProperty("status", "Invalid date or time");
            return answer;
        }
        if (!end.isAfter(start) || Store.empty(params.get("sectionids")) || Store.empty(params.get("subject")) || Store.empty(params.get("meeting_url"))) {
            answer.addProperty("status", "Please fill in the sections, topic, link and a time that ends after it starts");
            return answer;
        }
        JsonObject meeting = new JsonObject();
        meeting.addProperty("id", meetings().size() + 1);
        for (String field : new String[]{"employeeid", "classid", "subjectid"}) {
            meeting.add(field, Store.number(params.getOrDefault(field, "")));
        }
        for (String field : new String[]{"academicyearid", "sectionids", "groupid", "subject", "description", "meeting_url"}) {
            meeting.addProperty(field, params.getOrDefault(field, ""));
        }
        meeting.addProperty("meeting_date", day.format(DATE));
        meeting.addProperty("meeting_time", start.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        meeting.addProperty("meeting_end_time", end.format(DateTimeFormatter.ofPattern("HH:mm:ss")));
        meeting.add("seen_by", new JsonArray());
        meetings().add(meeting);
        answer.addProperty("status", "Data saved");
        return answer;
    }

    /** The meeting's day: its date, or for a seed the day so many days from today. */
    private static String meetingDate(JsonObject meeting) {
        return meeting.has("days_from_today") ? LocalDate.now().plusDays(meeting.get("days_from_today").getAsLong()).format(DATE)
                : Store.text(meeting, "meeting_date");
    }

    private JsonArray meetings() throws IOException {
        return store.data("econnect").getAsJsonObject().getAsJsonArray("meetings");
    }
}
