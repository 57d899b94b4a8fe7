/*
 * Wraps a list of homework rows, each a read-only class name, section and subject; getData returns
 * null when no list was set.
 */
package com.belbevo.asiaschool.domains;

import java.util.List;

public class AdminHomeworkResponse {

    private List<AdminHomeworkData> data;

    /**
     * Returns the list as held, not a copy.
     */
    public List<AdminHomeworkData> getData() {
        return data;
    }

    public static class AdminHomeworkData {

        private String className;

        private String section;

        private String subject;

        public String getClassName() {
            return className;
        }

        public String getSection() {
            return section;
        }

        public String getSubject() {
            return subject;
        }
    }
}
