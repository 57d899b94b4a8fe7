/*
 * The stub server's endpoints: each builds its answer from the store, with the field names the
 * app's model classes read (MultipleDomain, Domain, SchoolDetail, SchoolImages, UserType,
 * StudentLogin, TeacherLogin, AdminLogin, User, HelpDeskModel); a staff login carries the staff
 * member's circulars and inbox, as the circular and inbox endpoints give them. A refused login
 * answers the status "No success", which the app shows as an invalid ID or password. Deregistering and the
 * password change answer plain text, as the app reads them. Paths served by none of these go to
 * the modules' classes (CircularEndpoints, FeeEndpoints, ...), in turn.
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

public class Endpoints {

    static final String SUCCESS = "Success";
    static final String NO_SUCCESS = "No success";

    /** The endpoints of one of the app's modules: the answer for a path it serves, else null. */
    interface Module {
        JsonElement answer(String path, Map<String, String> params) throws IOException;
    }

    private final Store store;
    private final List<Module> modules;

    public Endpoints(Store store) {
        this.store = store;
        this.modules = Arrays.asList(
                new CircularEndpoints(store),
                new GalleryEndpoints(store),
                new CalendarEndpoints(store),
                new TaskEndpoints(store),
                new TransportEndpoints(store),
                new CommunicationEndpoints(store),
                new FeeEndpoints(store),
                new MyDayEndpoints(store),
                new InspectionEndpoints(store),
                new AttendanceEndpoints(store),
                new HomeworkEndpoints(store),
                new TimetableEndpoints(store),
                new AlumniEndpoints(store),
                new ELearningEndpoints(store),
                new QuizEndpoints(store),
                new EConnectEndpoints(store),
                new AccountEndpoints(store),
                new AcademicEndpoints(store),
                new LeaveEndpoints(store),
                new LibraryEndpoints(store),
                new DownloadEndpoints(store),
                new CampusEndpoints(store),
                new NewsEndpoints(store),
                new StudentAccountEndpoints(store),
                new FeedbackEndpoints(store),
                new ConsentEndpoints(store),
                new AttenderEndpoints(store),
                new ComplaintEndpoints(store),
                new ProfileEndpoints(store),
                new StaffEndpoints(store),
                new StudentRecordEndpoints(store),
                new RemarkEndpoints(store),
                new StaffLeaveEndpoints(store),
                new LessonPlanEndpoints(store),
                new ELearningAuthoringEndpoints(store),
                new MeetingRemarkEndpoints(store),
                new AchievementEndpoints(store),
                new StaffLibraryEndpoints(store),
                new AdmissionEndpoints(store),
                new StaffRecordEndpoints(store),
                new StudentInfoEndpoints(store),
                new LoginInfoEndpoints(store),
                new VisitorEndpoints(store),
                new HostelEndpoints(store),
                new WebsiteEndpoints(store),
                new ApprovalEndpoints(store),
                new DiscussionEndpoints(store));
    }

    /** The answer for a request path, or null when the path is not served. */
    public JsonElement answer(String path, Map<String, String> params, String baseUrl) throws IOException {
        if (baseUrl != null) {
            store.baseUrl = baseUrl;
        }
        switch (path) {
            case "/mobapps/common/schoolservice":
                return schoolService(params, baseUrl);
            case "/mobile/SchoolImages":
                return store.servedSchool().getAsJsonObject("images").deepCopy();
            case "/mobile/schoolHelpLineDetails":
                return store.servedSchool().getAsJsonObject("helpdesk").deepCopy();
            case "/mobapps/loginservice":
                return userType(params);
            case "/mobile/BelbevoStudentLoginService":
                return studentLogin(params);
            case "/mobapps/teacher/teacherloginservice":
                return staffLogin(params);
            case "/mobile/AlumniLoginService":
                return alumniLogin(params);
            case "/mobile/BelbevoFamilyLoginService":
                return wardLogin(params);
            case "/mobapps/studentderegister":
                return new JsonPrimitive(SUCCESS);
            case "/mobapps/changepassword":
                return changePassword(params);
            default:
                for (Module module : modules) {
                    JsonElement answer = module.answer(path, params);
                    if (answer != null) {
                        return answer;
                    }
                }
                return null;
        }
    }

    /** The branches of the schools found, each with this server as its base URL. */
    private JsonObject schoolService(Map<String, String> params, String baseUrl) {
        JsonArray domains = new JsonArray();
        for (JsonObject school : store.findSchools(params.get("school_code"), params.get("school_group_id"), params.get("type"))) {
            for (JsonElement branch : school.getAsJsonArray("branches")) {
                JsonObject domain = branch.getAsJsonObject().deepCopy();
                domain.addProperty("domain", baseUrl);
                domains.add(domain);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", domains.size());
        answer.add("domains", domains);
        return answer;
    }

    private JsonObject userType(Map<String, String> params) {
        JsonObject user = store.checkUser(params.get("username"), params.get("password"));
        JsonObject answer = status(user != null);
        if (user != null) {
            JsonObject data = new JsonObject();
            data.addProperty("usertype", Store.text(user, "usertype"));
            answer.add("data", data);
        }
        return answer;
    }

    /** A student's own record, or for a parent the first ward's record with the family list. */
    private JsonObject studentLogin(Map<String, String> params) throws IOException {
        JsonObject user = store.checkUser(params.get("username"), params.get("password"), "student", "parent");
        if (user == null) {
            return status(false);
        }
        JsonObject answer = status(true);
        JsonObject student = user;
        if ("parent".equals(Store.text(user, "usertype"))) {
            List<JsonObject> wards = store.wards(user);
            if (wards.isEmpty()) {
                return status(false);
            }
            student = wards.get(0);
            JsonArray familyList = new JsonArray();
            for (JsonObject ward : wards) {
                familyList.add(familyMember(ward, ward == student));
            }
            answer.add("familyuserid", user.getAsJsonObject("record").get("userid"));
            answer.add("familylist", familyList);
        }
        answer.add("studentdatajson", student.getAsJsonObject("record").deepCopy());
        answer.add("academicyear_array", store.school(user).getAsJsonArray("academic_years").deepCopy());
        LoginInfoEndpoints.record(store, user);
        return answer;
    }

    /** A parent's switch to another ward: that ward's record, found by its user id. */
    private JsonObject wardLogin(Map<String, String> params) {
        JsonObject ward = store.userById(params.get("userid"));
        if (ward == null || !"student".equals(Store.text(ward, "usertype"))) {
            return status(false);
        }
        JsonObject answer = status(true);
        answer.add("studentdatajson", ward.getAsJsonObject("record").deepCopy());
        answer.add("academicyear_array", store.school(ward).getAsJsonArray("academic_years").deepCopy());
        return answer;
    }

    private JsonPrimitive changePassword(Map<String, String> params) {
        JsonObject user = store.userById(params.get("userid"));
        if (user == null || !Store.text(user, "password").equals(params.get("current_password"))) {
            return new JsonPrimitive("Current password is incorrect");
        }
        user.addProperty("password", params.get("new_password"));
        return new JsonPrimitive("Password has been changed");
    }

    private JsonObject familyMember(JsonObject ward, boolean loggedIn) {
        JsonObject record = ward.getAsJsonObject("record");
        JsonObject member = new JsonObject();
        member.addProperty("name", Store.text(record, "studentname"));
        member.addProperty("isCurrentlyLoggedIn", loggedIn);
        member.addProperty("userid", Store.text(record, "userid"));
        member.addProperty("studentid", Store.text(record, "studentid"));
        member.addProperty("studentprofileid", Store.text(record, "studentprofileid"));
        member.addProperty("studenttypeid", Store.text(record, "studenttypeid"));
        member.addProperty("classid", Store.text(record, "classid"));
        member.addProperty("class_name", Store.text(record, "classname"));
        member.addProperty("sectionid", Store.text(record, "sectionid"));
        member.addProperty("section_name", Store.text(record, "sectionname"));
        member.addProperty("academicyearid", Store.text(record, "currentacademicyearid"));
        member.addProperty("enrollmentno", Store.text(record, "enrollmentno"));
        return member;
    }

    /**
     * Teacher and transport incharge login, or admin login when the request's type is "management".
     * An admin may also log in as a teacher (the app's switch between the two roles).
     */
    private JsonObject staffLogin(Map<String, String> params) throws IOException {
        boolean management = "management".equalsIgnoreCase(params.get("type"));
        JsonObject user = management
                ? store.checkUser(params.get("username"), params.get("password"), "admin")
                : store.checkUser(params.get("username"), params.get("password"), "teacher", "transport_incharge", "admin");
        if (user == null) {
            return status(false);
        }
        JsonObject school = store.school(user);
        JsonObject answer = status(true);
        answer.add("employeedatajson", user.getAsJsonObject("record").deepCopy());
        answer.add("academicyear_info", school.getAsJsonObject("academic_year").deepCopy());
        answer.add("academicyear_array", school.getAsJsonArray("academic_years").deepCopy());
        answer.add("weekly_info", store.data("calendar").getAsJsonObject().get("weekly_info").deepCopy());
        answer.add("classes", store.classes(school, management ? null : user));
        answer.add("classes_sections", store.classes(school, management ? null : user));
        if (!management) {
            answer.add("employee_classes", store.classes(school, user));
        }
        StaffEndpoints.addLoginLists(store, school, user, answer);
        if (user.has("transport")) {
            answer.add("transport_details", user.getAsJsonObject("transport").deepCopy());
        }
        LoginInfoEndpoints.record(store, user);
        // the staff member's circulars and inbox, from which the app counts the dashboard's badges
        Map<String, String> own = Map.of("employeeid", Store.text(user.getAsJsonObject("record"), "employeeid"),
                "teacherid", Store.text(user.getAsJsonObject("record"), "employeeid"));
        answer.add("circulars", answer("/mobapps/teacher/circularservices", own, null).getAsJsonObject().get("studentcircular"));
        answer.add("inbox_communication", answer("/mobapps/teacher/inboxservice", own, null).getAsJsonObject().get("messages"));
        return answer;
    }

    /** The alumni record itself, with the status added. */
    private JsonObject alumniLogin(Map<String, String> params) throws IOException {
        JsonObject user = store.checkUser(params.get("username"), params.get("password"), "alumni");
        if (user == null) {
            return status(false);
        }
        JsonObject answer = user.getAsJsonObject("record").deepCopy();
        answer.addProperty("status", SUCCESS);
        LoginInfoEndpoints.record(store, user);
        return answer;
    }

    private static JsonObject status(boolean success) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", success ? SUCCESS : NO_SUCCESS);
        return answer;
    }
}
