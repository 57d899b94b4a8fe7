/*
 * The files a student opens: the e-resources of the class for the year (downloads) and the
 * student's other reports, from stubs/server/data/downloads.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

class DownloadEndpoints implements Endpoints.Module {

    private final Store store;

    DownloadEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/downloads":
                return downloads(params.get("classid"), params.get("academicyearid"));
            case "/mobapps/onlinereports":
                JsonObject reports = new JsonObject();
                reports.add("resultdata", Rows.matching(data().getAsJsonArray("online_reports"), "studentid", params.get("studentid"), "studentid"));
                return reports;
            default:
                return null;
        }
    }

    private JsonObject data() throws IOException {
        return store.data("downloads").getAsJsonObject();
    }

    /** The year's downloads for the class (or for every class when a download names none). */
    private JsonObject downloads(String classId, String academicYearId) throws IOException {
        JsonArray found = new JsonArray();
        for (JsonElement element : Rows.matching(data().getAsJsonArray("downloads"), "academicyearid", academicYearId)) {
            JsonObject download = element.getAsJsonObject();
            if (!download.has("classids") || download.getAsJsonArray("classids").contains(Store.number(classId == null ? "" : classId))) {
                found.add(Rows.copy(download, "academicyearid", "classids"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("downloads", found);
        answer.addProperty("academic_year_filter", "true");
        return answer;
    }
}
