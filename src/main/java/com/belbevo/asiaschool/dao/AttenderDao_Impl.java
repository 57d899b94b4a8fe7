/*
 * Persists StudentAttenderData objects as ten-column rows of the StudentAttenderData table: one
 * numeric key plus nine text fields. The constructor prepares an insert adapter and a shared
 * delete statement. insertAll binds each object through the adapter in one transaction. getAll
 * turns every cursor row back into an object by column name. deleteAll empties the table with the
 * reused statement. The bind order in the adapter must match, position by position, the column
 * list in its INSERT text.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.StudentAttender;

import java.util.ArrayList;
import java.util.List;

public class AttenderDao_Impl implements AttenderDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfStudentAttenderData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AttenderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStudentAttenderData = new EntityInsertionAdapter<StudentAttender.StudentAttenderData>(__db) {
      @Override
      public String createQuery() {
        // The object's rowId is stored in the id column. A rowId of 0 becomes NULL through nullif,
        // so the database assigns the key, while a nonzero rowId overwrites the row with that id.
        return "INSERT OR REPLACE INTO `StudentAttenderData`(`id`,`imagepath`,`name`,`relationtypename`,`mobileno`,`emailid`,`date`,`enrollmentno`,`studentname`,`studentprofileid`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StudentAttender.StudentAttenderData value) {
        // Placeholders are numbered from 1 in the order of the column list above. Adding or
        // reordering a field means changing both the query and these indexes.
        stmt.bindLong(1, value.getRowId());
        // Each null text field is stored as SQL NULL instead of being passed to bindString.
        if (value.getImagePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImagePath());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getRelationTypeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRelationTypeName());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobileNo());
        }
        if (value.getEmailId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmailId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDate());
        }
        if (value.getEnrollmentNo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getEnrollmentNo());
        }
        if (value.getStudentName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStudentName());
        }
        if (value.getStudentProfileId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStudentProfileId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM StudentAttenderData";
        return _query;
      }
    };
  }

  @Override
  public List<StudentAttender.StudentAttenderData> getAll() {
    final String _sql = "SELECT * FROM StudentAttenderData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are found by column name, so getAll does not depend on the table's column order; a
      // missing column throws.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("imagepath");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfRelationTypeName = _cursor.getColumnIndexOrThrow("relationtypename");
      final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileno");
      final int _cursorIndexOfEmailId = _cursor.getColumnIndexOrThrow("emailid");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfEnrollmentNo = _cursor.getColumnIndexOrThrow("enrollmentno");
      final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfStudentProfileId = _cursor.getColumnIndexOrThrow("studentprofileid");
      // Presized to the cursor's row count; an empty table returns an empty list.
      final List<StudentAttender.StudentAttenderData> _result = new ArrayList<StudentAttender.StudentAttenderData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final StudentAttender.StudentAttenderData _item;
        _item = new StudentAttender.StudentAttenderData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpImagePath;
        _tmpImagePath = _cursor.getString(_cursorIndexOfImagePath);
        _item.setImagePath(_tmpImagePath);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpRelationTypeName;
        _tmpRelationTypeName = _cursor.getString(_cursorIndexOfRelationTypeName);
        _item.setRelationTypeName(_tmpRelationTypeName);
        final String _tmpMobileNo;
        _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        _item.setMobileNo(_tmpMobileNo);
        final String _tmpEmailId;
        _tmpEmailId = _cursor.getString(_cursorIndexOfEmailId);
        _item.setEmailId(_tmpEmailId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpEnrollmentNo;
        _tmpEnrollmentNo = _cursor.getString(_cursorIndexOfEnrollmentNo);
        _item.setEnrollmentNo(_tmpEnrollmentNo);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _item.setStudentName(_tmpStudentName);
        final String _tmpStudentProfileId;
        _tmpStudentProfileId = _cursor.getString(_cursorIndexOfStudentProfileId);
        _item.setStudentProfileId(_tmpStudentProfileId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled query both happen in finally, even if a setter
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<StudentAttender.StudentAttenderData> attenders) {
    // The list is inserted as a unit. Any exception skips setTransactionSuccessful, and
    // endTransaction then discards every row written so far.
    __db.beginTransaction();
    try {
      __insertionAdapterOfStudentAttenderData.insert(attenders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The compiled delete is taken before the transaction and released after it ends, so it is
    // handed back for the next call even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
