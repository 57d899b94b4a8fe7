/*
 * The homework endpoints: a section's homework with one student's submissions, a submission's
 * details, a teacher's homework of a month with the students' submissions, the school's homework of
 * a day (an admin's monitor), the subject lists, and
 * the creation of homework, a student's submission and its check, from stubs/server/data/homework.json (dates counted back from today),
 * the subjects and teachers of timetable.json and the seeded users.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

class HomeworkEndpoints implements Endpoints.Module {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter SENT_DATE = DateTimeFormatter.ofPattern("d-M-yyyy");

    private final Store store;

    HomeworkEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobile/StudentHomeworkDetails":
                return list("assignment_array", params.get("sectionid"), params.get("studentid"), null, null);
            case "/mobapps/studenthomework":
                return list("studentassignment", params.get("sectionid"), params.get("studentid"), null, null);
            case "/mobapps/teacher/homeworkservices":
                return list("homeworks", null, null, params.get("employeeid"), date(params.get("date")));
            case "/mobile/SubmitHomeworkDetails":
                return submissionDetails(params.get("homeworkid"), params.get("studentid"));
            case "/mobile/StudentHomeworkCorrectionDetails":
                return corrections(params.get("homeworkid"));
            case "/mobile/subject_array":
                return subjects(params.get("classid"), null, null);
            case "/mobile/EmployeeSubject":
                return subjects(null, params.get("sectionid"), params.get("employeeid"));
            case "/mobapps/teacher/createhomeworkservice":
                return create(params);
            case "/mobile/StudentSubmitHomeworkMultipleAttachment":
                return submit(params);
            case "/mobile/checkStudentHomework":
                return check(params);
            case "/mobapps/management/homeworkservice":
                return givenOn(date(params.get("date")), params.get("sectionid"));
            default:
                return null;
        }
    }

    /**
     * The homework of a section (with the student's submission status when a student is given),
     * or a teacher's homework given in the month of the date; newest first.
     */
    private JsonObject list(String listName, String sectionId, String studentId, String employeeId, LocalDate month) throws IOException {
        JsonArray homeworks = new JsonArray();
        JsonArray all = data().getAsJsonArray("homeworks");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject homework = all.get(i).getAsJsonObject();
            LocalDate given = day(homework, "date");
            boolean wanted = employeeId != null
                    ? Store.text(homework, "employeeid").equals(employeeId) && month != null
                    && given.getYear() == month.getYear() && given.getMonth() == month.getMonth()
                    : Store.text(homework, "sectionid").equals(sectionId);
            if (wanted) {
                homeworks.add(homework(homework, studentId));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add(listName, homeworks);
        return answer;
    }

    private JsonObject homework(JsonObject homework, String studentId) throws IOException {
        JsonObject timetable = store.data("timetable").getAsJsonObject();
        JsonObject subject = Rows.find(timetable.getAsJsonArray("subjects"), "id", Store.text(homework, "subjectid"));
        JsonObject type = Rows.find(data().getAsJsonArray("assignment_types"), "id", Store.text(homework, "assignmenttypeid"));
        JsonObject section = Rows.find(store.servedSchool().getAsJsonArray("classes"), "id", Store.text(homework, "sectionid"));
        JsonObject answer = new JsonObject();
        answer.add("id", homework.get("id"));
        answer.addProperty("name", Store.text(homework, "name"));
        answer.addProperty("description", Store.text(homework, "description"));
        answer.addProperty("subjectname", subject == null ? "" : Store.text(subject, "name"));
        answer.addProperty("subjectcode", subject == null ? "" : Store.text(subject, "code"));
        answer.addProperty("assignmenttype", type == null ? "" : Store.text(type, "name"));
        answer.addProperty("classname", section == null ? "" : Store.text(section, "fullname").split(" - ")[0]);
        answer.addProperty("sectionname", section == null ? "" : Store.text(section, "name"));
        answer.addProperty("date", day(homework, "date").format(DATE));
        answer.addProperty("created_on", day(homework, "date").format(DATE) + " " + Store.text(homework, "created_time"));
        answer.addProperty("deadlinedate", deadline(homework).format(DATE));
        answer.addProperty("deadlinetime", Store.text(homework, "deadlinetime"));
        answer.addProperty("createdbyname", employeeName(Store.text(homework, "employeeid")));
        answer.add("attachment_array", new JsonArray());
        if (studentId != null) {
            JsonObject submission = submission(Store.text(homework, "id"), studentId);
            answer.addProperty("submitstatus", submission == null ? "Pending" : "Completed");
            answer.addProperty("submitteddatetime", submission == null ? "" : submittedOn(submission));
            answer.addProperty("ischecked", String.valueOf(submission != null && checked(submission)));
            answer.addProperty("remarks", submission == null ? "" : Store.text(submission, "remarks"));
        }
        return answer;
    }

    /** The student's answer to the homework (empty when not submitted yet), with the teacher's remarks once checked. */
    private JsonObject submissionDetails(String homeworkId, String studentId) throws IOException {
        JsonObject homework = Rows.find(data().getAsJsonArray("homeworks"), "id", homeworkId);
        JsonObject answer = new JsonObject();
        if (homework == null) {
            return answer;
        }
        JsonObject submission = submission(homeworkId, studentId);
        JsonObject details = new JsonObject();
        details.addProperty("assignmentname", Store.text(homework, "name"));
        details.addProperty("description", submission == null ? "" : Store.text(submission, "description"));
        details.addProperty("ischecked", submission != null && checked(submission));
        details.addProperty("remarks", submission == null ? "" : Store.text(submission, "remarks"));
        details.addProperty("staff_correcttion_attachment", "{}");
        details.addProperty("is_remove_submissiondate_restriction", false);
        details.add("attachment_array", new JsonArray());
        answer.add("student_homework_details", details);
        return answer;
    }

    /** The students of the homework's section, with when each submitted it and when it was checked. */
    private JsonObject corrections(String homeworkId) throws IOException {
        JsonObject homework = Rows.find(data().getAsJsonArray("homeworks"), "id", homeworkId);
        JsonArray students = new JsonArray();
        for (JsonElement element : store.users()) {
            JsonObject user = element.getAsJsonObject();
            JsonObject record = user.getAsJsonObject("record");
            if (homework != null && "student".equals(Store.text(user, "usertype"))
                    && Store.text(record, "sectionid").equals(Store.text(homework, "sectionid"))) {
                JsonObject submission = submission(homeworkId, Store.text(record, "studentid"));
                JsonObject student = new JsonObject();
                student.addProperty("studentId", Store.text(record, "studentid"));
                student.addProperty("name", Store.text(record, "studentname"));
                student.addProperty("className", Store.text(record, "classname") + " - " + Store.text(record, "sectionname"));
                student.addProperty("image", "");
                student.addProperty("submittedOn", submission == null ? "" : submittedOn(submission));
                student.addProperty("checkedOn", submission == null || !checked(submission) ? ""
                        : LocalDate.now().minusDays(submission.get("checked_days_ago").getAsLong()).format(DATE));
                students.add(student);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("student_homework_details", students);
        return answer;
    }

    /** A class's subjects, or the subjects a teacher teaches in a section (from the timetable). */
    private JsonObject subjects(String classId, String sectionId, String employeeId) throws IOException {
        JsonObject timetable = store.data("timetable").getAsJsonObject();
        JsonObject section = Rows.find(timetable.getAsJsonArray("sections"), "sectionid", sectionId);
        JsonArray subjects = new JsonArray();
        for (JsonElement element : timetable.getAsJsonArray("subjects")) {
            JsonObject subject = element.getAsJsonObject();
            boolean wanted = classId != null
                    ? Store.text(subject, "classid").equals(classId)
                    : section != null && Store.text(section.getAsJsonObject("teachers"), Store.text(subject, "id")).equals(employeeId);
            if (wanted) {
                JsonObject entry = new JsonObject();
                entry.add("id", subject.get("id"));
                entry.addProperty("name", Store.text(subject, "name"));
                subjects.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("subject_array", subjects);
        return answer;
    }

    /** New homework for a section of the school, given on a day sent as d-M-yyyy. */
    private JsonPrimitive create(Map<String, String> params) throws IOException {
        LocalDate given = date(params.get("date"));
        LocalDate deadline = date(params.get("deadlinedate"));
        String name = params.get("name");
        if (given == null || deadline == null || name == null || name.trim().isEmpty()
                || Rows.find(store.servedSchool().getAsJsonArray("classes"), "id", params.get("sectionid")) == null) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        JsonArray homeworks = data().getAsJsonArray("homeworks");
        int id = 0;
        for (JsonElement homework : homeworks) {
            id = Math.max(id, homework.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject homework = new JsonObject();
        homework.addProperty("id", id + 1);
        homework.addProperty("sectionid", params.get("sectionid"));
        homework.addProperty("subjectid", params.getOrDefault("subjectid", ""));
        homework.addProperty("assignmenttypeid", params.getOrDefault("assignmenttypeid", ""));
        homework.addProperty("employeeid", params.getOrDefault("employeeid", ""));
        homework.addProperty("date", given.format(DATE));
        homework.addProperty("created_time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
        homework.addProperty("deadlinedate", deadline.format(DATE));
        homework.addProperty("deadlinetime", "");
        homework.addProperty("name", name.trim());
        homework.addProperty("description", params.getOrDefault("description", ""));
        homeworks.add(homework);
        return new JsonPrimitive(Endpoints.SUCCESS);
    }

    /** A student's answer to a homework (replacing an earlier one), with the names of its attached files; answers {"msg": ...}. */
    private JsonObject submit(Map<String, String> params) throws IOException {
        String homeworkId = params.get("homeworkid");
        String studentId = params.get("studentid");
        if (Rows.find(data().getAsJsonArray("homeworks"), "id", homeworkId) == null || studentId == null || studentId.isEmpty()) {
            return Rows.message(Endpoints.NO_SUCCESS);
        }
        JsonArray submissions = data().getAsJsonArray("submissions");
        submissions.remove(submission(homeworkId, studentId));
        JsonObject submission = new JsonObject();
        submission.addProperty("homeworkid", homeworkId);
        submission.addProperty("studentid", studentId);
        submission.addProperty("date", LocalDate.now().format(DATE));
        submission.addProperty("time", LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm")));
        submission.addProperty("description", params.getOrDefault("description", ""));
        submission.add("attachments", files(params));
        submissions.add(submission);
        return Rows.message("Data Saved");
    }

    /** A teacher's check of a submission: the remarks (ischeck 1), or a corrected file (image_<counter>); answers {"msg": ...}. */
    private JsonObject check(Map<String, String> params) throws IOException {
        JsonObject submission = submission(params.get("homeworkid"), params.get("studentid"));
        if (submission == null) {
            return Rows.message(Endpoints.NO_SUCCESS);
        }
        if ("1".equals(params.get("ischeck"))) {
            submission.addProperty("remarks", params.getOrDefault("remarks", ""));
            submission.addProperty("checked_days_ago", 0);
        } else {
            if (!submission.has("corrections")) {
                submission.add("corrections", new JsonArray());
            }
            submission.getAsJsonArray("corrections").add(params.getOrDefault("image_" + params.get("counter"), ""));
        }
        return Rows.message("Data Saved");
    }

    /** The file names of the parts sent as image_1, image_2 ... */
    private static JsonArray files(Map<String, String> params) {
        JsonArray files = new JsonArray();
        for (int i = 1; params.containsKey("image_" + i); i++) {
            files.add(params.get("image_" + i));
        }
        return files;
    }

    private JsonObject submission(String homeworkId, String studentId) throws IOException {
        for (JsonElement element : data().getAsJsonArray("submissions")) {
            JsonObject submission = element.getAsJsonObject();
            if (Store.text(submission, "homeworkid").equals(homeworkId) && Store.text(submission, "studentid").equals(studentId)) {
                return submission;
            }
        }
        return null;
    }

    private static boolean checked(JsonObject submission) {
        return submission.has("checked_days_ago");
    }

    private static String submittedOn(JsonObject submission) {
        return day(submission, "date").format(DATE) + " " + Store.text(submission, "time");
    }

    /** A record's day: the stored date, or its days_ago counted back from today. */
    private static LocalDate day(JsonObject record, String field) {
        return record.has(field) ? LocalDate.parse(Store.text(record, field), DATE)
                : LocalDate.now().minusDays(record.get("days_ago").getAsLong());
    }

    private static LocalDate deadline(JsonObject homework) {
        return homework.has("deadlinedate") ? LocalDate.parse(Store.text(homework, "deadlinedate"), DATE)
                : day(homework, "date").plusDays(homework.get("due_in_days").getAsLong());
    }

    private String employeeName(String employeeId) throws IOException {
        JsonObject staff = store.recordBy("employeeid", employeeId);
        return staff == null ? "" : Store.text(staff, "employeename");
    }

    private JsonObject data() throws IOException {
        return store.data("homework").getAsJsonObject();
    }

    /** A day sent as d-M-yyyy (or d/M/yyyy), or null. */
    private static LocalDate date(String value) {
        try {
            return value == null ? null : LocalDate.parse(value.trim().replace('/', '-'), SENT_DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The homework given on the day, in the section asked or in all, with class, section and subject, as "data". */
    private JsonObject givenOn(LocalDate day, String sectionId) throws IOException {
        JsonArray homeworks = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("homeworks")) {
            JsonObject homework = element.getAsJsonObject();
            if (day(homework, "date").equals(day) && (Store.empty(sectionId) || Store.text(homework, "sectionid").equals(sectionId))) {
                JsonObject row = homework(homework, null);
                row.add("className", row.get("classname"));
                row.add("section", row.get("sectionname"));
                row.add("subject", row.get("subjectname"));
                homeworks.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", homeworks);
        return answer;
    }
}
