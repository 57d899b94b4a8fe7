/*
 * Extends Login with the student-side login payload that Gson maps from JSON. The payload covers
 * account flags, the Student record, academic and fee years, circulars, homework, messages,
 * transport, family and library lists, plus several display and policy flags. The getters only
 * read back what was deserialized; there are no setters, and lists stay null when their keys are
 * missing. Transport carries Room's @Embedded annotation, so wherever Room handles this class,
 * Transport's columns are flattened into the same row.
 */
package com.belbevo.asiaschool.domains;

import android.arch.persistence.room.Embedded;

import com.belbevo.asiaschool.domains.tables.Academic;
import com.belbevo.asiaschool.domains.tables.CircularModel;
import com.belbevo.asiaschool.domains.tables.CommunicationType;
import com.belbevo.asiaschool.domains.tables.DefaultModel;
import com.belbevo.asiaschool.domains.tables.FamilyList;
import com.belbevo.asiaschool.domains.tables.FeeAcademic;
import com.belbevo.asiaschool.domains.tables.Homework;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;
import com.belbevo.asiaschool.domains.tables.SubjectArray;
import com.belbevo.asiaschool.domains.tables.Transport;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentLogin extends Login {

    /**
     * Validity arrives as a string, not a boolean, and getValidity returns it unparsed.
     */
    @SerializedName(value = "valid")
    private String validity;

    @SerializedName(value = "pwd_change")
    private boolean passwordChanged;

    /**
     * This is a primitive int, so a missing key gives 0 rather than null.
     */
    @SerializedName(value = "familyuserid")
    private int familyUserId;

    @SerializedName(value = "studentdatajson")
    private Student student;

    @SerializedName(value = "academicyear_array")
    private List<Academic> academicYears;

    @SerializedName(value = "fee_academicyear_array")
    private List<FeeAcademic> feeAcademicYears;

    @SerializedName(value = "studentcircular")
    private List<CircularModel.Circular> circulars;

    /**
     * Two separate JSON keys fill two lists of the same Homework type. getHomeworks and
     * getAssignments return them independently, and nothing here merges them.
     */
    @SerializedName(value = "studentassignment")
    private List<Homework> homeworks;

    @SerializedName(value = "assignment_array")
    private List<Homework> assignments;

    @SerializedName(value = "communicationtomap_array")
    private List<CommunicationType> communicationTypes;

    @SerializedName(value = "subject_array")
    private List<SubjectArray> subjects;

    @SerializedName(value = "inbox_communication")
    private List<MessageResponseModel.Message> inboxMessages;

    @Embedded
    @SerializedName(value = "transport_data")
    private Transport transport;

    @SerializedName(value = "familylist")
    private List<FamilyList> familyList;

    /**
     * Shelf racks and library items share the generic DefaultModel row type and are told apart
     * only by which key and getter they come from.
     */
    @SerializedName(value = "student_shelfrack_array")
    private List<DefaultModel> shelfRacks;

    @SerializedName(value = "student_library_array")
    private List<DefaultModel> libraryItems;

    @SerializedName(value = "banner")
    private String banner;

    /**
     * The notification flag and the password policy flag both default to false when their keys are
     * missing from the JSON.
     */
    @SerializedName(value = "disable_overdue_book_notification")
    private boolean overdueBookNotificationDisabled;


    @SerializedName(value = "is_password_policy_applicable")
    private boolean passwordPolicyApplicable;

    @SerializedName(value = "religion")
    private String religion;

    @SerializedName(value = "student_online_fee_mode")
    private String studentOnlineFeeMode;

    /**
     * Stored and returned as a string, so callers must compare its text; isLotPopup does not
     * convert it to a boolean.
     */
    @SerializedName(value = "is_lot_popup")
    private String lotPopup;

    public List<DefaultModel> getLibraryItems() {
        return libraryItems;
    }

    public List<DefaultModel> getShelfRacks() {
        return shelfRacks;
    }

    public List<CommunicationType> getCommunicationTypes() {
        return communicationTypes;
    }

    public List<SubjectArray> getSubjects() {
        return subjects;
    }

    public String getBanner() {
        return banner;
    }

    /**
     * Declared among the getters but mapped like every other field. As a primitive, it is false
     * when the key is absent.
     */
    @SerializedName(value = "hide_reply_in_comm_to_parent")
    private boolean hideReplyInCommToParent;

    public boolean isHideReplyInCommToParent() {
        return hideReplyInCommToParent;
    }

    public String getValidity() {
        return validity;
    }

    public boolean isPasswordChanged() {
        return passwordChanged;
    }

    public int getFamilyUserId() {
        return familyUserId;
    }

    public Student getStudent() {
        return student;
    }

    public List<Academic> getAcademicYears() {
        return academicYears;
    }

    public List<FeeAcademic> getFeeAcademicYears() {
        return feeAcademicYears;
    }

    public List<CircularModel.Circular> getCirculars() {
        return circulars;
    }

    public List<Homework> getHomeworks() {
        return homeworks;
    }

    public List<Homework> getAssignments() {
        return assignments;
    }

    public List<MessageResponseModel.Message> getInboxMessages() {
        return inboxMessages;
    }

    public Transport getTransport() {
        return transport;
    }

    public List<FamilyList> getFamilyList() {
        return familyList;
    }

    public boolean isOverdueBookNotificationDisabled() {
        return overdueBookNotificationDisabled;
    }

    public boolean isPasswordPolicyApplicable() {
        return passwordPolicyApplicable;
    }

    public String getReligion() {
        return religion;
    }

    public String getStudentOnlineFeeMode() {
        return studentOnlineFeeMode;
    }

    public String isLotPopup() {
        return lotPopup;
    }
}
