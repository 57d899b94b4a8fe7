/*
 * Login response shared by staff users, extending Login with the employee record, password flags,
 * academic-year data and the many lookup lists that staff screens draw on. Gson maps each field
 * from the JSON key in its @SerializedName annotation, so that annotation text must match the
 * server's key. The class is abstract, so a concrete subclass such as TeacherLogin is the type to
 * deserialize into, and Gson fills the fields inherited from here as well. Getters return the
 * stored references directly, so a caller that edits a returned list changes this object's list.
 */
package com.belbevo.asiaschool.domains;

import com.belbevo.asiaschool.domains.tables.Academic;
import com.belbevo.asiaschool.domains.tables.AttendanceStatusData;
import com.belbevo.asiaschool.domains.tables.CircularModel;
import com.belbevo.asiaschool.domains.tables.ClassesData;
import com.belbevo.asiaschool.domains.tables.CommunicationType;
import com.belbevo.asiaschool.domains.tables.DefaultModel;
import com.belbevo.asiaschool.domains.tables.GroupData;
import com.belbevo.asiaschool.domains.tables.LeaveType;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.belbevo.asiaschool.domains.tables.Remark;
import com.belbevo.asiaschool.domains.tables.TeacherList;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class StaffLogin extends Login {

    @SerializedName(value = "employeedatajson")
    private Employee employee;

    /**
     * Booleans missing from the JSON stay false, so an absent pwd_change reads as not changed.
     */
    @SerializedName(value = "pwd_change")
    private boolean passwordChanged;

    @SerializedName(value = "is_password_policy_applicable")
    private boolean passwordPolicyApplicable;

    @SerializedName(value = "banner")
    private String banner;

    /**
     * academicyear_info holds the current year and its id, while user_details holds a year id tied
     * to the user. These are separate objects, and nothing here checks that they agree.
     */
    @SerializedName(value = "academicyear_info")
    private AcademicYearInfo academicYearInfo;

    @SerializedName(value = "user_details")
    private UserDetails userDetails;

    @SerializedName(value = "academicyear_array")
    private List<Academic> academicYears;

    @SerializedName(value = "circulars")
    private List<CircularModel.Circular> circulars;

    @SerializedName(value = "inbox_communication")
    private List<MessageResponseModel.Message> inboxMessages;

    @SerializedName(value = "teacher_list")
    private List<TeacherList> teacherList;

    @SerializedName(value = "communication_type")
    private List<CommunicationType> communicationTypes;

    /**
     * Five lists share the ClassesData element type: classes, class sections, employee classes,
     * employee sections and departments. The JSON key alone decides which list an entry lands in.
     */
    @SerializedName(value = "classes")
    private List<ClassesData> classes;

    @SerializedName(value = "classes_sections")
    private List<ClassesData> classesSections;

    @SerializedName(value = "employee_classes")
    private List<ClassesData> employeeClasses;

    @SerializedName(value = "employee_sections")
    private List<ClassesData> employeeSections;

    @SerializedName(value = "department_array")
    private List<ClassesData> departments;

    /**
     * Categories and remark types are two separate lists of the same Remark.RemarkData type.
     */
    @SerializedName(value = "daily_category")
    private List<Remark.RemarkData> dailyCategories;

    @SerializedName(value = "daily_remark_types")
    private List<Remark.RemarkData> dailyRemarkTypes;

    /**
     * Student and staff birthdays come from separate keys into separate lists of the same Birthday
     * type.
     */
    @SerializedName(value = "birthday")
    private List<Birthday> birthdays;

    @SerializedName(value = "staff_birthday")
    private List<Birthday> staffBirthdays;

    @SerializedName(value = "attendance_status")
    private List<AttendanceStatusData> attendanceStatus;

    @SerializedName(value = "leave_types")
    private List<LeaveType> leaveTypes;

    @SerializedName(value = "group_data")
    private List<GroupData> groupData;

    /**
     * Five DefaultModel lists (activity groups, activities, activity levels, staff statuses and
     * wings) are told apart only by their keys.
     */
    @SerializedName(value = "activity_group_array")
    private List<DefaultModel> activityGroups;

    @SerializedName(value = "activity_array")
    private List<DefaultModel> activities;

    @SerializedName(value = "activity_level_array")
    private List<DefaultModel> activityLevels;

    @SerializedName(value = "staff_status_array")
    private List<DefaultModel> staffStatuses;

    @SerializedName(value = "wing_array")
    private List<DefaultModel> wings;

    /**
     * Typed as Object, so Gson builds each element as a generic map, list, string, boolean or
     * Double. A number such as 5 comes back as 5.0, and a caller must cast each element.
     */
    @SerializedName(value = "login_records")
    private List<Object> loginRecords;

    public Employee getEmployee() {
        return employee;
    }

    public boolean isPasswordChanged() {
        return passwordChanged;
    }

    public boolean isPasswordPolicyApplicable() {
        return passwordPolicyApplicable;
    }

    public String getBanner() {
        return banner;
    }

    public AcademicYearInfo getAcademicYearInfo() {
        return academicYearInfo;
    }

    public UserDetails getUserDetails() {
        return userDetails;
    }

    /**
     * Each list getter returns null, not an empty list, when the JSON omitted that key.
     */
    public List<Academic> getAcademicYears() {
        return academicYears;
    }

    public List<CircularModel.Circular> getCirculars() {
        return circulars;
    }

    public List<MessageResponseModel.Message> getInboxMessages() {
        return inboxMessages;
    }

    public List<TeacherList> getTeacherList() {
        return teacherList;
    }

    public List<CommunicationType> getCommunicationTypes() {
        return communicationTypes;
    }

    public List<ClassesData> getClasses() {
        return classes;
    }

    public List<ClassesData> getClassesSections() {
        return classesSections;
    }

    public List<ClassesData> getEmployeeClasses() {
        return employeeClasses;
    }

    public List<ClassesData> getEmployeeSections() {
        return employeeSections;
    }

    public List<ClassesData> getDepartments() {
        return departments;
    }

    public List<Remark.RemarkData> getDailyCategories() {
        return dailyCategories;
    }

    public List<Remark.RemarkData> getDailyRemarkTypes() {
        return dailyRemarkTypes;
    }

    public List<Birthday> getBirthdays() {
        return birthdays;
    }

    public List<Birthday> getStaffBirthdays() {
        return staffBirthdays;
    }

    public List<AttendanceStatusData> getAttendanceStatus() {
        return attendanceStatus;
    }

    public List<LeaveType> getLeaveTypes() {
        return leaveTypes;
    }

    public List<GroupData> getGroupData() {
        return groupData;
    }

    public List<DefaultModel> getActivityGroups() {
        return activityGroups;
    }

    public List<DefaultModel> getActivities() {
        return activities;
    }

    public List<DefaultModel> getActivityLevels() {
        return activityLevels;
    }

    public List<DefaultModel> getStaffStatuses() {
        return staffStatuses;
    }

    public List<DefaultModel> getWings() {
        return wings;
    }

    public List<Object> getLoginRecords() {
        return loginRecords;
    }

    /**
     * Nested object from academicyear_info, holding the year label and its id as strings.
     */
    public static class AcademicYearInfo {

        @SerializedName(value = "academicyear")
        private String academicYear;

        @SerializedName(value = "currentacademicyearid")
        private String currentAcademicYearId;

        public String getAcademicYear() {
            return academicYear;
        }

        public String getCurrentAcademicYearId() {
            return currentAcademicYearId;
        }
    }

    /**
     * Nested object from user_details, holding the employee code and academic year id as text.
     */
    public static class UserDetails {

        @SerializedName(value = "employeecode")
        private String employeeCode;

        @SerializedName(value = "academicyearid")
        private String academicYearId;

        public String getEmployeeCode() {
            return employeeCode;
        }

        public String getAcademicYearId() {
            return academicYearId;
        }
    }
}
