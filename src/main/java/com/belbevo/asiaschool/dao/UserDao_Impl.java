/*
 * Stores User records in one SQLite table through Room and reads them back. insert binds each User
 * field into a 66-parameter INSERT OR REPLACE statement. deleteAll empties the table, and getAll
 * maps every row back onto a fresh User through its setters. All three methods go through the one
 * RoomDatabase passed to the constructor, and both writes run inside a transaction. The column
 * list in the insert SQL, the bind indexes, and the column names read in getAll must all agree
 * with each other and with the table schema.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements UserDao with a database handle and two reusable statement helpers, all fixed at
 * construction. The methods can then be called in any order without extra setup.
 */
public class UserDao_Impl implements UserDao {
  /**
   * Every read, write and transaction in this class runs through this handle, so the inserts and
   * deletes here share its transaction state.
   */
  private final RoomDatabase __db;

  /**
   * Raw-typed field holding the EntityInsertionAdapter<User> built below. Each insert call uses
   * the adapter to get a statement, bind one User through bind, execute it, and release the
   * statement.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUser;

  /**
   * Holds the DELETE statement so deleteAll can acquire and release one compiled statement instead
   * of building new SQL text each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Only defines the SQL text and the binding logic for the two write helpers. No statement runs
   * against the database until insert or deleteAll is called.
   */
  public UserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUser = new EntityInsertionAdapter<User>(__db) {
      @Override
      public String createQuery() {
        // Each ? maps to the column in the same position, and there are 66 of each. nullif(?, 0)
        // turns a userid of 0 into NULL, which lets SQLite pick the key when userid is the table's
        // integer primary key. OR REPLACE means a row whose key or unique value clashes with an
        // existing one overwrites it instead of failing. A new column needs a name here, an extra
        // ?, and a matching bind index, or the counts no longer line up.
        return "INSERT OR REPLACE INTO `User`(`userid`,`academic_year_fromdate`,`academic_year_todate`,`emailid`,`city`,`country`,`mobileno`,`dob`,`address`,`currentacademicyearid`,`mothername`,`fathername`,`imagepath`,`image_path`,`enrollmentno`,`classname`,`sectionname`,`classteachername`,`classteacher_mobileno`,`housename`,`studentname`,`mother_salutation`,`father_salutation`,`studentprofileid`,`studentid`,`classid`,`sectionid`,`academciyearid`,`mother_phoneno`,`father_phoneno`,`image`,`name`,`studenttypeid`,`state`,`pincode`,`pendingfee_login_block`,`pendingfee_login_block_msg`,`studentrollno`,`bloodgroupname`,`doa`,`corrs_addr_udf`,`gr_no`,`gender`,`nationality`,`religion`,`employeename`,`classsectionname`,`employeeimage`,`currentacademicyear`,`usertypeid`,`classsectionid`,`employeeid`,`class_teacher_attendance_sms_button`,`biometric_code`,`batchid`,`presentstatusid`,`valid`,`batchname`,`alumni_profileid`,`pwd_change`,`student_online_fee_mode`,`address_correspondence`,`city_correspondence`,`pin_correspondence`,`state_correspondence`,`country_correspondence`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, User value) {
        // userid goes in as a long, and the nullif in the SQL turns a value of 0 into NULL.
        stmt.bindLong(1, value.getUserid());
        // Each String field is checked for null first, so a missing value is stored as SQL NULL
        // and not passed to bindString. The same null-or-text pattern repeats for every String
        // column below.
        if (value.getAcademic_year_fromdate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAcademic_year_fromdate());
        }
        if (value.getAcademic_year_todate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAcademic_year_todate());
        }
        if (value.getEmailid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmailid());
        }
        if (value.getCity() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCity());
        }
        if (value.getCountry() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCountry());
        }
        if (value.getMobileno() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getMobileno());
        }
        if (value.getDob() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDob());
        }
        if (value.getAddress() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getAddress());
        }
        if (value.getCurrentacademicyearid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCurrentacademicyearid());
        }
        if (value.getMothername() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMothername());
        }
        if (value.getFathername() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFathername());
        }
        if (value.getImagepath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImagepath());
        }
        if (value.getImage_path() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getImage_path());
        }
        if (value.getEnrollmentno() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getEnrollmentno());
        }
        if (value.getClassname() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getClassname());
        }
        if (value.getSectionname() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSectionname());
        }
        if (value.getClassteachername() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getClassteachername());
        }
        if (value.getClassteacher_mobileno() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getClassteacher_mobileno());
        }
        if (value.getHousename() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getHousename());
        }
        if (value.getStudentname() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStudentname());
        }
        if (value.getMother_salutation() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getMother_salutation());
        }
        if (value.getFather_salutation() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getFather_salutation());
        }
        // studentprofileid, studentid, classid and sectionid are primitive ints with no null
        // branch. A value of 0 is stored as 0, because only index 1 is wrapped in nullif.
        stmt.bindLong(24, value.getStudentprofileid());
        stmt.bindLong(25, value.getStudentid());
        stmt.bindLong(26, value.getClassid());
        stmt.bindLong(27, value.getSectionid());
        if (value.getAcademciyearid() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getAcademciyearid());
        }
        if (value.getMother_phoneno() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getMother_phoneno());
        }
        if (value.getFather_phoneno() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFather_phoneno());
        }
        if (value.getImage() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getImage());
        }
        if (value.getName() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getName());
        }
        // studenttypeid is bound directly as a long for the same reason: the getter returns a
        // primitive that cannot be null.
        stmt.bindLong(33, value.getStudenttypeid());
        if (value.getState() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getState());
        }
        if (value.getPincode() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getPincode());
        }
        if (value.getPendingfee_login_block() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getPendingfee_login_block());
        }
        if (value.getPendingfee_login_block_msg() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getPendingfee_login_block_msg());
        }
        if (value.getStudentrollno() == null) {
          stmt.bindNull(38);
        } else {
          stmt.bindString(38, value.getStudentrollno());
        }
        if (value.getBloodgroupname() == null) {
          stmt.bindNull(39);
        } else {
          stmt.bindString(39, value.getBloodgroupname());
        }
        if (value.getDoa() == null) {
          stmt.bindNull(40);
        } else {
          stmt.bindString(40, value.getDoa());
        }
        if (value.getCorrs_addr_udf() == null) {
          stmt.bindNull(41);
        } else {
          stmt.bindString(41, value.getCorrs_addr_udf());
        }
        if (value.getGr_no() == null) {
          stmt.bindNull(42);
        } else {
          stmt.bindString(42, value.getGr_no());
        }
        if (value.getGender() == null) {
          stmt.bindNull(43);
        } else {
          stmt.bindString(43, value.getGender());
        }
        if (value.getNationality() == null) {
          stmt.bindNull(44);
        } else {
          stmt.bindString(44, value.getNationality());
        }
        if (value.getReligion() == null) {
          stmt.bindNull(45);
        } else {
          stmt.bindString(45, value.getReligion());
        }
        if (value.getEmployeename() == null) {
          stmt.bindNull(46);
        } else {
          stmt.bindString(46, value.getEmployeename());
        }
        if (value.getClasssectionname() == null) {
          stmt.bindNull(47);
        } else {
          stmt.bindString(47, value.getClasssectionname());
        }
        if (value.getEmployeeimage() == null) {
          stmt.bindNull(48);
        } else {
          stmt.bindString(48, value.getEmployeeimage());
        }
        if (value.getCurrentacademicyear() == null) {
          stmt.bindNull(49);
        } else {
          stmt.bindString(49, value.getCurrentacademicyear());
        }
        // usertypeid, classsectionid and employeeid are primitive ints, bound as longs at indexes
        // 50 to 52 with no null handling.
        stmt.bindLong(50, value.getUsertypeid());
        stmt.bindLong(51, value.getClasssectionid());
        stmt.bindLong(52, value.getEmployeeid());
        if (value.getClass_teacher_attendance_sms_button() == null) {
          stmt.bindNull(53);
        } else {
          stmt.bindString(53, value.getClass_teacher_attendance_sms_button());
        }
        if (value.getBiometric_code() == null) {
          stmt.bindNull(54);
        } else {
          stmt.bindString(54, value.getBiometric_code());
        }
        if (value.getBatchid() == null) {
          stmt.bindNull(55);
        } else {
          stmt.bindString(55, value.getBatchid());
        }
        if (value.getPresentstatusid() == null) {
          stmt.bindNull(56);
        } else {
          stmt.bindString(56, value.getPresentstatusid());
        }
        if (value.getValid() == null) {
          stmt.bindNull(57);
        } else {
          stmt.bindString(57, value.getValid());
        }
        if (value.getBatchname() == null) {
          stmt.bindNull(58);
        } else {
          stmt.bindString(58, value.getBatchname());
        }
        if (value.getAlumni_profileid() == null) {
          stmt.bindNull(59);
        } else {
          stmt.bindString(59, value.getAlumni_profileid());
        }
        // SQLite has no boolean type, so pwd_change is stored as an integer: true becomes 1 and
        // false becomes 0. getAll maps it back by testing for a nonzero value.
        final int _tmp;
        _tmp = value.isPwd_change() ? 1 : 0;
        stmt.bindLong(60, _tmp);
        if (value.getStudent_online_fee_mode() == null) {
          stmt.bindNull(61);
        } else {
          stmt.bindString(61, value.getStudent_online_fee_mode());
        }
        if (value.getAddress_correspondence() == null) {
          stmt.bindNull(62);
        } else {
          stmt.bindString(62, value.getAddress_correspondence());
        }
        if (value.getCity_correspondence() == null) {
          stmt.bindNull(63);
        } else {
          stmt.bindString(63, value.getCity_correspondence());
        }
        if (value.getPin_correspondence() == null) {
          stmt.bindNull(64);
        } else {
          stmt.bindString(64, value.getPin_correspondence());
        }
        if (value.getState_correspondence() == null) {
          stmt.bindNull(65);
        } else {
          stmt.bindString(65, value.getState_correspondence());
        }
        // Index 66 is the last placeholder in the statement. Any further field needs a new
        // position after it, both here and in the SQL text.
        if (value.getCountry_correspondence() == null) {
          stmt.bindNull(66);
        } else {
          stmt.bindString(66, value.getCountry_correspondence());
        }
      }
    };
    // Unconditional delete with no WHERE clause and no bind arguments, so the one compiled
    // statement can be reused for every deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM user";
        return _query;
      }
    };
  }

  /**
   * The transaction makes the row visible only if the insert completes. If the adapter throws,
   * setTransactionSuccessful is skipped and endTransaction rolls the write back.
   */
  @Override
  public void insert(final User user) {
    __db.beginTransaction();
    try {
      // Writes exactly one row. Because of OR REPLACE, a User whose key matches an existing row
      // replaces that row instead of adding a second one.
      __insertionAdapterOfUser.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      // Runs on success and on failure alike. It commits only when the transaction was marked
      // successful; otherwise it rolls back.
      __db.endTransaction();
    }
  }

  /**
   * Removes every User row in one transaction. The statement is acquired before the transaction
   * begins and released only after it ends.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored, so deleting from an empty table simply succeeds and
      // changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releasing the statement in finally hands it back to the shared holder even when the delete
      // throws, so the next deleteAll call can reuse it.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Loads every User row into a new list. The query has no ORDER BY, so the list order is whatever
   * SQLite returns. An empty table gives an empty list, not null.
   */
  @Override
  public List<User> getAll() {
    final String _sql = "Select * from user";
    // The query is acquired from Room's pool with zero bind arguments, because the SQL has no
    // placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor holds database resources until closed, which is why the whole read sits in a try
    // with close in finally.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once before the loop and reused for every row.
      // getColumnIndexOrThrow throws IllegalArgumentException if a column is missing, so a table
      // without one of these 66 columns fails here before any User is built.
      final int _cursorIndexOfUserid = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfAcademicYearFromdate = _cursor.getColumnIndexOrThrow("academic_year_fromdate");
      final int _cursorIndexOfAcademicYearTodate = _cursor.getColumnIndexOrThrow("academic_year_todate");
      final int _cursorIndexOfEmailid = _cursor.getColumnIndexOrThrow("emailid");
      final int _cursorIndexOfCity = _cursor.getColumnIndexOrThrow("city");
      final int _cursorIndexOfCountry = _cursor.getColumnIndexOrThrow("country");
      final int _cursorIndexOfMobileno = _cursor.getColumnIndexOrThrow("mobileno");
      final int _cursorIndexOfDob = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfCurrentacademicyearid = _cursor.getColumnIndexOrThrow("currentacademicyearid");
      final int _cursorIndexOfMothername = _cursor.getColumnIndexOrThrow("mothername");
      final int _cursorIndexOfFathername = _cursor.getColumnIndexOrThrow("fathername");
      final int _cursorIndexOfImagepath = _cursor.getColumnIndexOrThrow("imagepath");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("image_path");
      final int _cursorIndexOfEnrollmentno = _cursor.getColumnIndexOrThrow("enrollmentno");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfClassteachername = _cursor.getColumnIndexOrThrow("classteachername");
      final int _cursorIndexOfClassteacherMobileno = _cursor.getColumnIndexOrThrow("classteacher_mobileno");
      final int _cursorIndexOfHousename = _cursor.getColumnIndexOrThrow("housename");
      final int _cursorIndexOfStudentname = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfMotherSalutation = _cursor.getColumnIndexOrThrow("mother_salutation");
      final int _cursorIndexOfFatherSalutation = _cursor.getColumnIndexOrThrow("father_salutation");
      final int _cursorIndexOfStudentprofileid = _cursor.getColumnIndexOrThrow("studentprofileid");
      final int _cursorIndexOfStudentid = _cursor.getColumnIndexOrThrow("studentid");
      final int _cursorIndexOfClassid = _cursor.getColumnIndexOrThrow("classid");
      final int _cursorIndexOfSectionid = _cursor.getColumnIndexOrThrow("sectionid");
      final int _cursorIndexOfAcademciyearid = _cursor.getColumnIndexOrThrow("academciyearid");
      final int _cursorIndexOfMotherPhoneno = _cursor.getColumnIndexOrThrow("mother_phoneno");
      final int _cursorIndexOfFatherPhoneno = _cursor.getColumnIndexOrThrow("father_phoneno");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStudenttypeid = _cursor.getColumnIndexOrThrow("studenttypeid");
      final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
      final int _cursorIndexOfPincode = _cursor.getColumnIndexOrThrow("pincode");
      final int _cursorIndexOfPendingfeeLoginBlock = _cursor.getColumnIndexOrThrow("pendingfee_login_block");
      final int _cursorIndexOfPendingfeeLoginBlockMsg = _cursor.getColumnIndexOrThrow("pendingfee_login_block_msg");
      final int _cursorIndexOfStudentrollno = _cursor.getColumnIndexOrThrow("studentrollno");
      final int _cursorIndexOfBloodgroupname = _cursor.getColumnIndexOrThrow("bloodgroupname");
      final int _cursorIndexOfDoa = _cursor.getColumnIndexOrThrow("doa");
      final int _cursorIndexOfCorrsAddrUdf = _cursor.getColumnIndexOrThrow("corrs_addr_udf");
      final int _cursorIndexOfGrNo = _cursor.getColumnIndexOrThrow("gr_no");
      final int _cursorIndexOfGender = _cursor.getColumnIndexOrThrow("gender");
      final int _cursorIndexOfNationality = _cursor.getColumnIndexOrThrow("nationality");
      final int _cursorIndexOfReligion = _cursor.getColumnIndexOrThrow("religion");
      final int _cursorIndexOfEmployeename = _cursor.getColumnIndexOrThrow("employeename");
      final int _cursorIndexOfClasssectionname = _cursor.getColumnIndexOrThrow("classsectionname");
      final int _cursorIndexOfEmployeeimage = _cursor.getColumnIndexOrThrow("employeeimage");
      final int _cursorIndexOfCurrentacademicyear = _cursor.getColumnIndexOrThrow("currentacademicyear");
      final int _cursorIndexOfUsertypeid = _cursor.getColumnIndexOrThrow("usertypeid");
      final int _cursorIndexOfClasssectionid = _cursor.getColumnIndexOrThrow("classsectionid");
      final int _cursorIndexOfEmployeeid = _cursor.getColumnIndexOrThrow("employeeid");
      final int _cursorIndexOfClassTeacherAttendanceSmsButton = _cursor.getColumnIndexOrThrow("class_teacher_attendance_sms_button");
      final int _cursorIndexOfBiometricCode = _cursor.getColumnIndexOrThrow("biometric_code");
      final int _cursorIndexOfBatchid = _cursor.getColumnIndexOrThrow("batchid");
      final int _cursorIndexOfPresentstatusid = _cursor.getColumnIndexOrThrow("presentstatusid");
      final int _cursorIndexOfValid = _cursor.getColumnIndexOrThrow("valid");
      final int _cursorIndexOfBatchname = _cursor.getColumnIndexOrThrow("batchname");
      final int _cursorIndexOfAlumniProfileid = _cursor.getColumnIndexOrThrow("alumni_profileid");
      final int _cursorIndexOfPwdChange = _cursor.getColumnIndexOrThrow("pwd_change");
      final int _cursorIndexOfStudentOnlineFeeMode = _cursor.getColumnIndexOrThrow("student_online_fee_mode");
      final int _cursorIndexOfAddressCorrespondence = _cursor.getColumnIndexOrThrow("address_correspondence");
      final int _cursorIndexOfCityCorrespondence = _cursor.getColumnIndexOrThrow("city_correspondence");
      final int _cursorIndexOfPinCorrespondence = _cursor.getColumnIndexOrThrow("pin_correspondence");
      final int _cursorIndexOfStateCorrespondence = _cursor.getColumnIndexOrThrow("state_correspondence");
      final int _cursorIndexOfCountryCorrespondence = _cursor.getColumnIndexOrThrow("country_correspondence");
      // The list is pre-sized to the cursor's row count, so it does not need to grow while rows
      // are added.
      final List<User> _result = new ArrayList<User>(_cursor.getCount());
      // The cursor starts before the first row. Each moveToNext advances one row and builds one
      // User, and the loop ends when it returns false. With zero rows the body never runs.
      while(_cursor.moveToNext()) {
        final User _item;
        _item = new User();
        final int _tmpUserid;
        // userid is read back as an int, so a User read here and passed to insert again keeps its
        // key and replaces its own row.
        _tmpUserid = _cursor.getInt(_cursorIndexOfUserid);
        _item.setUserid(_tmpUserid);
        final String _tmpAcademic_year_fromdate;
        // String columns are read with getString, and a SQL NULL written by bind comes back as
        // null on Android's SQLite cursor. Null fields therefore survive a save and reload as
        // null, the same pattern used for each String field below.
        _tmpAcademic_year_fromdate = _cursor.getString(_cursorIndexOfAcademicYearFromdate);
        _item.setAcademic_year_fromdate(_tmpAcademic_year_fromdate);
        final String _tmpAcademic_year_todate;
        _tmpAcademic_year_todate = _cursor.getString(_cursorIndexOfAcademicYearTodate);
        _item.setAcademic_year_todate(_tmpAcademic_year_todate);
        final String _tmpEmailid;
        _tmpEmailid = _cursor.getString(_cursorIndexOfEmailid);
        _item.setEmailid(_tmpEmailid);
        final String _tmpCity;
        _tmpCity = _cursor.getString(_cursorIndexOfCity);
        _item.setCity(_tmpCity);
        final String _tmpCountry;
        _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
        _item.setCountry(_tmpCountry);
        final String _tmpMobileno;
        _tmpMobileno = _cursor.getString(_cursorIndexOfMobileno);
        _item.setMobileno(_tmpMobileno);
        final String _tmpDob;
        _tmpDob = _cursor.getString(_cursorIndexOfDob);
        _item.setDob(_tmpDob);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpCurrentacademicyearid;
        _tmpCurrentacademicyearid = _cursor.getString(_cursorIndexOfCurrentacademicyearid);
        _item.setCurrentacademicyearid(_tmpCurrentacademicyearid);
        final String _tmpMothername;
        _tmpMothername = _cursor.getString(_cursorIndexOfMothername);
        _item.setMothername(_tmpMothername);
        final String _tmpFathername;
        _tmpFathername = _cursor.getString(_cursorIndexOfFathername);
        _item.setFathername(_tmpFathername);
        final String _tmpImagepath;
        _tmpImagepath = _cursor.getString(_cursorIndexOfImagepath);
        _item.setImagepath(_tmpImagepath);
        final String _tmpImage_path;
        _tmpImage_path = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImage_path(_tmpImage_path);
        final String _tmpEnrollmentno;
        _tmpEnrollmentno = _cursor.getString(_cursorIndexOfEnrollmentno);
        _item.setEnrollmentno(_tmpEnrollmentno);
        final String _tmpClassname;
        _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        _item.setClassname(_tmpClassname);
        final String _tmpSectionname;
        _tmpSectionname = _cursor.getString(_cursorIndexOfSectionname);
        _item.setSectionname(_tmpSectionname);
        final String _tmpClassteachername;
        _tmpClassteachername = _cursor.getString(_cursorIndexOfClassteachername);
        _item.setClassteachername(_tmpClassteachername);
        final String _tmpClassteacher_mobileno;
        _tmpClassteacher_mobileno = _cursor.getString(_cursorIndexOfClassteacherMobileno);
        _item.setClassteacher_mobileno(_tmpClassteacher_mobileno);
        final String _tmpHousename;
        _tmpHousename = _cursor.getString(_cursorIndexOfHousename);
        _item.setHousename(_tmpHousename);
        final String _tmpStudentname;
        _tmpStudentname = _cursor.getString(_cursorIndexOfStudentname);
        _item.setStudentname(_tmpStudentname);
        final String _tmpMother_salutation;
        _tmpMother_salutation = _cursor.getString(_cursorIndexOfMotherSalutation);
        _item.setMother_salutation(_tmpMother_salutation);
        final String _tmpFather_salutation;
        _tmpFather_salutation = _cursor.getString(_cursorIndexOfFatherSalutation);
        _item.setFather_salutation(_tmpFather_salutation);
        // The int columns written without null handling in bind are read back with getInt into the
        // matching primitive setters.
        final int _tmpStudentprofileid;
        _tmpStudentprofileid = _cursor.getInt(_cursorIndexOfStudentprofileid);
        _item.setStudentprofileid(_tmpStudentprofileid);
        final int _tmpStudentid;
        _tmpStudentid = _cursor.getInt(_cursorIndexOfStudentid);
        _item.setStudentid(_tmpStudentid);
        final int _tmpClassid;
        _tmpClassid = _cursor.getInt(_cursorIndexOfClassid);
        _item.setClassid(_tmpClassid);
        final int _tmpSectionid;
        _tmpSectionid = _cursor.getInt(_cursorIndexOfSectionid);
        _item.setSectionid(_tmpSectionid);
        final String _tmpAcademciyearid;
        _tmpAcademciyearid = _cursor.getString(_cursorIndexOfAcademciyearid);
        _item.setAcademciyearid(_tmpAcademciyearid);
        final String _tmpMother_phoneno;
        _tmpMother_phoneno = _cursor.getString(_cursorIndexOfMotherPhoneno);
        _item.setMother_phoneno(_tmpMother_phoneno);
        final String _tmpFather_phoneno;
        _tmpFather_phoneno = _cursor.getString(_cursorIndexOfFatherPhoneno);
        _item.setFather_phoneno(_tmpFather_phoneno);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final int _tmpStudenttypeid;
        _tmpStudenttypeid = _cursor.getInt(_cursorIndexOfStudenttypeid);
        _item.setStudenttypeid(_tmpStudenttypeid);
        final String _tmpState;
        _tmpState = _cursor.getString(_cursorIndexOfState);
        _item.setState(_tmpState);
        final String _tmpPincode;
        _tmpPincode = _cursor.getString(_cursorIndexOfPincode);
        _item.setPincode(_tmpPincode);
        final String _tmpPendingfee_login_block;
        _tmpPendingfee_login_block = _cursor.getString(_cursorIndexOfPendingfeeLoginBlock);
        _item.setPendingfee_login_block(_tmpPendingfee_login_block);
        final String _tmpPendingfee_login_block_msg;
        _tmpPendingfee_login_block_msg = _cursor.getString(_cursorIndexOfPendingfeeLoginBlockMsg);
        _item.setPendingfee_login_block_msg(_tmpPendingfee_login_block_msg);
        final String _tmpStudentrollno;
        _tmpStudentrollno = _cursor.getString(_cursorIndexOfStudentrollno);
        _item.setStudentrollno(_tmpStudentrollno);
        final String _tmpBloodgroupname;
        _tmpBloodgroupname = _cursor.getString(_cursorIndexOfBloodgroupname);
        _item.setBloodgroupname(_tmpBloodgroupname);
        final String _tmpDoa;
        _tmpDoa = _cursor.getString(_cursorIndexOfDoa);
        _item.setDoa(_tmpDoa);
        final String _tmpCorrs_addr_udf;
        _tmpCorrs_addr_udf = _cursor.getString(_cursorIndexOfCorrsAddrUdf);
        _item.setCorrs_addr_udf(_tmpCorrs_addr_udf);
        final String _tmpGr_no;
        _tmpGr_no = _cursor.getString(_cursorIndexOfGrNo);
        _item.setGr_no(_tmpGr_no);
        final String _tmpGender;
        _tmpGender = _cursor.getString(_cursorIndexOfGender);
        _item.setGender(_tmpGender);
        final String _tmpNationality;
        _tmpNationality = _cursor.getString(_cursorIndexOfNationality);
        _item.setNationality(_tmpNationality);
        final String _tmpReligion;
        _tmpReligion = _cursor.getString(_cursorIndexOfReligion);
        _item.setReligion(_tmpReligion);
        final String _tmpEmployeename;
        _tmpEmployeename = _cursor.getString(_cursorIndexOfEmployeename);
        _item.setEmployeename(_tmpEmployeename);
        final String _tmpClasssectionname;
        _tmpClasssectionname = _cursor.getString(_cursorIndexOfClasssectionname);
        _item.setClasssectionname(_tmpClasssectionname);
        final String _tmpEmployeeimage;
        _tmpEmployeeimage = _cursor.getString(_cursorIndexOfEmployeeimage);
        _item.setEmployeeimage(_tmpEmployeeimage);
        final String _tmpCurrentacademicyear;
        _tmpCurrentacademicyear = _cursor.getString(_cursorIndexOfCurrentacademicyear);
        _item.setCurrentacademicyear(_tmpCurrentacademicyear);
        // usertypeid, classsectionid and employeeid mirror the three primitive binds at indexes 50
        // to 52.
        final int _tmpUsertypeid;
        _tmpUsertypeid = _cursor.getInt(_cursorIndexOfUsertypeid);
        _item.setUsertypeid(_tmpUsertypeid);
        final int _tmpClasssectionid;
        _tmpClasssectionid = _cursor.getInt(_cursorIndexOfClasssectionid);
        _item.setClasssectionid(_tmpClasssectionid);
        final int _tmpEmployeeid;
        _tmpEmployeeid = _cursor.getInt(_cursorIndexOfEmployeeid);
        _item.setEmployeeid(_tmpEmployeeid);
        final String _tmpClass_teacher_attendance_sms_button;
        _tmpClass_teacher_attendance_sms_button = _cursor.getString(_cursorIndexOfClassTeacherAttendanceSmsButton);
        _item.setClass_teacher_attendance_sms_button(_tmpClass_teacher_attendance_sms_button);
        final String _tmpBiometric_code;
        _tmpBiometric_code = _cursor.getString(_cursorIndexOfBiometricCode);
        _item.setBiometric_code(_tmpBiometric_code);
        final String _tmpBatchid;
        _tmpBatchid = _cursor.getString(_cursorIndexOfBatchid);
        _item.setBatchid(_tmpBatchid);
        final String _tmpPresentstatusid;
        _tmpPresentstatusid = _cursor.getString(_cursorIndexOfPresentstatusid);
        _item.setPresentstatusid(_tmpPresentstatusid);
        final String _tmpValid;
        _tmpValid = _cursor.getString(_cursorIndexOfValid);
        _item.setValid(_tmpValid);
        final String _tmpBatchname;
        _tmpBatchname = _cursor.getString(_cursorIndexOfBatchname);
        _item.setBatchname(_tmpBatchname);
        final String _tmpAlumni_profileid;
        _tmpAlumni_profileid = _cursor.getString(_cursorIndexOfAlumniProfileid);
        _item.setAlumni_profileid(_tmpAlumni_profileid);
        // Reverses the boolean encoding used in bind. Any nonzero stored value becomes true, so 1
        // gives true and 0 gives false.
        final boolean _tmpPwd_change;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfPwdChange);
        _tmpPwd_change = _tmp != 0;
        _item.setPwd_change(_tmpPwd_change);
        final String _tmpStudent_online_fee_mode;
        _tmpStudent_online_fee_mode = _cursor.getString(_cursorIndexOfStudentOnlineFeeMode);
        _item.setStudent_online_fee_mode(_tmpStudent_online_fee_mode);
        final String _tmpAddress_correspondence;
        _tmpAddress_correspondence = _cursor.getString(_cursorIndexOfAddressCorrespondence);
        _item.setAddress_correspondence(_tmpAddress_correspondence);
        final String _tmpCity_correspondence;
        _tmpCity_correspondence = _cursor.getString(_cursorIndexOfCityCorrespondence);
        _item.setCity_correspondence(_tmpCity_correspondence);
        final String _tmpPin_correspondence;
        _tmpPin_correspondence = _cursor.getString(_cursorIndexOfPinCorrespondence);
        _item.setPin_correspondence(_tmpPin_correspondence);
        final String _tmpState_correspondence;
        _tmpState_correspondence = _cursor.getString(_cursorIndexOfStateCorrespondence);
        _item.setState_correspondence(_tmpState_correspondence);
        final String _tmpCountry_correspondence;
        _tmpCountry_correspondence = _cursor.getString(_cursorIndexOfCountryCorrespondence);
        _item.setCountry_correspondence(_tmpCountry_correspondence);
        // The fully populated User is added only after all 66 columns are copied, so the list
        // never holds a partly filled object.
        _result.add(_item);
      }
      // The list is returned from inside the try, and the finally block still closes the cursor
      // before the caller receives it.
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen even if a column lookup
      // throws. After release, the statement belongs to the pool again and must not be touched.
      _cursor.close();
      _statement.release();
    }
  }
}
