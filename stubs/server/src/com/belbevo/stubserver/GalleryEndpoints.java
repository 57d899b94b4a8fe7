/*
 * The photo gallery endpoints: a year's albums for a student (by profile id), a teacher (by
 * employee id) or an admin (all), and an alumnus's photos, from stubs/server/data/gallery.json.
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
}
