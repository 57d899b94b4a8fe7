/*
 * Implements FamilyListDao over a RoomDatabase. Writes bind each FamilyList field into a prepared
 * INSERT OR REPLACE, reads walk a cursor over the whole table and copy each column into a new
 * FamilyList, and deletes run one reused DELETE statement. Both write paths run inside a database
 * transaction, and every read or delete releases its statement and cursor in a finally block. The
 * insert's column order, the bind indexes and the column names read in getAll must stay in step
 * with the FamilyList table.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.FamilyList;

import java.util.ArrayList;
import java.util.List;

public class FamilyListDao_Impl implements FamilyListDao {
  private final RoomDatabase __db;

  /**
   * Holds the insert statement for this DAO; it binds one entity per execution, and insertAll
   * passes it the whole list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFamilyList;

  /**
   * Holds a compiled DELETE that is reused across calls; each use must pair acquire with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FamilyListDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFamilyList = new EntityInsertionAdapter<FamilyList>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) writes NULL instead of a bound id of 0, so an entity whose local id was
        // never set does not go in as id 0. OR REPLACE deletes any existing row that clashes on a
        // unique key before inserting.
        return "INSERT OR REPLACE INTO `FamilyList`(`uniqueId`,`name`,`sectionid`,`userid`,`studentprofileid`,`studenttypeid`,`class_name`,`academicyearid`,`section_name`,`studentid`,`classid`,`enrollmentno`,`isCurrentlyLoggedIn`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FamilyList value) {
        // Parameter 1 is the local id; each string field binds NULL when absent rather than
        // passing null to bindString.
        stmt.bindLong(1, value.getLocalId());
        if (value.getFamilyName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFamilyName());
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSectionId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUserId());
        }
        if (value.getStudentProfileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStudentProfileId());
        }
        if (value.getStudentTypeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getStudentTypeId());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClassName());
        }
        if (value.getAcademicYearId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAcademicYearId());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSectionName());
        }
        if (value.getStudentId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStudentId());
        }
        if (value.getClassId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getClassId());
        }
        if (value.getEnrollmentNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEnrollmentNo());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0; getAll reads any nonzero value back as true.
        _tmp = value.isCurrentlyLoggedIn() ? 1 : 0;
        stmt.bindLong(13, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FamilyList";
        return _query;
      }
    };
  }

  @Override
  public List<FamilyList> getAll() {
    final String _sql = "SELECT * FROM FamilyList";
    // Acquires a pooled query with no arguments; the finally block releases it after closing the
    // cursor, even when mapping throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once by name before the loop; a missing column makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfFamilyName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionid");
      final int _cursorIndexOfUserId = _cursor.getColumnIndexOrThrow("userid");
      final int _cursorIndexOfStudentProfileId = _cursor.getColumnIndexOrThrow("studentprofileid");
      final int _cursorIndexOfStudentTypeId = _cursor.getColumnIndexOrThrow("studenttypeid");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("class_name");
      final int _cursorIndexOfAcademicYearId = _cursor.getColumnIndexOrThrow("academicyearid");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("section_name");
      final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("studentid");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classid");
      final int _cursorIndexOfEnrollmentNo = _cursor.getColumnIndexOrThrow("enrollmentno");
      final int _cursorIndexOfCurrentlyLoggedIn = _cursor.getColumnIndexOrThrow("isCurrentlyLoggedIn");
      // Sized from the row count; an empty table yields an empty list, not null.
      final List<FamilyList> _result = new ArrayList<FamilyList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FamilyList _item;
        _item = new FamilyList();
        final int _tmpLocalId;
        // A NULL uniqueId reads as 0 here, and NULL text columns come back as null strings.
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final String _tmpFamilyName;
        _tmpFamilyName = _cursor.getString(_cursorIndexOfFamilyName);
        _item.setFamilyName(_tmpFamilyName);
        final String _tmpSectionId;
        _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
        _item.setSectionId(_tmpSectionId);
        final String _tmpUserId;
        _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
        _item.setUserId(_tmpUserId);
        final String _tmpStudentProfileId;
        _tmpStudentProfileId = _cursor.getString(_cursorIndexOfStudentProfileId);
        _item.setStudentProfileId(_tmpStudentProfileId);
        final String _tmpStudentTypeId;
        _tmpStudentTypeId = _cursor.getString(_cursorIndexOfStudentTypeId);
        _item.setStudentTypeId(_tmpStudentTypeId);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final String _tmpAcademicYearId;
        _tmpAcademicYearId = _cursor.getString(_cursorIndexOfAcademicYearId);
        _item.setAcademicYearId(_tmpAcademicYearId);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _item.setSectionName(_tmpSectionName);
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        _item.setStudentId(_tmpStudentId);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpEnrollmentNo;
        _tmpEnrollmentNo = _cursor.getString(_cursorIndexOfEnrollmentNo);
        _item.setEnrollmentNo(_tmpEnrollmentNo);
        final boolean _tmpCurrentlyLoggedIn;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfCurrentlyLoggedIn);
        // Any stored nonzero integer maps to true; NULL, read as 0, maps to false.
        _tmpCurrentlyLoggedIn = _tmp != 0;
        _item.setCurrentlyLoggedIn(_tmpCurrentlyLoggedIn);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<FamilyList> familyList) {
    // The whole list is written in one transaction. If any row's insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back every row from this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFamilyList.insert(familyList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; a failure here skips setTransactionSuccessful, so endTransaction rolls
      // the delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
