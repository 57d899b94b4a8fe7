/*
 * The leave endpoints of staff: a staff member's own leaves, applying for one, the leave balance
 * by leave type, the leaves of the staff who report to them (staff.json "reports_to") and approving
 * or rejecting those, from stubs/server/data/staff_leaves.json; and a class teacher's view of the
 * leaves the students of their sections applied for, with approving or rejecting them, in the
 * student leaves that LeaveEndpoints keeps (stubs/server/data/leaves.json), where the student's own
 * list of leaves reads them too.
 * For an admin, the leaves of all staff (of a department). Status ids: 1 New, 2 Approved, 3 Rejected, 4 In Process.
 */
package com.belbevo.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

class StaffLeaveEndpoints implements Endpoints.Module {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final String[] STATUSES = {"", "New", "Approved", "Rejected", "In Process"};

    private final Store store;

    StaffLeaveEndpoints(Store store) {
        this.store = store;
    }

    @Override
    public JsonElement answer(String path, Map<String, String> params) throws IOException {
        switch (path) {
            case "/mobapps/teacher/EmployeeMyLeaves":
                return staffLeaves(params.get("employeeid"), false);
            case "/mobapps/teacher/EmployeeMyTeamLeaves":
                return staffLeaves(params.get("employeeid"), true);
            case "/mobapps/teacher/CreateStaffLeave":
                return applyLeave(params);
            case "/mobapps/teacher/UpdateStaffLeaveStatus":
                return decide(data("staff_leaves").getAsJsonArray("leaves"), params);
            case "/mobile/staffLeaveBalance":
                return balance(params.get("employeeid"));
            case "/mobapps/teacher/myclassleave":
                return classLeaves(params.get("employeeid"));
            case "/mobapps/teacher/updatemyclassleave":
                return decide(data("leaves").getAsJsonArray("student_leaves"), params);
            case "/mobile/AllStaffLeaveRecord":
                return allStaffLeaves(params.get("departmentId"));
            default:
                return null;
        }
    }

    /** The employee's leaves, or those of the staff reporting to the employee, newest first, as "leavesData". */
    private JsonObject staffLeaves(String employeeId, boolean team) throws IOException {
        JsonArray rows = new JsonArray();
        JsonArray leaves = data("staff_leaves").getAsJsonArray("leaves");
        for (int i = leaves.size() - 1; i >= 0; i--) {
            JsonObject leave = leaves.get(i).getAsJsonObject();
            JsonObject staff = staff(Store.text(leave, "employeeid"));
            boolean wanted = team ? staff != null && Store.text(staff, "reports_to").equals(employeeId) : Store.text(leave, "employeeid").equals(employeeId);
            if (wanted && !Store.empty(employeeId)) {
                JsonObject row = row(leave);
                row.addProperty("employee_name", staff == null ? "" : Store.text(staff, "name"));
                row.addProperty("employee_code", staff == null ? "" : Store.text(staff, "code"));
                row.addProperty("type", leaveTypeName(Store.text(leave, "leavetypeid")));
                rows.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("leavesData", rows);
        return answer;
    }

    private JsonPrimitive applyLeave(Map<String, String> params) throws IOException {
        LocalDate from = date(params.get("fromdate"));
        LocalDate to = date(params.get("todate"));
        if (staff(params.get("employeeid")) == null || from == null || to == null || to.isBefore(from)
                || Store.empty(params.get("reason")) || leaveTypeName(params.get("leavetypeid")).isEmpty()) {
            return new JsonPrimitive(Endpoints.NO_SUCCESS);
        }
        JsonArray leaves = data("staff_leaves").getAsJsonArray("leaves");
        JsonObject leave = new JsonObject();
        leave.addProperty("id", leaves.size() + 1);
        leave.add("employeeid", Store.number(params.get("employeeid")));
        for (String field : new String[]{"leavetypeid", "fromdayid", "todayid", "reason"}) {
            leave.addProperty(field, params.getOrDefault(field, ""));
        }
        leave.addProperty("fromdate", from.format(DATE));
        leave.addProperty("todate", to.format(DATE));
        leave.addProperty("statusid", "1");
        leave.addProperty("creation_date_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm")));
        leaves.add(leave);
        return new JsonPrimitive(Endpoints.SUCCESS);
    }

    /** Approves (2) or rejects (3) the leave with the id, by the employee sending it, with the remarks. */
    private JsonPrimitive decide(JsonArray leaves, Map<String, String> params) throws IOException {
        JsonObject approver = staff(params.get("employeeid"));
        String statusId = params.getOrDefault("statusid", "");
        for (JsonElement element : leaves) {
            JsonObject leave = element.getAsJsonObject();
            if (approver != null && Store.text(leave, "id").equals(params.get("id")) && (statusId.equals("2") || statusId.equals("3"))) {
                leave.addProperty("statusid", statusId);
                leave.addProperty("status", STATUSES[Integer.parseInt(statusId)]);
                leave.addProperty("statusname", STATUSES[Integer.parseInt(statusId)]);
                leave.addProperty("approve_reject_by", Store.text(approver, "name"));
                leave.addProperty("approve_reject_remarks", params.getOrDefault("remarks", ""));
                leave.addProperty("approve_reject_on", LocalDate.now().format(DATE));
                return new JsonPrimitive(Endpoints.SUCCESS);
            }
        }
        return new JsonPrimitive(Endpoints.NO_SUCCESS);
    }

