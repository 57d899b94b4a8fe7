/*
 * Response holding a list of alumni job postings, each with company name, title, job date and
 * description.
 */
package com.belbevo.asiaschool.domains;

import java.util.ArrayList;

public class AlumniJobModel {
    private ArrayList<AlumniJobData> data;

    public ArrayList<AlumniJobData> getData() {
        return data;
    }

    public static class AlumniJobData {
        /**
         * Field names keep underscores; getCompanyName and getJobDate read company_name and
         * job_date.
         */
        private String company_name;
        private String title;
        private String job_date;
        private String description;

        public String getCompanyName() {
            return company_name;
        }

        public String getTitle() {
            return title;
        }

        public String getJobDate() {
            return job_date;
        }

        public String getDescription() {
            return description;
        }
    }
}
