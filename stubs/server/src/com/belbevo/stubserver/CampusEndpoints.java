/*
 * Campus life endpoints a student (or parent) reads: the infirmary visits and the meal menu of a
 * day (by its weekday, for the student's class and student type, or the staff menu), from
 * stubs/server/data/campus.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

class CampusEndpoints implements Endpoints.Module {

    private final Store store;

    CampusEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/studentInfirmaryVisit":
                JsonObject visits = new JsonObject();
                visits.add("data", Rows.matching(data().getAsJsonArray("infirmary_visits"), "studentprofileid", params.get("studentprofileid"), "studentprofileid"));
                return visits;
            case "/mobapps/mealmenus":
                return mealMenus(params);
            default:
                return null;
        }
    }

    private JsonObject data() throws IOException {
        return store.data("campus").getAsJsonObject();
    }

    /** The meals served on the date's weekday to the class and student type asked ("isteacher": the staff's meals). */
    private JsonObject mealMenus(Map<String, String> params) throws IOException {
        JsonArray found = new JsonArray();
        LocalDate date = date(params.get("menudate"));
        boolean staff = "1".equals(params.get("isteacher"));
        for (JsonElement element : data().getAsJsonArray("meal_menus")) {
            JsonObject menu = element.getAsJsonObject();
            boolean forUser = staff ? menu.has("staff") : !menu.has("staff") && menu.getAsJsonArray("classids").contains(Store.number(String.valueOf(params.get("classid"))))
                    && menu.getAsJsonArray("studenttypeids").contains(Store.number(String.valueOf(params.get("studenttypeid"))));
            if (date != null && forUser && menu.getAsJsonArray("weekdays").contains(new JsonPrimitive(date.getDayOfWeek().name()))) {
                found.add(Rows.copy(menu, "classids", "studenttypeids", "weekdays", "staff"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", found);
        return answer;
    }

    private static LocalDate date(String value) {
        try {
            return value == null ? null : LocalDate.parse(value, DateTimeFormatter.ofPattern("dd-MM-yyyy"));
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
