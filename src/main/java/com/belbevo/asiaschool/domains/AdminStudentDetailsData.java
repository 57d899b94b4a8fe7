/*
 * Parcelable record of one student's ids: student, profile, class, section, session, academic
 * year, admission number and institute id. Being Parcelable, it can pass between Android
 * components in an Intent or Bundle. writeToParcel and the Parcel constructor handle the same
 * eight strings in the same order, and CREATOR ties them together for the framework.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

public class AdminStudentDetailsData implements Parcelable {

    private String studentId;

    private String studentProfileId;

    private String classId;

    private String sectionId;

    private String sessionId;

    private String academicYearId;

    private String admissionNo;

    private String instituteStudentId;

    public AdminStudentDetailsData() {
    }

    /**
     * Reads must follow writeToParcel's order exactly; swapping two lines would silently swap
     * those fields after a round trip.
     */
    protected AdminStudentDetailsData(Parcel in) {
        studentId = in.readString();
        studentProfileId = in.readString();
        classId = in.readString();
        sectionId = in.readString();
        sessionId = in.readString();
        academicYearId = in.readString();
        admissionNo = in.readString();
        instituteStudentId = in.readString();
    }

    /**
     * Required by Parcelable: the framework calls createFromParcel to rebuild an instance and
     * newArray for arrays of them.
     */
    public static final Creator<AdminStudentDetailsData> CREATOR = new Creator<AdminStudentDetailsData>() {
        @Override
        public AdminStudentDetailsData createFromParcel(Parcel in) {
            return new AdminStudentDetailsData(in);
        }

        @Override
        public AdminStudentDetailsData[] newArray(int size) {
            return new AdminStudentDetailsData[size];
        }
    };

    public String getStudentId() {
        return studentId;
    }

    public String getStudentProfileId() {
        return studentProfileId;
    }

    public String getClassId() {
        return classId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getAcademicYearId() {
        return academicYearId;
    }

    public String getAdmissionNo() {
        return admissionNo;
    }

    public String getInstituteStudentId() {
        return instituteStudentId;
    }

    /**
     * Only five fields have setters; in this class, academicYearId, admissionNo and
     * instituteStudentId are set only by the Parcel constructor.
     */
    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public void setStudentProfileId(String studentProfileId) {
        this.studentProfileId = studentProfileId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    /**
     * sessionId has a setter and travels through the parcel, but has no getter here.
     */
    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(studentId);
        dest.writeString(studentProfileId);
        dest.writeString(classId);
        dest.writeString(sectionId);
        dest.writeString(sessionId);
        dest.writeString(academicYearId);
        dest.writeString(admissionNo);
        dest.writeString(instituteStudentId);
    }
}
