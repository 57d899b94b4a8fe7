/*
 * The academic endpoints a student (or parent) reads: the class syllabus, published results, the
 * performance analysis with each activity's sub-activity marks and achievements by activity group,
 * from stubs/server/data/academic.json (the teachers' remarks are RemarkEndpoints'), and the examination graph: a
 * page that draws the marks of the student's year as bars.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

class AcademicEndpoints implements Endpoints.Module {

    private final Store store;

    AcademicEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/StudentSyllabusService":
                return syllabus(params.get("classid"), params.get("sectionid"));
            case "/mobapps/studentresult":
                return list("resultdata", Rows.matching(data().getAsJsonArray("results"), "studentprofileid", params.get("studentprofileid"), "studentprofileid"));
            case "/mobile/StudentAnalysisReport":
                return performance(params.get("studentprofileid"), params.get("academicyearid"));
            case "/mobile/ShowSubActivityDetails":
                return subActivities(params.get("activityid"), params.get("studentid"));
            case "/mobile/ShowExamGraphGraph":
                return examGraph(params.get("student_profile_id"), params.get("academicyearid"));
            case "/mobile/studentachivementlist":
                return achievementGroups(params.get("studentprofileid"));
            case "/mobile/studentachivementactivitywise":
                return achievements(params.get("studentprofileid"), params.get("activitygroupid"));
            default:
                return null;
        }
    }

    private JsonObject data() throws IOException {
        return store.data("academic").getAsJsonObject();
    }

    /** The syllabus of the class, for every section or for the section asked. */
    private JsonObject syllabus(String classId, String sectionId) throws IOException {
        JsonArray found = new JsonArray();
        for (JsonElement element : Rows.matching(data().getAsJsonArray("syllabus"), "classid", classId)) {
            JsonObject row = element.getAsJsonObject();
            if (!row.has("sectionid") || Store.text(row, "sectionid").equals(sectionId)) {
                found.add(Rows.copy(row, "classid", "sectionid"));
            }
        }
        return list("syllabus_array", found);
    }

    /** The student's analysis of the year: the terms, the subjects with their activities, and the marks table. */
    private JsonObject performance(String studentProfileId, String academicYearId) throws IOException {
        for (JsonElement element : data().getAsJsonArray("performance")) {
            JsonObject row = element.getAsJsonObject();
            if (Store.text(row, "studentprofileid").equals(studentProfileId) && Store.text(row, "academicyearid").equals(academicYearId)) {
                return Rows.copy(row, "studentprofileid", "academicyearid");
            }
        }
        return new JsonObject();
    }

    /** A page with a bar for each of the student's marks of the year, as long as its share of the maximum marks. */
    private JsonPrimitive examGraph(String studentProfileId, String academicYearId) throws IOException {
        StringBuilder page = new StringBuilder("<!DOCTYPE html><html><body><h3>Examination Graph</h3>");
        JsonObject performance = performance(studentProfileId, academicYearId);
        for (JsonElement element : performance.has("analysisList") ? performance.getAsJsonArray("analysisList") : new JsonArray()) {
            JsonObject mark = element.getAsJsonObject();
            double share = 100 * Double.parseDouble(Store.text(mark, "marksObtained")) / Double.parseDouble(Store.text(mark, "maxMarks"));
            page.append(String.format("<p>%s, %s (%s): %s / %s</p><div style=\"background:#1565C0;height:16px;width:%.0f%%\"></div>",
                    Store.text(mark, "subjectName"), Store.text(mark, "activityName"), Store.text(mark, "termName"),
                    Store.text(mark, "marksObtained"), Store.text(mark, "maxMarks"), share));
        }
        return new JsonPrimitive(page.append("</body></html>").toString());
    }

    /** An activity's sub-activities with the marks of the student, whom the app names by user id. */
    private JsonObject subActivities(String activityId, String userId) throws IOException {
        JsonObject user = store.userById(userId);
        String studentProfileId = user == null ? null : Store.text(user.getAsJsonObject("record"), "studentprofileid");
        JsonObject answer = data().getAsJsonObject("sub_activity_columns").deepCopy();
        JsonArray details = new JsonArray();
        for (JsonElement element : Rows.matching(data().getAsJsonArray("sub_activities"), "activityId", activityId)) {
            JsonObject row = element.getAsJsonObject();
            if (Store.text(row, "studentprofileid").equals(studentProfileId)) {
                details.add(Rows.copy(row, "activityId", "studentprofileid"));
            }
        }
        answer.add("detailsList", details);
        return answer;
    }

    /** The activity groups the student has achievements in, with how many each, and the school's note. */
    private JsonObject achievementGroups(String studentProfileId) throws IOException {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonElement element : Rows.matching(data().getAsJsonArray("achievements"), "studentprofileid", studentProfileId)) {
            JsonObject achievement = element.getAsJsonObject();
            JsonObject group = groups.computeIfAbsent(Store.text(achievement, "activitygroupid"), id -> {
                JsonObject newGroup = new JsonObject();
                newGroup.add("activitygroupid", achievement.get("activitygroupid"));
                newGroup.add("activitygroupname", achievement.get("activitygroupname"));
                newGroup.addProperty("total", 0);
                return newGroup;
            });
            group.addProperty("total", group.get("total").getAsInt() + 1);
        }
        JsonObject achievements = new JsonObject();
        achievements.add("note", data().get("achievement_note"));
        JsonArray list = new JsonArray();
        groups.values().forEach(list::add);
        achievements.add("achievements", list);
        JsonObject answer = new JsonObject();
        answer.add("data", achievements);
        return answer;
    }

    private JsonObject achievements(String studentProfileId, String groupId) throws IOException {
        JsonArray found = new JsonArray();
        for (JsonElement element : Rows.matching(data().getAsJsonArray("achievements"), "studentprofileid", studentProfileId)) {
            JsonObject achievement = element.getAsJsonObject();
            if (Store.empty(groupId) || Store.text(achievement, "activitygroupid").equals(groupId)) {
                found.add(Rows.copy(achievement, "studentprofileid", "activitygroupid", "activitygroupname"));
            }
        }
        return list("data", found);
    }

    private static JsonObject list(String name, JsonArray rows) {
        JsonObject answer = new JsonObject();
        answer.add(name, rows);
        return answer;
    }
}
