/*
 * The calendar endpoints: the school's working days of the week and its events, for a student's class (a month or the whole year), a staff member (by employee id) or an academic year, from data/calendar.json
 * (each event's date given as days from today, so that the current month always has events).
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

class CalendarEndpoints implements Endpoints.Module {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d-M-yyyy");

    private final Store store;

    CalendarEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/event_calender_week_map":
                return weekMap();
            case "/mobapps/studenteventdata":
                return studentEvents(params);
            case "/mobile/teacherEventDate":
                return teacherEvents(params.getOrDefault("employeeid", ""));
            case "/mobile/staffyearlycalender":
                return yearlyEvents(params.getOrDefault("academciyearid", ""));
            default:
                return null;
        }
    }

    private JsonObject calendar() throws IOException {
        JsonObject calendar = store.data("calendar").getAsJsonObject();
        for (JsonElement element : calendar.getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            if (event.has("in_days")) {
                event.addProperty("date", LocalDate.now().plusDays(event.remove("in_days").getAsLong()).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            }
        }
        return calendar;
    }

    /** Which days of the week (1 = Sunday) are working days. */
    private JsonObject weekMap() throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", Endpoints.SUCCESS);
        answer.add("weekly_info", calendar().get("weekly_info").deepCopy());
        return answer;
    }

    /** A class's events: of the month of "date", or of the whole year with "alldata"; staff-only events left out. */
    private JsonObject studentEvents(Map<String, String> params) throws IOException {
        String classId = params.getOrDefault("classid", "");
        boolean allData = "1".equals(params.get("alldata"));
        LocalDate month = allData || params.get("date") == null ? null : LocalDate.parse(params.get("date"), DATE);
        JsonArray list = new JsonArray();
        for (JsonElement element : calendar().getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            LocalDate date = LocalDate.parse(Store.text(event, "date"), DATE);
            if (!"staff".equals(Store.text(event, "audience")) && forClass(event, classId)
                    && (month == null || date.getMonth() == month.getMonth() && date.getYear() == month.getYear())) {
                list.add(eventRow(event));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("studenteventcalender", list);
        return answer;
    }

    /** The events of a staff member: school-wide ones and those of the classes they teach (an admin sees all). */
    private JsonObject teacherEvents(String employeeId) throws IOException {
        JsonObject employee = store.userBy("employeeid", employeeId);
        JsonArray list = new JsonArray();
        if (employee != null) {
            boolean admin = "admin".equals(Store.text(employee, "usertype"));
            Set<String> classIds = new HashSet<>();
            for (JsonElement schoolClass : store.classes(store.school(employee), employee)) {
                classIds.add(Store.text(schoolClass.getAsJsonObject(), "classid"));
            }
            for (JsonElement element : calendar().getAsJsonArray("events")) {
                JsonObject event = element.getAsJsonObject();
                boolean forEmployee = admin || !event.has("classids");
                for (String classId : classIds) {
                    forEmployee |= forClass(event, classId);
                }
                if (forEmployee) {
                    boolean holiday = event.get("holiday").getAsBoolean();
                    JsonObject row = new JsonObject();
                    row.add("title", event.get("name"));
                    row.add("start", event.get("date"));
                    row.add("end", event.get("date"));
                    row.addProperty("isHoliday", String.valueOf(holiday));
                    row.addProperty("color", holiday ? "#ff7d7d" : "#1bbc9b");
                    list.add(row);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("teacherEvent", list);
        return answer;
    }

    /** All the events of an academic year, for the staff's yearly list. */
    private JsonObject yearlyEvents(String academicYearId) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : calendar().getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            if (Store.text(event, "academicyearid").equals(academicYearId)) {
                list.add(eventRow(event));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("eventcalender", list);
        return answer;
    }

    private static boolean forClass(JsonObject event, String classId) {
        if (!event.has("classids")) {
            return true;
        }
        for (JsonElement id : event.getAsJsonArray("classids")) {
            if (id.getAsString().equals(classId)) {
                return true;
            }
        }
        return false;
    }

    private static JsonObject eventRow(JsonObject event) {
        String holiday = String.valueOf(event.get("holiday").getAsBoolean());
        JsonObject row = new JsonObject();
        row.add("eventdate", event.get("date"));
        row.add("eventname", event.get("name"));
        row.addProperty("isholiday", holiday);
        row.addProperty("isHoliday", holiday);
        return row;
    }
}
