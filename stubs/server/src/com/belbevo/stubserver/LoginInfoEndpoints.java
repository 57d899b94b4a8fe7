/*
 * The app logins an admin reads (Login Info): the logins of each kind of user (students, parents,
 * staff, alumni) counted per day over the days up to the day asked, from the logins in
 * stubs/server/data/login_info.json (each day counted back from today) and those the server
 * records as users log in.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

class LoginInfoEndpoints implements Endpoints.Module {

    private final Store store;

    LoginInfoEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        return "/mobapps/management/userlogininfo".equals(path) ? logins(params) : null;
    }

    /** Keeps a user's login of today. */
    static void record(Store store, JsonObject user) throws IOException {
        JsonObject login = new JsonObject();
        login.add("username", user.get("username"));
        login.addProperty("date", LocalDate.now().toString());
        store.data("login_info").getAsJsonObject().getAsJsonArray("logins").add(login);
    }

    /** The days (category_array) and, per kind of user, the logins of each day (login_array). */
    private JsonObject logins(Map<String, String> params) throws IOException {
        JsonObject data = store.data("login_info").getAsJsonObject();
        Map<String, Function<LocalDate, String>> rows = new LinkedHashMap<>();
        for (JsonElement type : data.getAsJsonArray("user_types")) {
            rows.put(Store.text(type.getAsJsonObject(), "name"), day -> {
                int count = 0;
                for (JsonElement element : data.getAsJsonArray("logins")) {
                    JsonObject login = element.getAsJsonObject();
                    JsonObject user = user(Store.text(login, "username"));
                    LocalDate loginDay = login.has("date") ? LocalDate.parse(Store.text(login, "date")) : LocalDate.now().minusDays(login.get("days_ago").getAsLong());
                    count += loginDay.equals(day) && user != null && type.getAsJsonObject().getAsJsonArray("usertypes").contains(user.get("usertype")) ? 1 : 0;
                }
                return String.valueOf(count);
            });
        }
        return AdmissionEndpoints.daySummary(params, "login_array", rows);
    }

    private JsonObject user(String username) {
        for (JsonObject user : store.users()) {
            if (Store.text(user, "username").equals(username)) {
                return user;
            }
        }
        return null;
    }
}
