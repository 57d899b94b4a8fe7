/*
 * Holds a total count and three student lists, studentList, students and attendanceList, all of
 * one row type. A response fills whichever of them its keys name and leaves the rest null. Each
 * row is a flat set of strings for ids, names, class and section, dates, images, phone numbers,
 * parents and address, plus a guardian list. No field has a SerializedName, so under Gson's
 * default naming each one is read from a key spelled like the field.
 */
package com.belbevo.asiaschool.domains.tables;

import java.util.List;

public class AdminStudentModel {

    /**
     * The count is a string, so it needs parsing before arithmetic and is null when the key is
     * missing.
     */
    private String totalCount;

    private List<AdminStudentData> studentList;

    private List<AdminStudentData> students;

    private List<AdminStudentData> attendanceList;

    public String getTotalCount() {
        return totalCount;
    }

    public List<AdminStudentData> getStudentList() {
        return studentList;
    }

    public List<AdminStudentData> getStudents() {
        return students;
    }

    public List<AdminStudentData> getAttendanceList() {
        return attendanceList;
    }

    /**
     * Several values have more than one field, such as name and studentName, mobile and mobileNo,
     * or imageUrl, profileImage and studentImage. Each getter returns only its own field with no
     * fallback, so the caller must pick the one the response fills.
     */
    public static class AdminStudentData {

        /**
         * Ids are strings, so "10" and "010" count as different values when compared.
         */
        private String studentId;

        private String studentProfileId;

        private String classId;

        private String sectionId;

        private String sessionId;

        private String name;

        private String studentName;

        private String admissionNo;

        private String enrollmentNo;

        /**
         * The roll number is text, so a string sort puts "10" before "9".
         */
        private String rollNo;

        private String className;

        private String section;

        /**
         * Birth and admission dates are unparsed strings, and no format is checked here.
         */
        private String dob;

        private String dateOfAdmission;

        private String bloodGroup;

        private String houseName;

        private String imageUrl;

        private String profileImage;

        private String studentImage;

        private String mobile;

        private String mobileNo;

        private String fatherName;

        private String fatherMobile;

        private String fatherEmail;

        private String motherName;

        private String motherMobile;

        private String motherEmail;

        /**
         * Address parts, city, district and pin code are stored separately and never joined here.
         */
        private String address;

        private String subAddress;

        private String correspondenceAddress;

        private String city;

        private String district;

        private String pinCode;

        /**
         * Null when the response has no guardians key, which callers must tell apart from an empty
         * list.
         */
        private List<GuardianData> guardians;

        public String getStudentId() {
            return studentId;
        }

        public String getStudentProfileId() {
            return studentProfileId;
        }

        public String getClassId() {
            return classId;
        }

        public String getSectionId() {
            return sectionId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getName() {
            return name;
        }

        public String getStudentName() {
            return studentName;
        }

        public String getAdmissionNo() {
            return admissionNo;
        }

        public String getEnrollmentNo() {
            return enrollmentNo;
        }

        public String getRollNo() {
            return rollNo;
        }

        public String getClassName() {
            return className;
        }

        public String getSection() {
            return section;
        }

        public String getDob() {
            return dob;
        }

        public String getDateOfAdmission() {
            return dateOfAdmission;
        }

        public String getBloodGroup() {
            return bloodGroup;
        }

        public String getHouseName() {
            return houseName;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public String getStudentImage() {
            return studentImage;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getFatherName() {
            return fatherName;
        }

        public String getFatherMobile() {
            return fatherMobile;
        }

        public String getFatherEmail() {
            return fatherEmail;
        }

        public String getMotherName() {
            return motherName;
        }

        public String getMotherMobile() {
            return motherMobile;
        }

        public String getMotherEmail() {
            return motherEmail;
        }

        public String getAddress() {
            return address;
        }

        public String getSubAddress() {
            return subAddress;
        }

        public String getCorrespondenceAddress() {
            return correspondenceAddress;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getPinCode() {
            return pinCode;
        }

        public List<GuardianData> getGuardians() {
            return guardians;
        }

        /**
         * One guardian with name, relation, phone, email and address, all strings bound by field
         * name.
         */
        public static class GuardianData {

            private String name;

            private String relation;

            private String mobile;

            private String email;

            private String address;

            public String getName() {
                return name;
            }

            public String getRelation() {
                return relation;
            }

            public String getMobile() {
                return mobile;
            }

            public String getEmail() {
                return email;
            }

            public String getAddress() {
                return address;
            }
        }
    }
}
