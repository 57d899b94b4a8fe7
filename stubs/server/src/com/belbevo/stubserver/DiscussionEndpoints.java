/*
 * The discussions of a class: the class section's discussions for the year (each with its teacher's
 * name, from the staff records) and a discussion's comments, from stubs/server/data/discussions.json.
 * Attachments are kept as objects and answered as the JSON text the app reads.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

class DiscussionEndpoints implements Endpoints.Module {

    private final Store store;

    DiscussionEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        JsonObject answer = new JsonObject();
        switch (path) {
            case "/mobile/LMSDiscussionDetails":
                answer.add("discussionArray", discussions(params.get("academicyearid"), params.get("classid"), params.get("sectionid")));
                return answer;
            case "/mobile/LMSDiscussionCommentDetails":
                answer.add("commentArray", comments(params.get("discussionid")));
                return answer;
            default:
                return null;
        }
    }

    private JsonObject data() throws IOException {
        return store.data("discussions").getAsJsonObject();
    }

    private JsonArray discussions(String academicYearId, String classId, String sectionId) throws IOException {
        JsonArray found = new JsonArray();
        for (JsonElement element : Rows.matching(data().getAsJsonArray("discussions"), "classid", classId)) {
            JsonObject discussion = element.getAsJsonObject();
            if (Store.text(discussion, "sectionid").equals(sectionId) && Store.text(discussion, "academicyearid").equals(academicYearId)) {
                JsonObject staff = store.recordBy("employeeid", Store.text(discussion, "employeeid"));
                discussion.addProperty("name", staff == null ? "" : Store.text(staff, "employeename"));
                if (discussion.has("attachments")) {
                    discussion.addProperty("attachments", discussion.get("attachments").toString());
                }
                found.add(Rows.copy(discussion, "academicyearid", "classid", "sectionid", "employeeid"));
            }
        }
        return found;
    }

    private JsonArray comments(String discussionId) throws IOException {
        JsonArray comments = Rows.matching(data().getAsJsonArray("comments"), "discussionId", discussionId, "discussionId");
        for (JsonElement element : comments) {
            JsonObject comment = element.getAsJsonObject();
            if (comment.has("attachment")) {
                String attachment = comment.get("attachment").toString();
                comment.addProperty("attachment", attachment);
                comment.addProperty("encodedAttachment", attachment);
            }
        }
        return comments;
    }
}
