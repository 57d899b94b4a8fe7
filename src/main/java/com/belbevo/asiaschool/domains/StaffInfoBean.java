/*
 * Staff directory list in which each entry holds an employee code, name, picture, a separate name
 * field, a designation and a selected flag.
 */
package com.belbevo.asiaschool.domains;

import java.util.List;

public class StaffInfoBean {

    private List<StaffInfoBeanData> data;

    public List<StaffInfoBeanData> getData() {
        return data;
    }

    public static class StaffInfoBeanData {

        private String empCode;

        private String empName;

        private String empPic;

        private String name;

        private String designation;

        /**
         * No setter exists, so the flag keeps whatever value was filled in, false by default, and
         * this class offers no way to toggle it.
         */
        private boolean selected;

        public String getEmpCode() {
            return empCode;
        }

        public String getEmpName() {
            return empName;
        }

        public String getEmpPic() {
            return empPic;
        }

        public String getName() {
            return name;
        }

        public String getDesignation() {
            return designation;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
