/*
 * Small helpers the student module endpoints share: the seed rows that match the ids a request
 * sends (copied, without the fields that only say whom a row is for), days counted back
 * from today ("days_ago") turned into dates, and the {"msg": ...} answer of a form.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

class Rows {

    private Rows() {
    }

    /** Copies of the rows whose field equals the value, with the named fields left out. */
    static JsonArray matching(JsonArray rows, String field, String value, String... hidden) {
        JsonArray found = new JsonArray();
        for (JsonElement element : rows) {
            JsonObject row = element.getAsJsonObject();
            if (value != null && Store.text(row, field).equals(value)) {
                found.add(copy(row, hidden));
            }
        }
        return found;
    }

    /** The first row whose field equals the value, or null. */
    static JsonObject find(JsonArray rows, String field, String value) {
        for (JsonElement element : rows) {
            if (value != null && Store.text(element.getAsJsonObject(), field).equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject copy(JsonObject row, String... hidden) {
        JsonObject copy = row.deepCopy();
        for (String name : hidden) {
            copy.remove(name);
        }
        return copy;
    }

    /** The row's "days_ago" as a date in the given pattern, under the given field name. */
    static JsonObject dated(JsonObject row, String field, String pattern) {
        JsonObject copy = copy(row, "days_ago");
        copy.addProperty(field, date(row).format(DateTimeFormatter.ofPattern(pattern)));
        return copy;
    }

    static LocalDate date(JsonObject row) {
        return LocalDate.now().minusDays(row.get("days_ago").getAsLong());
    }

    /** The next id for a row added to the list: one more than the highest. */
    static int nextId(JsonArray rows, String field) {
        int max = 0;
        for (JsonElement element : rows) {
            max = Math.max(max, element.getAsJsonObject().get(field).getAsInt());
        }
        return max + 1;
    }

    /** A form's answer, {"msg": text}. */
    static JsonObject message(String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("msg", text);
        return answer;
    }
}
