/*
 * The "My Day" endpoints: a staff member's lead travels, and starting and finishing a travel
 * (AddLeadTravel, UpdateLeadTravel), kept in data/my_day.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

class MyDayEndpoints implements Endpoints.Module {

    private final Store store;

    MyDayEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/LeadTravels":
                return leadTravels(params);
            case "/mobile/AddLeadTravel":
                return addLeadTravel(params);
            case "/mobile/UpdateLeadTravel":
                return updateLeadTravel(params);
            default:
                return null;
        }
    }

    private JsonArray travels() throws IOException {
        return store.data("my_day").getAsJsonObject().getAsJsonArray("lead_travels");
    }

    /** The employee's travels, newest first. */
    private JsonObject leadTravels(Map<String, String> params) throws IOException {
        JsonArray found = new JsonArray();
        for (JsonElement element : travels()) {
            if (Store.text(element.getAsJsonObject(), "employeeid").equals(params.get("employeeid"))) {
                found.add(element.deepCopy());
            }
        }
        JsonArray newestFirst = new JsonArray();
        for (int i = found.size() - 1; i >= 0; i--) {
            newestFirst.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("lead_travels", newestFirst);
        return answer;
    }

    /** Starts a travel to a lead now; the lead is named by the text typed (fts). */
    private JsonPrimitive addLeadTravel(Map<String, String> params) throws IOException {
        if (params.getOrDefault("employeeid", "").isEmpty() || params.getOrDefault("fts", "").isEmpty()) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        int id = 0;
        for (JsonElement element : travels()) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject travel = new JsonObject();
        travel.addProperty("id", id + 1);
        travel.addProperty("employeeid", Integer.parseInt(params.get("employeeid")));
        travel.addProperty("lead_id", params.getOrDefault("leadid", ""));
        travel.addProperty("lead_name", params.get("fts"));
        travel.addProperty("travel_type_id", params.getOrDefault("travel_type_id", ""));
        travel.addProperty("contact_person", params.getOrDefault("contact_person_name", ""));
        travel.addProperty("contact_person_mobileno", params.getOrDefault("contact_mobile_no", ""));
        travel.addProperty("purpose", params.getOrDefault("purpose", ""));
        travel.addProperty("destination", params.getOrDefault("destination", ""));
        travel.addProperty("start_time", new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date()));
        travel.addProperty("end_time", "");
        travel.addProperty("expense_amt", "");
        travel.addProperty("meeting_remarks", "");
        travels().add(travel);
        return new JsonPrimitive(Endpoints.SUCCESS);
    }

    /** Finishes the employee's travel: remarks, expense, next action and the end time sent. */
    private JsonPrimitive updateLeadTravel(Map<String, String> params) throws IOException {
        for (JsonElement element : travels()) {
            JsonObject travel = element.getAsJsonObject();
            if (Store.text(travel, "id").equals(params.get("id"))
                    && Store.text(travel, "employeeid").equals(params.get("employeeid"))) {
                travel.addProperty("meeting_remarks", params.getOrDefault("meeting_remarks", ""));
                travel.addProperty("expense_amt", params.getOrDefault("expense_amt", ""));
                travel.addProperty("next_action", params.getOrDefault("next_action", ""));
                travel.addProperty("next_action_date", params.getOrDefault("next_action_date", ""));
                travel.addProperty("end_time", params.getOrDefault("datetime", ""));
                return new JsonPrimitive(Endpoints.SUCCESS);
            }
        }
        return new JsonPrimitive(Endpoints.NO_SUCCESS);
    }
}
