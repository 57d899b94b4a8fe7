package com.belbevo.asiaschool.domains;

public class AdminHomeworkResponse {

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
