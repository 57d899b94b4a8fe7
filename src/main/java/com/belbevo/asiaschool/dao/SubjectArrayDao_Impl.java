/*
 * Stores and reads subject records in the SubjectArray table through Room's SQLite wrappers. It
 * maps each object's row id, subject id and name to the uniqueId, id and name columns. The
 * constructor builds an insertion adapter and a shared delete statement once, against the same
 * database that reads use. Reads run a parameterless select and build one object per cursor row.
 * Each write runs in its own transaction, so a failure part way through leaves the table as it
 * was.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.SubjectArray;

import java.util.ArrayList;
import java.util.List;

public class SubjectArrayDao_Impl implements SubjectArrayDao {
  private final RoomDatabase database;

  /**
   * Prepared insert for SubjectArray rows: the adapter compiles the query once and rebinds it for
   * each entity passed to insert.
   */
  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public SubjectArrayDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SubjectArray>(database) {
      @Override
      public String createQuery() {
        // nullif turns a row id of 0 into NULL, so an object whose id was never set is not written
        // with key 0. Any other id is written as given, and OR REPLACE lets it overwrite a
        // conflicting row.
        return "INSERT OR REPLACE INTO `SubjectArray`(`uniqueId`,`id`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubjectArray value) {
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getSubjectId());
        // bindString does not accept null, so a missing name is bound as SQL NULL instead.
        if (value.getSubjectName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSubjectName());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM subjectarray";
        return query;
      }
    };
  }

  @Override
  public List<SubjectArray> getAllSubjectArrays() {
    final String sql = "select * from subjectarray";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("name");
      // The list is sized from the cursor's row count so it does not grow in the loop. An empty
      // table skips the loop and returns an empty list.
      final List<SubjectArray> _result = new ArrayList<SubjectArray>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SubjectArray _item;
        _item = new SubjectArray();
        _item.setRowId(_cursor.getInt(_cursorIndexOfRowId));
        _item.setSubjectId(_cursor.getInt(_cursorIndexOfSubjectId));
        _item.setSubjectName(_cursor.getString(_cursorIndexOfSubjectName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query object goes back to Room. Both steps run even
      // when a column lookup throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertSubjectArrays(List<SubjectArray> subject) {
    // Wrapping the whole list in one transaction commits every row or none. If insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(subject);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAllSubjectArrays() {
    // The statement is taken from the shared pool before the transaction starts. It is handed back
    // only after endTransaction, so it is returned whether the delete commits or fails.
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
