/*
 * Carries a student's contact, address, enrollment and class details, mapped from JSON by Gson and
 * editable through a setter for each of its fourteen string fields. It implements Parcelable so
 * the same object can be passed between Android components. writeToParcel writes all fourteen
 * fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them back in
 * that order. The public no-argument constructor lets code build an instance and fill it with
 * setters instead of deserializing it.
 */
package com.belbevo.asiaschool.domains;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class StudentInfoForPaymentModel implements Parcelable {

    @SerializedName(value = "mobileNo")
    private String mobileNo;

    @SerializedName(value = "address")
    private String address;

    @SerializedName(value = "emailId")
    private String emailId;

    @SerializedName(value = "pinCode")
    private String pinCode;

    @SerializedName(value = "studentName")
    private String studentName;

    @SerializedName(value = "city")
    private String city;

    @SerializedName(value = "state")
    private String state;

    @SerializedName(value = "enrollmentNo")
    private String enrollmentNo;

    @SerializedName(value = "country")
    private String country;

    @SerializedName(value = "fathername")
    private String fatherName;

    /**
     * Class and section arrive both combined under one key and separately under className and
     * sectionName. Nothing here keeps the three consistent, so each setter updates only its own
     * field.
     */
    @SerializedName(value = "class_section")
    private String classSection;

    /**
     * This field is kept as an opaque string that the model neither builds nor checks.
     */
    @SerializedName(value = "url")
    private String url;

    @SerializedName(value = "sectionName")
    private String sectionName;

    @SerializedName(value = "className")
    private String className;

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassSection() {
        return classSection;
    }

    public void setClassSection(String classSection) {
        this.classSection = classSection;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Leaves every field null until setters or Gson fill it.
     */
    public StudentInfoForPaymentModel() {
    }

    /**
     * Returns 0 because no field is a file descriptor or another special object that would need a
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match writeToParcel field for field. For example, dropping the city read
     * would load the city's text into state and shift every later field by one.
     */
    protected StudentInfoForPaymentModel(Parcel in) {
        mobileNo = in.readString();
        address = in.readString();
        emailId = in.readString();
        pinCode = in.readString();
        studentName = in.readString();
        city = in.readString();
        state = in.readString();
        enrollmentNo = in.readString();
        country = in.readString();
        fatherName = in.readString();
        classSection = in.readString();
        url = in.readString();
        sectionName = in.readString();
        className = in.readString();
    }

    public String getFatherName() {
        return fatherName;
    }

    public void setFatherName(String fatherName) {
        this.fatherName = fatherName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getEnrollmentNo() {
        return enrollmentNo;
    }

    public void setEnrollmentNo(String enrollmentNo) {
        this.enrollmentNo = enrollmentNo;
    }

    /**
     * Android rebuilds instances through this public static CREATOR, and newArray only allocates a
     * null-filled array of the requested size.
     */
    public static final Creator<StudentInfoForPaymentModel> CREATOR = new Creator<StudentInfoForPaymentModel>() {
        @Override
        public StudentInfoForPaymentModel createFromParcel(Parcel in) {
            return new StudentInfoForPaymentModel(in);
        }

        @Override
        public StudentInfoForPaymentModel[] newArray(int size) {
            return new StudentInfoForPaymentModel[size];
        }
    };

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmailId() {
        return emailId;
    }

    public void setEmailId(String emailId) {
        this.emailId = emailId;
    }

    public String getPinCode() {
        return pinCode;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * Writes the strings in the order the Parcel constructor reads them. Null fields are allowed,
     * since Parcel.writeString accepts null and readString returns it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mobileNo);
        dest.writeString(address);
        dest.writeString(emailId);
        dest.writeString(pinCode);
        dest.writeString(studentName);
        dest.writeString(city);
        dest.writeString(state);
        dest.writeString(enrollmentNo);
        dest.writeString(country);
        dest.writeString(fatherName);
        dest.writeString(classSection);
        dest.writeString(url);
        dest.writeString(sectionName);
        dest.writeString(className);
    }
}
