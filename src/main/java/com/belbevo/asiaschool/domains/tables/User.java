/*
 * Holds a user's profile, student, parent, staff, class and academic-year data as one Room table
 * row that is also Serializable, so the whole object can be passed around. The stored fields use
 * lower-case and underscore names, each with a getter and setter that Room reads and writes
 * through, so a new stored field needs both. After them comes a long set of alias getters that
 * return the same fields under camel-case names. Several getters often read one field, and a
 * setter reached through any name changes what all of that field's aliases return. The @Ignore
 * fields at the end are not stored by Room and have only getters.
 */
package com.belbevo.asiaschool.domains.tables;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;

/**
 * The class implements Serializable without a serialVersionUID, so Java derives one from the class
 * structure. Adding or removing members then makes previously serialized User objects fail to
 * deserialize.
 */
@Entity
public class User implements Serializable {

    /**
     * With autoGenerate, a userid of 0 at insert is replaced by a generated key. getUserId and
     * getTeacherUserId return this same local key.
     */
    @PrimaryKey(autoGenerate = true)
    private int userid;

    private String academic_year_fromdate;

    private String academic_year_todate;

    private String emailid;

    private String city;

    private String country;

    private String mobileno;

    private String dob;

    private String address;

    /**
     * currentacademicyearid and academciyearid are separate fields and can hold different values.
     * getAcademicYearId, getCurrentAcademicYearId and getTeacherAcademicYearId read the first, and
     * getStudentAcademicYearId reads the second.
     */
    private String currentacademicyearid;

    private String mothername;

    private String fathername;

    /**
     * There are two image path fields. The photo alias getters (getPhotoUrl, getProfilePic,
     * getProfilePicUrl, getStudentImage, getStudentProfileImage) all read imagepath. image_path is
     * read only through getImage_path, and image through getImage and getProfileImage.
     */
    private String imagepath;

    private String image_path;

    private String enrollmentno;

    private String classname;

    private String sectionname;

    private String classteachername;

    private String classteacher_mobileno;

    private String housename;

    private String studentname;

    private String mother_salutation;

    private String father_salutation;

    /**
     * The int ids default to 0 when never set, and Room stores primitive ints as non-null
     * integers, so a missing id appears as 0 rather than null.
     */
    private int studentprofileid;

    private int studentid;

    private int classid;

    private int sectionid;

    private String academciyearid;

    private String mother_phoneno;

    private String father_phoneno;

    private String image;

    private String name;

    private int studenttypeid;

    private String state;

    private String pincode;

    /**
     * Kept as a String rather than a flag, and getPendingFee returns the raw text without parsing
     * it.
     */
    private String pendingfee_login_block;

    private String pendingfee_login_block_msg;

    private String studentrollno;

    private String bloodgroupname;

    private String doa;

    /**
     * Returned unparsed by both getCorrs_addr_udf and getAddressJson.
     */
    private String corrs_addr_udf;

    private String gr_no;

    private String gender;

    private String nationality;

    private String religion;

    private String employeename;

    private String classsectionname;

    private String employeeimage;

    private String currentacademicyear;

    /**
     * This is also the value getUserRoleId returns.
     */
    private int usertypeid;

    /**
     * Stored as an int, but getAssignedClassId hands it out as text.
     */
    private int classsectionid;

    private int employeeid;

    private String class_teacher_attendance_sms_button;

    private String biometric_code;

    private String batchid;

    private String presentstatusid;

    private String valid;

    private String batchname;

    private String alumni_profileid;

    /**
     * This is the only boolean column. Room stores it as an integer, and isChangePassword is its
     * alias.
     */
    private boolean pwd_change;

    private String student_online_fee_mode;

    private String address_correspondence;

    private String city_correspondence;

    private String pin_correspondence;

    private String state_correspondence;

    private String country_correspondence;

    @Ignore
    private String addressLine2;

    @Ignore
    private String addressLine3;

    @Ignore
    private String addressLine4;

    @Ignore
    private String addressLine5;

    @Ignore
    private String locality;

    @Ignore
    private String district;

    @Ignore
    private int branchId;

    @Ignore
    private String channelName;

    @Ignore
    private String classCode;

    @Ignore
    private String date;

    @Ignore
    private String id;

    @Ignore
    private String remarks;

