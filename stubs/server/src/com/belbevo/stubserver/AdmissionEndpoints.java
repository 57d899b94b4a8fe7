/*
 * The admission endpoints an admin uses: the week's admission summary (enquiries, form sales,
 * registrations and admissions counted per day up to the day asked) and the entries of one kind
 * from a day on (the summary dialog), from stubs/server/data/admissions.json (each entry's day
 * counted back from today).
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

class AdmissionEndpoints implements Endpoints.Module {

    static final DateTimeFormatter SLASH_DATE = DateTimeFormatter.ofPattern("dd/MM/yyyy");

    private final Store store;

    AdmissionEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/MobileAdmissionSummaryReport":
                return summary(params);
            case "/mobile/AdmissionSummaryDetailData":
                return details(params);
            default:
                return null;
        }
    }

    /** The days (category_array) and, per kind of entry, the count of each day (admission_array). */
    private JsonObject summary(Map<String, String> params) throws IOException {
        Map<String, Function<LocalDate, String>> rows = new LinkedHashMap<>();
        for (JsonElement type : data().getAsJsonArray("types")) {
            List<JsonObject> entries = entries(params, Store.text(type.getAsJsonObject(), "id"));
            rows.put(Store.text(type.getAsJsonObject(), "name"), day -> String.valueOf(entries.stream().filter(entry -> day(entry).equals(day)).count()));
        }
        return daySummary(params, "admission_array", rows);
    }

    /** The days up to the day asked, daycount of them (category_array), and under the list's name each row's value of each day. */
    static JsonObject daySummary(Map<String, String> params, String listName, Map<String, Function<LocalDate, String>> rows) {
        LocalDate to = date(params.get("todate"), LocalDate.now());
        int dayCount = Integer.parseInt(params.getOrDefault("daycount", "7"));
        JsonArray days = new JsonArray();
        for (int i = dayCount - 1; i >= 0; i--) {
            days.add(to.minusDays(i).format(SLASH_DATE));
        }
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Function<LocalDate, String>> row : rows.entrySet()) {
            JsonArray values = new JsonArray();
            for (int i = dayCount - 1; i >= 0; i--) {
                values.add(row.getValue().apply(to.minusDays(i)));
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("title", row.getKey());
            entry.add("feeValues", values);
            list.add(entry);
        }
        JsonObject answer = new JsonObject();
        answer.add("category_array", days);
        answer.add(listName, list);
        return answer;
    }

    /** The entries of the kind (typeid) from the day asked (date) up to today, as "summarydata". */
    private JsonObject details(Map<String, String> params) throws IOException {
        LocalDate from = date(params.get("date"), LocalDate.now());
        JsonArray list = new JsonArray();
        for (JsonObject entry : entries(params, params.get("typeid"))) {
            if (!day(entry).isBefore(from)) {
                list.add(entry.deepCopy());
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("summarydata", list);
        return answer;
    }

    /** The entries of the kind in the academic year and class asked (all classes when none). */
    private List<JsonObject> entries(Map<String, String> params, String typeId) throws IOException {
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement element : data().getAsJsonArray("entries")) {
            JsonObject entry = element.getAsJsonObject();
            if (Store.text(entry, "typeid").equals(typeId) && Store.text(entry, "academicyearid").equals(params.getOrDefault("academicyearid", ""))
                    && (Store.empty(params.get("classid")) || Store.text(entry, "classid").equals(params.get("classid")))) {
                entries.add(entry);
            }
        }
        return entries;
    }

    private JsonObject data() throws IOException {
        return store.data("admissions").getAsJsonObject();
    }

    private static LocalDate day(JsonObject entry) {
        return LocalDate.now().minusDays(entry.get("days_ago").getAsLong());
    }

    /** A day sent as dd/MM/yyyy, or the default. */
    static LocalDate date(String value, LocalDate otherwise) {
        try {
            return Store.empty(value) ? otherwise : LocalDate.parse(value.trim(), SLASH_DATE);
        } catch (DateTimeParseException e) {
            return otherwise;
        }
    }
}
