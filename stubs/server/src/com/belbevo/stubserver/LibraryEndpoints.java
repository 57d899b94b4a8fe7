/*
 * The library endpoints: the books issued to a student (issue, due and return dates counted back
 * from today), the search form's lists (book types, libraries, shelves) and the book search by
 * title, author, publisher, type, library and shelf, from stubs/server/data/library.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Map;

class LibraryEndpoints implements Endpoints.Module {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Store store;

    LibraryEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/studentlibrary":
                return issuedBooks(params.get("studentid"));
            case "/mobile/library_config":
                return Rows.copy(data(), "books", "issued");
            case "/mobapps/searchbook":
                return search(params);
            default:
                return null;
        }
    }

    private JsonObject data() throws IOException {
        return store.data("library").getAsJsonObject();
    }

    private JsonObject issuedBooks(String studentId) throws IOException {
        JsonArray books = new JsonArray();
        for (JsonElement element : Rows.matching(data().getAsJsonArray("issued"), "studentid", studentId)) {
            JsonObject issue = element.getAsJsonObject();
            JsonObject book = Rows.copy(issue, "studentid", "issue_days_ago", "due_days_ago", "return_days_ago");
            book.addProperty("issuedate", daysAgo(issue, "issue_days_ago"));
            book.addProperty("duedate", daysAgo(issue, "due_days_ago"));
            book.addProperty("returndate", daysAgo(issue, "return_days_ago"));
            books.add(book);
        }
        JsonObject answer = new JsonObject();
        answer.add("data", books);
        return answer;
    }

    /** The books whose title, author and publisher hold the words asked and whose type, library and shelf match. */
    private JsonObject search(Map<String, String> params) throws IOException {
        JsonArray found = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("books")) {
            JsonObject book = element.getAsJsonObject();
            if (holds(book, "title", params.get("title")) && holds(book, "author", params.get("author"))
                    && holds(book, "publisher", params.get("publisher")) && is(book, "booktype", params.get("booktype"))
                    && is(book, "libraryid", params.get("libraryid")) && is(book, "shelfrackid", params.get("shelfrackid"))) {
                found.add(Rows.copy(book, "author", "publisher", "booktype", "libraryid", "shelfrackid"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", found);
        return answer;
    }

    private static boolean holds(JsonObject book, String field, String words) {
        return Store.empty(words) || Store.text(book, field).toLowerCase().contains(words.trim().toLowerCase());
    }

    private static boolean is(JsonObject book, String field, String value) {
        return Store.empty(value) || Store.text(book, field).equalsIgnoreCase(value);
    }

    private static String daysAgo(JsonObject issue, String field) {
        return issue.has(field) ? LocalDate.now().minusDays(issue.get(field).getAsLong()).format(DATE) : "";
    }
}
