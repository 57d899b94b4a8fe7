/*
 * The student feedback endpoints: the feedback forms open to a student's section, each with its
 * questions and the answers the student has given (a form stays open to changes until it is
 * answered), and the answers sent for a form ("choicegroupid_<question>" for a choice,
 * "answer_<question>" for text), kept per student; from stubs/server/data/feedback.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

class FeedbackEndpoints implements Endpoints.Module {

    private final Store store;

    FeedbackEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/StudentFeedback":
                return forms(params.get("studentprofileid"), params.get("sectionid"));
            case "/mobile/UpdateStudentFeedback":
                return save(params);
            default:
                return null;
        }
    }

    private JsonObject data() throws IOException {
        return store.data("feedback").getAsJsonObject();
    }

    private JsonObject forms(String studentProfileId, String sectionId) throws IOException {
        JsonArray forms = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("forms")) {
            JsonObject form = element.getAsJsonObject();
            if (!form.getAsJsonArray("sectionids").contains(Store.number(sectionId == null ? "" : sectionId))) {
                continue;
            }
            JsonObject given = answers(studentProfileId, Store.text(form, "id"));
            JsonObject copy = Rows.copy(form, "sectionids");
            copy.addProperty("islocked", given.size() == 0);
            for (JsonElement question : copy.getAsJsonArray("question_array")) {
                String answer = Store.text(given, Store.text(question.getAsJsonObject(), "id"));
                question.getAsJsonObject().addProperty("answer", answer);
            }
            forms.add(copy);
        }
        JsonObject answer = new JsonObject();
        answer.add("feedback_array", forms);
        return answer;
    }

    /** The answers a student gave to a form, by question id (kept in "answers" under "<profile id>/<form id>"). */
    private JsonObject answers(String studentProfileId, String formId) throws IOException {
        JsonObject all = data().getAsJsonObject("answers");
        String key = studentProfileId + "/" + formId;
        if (!all.has(key)) {
            all.add(key, new JsonObject());
        }
        return all.getAsJsonObject(key);
    }

    private JsonObject save(Map<String, String> params) throws IOException {
        JsonObject status = new JsonObject();
        JsonObject form = Rows.find(data().getAsJsonArray("forms"), "id", params.get("feedbackid"));
        if (form == null || Store.empty(params.get("studentprofileid"))) {
            status.addProperty("status", Endpoints.NO_SUCCESS);
            return status;
        }
        JsonObject given = answers(params.get("studentprofileid"), params.get("feedbackid"));
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (param.getKey().startsWith("choicegroupid_") || param.getKey().startsWith("answer_")) {
                given.addProperty(param.getKey().substring(param.getKey().indexOf('_') + 1), param.getValue());
            }
        }
        status.addProperty("status", "Data saved");
        return status;
    }
}
