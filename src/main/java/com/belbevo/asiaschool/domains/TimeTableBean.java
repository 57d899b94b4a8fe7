/*
 * Mutable time-table entry with an id, name, detail, subject and teacher. Several getters expose
 * the same fields under other names.
 */
package com.belbevo.asiaschool.domains;

public class TimeTableBean {

    private String id;

    private String name;

    private String detail;

    private String subjectName;

    private String teacherName;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDetail() {
        return detail;
    }

    /**
     * getSubject and getTeacher read the values stored by setSubjectName and setTeacherName.
     */
    public String getSubject() {
        return subjectName;
    }

    public String getTeacher() {
        return teacherName;
    }

    /**
     * getName, getPeriod and getTime all return the name field, so one setName call changes all
     * three results.
     */
    public String getPeriod() {
        return name;
    }

    public String getTime() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
