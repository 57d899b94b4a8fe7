/*
 * Stores and reads leave records of type LeavesData in the LeavesData table, using one
 * RoomDatabase that is passed in at construction. Writes go through helpers built once in the
 * constructor: an insertion adapter whose INSERT OR REPLACE fills 36 placeholders from an object's
 * getters, and two shared DELETE statements. Each read builds its own query, fills the
 * placeholders from the method arguments, walks the returned Cursor and copies each row's 36
 * columns into a new LeavesData through its setters. Every write sits between beginTransaction() before, setTransactionSuccessful()
 * after the work succeeds, and endTransaction() in finally on __db. The reads use no such bracket.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.Leaves.LeavesData;

import java.util.ArrayList;
import java.util.List;

/**
 * The insertion adapter field is declared with the raw EntityInsertionAdapter type, so passing a
 * List to it is an unchecked call. This annotation silences that warning for the whole class.
 */
@SuppressWarnings("unchecked")
public class LeavesDao_Impl implements LeavesDao {
  /**
   * This is the one database that every statement, adapter and query in this class goes through.
   * All three helpers below are built on it, so they share its state with the read methods.
   */
  private final RoomDatabase __db;

  /**
   * The adapter is built once in the constructor and reused by every insertAll call. Its SQL and
   * its placeholder filling are both defined in the anonymous subclass below.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLeavesData;

  /**
   * This shared statement wraps the fixed DELETE-all SQL. deleteAll takes it with acquire() and returns
   * it with release(_stmt) on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * This shared statement wraps the DELETE filtered by type. It has one placeholder, which
   * deleteByType fills on each call before it runs.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  /**
   * Only builds the three write helpers on the given database. The read methods create their
   * queries fresh on every call, so nothing for them is prepared here.
   */
  public LeavesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // This anonymous subclass supplies two things: createQuery() returns the SQL text, and bind(stmt, value)
    // fills that SQL's placeholders from one LeavesData. The two must stay in step column by
    // column.
    this.__insertionAdapterOfLeavesData = new EntityInsertionAdapter<LeavesData>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE is an SQLite conflict clause. When a new row clashes with an existing
        // row on a primary key or unique constraint, the old row is removed and the new one
        // written, so storing the same record again replaces it instead of failing. The 36 columns
        // pair one to one with the 36 placeholders. The first placeholder is wrapped in nullif(?,
        // 0), which yields NULL when the value is 0 and the value itself otherwise.
        return "INSERT OR REPLACE INTO `LeavesData`(`uniqueId`,`updateremarks`,`filepath`,`updatedby`,`takeaction`,`updatedon`,`statusid`,`fromdate`,`todate`,`status`,`reason`,`file_path`,`enc_file_path`,`file_name`,`fromdayid`,`approval_name`,`creation_date_time`,`employee_code`,`employee_name`,`id`,`remarks`,`type`,`leavetypeid`,`leave_img_universalurl`,`statusname`,`approve_reject_on`,`classname`,`sectionname`,`approve_reject_by`,`studentname`,`todayid`,`approve_reject_remarks`,`approvalDate`,`employeeId`,`leaveCode`,`createdon`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Fills positions 1 to 36, where each position is the column's place in the INSERT column
      // list above. The positions are 1-based, so the first column is 1, not 0.
      @Override
      public void bind(SupportSQLiteStatement stmt, LeavesData value) {
        // Position 1 feeds nullif(?, 0), and the value is passed without a null test. A uniqueId
        // of 0 therefore reaches the uniqueId column as NULL, while 7 stays 7.
        stmt.bindLong(1, value.getUniqueId());
        // Every getter from here on follows the same shape. A null result takes the one-argument
        // call with only the position; any other value takes the two-argument call with the value.
        // Here updateremarks is the second column, so it uses position 2.
        if (value.getUpdateremarks() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUpdateremarks());
        }
        // Position 3 is the filepath column, filled from getFilepath. It is separate from the
        // file_path column at position 12, filled from getFilePath. The two getters differ by one
        // capital letter, so swapping them would quietly store each value in the other column.
        if (value.getFilepath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilepath());
        }
        // updatedby is column 4 and takeaction is column 5 just below. Each call's number must
        // match its column's place in the list, not the order of the getters in LeavesData.
        if (value.getUpdatedby() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUpdatedby());
        }
        if (value.getTakeaction() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTakeaction());
        }
        if (value.getUpdatedon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUpdatedon());
        }
        // statusid (7), status (10) and statusname (25) are three separate columns. The read
        // methods below filter on status and on statusname, and never on statusid.
        if (value.getStatusid() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getStatusid());
        }
        if (value.getFromdate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFromdate());
        }
        if (value.getTodate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getTodate());
        }
        // status at position 10 is the column that getLeavesByStatus and getLeavesByStatusAndType
        // compare against. The value written here therefore decides which of those queries return
        // the row.
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getReason() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReason());
        }
        // file_path at position 12 is the second path-like column, distinct from filepath at
        // position 3. The read side keeps them apart with the indices named FilePath and
        // FilePath2.
        if (value.getFilePath() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getFilePath());
        }
        if (value.getEncFilePath() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getEncFilePath());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getFileName());
        }
        // fromdayid is column 15, while its counterpart todayid sits at 31. Positions follow the
        // column list, not name pairs, so keep them where the SQL puts them.
        if (value.getFromdayid() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFromdayid());
        }
        if (value.getApprovalName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getApprovalName());
        }
        if (value.getCreationDateTime() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCreationDateTime());
        }
        if (value.getEmployeeCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEmployeeCode());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getEmployeeName());
        }
        // id at position 20 is a text column, separate from uniqueId at position 1. getLeavesById
        // matches on this column, not on uniqueId.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getId());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getRemarks());
        }
        // type at position 22 is the column that deleteByType and every type-filtered read compare
        // against. Rows written with a null type are filled through the one-argument call.
        if (value.getType() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getType());
        }
        if (value.getLeavetypeid() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getLeavetypeid());
        }
        if (value.getLeaveImgUniversalurl() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getLeaveImgUniversalurl());
        }
        // statusname at position 25 is the column getLeavesByStatusNameAndType filters on, while
        // getLeavesByStatus uses status at position 10.
        if (value.getStatusname() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getStatusname());
        }
        if (value.getApproveRejectOn() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getApproveRejectOn());
        }
        if (value.getClassname() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getClassname());
        }
        if (value.getSectionname() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSectionname());
        }
        if (value.getApproveRejectBy() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getApproveRejectBy());
        }
        if (value.getStudentname() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStudentname());
        }
        if (value.getTodayid() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTodayid());
        }
        if (value.getApproveRejectRemarks() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getApproveRejectRemarks());
        }
        // approvalDate (33), employeeId (34) and leaveCode (35) use camelCase column names, unlike
        // most of the others. The read methods look them up by the same spelling.
        if (value.getApprovalDate() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getApprovalDate());
        }
        if (value.getEmployeeId() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getEmployeeId());
        }
        if (value.getLeaveCode() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getLeaveCode());
        }
        // Position 36 is the last placeholder. Adding a column means appending it to the INSERT
        // column list, adding one more ? in VALUES, one more fill here, and one more lookup and
        // read in each query method, all in the same order.
        if (value.getCreatedon() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getCreatedon());
        }
      }
    };
    // The shared statement for deleteAll returns its SQL from createQuery(). The string is fixed, so every
    // use runs the same delete.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause and no placeholder, so every row of LeavesData goes, whatever
        // its type, status or id.
        final String query = "DELETE FROM LeavesData";
        return query;
      }
    };
    // The shared statement for deleteByType has one placeholder. It is filled at position 1 on
    // each call, before the statement runs.
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only rows whose type equals the filled value are removed. Rows with any other type are
        // kept.
        final String query = "DELETE FROM LeavesData WHERE type = ?";
        return query;
      }
    };
  }

  /**
   * Writes the whole list through the insertion adapter. Because its SQL is INSERT OR REPLACE,
   * elements that clash with stored rows replace them and the rest are added.
   */
  @Override
  public void insertAll(List<LeavesData> leaves) {
    // beginTransaction() comes first, so that the whole list is handled between beginTransaction() and endTransaction(). That lets setTransactionSuccessful() mark
    // the point where the adapter has returned normally for the entire batch.
    __db.beginTransaction();
    try {
      // Passes the list to the adapter built in the constructor. That adapter's bind(stmt, value)
      // fills the 36 positions from each LeavesData.
      __insertionAdapterOfLeavesData.insert(leaves);
      // Reached only if a(leaves) returned without throwing. On an exception control jumps
      // straight to finally and skips this call.
      __db.setTransactionSuccessful();
    } finally {
      // In finally, endTransaction() runs after both success and failure. Any exception from the adapter still
      // reaches the caller once endTransaction() has run.
      __db.endTransaction();
    }
  }

  /**
   * Removes every row. acquire() is called before the beginTransaction()/endTransaction() bracket, and the statement is handed back
   * after endTransaction(), so the pairing holds on every path.
   */
  @Override
  public void deleteAll() {
    // Takes the prepared statement from the shared holder. It must be given back with release(_stmt)
    // once the work ends, which the finally below does.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The DELETE has no placeholders, so the statement is used straight away with nothing
      // filled.
      _stmt.executeUpdateDelete();
      // Only reached when the delete returned normally. If it throws, control goes to finally and
      // skips setTransactionSuccessful().
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction() runs before the statement is handed back. This keeps the bracket on __db closed before
      // the shared statement is released.
      __db.endTransaction();
      // Last step in finally, so every acquire() above is matched by this release(_stmt) even when the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Deletes the rows whose type column equals the argument. It follows the same shape as
   * deleteAll, plus filling one placeholder before the statement runs.
   */
  @Override
  public void deleteByType(String type) {
    // As in deleteAll, the statement is taken before beginTransaction() and returned in finally after endTransaction(). A
    // thrown exception still leaves the pair balanced.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      // The placeholder is filled inside the try. Null takes the one-argument call with only
      // position 1; any other value takes the two-argument call with the text.
      if (type == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, type);
      }
      // Runs with position 1 already filled. The SQL has exactly one placeholder, so nothing else
      // needs a value.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back after endTransaction(). The same holder serves the next deleteByType call, and
      // that call fills position 1 again.
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }

  /**
   * Returns every stored row as a fresh list. With no rows the loop never runs and an empty list
   * comes back, never null. Unlike the writes, this read has no beginTransaction()/setTransactionSuccessful()/endTransaction() bracket.
   */
  @Override
  public List<LeavesData> getAllLeaves() {
    // Keyword case does not matter in SQL. The columns are looked up by name below, so the order
    // in which * lists them is not relied on.
    final String _sql = "select * from LeavesData";
    // The second argument is the count of ? in _sql: 0 here, and 1 or 2 in the filtered queries
    // below, each matching its own SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is created before try, so the finally below only covers the work after the cursor
    // exists.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up by name once per call and reused for every row.
      // getColumnIndexOrThrow throws IllegalArgumentException if a name is absent, which ends the
      // method before any row is read, with the finally still closing the cursor.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfUpdateRemarks = _cursor.getColumnIndexOrThrow("updateremarks");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
      final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedby");
      final int _cursorIndexOfTakeAction = _cursor.getColumnIndexOrThrow("takeaction");
      final int _cursorIndexOfUpdatedOn = _cursor.getColumnIndexOrThrow("updatedon");
      final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
      final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromdate");
      final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("todate");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      // The index for file_path is named FilePath2, while the one for filepath is FilePath. Mixing
      // the two would swap those fields on every row read.
      final int _cursorIndexOfFilePath2 = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfEncFilePath = _cursor.getColumnIndexOrThrow("enc_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFromDayId = _cursor.getColumnIndexOrThrow("fromdayid");
      final int _cursorIndexOfApprovalName = _cursor.getColumnIndexOrThrow("approval_name");
      final int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creation_date_time");
      final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employee_code");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      // The index for the text column id is kept apart from the one for uniqueId, which is the
      // only column read as a number below.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLeaveTypeId = _cursor.getColumnIndexOrThrow("leavetypeid");
      final int _cursorIndexOfLeaveImgUniversalUrl = _cursor.getColumnIndexOrThrow("leave_img_universalurl");
      final int _cursorIndexOfStatusName = _cursor.getColumnIndexOrThrow("statusname");
      final int _cursorIndexOfApproveRejectOn = _cursor.getColumnIndexOrThrow("approve_reject_on");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfApproveRejectBy = _cursor.getColumnIndexOrThrow("approve_reject_by");
      final int _cursorIndexOfStudentname = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfTodayid = _cursor.getColumnIndexOrThrow("todayid");
      final int _cursorIndexOfApproveRejectRemarks = _cursor.getColumnIndexOrThrow("approve_reject_remarks");
      final int _cursorIndexOfApprovalDate = _cursor.getColumnIndexOrThrow("approvalDate");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
      final int _cursorIndexOfLeaveCode = _cursor.getColumnIndexOrThrow("leaveCode");
      final int _cursorIndexOfCreatedon = _cursor.getColumnIndexOrThrow("createdon");
      // The list is pre-sized to the cursor's row count: for example, 12 rows give a capacity of
      // 12, so adding them never grows the list.
      final List<LeavesData> _result = new ArrayList<LeavesData>(_cursor.getCount());
      // The cursor starts before the first row. Each moveToNext steps forward and returns false
      // after the last row, so an empty result skips the body entirely.
      while(_cursor.moveToNext()) {
        final LeavesData _item;
        // A new LeavesData is made for every row, so the list elements are independent and never
        // share state with one another.
        _item = new LeavesData();
        final int _tmpUniqueId;
        // uniqueId is the only column read with getInt into an int. Every other column comes back
        // through getString.
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpUpdateRemarks;
        // A NULL column comes back from getString as null and is handed to the setter as is. No
        // default replaces it.
        _tmpUpdateRemarks = _cursor.getString(_cursorIndexOfUpdateRemarks);
        _item.setUpdateremarks(_tmpUpdateRemarks);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilepath(_tmpFilePath);
        final String _tmpUpdatedBy;
        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        _item.setUpdatedby(_tmpUpdatedBy);
        final String _tmpTakeAction;
        _tmpTakeAction = _cursor.getString(_cursorIndexOfTakeAction);
        _item.setTakeaction(_tmpTakeAction);
        final String _tmpUpdatedOn;
        _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn);
        _item.setUpdatedon(_tmpUpdatedOn);
        final String _tmpStatusId;
        _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        _item.setStatusid(_tmpStatusId);
        final String _tmpFromDate;
        _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
        _item.setFromdate(_tmpFromDate);
        final String _tmpToDate;
        _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
        _item.setTodate(_tmpToDate);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpFilePath1;
        // This reads the file_path column, through index FilePath2, into setFilePath. The filepath
        // column went to setFilepath a few lines above.
        _tmpFilePath1 = _cursor.getString(_cursorIndexOfFilePath2);
        _item.setFilePath(_tmpFilePath1);
        final String _tmpEncFilePath;
        _tmpEncFilePath = _cursor.getString(_cursorIndexOfEncFilePath);
        _item.setEncFilePath(_tmpEncFilePath);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpFromDayId;
        _tmpFromDayId = _cursor.getString(_cursorIndexOfFromDayId);
        _item.setFromdayid(_tmpFromDayId);
        final String _tmpApprovalName;
        _tmpApprovalName = _cursor.getString(_cursorIndexOfApprovalName);
        _item.setApprovalName(_tmpApprovalName);
        final String _tmpCreationDateTime;
        _tmpCreationDateTime = _cursor.getString(_cursorIndexOfCreationDateTime);
        _item.setCreationDateTime(_tmpCreationDateTime);
        final String _tmpEmployeeCode;
        _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        _item.setEmployeeCode(_tmpEmployeeCode);
        final String _tmpEmployeeName;
        _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpId;
        // id is read as text, the same form that getLeavesById compares against.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        // type comes back as stored, so a row written with a given type appears in the
        // type-filtered reads for that same value.
        _item.setType(_tmpType);
        final String _tmpLeaveTypeId;
        _tmpLeaveTypeId = _cursor.getString(_cursorIndexOfLeaveTypeId);
        _item.setLeavetypeid(_tmpLeaveTypeId);
        final String _tmpLeaveImgUniversalUrl;
        _tmpLeaveImgUniversalUrl = _cursor.getString(_cursorIndexOfLeaveImgUniversalUrl);
        _item.setLeaveImgUniversalurl(_tmpLeaveImgUniversalUrl);
        final String _tmpStatusName;
        _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
        _item.setStatusname(_tmpStatusName);
        final String _tmpApproveRejectOn;
        _tmpApproveRejectOn = _cursor.getString(_cursorIndexOfApproveRejectOn);
        _item.setApproveRejectOn(_tmpApproveRejectOn);
        final String _tmpClassname;
        _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        _item.setClassname(_tmpClassname);
        final String _tmpSectionname;
        _tmpSectionname = _cursor.getString(_cursorIndexOfSectionname);
        _item.setSectionname(_tmpSectionname);
        final String _tmpApproveRejectBy;
        _tmpApproveRejectBy = _cursor.getString(_cursorIndexOfApproveRejectBy);
        _item.setApproveRejectBy(_tmpApproveRejectBy);
        final String _tmpStudentname;
        _tmpStudentname = _cursor.getString(_cursorIndexOfStudentname);
        _item.setStudentname(_tmpStudentname);
        final String _tmpTodayid;
        _tmpTodayid = _cursor.getString(_cursorIndexOfTodayid);
        _item.setTodayid(_tmpTodayid);
        final String _tmpApproveRejectRemarks;
        _tmpApproveRejectRemarks = _cursor.getString(_cursorIndexOfApproveRejectRemarks);
        _item.setApproveRejectRemarks(_tmpApproveRejectRemarks);
        final String _tmpApprovalDate;
        _tmpApprovalDate = _cursor.getString(_cursorIndexOfApprovalDate);
        _item.setApprovalDate(_tmpApprovalDate);
        final String _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpLeaveCode;
        _tmpLeaveCode = _cursor.getString(_cursorIndexOfLeaveCode);
        _item.setLeaveCode(_tmpLeaveCode);
        final String _tmpCreatedon;
        _tmpCreatedon = _cursor.getString(_cursorIndexOfCreatedon);
        _item.setCreatedon(_tmpCreatedon);
        // Items are added in cursor order. The SQL has no ORDER BY, so this method fixes no
        // ordering.
        _result.add(_item);
      }
      // A fresh list is built on every call and handed to the caller. Nothing in this class keeps
      // a reference to it.
      return _result;
    } finally {
      // In finally, so the cursor is closed whether the loop finishes, a lookup throws, or a
      // setter throws.
      _cursor.close();
      // release() is called on the query after the cursor is closed, on every path out of the try.
      _statement.release();
    }
  }

  /**
   * Returns the rows whose status column equals the argument. It uses the same column-by-column
   * copy as getAllLeaves; no match gives an empty list.
   */
  @Override
  public List<LeavesData> getLeavesByStatus(String status) {
    // Compares the status column only, not statusname or statusid, even though all three are
    // stored.
    final String _sql = "SELECT * FROM LeavesData WHERE status = ?";
    // 1 matches the single ? in _sql. Adding a condition means raising this count and filling the
    // new position.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // Placeholder positions are 1-based, so the first ? is 1.
    int _argIndex = 1;
    // Null takes the one-argument call with only the position; any other value takes the
    // two-argument call with the text.
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // The query is complete before the cursor is opened. All filling happens above this line.
    final Cursor _cursor = __db.query(_statement);
    try {
      // The same 36 lookups as in getAllLeaves. Every read method keeps this list in step with the
      // INSERT column list.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfUpdateRemarks = _cursor.getColumnIndexOrThrow("updateremarks");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
      final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedby");
      final int _cursorIndexOfTakeAction = _cursor.getColumnIndexOrThrow("takeaction");
      final int _cursorIndexOfUpdatedOn = _cursor.getColumnIndexOrThrow("updatedon");
      final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
      final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromdate");
      final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("todate");
      // The status index is needed even though status is also the filter, because the copy below
      // sets every field, filter columns included.
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfFilePath2 = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfEncFilePath = _cursor.getColumnIndexOrThrow("enc_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFromDayId = _cursor.getColumnIndexOrThrow("fromdayid");
      final int _cursorIndexOfApprovalName = _cursor.getColumnIndexOrThrow("approval_name");
      final int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creation_date_time");
      final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employee_code");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLeaveTypeId = _cursor.getColumnIndexOrThrow("leavetypeid");
      final int _cursorIndexOfLeaveImgUniversalUrl = _cursor.getColumnIndexOrThrow("leave_img_universalurl");
      final int _cursorIndexOfStatusName = _cursor.getColumnIndexOrThrow("statusname");
      final int _cursorIndexOfApproveRejectOn = _cursor.getColumnIndexOrThrow("approve_reject_on");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfApproveRejectBy = _cursor.getColumnIndexOrThrow("approve_reject_by");
      final int _cursorIndexOfStudentname = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfTodayid = _cursor.getColumnIndexOrThrow("todayid");
      final int _cursorIndexOfApproveRejectRemarks = _cursor.getColumnIndexOrThrow("approve_reject_remarks");
      final int _cursorIndexOfApprovalDate = _cursor.getColumnIndexOrThrow("approvalDate");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
      final int _cursorIndexOfLeaveCode = _cursor.getColumnIndexOrThrow("leaveCode");
      final int _cursorIndexOfCreatedon = _cursor.getColumnIndexOrThrow("createdon");
      // Sized from getCount(), so an empty match gives an empty list with capacity 0.
      final List<LeavesData> _result = new ArrayList<LeavesData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LeavesData _item;
        _item = new LeavesData();
        final int _tmpUniqueId;
        // uniqueId is again read with getInt. The rest of the row follows the same order as the
        // lookups above.
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpUpdateRemarks;
        _tmpUpdateRemarks = _cursor.getString(_cursorIndexOfUpdateRemarks);
        _item.setUpdateremarks(_tmpUpdateRemarks);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilepath(_tmpFilePath);
        final String _tmpUpdatedBy;
        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        _item.setUpdatedby(_tmpUpdatedBy);
        final String _tmpTakeAction;
        _tmpTakeAction = _cursor.getString(_cursorIndexOfTakeAction);
        _item.setTakeaction(_tmpTakeAction);
        final String _tmpUpdatedOn;
        _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn);
        _item.setUpdatedon(_tmpUpdatedOn);
        final String _tmpStatusId;
        _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        _item.setStatusid(_tmpStatusId);
        final String _tmpFromDate;
        _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
        _item.setFromdate(_tmpFromDate);
        final String _tmpToDate;
        _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
        _item.setTodate(_tmpToDate);
        final String _tmpStatus;
        // Every row reaching this point passed the status = ? test in the SQL, so this field
        // always comes from a matching row.
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpFilePath1;
        _tmpFilePath1 = _cursor.getString(_cursorIndexOfFilePath2);
        _item.setFilePath(_tmpFilePath1);
        final String _tmpEncFilePath;
        _tmpEncFilePath = _cursor.getString(_cursorIndexOfEncFilePath);
        _item.setEncFilePath(_tmpEncFilePath);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpFromDayId;
        _tmpFromDayId = _cursor.getString(_cursorIndexOfFromDayId);
        _item.setFromdayid(_tmpFromDayId);
        final String _tmpApprovalName;
        _tmpApprovalName = _cursor.getString(_cursorIndexOfApprovalName);
        _item.setApprovalName(_tmpApprovalName);
        final String _tmpCreationDateTime;
        _tmpCreationDateTime = _cursor.getString(_cursorIndexOfCreationDateTime);
        _item.setCreationDateTime(_tmpCreationDateTime);
        final String _tmpEmployeeCode;
        _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        _item.setEmployeeCode(_tmpEmployeeCode);
        final String _tmpEmployeeName;
        _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpLeaveTypeId;
        _tmpLeaveTypeId = _cursor.getString(_cursorIndexOfLeaveTypeId);
        _item.setLeavetypeid(_tmpLeaveTypeId);
        final String _tmpLeaveImgUniversalUrl;
        _tmpLeaveImgUniversalUrl = _cursor.getString(_cursorIndexOfLeaveImgUniversalUrl);
        _item.setLeaveImgUniversalurl(_tmpLeaveImgUniversalUrl);
        final String _tmpStatusName;
        _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
        _item.setStatusname(_tmpStatusName);
        final String _tmpApproveRejectOn;
        _tmpApproveRejectOn = _cursor.getString(_cursorIndexOfApproveRejectOn);
        _item.setApproveRejectOn(_tmpApproveRejectOn);
        final String _tmpClassname;
        _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        _item.setClassname(_tmpClassname);
        final String _tmpSectionname;
        _tmpSectionname = _cursor.getString(_cursorIndexOfSectionname);
        _item.setSectionname(_tmpSectionname);
        final String _tmpApproveRejectBy;
        _tmpApproveRejectBy = _cursor.getString(_cursorIndexOfApproveRejectBy);
        _item.setApproveRejectBy(_tmpApproveRejectBy);
        final String _tmpStudentname;
        _tmpStudentname = _cursor.getString(_cursorIndexOfStudentname);
        _item.setStudentname(_tmpStudentname);
        final String _tmpTodayid;
        _tmpTodayid = _cursor.getString(_cursorIndexOfTodayid);
        _item.setTodayid(_tmpTodayid);
        final String _tmpApproveRejectRemarks;
        _tmpApproveRejectRemarks = _cursor.getString(_cursorIndexOfApproveRejectRemarks);
        _item.setApproveRejectRemarks(_tmpApproveRejectRemarks);
        final String _tmpApprovalDate;
        _tmpApprovalDate = _cursor.getString(_cursorIndexOfApprovalDate);
        _item.setApprovalDate(_tmpApprovalDate);
        final String _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpLeaveCode;
        _tmpLeaveCode = _cursor.getString(_cursorIndexOfLeaveCode);
        _item.setLeaveCode(_tmpLeaveCode);
        final String _tmpCreatedon;
        _tmpCreatedon = _cursor.getString(_cursorIndexOfCreatedon);
        _item.setCreatedon(_tmpCreatedon);
        _result.add(_item);
      }
      // A new list each call. The caller gets only the rows whose status matched the argument.
      return _result;
    } finally {
      // The cursor is closed in finally before release(), the same order used by every read method here.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Uses the same WHERE clause as deleteByType. For a given type it lists exactly the rows that
   * deleteByType would remove at that moment.
   */
  @Override
  public List<LeavesData> getLeavesByType(String type) {
    // Filters on the type column at position 22 of the insert. The other columns play no part in
    // choosing rows.
    final String _sql = "SELECT * FROM LeavesData WHERE type = ?";
    // One ?, so the count is 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same null handling as in the other filtered reads: the one-argument call for null, the
    // two-argument call for text.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The cursor comes from __db.a with the query already filled.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfUpdateRemarks = _cursor.getColumnIndexOrThrow("updateremarks");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
      final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedby");
      final int _cursorIndexOfTakeAction = _cursor.getColumnIndexOrThrow("takeaction");
      final int _cursorIndexOfUpdatedOn = _cursor.getColumnIndexOrThrow("updatedon");
      final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
      final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromdate");
      final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("todate");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfFilePath2 = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfEncFilePath = _cursor.getColumnIndexOrThrow("enc_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFromDayId = _cursor.getColumnIndexOrThrow("fromdayid");
      final int _cursorIndexOfApprovalName = _cursor.getColumnIndexOrThrow("approval_name");
      final int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creation_date_time");
      final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employee_code");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      // type is read back here, so every returned item carries the type it was selected by.
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLeaveTypeId = _cursor.getColumnIndexOrThrow("leavetypeid");
      final int _cursorIndexOfLeaveImgUniversalUrl = _cursor.getColumnIndexOrThrow("leave_img_universalurl");
      final int _cursorIndexOfStatusName = _cursor.getColumnIndexOrThrow("statusname");
      final int _cursorIndexOfApproveRejectOn = _cursor.getColumnIndexOrThrow("approve_reject_on");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfApproveRejectBy = _cursor.getColumnIndexOrThrow("approve_reject_by");
      final int _cursorIndexOfStudentname = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfTodayid = _cursor.getColumnIndexOrThrow("todayid");
      final int _cursorIndexOfApproveRejectRemarks = _cursor.getColumnIndexOrThrow("approve_reject_remarks");
      final int _cursorIndexOfApprovalDate = _cursor.getColumnIndexOrThrow("approvalDate");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
      final int _cursorIndexOfLeaveCode = _cursor.getColumnIndexOrThrow("leaveCode");
      final int _cursorIndexOfCreatedon = _cursor.getColumnIndexOrThrow("createdon");
      // Pre-sizing works as in getAllLeaves: for example, 3 matching rows give capacity 3.
      final List<LeavesData> _result = new ArrayList<LeavesData>(_cursor.getCount());
      // The loop runs once per matching row and not at all when none match.
      while(_cursor.moveToNext()) {
        final LeavesData _item;
        _item = new LeavesData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpUpdateRemarks;
        _tmpUpdateRemarks = _cursor.getString(_cursorIndexOfUpdateRemarks);
        _item.setUpdateremarks(_tmpUpdateRemarks);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilepath(_tmpFilePath);
        final String _tmpUpdatedBy;
        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        _item.setUpdatedby(_tmpUpdatedBy);
        final String _tmpTakeAction;
        _tmpTakeAction = _cursor.getString(_cursorIndexOfTakeAction);
        _item.setTakeaction(_tmpTakeAction);
        final String _tmpUpdatedOn;
        _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn);
        _item.setUpdatedon(_tmpUpdatedOn);
        final String _tmpStatusId;
        _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        _item.setStatusid(_tmpStatusId);
        final String _tmpFromDate;
        _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
        _item.setFromdate(_tmpFromDate);
        final String _tmpToDate;
        _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
        _item.setTodate(_tmpToDate);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpFilePath1;
        _tmpFilePath1 = _cursor.getString(_cursorIndexOfFilePath2);
        _item.setFilePath(_tmpFilePath1);
        final String _tmpEncFilePath;
        _tmpEncFilePath = _cursor.getString(_cursorIndexOfEncFilePath);
        _item.setEncFilePath(_tmpEncFilePath);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpFromDayId;
        _tmpFromDayId = _cursor.getString(_cursorIndexOfFromDayId);
        _item.setFromdayid(_tmpFromDayId);
        final String _tmpApprovalName;
        _tmpApprovalName = _cursor.getString(_cursorIndexOfApprovalName);
        _item.setApprovalName(_tmpApprovalName);
        final String _tmpCreationDateTime;
        _tmpCreationDateTime = _cursor.getString(_cursorIndexOfCreationDateTime);
        _item.setCreationDateTime(_tmpCreationDateTime);
        final String _tmpEmployeeCode;
        _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        _item.setEmployeeCode(_tmpEmployeeCode);
        final String _tmpEmployeeName;
        _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpType;
        // The same getString call as in every other read, so a NULL type would come back as null.
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpLeaveTypeId;
        _tmpLeaveTypeId = _cursor.getString(_cursorIndexOfLeaveTypeId);
        _item.setLeavetypeid(_tmpLeaveTypeId);
        final String _tmpLeaveImgUniversalUrl;
        _tmpLeaveImgUniversalUrl = _cursor.getString(_cursorIndexOfLeaveImgUniversalUrl);
        _item.setLeaveImgUniversalurl(_tmpLeaveImgUniversalUrl);
        final String _tmpStatusName;
        _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
        _item.setStatusname(_tmpStatusName);
        final String _tmpApproveRejectOn;
        _tmpApproveRejectOn = _cursor.getString(_cursorIndexOfApproveRejectOn);
        _item.setApproveRejectOn(_tmpApproveRejectOn);
        final String _tmpClassname;
        _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        _item.setClassname(_tmpClassname);
        final String _tmpSectionname;
        _tmpSectionname = _cursor.getString(_cursorIndexOfSectionname);
        _item.setSectionname(_tmpSectionname);
        final String _tmpApproveRejectBy;
        _tmpApproveRejectBy = _cursor.getString(_cursorIndexOfApproveRejectBy);
        _item.setApproveRejectBy(_tmpApproveRejectBy);
        final String _tmpStudentname;
        _tmpStudentname = _cursor.getString(_cursorIndexOfStudentname);
        _item.setStudentname(_tmpStudentname);
        final String _tmpTodayid;
        _tmpTodayid = _cursor.getString(_cursorIndexOfTodayid);
        _item.setTodayid(_tmpTodayid);
        final String _tmpApproveRejectRemarks;
        _tmpApproveRejectRemarks = _cursor.getString(_cursorIndexOfApproveRejectRemarks);
        _item.setApproveRejectRemarks(_tmpApproveRejectRemarks);
        final String _tmpApprovalDate;
        _tmpApprovalDate = _cursor.getString(_cursorIndexOfApprovalDate);
        _item.setApprovalDate(_tmpApprovalDate);
        final String _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpLeaveCode;
        _tmpLeaveCode = _cursor.getString(_cursorIndexOfLeaveCode);
        _item.setLeaveCode(_tmpLeaveCode);
        final String _tmpCreatedon;
        _tmpCreatedon = _cursor.getString(_cursorIndexOfCreatedon);
        _item.setCreatedon(_tmpCreatedon);
        _result.add(_item);
      }
      // Returns only the rows of the requested type; an unknown type gives an empty list.
      return _result;
    } finally {
      // Closing happens in finally, so an exception during copying still closes the cursor.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Both filters are joined with AND, so a row must match status and type together. Either one
   * alone is not enough.
   */
  @Override
  public List<LeavesData> getLeavesByStatusAndType(String status, String type) {
    // The order of the ? marks sets the argument order: status fills position 1 and type fills
    // position 2.
    final String _sql = "SELECT * FROM LeavesData WHERE status = ? AND type = ?";
    // 2 matches the two ? in _sql.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Position 1 belongs to status, the first ? in the SQL.
    int _argIndex = 1;
    if (status == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, status);
    }
    // Reset to 2 for type. Filling status and type into swapped positions would compare each
    // column against the other's value.
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Both positions are filled before the cursor is opened.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfUpdateRemarks = _cursor.getColumnIndexOrThrow("updateremarks");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
      final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedby");
      final int _cursorIndexOfTakeAction = _cursor.getColumnIndexOrThrow("takeaction");
      final int _cursorIndexOfUpdatedOn = _cursor.getColumnIndexOrThrow("updatedon");
      final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
      final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromdate");
      final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("todate");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfFilePath2 = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfEncFilePath = _cursor.getColumnIndexOrThrow("enc_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFromDayId = _cursor.getColumnIndexOrThrow("fromdayid");
      final int _cursorIndexOfApprovalName = _cursor.getColumnIndexOrThrow("approval_name");
      final int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creation_date_time");
      final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employee_code");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLeaveTypeId = _cursor.getColumnIndexOrThrow("leavetypeid");
      final int _cursorIndexOfLeaveImgUniversalUrl = _cursor.getColumnIndexOrThrow("leave_img_universalurl");
      final int _cursorIndexOfStatusName = _cursor.getColumnIndexOrThrow("statusname");
      final int _cursorIndexOfApproveRejectOn = _cursor.getColumnIndexOrThrow("approve_reject_on");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfApproveRejectBy = _cursor.getColumnIndexOrThrow("approve_reject_by");
      final int _cursorIndexOfStudentname = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfTodayid = _cursor.getColumnIndexOrThrow("todayid");
      final int _cursorIndexOfApproveRejectRemarks = _cursor.getColumnIndexOrThrow("approve_reject_remarks");
      final int _cursorIndexOfApprovalDate = _cursor.getColumnIndexOrThrow("approvalDate");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
      final int _cursorIndexOfLeaveCode = _cursor.getColumnIndexOrThrow("leaveCode");
      final int _cursorIndexOfCreatedon = _cursor.getColumnIndexOrThrow("createdon");
      // The list size equals the number of rows matching both conditions; for example, 5 rows of
      // that status of which 2 have that type give 2.
      final List<LeavesData> _result = new ArrayList<LeavesData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LeavesData _item;
        _item = new LeavesData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpUpdateRemarks;
        _tmpUpdateRemarks = _cursor.getString(_cursorIndexOfUpdateRemarks);
        _item.setUpdateremarks(_tmpUpdateRemarks);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilepath(_tmpFilePath);
        final String _tmpUpdatedBy;
        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        _item.setUpdatedby(_tmpUpdatedBy);
        final String _tmpTakeAction;
        _tmpTakeAction = _cursor.getString(_cursorIndexOfTakeAction);
        _item.setTakeaction(_tmpTakeAction);
        final String _tmpUpdatedOn;
        _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn);
        _item.setUpdatedon(_tmpUpdatedOn);
        final String _tmpStatusId;
        _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        _item.setStatusid(_tmpStatusId);
        final String _tmpFromDate;
        _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
        _item.setFromdate(_tmpFromDate);
        final String _tmpToDate;
        _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
        _item.setTodate(_tmpToDate);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpFilePath1;
        _tmpFilePath1 = _cursor.getString(_cursorIndexOfFilePath2);
        _item.setFilePath(_tmpFilePath1);
        final String _tmpEncFilePath;
        _tmpEncFilePath = _cursor.getString(_cursorIndexOfEncFilePath);
        _item.setEncFilePath(_tmpEncFilePath);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpFromDayId;
        _tmpFromDayId = _cursor.getString(_cursorIndexOfFromDayId);
        _item.setFromdayid(_tmpFromDayId);
        final String _tmpApprovalName;
        _tmpApprovalName = _cursor.getString(_cursorIndexOfApprovalName);
        _item.setApprovalName(_tmpApprovalName);
        final String _tmpCreationDateTime;
        _tmpCreationDateTime = _cursor.getString(_cursorIndexOfCreationDateTime);
        _item.setCreationDateTime(_tmpCreationDateTime);
        final String _tmpEmployeeCode;
        _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        _item.setEmployeeCode(_tmpEmployeeCode);
        final String _tmpEmployeeName;
        _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpLeaveTypeId;
        _tmpLeaveTypeId = _cursor.getString(_cursorIndexOfLeaveTypeId);
        _item.setLeavetypeid(_tmpLeaveTypeId);
        final String _tmpLeaveImgUniversalUrl;
        _tmpLeaveImgUniversalUrl = _cursor.getString(_cursorIndexOfLeaveImgUniversalUrl);
        _item.setLeaveImgUniversalurl(_tmpLeaveImgUniversalUrl);
        final String _tmpStatusName;
        _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
        _item.setStatusname(_tmpStatusName);
        final String _tmpApproveRejectOn;
        _tmpApproveRejectOn = _cursor.getString(_cursorIndexOfApproveRejectOn);
        _item.setApproveRejectOn(_tmpApproveRejectOn);
        final String _tmpClassname;
        _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        _item.setClassname(_tmpClassname);
        final String _tmpSectionname;
        _tmpSectionname = _cursor.getString(_cursorIndexOfSectionname);
        _item.setSectionname(_tmpSectionname);
        final String _tmpApproveRejectBy;
        _tmpApproveRejectBy = _cursor.getString(_cursorIndexOfApproveRejectBy);
        _item.setApproveRejectBy(_tmpApproveRejectBy);
        final String _tmpStudentname;
        _tmpStudentname = _cursor.getString(_cursorIndexOfStudentname);
        _item.setStudentname(_tmpStudentname);
        final String _tmpTodayid;
        _tmpTodayid = _cursor.getString(_cursorIndexOfTodayid);
        _item.setTodayid(_tmpTodayid);
        final String _tmpApproveRejectRemarks;
        _tmpApproveRejectRemarks = _cursor.getString(_cursorIndexOfApproveRejectRemarks);
        _item.setApproveRejectRemarks(_tmpApproveRejectRemarks);
        final String _tmpApprovalDate;
        _tmpApprovalDate = _cursor.getString(_cursorIndexOfApprovalDate);
        _item.setApprovalDate(_tmpApprovalDate);
        final String _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpLeaveCode;
        _tmpLeaveCode = _cursor.getString(_cursorIndexOfLeaveCode);
        _item.setLeaveCode(_tmpLeaveCode);
        final String _tmpCreatedon;
        _tmpCreatedon = _cursor.getString(_cursorIndexOfCreatedon);
        _item.setCreatedon(_tmpCreatedon);
        _result.add(_item);
      }
      // Returns the intersection of the status and type filters.
      return _result;
    } finally {
      // Closed in finally, like every read here.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Filters on statusname, not status, combined with type. A row can match
   * getLeavesByStatusAndType and not this method, or the other way round, when the two columns
   * hold different values.
   */
  @Override
  public List<LeavesData> getLeavesByStatusNameAndType(String statusName, String type) {
    // statusname is column 25 in the INSERT, and its value comes from getStatusname.
    final String _sql = "SELECT * FROM LeavesData WHERE statusname = ? AND type = ?";
    // Two placeholders, so the count is 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (statusName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, statusName);
    }
    // Position 2 is type, matching the second ? in _sql.
    _argIndex = 2;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The cursor is opened only after both positions are filled.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfUpdateRemarks = _cursor.getColumnIndexOrThrow("updateremarks");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
      final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedby");
      final int _cursorIndexOfTakeAction = _cursor.getColumnIndexOrThrow("takeaction");
      final int _cursorIndexOfUpdatedOn = _cursor.getColumnIndexOrThrow("updatedon");
      final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
      final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromdate");
      final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("todate");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfFilePath2 = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfEncFilePath = _cursor.getColumnIndexOrThrow("enc_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFromDayId = _cursor.getColumnIndexOrThrow("fromdayid");
      final int _cursorIndexOfApprovalName = _cursor.getColumnIndexOrThrow("approval_name");
      final int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creation_date_time");
      final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employee_code");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLeaveTypeId = _cursor.getColumnIndexOrThrow("leavetypeid");
      final int _cursorIndexOfLeaveImgUniversalUrl = _cursor.getColumnIndexOrThrow("leave_img_universalurl");
      // statusname is read back, so every item returned here carries the status name it matched.
      final int _cursorIndexOfStatusName = _cursor.getColumnIndexOrThrow("statusname");
      final int _cursorIndexOfApproveRejectOn = _cursor.getColumnIndexOrThrow("approve_reject_on");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfApproveRejectBy = _cursor.getColumnIndexOrThrow("approve_reject_by");
      final int _cursorIndexOfStudentname = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfTodayid = _cursor.getColumnIndexOrThrow("todayid");
      final int _cursorIndexOfApproveRejectRemarks = _cursor.getColumnIndexOrThrow("approve_reject_remarks");
      final int _cursorIndexOfApprovalDate = _cursor.getColumnIndexOrThrow("approvalDate");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
      final int _cursorIndexOfLeaveCode = _cursor.getColumnIndexOrThrow("leaveCode");
      final int _cursorIndexOfCreatedon = _cursor.getColumnIndexOrThrow("createdon");
      final List<LeavesData> _result = new ArrayList<LeavesData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LeavesData _item;
        _item = new LeavesData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpUpdateRemarks;
        _tmpUpdateRemarks = _cursor.getString(_cursorIndexOfUpdateRemarks);
        _item.setUpdateremarks(_tmpUpdateRemarks);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilepath(_tmpFilePath);
        final String _tmpUpdatedBy;
        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        _item.setUpdatedby(_tmpUpdatedBy);
        final String _tmpTakeAction;
        _tmpTakeAction = _cursor.getString(_cursorIndexOfTakeAction);
        _item.setTakeaction(_tmpTakeAction);
        final String _tmpUpdatedOn;
        _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn);
        _item.setUpdatedon(_tmpUpdatedOn);
        final String _tmpStatusId;
        _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        _item.setStatusid(_tmpStatusId);
        final String _tmpFromDate;
        _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
        _item.setFromdate(_tmpFromDate);
        final String _tmpToDate;
        _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
        _item.setTodate(_tmpToDate);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpFilePath1;
        _tmpFilePath1 = _cursor.getString(_cursorIndexOfFilePath2);
        _item.setFilePath(_tmpFilePath1);
        final String _tmpEncFilePath;
        _tmpEncFilePath = _cursor.getString(_cursorIndexOfEncFilePath);
        _item.setEncFilePath(_tmpEncFilePath);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpFromDayId;
        _tmpFromDayId = _cursor.getString(_cursorIndexOfFromDayId);
        _item.setFromdayid(_tmpFromDayId);
        final String _tmpApprovalName;
        _tmpApprovalName = _cursor.getString(_cursorIndexOfApprovalName);
        _item.setApprovalName(_tmpApprovalName);
        final String _tmpCreationDateTime;
        _tmpCreationDateTime = _cursor.getString(_cursorIndexOfCreationDateTime);
        _item.setCreationDateTime(_tmpCreationDateTime);
        final String _tmpEmployeeCode;
        _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        _item.setEmployeeCode(_tmpEmployeeCode);
        final String _tmpEmployeeName;
        _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpId;
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpLeaveTypeId;
        _tmpLeaveTypeId = _cursor.getString(_cursorIndexOfLeaveTypeId);
        _item.setLeavetypeid(_tmpLeaveTypeId);
        final String _tmpLeaveImgUniversalUrl;
        _tmpLeaveImgUniversalUrl = _cursor.getString(_cursorIndexOfLeaveImgUniversalUrl);
        _item.setLeaveImgUniversalurl(_tmpLeaveImgUniversalUrl);
        final String _tmpStatusName;
        // The same statusname index looked up above fills setStatusname for each row.
        _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
        _item.setStatusname(_tmpStatusName);
        final String _tmpApproveRejectOn;
        _tmpApproveRejectOn = _cursor.getString(_cursorIndexOfApproveRejectOn);
        _item.setApproveRejectOn(_tmpApproveRejectOn);
        final String _tmpClassname;
        _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        _item.setClassname(_tmpClassname);
        final String _tmpSectionname;
        _tmpSectionname = _cursor.getString(_cursorIndexOfSectionname);
        _item.setSectionname(_tmpSectionname);
        final String _tmpApproveRejectBy;
        _tmpApproveRejectBy = _cursor.getString(_cursorIndexOfApproveRejectBy);
        _item.setApproveRejectBy(_tmpApproveRejectBy);
        final String _tmpStudentname;
        _tmpStudentname = _cursor.getString(_cursorIndexOfStudentname);
        _item.setStudentname(_tmpStudentname);
        final String _tmpTodayid;
        _tmpTodayid = _cursor.getString(_cursorIndexOfTodayid);
        _item.setTodayid(_tmpTodayid);
        final String _tmpApproveRejectRemarks;
        _tmpApproveRejectRemarks = _cursor.getString(_cursorIndexOfApproveRejectRemarks);
        _item.setApproveRejectRemarks(_tmpApproveRejectRemarks);
        final String _tmpApprovalDate;
        _tmpApprovalDate = _cursor.getString(_cursorIndexOfApprovalDate);
        _item.setApprovalDate(_tmpApprovalDate);
        final String _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpLeaveCode;
        _tmpLeaveCode = _cursor.getString(_cursorIndexOfLeaveCode);
        _item.setLeaveCode(_tmpLeaveCode);
        final String _tmpCreatedon;
        _tmpCreatedon = _cursor.getString(_cursorIndexOfCreatedon);
        _item.setCreatedon(_tmpCreatedon);
        _result.add(_item);
      }
      // Returns the rows matching both the status name and the type.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks rows up by the text column id, not by uniqueId, and returns a list, not a single item.
   * The caller gets zero, one or more entries depending on what matches.
   */
  @Override
  public List<LeavesData> getLeavesById(String id) {
    // Matches the id column at position 20 of the INSERT.
    final String _sql = "SELECT * FROM LeavesData WHERE id = ?";
    // One ?, so the count is 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Same null handling as the other filtered reads: the one-argument call for null, the
    // two-argument call for the text.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The cursor is opened after position 1 is filled.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfUpdateRemarks = _cursor.getColumnIndexOrThrow("updateremarks");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
      final int _cursorIndexOfUpdatedBy = _cursor.getColumnIndexOrThrow("updatedby");
      final int _cursorIndexOfTakeAction = _cursor.getColumnIndexOrThrow("takeaction");
      final int _cursorIndexOfUpdatedOn = _cursor.getColumnIndexOrThrow("updatedon");
      final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
      final int _cursorIndexOfFromDate = _cursor.getColumnIndexOrThrow("fromdate");
      final int _cursorIndexOfToDate = _cursor.getColumnIndexOrThrow("todate");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfFilePath2 = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfEncFilePath = _cursor.getColumnIndexOrThrow("enc_file_path");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfFromDayId = _cursor.getColumnIndexOrThrow("fromdayid");
      final int _cursorIndexOfApprovalName = _cursor.getColumnIndexOrThrow("approval_name");
      final int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creation_date_time");
      final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employee_code");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employee_name");
      // The id index is looked up like every other column, even though id is also the filter.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfLeaveTypeId = _cursor.getColumnIndexOrThrow("leavetypeid");
      final int _cursorIndexOfLeaveImgUniversalUrl = _cursor.getColumnIndexOrThrow("leave_img_universalurl");
      final int _cursorIndexOfStatusName = _cursor.getColumnIndexOrThrow("statusname");
      final int _cursorIndexOfApproveRejectOn = _cursor.getColumnIndexOrThrow("approve_reject_on");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfApproveRejectBy = _cursor.getColumnIndexOrThrow("approve_reject_by");
      final int _cursorIndexOfStudentname = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfTodayid = _cursor.getColumnIndexOrThrow("todayid");
      final int _cursorIndexOfApproveRejectRemarks = _cursor.getColumnIndexOrThrow("approve_reject_remarks");
      final int _cursorIndexOfApprovalDate = _cursor.getColumnIndexOrThrow("approvalDate");
      final int _cursorIndexOfEmployeeId = _cursor.getColumnIndexOrThrow("employeeId");
      final int _cursorIndexOfLeaveCode = _cursor.getColumnIndexOrThrow("leaveCode");
      final int _cursorIndexOfCreatedon = _cursor.getColumnIndexOrThrow("createdon");
      // With no matching id the count is 0 and the method returns an empty list.
      final List<LeavesData> _result = new ArrayList<LeavesData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LeavesData _item;
        _item = new LeavesData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpUpdateRemarks;
        _tmpUpdateRemarks = _cursor.getString(_cursorIndexOfUpdateRemarks);
        _item.setUpdateremarks(_tmpUpdateRemarks);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilepath(_tmpFilePath);
        final String _tmpUpdatedBy;
        _tmpUpdatedBy = _cursor.getString(_cursorIndexOfUpdatedBy);
        _item.setUpdatedby(_tmpUpdatedBy);
        final String _tmpTakeAction;
        _tmpTakeAction = _cursor.getString(_cursorIndexOfTakeAction);
        _item.setTakeaction(_tmpTakeAction);
        final String _tmpUpdatedOn;
        _tmpUpdatedOn = _cursor.getString(_cursorIndexOfUpdatedOn);
        _item.setUpdatedon(_tmpUpdatedOn);
        final String _tmpStatusId;
        _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        _item.setStatusid(_tmpStatusId);
        final String _tmpFromDate;
        _tmpFromDate = _cursor.getString(_cursorIndexOfFromDate);
        _item.setFromdate(_tmpFromDate);
        final String _tmpToDate;
        _tmpToDate = _cursor.getString(_cursorIndexOfToDate);
        _item.setTodate(_tmpToDate);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpFilePath1;
        _tmpFilePath1 = _cursor.getString(_cursorIndexOfFilePath2);
        _item.setFilePath(_tmpFilePath1);
        final String _tmpEncFilePath;
        _tmpEncFilePath = _cursor.getString(_cursorIndexOfEncFilePath);
        _item.setEncFilePath(_tmpEncFilePath);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpFromDayId;
        _tmpFromDayId = _cursor.getString(_cursorIndexOfFromDayId);
        _item.setFromdayid(_tmpFromDayId);
        final String _tmpApprovalName;
        _tmpApprovalName = _cursor.getString(_cursorIndexOfApprovalName);
        _item.setApprovalName(_tmpApprovalName);
        final String _tmpCreationDateTime;
        _tmpCreationDateTime = _cursor.getString(_cursorIndexOfCreationDateTime);
        _item.setCreationDateTime(_tmpCreationDateTime);
        final String _tmpEmployeeCode;
        _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        _item.setEmployeeCode(_tmpEmployeeCode);
        final String _tmpEmployeeName;
        _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpId;
        // id comes back as text, the same value the query matched on.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpLeaveTypeId;
        _tmpLeaveTypeId = _cursor.getString(_cursorIndexOfLeaveTypeId);
        _item.setLeavetypeid(_tmpLeaveTypeId);
        final String _tmpLeaveImgUniversalUrl;
        _tmpLeaveImgUniversalUrl = _cursor.getString(_cursorIndexOfLeaveImgUniversalUrl);
        _item.setLeaveImgUniversalurl(_tmpLeaveImgUniversalUrl);
        final String _tmpStatusName;
        _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
        _item.setStatusname(_tmpStatusName);
        final String _tmpApproveRejectOn;
        _tmpApproveRejectOn = _cursor.getString(_cursorIndexOfApproveRejectOn);
        _item.setApproveRejectOn(_tmpApproveRejectOn);
        final String _tmpClassname;
        _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        _item.setClassname(_tmpClassname);
        final String _tmpSectionname;
        _tmpSectionname = _cursor.getString(_cursorIndexOfSectionname);
        _item.setSectionname(_tmpSectionname);
        final String _tmpApproveRejectBy;
        _tmpApproveRejectBy = _cursor.getString(_cursorIndexOfApproveRejectBy);
        _item.setApproveRejectBy(_tmpApproveRejectBy);
        final String _tmpStudentname;
        _tmpStudentname = _cursor.getString(_cursorIndexOfStudentname);
        _item.setStudentname(_tmpStudentname);
        final String _tmpTodayid;
        _tmpTodayid = _cursor.getString(_cursorIndexOfTodayid);
        _item.setTodayid(_tmpTodayid);
        final String _tmpApproveRejectRemarks;
        _tmpApproveRejectRemarks = _cursor.getString(_cursorIndexOfApproveRejectRemarks);
        _item.setApproveRejectRemarks(_tmpApproveRejectRemarks);
        final String _tmpApprovalDate;
        _tmpApprovalDate = _cursor.getString(_cursorIndexOfApprovalDate);
        _item.setApprovalDate(_tmpApprovalDate);
        final String _tmpEmployeeId;
        _tmpEmployeeId = _cursor.getString(_cursorIndexOfEmployeeId);
        _item.setEmployeeId(_tmpEmployeeId);
        final String _tmpLeaveCode;
        _tmpLeaveCode = _cursor.getString(_cursorIndexOfLeaveCode);
        _item.setLeaveCode(_tmpLeaveCode);
        final String _tmpCreatedon;
        _tmpCreatedon = _cursor.getString(_cursorIndexOfCreatedon);
        _item.setCreatedon(_tmpCreatedon);
        // Each matching row becomes its own item, in cursor order.
        _result.add(_item);
      }
      // Callers expecting one record should check the size, since nothing in this method limits
      // the result to one row.
      return _result;
    } finally {
      // In finally, so the cursor is closed on every path.
      _cursor.close();
      // release() runs after close, last, as in the other read methods.
      _statement.release();
    }
  }
}
