/*
 * Gson model for a "resultdata" list of reports. Room can store the rows, and Android can pass
 * them between components as Parcelable. writeToParcel and the Parcel constructor must use the
 * same field order: int rowId, then report, reportName and publishDate. Otherwise values shift
 * into the wrong fields when read back.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

@Entity
public class Result {

    @SerializedName("resultdata")
    private List<ResultData> results;

    public List<ResultData> getResults() {
        return results;
    }

    @Entity
    public static class ResultData implements Parcelable {

        @PrimaryKey
        private int rowId;

        @SerializedName("report")
        private String report;

        @SerializedName("reportname")
        private String reportName;

        @SerializedName("publishdate")
        private String publishDate;

        public int getRowId() {
            return rowId;
        }

        public void setRowId(int rowId) {
            this.rowId = rowId;
        }

        public void setReport(String report) {
            this.report = report;
        }

        public String getReport() {
            return report;
        }

        public void setReportName(String reportName) {
            this.reportName = reportName;
        }

        public String getReportName() {
            return reportName;
        }

        public void setPublishDate(String publishDate) {
            this.publishDate = publishDate;
        }

        public String getPublishDate() {
            return publishDate;
        }

        @Override
        public int describeContents() {
            // Returns 0 because the row holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(rowId);
            dest.writeString(report);
            dest.writeString(reportName);
            dest.writeString(publishDate);

        }

        /**
         * Reads in exactly the order writeToParcel wrote. A new field must be added at the same
         * position in both methods.
         */
        protected ResultData(Parcel in) {
            rowId = in.readInt();
            report = in.readString();
            reportName = in.readString();
            publishDate = in.readString();
        }

        /**
         * Gives Gson and Room a no-argument way to create instances, since the only other
         * constructor takes a Parcel.
         */
        public ResultData() {
        }

        /**
         * Android uses this static CREATOR to rebuild rows from a Parcel. newArray returns an
         * array of nulls of the requested size.
         */
        public static final Creator<ResultData> CREATOR = new Creator<ResultData>() {
            @Override
            public ResultData createFromParcel(Parcel source) {
                return new ResultData(source);
            }

            @Override
            public ResultData[] newArray(int size) {
                return new ResultData[size];
            }

        };
    }
}
