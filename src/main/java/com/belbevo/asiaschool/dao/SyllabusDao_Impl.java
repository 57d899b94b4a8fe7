/*
 * Maps syllabus entries to the SyllabusData table and back using Room's low-level statement API.
 * The constructor prepares a ten-column insert and a shared delete statement, and the read, insert
 * and delete methods all use them against one database. getAll copies each column into a fresh
 * object by looking up column positions once per query. insert and deleteAll each run inside their
 * own transaction, committing only when the statement finishes without throwing.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.Syllabus.SyllabusData;

import java.util.ArrayList;
import java.util.List;

public class SyllabusDao_Impl implements SyllabusDao {
  private final RoomDatabase database;

  /**
   * Reused for every insert call: the compiled INSERT is bound once per list element.
   */
  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public SyllabusDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SyllabusData>(database) {
      @Override
      public String createQuery() {
        // The ten placeholders follow the column list, so bind index n must fill the nth column
        // here. An added column must shift both this list and the bind indices. A row id of 0
        // becomes NULL through nullif, while any other id is kept and may replace an existing row.
        return "INSERT OR REPLACE INTO `SyllabusData`(`uniqueId`,`id`,`description`,`path`,`enc_path`,`attachment_name`,`subject`,`classname`,`sectionname`,`created_on`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyllabusData value) {
        // Row id and syllabus id go in as numbers with no null branch. Each of the eight text
        // fields below is checked and bound as SQL NULL when absent.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getSyllabusId());
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getEncPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getEncPath());
        }
        if (value.getAttachmentName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAttachmentName());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSubject());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getClassName());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSectionName());
        }
        if (value.getCreatedOn() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getCreatedOn());
        }
      }
    };
    // Holds a single reusable DELETE statement that clears the whole table. The statement is
    // acquired and released around each call.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM SyllabusData";
        return query;
      }
    };
  }

  @Override
  public List<SyllabusData> getAll() {
    final String sql = "select * from SyllabusData";
    // The query has no bound arguments, hence the argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Each column index is resolved by name once, before the loop, so the loop reads by fixed
      // position. A column missing from the result makes getColumnIndexOrThrow throw before any
      // row is read.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfSyllabusId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfEncPath = _cursor.getColumnIndexOrThrow("enc_path");
      final int _cursorIndexOfAttachmentName = _cursor.getColumnIndexOrThrow("attachment_name");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfClassName = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfSectionName = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("created_on");
      final List<SyllabusData> _result = new ArrayList<SyllabusData>(_cursor.getCount());
      // One new object per row, filled in the same order as the column lookups. A row whose text
      // column is NULL gets null for that field.
      while(_cursor.moveToNext()) {
        final SyllabusData _item;
        _item = new SyllabusData();
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        _item.setSyllabusId(_cursor.getInt(_cursorIndexOfSyllabusId));
        _item.setDescription(_cursor.getString(_cursorIndexOfDescription));
        _item.setPath(_cursor.getString(_cursorIndexOfPath));
        _item.setEncPath(_cursor.getString(_cursorIndexOfEncPath));
        _item.setAttachmentName(_cursor.getString(_cursorIndexOfAttachmentName));
        _item.setSubject(_cursor.getString(_cursorIndexOfSubject));
        _item.setClassName(_cursor.getString(_cursorIndexOfClassName));
        _item.setSectionName(_cursor.getString(_cursorIndexOfSectionName));
        _item.setCreatedOn(_cursor.getString(_cursorIndexOfCreatedOn));
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when the mapping throws: the cursor is closed first, then the query object is
      // released back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(List<SyllabusData> syllabusList) {
    // The transaction makes the list insert all or nothing. Without setTransactionSuccessful,
    // endTransaction rolls back every row written so far.
    database.beginTransaction();
    try {
      insertionAdapter.insert(syllabusList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The pooled statement is released only after endTransaction, so it is returned on both commit
    // and failure.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }
}
