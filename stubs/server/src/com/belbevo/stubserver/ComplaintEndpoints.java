/*
 * The complaint endpoints: the school's complaint register, the lists the complaint form offers
 * (types, severities, the categories of a type, and the blocks, floors and rooms of the
 * buildings), and a new complaint, kept in the register as not resolved; from
 * stubs/server/data/complaints.json.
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

class ComplaintEndpoints implements Endpoints.Module {

    private final Store store;

    ComplaintEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/complaintRegister":
                JsonObject register = new JsonObject();
                register.add("complaint_register_array", data().getAsJsonArray("register").deepCopy());
                return register;
            case "/mobile/complaintmasterdata":
                return Rows.copy(data(), "register", "categories", "buildings");
            case "/mobile/getComplaintCategory":
                JsonObject categories = new JsonObject();
                categories.add("complaintTypecategoryArray", Rows.matching(data().getAsJsonArray("categories"), "complainttypeid", params.get("complainttypeid")));
                return new JsonPrimitive(categories.toString());
            case "/mobile/BuildingInformation":
                return new JsonPrimitive(data().getAsJsonObject("buildings").toString());
            case "/mobile/updateComplaintRegister":
                return register(params);
            default:
                return null;
        }
    }

    private JsonObject data() throws IOException {
        return store.data("complaints").getAsJsonObject();
    }

    /**
     * Adds the complaint when its type, category, severity and description are given. The one
     * who complains is the user named in "studentid" ("<user id>-<user id>"), or else the staff
     * member in "createdby".
     */
    private JsonPrimitive register(Map<String, String> params) throws IOException {
        JsonObject type = Rows.find(data().getAsJsonArray("complaint_type_array"), "id", params.get("complainttypeid"));
        JsonObject category = Rows.find(data().getAsJsonArray("categories"), "id", params.get("complainttypecategoryid"));
        JsonObject severity = Rows.find(data().getAsJsonArray("severity_array"), "id", params.get("severityid"));
        if (type == null || category == null || severity == null || Store.empty(params.get("description"))) {
            return new JsonPrimitive("Complaint not saved");
        }
        JsonArray register = data().getAsJsonArray("register");
        int id = Rows.nextId(register, "id");
        JsonObject complaint = new JsonObject();
        complaint.addProperty("id", id);
        complaint.addProperty("complaintno", "CMP-" + (1000 + id));
        complaint.addProperty("complaintdate", LocalDate.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
        complaint.add("complainttype", type.get("name"));
        complaint.add("complainttypeid", type.get("id"));
        complaint.add("complainttypecategoryid", category.get("id"));
        complaint.add("severityid", severity.get("id"));
        complaint.addProperty("complaintby", complainant(params.get("studentid"), params.get("createdby")));
        complaint.addProperty("description", params.get("description"));
        complaint.addProperty("remarks", Store.empty(params.get("remarks")) ? "" : params.get("remarks"));
        complaint.addProperty("school_block_id", Store.empty(params.get("school_blockid")) ? "" : params.get("school_blockid"));
        complaint.addProperty("school_floor_id", Store.empty(params.get("school_floorid")) ? "" : params.get("school_floorid"));
        complaint.addProperty("school_room_id", Store.empty(params.get("school_roomid")) ? "" : params.get("school_roomid"));
        complaint.addProperty("filename", Store.empty(params.get("filename")) ? "" : params.get("filename"));
        complaint.addProperty("isresolved", "false");
        register.add(complaint);
        return new JsonPrimitive("Successfully data saved");
    }

    private String complainant(String userIds, String employeeId) {
        JsonObject user = store.userById(userIds == null ? "" : userIds.split("-", 2)[0]);
        if (user == null) {
            for (JsonObject candidate : store.users()) {
                if (!Store.empty(employeeId) && Store.text(candidate.getAsJsonObject("record"), "employeeid").equals(employeeId)) {
                    user = candidate;
                }
            }
        }
        return user == null ? "" : Store.text(user.getAsJsonObject("record"), "name");
    }
}
