/*
 * Read-only Gson model for the "resultdata" list, where each row holds report, report name and
 * date strings. It has no setters and no Room annotations, so only Gson fills it, through
 * reflection.
 */
package com.belbevo.asiaschool.domains.tables;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OtherReport {

    @SerializedName("resultdata")
    private List<OtherReportArray> results;

    public List<OtherReportArray> getResults() {
        return results;
    }

    public static class OtherReportArray {

        @SerializedName("report")
        private String report;

        @SerializedName("reportname")
        private String reportName;

        @SerializedName("date")
        private String date;

        public String getDate() {
            return date;
        }

        public String getReport() {
            return report;
        }

        public String getReportName() {
            return reportName;
        }
    }
}
