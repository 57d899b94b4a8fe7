/*
 * The teacher's daily remark endpoints: the remarks a teacher gave (by employee id; an admin, with
 * none, sees all of the year's) and a new remark on a student, kept in stubs/server/data/remarks.json
 * ("remarks": studentprofileid, employeeid, sectionid, category, remarktype, remarksdate, remarks,
 * hide_in_student_login), where a student's list of remarks reads those not hidden from the
 * student. Category and type names come from the staff login's lists in staff.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;

class RemarkEndpoints implements Endpoints.Module {

    private final Store store;

    RemarkEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/teacher/dailyremarkservices":
                return givenRemarks(params.get("employeeid"), params.get("academicyearid"));
            case "/mobapps/teacher/createdailyremarkservices":
                return addRemark(params);
            case "/mobapps/studentremarksdata":
                return studentRemarks(params.get("studentprofileid"));
            default:
                return null;
        }
    }

    /** The remarks of the year given by the employee (all, with no employee), newest first, as "teacherdailyremarks". */
    private JsonObject givenRemarks(String employeeId, String academicYearId) throws IOException {
        JsonArray rows = new JsonArray();
        for (JsonElement element : remarks()) {
            JsonObject remark = element.getAsJsonObject();
            if ((Store.empty(employeeId) || Store.text(remark, "employeeid").equals(employeeId))
                    && (Store.empty(academicYearId) || Store.text(remark, "academicyearid").equals(academicYearId))) {
                rows.add(row(remark));
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = rows.size() - 1; i >= 0; i--) {
            newestFirst.add(rows.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("teacherdailyremarks", newestFirst);
        return answer;
    }

    /** The student's remarks not hidden from the student, newest first, as "studentdailyremarks". */
    private JsonObject studentRemarks(String studentProfileId) throws IOException {
        JsonArray rows = new JsonArray();
        JsonArray remarks = remarks();
        for (int i = remarks.size() - 1; i >= 0; i--) {
            JsonObject remark = remarks.get(i).getAsJsonObject();
            if (Store.text(remark, "studentprofileid").equals(studentProfileId) && !"1".equals(Store.text(remark, "hide_in_student_login"))) {
                rows.add(row(remark));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("studentdailyremarks", rows);
        return answer;
    }

    /** The remark with the names of its student, class, section and author. */
    private JsonObject row(JsonObject remark) {
        JsonObject row = remark.deepCopy();
        JsonObject student = store.recordBy("studentprofileid", Store.text(remark, "studentprofileid"));
        JsonObject teacher = store.recordBy("employeeid", Store.text(remark, "employeeid"));
        row.addProperty("name", student == null ? "" : Store.text(student, "studentname"));
        row.addProperty("studentname", student == null ? "" : Store.text(student, "studentname"));
        row.addProperty("enrollmentno", student == null ? "" : Store.text(student, "enrollmentno"));
        row.addProperty("classname", student == null ? "" : Store.text(student, "classname"));
        row.addProperty("sectionname", student == null ? "" : Store.text(student, "sectionname"));
        row.addProperty("createdby", teacher == null ? "" : Store.text(teacher, "employeename"));
        return row;
    }

    /** A remark on each student sent (studentprofileid, one or more), with the category and type named by their ids. */
    private JsonPrimitive addRemark(Map<String, String> params) throws IOException {
        JsonObject login = store.data("staff").getAsJsonObject().getAsJsonObject("login");
        String category = name(login.getAsJsonArray("daily_category"), params.get("categoryid"));
        String type = name(login.getAsJsonArray("daily_remark_types"), params.get("remarktypeid"));
        String text = params.get("remarks");
        if (category == null || type == null || Store.empty(text) || store.recordBy("employeeid", params.get("employeeid")) == null) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        int saved = 0;
        for (String studentProfileId : params.getOrDefault("studentprofileid", "").split(",")) {
            if (store.recordBy("studentprofileid", studentProfileId.trim()) == null) {
                continue;
            }
            JsonObject remark = new JsonObject();
            remark.addProperty("id", remarks().size() + 1);
            remark.add("studentprofileid", Store.number(studentProfileId.trim()));
            remark.add("employeeid", Store.number(params.get("employeeid")));
            remark.add("sectionid", Store.number(params.getOrDefault("sectionid", "")));
            remark.addProperty("academicyearid", params.getOrDefault("academicyearid", ""));
            remark.addProperty("category", category);
            remark.addProperty("remarktype", type);
            remark.addProperty("remarksdate", params.getOrDefault("remarkdate", ""));
            remark.addProperty("remarks", text);
            remark.addProperty("hide_in_student_login", params.getOrDefault("hide_in_student_login", "0"));
            remarks().add(remark);
            saved++;
        }
        return new JsonPrimitive(saved > 0 ? Endpoints.SUCCESS : Endpoints.NO_SUCCESS);
    }

    private static String name(JsonArray list, String id) {
        for (JsonElement element : list) {
            if (Store.text(element.getAsJsonObject(), "id").equals(id)) {
                return Store.text(element.getAsJsonObject(), "name");
            }
        }
        return null;
    }

    private JsonArray remarks() throws IOException {
        return store.data("remarks").getAsJsonObject().getAsJsonArray("remarks");
    }
}
