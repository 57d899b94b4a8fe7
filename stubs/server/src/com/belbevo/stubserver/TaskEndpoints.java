/*
 * The task endpoints: the tasks given to a staff member and the tasks they gave others (by employee id), from data/tasks.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

class TaskEndpoints implements Endpoints.Module {

    private final Store store;

    TaskEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/MyTaskService":
                return tasks("task_array", "assigned_to", params.getOrDefault("empid", ""));
            case "/mobile/AssignTaskService":
                return tasks("assign_task_array", "assigned_by", params.getOrDefault("empid", ""));
            default:
                return null;
        }
    }

    /** The tasks whose assignee ("assigned_to") or assigner ("assigned_by") is the employee, under the list name the app reads. */
    private JsonObject tasks(String listName, String role, String employeeId) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : store.data("tasks").getAsJsonObject().getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject();
            JsonObject assignee = store.userById(Store.text(task, "assigned_to"));
            if (employeeId.equals(employeeId(Store.text(task, role)))) {
                JsonObject row = new JsonObject();
                row.add("taskid", task.get("taskid"));
                row.add("taskno", task.get("taskno"));
                row.add("taskname", task.get("taskname"));
                row.add("status", task.get("status"));
                row.addProperty("assignedtoname", assignee == null ? "" : Store.text(assignee.getAsJsonObject("record"), "employeename"));
                list.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(listName, list);
        return answer;
    }

    private String employeeId(String userId) {
        JsonObject user = store.userById(userId);
        return user == null ? null : Store.text(user.getAsJsonObject("record"), "employeeid");
    }
}
