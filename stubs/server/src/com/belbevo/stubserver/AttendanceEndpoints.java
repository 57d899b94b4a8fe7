/*
 * The attendance endpoints: a student's month with its summary, a staff member's own month (with the
 * punches made from the phone), a section's (or a group's) attendance on a day and the marking of it, the
 * marking of a period, the lists the period-wise attendance dialog offers, a student's RFID gate swipes
 * over a date range, and for an admin the school's day counted by status, then by class, section and
 * student, worked out from stubs/server/data/attendance.json (each record's days counted back from
 * today, and the marks teachers sent) and the seeded users.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class AttendanceEndpoints implements Endpoints.Module {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d-M-yyyy");
    private static final DateTimeFormatter STORED_DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final Map<String, String> STATUSES = Map.of("1", "P", "2", "A", "3", "L");

    private final Store store;

    AttendanceEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/studentattendancedata":
                return studentMonth(params.get("studentid"), date(params.get("date")));
            case "/mobile/EmployeeAttendance":
                return employeeMonth(params.get("employeeid"), date(params.get("date")));
            case "/mobapps/teacher/attendanceservice":
            case "/mobapps/teacher/mobattendanceservice":
                return classAttendance("classAttendanceList", students(params.get("classsectionid"), null), date(params.get("date")), null);
            case "/mobile/getPeriodwiseStudent":
                return classAttendance("attendanceList", "1".equals(params.get("isGroup"))
                        ? students(null, params.get("groupid")) : students(params.get("sectionid"), null), date(params.get("date")), params.get("periodid"));
            case "/mobapps/teacher/createdailyattendance":
                return markAttendance(params.get("attendancedata"));
            case "/mobile/StudentRfidAttendance":
                return rfidSwipes(params.get("studentprofileid"), date(params.get("fromdate")), date(params.get("todate")));
            case "/mobile/updatePeriodwiseStudent":
                return markPeriod(JsonParser.parseString(params.getOrDefault("attendancedata", "{}")).getAsJsonObject());
            case "/mobapps/StaffImageBiomatricPunchService":
                return punch(params.get("attendancedata"), params.get("image_1"));
            case "/mobile/periodwiseAttendanceData":
                return periodwiseLists();
            case "/mobile/getClassSubject":
                return classSubjects(params.get("classid"));
            case "/mobile/EmployeeSubjectTeacherDetails":
                return teacherSubjects(params.get("sectionid"), params.get("employeeid"));
            case "/mobile/SchoolAttendanceService":
            case "/mobile/SchoolClassAttendanceService":
            case "/mobile/SchoolSectionAttendanceService":
            case "/mobile/SchoolStudentAttendanceService":
                return schoolAttendance(path, params);
            default:
                return null;
        }
    }

    /** The month of the date: one status per day up to today (P, A, L or H), and the counts of the month and of the session. */
    private JsonObject studentMonth(String studentId, LocalDate month) throws IOException {
        JsonObject attendance = data();
        JsonObject student = Rows.find(attendance.getAsJsonArray("students"), "studentid", studentId);
        JsonArray days = new JsonArray();
        int[] monthCounts = new int[4];
        int[] sessionCounts = new int[4];
        LocalDate today = LocalDate.now();
        for (LocalDate day = sessionStart(attendance); !day.isAfter(today); day = day.plusDays(1)) {
            String status = studentStatus(attendance, student, studentId, day);
            count(sessionCounts, status);
            if (month != null && day.getYear() == month.getYear() && day.getMonth() == month.getMonth()) {
                count(monthCounts, status);
                JsonObject entry = new JsonObject();
                entry.addProperty(String.valueOf(day.getDayOfMonth()), status);
                days.add(entry);
            }
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("current_month_present_day", String.valueOf(monthCounts[0]));
        summary.addProperty("current_month_absent_day", String.valueOf(monthCounts[1]));
        summary.addProperty("current_month_leave_day", String.valueOf(monthCounts[2]));
        summary.addProperty("current_month_holiday", String.valueOf(monthCounts[3]));
        summary.addProperty("current_month_workingday", String.valueOf(monthCounts[0] + monthCounts[1] + monthCounts[2]));
        summary.addProperty("total_present_day", String.valueOf(sessionCounts[0]));
        summary.addProperty("total_working_day", String.valueOf(sessionCounts[0] + sessionCounts[1] + sessionCounts[2]));
        JsonObject answer = new JsonObject();
        answer.add("studentattendance", days);
        answer.add("summary_data", summary);
        return answer;
    }

    /** Every day of the month with the staff member's status, reason and punch times (blank after today), and the month's counts. */
    private JsonObject employeeMonth(String employeeId, LocalDate month) throws IOException {
        JsonObject attendance = data();
        JsonObject employee = Rows.find(attendance.getAsJsonArray("employees"), "employeeid", employeeId);
        JsonArray days = new JsonArray();
        int[] counts = new int[4];
        LocalDate today = LocalDate.now();
        LocalDate first = month == null ? today.withDayOfMonth(1) : month.withDayOfMonth(1);
        for (LocalDate day = first; day.getMonth() == first.getMonth(); day = day.plusDays(1)) {
            JsonObject entry = new JsonObject();
            String status = "";
            String reason = "";
            String inTime = "";
            String outTime = "";
            if (employee != null && !day.isAfter(today) && !day.isBefore(sessionStart(attendance))) {
                long daysAgo = ChronoUnit.DAYS.between(day, today);
                if (holiday(attendance, day)) {
                    status = "H";
                } else if (has(employee, "absent_days_ago", daysAgo)) {
                    status = "A";
                } else if (has(employee, "leave_days_ago", daysAgo)) {
                    status = "L";
                } else {
                    boolean late = has(employee, "late_days_ago", daysAgo);
                    status = has(employee, "half_days_ago", daysAgo) ? "HD" : "P";
                    reason = late ? "Late Coming" : "On Time";
                    inTime = Store.text(employee, late ? "late_in_time" : "in_time");
                    for (JsonElement punch : attendance.getAsJsonArray("punches")) {
                        if (Store.text(punch.getAsJsonObject(), "employeeid").equals(employeeId)
                                && Store.text(punch.getAsJsonObject(), "date").equals(day.format(STORED_DATE))) {
                            inTime = Store.text(punch.getAsJsonObject(), "time");
                        }
                    }
                    outTime = day.equals(today) ? "" : Store.text(employee, "out_time");
                }
                count(counts, "HD".equals(status) ? "P" : status);
            }
            entry.addProperty("status", status);
            entry.addProperty("actual_status", reason);
            entry.addProperty("in_time", inTime);
            entry.addProperty("out_time", outTime);
            JsonObject dayEntry = new JsonObject();
            dayEntry.add(String.valueOf(day.getDayOfMonth()), entry);
            days.add(dayEntry);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("working_days", String.valueOf(counts[0] + counts[1] + counts[2]));
        answer.addProperty("totalabsentdays", String.valueOf(counts[1]));
        answer.addProperty("totalleavedays", String.valueOf(counts[2]));
        answer.add("attendance_array", days);
        return answer;
    }

    /**
     * The students' statuses on the day, or in the period where one is given and marked (by roll number and name);
     * none on a holiday or a day still to come.
     */
    private JsonObject classAttendance(String listName, List<JsonObject> students, LocalDate day, String periodId) throws IOException {
        JsonObject attendance = data();
        JsonArray list = new JsonArray();
        String message = students.isEmpty() ? "No Students Found" : "";
        if (day != null && !day.isAfter(LocalDate.now()) && !holiday(attendance, day)) {
            for (JsonObject student : students) {
                String studentId = Store.text(student, "studentid");
                String status = studentStatus(attendance, Rows.find(attendance.getAsJsonArray("students"), "studentid", studentId), studentId, day);
                for (JsonElement element : attendance.getAsJsonArray("period_marked")) {
                    JsonObject mark = element.getAsJsonObject();
                    if (Store.text(mark, "studentid").equals(studentId) && Store.text(mark, "periodid").equals(periodId)
                            && Store.text(mark, "date").equals(day.format(STORED_DATE))) {
                        status = Store.text(mark, "status");
                    }
                }
                JsonObject entry = new JsonObject();
                entry.addProperty("fullName", Store.text(student, "studentname"));
                entry.addProperty("monthlySalary", Store.text(student, "enrollmentno"));
                entry.addProperty("status", "A".equals(status) ? "AB" : status);
                entry.addProperty("statusId", "A".equals(status) ? "2" : "L".equals(status) ? "3" : "1");
                list.add(entry);
            }
        } else if (!students.isEmpty()) {
            message = "Attendance not marked";
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        answer.addProperty("rollNoLabel", "Roll No");
        answer.add(listName, list);
        return answer;
    }

    /** Today's statuses as the teacher sends them, one per student found by roll number; they override the day's record. */
    private JsonPrimitive markAttendance(String attendanceData) throws IOException {
        JsonObject attendance = data();
        String today = LocalDate.now().format(STORED_DATE);
        int saved = 0;
        for (JsonElement element : JsonParser.parseString(attendanceData == null ? "[]" : attendanceData).getAsJsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject student = store.recordBy("enrollmentno", Store.text(entry, "monthlySalary"));
            String status = Store.text(entry, "status");
            if (student == null || !(status.equals("P") || status.equals("AB") || status.equals("L"))) {
                continue;
            }
            JsonArray marked = attendance.getAsJsonArray("marked");
            for (int i = marked.size() - 1; i >= 0; i--) {
                JsonObject mark = marked.get(i).getAsJsonObject();
                if (Store.text(mark, "studentid").equals(Store.text(student, "studentid")) && Store.text(mark, "date").equals(today)) {
                    marked.remove(i);
                }
            }
            JsonObject mark = new JsonObject();
            mark.add("studentid", student.get("studentid"));
            mark.addProperty("date", today);
            mark.addProperty("status", status.equals("AB") ? "A" : status);
            marked.add(mark);
            saved++;
        }
        return new JsonPrimitive(saved > 0 ? Endpoints.SUCCESS : Endpoints.NO_SUCCESS);
    }

    /** The student's RFID gate swipes (in and out time) on the days from the first date to the second, newest first. */
    private JsonObject rfidSwipes(String studentProfileId, LocalDate from, LocalDate to) throws IOException {
        JsonArray swipes = new JsonArray();
        for (JsonElement element : Rows.matching(data().getAsJsonArray("rfid"), "studentprofileid", studentProfileId, "studentprofileid")) {
            LocalDate day = Rows.date(element.getAsJsonObject());
            if (from != null && to != null && !day.isBefore(from) && !day.isAfter(to)) {
                swipes.add(Rows.dated(element.getAsJsonObject(), "date", "dd-MM-yyyy"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", swipes);
        return answer;
    }

    /** A period's statuses as the teacher sends them with the date, period and subject; each replaces the student's mark of that period. */
    private JsonPrimitive markPeriod(JsonObject marked) throws IOException {
        JsonArray periodMarked = data().getAsJsonArray("period_marked");
        LocalDate day = date(Store.text(marked, "date"));
        int saved = 0;
        for (JsonElement element : marked.has("students") ? marked.getAsJsonArray("students") : new JsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            JsonObject student = store.recordBy("enrollmentno", Store.text(entry, "monthlySalary"));
            String status = Store.text(entry, "status");
            if (day == null || student == null || !(status.equals("P") || status.equals("AB") || status.equals("L"))) {
                continue;
            }
            JsonObject mark = new JsonObject();
            mark.add("studentid", student.get("studentid"));
            mark.addProperty("date", day.format(STORED_DATE));
            mark.addProperty("periodid", Store.text(marked, "periodid"));
            mark.addProperty("subjectid", Store.text(marked, "subjectid"));
            mark.addProperty("status", status.equals("AB") ? "A" : status);
            for (int i = periodMarked.size() - 1; i >= 0; i--) {
                JsonObject old = periodMarked.get(i).getAsJsonObject();
                if (Store.text(old, "studentid").equals(Store.text(mark, "studentid")) && Store.text(old, "date").equals(Store.text(mark, "date"))
                        && Store.text(old, "periodid").equals(Store.text(mark, "periodid"))) {
                    periodMarked.remove(i);
                }
            }
            periodMarked.add(mark);
            saved++;
        }
        return new JsonPrimitive(saved > 0 ? Endpoints.SUCCESS : Endpoints.NO_SUCCESS);
    }

    /**
     * A staff member's punch from the phone, with the place and a photo: kept by day, its time is the day's in-time
     * in the staff member's month. Answered as {"status": "Successfully"}.
     */
    private JsonObject punch(String attendanceData, String photo) throws IOException {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", "Not saved: a punch needs the place and a photo");
        JsonObject sent = JsonParser.parseString(attendanceData == null ? "{}" : attendanceData).getAsJsonObject();
        for (JsonElement element : sent.has("data") ? sent.getAsJsonArray("data") : new JsonArray()) {
            JsonObject entry = element.getAsJsonObject();
            String[] dateTime = Store.text(entry, "datetime").split(" ");
            if (Store.empty(photo) || Store.empty(Store.text(entry, "latitude")) || dateTime.length < 2 || date(dateTime[0]) == null) {
                continue;
            }
            JsonObject punch = new JsonObject();
            punch.add("employeeid", Store.number(Store.text(entry, "employeeid")));
            punch.addProperty("date", date(dateTime[0]).format(STORED_DATE));
            punch.addProperty("time", dateTime[1].substring(0, Math.min(5, dateTime[1].length())));
            for (String field : new String[]{"latitude", "longitude", "address", "remarks"}) {
                punch.addProperty(field, Store.text(entry, field));
            }
            punch.addProperty("photo", photo);
            data().getAsJsonArray("punches").add(punch);
            answer.addProperty("status", "Successfully");
        }
        return answer;
    }

    private JsonObject periodwiseLists() throws IOException {
        JsonArray groups = new JsonArray();
        for (JsonElement element : data().getAsJsonArray("groups")) {
            JsonObject group = new JsonObject();
            group.add("id", element.getAsJsonObject().get("id"));
            group.add("name", element.getAsJsonObject().get("name"));
            groups.add(group);
        }
        JsonObject answer = new JsonObject();
        answer.add("group_array", groups);
        answer.add("period_array", store.data("timetable").getAsJsonObject().getAsJsonArray("periods").deepCopy());
        return answer;
    }

    private JsonObject classSubjects(String classId) throws IOException {
        JsonArray subjects = new JsonArray();
        for (JsonElement element : store.data("timetable").getAsJsonObject().getAsJsonArray("subjects")) {
            JsonObject subject = element.getAsJsonObject();
            if (Store.text(subject, "classid").equals(classId)) {
                JsonObject entry = new JsonObject();
                entry.addProperty("id", Store.text(subject, "id"));
                entry.addProperty("name", Store.text(subject, "name"));
                subjects.add(entry);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("subject_array", subjects);
        return answer;
    }

    /** The subjects the staff member teaches in the section (from the timetable). */
    private JsonObject teacherSubjects(String sectionId, String employeeId) throws IOException {
        JsonObject timetable = store.data("timetable").getAsJsonObject();
        JsonArray subjects = new JsonArray();
        JsonObject section = Rows.find(timetable.getAsJsonArray("sections"), "sectionid", sectionId);
        if (section != null) {
            for (Map.Entry<String, JsonElement> teacher : section.getAsJsonObject("teachers").entrySet()) {
                JsonObject subject = Rows.find(timetable.getAsJsonArray("subjects"), "id", teacher.getKey());
                if (subject != null && teacher.getValue().getAsString().equals(employeeId)) {
                    JsonObject entry = new JsonObject();
                    entry.addProperty("subjectid", Store.text(subject, "id"));
                    entry.addProperty("subjectname", Store.text(subject, "name"));
                    subjects.add(entry);
                }
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("employeesubjectarray", subjects);
        return answer;
    }

    /** A marked status first, then the student's absences and leaves; holidays and weekly offs are H. */
    private String studentStatus(JsonObject attendance, JsonObject student, String studentId, LocalDate day) {
        if (holiday(attendance, day)) {
            return "H";
        }
        for (JsonElement element : attendance.getAsJsonArray("marked")) {
            JsonObject mark = element.getAsJsonObject();
            if (Store.text(mark, "studentid").equals(studentId) && Store.text(mark, "date").equals(day.format(STORED_DATE))) {
                return Store.text(mark, "status");
            }
        }
        long daysAgo = ChronoUnit.DAYS.between(day, LocalDate.now());
        if (student != null && has(student, "absent_days_ago", daysAgo)) {
            return "A";
        }
        if (student != null && has(student, "leave_days_ago", daysAgo)) {
            return "L";
        }
        return "P";
    }

    private static boolean holiday(JsonObject attendance, LocalDate day) {
        if (attendance.getAsJsonArray("weekly_off").contains(new JsonPrimitive(day.getDayOfWeek().name()))) {
            return true;
        }
        long daysAgo = ChronoUnit.DAYS.between(day, LocalDate.now());
        for (JsonElement holiday : attendance.getAsJsonArray("holidays")) {
            if (holiday.getAsJsonObject().get("days_ago").getAsLong() == daysAgo) {
                return true;
            }
        }
        return false;
    }

    /** The first day of the session month, this year or (before that month) last year. */
    private static LocalDate sessionStart(JsonObject attendance) {
        LocalDate today = LocalDate.now();
        int month = attendance.get("session_start_month").getAsInt();
        return LocalDate.of(today.getMonthValue() >= month ? today.getYear() : today.getYear() - 1, month, 1);
    }

    /** Counts a status into present, absent, leave and holiday. */
    private static void count(int[] counts, String status) {
        int index = "P".equals(status) ? 0 : "A".equals(status) ? 1 : "L".equals(status) ? 2 : "H".equals(status) ? 3 : -1;
        if (index >= 0) {
            counts[index]++;
        }
    }

    /** The students' records of a section, or of a group's students. */
    private List<JsonObject> students(String sectionId, String groupId) throws IOException {
        return students(sectionId == null ? "" : sectionId, groupId, null, null);
    }

    /** The students of a section or group, or (with neither) of the school (not another school code's), within the class and section given (all when none). */
    private List<JsonObject> students(String sectionId, String groupId, String inClass, String inSection) throws IOException {
        JsonObject group = groupId == null ? null : Rows.find(data().getAsJsonArray("groups"), "id", groupId);
        List<JsonObject> students = new ArrayList<>();
        for (JsonElement element : store.users()) {
            JsonObject user = element.getAsJsonObject();
            JsonObject record = user.getAsJsonObject("record");
            if ("student".equals(Store.text(user, "usertype")) && store.school(user) == store.servedSchool()
                    && (group != null ? group.getAsJsonArray("studentids").contains(record.get("studentid"))
                    : sectionId == null || Store.text(record, "sectionid").equals(sectionId))
                    && (Store.empty(inClass) || Store.text(record, "classid").equals(inClass))
                    && (Store.empty(inSection) || Store.text(record, "sectionid").equals(inSection))) {
                students.add(record);
            }
        }
        return students;
    }

    private JsonObject data() throws IOException {
        return store.data("attendance").getAsJsonObject();
    }

    private static boolean has(JsonObject record, String field, long daysAgo) {
        return record.has(field) && record.getAsJsonArray(field).contains(new JsonPrimitive(daysAgo));
    }

    /** A day sent as d-M-yyyy or dd/MM/yyyy, or null. */
    private static LocalDate date(String value) {
        try {
            return value == null ? null : LocalDate.parse(value.trim().replace('/', '-'), DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /**
     * The school's day for an admin (date): the students counted by status ("studentcount_" + 1 present, 2 absent, 3 leave),
     * with the absent and those on leave as "attendanceList"; with a status (statusid), its students counted by class
     * ("studentList", "studentcount_" + class id), within a class (classid) by section, and within a section (sectionid) listed;
     * each student listed with the record the admin's student search gives (StudentRecordEndpoints.details).
     */
    private JsonObject schoolAttendance(String path, Map<String, String> params) throws IOException {
        JsonObject attendance = data();
        LocalDate day = date(params.get("date"));
        String wanted = STATUSES.get(params.getOrDefault("statusid", ""));
        String groupBy = path.endsWith("ClassAttendanceService") ? "classid" : path.endsWith("SectionAttendanceService") ? "sectionid" : null;
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        List<JsonObject> students = students(null, null, params.get("classid"), params.get("sectionid"));
        for (JsonObject record : students) {
            String studentId = Store.text(record, "studentid");
            String status = day == null || day.isAfter(LocalDate.now()) || holiday(attendance, day) ? ""
                    : studentStatus(attendance, Rows.find(attendance.getAsJsonArray("students"), "studentid", studentId), studentId, day);
            if (wanted == null ? status.isEmpty() : !wanted.equals(status)) {
                continue;
            }
            String key = "studentcount_" + (groupBy == null ? String.valueOf("PAL".indexOf(status) + 1) : Store.text(record, groupBy));
            answer.addProperty(key, answer.has(key) ? answer.get(key).getAsInt() + 1 : 1);
            JsonObject row = new JsonObject();
            if (groupBy != null && answer.get(key).getAsInt() == 1) {
                row.addProperty(groupBy.equals("classid") ? "classId" : "sectionId", Store.text(record, groupBy));
                row.addProperty(groupBy.equals("classid") ? "className" : "section", Store.text(record, groupBy.equals("classid") ? "classname" : "sectionname"));
                list.add(row);
            } else if (groupBy == null && (wanted != null || !status.equals("P"))) {
                list.add(new StudentRecordEndpoints(store).details(record));
            }
        }
        answer.addProperty("totalCount", String.valueOf(students.size()));
        answer.add(groupBy != null ? "studentList" : wanted == null ? "attendanceList" : "students", list);
        return answer;
    }
}
