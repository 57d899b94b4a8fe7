/*
 * The staff directory an admin (or a message's composer) searches: the school's staff by name and
 * department, with their codes and designations, from the "staff" list of
 * stubs/server/data/staff.json, answered both as "data" (StaffInfoBean) and as "teacher_list".
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

class StaffRecordEndpoints implements Endpoints.Module {

    private final Store store;

    StaffRecordEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        return "/mobapps/management/employeeservice".equals(path) ? staff(params.getOrDefault("name", ""), params.get("departmentid")) : null;
    }

    /** The staff whose name or code has the text, of the department asked (all when none). */
    private JsonObject staff(String text, String departmentId) throws IOException {
        JsonArray data = new JsonArray();
        JsonArray teachers = new JsonArray();
        for (JsonElement element : store.data("staff").getAsJsonObject().getAsJsonArray("staff")) {
            JsonObject staff = element.getAsJsonObject();
            boolean found = Store.text(staff, "name").toLowerCase().contains(text.trim().toLowerCase()) || Store.text(staff, "code").equalsIgnoreCase(text.trim());
            if (found && (Store.empty(departmentId) || Store.text(staff, "departmentid").equals(departmentId))) {
                JsonObject row = new JsonObject();
                row.add("empCode", staff.get("code"));
                row.add("empName", staff.get("name"));
                row.add("name", staff.get("name"));
                row.add("designation", staff.get("designation"));
                row.addProperty("empPic", Store.text(staff, "image_url"));
                data.add(row);
                JsonObject teacher = new JsonObject();
                teacher.add("id", staff.get("employeeid"));
                teacher.add("name", staff.get("name"));
                teacher.add("code", staff.get("code"));
                teacher.add("designation", staff.get("designation"));
                teachers.add(teacher);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        answer.add("teacher_list", teachers);
        return answer;
    }
}
