/*
 * The lesson planner and the teacher's diary: the classes, sections and subjects a teacher teaches
 * (from the sections' subject teachers in stubs/server/data/timetable.json), each subject's chapters,
 * topics and subtopics with how far the section has covered them, and the diary entries a teacher
 * writes for a section, subject and day (what was taught and its coverage), from
 * stubs/server/data/lesson_plan.json; a new diary entry then shows in the diary and in the lesson plan.
 * Also the syllabus documents of what a teacher teaches: the classes' syllabus that students read
 * (stubs/server/data/academic.json), for each section where the teacher teaches its subject.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class LessonPlanEndpoints implements Endpoints.Module {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Store store;

    LessonPlanEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        String employeeId = params.getOrDefault("employeeid", "");
        switch (path) {
            case "/mobile/LPClassDetails":
                return list("class_array", taught(employeeId, null, null), "classid", "id", "classname", "name");
            case "/mobile/LPSectionDetails":
                return list("section_array", taught(employeeId, params.get("classid"), null), "sectionid", "id", "sectionname", "name");
            case "/mobile/LPTeacherSubject":
                return list("subject_array", taught(employeeId, params.get("classid"), params.get("sectionid")), "subjectid", "subjectid", "subjectname", "name");
            case "/mobile/LMSTeacherDiariesSection":
                return list("section_array", taught(employeeId, null, null), "sectionid", "sectionid", "sectionname", "sectionname");
            case "/mobile/LmsTeacherDiariesSubject":
                return list("subject_array", taught(employeeId, null, params.get("sectionid")), "subjectid", "subjectid", "subjectname", "subjectname");
            case "/mobile/LPSubjectChapterDetails":
                return chapters(params.get("sectionid"), params.get("subjectid"));
            case "/mobile/LMSTeacherDiaries":
                return diaries(employeeId, params.get("sectionid"), params.get("subjectid"), date(params.get("date")));
            case "/mobile/LMSTopicDetails":
                return parts("topic_array", "chapterid", params.get("chapterid"));
            case "/mobile/LMSSubTopicDetails":
                return parts("subtopic_array", "topicid", params.get("topicid"));
            case "/mobile/UpdateLMSTeacherDiaries":
                return saveDiary(params);
            case "/mobile/teacherSyllabus":
                return syllabus(employeeId);
            default:
                return null;
        }
    }

    /** The (class, section, subject) rows the employee teaches, within the class and section when given. */
    private List<JsonObject> taught(String employeeId, String classId, String sectionId) throws IOException {
        JsonObject timetable = store.data("timetable").getAsJsonObject();
        JsonArray sections = store.servedSchool().getAsJsonArray("classes");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : timetable.getAsJsonArray("sections")) {
            JsonObject section = element.getAsJsonObject();
            JsonObject schoolSection = Rows.find(sections, "id", Store.text(section, "sectionid"));
            for (Map.Entry<String, JsonElement> teacher : section.getAsJsonObject("teachers").entrySet()) {
                JsonObject subject = Rows.find(timetable.getAsJsonArray("subjects"), "id", teacher.getKey());
                if (schoolSection == null || subject == null || !teacher.getValue().getAsString().equals(employeeId)
                        || classId != null && !Store.text(schoolSection, "classid").equals(classId)
                        || sectionId != null && !Store.text(section, "sectionid").equals(sectionId)) {
                    continue;
                }
                JsonObject row = new JsonObject();
                row.addProperty("classid", Store.text(schoolSection, "classid"));
                row.addProperty("classname", Store.text(schoolSection, "fullname").replaceFirst(" - .*", ""));
                row.addProperty("sectionid", Store.text(section, "sectionid"));
                row.addProperty("sectionname", Store.text(schoolSection, "fullname"));
                row.addProperty("subjectid", Store.text(subject, "id"));
                row.addProperty("subjectname", Store.text(subject, "name"));
                rows.add(row);
            }
        }
        return rows;
    }

    /** One entry per distinct value of the key field, with the id and name fields the app reads. */
    private static JsonObject list(String listName, List<JsonObject> rows, String key, String idName, String nameField, String nameName) {
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject row : rows) {
            if (!seen.contains(Store.text(row, key))) {
                seen.add(Store.text(row, key));
                JsonObject entry = new JsonObject();
                entry.addProperty(idName, Store.text(row, key));
                entry.addProperty(nameName, Store.text(row, nameField));
                list.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(listName, list);
        return answer;
    }

    /** The syllabus documents of the sections and subjects the employee teaches, as "teacher_syllabus_array". */
    private JsonObject syllabus(String employeeId) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : store.data("academic").getAsJsonObject().getAsJsonArray("syllabus")) {
            JsonObject syllabus = element.getAsJsonObject();
            for (JsonObject taught : taught(employeeId, Store.text(syllabus, "classid"), syllabus.has("sectionid") ? Store.text(syllabus, "sectionid") : null)) {
                if (Store.text(taught, "subjectname").equals(Store.text(syllabus, "subject"))) {
                    JsonObject row = syllabus.deepCopy();
                    row.addProperty("classname", Store.text(taught, "classname"));
                    row.addProperty("sectionname", Store.text(taught, "sectionname").replaceFirst(".* - ", ""));
                    list.add(row);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("teacher_syllabus_array", list);
        return answer;
    }

    /** The subject's chapters and topics with the section's coverage: a topic completed in the diary, a chapter's best percentage. */
    private JsonObject chapters(String sectionId, String subjectId) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("chapters")) {
            JsonObject chapter = element.getAsJsonObject();
            if (!Store.text(chapter, "subjectid").equals(subjectId)) {
                continue;
            }
            int coverage = 0;
            JsonArray topics = new JsonArray();
            for (JsonElement topicElement : chapter.getAsJsonArray("topics")) {
                JsonObject topic = topicElement.getAsJsonObject();
                String status = "In Process";
                for (JsonElement diaryElement : data().getAsJsonArray("diaries")) {
                    JsonObject diary = diaryElement.getAsJsonObject();
                    if (Store.text(diary, "sectionid").equals(sectionId) && Store.text(diary, "chapterid").equals(Store.text(chapter, "chapterid"))) {
                        coverage = Math.max(coverage, Integer.parseInt(Store.text(diary, "coverage_per").isEmpty() ? "0" : Store.text(diary, "coverage_per")));
                        if (Store.text(diary, "topicid").equals(Store.text(topic, "topicid")) && Store.text(diary, "coverage_statusid").equals("2")) {
                            status = "Completed";
                        }
                    }
                }
                JsonObject row = new JsonObject();
                row.add("topicname", topic.get("name"));
                row.add("topic_fromdate", topic.get("fromdate"));
                row.add("topic_enddate", topic.get("enddate"));
                row.addProperty("coverage_status", status);
                topics.add(row);
            }
            JsonObject row = new JsonObject();
            row.add("name", chapter.get("name"));
            row.add("chapter_fromdate", chapter.get("fromdate"));
            row.add("chapter_enddate", chapter.get("enddate"));
            row.addProperty("coverage_percentage", String.valueOf(coverage));
            row.add("topic_array", topics);
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("chapter_array", list);
        return answer;
    }

    /** The employee's diary entries for the section, subject and day, and the subject's chapters to write about. */
    private JsonObject diaries(String employeeId, String sectionId, String subjectId, LocalDate day) throws IOException {
        JsonArray entries = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("diaries")) {
            JsonObject diary = element.getAsJsonObject();
            if (Store.text(diary, "employeeid").equals(employeeId) && Store.text(diary, "sectionid").equals(sectionId)
                    && Store.text(diary, "subjectid").equals(subjectId) && day != null && day.equals(date(Store.text(diary, "date")))) {
                JsonObject chapter = Rows.find(data().getAsJsonArray("chapters"), "chapterid", Store.text(diary, "chapterid"));
                JsonObject topic = chapter == null ? null : Rows.find(chapter.getAsJsonArray("topics"), "topicid", Store.text(diary, "topicid"));
                JsonObject subtopic = topic == null ? null : Rows.find(topic.getAsJsonArray("subtopics"), "id", Store.text(diary, "subtopicid"));
                JsonObject row = diary.deepCopy();
                row.addProperty("chapter_name", chapter == null ? "" : Store.text(chapter, "name"));
                row.addProperty("topic_name", topic == null ? "" : Store.text(topic, "name"));
                row.addProperty("sub_topicname", subtopic == null ? "" : Store.text(subtopic, "name"));
                row.addProperty("coverage_status", Store.text(diary, "coverage_statusid").equals("2") ? "Completed" : "In Process");
                for (JsonObject taught : taught(employeeId, null, sectionId)) {
                    row.addProperty("sectionname", Store.text(taught, "sectionname"));
                    if (Store.text(taught, "subjectid").equals(subjectId)) {
                        row.addProperty("subjectname", Store.text(taught, "subjectname"));
                    }
                }
                entries.add(row);
            }
        }
        JsonArray chapters = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("chapters")) {
            if (Store.text(element.getAsJsonObject(), "subjectid").equals(subjectId)) {
                JsonObject chapter = new JsonObject();
                chapter.addProperty("chapterid", Store.text(element.getAsJsonObject(), "chapterid"));
                chapter.add("chaptername", element.getAsJsonObject().get("name"));
                chapters.add(chapter);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("teacher_diaries_array", entries);
        answer.add("chapter_array", chapters);
        return answer;
    }

    /** The topics of a chapter or the subtopics of a topic, each with its id and name. */
    private JsonObject parts(String listName, String parentField, String parentId) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("chapters")) {
            for (JsonElement topicElement : element.getAsJsonObject().getAsJsonArray("topics")) {
                JsonObject topic = topicElement.getAsJsonObject();
                if (parentField.equals("chapterid") && Store.text(element.getAsJsonObject(), "chapterid").equals(parentId)) {
                    JsonObject row = new JsonObject();
                    row.addProperty("id", Store.text(topic, "topicid"));
                    row.add("name", topic.get("name"));
                    list.add(row);
                } else if (parentField.equals("topicid") && Store.text(topic, "topicid").equals(parentId)) {
                    list.addAll(topic.getAsJsonArray("subtopics").deepCopy());
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(listName, list);
        return answer;
    }

    /** A new diary entry, or (with an id) a change to the coverage, status and remark of one; answered as {"msg": ...}. */
    private JsonObject saveDiary(Map<String, String> params) throws IOException {
        JsonArray diaries = data().getAsJsonArray("diaries");
        JsonObject diary = Store.empty(params.get("id")) ? null : Rows.find(diaries, "id", params.get("id"));
        JsonObject answer = new JsonObject();
        LocalDate day = date(params.get("date"));
        if (diary == null && (Store.empty(params.get("chapterid")) || day == null || taught(params.getOrDefault("employeeid", ""), null, params.get("sectionid")).isEmpty())) {
            answer.addProperty("msg", "Please select a chapter and a date");
            return answer;
        }
        if (diary == null) {
            diary = new JsonObject();
            diary.addProperty("id", diaries.size() + 1);
            for (String field : new String[]{"employeeid", "sectionid", "subjectid", "chapterid", "topicid", "subtopicid"}) {
                diary.add(field, Store.number(params.getOrDefault(field, "")));
            }
            diary.addProperty("date", day.format(DATE));
            diaries.add(diary);
        }
        diary.addProperty("coverage_statusid", params.getOrDefault("coverage_statusid", "1"));
        diary.addProperty("coverage_per", params.getOrDefault("coverage_per", "0"));
        diary.addProperty("remark", params.getOrDefault("remark", ""));
        answer.addProperty("msg", "Update Successfully");
        return answer;
    }

    private JsonObject data() throws IOException {
        return store.data("lesson_plan").getAsJsonObject();
    }

    /** A day sent as dd-MM-yyyy or dd/MM/yyyy, or null. */
    private static LocalDate date(String value) {
        try {
            return value == null ? null : LocalDate.parse(value.trim().replace('/', '-'), DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
