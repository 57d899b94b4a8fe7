/*
 * The attender endpoints: the people allowed to collect a student (the student's contacts, each
 * with a relation and a photo) and a new photo for one of them, found by relation, from
 * stubs/server/data/attenders.json. Of the photo the file name is kept, as the contact's image path.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

class AttenderEndpoints implements Endpoints.Module {

    private final Store store;

    AttenderEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/studentcontactdata":
                JsonObject contacts = new JsonObject();
                contacts.add("studentcontact", Rows.matching(contacts(), "studentprofileid", params.get("studentprofileid")));
                return contacts;
            case "/mobile/updateParentImage":
                return newPhoto(params.get("studentprofileid"), params.get("type"), params.get("photo"));
            default:
                return null;
        }
    }

    private JsonArray contacts() throws IOException {
        return store.data("attenders").getAsJsonObject().getAsJsonArray("contacts");
    }

    private JsonObject newPhoto(String studentProfileId, String relation, String fileName) throws IOException {
        JsonObject answer = new JsonObject();
        JsonObject contact = null;
        for (JsonElement element : Rows.matching(contacts(), "studentprofileid", studentProfileId)) {
            if (Store.text(element.getAsJsonObject(), "relationtypename").equalsIgnoreCase(relation)) {
                contact = Rows.find(contacts(), "id", Store.text(element.getAsJsonObject(), "id"));
            }
        }
        if (contact == null || Store.empty(fileName)) {
            answer.addProperty("message", "No photo updated");
            return answer;
        }
        contact.addProperty("imagepath", "attenders/" + fileName);
        answer.addProperty("message", "Data updated");
        answer.addProperty("file_url", "attenders/" + fileName);
        return answer;
    }
}
