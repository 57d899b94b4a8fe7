/*
 * Holds two visitor lists, parent visitors and other visitors. Both use the same row type, with
 * visitor name, image, person to meet, purpose and date-time as strings.
 */
package com.belbevo.asiaschool.domains;

import java.io.Serializable;
import java.util.List;

public class AdminVisitorBean {

    private List<AdminVisitorData> parentVisitors;

    private List<AdminVisitorData> otherVisitors;

    public List<AdminVisitorData> getParentVisitors() {
        return parentVisitors;
    }

    public List<AdminVisitorData> getOtherVisitors() {
        return otherVisitors;
    }

    /**
     * Serializable, so one row can be put whole into an Intent or Bundle; the outer bean does not
     * implement it.
     */
    public static class AdminVisitorData implements Serializable {

        private String visitor;

        private String visitorImage;

        private String personToMeet;

        private String purpose;

        private String dateTime;

        public String getVisitor() {
            return visitor;
        }

        public String getVisitorImage() {
            return visitorImage;
        }

        public String getPersonToMeet() {
            return personToMeet;
        }

        public String getPurpose() {
            return purpose;
        }

        public String getDateTime() {
            return dateTime;
        }
    }
}
