/*
 * Implements the RemarkData queries against a RoomDatabase, mapping each RemarkData to thirteen
 * columns in a fixed order. The constructor builds one insertion adapter and two reusable delete
 * statements, all tied to the same database. The insert and delete methods wrap their work in a
 * database transaction. The three read methods run a pooled query, copy each cursor row into a new
 * RemarkData, and close the cursor and release the query in finally. The remarkKind field maps to
 * the type column and remarkType maps to the remarktype column, so the two filters search
 * different data.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.Remark.RemarkData;

import java.util.ArrayList;
import java.util.List;

public class RemarkDao_Impl implements RemarkDao {
  /**
   * Database on which every statement and query of this class runs; each transaction begun on it
   * is ended in a finally block.
   */
  private final RoomDatabase database;

  /**
   * Writes RemarkData lists using the INSERT OR REPLACE statement below, filling each row through
   * bind().
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Shared, reusable statement that clears the table; each acquire() is paired with a release()
   * after use.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Shared statement with one placeholder that deletes rows whose type column equals the bound
   * value.
   */
  private final SharedSQLiteStatement deleteByTypeStatement;

  public RemarkDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<RemarkData>(database) {
      @Override
      public String createQuery() {
        // The column list lines up one to one with bind()'s indexes 1 to 13, so adding or
        // reordering a column means changing both. nullif(?, 0) stores NULL instead of 0 in
        // uniqueId: rowId 0 is written as NULL, while rowId 7 is written as 7. OR REPLACE makes a
        // row that clashes on a unique key overwrite the stored row instead of failing.
        return "INSERT OR REPLACE INTO `RemarkData`(`uniqueId`,`id`,`name`,`category`,`remarksdate`,`remarks`,`createdby`,`remarktype`,`classname`,`sectionname`,`studentname`,`enrollmentno`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RemarkData value) {
        // The two int ids are bound directly with no null check; every other field is text and
        // binds SQL NULL when its getter returns null.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getRemarkId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        if (value.getRemarksDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRemarksDate());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemarks());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedBy());
        }
        if (value.getRemarkType() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRemarkType());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getClassName());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSectionName());
        }
        if (value.getStudentName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStudentName());
        }
        if (value.getEnrollmentNo() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getEnrollmentNo());
        }
        // remarkKind fills the type column, which is the one getRemarksByType and
        // deleteRemarksByType filter on.
        if (value.getRemarkKind() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRemarkKind());
        }
      }
    };
    // Table-wide delete with no arguments, built once and reused by every deleteAllRemarks call.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RemarkData";
        return _query;
      }
    };
    this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM RemarkData WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public void insertRemarks(List<RemarkData> remarks) {
    // The whole list goes into one transaction. If any row fails, endTransaction runs without
    // setTransactionSuccessful and none of the batch is kept.
    database.beginTransaction();
    try {
      // Binds and executes the insert statement once for each element of the list; an empty list
      // writes nothing.
      insertionAdapter.insert(remarks);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<RemarkData> getAllRemarks() {
    final String _sql = "SELECT * FROM RemarkData";
    // Borrows a pooled query object with zero arguments; release() in finally hands it back.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column makes
      // getColumnIndexOrThrow throw, and the finally block still closes the cursor.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfRemarkId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfRemarksDate = _cursor.getColumnIndexOrThrow("remarksdate");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdby");
      final int _cursorIndexOfRemarkType = _cursor.getColumnIndexOrThrow("remarktype");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfEnrollmentNo = _cursor.getColumnIndexOrThrow("enrollmentno");
      // The type column is read into remarkKind, not into remarkType.
      final int _cursorIndexOfRemarkKind = _cursor.getColumnIndexOrThrow("type");
      // The list is presized from the row count; an empty table yields an empty list, not null.
      final List<RemarkData> _result = new ArrayList<RemarkData>(_cursor.getCount());
      // Each row becomes a fresh RemarkData, filled by setters in the same field order that bind()
      // uses.
      while(_cursor.moveToNext()) {
        final RemarkData _item;
        _item = new RemarkData();
        final int _tmpRowId;
        // Both ids are read with getInt, so they come back as int values.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpRemarkId;
        _tmpRemarkId = _cursor.getInt(_cursorIndexOfRemarkId);
        _item.setRemarkId(_tmpRemarkId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpRemarksDate;
        _tmpRemarksDate = _cursor.getString(_cursorIndexOfRemarksDate);
        _item.setRemarksDate(_tmpRemarksDate);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpRemarkType;
        _tmpRemarkType = _cursor.getString(_cursorIndexOfRemarkType);
        _item.setRemarkType(_tmpRemarkType);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _item.setSectionName(_tmpSectionName);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _item.setStudentName(_tmpStudentName);
        final String _tmpEnrollmentNo;
        _tmpEnrollmentNo = _cursor.getString(_cursorIndexOfEnrollmentNo);
        _item.setEnrollmentNo(_tmpEnrollmentNo);
        final String _tmpRemarkKind;
        _tmpRemarkKind = _cursor.getString(_cursorIndexOfRemarkKind);
        _item.setRemarkKind(_tmpRemarkKind);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query object is released, both on normal return and on an
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RemarkData> getRemarksByRemarkType(String remarkType) {
    final String _sql = "SELECT * FROM RemarkData WHERE remarktype = ?";
    // Reserves one argument slot, which is filled at index 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null remarkType binds SQL NULL. Since remarktype = NULL is never true in SQL, the result
    // is then an empty list.
    if (remarkType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, remarkType);
    }
    // The row mapping below matches getAllRemarks column for column; a change to one reader needs
    // the same change in the other two.
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfRemarkId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfRemarksDate = _cursor.getColumnIndexOrThrow("remarksdate");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdby");
      final int _cursorIndexOfRemarkType = _cursor.getColumnIndexOrThrow("remarktype");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfEnrollmentNo = _cursor.getColumnIndexOrThrow("enrollmentno");
      final int _cursorIndexOfRemarkKind = _cursor.getColumnIndexOrThrow("type");
      final List<RemarkData> _result = new ArrayList<RemarkData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RemarkData _item;
        _item = new RemarkData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpRemarkId;
        _tmpRemarkId = _cursor.getInt(_cursorIndexOfRemarkId);
        _item.setRemarkId(_tmpRemarkId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpRemarksDate;
        _tmpRemarksDate = _cursor.getString(_cursorIndexOfRemarksDate);
        _item.setRemarksDate(_tmpRemarksDate);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpRemarkType;
        _tmpRemarkType = _cursor.getString(_cursorIndexOfRemarkType);
        _item.setRemarkType(_tmpRemarkType);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _item.setSectionName(_tmpSectionName);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _item.setStudentName(_tmpStudentName);
        final String _tmpEnrollmentNo;
        _tmpEnrollmentNo = _cursor.getString(_cursorIndexOfEnrollmentNo);
        _item.setEnrollmentNo(_tmpEnrollmentNo);
        final String _tmpRemarkKind;
        _tmpRemarkKind = _cursor.getString(_cursorIndexOfRemarkKind);
        _item.setRemarkKind(_tmpRemarkKind);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllRemarks() {
    // The shared statement is taken before the transaction and released after it ends, so the next
    // call can reuse it.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      // Removes every row in the table; the number of deleted rows is not passed back to the
      // caller.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public void deleteRemarksByType(String type) {
    // Binding index 1 on each call replaces whatever value the previous use left on this shared
    // statement.
    final SupportSQLiteStatement _stmt = deleteByTypeStatement.acquire();
    database.beginTransaction();
    try {
      int _argIndex = 1;
      // A null type binds SQL NULL. Because type = NULL matches no rows, nothing is deleted.
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      // An exception here skips setTransactionSuccessful, so endTransaction rolls back the delete.
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByTypeStatement.release(_stmt);
    }
  }

  @Override
  public List<RemarkData> getRemarksByType(String type) {
    final String _sql = "SELECT * FROM RemarkData WHERE type = ?";
    // Follows the same flow as getRemarksByRemarkType but filters on the type column, which holds
    // remarkKind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type returns an empty list, for the same SQL NULL reason as the delete above.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfRemarkId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCategory = _cursor.getColumnIndexOrThrow("category");
      final int _cursorIndexOfRemarksDate = _cursor.getColumnIndexOrThrow("remarksdate");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdby");
      final int _cursorIndexOfRemarkType = _cursor.getColumnIndexOrThrow("remarktype");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfStudentName = _cursor.getColumnIndexOrThrow("studentname");
      final int _cursorIndexOfEnrollmentNo = _cursor.getColumnIndexOrThrow("enrollmentno");
      final int _cursorIndexOfRemarkKind = _cursor.getColumnIndexOrThrow("type");
      final List<RemarkData> _result = new ArrayList<RemarkData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final RemarkData _item;
        _item = new RemarkData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpRemarkId;
        _tmpRemarkId = _cursor.getInt(_cursorIndexOfRemarkId);
        _item.setRemarkId(_tmpRemarkId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpCategory;
        _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
        _item.setCategory(_tmpCategory);
        final String _tmpRemarksDate;
        _tmpRemarksDate = _cursor.getString(_cursorIndexOfRemarksDate);
        _item.setRemarksDate(_tmpRemarksDate);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpRemarkType;
        _tmpRemarkType = _cursor.getString(_cursorIndexOfRemarkType);
        _item.setRemarkType(_tmpRemarkType);
        final String _tmpClassName;
        _tmpClassName = _cursor.getString(_cursorIndexOfClassName);
        _item.setClassName(_tmpClassName);
        final String _tmpSectionName;
        _tmpSectionName = _cursor.getString(_cursorIndexOfSectionName);
        _item.setSectionName(_tmpSectionName);
        final String _tmpStudentName;
        _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
        _item.setStudentName(_tmpStudentName);
        final String _tmpEnrollmentNo;
        _tmpEnrollmentNo = _cursor.getString(_cursorIndexOfEnrollmentNo);
        _item.setEnrollmentNo(_tmpEnrollmentNo);
        final String _tmpRemarkKind;
        _tmpRemarkKind = _cursor.getString(_cursorIndexOfRemarkKind);
        _item.setRemarkKind(_tmpRemarkKind);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
