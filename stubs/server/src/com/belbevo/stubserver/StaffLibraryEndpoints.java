/*
 * The staff library endpoint: the books issued to a staff member, newest first, with the issue,
 * due and return dates (counted back from today) and the fine on an overdue book, from
 * stubs/server/data/staff_library.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.Map;

class StaffLibraryEndpoints implements Endpoints.Module {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Store store;

    StaffLibraryEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        return "/mobapps/teacher/teacherlibrary".equals(path) ? issued(params.getOrDefault("employeeid", "")) : null;
    }

    private JsonObject issued(String employeeId) throws IOException {
        JsonObject library = store.data("staff_library").getAsJsonObject();
        LocalDate today = LocalDate.now();
        JsonArray list = new JsonArray();
        for (JsonElement element : library.getAsJsonArray("issues")) {
            JsonObject issue = element.getAsJsonObject();
            if (!Store.text(issue, "employeeid").equals(employeeId)) {
                continue;
            }
            LocalDate issued = today.minusDays(issue.get("issued_days_ago").getAsLong());
            LocalDate due = issued.plusDays(library.get("loan_days").getAsLong());
            JsonElement returnedDaysAgo = issue.get("returned_days_ago");
            LocalDate returned = returnedDaysAgo == null || returnedDaysAgo.isJsonNull() ? null : today.minusDays(returnedDaysAgo.getAsLong());
            long lateDays = Math.max(0, ChronoUnit.DAYS.between(due, returned == null ? today : returned));
            JsonObject row = new JsonObject();
            row.add("id", issue.get("id"));
            row.add("bookname", issue.get("bookname"));
            row.add("accessionno", issue.get("accessionno"));
            row.addProperty("issuedate", issued.format(DATE));
            row.addProperty("duedate", due.format(DATE));
            row.addProperty("returndate", returned == null ? "" : returned.format(DATE));
            row.addProperty("bookfine", String.valueOf(lateDays * library.get("fine_per_day").getAsLong()));
            list.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", list);
        return answer;
    }
}
