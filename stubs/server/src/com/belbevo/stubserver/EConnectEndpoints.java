/*
 * eConnect, the school's online classes, for students and staff from one list in
 * stubs/server/data/econnect.json ("meetings": id, employeeid, academicyearid, classid, sectionids,
 * subjectid, groupid, subject, description, meeting_url, meeting_password, time_before_start, minutes;
 * the start counted from now (minutes_from_now) or a day from today (days_from_today, meeting_time), or
 * as posted (start)). A student gets the classes of the student's class and section: today's and the next
 * day's (those over marked passed), those of later days, those of one date, and joins one from its opening
 * time (time_before_start minutes before it starts) until it ends. A teacher gets the teacher's classes of
 * a day, joins one, and sets up a new one for a class's sections and a subject, which the students of those
 * sections then see. Joinings are kept in "seen".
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
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class EConnectEndpoints implements Endpoints.Module {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter POSTED_TIME = DateTimeFormatter.ofPattern("H:m[:s]");
    /** Minutes before its start that a class set up from the app opens to its students, as the seeded ones do. */
    private static final String OPENS_BEFORE = "10";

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
            case "/mobile/Econnect":
                return teacherMeetings(params.getOrDefault("employeeid", ""), params.get("date"));
            case "/mobile/teachereconnectseen":
                return teacherSeen(params.get("id"), params.get("employeeid"));
            case "/mobile/Add_Econnect":
                return addMeeting(params);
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
        for (JsonObject meeting : soonestFirst()) {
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

    /** The employee's classes on the day (dd-MM-yyyy), soonest first, as "e_connect_array". */
    private JsonObject teacherMeetings(String employeeId, String day) throws IOException {
        LocalDateTime now = LocalDateTime.now();
        JsonArray meetings = new JsonArray();
        for (JsonObject meeting : soonestFirst()) {
            LocalDateTime start = start(meeting);
            if (Store.text(meeting, "employeeid").equals(employeeId) && start.toLocalDate().format(DATE).equals(day)) {
                meetings.add(meeting(meeting, start, start.plusMinutes(meeting.get("minutes").getAsLong()), now));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("e_connect_array", meetings);
        return answer;
    }

    /** A class as a list row: its class and the names of its sections, subject and teacher, day and times. */
    private JsonObject meeting(JsonObject meeting, LocalDateTime start, LocalDateTime end, LocalDateTime now) throws IOException {
        String className = "";
        StringBuilder sections = new StringBuilder();
        for (JsonElement element : store.servedSchool().getAsJsonArray("classes")) {
            if (meeting.getAsJsonArray("sectionids").contains(element.getAsJsonObject().get("id"))) {
                className = Store.text(element.getAsJsonObject(), "fullname").split(" - ")[0];
                sections.append(sections.length() > 0 ? ", " : "").append(Store.text(element.getAsJsonObject(), "name"));
            }
        }
        JsonObject row = new JsonObject();
        row.add("id", meeting.get("id"));
        for (String field : new String[]{"subject", "description", "meeting_url", "meeting_password", "time_before_start"}) {
            row.add(field, meeting.get(field));
        }
        row.addProperty("class_name", className);
        row.addProperty("section_name", sections.toString());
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
        JsonObject meeting = meeting(params.get("id"));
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

    /** The teacher's joining of a class, kept. */
    private JsonPrimitive teacherSeen(String id, String employeeId) throws IOException {
        JsonObject meeting = meeting(id);
        if (meeting == null || Store.empty(employeeId)) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        JsonObject seen = new JsonObject();
        seen.add("id", meeting.get("id"));
        seen.add("employeeid", Store.number(employeeId));
        seen.addProperty("joined_on", LocalDateTime.now().toString());
        data().getAsJsonArray("seen").add(seen);
        return new JsonPrimitive(Endpoints.SUCCESS);
    }

    /** A new class; answered as {"status": "Data saved"} or the reason it was refused. */
    private JsonObject addMeeting(Map<String, String> params) throws IOException {
        JsonObject answer = new JsonObject();
        LocalDate day;
        LocalTime start;
        LocalTime end;
        try {
            day = LocalDate.parse(params.getOrDefault("meeting_date", "").replace('/', '-'), DATE);
            start = LocalTime.parse(params.getOrDefault("meeting_time", ""), POSTED_TIME);
            end = LocalTime.parse(params.getOrDefault("meeting_end_time", ""), POSTED_TIME);
        } catch (DateTimeParseException e) {
            answer.addProperty("status", "Invalid date or time");
            return answer;
        }
        if (!end.isAfter(start) || Store.empty(params.get("sectionids")) || Store.empty(params.get("subject")) || Store.empty(params.get("meeting_url"))) {
            answer.addProperty("status", "Please fill in the sections, topic, link and a time that ends after it starts");
            return answer;
        }
        JsonArray meetings = data().getAsJsonArray("meetings");
        JsonObject meeting = new JsonObject();
        meeting.addProperty("id", meetings.size() + 1);
        for (String field : new String[]{"employeeid", "classid", "subjectid"}) {
            meeting.add(field, Store.number(params.getOrDefault(field, "")));
        }
        JsonArray sectionIds = new JsonArray();
        for (String sectionId : params.get("sectionids").split(",")) {
            sectionIds.add(Store.number(sectionId.trim()));
        }
        meeting.add("sectionids", sectionIds);
        for (String field : new String[]{"academicyearid", "groupid", "subject", "description", "meeting_url"}) {
            meeting.addProperty(field, params.getOrDefault(field, ""));
        }
        meeting.addProperty("meeting_password", "");
        meeting.addProperty("time_before_start", OPENS_BEFORE);
        meeting.addProperty("start", day.atTime(start).toString());
        meeting.addProperty("minutes", ChronoUnit.MINUTES.between(start, end));
        meetings.add(meeting);
        answer.addProperty("status", "Data saved");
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

    private List<JsonObject> soonestFirst() throws IOException {
        List<JsonObject> meetings = new ArrayList<>();
        for (JsonElement element : data().getAsJsonArray("meetings")) {
            meetings.add(element.getAsJsonObject());
        }
        meetings.sort(Comparator.comparing(EConnectEndpoints::start));
        return meetings;
    }

    private JsonObject meeting(String id) throws IOException {
        for (JsonElement element : data().getAsJsonArray("meetings")) {
            if (Store.text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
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
        JsonObject staff = store.recordBy("employeeid", employeeId);
        return staff == null ? "" : Store.text(staff, "employeename");
    }

    private JsonObject data() throws IOException {
        return store.data("econnect").getAsJsonObject();
    }
}
