/*
 * The teacher's e-learning and e-content endpoints: the classes and subjects a teacher teaches (from
 * the timetable's subject teachers), their chapters with the counts of topics and resources, the
 * topics and subtopics of a chapter, a chapter added or changed, and the e-resources of the
 * chapters of a class. The chapters are kept in stubs/server/data/elearning.json ("authoring_chapters":
 * id, classid, subjectid, employeeid, chapter_no, name, description, academicyearids, topics with
 * their subtopics, resources), beside the student's chapters.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class ELearningAuthoringEndpoints implements Endpoints.Module {

    private final Store store;

    ELearningAuthoringEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/teacherClassSubjectDetails":
                return classes(params.getOrDefault("employeeid", ""));
            case "/mobile/LMSSubejctChapterDetails":
                return chapters(params.getOrDefault("employeeid", ""), params.get("classid"), params.get("academicyearid"));
            case "/mobile/LMSChapterTopicDetails":
                return parts("topic_array", "topics", params.get("chapterid"), null);
            case "/mobile/LMSSubtopicDetails":
                return parts("subtopic_array", "subtopics", null, params.get("topicid"));
            case "/mobile/LMSAddChapter":
                return saveChapter(params);
            case "/mobile/LMSEmployeeResourceDetails":
                return resources(params.getOrDefault("employeeid", ""), params.get("classid"));
            default:
                return null;
        }
    }

    /** The classes of the sections where the employee teaches a subject, with the number of those subjects. */
    private JsonObject classes(String employeeId) throws IOException {
        JsonArray list = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject subject : subjects(employeeId, null)) {
            if (!seen.contains(Store.text(subject, "classid"))) {
                seen.add(Store.text(subject, "classid"));
                JsonObject row = new JsonObject();
                row.addProperty("id", Store.text(subject, "classid"));
                row.addProperty("name", Store.text(subject, "classname"));
                row.addProperty("subject_count", subjects(employeeId, Store.text(subject, "classid")).size());
                list.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("class_array", list);
        return answer;
    }

    /** The employee's subjects of the class ("subejct_array") and the chapters of those subjects in the academic year. */
    private JsonObject chapters(String employeeId, String classId, String academicYearId) throws IOException {
        JsonArray subjects = new JsonArray();
        List<String> subjectIds = new ArrayList<>();
        for (JsonObject subject : subjects(employeeId, classId)) {
            JsonObject row = new JsonObject();
            row.addProperty("id", Store.text(subject, "id"));
            row.addProperty("name", Store.text(subject, "name"));
            subjects.add(row);
            subjectIds.add(Store.text(subject, "id"));
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : data()) {
            JsonObject chapter = element.getAsJsonObject();
            if (Store.text(chapter, "classid").equals(classId) && subjectIds.contains(Store.text(chapter, "subjectid"))
                    && (Store.empty(academicYearId) || (',' + Store.text(chapter, "academicyearids") + ',').contains(',' + academicYearId + ','))) {
                JsonObject row = withoutParts(chapter);
                row.addProperty("topic_count", chapter.getAsJsonArray("topics").size());
                for (String type : new String[]{"document", "video", "audio", "web"}) {
                    int count = 0;
                    for (JsonElement resource : chapter.getAsJsonArray("resources")) {
                        count += Store.text(resource.getAsJsonObject(), "type").equals(type) ? 1 : 0;
                    }
                    row.addProperty(type.equals("web") ? "weblink_count" : type + "_count", count);
                }
                row.addProperty("question_count", 0);
                list.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("subejct_array", subjects);
        answer.add("chapter_array", list);
        return answer;
    }

    /** The topics of a chapter, or the subtopics of a topic, under the list name the app reads. */
    private JsonObject parts(String listName, String partName, String chapterId, String topicId) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : data()) {
            for (JsonElement topic : element.getAsJsonObject().getAsJsonArray("topics")) {
                if (chapterId != null && Store.text(element.getAsJsonObject(), "id").equals(chapterId)) {
                    list.add(withoutParts(topic.getAsJsonObject()));
                } else if (topicId != null && Store.text(topic.getAsJsonObject(), "id").equals(topicId)) {
                    list.addAll(topic.getAsJsonObject().getAsJsonArray(partName).deepCopy());
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(listName, list);
        return answer;
    }

    /** A new chapter, or (with an id) the chapter changed; answered as {"msg": "Data Saved"}. */
    private JsonObject saveChapter(Map<String, String> params) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject chapter = null;
        long lastId = 0;
        for (JsonElement element : data()) {
            lastId = Math.max(lastId, element.getAsJsonObject().get("id").getAsLong());
            if (Store.text(element.getAsJsonObject(), "id").equals(params.get("id"))) {
                chapter = element.getAsJsonObject();
            }
        }
        if (Store.empty(params.get("name")) || Store.empty(params.get("subjectid")) || Store.empty(params.get("classid"))) {
            answer.addProperty("msg", "Please enter the chapter's name, subject and class");
            return answer;
        }
        if (chapter == null) {
            chapter = new JsonObject();
            chapter.addProperty("id", lastId + 1);
            chapter.add("topics", new JsonArray());
            chapter.add("resources", new JsonArray());
            data().add(chapter);
        }
        for (String field : new String[]{"classid", "subjectid", "employeeid"}) {
            chapter.add(field, Store.number(params.get(field)));
        }
        for (String field : new String[]{"chapter_no", "name", "description", "academicyearids"}) {
            chapter.addProperty(field, params.getOrDefault(field, ""));
        }
        answer.addProperty("msg", "Data Saved");
        return answer;
    }

    /** The chapters of the class in the employee's subjects, each with its resources by kind, as "e-resources". */
    private JsonObject resources(String employeeId, String classId) throws IOException {
        List<String> subjectIds = new ArrayList<>();
        for (JsonObject subject : subjects(employeeId, classId)) {
            subjectIds.add(Store.text(subject, "id"));
        }
        JsonArray list = new JsonArray();
        for (JsonElement element : data()) {
            JsonObject chapter = element.getAsJsonObject();
            if (Store.text(chapter, "classid").equals(classId) && subjectIds.contains(Store.text(chapter, "subjectid"))) {
                JsonObject row = new JsonObject();
                row.add("chapterid", chapter.get("id"));
                row.add("chapter_name", chapter.get("name"));
                row.add("chapter_description", chapter.get("description"));
                for (String type : new String[]{"document", "video", "audio", "web"}) {
                    JsonArray kind = new JsonArray();
                    for (JsonElement resource : chapter.getAsJsonArray("resources")) {
                        if (Store.text(resource.getAsJsonObject(), "type").equals(type)) {
                            kind.add(resource.deepCopy());
                        }
                    }
                    row.add(type.equals("web") ? "chapter_webdocument_array" : "chapter_" + type + "_array", kind);
                }
                list.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("e-resources", list);
        return answer;
    }

    /** The employee's subjects (within the class when given), each with its class's id and name, from the timetable. */
    private List<JsonObject> subjects(String employeeId, String classId) throws IOException {
        JsonObject timetable = store.data("timetable").getAsJsonObject();
        List<JsonObject> subjects = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonElement element : timetable.getAsJsonArray("sections")) {
            for (Map.Entry<String, JsonElement> teacher : element.getAsJsonObject().getAsJsonObject("teachers").entrySet()) {
                for (JsonElement subjectElement : timetable.getAsJsonArray("subjects")) {
                    JsonObject subject = subjectElement.getAsJsonObject();
                    if (Store.text(subject, "id").equals(teacher.getKey()) && teacher.getValue().getAsString().equals(employeeId)
                            && (classId == null || Store.text(subject, "classid").equals(classId)) && !seen.contains(teacher.getKey())) {
                        seen.add(teacher.getKey());
                        JsonObject row = subject.deepCopy();
                        row.addProperty("classname", "Class " + Store.text(subject, "classid"));
                        subjects.add(row);
                    }
                }
            }
        }
        return subjects;
    }

    private static JsonObject withoutParts(JsonObject chapterOrTopic) {
        JsonObject row = chapterOrTopic.deepCopy();
        row.remove("topics");
        row.remove("subtopics");
        row.remove("resources");
        return row;
    }

    private JsonArray data() throws IOException {
        return store.data("elearning").getAsJsonObject().getAsJsonArray("authoring_chapters");
    }
}
