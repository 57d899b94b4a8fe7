/*
 * The photo gallery endpoints: a year's albums for a student (by profile id), a teacher (by
 * employee id) or an admin (all), an alumnus's photos, and a new album uploaded for a section's
 * students (its photos named by their file names), from stubs/server/data/gallery.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;

class GalleryEndpoints implements Endpoints.Module {

    private final Store store;

    GalleryEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/studentimagegallary":
                return albums(params.get("academicyearid"), "studentprofileids", params.get("studentprofileid"));
            case "/mobile/StudentImageGallary":
                return albums(params.get("academicyearid"), "employeeids", params.get("employeeid"));
            case "/mobile/AlumniImages":
                return alumniImages(params.get("alumniprofileid"));
            case "/mobile/UpdateMultiplePartStudentImageGallary":
                return upload(params);
            default:
                return null;
        }
    }

    /**
     * The albums of the academic year that the user may see: an album with a list of profile or
     * employee ids is for those only, one without is for the whole school; no id (an admin) sees all.
     */
    private JsonObject albums(String yearId, String audience, String userId) throws IOException {
        JsonArray groups = new JsonArray();
        for (JsonElement element : store.data("gallery").getAsJsonObject().getAsJsonArray("groups")) {
            JsonObject group = element.getAsJsonObject();
            if ((Store.empty(yearId) || yearId.equals(Store.text(group, "academicyearid")))
                    && (Store.empty(userId) || !group.has(audience) || group.getAsJsonArray(audience).contains(Store.number(userId)))) {
                JsonObject row = group.deepCopy();
                row.remove("academicyearid");
                row.remove("studentprofileids");
                row.remove("employeeids");
                groups.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("gallary_data", groups);
        return answer;
    }

    /** All the photos of the albums kept for an alumnus (by alumni profile id). */
    private JsonObject alumniImages(String alumniProfileId) throws IOException {
        JsonArray images = new JsonArray();
        for (JsonElement element : store.data("gallery").getAsJsonObject().getAsJsonArray("alumni")) {
            JsonObject album = element.getAsJsonObject();
            if (!Store.empty(alumniProfileId) && album.getAsJsonArray("alumniprofileids").contains(Store.number(alumniProfileId))) {
                images.addAll(album.getAsJsonArray("images").deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("image_array", images);
        return answer;
    }

    /** A new album of the photos sent (image_0, image_1, ...) for the students of the section (sectionid), in the year sent. */
    private JsonObject upload(Map<String, String> params) throws IOException {
        JsonArray groups = store.data("gallery").getAsJsonObject().getAsJsonArray("groups");
        JsonArray images = new JsonArray();
        for (int i = 0; params.containsKey("image_" + i); i++) {
            JsonObject image = new JsonObject();
            image.addProperty("image_path", "/file?key=gallery/" + params.get("image_" + i));
            image.addProperty("image_title", params.get("title"));
            images.add(image);
        }
        JsonArray students = new JsonArray();
        for (JsonObject user : store.users()) {
            if ("student".equals(Store.text(user, "usertype")) && Store.text(user.getAsJsonObject("record"), "sectionid").equals(params.get("sectionid"))) {
                students.add(user.getAsJsonObject("record").get("studentprofileid"));
            }
        }
        JsonObject answer = new JsonObject();
        if (Store.empty(params.get("title")) || images.size() == 0 || students.size() == 0) {
            answer.addProperty("status", Endpoints.NO_SUCCESS);
            return answer;
        }
        JsonObject group = new JsonObject();
        group.addProperty("groupid", String.valueOf(groups.size() + 100));
        group.add("academicyearid", Store.number(Store.empty(params.get("academicyearid"))
                ? Store.text(store.servedSchool().getAsJsonObject("academic_year"), "currentacademicyearid") : params.get("academicyearid")));
        group.addProperty("group_name", params.get("title"));
        group.add("images", images);
        group.add("studentprofileids", students);
        groups.add(group);
        answer.addProperty("status", Endpoints.SUCCESS);
        return answer;
    }
}
