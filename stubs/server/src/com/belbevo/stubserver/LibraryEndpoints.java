/*
 * The library endpoints: for an admin, the school library's books counted (in the library, issued,
 * overdue, returned), from the books and issues of stubs/server/data/library.json (each issue's
 * days counted back from today).
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

class LibraryEndpoints implements Endpoints.Module {

    private final Store store;

    LibraryEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        return "/mobapps/management/LibraryService".equals(path) ? counts() : null;
    }

    /** The counts of the library's books, each as a label and a count, as "data". */
    private JsonObject counts() throws IOException {
        JsonObject library = store.data("library").getAsJsonObject();
        Map<String, Integer> counts = new LinkedHashMap<>();
        counts.put("Total books", library.getAsJsonArray("books").size());
        counts.put("Books in the library", library.getAsJsonArray("books").size());
        counts.put("Books issued", 0);
        counts.put("Books overdue", 0);
        counts.put("Books returned", 0);
        LocalDate today = LocalDate.now();
        for (JsonElement element : library.getAsJsonArray("issues")) {
            JsonObject issue = element.getAsJsonObject();
            if (issue.has("return_days_ago")) {
                counts.merge("Books returned", 1, Integer::sum);
            } else {
                counts.merge("Books in the library", -1, Integer::sum);
                counts.merge("Books issued", 1, Integer::sum);
                LocalDate due = today.minusDays(issue.get("issue_days_ago").getAsLong()).plusDays(issue.get("due_in_days").getAsLong());
                counts.merge("Books overdue", due.isBefore(today) ? 1 : 0, Integer::sum);
            }
        }
        JsonArray data = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject row = new JsonObject();
            row.addProperty("label", count.getKey());
            row.addProperty("count", String.valueOf(count.getValue()));
            data.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", data);
        return answer;
    }
}
