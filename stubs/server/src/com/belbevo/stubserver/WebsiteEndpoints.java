/*
 * The school website an admin manages from the app: a circular or a news item posted (kept with
 * the circulars of circulars.json and the news of news.json, so that students then read them),
 * and the website's achievements and photos (stubs/server/data/website.json). Each post answers
 * the text the app checks for, or a refusal when its title is missing.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

class WebsiteEndpoints implements Endpoints.Module {

    private final Store store;

    WebsiteEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/UpdateSchoolCircular":
                return circular(params);
            case "/mobile/UpdateSchoolNews":
                return news(params);
            case "/mobile/UpdateSchoolImageAchievement":
                return websitePost("achievements", params);
            case "/mobile/UpdateSchoolImageGallary":
                return websitePost("images", params);
            default:
                return null;
        }
    }

    /** A circular for the whole school, in the academic year sent (the school's current one when that is no year of the school). */
    private JsonPrimitive circular(Map<String, String> params) throws IOException {
        if (Store.empty(params.get("name"))) {
            return new JsonPrimitive("Please enter name.");
        }
        JsonArray circulars = store.data("circulars").getAsJsonObject().getAsJsonArray("circulars");
        JsonObject circular = new JsonObject();
        circular.addProperty("id", nextId(circulars));
        String yearId = params.getOrDefault("academicyearid", "");
        boolean knownYear = false;
        for (JsonElement year : store.servedSchool().getAsJsonArray("academic_years")) {
            knownYear |= Store.text(year.getAsJsonObject(), "id").equals(yearId);
        }
        circular.add("academicyearid", Store.number(knownYear ? yearId : Store.text(store.servedSchool().getAsJsonObject("academic_year"), "currentacademicyearid")));
        circular.addProperty("name", params.get("name"));
        circular.addProperty("description", params.getOrDefault("description", ""));
        circular.addProperty("createdby", "School");
        circular.addProperty("createdon", now());
        circular.addProperty("date", params.getOrDefault("date", ""));
        circular.add("attachment_array", attachments(params));
        circular.add("seenby", new JsonArray());
        prepend(circulars, circular);
        return new JsonPrimitive("Successfully Saved.");
    }

    /** A news item for the groups sent (newsforid), by the employee sending it. */
    private JsonPrimitive news(Map<String, String> params) throws IOException {
        if (Store.empty(params.get("subject"))) {
            return new JsonPrimitive("Please enter subject.");
        }
        JsonArray allNews = store.data("news").getAsJsonObject().getAsJsonArray("news");
        JsonObject author = store.userBy("employeeid", params.get("employeeid"));
        JsonObject news = new JsonObject();
        news.addProperty("id", nextId(allNews));
        news.addProperty("newsfor", params.getOrDefault("newsforid", "3"));
        news.addProperty("news_date", params.getOrDefault("date", ""));
        news.addProperty("creationdate", params.getOrDefault("date", ""));
        news.addProperty("creationdatetime", now());
        news.addProperty("title", params.get("subject"));
        news.addProperty("subject", params.get("subject"));
        news.addProperty("description", params.getOrDefault("description", ""));
        news.addProperty("file_name", params.getOrDefault("filename", ""));
        news.addProperty("file_path", "");
        news.addProperty("enc_file_path", "");
        news.addProperty("createdbyname", author == null ? "School" : Store.text(author.getAsJsonObject("record"), "name"));
        news.addProperty("createdbyimage", "");
        news.add("seenby", new JsonArray());
        prepend(allNews, news);
        return new JsonPrimitive("Successfully Saved.");
    }

    /** An achievement or a photo of the website, kept in the list named. */
    private JsonPrimitive websitePost(String list, Map<String, String> params) throws IOException {
        if (Store.empty(params.get("title"))) {
            return new JsonPrimitive("Please enter title.");
        }
        JsonObject post = new JsonObject();
        for (String field : new String[]{"date", "seq", "title", "description", "filename"}) {
            post.addProperty(field, params.getOrDefault(field, ""));
        }
        store.data("website").getAsJsonObject().getAsJsonArray(list).add(post);
        return new JsonPrimitive("Sucessfully Saved.");
    }

    private static JsonArray attachments(Map<String, String> params) {
        JsonArray attachments = new JsonArray();
        if (!Store.empty(params.get("filename")) && !Store.empty(params.get("attach_data"))) {
            JsonObject attachment = new JsonObject();
            attachment.addProperty("filename", params.get("filename"));
            attachment.addProperty("content_type", params.getOrDefault("contenttype", ""));
            attachment.addProperty("created_on", now());
            attachment.addProperty("savefilename", params.get("filename"));
            attachments.add(attachment);
        }
        return attachments;
    }

    /** Puts the row first (the lists are kept newest first). */
    private static void prepend(JsonArray rows, JsonObject row) {
        rows.add(row);
        for (int i = rows.size() - 1; i > 0; i--) {
            rows.set(i, rows.get(i - 1));
        }
        rows.set(0, row);
    }

    private static long nextId(JsonArray rows) {
        long id = 0;
        for (JsonElement row : rows) {
            id = Math.max(id, row.getAsJsonObject().get("id").getAsLong());
        }
        return id + 1;
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm"));
    }
}
