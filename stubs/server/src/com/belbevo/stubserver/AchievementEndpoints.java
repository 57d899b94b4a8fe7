/*
 * The staff's achievement endpoint: the students' achievements a staff member recorded in an academic
 * year (an admin, sending no employee, sees everyone's), from stubs/server/data/staff_achievements.json
 * ("achievements": studentid, employeeid, academicyearid, activityname, levelname, position_no,
 * activitydate, remarks), with the student's name.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

class AchievementEndpoints implements Endpoints.Module {

    private final Store store;

    AchievementEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        return "/mobile/StudentAchivement".equals(path) ? recorded(params.get("employeeid"), params.get("academicyearid")) : null;
    }

    private JsonObject recorded(String employeeId, String academicYearId) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : store.data("staff_achievements").getAsJsonObject().getAsJsonArray("achievements")) {
            JsonObject achievement = element.getAsJsonObject();
            if ((Store.empty(employeeId) || Store.text(achievement, "employeeid").equals(employeeId))
                    && (Store.empty(academicYearId) || "0".equals(academicYearId) || Store.text(achievement, "academicyearid").equals(academicYearId))) {
                JsonObject row = achievement.deepCopy();
                JsonObject student = store.recordBy("studentid", Store.text(achievement, "studentid"));
                if (student != null) {
                    row.add("studentname", student.get("studentname"));
                }
                list.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", list);
        return answer;
    }
}
