/*
 * The profile endpoint: the class teacher of a section (a teacher whose record names the
 * section), with the teacher's mobile number, for the student's profile; from the seeded users.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class ProfileEndpoints implements Endpoints.Module {

    private final Store store;

    ProfileEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) {
        if (!"/mobile/class_teacher_detail".equals(path)) {
            return null;
        }
        JsonObject answer = new JsonObject();
        for (JsonObject user : store.users()) {
            JsonObject record = user.getAsJsonObject("record");
            if ("teacher".equals(Store.text(user, "usertype")) && Store.text(record, "sectionid").equals(params.get("sectionid"))) {
                answer.addProperty("classteachername", Store.text(record, "employeename"));
                answer.addProperty("classteacher_mobileno", Store.text(record, "mobileno"));
            }
        }
        return answer;
    }
}
