/*
 * The outer class has no members and only scopes AdminAttendanceData. That type is a read-only
 * holder of one attendance row's name, in and out times, colour, employee name and department, all
 * as strings.
 */
package com.belbevo.asiaschool.domains;

public class AdminAttendanceModel {

    public static class AdminAttendanceData {

        private String name;

        private String inTime;

        private String outTime;

        /**
         * Kept as an unparsed string.
         */
        private String color;

        private String employeeName;

        private String department;

        public String getName() {
            return name;
        }

        public String getInTime() {
            return inTime;
        }

        public String getOutTime() {
            return outTime;
        }

        public String getColor() {
            return color;
        }

        public String getEmployeeName() {
            return employeeName;
        }

        public String getDepartment() {
            return department;
        }
    }
}
