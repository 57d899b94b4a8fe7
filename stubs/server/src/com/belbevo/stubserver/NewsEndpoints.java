/*
 * The school news endpoints: the latest news for the groups asked ("newsfor": 1 students and
 * parents, 2 staff, 3 everyone), a page of "limit" items, newest first, and a student's "seen"
 * mark on a news item, from stubs/server/data/news.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class NewsEndpoints implements Endpoints.Module {

    private final Store store;

    NewsEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/schoolnews":
                return news(params.get("newsfor"), params.get("limit"));
            case "/mobile/studentnewsseen":
                return seen(params.get("id"), params.get("studentprofileid"));
            default:
                return null;
        }
    }

    private JsonArray allNews() throws IOException {
        return store.data("news").getAsJsonObject().getAsJsonArray("news");
    }

    private JsonObject news(String newsFor, String limit) throws IOException {
        List<String> groups = Arrays.asList((newsFor == null ? "" : newsFor).split(","));
        int max = Store.empty(limit) ? Integer.MAX_VALUE : Integer.parseInt(limit);
        JsonArray found = new JsonArray();
        for (JsonElement element : allNews()) {
            JsonObject news = element.getAsJsonObject();
            if (groups.contains(Store.text(news, "newsfor")) && found.size() < max) {
                found.add(Rows.copy(news, "newsfor", "seenby"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("newsList", found);
        return answer;
    }

    /** Records that a student (by profile id) has read the news item. */
    private JsonPrimitive seen(String newsId, String studentProfileId) throws IOException {
        JsonObject news = Rows.find(allNews(), "id", newsId);
        if (news == null || Store.empty(studentProfileId)) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        if (!news.getAsJsonArray("seenby").contains(Store.number(studentProfileId))) {
            news.getAsJsonArray("seenby").add(Store.number(studentProfileId));
        }
        return new JsonPrimitive(Endpoints.SUCCESS);
    }
}
