/*
 * The stub server's data store: the schools (the demo school with its branches, classes, images and
 * help desk; theclassofone and saigos, a branch each, share its users and records; greenfield and riverside
 * have a student and a fee year each) and the users of
 * every role, read from stubs/server/data/schools.json and users.json and kept in memory (a
 * "dob_years_ago" gives a date of birth that falls on today). The records hold the field names of
 * the app's model classes, so the endpoints can answer with them.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Store {

    private Path dataDir;
    /** This server's address as the requests name it (the payment gateway stand-ins are served here too). */
    volatile String baseUrl = "";
    private final Map<String, JsonElement> data = new HashMap<>();
    private final List<JsonObject> schools = new ArrayList<>();
    private final List<JsonObject> users = new ArrayList<>();

    public static Store load(Path dataDir) throws IOException {
        Store store = new Store();
        store.dataDir = dataDir;
        for (JsonElement school : read(dataDir.resolve("schools.json"))) {
            store.schools.add(school.getAsJsonObject());
        }
        for (JsonElement user : read(dataDir.resolve("users.json"))) {
            JsonObject record = user.getAsJsonObject().getAsJsonObject("record");
            if (record.has("dob_years_ago")) {
                // born on this day that many years ago (a multiple of four keeps 29 February): the birthday is always today
                record.addProperty("dob", LocalDate.now().minusYears(record.get("dob_years_ago").getAsInt())
                        .format(DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            }
            store.users.add(user.getAsJsonObject());
        }
        return store;
    }

    /** A module's seed data, stubs/server/data/<name>.json, read once and kept (changes stay in memory). */
    public synchronized JsonElement data(String name) throws IOException {
        if (!data.containsKey(name)) {
            try (Reader reader = Files.newBufferedReader(dataDir.resolve(name + ".json"), StandardCharsets.UTF_8)) {
                data.put(name, JsonParser.parseReader(reader));
            }
        }
        return data.get(name);
    }

    private static JsonArray read(Path file) throws IOException {
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader).getAsJsonArray();
        }
    }

    /**
     * Schools found by what the user typed: type "1" (or none) a school code or group id, "2" an
     * ERP link, "3" a website link; or, with no code, by school group id.
     */
    public List<JsonObject> findSchools(String code, String groupId, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject school : schools) {
            boolean match;
            if (code != null && !code.isEmpty()) {
                if ("2".equals(type)) {
                    match = link(code).equals(link(text(school, "erp_link")));
                } else if ("3".equals(type)) {
                    match = link(code).equals(link(text(school, "website_link")));
                } else {
                    match = code.equalsIgnoreCase(text(school, "school_code"))
                            || code.equalsIgnoreCase(text(school, "group_id"));
                }
            } else {
                match = groupId != null && groupId.equalsIgnoreCase(text(school, "group_id"));
            }
            if (match) {
                found.add(school);
            }
        }
        return found;
    }

    /** The school whose web server this is: the first school in the store. */
    public JsonObject servedSchool() {
        return schools.get(0);
    }

    public JsonObject school(JsonObject user) {
        for (JsonObject school : schools) {
            if (text(school, "school_code").equalsIgnoreCase(text(user, "school_code"))) {
                return school;
            }
        }
        return null;
    }

    /** The user with this user name and password and one of the given roles (any role if none given), or null. */
    public JsonObject checkUser(String username, String password, String... roles) {
        for (JsonObject user : users) {
            if (text(user, "username").equalsIgnoreCase(username == null ? "" : username)) {
                boolean roleMatches = roles.length == 0 || Arrays.asList(roles).contains(text(user, "usertype"));
                return roleMatches && text(user, "password").equals(password) ? user : null;
            }
        }
        return null;
    }

    public JsonObject userById(String userId) {
        return userBy("userid", userId);
    }

    /** The user whose record has the value in the field, or null (also for no value). */
    public JsonObject userBy(String field, String value) {
        for (JsonObject user : users) {
            if (!empty(value) && text(user.getAsJsonObject("record"), field).equals(value)) {
                return user;
            }
        }
        return null;
    }

    /** The record of the user whose record has the value in the field, or null. */
    public JsonObject recordBy(String field, String value) {
        JsonObject user = userBy(field, value);
        return user == null ? null : user.getAsJsonObject("record");
    }

    public List<JsonObject> users() {
        return users;
    }

    public List<JsonObject> wards(JsonObject parent) {
        List<JsonObject> wards = new ArrayList<>();
        if (parent.has("wards")) {
            for (JsonElement ward : parent.getAsJsonArray("wards")) {
                for (JsonObject user : users) {
                    if (text(user, "username").equals(ward.getAsString())) {
                        wards.add(user);
                    }
                }
            }
        }
        return wards;
    }

    /** All the school's classes, or with a user only the classes in the user's "class_ids". */
    public JsonArray classes(JsonObject school, JsonObject user) {
        JsonArray classes = new JsonArray();
        for (JsonElement element : school.getAsJsonArray("classes")) {
            JsonObject schoolClass = element.getAsJsonObject();
            if (user == null || user.has("class_ids") && user.getAsJsonArray("class_ids").contains(schoolClass.get("id"))) {
                classes.add(schoolClass.deepCopy());
            }
        }
        return classes;
    }

    /** A number where the text is one, else the text. */
    static JsonPrimitive number(String value) {
        try {
            return new JsonPrimitive(Long.parseLong(value.trim()));
        } catch (NumberFormatException e) {
            return new JsonPrimitive(value);
        }
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty();
    }

    static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String link(String link) {
        String plain = link.trim().toLowerCase().replaceFirst("^https?://", "").replaceFirst("^www\\.", "");
        return plain.endsWith("/") ? plain.substring(0, plain.length() - 1) : plain;
    }
}
