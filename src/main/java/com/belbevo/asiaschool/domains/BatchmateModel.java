/*
 * Response holding a list of batchmates; each entry has name, class name, organisation name and
 * nature of work as strings, with getters only.
 */
package com.belbevo.asiaschool.domains;

import java.util.List;

public class BatchmateModel {

    private List<BatchmateData> batchmates;

    /**
     * Returns the list as held, or null when none was set.
     */
    public List<BatchmateData> getBatchmates() {
        return batchmates;
    }

    public static class BatchmateData {

        private String name;

        private String className;

        private String organizationName;

        private String natureOfWork;

        public String getName() {
            return name;
        }

        public String getClassName() {
            return className;
        }

        public String getOrganizationName() {
            return organizationName;
        }

        public String getNatureOfWork() {
            return natureOfWork;
        }
    }
}
