/*
 * The inventory requisitions an admin approves (Alerts and approvals): those waiting for the
 * employee's approval by approval level (primary, secondary, tertiary), a requisition's items,
 * and its approval (status 2) or rejection (3), kept in the store; from
 * stubs/server/data/requisitions.json (each requisition's day counted back from today).
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

class ApprovalEndpoints implements Endpoints.Module {

    private final Store store;

    ApprovalEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/Inventory_Approval_Requisitions":
                return waiting(params.get("employeeid"));
            case "/mobile/Requisition_Items":
                return items(params.get("requistionid"));
            case "/mobile/Update_Approval_Requisitions":
                return decide(params);
            default:
                return null;
        }
    }

    /** The requisitions still waiting for the employee's approval, by level. */
    private JsonObject waiting(String employeeId) throws IOException {
        JsonArray[] levels = {new JsonArray(), new JsonArray(), new JsonArray()};
        for (JsonElement element : requisitions()) {
            JsonObject requisition = element.getAsJsonObject();
            if ("1".equals(Store.text(requisition, "statusid")) && Store.text(requisition, "approverid").equals(employeeId)) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"id", "requisitionNo", "requisitionType", "requestedBy"}) {
                    row.add(field, requisition.get(field));
                }
                row.addProperty("date", LocalDate.now().minusDays(requisition.get("days_ago").getAsLong()).format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
                levels[requisition.get("level").getAsInt() - 1].add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("primaryApprovals", levels[0]);
        answer.add("secondaryApprovals", levels[1]);
        answer.add("tertiaryApprovals", levels[2]);
        return answer;
    }

    private JsonObject items(String requisitionId) throws IOException {
        JsonObject requisition = requisition(requisitionId);
        JsonObject answer = new JsonObject();
        answer.add("itemDetails", requisition == null ? new JsonArray() : requisition.getAsJsonArray("items").deepCopy());
        return answer;
    }

    /** Approves (2) or rejects (3) a waiting requisition, by the employee it waits for. */
    private JsonPrimitive decide(Map<String, String> params) throws IOException {
        JsonObject requisition = requisition(params.get("id"));
        String statusId = params.getOrDefault("statusid", "");
        if (requisition == null || !"1".equals(Store.text(requisition, "statusid")) || !(statusId.equals("2") || statusId.equals("3"))
                || !Store.text(requisition, "approverid").equals(params.get("employeeid"))) {
            return new JsonPrimitive("Could not update the requisition");
        }
        requisition.addProperty("statusid", statusId);
        requisition.addProperty("remarks", params.getOrDefault("remarks", ""));
        return new JsonPrimitive(statusId.equals("2") ? "Requisition approved" : "Requisition rejected");
    }

    private JsonObject requisition(String id) throws IOException {
        for (JsonElement element : requisitions()) {
            if (Store.text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonArray requisitions() throws IOException {
        return store.data("requisitions").getAsJsonObject().getAsJsonArray("requisitions");
    }
}