    @Ignore
    private String result;

    @Ignore
    private String status;

    @Ignore
    private int schoolId;

    @Ignore
    private String secondaryId;

    @Ignore
    private int sessionId;

    @Ignore
    private String studentCode;

    @Ignore
    private String studentGroupId;

    @Ignore
    private String termId;

    @Ignore
    private String userCode;

    @Ignore
    private String userKey;

    public int getUserid() {
        return userid;
    }

    public void setUserid(int userid) {
        this.userid = userid;
    }

    public String getAcademic_year_fromdate() {
        return academic_year_fromdate;
    }

    public void setAcademic_year_fromdate(String academic_year_fromdate) {
        this.academic_year_fromdate = academic_year_fromdate;
    }

    public String getAcademic_year_todate() {
        return academic_year_todate;
    }

    public void setAcademic_year_todate(String academic_year_todate) {
        this.academic_year_todate = academic_year_todate;
    }

    public String getEmailid() {
        return emailid;
    }

    public void setEmailid(String emailid) {
        this.emailid = emailid;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMobileno() {
        return mobileno;
    }

    public void setMobileno(String mobileno) {
        this.mobileno = mobileno;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCurrentacademicyearid() {
        return currentacademicyearid;
    }

    public void setCurrentacademicyearid(String currentacademicyearid) {
        this.currentacademicyearid = currentacademicyearid;
    }

    public String getMothername() {
        return mothername;
    }

    public void setMothername(String mothername) {
        this.mothername = mothername;
    }

    public String getFathername() {
        return fathername;
    }

    public void setFathername(String fathername) {
        this.fathername = fathername;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }

    public String getImage_path() {
        return image_path;
    }

    public void setImage_path(String image_path) {
        this.image_path = image_path;
    }

    public String getEnrollmentno() {
        return enrollmentno;
    }

    public void setEnrollmentno(String enrollmentno) {
        this.enrollmentno = enrollmentno;
    }

    public String getClassname() {
        return classname;
    }

    public void setClassname(String classname) {
        this.classname = classname;
    }

    public String getSectionname() {
        return sectionname;
    }

    public void setSectionname(String sectionname) {
        this.sectionname = sectionname;
    }

    public String getClassteachername() {
        return classteachername;
    }

    public void setClassteachername(String classteachername) {
        this.classteachername = classteachername;
    }

    public String getClassteacher_mobileno() {
        return classteacher_mobileno;
    }

    public void setClassteacher_mobileno(String classteacher_mobileno) {
        this.classteacher_mobileno = classteacher_mobileno;
    }

    public String getHousename() {
        return housename;
    }

    public void setHousename(String housename) {
        this.housename = housename;
    }

    public String getStudentname() {
        return studentname;
    }

    public void setStudentname(String studentname) {
        this.studentname = studentname;
    }

    public String getMother_salutation() {
        return mother_salutation;
    }

    public void setMother_salutation(String mother_salutation) {
        this.mother_salutation = mother_salutation;
    }

    public String getFather_salutation() {
        return father_salutation;
    }

    public void setFather_salutation(String father_salutation) {
        this.father_salutation = father_salutation;
    }

    public int getStudentprofileid() {
        return studentprofileid;
    }

    public void setStudentprofileid(int studentprofileid) {
        this.studentprofileid = studentprofileid;
    }

    public int getStudentid() {
        return studentid;
    }

    public void setStudentid(int studentid) {
        this.studentid = studentid;
    }

    public int getClassid() {
        return classid;
    }

    public void setClassid(int classid) {
        this.classid = classid;
    }

    public int getSectionid() {
        return sectionid;
    }

    public void setSectionid(int sectionid) {
        this.sectionid = sectionid;
    }

    public String getAcademciyearid() {
        return academciyearid;
    }

    public void setAcademciyearid(String academciyearid) {
        this.academciyearid = academciyearid;
    }

    public String getMother_phoneno() {
        return mother_phoneno;
    }

    public void setMother_phoneno(String mother_phoneno) {
        this.mother_phoneno = mother_phoneno;
    }

    public String getFather_phoneno() {
        return father_phoneno;
    }

    public void setFather_phoneno(String father_phoneno) {
        this.father_phoneno = father_phoneno;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStudenttypeid() {
        return studenttypeid;
    }

    public void setStudenttypeid(int studenttypeid) {
        this.studenttypeid = studenttypeid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPincode() {
        return pincode;
    }

    public void setPincode(String pincode) {
        this.pincode = pincode;
    }

    public String getPendingfee_login_block() {
        return pendingfee_login_block;
    }

    public void setPendingfee_login_block(String pendingfee_login_block) {
        this.pendingfee_login_block = pendingfee_login_block;
    }

    public String getPendingfee_login_block_msg() {
        return pendingfee_login_block_msg;
    }

    public void setPendingfee_login_block_msg(String pendingfee_login_block_msg) {
        this.pendingfee_login_block_msg = pendingfee_login_block_msg;
    }

    public String getStudentrollno() {
        return studentrollno;
    }

    public void setStudentrollno(String studentrollno) {
        this.studentrollno = studentrollno;
    }

    public String getBloodgroupname() {
        return bloodgroupname;
    }

    public void setBloodgroupname(String bloodgroupname) {
        this.bloodgroupname = bloodgroupname;
    }

    public String getDoa() {
        return doa;
    }

    public void setDoa(String doa) {
        this.doa = doa;
    }

    public String getCorrs_addr_udf() {
        return corrs_addr_udf;
    }

    public void setCorrs_addr_udf(String corrs_addr_udf) {
        this.corrs_addr_udf = corrs_addr_udf;
    }

    public String getGr_no() {
        return gr_no;
    }

    public void setGr_no(String gr_no) {
        this.gr_no = gr_no;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getReligion() {
        return religion;
    }

    public void setReligion(String religion) {
        this.religion = religion;
    }

    public String getEmployeename() {
        return employeename;
    }

    public void setEmployeename(String employeename) {
        this.employeename = employeename;
    }

    public String getClasssectionname() {
        return classsectionname;
    }

    public void setClasssectionname(String classsectionname) {
        this.classsectionname = classsectionname;
    }

    public String getEmployeeimage() {
        return employeeimage;
    }

    public void setEmployeeimage(String employeeimage) {
        this.employeeimage = employeeimage;
    }

    public String getCurrentacademicyear() {
        return currentacademicyear;
    }

    public void setCurrentacademicyear(String currentacademicyear) {
        this.currentacademicyear = currentacademicyear;
    }

    public int getUsertypeid() {
        return usertypeid;
    }

    public void setUsertypeid(int usertypeid) {
        this.usertypeid = usertypeid;
    }

    public int getClasssectionid() {
        return classsectionid;
    }

    public void setClasssectionid(int classsectionid) {
        this.classsectionid = classsectionid;
    }

    public int getEmployeeid() {
        return employeeid;
    }

    public void setEmployeeid(int employeeid) {
        this.employeeid = employeeid;
    }

    public String getClass_teacher_attendance_sms_button() {
        return class_teacher_attendance_sms_button;
    }

    public void setClass_teacher_attendance_sms_button(String class_teacher_attendance_sms_button) {
        this.class_teacher_attendance_sms_button = class_teacher_attendance_sms_button;
    }

    public String getBiometric_code() {
        return biometric_code;
    }

    public void setBiometric_code(String biometric_code) {
        this.biometric_code = biometric_code;
    }

    public String getBatchid() {
        return batchid;
    }

    public void setBatchid(String batchid) {
        this.batchid = batchid;
    }

    public String getPresentstatusid() {
        return presentstatusid;
    }

    public void setPresentstatusid(String presentstatusid) {
        this.presentstatusid = presentstatusid;
    }

    public String getValid() {
        return valid;
    }

    public void setValid(String valid) {
        this.valid = valid;
    }

    public String getBatchname() {
        return batchname;
    }

    public void setBatchname(String batchname) {
        this.batchname = batchname;
    }

    public String getAlumni_profileid() {
        return alumni_profileid;
    }

    public void setAlumni_profileid(String alumni_profileid) {
        this.alumni_profileid = alumni_profileid;
    }

    public boolean isPwd_change() {
        return pwd_change;
    }

    public void setPwd_change(boolean pwd_change) {
        this.pwd_change = pwd_change;
    }

    public String getStudent_online_fee_mode() {
        return student_online_fee_mode;
    }

    public void setStudent_online_fee_mode(String student_online_fee_mode) {
        this.student_online_fee_mode = student_online_fee_mode;
    }

    public String getAddress_correspondence() {
        return address_correspondence;
    }

    public void setAddress_correspondence(String address_correspondence) {
        this.address_correspondence = address_correspondence;
    }

    public String getCity_correspondence() {
        return city_correspondence;
    }

    public void setCity_correspondence(String city_correspondence) {
        this.city_correspondence = city_correspondence;
    }

    public String getPin_correspondence() {
        return pin_correspondence;
    }

    public void setPin_correspondence(String pin_correspondence) {
        this.pin_correspondence = pin_correspondence;
    }

    public String getState_correspondence() {
        return state_correspondence;
    }

    public void setState_correspondence(String state_correspondence) {
        this.state_correspondence = state_correspondence;
    }

    public String getCountry_correspondence() {
        return country_correspondence;
    }

    public void setCountry_correspondence(String country_correspondence) {
        this.country_correspondence = country_correspondence;
    }

    /**
     * The alias getters begin here, and each returns a stored field unchanged. getAcademicYear and
     * getSessionYear both read currentacademicyear, the same value getCurrentacademicyear returns.
     */
    public String getAcademicYear() {
        return currentacademicyear;
    }

    public String getAcademicYearId() {
        return currentacademicyearid;
    }

    public String getCurrentAcademicYearId() {
        return currentacademicyearid;
    }

    public String getTeacherAcademicYearId() {
        return currentacademicyearid;
    }

    /**
     * Reads academciyearid, not currentacademicyearid, so when both are set it can differ from
     * getAcademicYearId.
     */
    public String getStudentAcademicYearId() {
        return academciyearid;
    }

    public String getAddressJson() {
        return corrs_addr_udf;
    }

    public String getAddressLine1() {
        return address;
    }

    /**
     * getAdmissionNo and getAdmissionNumber both return enrollmentno.
     */
    public String getAdmissionNo() {
        return enrollmentno;
    }

    public String getAdmissionNumber() {
        return enrollmentno;
    }

    /**
     * getAlumniId, getAlumniProfileId and getProfileId all return alumni_profileid. getProfileId
     * does not read studentprofileid, which getStudentProfileId returns.
     */
    public String getAlumniId() {
        return alumni_profileid;
    }

    public String getAlumniProfileId() {
        return alumni_profileid;
    }

    public String getProfileId() {
        return alumni_profileid;
    }

    public String getBatchId() {
        return batchid;
    }

    public String getBiometricCode() {
        return biometric_code;
    }

    public String getBloodGroup() {
        return bloodgroupname;
    }

    /**
     * Returns classid, whereas getAssignedClassId converts classsectionid, so the two ids come
     * from separate fields.
     */
    public int getClassId() {
        return classid;
    }

    public String getClassName() {
        return classname;
    }

    /**
     * getClassSection, getSection and getSectionName all return sectionname, and the combined
     * classsectionname is read only through getClasssectionname.
     */
    public String getClassSection() {
        return sectionname;
    }

    /**
     * getClassTeacher and getClassTeacherMobile read classteachername and classteacher_mobileno
     * unchanged.
     */
    public String getClassTeacher() {
        return classteachername;
    }

    public String getClassTeacherMobile() {
        return classteacher_mobileno;
    }

    public String getDateOfAdmission() {
        return doa;
    }

    /**
     * Reads dob, the same field that getDob and getBirthdayMessage return.
     */
    public String getDateOfBirth() {
        return dob;
    }

    public String getEmail() {
        return emailid;
    }

    public int getEmployeeId() {
        return employeeid;
    }

    public String getEmployeeName() {
        return employeename;
    }

    public String getEmployeeProfileImage() {
        return employeeimage;
    }

    public String getFatherContact() {
        return father_phoneno;
    }

    public String getFatherName() {
        return fathername;
    }

    public String getFatherPrefix() {
        return father_salutation;
    }

    /**
     * getFirstName and getUserName both return the whole name field as stored, without splitting
     * it.
     */
    public String getFirstName() {
        return name;
    }

    public String getGrNo() {
        return gr_no;
    }

    public String getHouse() {
        return housename;
    }

    /**
     * getMobile, getMobileNo and getMobileNumber all read mobileno, the same value getMobileno
     * returns.
     */
    public String getMobile() {
        return mobileno;
    }

    public String getMobileNo() {
        return mobileno;
    }

    public String getMobileNumber() {
        return mobileno;
    }

    public String getMotherName() {
        return mothername;
    }

    public String getMotherPrefix() {
        return mother_salutation;
    }

    public String getPendingFee() {
        return pendingfee_login_block;
    }

    public String getPendingFeeMsg() {
        return pendingfee_login_block_msg;
    }

    public String getPhotoUrl() {
        return imagepath;
    }

    /**
     * Reads image, unlike the neighbouring photo getters, which read imagepath.
     */
    public String getProfileImage() {
        return image;
    }

    public String getProfilePic() {
        return imagepath;
    }

    public String getProfilePicUrl() {
        return imagepath;
    }

    public String getStudentImage() {
        return imagepath;
    }

    public String getStudentProfileImage() {
        return imagepath;
    }

    /**
     * Alias of isPwd_change.
     */
    public boolean isChangePassword() {
        return pwd_change;
    }

    public String getRollNo() {
        return studentrollno;
    }

    public String getSection() {
        return sectionname;
    }

    public String getSectionName() {
        return sectionname;
    }

    public int getSectionId() {
        return sectionid;
    }

    /**
     * Reads academic_year_fromdate, and no alias exists for academic_year_todate.
     */
    public String getSessionStartDate() {
        return academic_year_fromdate;
    }

    public String getSessionYear() {
        return currentacademicyear;
    }

    public int getStudentId() {
        return studentid;
    }

    public String getStudentName() {
        return studentname;
    }

    public int getStudentProfileId() {
        return studentprofileid;
    }

    public int getStudentTypeId() {
        return studenttypeid;
    }

    /**
     * Returns employeeid, the same value as getEmployeeId, while getTeacherUserId returns the
     * local userid key.
     */
    public int getTeacherId() {
        return employeeid;
    }

    public int getTeacherUserId() {
        return userid;
    }

    /**
     * Reads city.
     */
    public String getTown() {
        return city;
    }

    public int getUserId() {
        return userid;
    }

    public String getUserName() {
        return name;
    }

    public int getUserRoleId() {
        return usertypeid;
    }

    /**
     * Writes currentacademicyear, so it changes what getAcademicYear, getSessionYear and
     * getCurrentacademicyear return. setCurrentAcademicYearId likewise changes all three getters
     * of currentacademicyearid but leaves academciyearid alone.
     */
    public void setAcademicYear(String currentacademicyear) {
        this.currentacademicyear = currentacademicyear;
    }

    public void setCurrentAcademicYearId(String currentacademicyearid) {
        this.currentacademicyearid = currentacademicyearid;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getAddressLine3() {
        return addressLine3;
    }

    public String getAddressLine4() {
        return addressLine4;
    }

    public String getAddressLine5() {
        return addressLine5;
    }

    public String getLocality() {
        return locality;
    }

    public String getDistrict() {
        return district;
    }

    /** The staff member's own class section (the schema's classsectionid), as the dashboard and the SMS screen read it. */
    public String getAssignedClassId() {
        // String.valueOf never returns null here: an unset classsectionid gives "0", and a value
        // of 12 gives "12".
        return String.valueOf(classsectionid);
    }

    /** The date of birth the birthday greeting is checked against (dd-MM-yyyy); the stored user keeps it as dob. */
    public String getBirthdayMessage() {
        return dob;
    }

    public int getBranchId() {
        return branchId;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getClassCode() {
        return classCode;
    }

    public String getDate() {
        return date;
    }

    /** The staff member's employee id (the schema's employeeid), which the compose screen sends as "employeeid". */
    public String getDepartmentId() {
        // An unset employeeid gives "0" here, not null or an empty string.
        return String.valueOf(employeeid);
    }

    public String getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public String getSecondaryId() {
        return secondaryId;
    }

    public int getSessionId() {
        return sessionId;
    }

    public String getStudentCode() {
        return studentCode;
    }

    public String getStudentGroupId() {
        return studentGroupId;
    }

    public String getTermId() {
        return termId;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserKey() {
        return userKey;
    }

    /** The staff member's employee id (the schema's employeeid), which the eConnect screens send as "employeeid". */
    public int getYearId() {
        return employeeid;
    }
}
