/*
 * Room table AdminFeeData that stores one dashboard response: labels from "category_array", and
 * three lists of titled value rows from "category_array_new", "admission_array" and
 * "admission_array_per_day". It also holds admission summary rows from "summarydata". Every field
 * except id is a list, and Room can keep a list in one column only through a type converter
 * registered for that element type.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Entity(tableName = "AdminFeeData")
public class AdminFeeAdmissionArray {

    /**
     * Generated key with no JSON mapping; each insert with id 0 adds another row.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;

    /**
     * AdminLoginInfoModel reads the same "category_array" key, there into a list of days.
     */
    @ColumnInfo(name = "category_array")
    @SerializedName("category_array")
    private ArrayList<String> xLabels;

    /**
     * Filled from "category_array_new", not "category_array"; the two keys feed different fields
     * with different element types.
     */
    @ColumnInfo(name = "category_array_new")
    @SerializedName("category_array_new")
    private ArrayList<AdminFeeAdmissionArrayInfo> adminFeeList;

    @ColumnInfo(name = "admission_array")
    @SerializedName("admission_array")
    private ArrayList<AdminFeeAdmissionArrayInfo> admissionFeeList;

    @ColumnInfo(name = "admission_array_per_day")
    @SerializedName("admission_array_per_day")
    private ArrayList<AdminFeeAdmissionArrayInfo> admissionPerDayList;

    /**
     * The key "summarydata" is all lowercase, unlike the camelCase keys inside each summary row.
     */
    @ColumnInfo(name = "summarydata")
    @SerializedName("summarydata")
    private ArrayList<AdmissionSummaryDetailData> admissionSummaryDetails;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public ArrayList<String> getXLabels() {
        return xLabels;
    }

    public void setXLabels(ArrayList<String> xLabels) {
        this.xLabels = xLabels;
    }

    public ArrayList<AdminFeeAdmissionArrayInfo> getAdminFeeList() {
        return adminFeeList;
    }

    public void setAdminFeeList(ArrayList<AdminFeeAdmissionArrayInfo> adminFeeList) {
        this.adminFeeList = adminFeeList;
    }

    public ArrayList<AdminFeeAdmissionArrayInfo> getAdmissionFeeList() {
        return admissionFeeList;
    }

    public void setAdmissionFeeList(ArrayList<AdminFeeAdmissionArrayInfo> admissionFeeList) {
        this.admissionFeeList = admissionFeeList;
    }

    public ArrayList<AdminFeeAdmissionArrayInfo> getAdmissionPerDayList() {
        return admissionPerDayList;
    }

    public void setAdmissionPerDayList(ArrayList<AdminFeeAdmissionArrayInfo> admissionPerDayList) {
        this.admissionPerDayList = admissionPerDayList;
    }

    public ArrayList<AdmissionSummaryDetailData> getAdmissionSummaryDetails() {
        return admissionSummaryDetails;
    }

    public void setAdmissionSummaryDetails(ArrayList<AdmissionSummaryDetailData> admissionSummaryDetails) {
        this.admissionSummaryDetails = admissionSummaryDetails;
    }

    /**
     * A titled row of values, also used by AdminLoginInfoModel for its login list.
     */
    public static class AdminFeeAdmissionArrayInfo {

        @SerializedName("title")
        private String title;

        /**
         * A String array, not a list. Values stay text, so any sum or plot has to parse each entry
         * and allow for null.
         */
        @SerializedName("feeValues")
        private String[] feeValues;

        public String getTitle() {
            return title;
        }

        public String[] getFeeValues() {
            return feeValues;
        }
    }

    /**
     * One admission enquiry with name, enquiry number, class, father's name and mobile number, all
     * read as strings.
     */
    public static class AdmissionSummaryDetailData {

        @SerializedName("name")
        private String name;

        @SerializedName("enquiryNo")
        private String enquiryNo;

        @SerializedName("className")
        private String className;

        @SerializedName("fatherName")
        private String fatherName;

        @SerializedName("mobileNo")
        private String mobileNo;

        public String getName() {
            return name;
        }

        public String getEnquiryNo() {
            return enquiryNo;
        }

        public String getClassName() {
            return className;
        }

        public String getFatherName() {
            return fatherName;
        }

        public String getMobileNo() {
            return mobileNo;
        }
    }
}
