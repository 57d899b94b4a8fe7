/*
 * The timetable endpoints: a section's week for its students, a teacher's own week (optionally
 * for one section), a section's week for staff, and the list of teachers, built from
 * stubs/server/data/timetable.json and the seeded staff.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

class TimetableEndpoints implements Endpoints.Module {

    private final Store store;

    TimetableEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/studenttimetable":
                return week(params.get("sectionid"), null, true);
            case "/mobile/TeacherTimeTableService":
                // a section chosen in the class-wise filter shows that section's whole week
                return week(params.get("sectionid"), empty(params.get("sectionid")) ? params.get("teacherid") : null, false);
            case "/mobile/TimeTableEmployeeList":
                return teacherList();
            default:
                return null;
        }
    }

    /**
     * The days, the periods and one cell per period and day ("periodid_dayid") of the sections
     * asked for (one section, or all when none), keeping a teacher's periods only when a teacher
     * is given. Students read subject and teacher names; staff read lines of text.
     */
    private JsonObject week(String sectionId, String teacherId, boolean forStudent) throws IOException {
        JsonObject timetable = store.data("timetable").getAsJsonObject();
        JsonArray periods = timetable.getAsJsonArray("periods");
        JsonObject answer = new JsonObject();
        JsonArray days = new JsonArray();
        for (JsonElement section : timetable.getAsJsonArray("sections")) {
            JsonObject sectionTimetable = section.getAsJsonObject();
            if (!empty(sectionId) && !sectionId.equals(Store.text(sectionTimetable, "sectionid"))) {
                continue;
            }
            JsonObject teachers = sectionTimetable.getAsJsonObject("teachers");
            for (Map.Entry<String, JsonElement> day : sectionTimetable.getAsJsonObject("week").entrySet()) {
                JsonArray subjectIds = day.getValue().getAsJsonArray();
                for (int i = 0; i < subjectIds.size() && i < periods.size(); i++) {
                    String subjectId = subjectIds.get(i).getAsString();
                    String employeeId = teachers.has(subjectId) ? teachers.get(subjectId).getAsString() : "";
                    if (!empty(teacherId) && !teacherId.equals(employeeId)) {
                        continue;
                    }
                    String key = Store.text(periods.get(i).getAsJsonObject(), "id") + "_" + day.getKey();
                    if (!answer.has(key)) {
                        answer.add(key, new JsonObject());
                    }
                    JsonObject subject = subject(timetable, subjectId);
                    String subjectName = subject == null ? "" : Store.text(subject, "name");
                    String teacherName = employeeName(timetable, employeeId);
                    if (forStudent) {
                        JsonObject detail = new JsonObject();
                        detail.addProperty("subject_name", subjectName);
                        detail.addProperty("teacher_name", teacherName);
                        array(answer.getAsJsonObject(key), "subject_detail_array").add(detail);
                    } else {
                        String other = empty(teacherId) ? teacherName : sectionName(Store.text(sectionTimetable, "sectionid"));
                        array(answer.getAsJsonObject(key), "detail_array").add(subjectName + "\n" + other);
                    }
                    if (!days.contains(day(timetable, day.getKey()))) {
                        days.add(day(timetable, day.getKey()));
                    }
                }
            }
        }
        JsonArray weekDays = new JsonArray();
        for (JsonElement day : timetable.getAsJsonArray("days")) {
            if (days.contains(day)) {
                weekDays.add(day.deepCopy());
            }
        }
        answer.add("day_array", weekDays);
        answer.add("period_array", periods.deepCopy());
        return answer;
    }

    /** The school's teachers: the seeded staff users and the other staff who teach a subject in some section. */
    private JsonObject teacherList() throws IOException {
        JsonObject timetable = store.data("timetable").getAsJsonObject();
        JsonArray teachers = new JsonArray();
        for (JsonElement element : store.users()) {
            JsonObject record = element.getAsJsonObject().getAsJsonObject("record");
            String employeeId = Store.text(record, "employeeid");
            if (!empty(employeeId) && teaches(timetable, employeeId)) {
                JsonObject teacher = new JsonObject();
                teacher.addProperty("id", record.get("employeeid").getAsInt());
                teacher.addProperty("name", Store.text(record, "employeename"));
                teacher.addProperty("code", Store.text(record, "code"));
                teachers.add(teacher);
            }
        }
        for (JsonElement element : timetable.getAsJsonArray("staff")) {
            JsonObject staff = element.getAsJsonObject();
            if (teaches(timetable, Store.text(staff, "employeeid"))) {
                JsonObject teacher = new JsonObject();
                teacher.addProperty("id", staff.get("employeeid").getAsInt());
                teacher.addProperty("name", Store.text(staff, "name"));
                teachers.add(teacher);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("teacher_list", teachers);
        return answer;
    }

    private static boolean teaches(JsonObject timetable, String employeeId) {
        for (JsonElement section : timetable.getAsJsonArray("sections")) {
            for (Map.Entry<String, JsonElement> teacher : section.getAsJsonObject().getAsJsonObject("teachers").entrySet()) {
                if (teacher.getValue().getAsString().equals(employeeId)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject subject(JsonObject timetable, String subjectId) {
        for (JsonElement subject : timetable.getAsJsonArray("subjects")) {
            if (Store.text(subject.getAsJsonObject(), "id").equals(subjectId)) {
                return subject.getAsJsonObject();
            }
        }
        return null;
    }

    private static JsonObject day(JsonObject timetable, String dayId) {
        for (JsonElement day : timetable.getAsJsonArray("days")) {
            if (Store.text(day.getAsJsonObject(), "id").equals(dayId)) {
                return day.getAsJsonObject();
            }
        }
        return null;
    }

    /** A staff member's name: a seeded user's, else one of the timetable's other staff. */
    private String employeeName(JsonObject timetable, String employeeId) throws IOException {
        JsonObject user = store.recordBy("employeeid", employeeId);
        if (user != null) {
            return Store.text(user, "employeename");
        }
        for (JsonElement staff : timetable.getAsJsonArray("staff")) {
            if (Store.text(staff.getAsJsonObject(), "employeeid").equals(employeeId)) {
                return Store.text(staff.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private String sectionName(String sectionId) {
        for (JsonElement section : store.servedSchool().getAsJsonArray("classes")) {
            if (Store.text(section.getAsJsonObject(), "id").equals(sectionId)) {
                return Store.text(section.getAsJsonObject(), "fullname");
            }
        }
        return "";
    }

    private static JsonArray array(JsonObject object, String name) {
        if (!object.has(name)) {
            object.add(name, new JsonArray());
        }
        return object.getAsJsonArray(name);
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty() || "0".equals(value);
    }
}
