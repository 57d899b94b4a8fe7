/*
 * Pairs an attendance status with its count, both strings; the status is read back through
 * getName, not a getStatus method.
 */
package com.belbevo.asiaschool.domains;

public class AttendanceStatusCountBean {

    private String status;

    private String count;

    public String getName() {
        return status;
    }

    public String getCount() {
        return count;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
