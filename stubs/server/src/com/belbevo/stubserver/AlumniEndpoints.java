/*
 * The alumni endpoints: the job board (list and new jobs), an alumnus' batchmates, the alumni news and
 * the alumni events with their registrations and payments, built from stubs/server/data/alumni.json and
 * the seeded users. A priced event's payment opens a transaction with the PayU gateway stand-in on this
 * server ("/payu/_payment"), which, as a billing stand-in, answers every payment as not completed: the
 * transaction fails and the event stays unpaid.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.Map;

class AlumniEndpoints implements Endpoints.Module {

    private final Store store;

    AlumniEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/AlumniJobs":
                return jobs();
            case "/mobile/CreateJob":
                return createJob(params);
            case "/mobile/AlumniBatchmates":
                return batchmates(params.get("alumni_profile_id"));
            case "/mobile/AlumniNews":
                return news();
            case "/mobile/AlumniEventData":
                return events(params.get("alumni_profileid"));
            case "/mobile/RegisterEvent":
                return registerEvent(params.get("alumni_profile_id"), params.get("eventid"));
            case "/mobile/AlumniPayment":
                return startPayment(params.get("alumni_profile_id"), params.get("eventid"));
            case "/payu/_payment":
                return gatewayPayment(params.get("txnid"));
            default:
                return null;
        }
    }

    private JsonObject alumni() throws IOException {
        return store.data("alumni").getAsJsonObject();
    }

    /** Every job posted, in the order stored. */
    private JsonObject jobs() throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("data", alumni().getAsJsonArray("jobs").deepCopy());
        return answer;
    }

    /** Stores the job a user posts, so that the job list shows it. */
    private JsonPrimitive createJob(Map<String, String> params) throws IOException {
        if (empty(params.get("title")) || empty(params.get("company_name"))) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        JsonObject job = new JsonObject();
        for (String field : new String[]{"company_name", "title", "job_date", "description", "createdby"}) {
            job.addProperty(field, params.containsKey(field) ? params.get(field) : "");
        }
        alumni().getAsJsonArray("jobs").add(job);
        return new JsonPrimitive(Endpoints.SUCCESS);
    }

    /** The other alumni of the asking alumnus' batch. */
    private JsonObject batchmates(String profileId) throws IOException {
        JsonObject user = alumnus(profileId);
        String batchId = user == null ? null : Store.text(user.getAsJsonObject("record"), "batchid");
        JsonArray batchmates = new JsonArray();
        for (JsonElement element : alumni().getAsJsonArray("batchmates")) {
            JsonObject batchmate = element.getAsJsonObject();
            if (batchId != null && batchId.equals(Store.text(batchmate, "batchid"))
                    && !profileId.equals(Store.text(batchmate, "alumni_profileid"))) {
                JsonObject row = new JsonObject();
                for (String field : new String[]{"name", "className", "organizationName", "natureOfWork"}) {
                    row.add(field, batchmate.get(field));
                }
                batchmates.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("batchmates", batchmates);
        return answer;
    }

    private JsonObject news() throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("alumniNewsList", alumni().getAsJsonArray("news").deepCopy());
        return answer;
    }

    /** The events, each with the asking alumnus' payment status ("Paid" once registered, else "UnPaid"). */
    private JsonArray events(String profileId) throws IOException {
        JsonArray events = new JsonArray();
        for (JsonElement element : alumni().getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject().deepCopy();
            boolean registered = event.getAsJsonArray("registered").contains(new JsonPrimitive(String.valueOf(profileId)));
            event.remove("registered");
            event.addProperty("paymentStatus", registered ? "Paid" : "UnPaid");
            events.add(event);
        }
        return events;
    }

    /** Registers an alumnus for a free event; a priced event is registered by its payment. */
    private JsonPrimitive registerEvent(String profileId, String eventId) throws IOException {
        if (alumnus(profileId) == null) {
            return new JsonPrimitive("Alumni profile not found");
        }
        for (JsonElement element : alumni().getAsJsonArray("events")) {
            JsonObject event = element.getAsJsonObject();
            if (!Store.text(event, "eventId").equals(eventId)) {
                continue;
            }
            if (Double.parseDouble(Store.text(event, "ticketPrice")) > 0) {
                return new JsonPrimitive("Please pay the ticket price to register");
            }
            JsonArray registered = event.getAsJsonArray("registered");
            if (!registered.contains(new JsonPrimitive(profileId))) {
                registered.add(profileId);
            }
            return new JsonPrimitive("Registration Successfull");
        }
        return new JsonPrimitive("Event not found");
    }

    /**
     * Opens a payment of the event's ticket price (the server's price) for the alumnus: the transaction
     * number, the amount and the gateway's merchant details (PayU, test mode, its address on this server).
     */
    private JsonElement startPayment(String profileId, String eventId) throws IOException {
        JsonObject event = null;
        for (JsonElement element : alumni().getAsJsonArray("events")) {
            if (Store.text(element.getAsJsonObject(), "eventId").equals(eventId)) {
                event = element.getAsJsonObject();
            }
        }
        if (alumnus(profileId) == null || event == null || Double.parseDouble(Store.text(event, "ticketPrice")) <= 0) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        JsonObject payment = new JsonObject();
        payment.addProperty("transactionno", "ALU" + eventId + profileId + "T" + (payments().size() + 1));
        payment.addProperty("amount", Store.text(event, "ticketPrice"));
        payment.addProperty("alumni_profileid", profileId);
        payment.addProperty("eventid", eventId);
        payment.addProperty("status", "pending");
        payments().add(payment);
        JsonObject merchant = new JsonObject();
        merchant.addProperty("marchantcompany", "payu");
        merchant.addProperty("mode", "TEST");
        merchant.addProperty("key", "demo-merchant");
        merchant.addProperty("salt", "demo-salt");
        merchant.addProperty("test_post_url", store.baseUrl + "/payu/_payment");
        merchant.addProperty("live_post_url", store.baseUrl + "/payu/_payment");
        JsonObject answer = payment.deepCopy();
        answer.add("marchantjson", merchant);
        return answer;
    }

    /** The PayU gateway stand-in: a billing service, it completes no payment; the transaction fails. */
    private JsonPrimitive gatewayPayment(String transactionNo) throws IOException {
        for (JsonElement element : payments()) {
            if (Store.text(element.getAsJsonObject(), "transactionno").equals(transactionNo)) {
                element.getAsJsonObject().addProperty("status", "failure");
                return new JsonPrimitive("Payment not completed: transaction " + transactionNo + " failed. No amount was charged.");
            }
        }
        return new JsonPrimitive("Payment not completed: unknown transaction.");
    }

    /** The event payments started while the server runs. */
    private JsonArray payments() throws IOException {
        if (!alumni().has("payments")) {
            alumni().add("payments", new JsonArray());
        }
        return alumni().getAsJsonArray("payments");
    }

    private JsonObject alumnus(String profileId) {
        for (JsonObject user : store.users()) {
            if ("alumni".equals(Store.text(user, "usertype"))
                    && Store.text(user.getAsJsonObject("record"), "alumni_profileid").equals(profileId)) {
                return user;
            }
        }
        return null;
    }

    private static boolean empty(String value) {
        return value == null || value.isEmpty();
    }
}
