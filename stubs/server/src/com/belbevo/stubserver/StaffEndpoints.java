/*
 * The staff endpoints: the staff directory by department (mobapps/management/employeeservice), and
 * the lists a teacher's or admin's login carries besides the user's record
 * (attendance statuses, remark categories, leave types, birthdays, the user's sections and
 * classes), from stubs/server/data/staff.json and the seeded users and classes.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;

class StaffEndpoints implements Endpoints.Module {

    private final Store store;

    StaffEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        return "/mobapps/management/employeeservice".equals(path) ? staff(store, params.get("departmentid"), params.get("name")) : null;
    }

    /**
     * The staff of a department (all with none), whose name has the text when one is sent: as "teacher_list" (id, name,
     * code, designation) for the compose screen and as "data" (empCode, empName, name, designation) for the staff lists.
     */
    private static JsonObject staff(Store store, String departmentId, String name) throws IOException {
        JsonArray teachers = new JsonArray();
        JsonArray rows = new JsonArray();
        for (JsonElement element : store.data("staff").getAsJsonObject().getAsJsonArray("staff")) {
            JsonObject member = element.getAsJsonObject();
            if ((Store.empty(departmentId) || Store.text(member, "departmentid").equals(departmentId))
                    && (Store.empty(name) || Store.text(member, "name").toLowerCase().contains(name.trim().toLowerCase()))) {
                JsonObject teacher = new JsonObject();
                teacher.add("id", member.get("employeeid"));
                teacher.add("name", member.get("name"));
                teacher.add("code", member.get("code"));
                teacher.add("designation", member.get("designation"));
                teachers.add(teacher);
                JsonObject row = new JsonObject();
                row.add("empCode", member.get("code"));
                row.add("empName", member.get("name"));
                row.add("name", member.get("name"));
                row.add("designation", member.get("designation"));
                row.addProperty("empPic", "");
                rows.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("teacher_list", teachers);
        answer.add("data", rows);
        return answer;
    }

    /**
     * Adds the staff login's lists to its answer: those of staff.json, the user's sections and their classes (main and
     * employee classes), the staff to write to, and the students' and staff's birthdays of the coming days (staff.json "birthdays", counted from today).
     */
    static void addLoginLists(Store store, JsonObject school, JsonObject user, JsonObject answer) throws IOException {
        for (Map.Entry<String, JsonElement> list : store.data("staff").getAsJsonObject().getAsJsonObject("login").entrySet()) {
            answer.add(list.getKey(), list.getValue().deepCopy());
        }
        JsonArray sections = store.classes(school, user);
        JsonArray classes = new JsonArray();
        for (JsonElement element : sections) {
            JsonObject section = element.getAsJsonObject();
            JsonObject schoolClass = new JsonObject();
            schoolClass.add("id", Store.number(Store.text(section, "classid")));
            schoolClass.addProperty("name", Store.text(section, "fullname").replaceFirst(" - .*", ""));
            if (!classes.contains(schoolClass)) {
                classes.add(schoolClass);
            }
        }
        answer.add("employee_sections", sections);
        answer.add("main_classes", classes);
        answer.add("employee_classes", classes.deepCopy());
        answer.add("teacher_list", staff(store, null, null).get("teacher_list"));
        answer.add("birthday", new JsonArray());
        answer.add("staff_birthday", new JsonArray());
        for (JsonElement element : store.data("staff").getAsJsonObject().getAsJsonArray("birthdays")) {
            JsonObject birthday = element.getAsJsonObject().deepCopy();
            birthday.addProperty("dob", LocalDate.now().plusDays(birthday.remove("days_from_today").getAsLong())
                    .format(DateTimeFormatter.ofPattern("dd MMM", Locale.ENGLISH)));
            answer.getAsJsonArray(Store.text(birthday, "type")).add(birthday);
        }
    }
}
