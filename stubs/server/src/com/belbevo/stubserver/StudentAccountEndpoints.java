/*
 * A student's school accounts: the imprest (pocket money) account with its credits, debits and
 * balance, and the items bought at the school shop, from stubs/server/data/student_accounts.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.Map;

class StudentAccountEndpoints implements Endpoints.Module {

    private final Store store;

    StudentAccountEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/ImprestAccountDetails":
                JsonObject account = Rows.find(data().getAsJsonArray("imprest_accounts"), "studentprofileid", params.get("studentprofileid"));
                return account == null ? new JsonObject() : Rows.copy(account, "studentprofileid");
            case "/mobapps/sale_item_data":
                JsonObject items = new JsonObject();
                items.add("itemlist", Rows.matching(data().getAsJsonArray("sale_items"), "studentid", params.get("studentid"), "studentid"));
                return items;
            default:
                return null;
        }
    }

    private JsonObject data() throws IOException {
        return store.data("student_accounts").getAsJsonObject();
    }
}
