/*
 * The communication endpoints: the inbox and outbox of a student (by student id), a teacher or
 * admin (by employee id) and an alumnus (by alumni profile id), a student's SMS history, marking a
 * message read, replies to a message, new messages of students, staff and alumni and whom a student can write to,
 * staff SMS to a section's students or to staff, and the school's mailbox and outbox an admin reads,
 * from stubs/server/data/communication.json.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

class CommunicationEndpoints implements Endpoints.Module {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");

    private final Store store;

    CommunicationEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/studentinbox":
                return messages("messages", user("studentid", params.get("studentid")), "to");
            case "/mobapps/studentoutbox":
                return messages("messages", user("studentid", params.get("studentid")), "from");
            case "/mobapps/teacher/inboxservice":
                return messages("messages", user("employeeid", params.get("teacherid")), "to");
            case "/mobapps/teacher/outboxservice":
                return messages("messages", user("employeeid", params.get("teacherid")), "from");
            case "/mobile/AlumniMyMessage":
                return messages("alumniMessages", user("alumni_profileid", params.get("alumni_profileid")), "to");
            case "/mobile/AlumniOutBox":
                return messages("alumniMessages", user("alumni_profileid", params.get("alumni_profileid")), "from");
            case "/mobile/StudentSMSHistory":
                return smsHistory(user("studentprofileid", params.get("studentprofileid")));
            case "/mobile/communicationTeacherArray":
                return recipientTypes();
            case "/mobapps/teacher/updatecommunicationstatus":
                return markRead(params.get("communicationteacherid"));
            case "/mobapps/teacher/replycommunication":
                return reply(params);
            case "/mobile/AddAlumniMessage":
                return addAlumniMessage(params);
            case "/mobile/multiplestudentcreatecomunicationdata":
                return addStudentMessage(params);
            case "/mobile/createmessageservicemultiple":
                return addStaffMessage(params);
            case "/mobapps/management/AdminSMSService":
                return addSms(params, "sectionid", params.get("classid"));
            case "/mobile/EmployeeSMSService":
                return addSms(params, "employeeid", params.get("employeeids"));
            case "/mobapps/management/schoolmailbox":
                return messages("messages", message -> !staff(Store.text(message, "from")));
            case "/mobapps/management/schooloutbox":
                return messages("messages", message -> staff(Store.text(message, "from")));
            default:
                return null;
        }
    }

    /** The messages the user received ("to") or sent ("from"), newest first, under the list name the app reads. */
    private JsonObject messages(String listName, JsonObject user, String side) throws IOException {
        return messages(listName, message -> user != null && Store.text(message, side).equals(userId(user)));
    }

    /** The messages wanted, newest first; the school's mailbox holds those students, parents and alumni sent, its outbox those of staff. */
    private JsonObject messages(String listName, Predicate<JsonObject> wanted) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data().getAsJsonArray("messages")) {
            JsonObject message = element.getAsJsonObject();
            if (wanted.test(message)) {
                found.add(message);
            }
        }
        found.sort(Comparator.comparing((JsonObject message) -> LocalDate.parse(Store.text(message, "date"), DATE)).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject message : found) {
            rows.add("alumniMessages".equals(listName) ? alumniRow(message) : row(message));
        }
        JsonObject answer = new JsonObject();
        answer.add(listName, rows);
        return answer;
    }

    private JsonObject row(JsonObject message) {
        JsonObject row = new JsonObject();
        row.add("communicationid", message.get("id"));
        row.add("subject", message.get("subject"));
        row.add("message", message.get("message"));
        row.addProperty("from", name(Store.text(message, "from")));
        row.addProperty("from_name", name(Store.text(message, "from")));
        row.add("date", message.get("date"));
        row.addProperty("statusid", statusId(message));
        row.addProperty("message_to", name(Store.text(message, "to")));
        row.addProperty("employeename", name(Store.text(message, "to")));
        // The app reads this field as "the sender is inactive": "false" lets the reader reply.
        row.addProperty("isteacher_active", "false");
        JsonArray replies = new JsonArray();
        for (JsonElement element : message.getAsJsonArray("replies")) {
            JsonObject reply = new JsonObject();
            reply.addProperty("name", name(Store.text(element.getAsJsonObject(), "from")));
            reply.add("message", element.getAsJsonObject().get("message"));
            replies.add(reply);
        }
        row.add("old_communications", replies);
        return row;
    }

    private JsonObject alumniRow(JsonObject message) {
        JsonObject row = new JsonObject();
        row.add("communicationid", message.get("id"));
        row.add("subject", message.get("subject"));
        row.add("message", message.get("message"));
        row.add("messagedate", message.get("date"));
        row.addProperty("statusid", statusId(message));
        row.addProperty("status", "unread".equals(Store.text(message, "status")) ? "Unread" : "Read");
        return row;
    }

    /** The SMS sent to the student's number, newest first, as "messageList". */
    private JsonObject smsHistory(JsonObject user) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data().getAsJsonArray("sms")) {
            if (user != null && Store.text(element.getAsJsonObject(), "to").equals(userId(user))) {
                found.add(element.getAsJsonObject());
            }
        }
        found.sort(Comparator.comparing((JsonObject sms) -> LocalDate.parse(Store.text(sms, "date"), DATE)).reversed());
        JsonArray rows = new JsonArray();
        for (JsonObject sms : found) {
            JsonObject row = new JsonObject();
            row.addProperty("mobileno", Store.text(user.getAsJsonObject("record"), "mobileno"));
            row.addProperty("message_to", Store.text(user.getAsJsonObject("record"), "mobileno"));
            row.add("message", sms.get("message"));
            row.add("message_date", sms.get("date"));
            rows.add(row);
        }
        JsonObject answer = new JsonObject();
        answer.add("messageList", rows);
        return answer;
    }

    /** The kinds of staff a student or parent can write to, as "data" (key and label). */
    private JsonObject recipientTypes() throws IOException {
        JsonObject answer = new JsonObject();
        answer.add("data", data().getAsJsonArray("recipient_types").deepCopy());
        return answer;
    }

    /** Marks a received message read; the app sends the message's id as "communicationteacherid". */
    private JsonPrimitive markRead(String messageId) throws IOException {
        JsonObject message = message(messageId);
        if (message == null) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        if ("unread".equals(Store.text(message, "status"))) {
            message.addProperty("status", "read");
        }
        return new JsonPrimitive(Endpoints.SUCCESS);
    }

    /** Adds a reply to a message from one of its two ends: the teacher or admin (teacherid) or the student (studentid). */
    private JsonPrimitive reply(Map<String, String> params) throws IOException {
        JsonObject message = message(params.get("id"));
        String teacherId = params.get("teacherid");
        JsonObject user = teacherId != null && !teacherId.isEmpty()
                ? user("employeeid", teacherId) : user("studentid", params.get("studentid"));
        String reply = params.get("reply");
        if (message == null || user == null || reply == null || reply.isEmpty()
                || !Store.text(message, "from").equals(userId(user)) && !Store.text(message, "to").equals(userId(user))) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        JsonObject row = new JsonObject();
        row.addProperty("from", Long.parseLong(userId(user)));
        row.addProperty("message", reply);
        message.getAsJsonArray("replies").add(row);
        message.addProperty("status", "replied");
        return new JsonPrimitive("Data saved");
    }

    /** An alumnus's message to the school, which then shows in the alumnus's outbox. */
    private JsonPrimitive addAlumniMessage(Map<String, String> params) throws IOException {
        JsonObject user = user("alumni_profileid", params.get("alumni_profileid"));
        String subject = params.get("subject");
        String text = params.get("message");
        if (user == null || subject == null || subject.isEmpty() || text == null || text.isEmpty()) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        long id = 0;
        JsonArray messages = data().getAsJsonArray("messages");
        for (JsonElement element : messages) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsLong());
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", id + 1);
        message.addProperty("from", Long.parseLong(userId(user)));
        message.addProperty("date", LocalDate.now().format(DATE));
        message.addProperty("status", "unread");
        message.addProperty("subject", subject);
        message.addProperty("message", text);
        message.add("replies", new JsonArray());
        messages.add(message);
        return new JsonPrimitive("Data saved");
    }

    /**
     * A student's message (a parent's, for the first ward) to the class teacher of the student's section
     * or to the principal (teachertype), which then shows in the student's outbox and the teacher's inbox.
     */
    private JsonPrimitive addStudentMessage(Map<String, String> params) throws IOException {
        JsonObject user = store.userById(params.get("studentid"));
        if (user != null && "parent".equals(Store.text(user, "usertype")) && !store.wards(user).isEmpty()) {
            user = store.wards(user).get(0);
        }
        String subject = params.get("subject");
        if (user == null || !"student".equals(Store.text(user, "usertype")) || subject == null || subject.isEmpty()) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        for (JsonObject staff : store.users()) {
            boolean wanted = "principal".equals(params.get("teachertype")) ? "admin".equals(Store.text(staff, "usertype"))
                    : "teacher".equals(Store.text(staff, "usertype")) && Store.text(staff.getAsJsonObject("record"), "sectionid")
                    .equals(Store.text(user.getAsJsonObject("record"), "sectionid"));
            if (wanted) {
                addMessage(user, staff, subject, params.getOrDefault("message", ""));
                return new JsonPrimitive("Data saved");
            }
        }
        return new JsonPrimitive("Data Not Saved because teacher[Class Teacher] not exists");
    }

    /**
     * A teacher's or admin's message (employeeid) to each chosen teacher (totypeid 2, mul_teacherid, employee ids)
     * or student (mul_studentid, student ids), which then shows in the sender's outbox and each recipient's inbox.
     */
    private JsonPrimitive addStaffMessage(Map<String, String> params) throws IOException {
        JsonObject sender = store.userBy("employeeid", params.get("employeeid"));
        boolean toTeachers = "2".equals(params.get("totypeid"));
        List<JsonObject> recipients = new ArrayList<>();
        for (String id : params.getOrDefault(toTeachers ? "mul_teacherid" : "mul_studentid", "").split(",")) {
            JsonObject recipient = store.userBy(toTeachers ? "employeeid" : "studentid", id.trim());
            if (recipient != null) {
                recipients.add(recipient);
            }
        }
        String subject = params.get("subject");
        if (sender == null || recipients.isEmpty() || subject == null || subject.isEmpty()) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        for (JsonObject recipient : recipients) {
            addMessage(sender, recipient, subject, params.getOrDefault("message", ""));
        }
        return new JsonPrimitive("Data saved");
    }

    /**
     * An SMS from a staff member (employeeid) to the students of a section (classid) or to the chosen staff
     * (employeeids; all other staff when none are given), kept so that each student's SMS history shows it.
     */
    private JsonPrimitive addSms(Map<String, String> params, String field, String ids) throws IOException {
        String text = params.get("message");
        if (store.userBy("employeeid", params.get("employeeid")) == null || text == null || text.isEmpty()) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        List<String> wanted = Arrays.asList((ids == null ? "" : ids).split(","));
        int sent = 0;
        for (JsonObject user : store.users()) {
            JsonObject record = user.getAsJsonObject("record");
            boolean chosen = "sectionid".equals(field) ? "student".equals(Store.text(user, "usertype")) && wanted.contains(Store.text(record, field))
                    : record.has("employeeid") && (Store.empty(ids) ? !Store.text(record, "employeeid").equals(params.get("employeeid")) : wanted.contains(Store.text(record, field)));
            if (chosen) {
                JsonObject sms = new JsonObject();
                sms.add("to", record.get("userid"));
                sms.addProperty("date", LocalDate.now().format(DATE));
                sms.addProperty("message", text);
                data().getAsJsonArray("sms").add(sms);
                sent++;
            }
        }
        return new JsonPrimitive(sent > 0 ? Endpoints.SUCCESS : Endpoints.NO_SUCCESS);
    }

    private void addMessage(JsonObject from, JsonObject to, String subject, String text) throws IOException {
        long id = 0;
        JsonArray messages = data().getAsJsonArray("messages");
        for (JsonElement element : messages) {
            id = Math.max(id, element.getAsJsonObject().get("id").getAsLong());
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", id + 1);
        message.addProperty("from", Long.parseLong(userId(from)));
        message.addProperty("to", Long.parseLong(userId(to)));
        message.addProperty("date", LocalDate.now().format(DATE));
        message.addProperty("status", "unread");
        message.addProperty("subject", subject);
        message.addProperty("message", text);
        message.add("replies", new JsonArray());
        messages.add(message);
    }

    private JsonObject message(String id) throws IOException {
        for (JsonElement element : data().getAsJsonArray("messages")) {
            if (Store.text(element.getAsJsonObject(), "id").equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** 1 unread, 2 read, 3 replied: the app shows 1 in bold and marks 3 as replied. */
    private static int statusId(JsonObject message) {
        switch (Store.text(message, "status")) {
            case "unread":
                return 1;
            case "replied":
                return 3;
            default:
                return 2;
        }
    }

    /**
     * The user, among those who sent or received a message or an SMS, whose record has this
     * value in the field (studentid, employeeid, studentprofileid or alumni_profileid), or null.
     */
    private JsonObject user(String field, String value) throws IOException {
        if (value == null || value.isEmpty()) {
            return null;
        }
        List<String> userIds = new ArrayList<>();
        for (JsonElement element : data().getAsJsonArray("messages")) {
            userIds.add(Store.text(element.getAsJsonObject(), "from"));
            userIds.add(Store.text(element.getAsJsonObject(), "to"));
        }
        for (JsonElement element : data().getAsJsonArray("sms")) {
            userIds.add(Store.text(element.getAsJsonObject(), "to"));
        }
        for (String userId : userIds) {
            JsonObject user = store.userById(userId);
            if (user != null && Store.text(user.getAsJsonObject("record"), field).equals(value)) {
                return user;
            }
        }
        return null;
    }

    /** A user's name, or "School" for a message to the school itself. */
    private String name(String userId) {
        JsonObject user = store.userById(userId);
        return user == null ? "School" : Store.text(user.getAsJsonObject("record"), "name");
    }

    private boolean staff(String userId) {
        JsonObject user = store.userById(userId);
        return user != null && Arrays.asList("teacher", "admin", "transport_incharge").contains(Store.text(user, "usertype"));
    }

    private static String userId(JsonObject user) {
        return Store.text(user.getAsJsonObject("record"), "userid");
    }

    private JsonObject data() throws IOException {
        return store.data("communication").getAsJsonObject();
    }
}
