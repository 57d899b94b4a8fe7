/*
 * The student's e-learning endpoints: the class's subjects (from timetable.json) with their
 * chapter counts, a subject's chapters with their topics, subtopics and resources, and the
 * student's "seen" marks on chapters and resources, from stubs/server/data/elearning.json. A
 * chapter the student has opened carries the time it was seen.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

class ELearningEndpoints implements Endpoints.Module {

    private static final DateTimeFormatter SEEN = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm");

    private final Store store;

    ELearningEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/LMSStudentSubjectDetails":
                return subjects(params.get("classid"));
            case "/mobile/LMSResourcesDetails":
                return chapters(params.get("subjectid"), params.get("classid"), params.get("studentid"));
            case "/mobile/StudentSeenELearning":
                return seen(params.get("elearning"), params.get("chapterid"), params.get("studentid"));
            case "/mobile/StudentSeenEResources":
                return seen(params.get("tablename"), params.get("resourceid"), params.get("studentid"));
            default:
                return null;
        }
    }

    /** The subjects of the class, each with the number of chapters it has. */
    private JsonObject subjects(String classId) throws IOException {
        JsonArray subjects = new JsonArray();
        for (JsonElement element : store.data("timetable").getAsJsonObject().getAsJsonArray("subjects")) {
            JsonObject subject = element.getAsJsonObject();
            if (Store.text(subject, "classid").equals(classId)) {
                int count = 0;
                for (JsonElement chapter : data().getAsJsonArray("chapters")) {
                    count += Store.text(chapter.getAsJsonObject(), "subjectid").equals(Store.text(subject, "id")) ? 1 : 0;
                }
                JsonObject row = new JsonObject();
                row.addProperty("subjectid", Store.text(subject, "id"));
                row.addProperty("subjectname", Store.text(subject, "name"));
                row.addProperty("chaptercount", String.valueOf(count));
                subjects.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("subject_array", subjects);
        return answer;
    }

    /** The subject's chapters for the class, with when the student last opened each. */
    private JsonObject chapters(String subjectId, String classId, String studentId) throws IOException {
        JsonArray chapters = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("chapters")) {
            JsonObject chapter = element.getAsJsonObject();
            if (Store.text(chapter, "subjectid").equals(subjectId) && Store.text(chapter, "classid").equals(classId)) {
                JsonObject row = chapter.deepCopy();
                row.addProperty("seen_on", seenOn("chapter", Store.text(chapter, "chapterid"), studentId));
                chapters.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("e-resources", chapters);
        return answer;
    }

    private String seenOn(String kind, String id, String studentId) throws IOException {
        String seenOn = "";
        for (JsonElement element : data().getAsJsonArray("seen")) {
            JsonObject seen = element.getAsJsonObject();
            if (Store.text(seen, "kind").equals(kind) && Store.text(seen, "id").equals(id) && Store.text(seen, "studentid").equals(studentId)) {
                seenOn = "Seen on " + Store.text(seen, "seen_on");
            }
        }
        return seenOn;
    }

    /** Records that the student opened a chapter or a resource (videos, documents, ...). */
    private JsonObject seen(String kind, String id, String studentId) throws IOException {
        JsonObject answer = new JsonObject();
        if (Store.empty(kind) || Store.empty(id) || Store.empty(studentId)) {
            answer.addProperty("msg", "Nothing to mark");
            return answer;
        }
        JsonObject seen = new JsonObject();
        seen.addProperty("kind", kind);
        seen.addProperty("id", id);
        seen.addProperty("studentid", studentId);
        seen.addProperty("seen_on", LocalDateTime.now().format(SEEN));
        data().getAsJsonArray("seen").add(seen);
        answer.addProperty("msg", "Marked as seen");
        return answer;
    }

    private JsonObject data() throws IOException {
        return store.data("elearning").getAsJsonObject();
    }
}
