/*
 * The consent form endpoints: a student's consent forms (all of them, or the pending ones) with
 * the answer values the app sends ("Accept", "Reject"), a one-time code for a form's
 * declaration (made once per student and form and kept until the form is answered; the app
 * checks it), and the answer to a form with its signature's file name; from
 * stubs/server/data/consent.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

class ConsentEndpoints implements Endpoints.Module {

    private static final String PENDING = "1";

    private final Store store;

    ConsentEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/PendingConsentForm":
                return forms(params.get("studentprofileid"), Boolean.parseBoolean(params.get("isalldata")));
            case "/mobile/consentformotp":
                return otp(params.get("studentprofileid"), params.get("declaration_subject"));
            case "/mobile/UpdateConsentForm":
                return update(params);
            default:
                return null;
        }
    }

    private JsonObject data() throws IOException {
        return store.data("consent").getAsJsonObject();
    }

    private JsonObject forms(String studentProfileId, boolean all) throws IOException {
        JsonArray forms = new JsonArray();
        for (JsonElement element : Rows.matching(data().getAsJsonArray("forms"), "studentprofileid", studentProfileId, "studentprofileid", "signature")) {
            if (all || PENDING.equals(Store.text(element.getAsJsonObject(), "status"))) {
                forms.add(element);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("consentForms", forms);
        answer.add("secondaryConsentForms", new JsonArray());
        answer.add("consentList", forms.deepCopy());
        answer.add("rejectedConsentList", data().getAsJsonArray("answers").deepCopy());
        return answer;
    }

    /** The code for the student's pending form, sent to the parent's number (the answer names the number). */
    private JsonElement otp(String studentProfileId, String requestId) throws IOException {
        JsonObject form = pendingForm(studentProfileId, requestId);
        if (form == null) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        if (!form.has("otp")) {
            form.addProperty("otp", String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000)));
        }
        JsonObject user = null;
        for (JsonObject candidate : store.users()) {
            if (Store.text(candidate.getAsJsonObject("record"), "studentprofileid").equals(studentProfileId)) {
                user = candidate;
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("mobile_no", user == null ? "" : Store.text(user.getAsJsonObject("record"), "mobileno"));
        answer.add("otp", form.get("otp"));
        return new JsonPrimitive(answer.toString());
    }

    private JsonObject pendingForm(String studentProfileId, String requestId) throws IOException {
        for (JsonElement element : data().getAsJsonArray("forms")) {
            JsonObject form = element.getAsJsonObject();
            if (Store.text(form, "studentprofileid").equals(studentProfileId) && Store.text(form, "requestId").equals(requestId)
                    && PENDING.equals(Store.text(form, "status"))) {
                return form;
            }
        }
        return null;
    }

    /** Answers a pending form with one of the answer values, keeping the signature's file name. */
    private JsonPrimitive update(Map<String, String> params) throws IOException {
        JsonObject form = Rows.find(data().getAsJsonArray("forms"), "id", params.get("id"));
        boolean known = Rows.find(data().getAsJsonArray("answers"), "id", params.get("statusid")) != null;
        if (form == null || !known || !PENDING.equals(Store.text(form, "status"))) {
            return new JsonPrimitive("Consent not updated");
        }
        form.addProperty("status", params.get("statusid"));
        form.addProperty("signature", Store.empty(params.get("filename")) ? "" : params.get("filename"));
        form.remove("otp");
        return new JsonPrimitive("Consent Approved Successfully");
    }
}
