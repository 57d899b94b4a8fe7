/*
 * Stores EConnectModel.EConnectData records in the EConnectData table of a RoomDatabase and loads
 * them back. The constructor prepares an insertion adapter that binds fifteen columns and a shared
 * DELETE statement. insertAll and deleteAll use these inside transactions, and getAll copies each
 * cursor row into a new EConnectData. Every field is a string, an int or one boolean, so no
 * converter is involved. The column names in the INSERT, in getAll and in the table must stay in
 * step.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.EConnectModel;

import java.util.ArrayList;
import java.util.List;

public class EConnectDao_Impl implements EConnectDao {
  /**
   * Runs every query and owns the transactions opened by insertAll and deleteAll.
   */
  private final RoomDatabase __db;

  /**
   * Prepared INSERT OR REPLACE for EConnectData rows, used by insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfEConnectData;

  /**
   * DELETE statement built once and borrowed by deleteAll through acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public EConnectDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEConnectData = new EntityInsertionAdapter<EConnectModel.EConnectData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) sends a uniqueId of 0 as NULL, so a record not yet stored is not written
        // under key 0; a nonzero uniqueId replaces the row with that key. The fifteen columns set
        // the placeholder positions used by bind.
        return "INSERT OR REPLACE INTO `EConnectData`(`uniqueId`,`id`,`employee_image`,`section_name`,`class_name`,`employeename`,`subject`,`meeting_url`,`meeting_time`,`subject_name`,`description`,`meeting_end_time`,`meeting_date`,`startbuttonvisibility`,`is_passed`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, EConnectModel.EConnectData value) {
        // Positions 1 and 2 are uniqueId and id, both bound as longs; the twelve strings and the
        // boolean that follow keep the order of the column list.
        stmt.bindLong(1, value.getUniqueId());
        stmt.bindLong(2, value.getId());
        // Each nullable string is checked first, so a missing value is stored as SQL NULL.
        if (value.getEmployeeImage() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmployeeImage());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSectionName());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClassName());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmployeeName());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubject());
        }
        if (value.getMeetingUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMeetingUrl());
        }
        if (value.getMeetingTime() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMeetingTime());
        }
        if (value.getSubjectName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSubjectName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDescription());
        }
        if (value.getMeetingEndTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getMeetingEndTime());
        }
        if (value.getMeetingDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getMeetingDate());
        }
        if (value.getStartButtonVisibility() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStartButtonVisibility());
        }
        final int _tmp;
        // is_passed is stored as 1 for true and 0 for false; getAll reads any nonzero value as
        // true.
        _tmp = value.isPassed() ? 1 : 0;
        stmt.bindLong(15, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM EConnectData";
        return _query;
      }
    };
  }

  @Override
  public List<EConnectModel.EConnectData> getAll() {
    final String _sql = "SELECT * FROM EConnectData";
    // No arguments are bound; the statement goes back to its pool in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column position is looked up once, before the loop; a column missing from the table
      // makes getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEmployeeImage = _cursor.getColumnIndexOrThrow("employee_image");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("section_name");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employeename");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfMeetingUrl = _cursor.getColumnIndexOrThrow("meeting_url");
      final int _cursorIndexOfMeetingTime = _cursor.getColumnIndexOrThrow("meeting_time");
      final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subject_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfMeetingEndTime = _cursor.getColumnIndexOrThrow("meeting_end_time");
      final int _cursorIndexOfMeetingDate = _cursor.getColumnIndexOrThrow("meeting_date");
      final int _cursorIndexOfStartButtonVisibility = _cursor.getColumnIndexOrThrow("startbuttonvisibility");
      final int _cursorIndexOfIsPassed = _cursor.getColumnIndexOrThrow("is_passed");
      // Sized from getCount; an empty table gives an empty list, not null.
      final List<EConnectModel.EConnectData> _result = new ArrayList<EConnectModel.EConnectData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final EConnectModel.EConnectData _item;
        _item = new EConnectModel.EConnectData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpEmployeeImage;
        // getString returns null for a NULL cell, so a missing string comes back as a null field.
        _tmpEmployeeImage = _cursor.getString(_cursorIndexOfEmployeeImage);
        _item.setEmployeeImage(_tmpEmployeeImage);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _item.setSectionName(_tmpSectionName);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final String _tmpEmployeeName;
        _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpMeetingUrl;
        _tmpMeetingUrl = _cursor.getString(_cursorIndexOfMeetingUrl);
        _item.setMeetingUrl(_tmpMeetingUrl);
        final String _tmpMeetingTime;
        _tmpMeetingTime = _cursor.getString(_cursorIndexOfMeetingTime);
        _item.setMeetingTime(_tmpMeetingTime);
        final String _tmpSubjectName;
        _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        _item.setSubjectName(_tmpSubjectName);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpMeetingEndTime;
        _tmpMeetingEndTime = _cursor.getString(_cursorIndexOfMeetingEndTime);
        _item.setMeetingEndTime(_tmpMeetingEndTime);
        final String _tmpMeetingDate;
        _tmpMeetingDate = _cursor.getString(_cursorIndexOfMeetingDate);
        _item.setMeetingDate(_tmpMeetingDate);
        final String _tmpStartButtonVisibility;
        _tmpStartButtonVisibility = _cursor.getString(_cursorIndexOfStartButtonVisibility);
        _item.setStartButtonVisibility(_tmpStartButtonVisibility);
        final boolean _tmpIsPassed;
        final int _tmp;
        // Example: a stored 1 gives true and a stored 0 gives false.
        _tmp = _cursor.getInt(_cursorIndexOfIsPassed);
        _tmpIsPassed = _tmp != 0;
        _item.setPassed(_tmpIsPassed);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and releases the statement on every path, including when a setter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<EConnectModel.EConnectData> meetings) {
    // One transaction covers the whole list, so if any meeting fails, none of this call's rows are
    // committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfEConnectData.insert(meetings);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired first and released last, in finally after endTransaction.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes all rows with no condition; the affected-row count is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
