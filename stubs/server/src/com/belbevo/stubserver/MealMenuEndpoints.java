/*
 * The meal menu endpoint: the meals of the day sent (menudate, dd-MM-yyyy), for staff (isteacher 1)
 * and students alike, from the school's weekly menu in stubs/server/data/meal_menu.json. Each meal
 * has its type, a header with its time, and its dishes (as "meals" and "subDataList").
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

class MealMenuEndpoints implements Endpoints.Module {

    private final Store store;

    MealMenuEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        return "/mobapps/mealmenus".equals(path) ? menu(params.get("menudate")) : null;
    }

    private JsonObject menu(String menuDate) throws IOException {
        JsonArray meals = new JsonArray();
        try {
            LocalDate day = LocalDate.parse(menuDate == null ? "" : menuDate.replace('/', '-'), DateTimeFormatter.ofPattern("dd-MM-yyyy"));
            JsonArray ofDay = store.data("meal_menu").getAsJsonObject().getAsJsonObject("week").getAsJsonArray(day.getDayOfWeek().name());
            for (JsonElement element : ofDay == null ? new JsonArray() : ofDay) {
                JsonObject meal = element.getAsJsonObject();
                JsonObject row = new JsonObject();
                row.add("mealType", meal.get("mealType"));
                row.add("title", meal.get("mealType"));
                row.addProperty("header", Store.text(meal, "mealType") + " (" + Store.text(meal, "time") + ")");
                row.add("meals", meal.getAsJsonArray("items").deepCopy());
                row.add("subDataList", meal.getAsJsonArray("items").deepCopy());
                meals.add(row);
            }
        } catch (DateTimeParseException e) {
            // no menu for a date that cannot be read
        }
        JsonObject answer = new JsonObject();
        answer.add("data", meals);
        return answer;
    }
}
