/*
 * One student's homework check record: id, name, class, image, and when the work was submitted and
 * checked. All values are stored as unparsed text with getters only.
 */
package com.belbevo.asiaschool.domains;

public class StudentHomeworkCorrectionDetails {

    private String studentId;

    private String name;

    private String className;

    private String image;

    private String submittedOn;

    private String checkedOn;

    public String getStudentId() {
        return studentId;
    }

    public String getName() {
        return name;
    }

    public String getClassName() {
        return className;
    }

    public String getImage() {
        return image;
    }

    public String getSubmittedOn() {
        return submittedOn;
    }

    public String getCheckedOn() {
        return checkedOn;
    }
}