    /**
     * Per leave type: the year's quota, the days taken this month, the days taken (approved, up to today),
     * the days applied for from today on, and the balance (quota less the days taken).
     */
    private JsonObject balance(String employeeId) throws IOException {
        JsonObject leaveData = data("staff_leaves");
        JsonObject opening = new JsonObject();
        JsonObject month = new JsonObject();
        JsonObject taken = new JsonObject();
        JsonObject future = new JsonObject();
        JsonObject closing = new JsonObject();
        JsonArray types = new JsonArray();
        LocalDate today = LocalDate.now();
        for (JsonElement element : data("staff").getAsJsonObject("login").getAsJsonArray("leave_types")) {
            String typeId = Store.text(element.getAsJsonObject(), "id");
            long quota = leaveData.getAsJsonObject("quota").has(typeId) ? leaveData.getAsJsonObject("quota").get(typeId).getAsLong() : 0;
            long takenDays = 0;
            long monthDays = 0;
            long futureDays = 0;
            for (JsonElement leaveElement : leaveData.getAsJsonArray("leaves")) {
                JsonObject leave = leaveElement.getAsJsonObject();
                LocalDate from = date(Store.text(leave, "fromdate"));
                LocalDate to = date(Store.text(leave, "todate"));
                if (!Store.text(leave, "employeeid").equals(employeeId) || !Store.text(leave, "leavetypeid").equals(typeId) || from == null || to == null) {
                    continue;
                }
                for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                    if (day.isAfter(today) || day.isEqual(today)) {
                        futureDays += Store.text(leave, "statusid").equals("3") ? 0 : 1;
                    } else if (Store.text(leave, "statusid").equals("2")) {
                        takenDays++;
                        monthDays += day.getMonth() == today.getMonth() && day.getYear() == today.getYear() ? 1 : 0;
                    }
                }
            }
            types.add(element.getAsJsonObject().deepCopy());
            opening.addProperty(typeId, quota);
            month.addProperty(typeId, monthDays);
            taken.addProperty(typeId, takenDays);
            future.addProperty(typeId, futureDays);
            closing.addProperty(typeId, quota - takenDays);
        }
        JsonObject answer = new JsonObject();
        answer.add("leaveTypeArray", types);
        answer.add("employee_opening_balance_Obj", opening);
        answer.add("employee_current_month_leave_Obj", month);
        answer.add("employee_avail_leave_Obj", taken);
        answer.add("employee_future_leave_app_obj", future);
        answer.add("employee_closing_balance_Obj", closing);
        return answer;
    }

    /** The leaves of the students of the class teacher's sections, newest first, as "leaveList". */
    private JsonObject classLeaves(String employeeId) throws IOException {
        JsonObject teacher = store.userBy("employeeid", employeeId);
        JsonArray rows = new JsonArray();
        JsonArray leaves = data("leaves").getAsJsonArray("student_leaves");
        for (int i = leaves.size() - 1; i >= 0; i--) {
            JsonObject leave = leaves.get(i).getAsJsonObject();
            if (teacher != null && teacher.has("class_ids") && teacher.getAsJsonArray("class_ids").contains(Store.number(Store.text(leave, "sectionid")))) {
                JsonObject row = row(leave);
                JsonObject student = store.recordBy("studentprofileid", Store.text(leave, "studentprofileid"));
                if (student != null) {
                    row.add("studentname", student.get("studentname"));
                    row.add("classname", student.get("classname"));
                    row.add("sectionname", student.get("sectionname"));
                }
                rows.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("leaveList", rows);
        return answer;
    }

    /** The leave with its status named. */
    private static JsonObject row(JsonObject leave) {
        JsonObject row = leave.deepCopy();
        int statusId = Integer.parseInt(Store.text(leave, "statusid"));
        row.addProperty("status", STATUSES[statusId]);
        row.addProperty("statusname", STATUSES[statusId]);
        return row;
    }

    private String leaveTypeName(String id) throws IOException {
        for (JsonElement element : data("staff").getAsJsonObject("login").getAsJsonArray("leave_types")) {
            if (Store.text(element.getAsJsonObject(), "id").equals(id)) {
                return Store.text(element.getAsJsonObject(), "name");
            }
        }
        return "";
    }

    private JsonObject staff(String employeeId) throws IOException {
        for (JsonElement element : data("staff").getAsJsonArray("staff")) {
            if (!Store.empty(employeeId) && Store.text(element.getAsJsonObject(), "employeeid").equals(employeeId)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject data(String name) throws IOException {
        return store.data(name).getAsJsonObject();
    }

    private static LocalDate date(String value) {
        try {
            return value == null ? null : LocalDate.parse(value.trim().replace('/', '-'), DATE);
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** The leaves of all staff, or of the staff of the department asked, newest first, as "data". */
    private JsonObject allStaffLeaves(String departmentId) throws IOException {
        JsonArray rows = new JsonArray();
        JsonArray leaves = data("staff_leaves").getAsJsonArray("leaves");
        for (int i = leaves.size() - 1; i >= 0; i--) {
            JsonObject leave = leaves.get(i).getAsJsonObject();
            JsonObject staff = staff(Store.text(leave, "employeeid"));
            if (staff != null && (Store.empty(departmentId) || Store.text(staff, "departmentid").equals(departmentId))) {
                JsonObject row = row(leave);
                row.addProperty("employee_name", Store.text(staff, "name"));
                row.addProperty("employee_code", Store.text(staff, "code"));
                row.addProperty("type", leaveTypeName(Store.text(leave, "leavetypeid")));
                rows.add(row);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("data", rows);
        return answer;
    }
}
