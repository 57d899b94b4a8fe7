/*
 * The staff endpoints: the lists a teacher's or admin's login carries besides the user's record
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
        return null;
    }

    /**
     * Adds the staff login's lists to its answer: those of staff.json, the user's sections and their classes (main and
     * employee classes), and the students' and staff's birthdays of the coming days (staff.json "birthdays", counted from today).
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
