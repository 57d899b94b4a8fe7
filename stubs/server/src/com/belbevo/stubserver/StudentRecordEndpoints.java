/*
 * The student record endpoints a teacher or admin uses: the students of the teacher's sections
 * (or of chosen sections or attendance groups), a search of the school's students by name or
 * admission number within sections, a new photo of a student, a student's home location and
 * registration documents; from the seeded student users, stubs/server/data/student_records.json
 * (admission details, guardians, documents), transport.json (bus route and stop) and attendance.json (groups).
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

class StudentRecordEndpoints implements Endpoints.Module {

    private final Store store;

    StudentRecordEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/teacher/studentservice":
                return myStudents(params);
            case "/mobapps/management/studentservice":
                return search(params.getOrDefault("name", ""), params.get("sectionid"), params.get("sectionids"));
            case "/mobapps/UpdateStudentImage":
                return update(params.get("studentprofileid"), "image_url", Store.empty(params.get("attach_data")) ? null : params.get("filename"));
            case "/mobile/UpdateAddressDetail":
                JsonPrimitive saved = update(params.get("studentprofileid"), "latitude", params.get("latitude"));
                return saved.getAsString().equals(Endpoints.SUCCESS) ? update(params.get("studentprofileid"), "longitude", params.get("longitude")) : saved;
            case "/mobile/StudentRegistrationDocument":
                return documents(params.get("student_profile_id"));
            default:
                return null;
        }
    }

    /** The students of the chosen sections ("sections") or groups ("groupid"), else of the teacher's sections (employeeid), as "studentarray". */
    private JsonObject myStudents(Map<String, String> params) throws IOException {
        List<String> sections = new ArrayList<>(ids(params.get("sections")));
        List<String> groups = ids(params.get("groupid"));
        JsonObject teacher = store.userBy("employeeid", params.get("employeeid"));
        if (sections.isEmpty() && groups.isEmpty() && teacher != null && teacher.has("class_ids")) {
            for (JsonElement id : teacher.getAsJsonArray("class_ids")) {
                sections.add(id.getAsString());
            }
        }
        List<String> groupStudents = new ArrayList<>();
        for (JsonElement element : store.data("attendance").getAsJsonObject().getAsJsonArray("groups")) {
            if (groups.contains(Store.text(element.getAsJsonObject(), "id"))) {
                for (JsonElement id : element.getAsJsonObject().getAsJsonArray("studentids")) {
                    groupStudents.add(id.getAsString());
                }
            }
        }
        JsonArray list = new JsonArray();
        for (JsonObject student : students()) {
            JsonObject record = student.getAsJsonObject("record");
            if (sections.contains(Store.text(record, "sectionid")) || groupStudents.contains(Store.text(record, "studentid"))) {
                JsonObject row = new JsonObject();
                row.add("id", record.get("studentid"));
                row.add("studentprofileid", record.get("studentprofileid"));
                row.add("name", record.get("studentname"));
                row.add("enrollmentno", record.get("enrollmentno"));
                row.add("mobile", record.get("mobileno"));
                row.addProperty("image_url", Store.text(extras(record), "image_url"));
                JsonObject ride = ride(Store.text(record, "studentprofileid"));
                if (ride != null) {
                    row.addProperty("pickupbusroutename", Store.text(ride, "route_name"));
                    row.addProperty("pickupbusstop", Store.text(ride, "stop"));
                    row.addProperty("dropbusroutename", Store.text(ride, "route_name"));
                    row.addProperty("dropbusstop", Store.text(ride, "stop"));
                }
                list.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("studentarray", list);
        return answer;
    }

    /** The students of the section (sectionid), else of the sections listed (sectionids; all when none), whose name or admission number has the text, as "studentList". */
    private JsonObject search(String text, String sectionId, String sectionIds) throws IOException {
        List<String> sections = Store.empty(sectionId) ? ids(sectionIds) : Arrays.asList(sectionId);
        JsonArray list = new JsonArray();
        for (JsonObject student : students()) {
            JsonObject record = student.getAsJsonObject("record");
            JsonObject extras = extras(record);
            boolean found = Store.text(record, "studentname").toLowerCase().contains(text.trim().toLowerCase())
                    || Store.text(record, "enrollmentno").equalsIgnoreCase(text.trim()) || Store.text(extras, "admissionNo").equalsIgnoreCase(text.trim());
            if (found && (sections.isEmpty() || sections.contains(Store.text(record, "sectionid")))) {
                list.add(details(record));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalCount", String.valueOf(list.size()));
        answer.add("studentList", list);
        return answer;
    }

    /** The student's record with its admission details (AdminStudentData's fields), as the student details screen reads it. */
    JsonObject details(JsonObject record) throws IOException {
        JsonObject extras = extras(record);
        JsonObject row = new JsonObject();
        for (String field : new String[]{"rollNo", "admissionNo", "dateOfAdmission", "bloodGroup", "houseName", "fatherMobile", "fatherEmail",
                "motherMobile", "motherEmail", "address", "subAddress", "correspondenceAddress", "district", "pinCode", "guardians"}) {
            if (extras.has(field)) {
                row.add(field, extras.get(field).deepCopy());
            }
        }
        row.addProperty("studentId", Store.text(record, "studentid"));
        row.addProperty("studentProfileId", Store.text(record, "studentprofileid"));
        row.addProperty("classId", Store.text(record, "classid"));
        row.addProperty("sectionId", Store.text(record, "sectionid"));
        row.addProperty("sessionId", Store.text(record, "currentacademicyearid"));
        row.addProperty("name", Store.text(record, "studentname"));
        row.addProperty("studentName", Store.text(record, "studentname"));
        row.addProperty("enrollmentNo", Store.text(record, "enrollmentno"));
        row.addProperty("className", Store.text(record, "classname"));
        row.addProperty("section", Store.text(record, "sectionname"));
        row.addProperty("dob", Store.text(record, "dob"));
        row.addProperty("mobile", Store.text(record, "mobileno"));
        row.addProperty("mobileNo", Store.text(record, "mobileno"));
        row.addProperty("fatherName", Store.text(record, "fathername"));
        row.addProperty("motherName", Store.text(record, "mothername"));
        row.addProperty("city", Store.text(record, "city"));
        row.addProperty("profileImage", Store.text(extras, "image_url"));
        return row;
    }

    /** Keeps the value in the student's record extras (a photo's file name, a home location). */
    private JsonPrimitive update(String studentProfileId, String field, String value) throws IOException {
        JsonObject student = store.userBy("studentprofileid", studentProfileId);
        if (student == null || Store.empty(value)) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        extras(student.getAsJsonObject("record")).addProperty(field, value);
        return new JsonPrimitive(Endpoints.SUCCESS);
    }

    /** The student's registration documents, as "registration_documnet_array". */
    private JsonObject documents(String studentProfileId) throws IOException {
        JsonObject student = store.userBy("studentprofileid", studentProfileId);
        JsonObject answer = new JsonObject();
        answer.add("registration_documnet_array", student == null || !extras(student.getAsJsonObject("record")).has("documents")
                ? new JsonArray() : extras(student.getAsJsonObject("record")).getAsJsonArray("documents").deepCopy());
        return answer;
    }

    /** The school's students (not another school code's). */
    private List<JsonObject> students() {
        List<JsonObject> students = new ArrayList<>();
        for (JsonObject user : store.users()) {
            if ("student".equals(Store.text(user, "usertype")) && store.school(user) == store.servedSchool()) {
                students.add(user);
            }
        }
        return students;
    }

    /** The student's entry in student_records.json, made when there is none. */
    private JsonObject extras(JsonObject record) throws IOException {
        JsonArray students = store.data("student_records").getAsJsonObject().getAsJsonArray("students");
        for (JsonElement element : students) {
            if (Store.text(element.getAsJsonObject(), "studentid").equals(Store.text(record, "studentid"))) {
                return element.getAsJsonObject();
            }
        }
        JsonObject extras = new JsonObject();
        extras.add("studentid", record.get("studentid"));
        students.add(extras);
        return extras;
    }

    /** The student's bus stop with the route's name, or null. */
    private JsonObject ride(String studentProfileId) throws IOException {
        JsonObject transport = store.data("transport").getAsJsonObject();
        for (JsonElement rider : transport.getAsJsonArray("riders")) {
            if (Store.text(rider.getAsJsonObject(), "studentprofileid").equals(studentProfileId)) {
                for (JsonElement route : transport.getAsJsonArray("routes")) {
                    if (Store.text(route.getAsJsonObject(), "routeid").equals(Store.text(rider.getAsJsonObject(), "routeid"))) {
                        JsonObject ride = rider.getAsJsonObject().deepCopy();
                        ride.add("route_name", route.getAsJsonObject().get("route_name"));
                        return ride;
                    }
                }
            }
        }
        return null;
    }

    private static List<String> ids(String list) {
        List<String> ids = new ArrayList<>();
        for (String id : (list == null ? "" : list).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }
}
