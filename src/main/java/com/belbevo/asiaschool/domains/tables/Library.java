/*
 * Parses a list of library book records from JSON key "data" and stores each one in the Room table
 * "library". Several JSON keys land in fields with other names, such as "count" into countValue
 * and "label" into countTitle. Column names follow the JSON keys, while the accessors follow the
 * field names.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Library {

    @SerializedName("data")
    private List<LibraryData> data;

    public List<LibraryData> getData() {
        return data;
    }

    @Entity(tableName = "library")
    public static class LibraryData {

        @PrimaryKey(autoGenerate = true)
        private int id;

        @ColumnInfo(name = "bookname")
        @SerializedName("bookname")
        private String bookName;

        @ColumnInfo(name = "issuedate")
        @SerializedName("issuedate")
        private String issueDate;

        @ColumnInfo(name = "duedate")
        @SerializedName("duedate")
        private String dueDate;

        @ColumnInfo(name = "returndate")
        @SerializedName("returndate")
        private String returnDate;

        @ColumnInfo(name = "accessionno")
        @SerializedName("accessionno")
        private String accessionNo;

        /**
         * A count kept as a String in column "count". Callers must parse it before doing
         * arithmetic, and it is null when the key is absent.
         */
        @ColumnInfo(name = "count")
        @SerializedName("count")
        private String countValue;

        @ColumnInfo(name = "label")
        @SerializedName("label")
        private String countTitle;

        /**
         * Fine amount kept as the server's string in column "bookfine"; it is not parsed as a
         * number here.
         */
        @ColumnInfo(name = "bookfine")
        @SerializedName("bookfine")
        private String fine;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getIssueDate() {
            return issueDate;
        }

        public void setIssueDate(String issueDate) {
            this.issueDate = issueDate;
        }

        public String getDueDate() {
            return dueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public void setReturnDate(String returnDate) {
            this.returnDate = returnDate;
        }

        public String getAccessionNo() {
            return accessionNo;
        }

        public void setAccessionNo(String accessionNo) {
            this.accessionNo = accessionNo;
        }

        public String getCountValue() {
            return countValue;
        }

        public void setCountValue(String countValue) {
            this.countValue = countValue;
        }

        public String getCountTitle() {
            return countTitle;
        }

        public void setCountTitle(String countTitle) {
            this.countTitle = countTitle;
        }

        public String getFine() {
            return fine;
        }

        public void setFine(String fine) {
            this.fine = fine;
        }

        /**
         * Returns bookName, the same value as getBookName.
         */
        public String getBookTitle() {
            return bookName;
        }
    }
}
