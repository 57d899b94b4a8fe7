/*
 * The inspection endpoint: classroom observations of a teacher (by employee id or code) or of a day
 * (by date), from data/inspection.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

class InspectionEndpoints implements Endpoints.Module {

    private final Store store;

    InspectionEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        if (path.equals("/mobapps/teacher/teacherobservation")) {
            return observations(params.getOrDefault("employeeid", ""), params.getOrDefault("date", "").replace('/', '-'));
        }
        return null;
    }

    private JsonObject observations(String employeeId, String date) throws IOException {
        JsonArray data = new JsonArray();
        for (JsonElement element : store.data("inspection").getAsJsonObject().getAsJsonArray("observations")) {
            JsonObject observation = element.getAsJsonObject();
            if ((employeeId.isEmpty() || Store.text(observation, "employeeid").equals(employeeId) || Store.text(observation, "teacher_code").equals(employeeId))
                    && (date.isEmpty() || Store.text(observation, "inspection_date").equals(date))) {
                JsonObject row = observation.deepCopy();
                row.remove("employeeid");
                data.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
