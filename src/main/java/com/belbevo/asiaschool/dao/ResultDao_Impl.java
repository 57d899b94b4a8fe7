/*
 * Implements the ResultData queries on a RoomDatabase with four columns: uniqueId, report,
 * reportname and publishdate. The insert and the full delete each run inside a transaction, and
 * the delete reuses one shared statement built in the constructor. getAllResults reads a pooled
 * query's cursor into new ResultData objects, then closes the cursor and releases the query in
 * finally.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.Result.ResultData;

import java.util.ArrayList;
import java.util.List;

public class ResultDao_Impl implements ResultDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public ResultDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ResultData>(database) {
      @Override
      public String createQuery() {
        // The placeholders follow bind()'s indexes 1 to 4. nullif turns a row id of 0 into NULL,
        // so rowId 0 stores NULL and rowId 3 stores 3. OR REPLACE overwrites any row that clashes
        // on a unique key.
        return "INSERT OR REPLACE INTO `ResultData`(`uniqueId`,`report`,`reportname`,`publishdate`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ResultData value) {
        // Only the int row id is bound without a null check; each text field binds SQL NULL when
        // its getter returns null.
        stmt.bindLong(1, value.getRowId());
        if (value.getReport() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getReport());
        }
        if (value.getReportName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReportName());
        }
        if (value.getPublishDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPublishDate());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM resultData";
        return _query;
      }
    };
  }

  @Override
  public void insertResults(List<ResultData> results) {
    // Commits the whole list at once. If any insert throws, endTransaction runs without success
    // marked and rolls all of it back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(results);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<ResultData> getAllResults() {
    final String _sql = "select * from resultData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfReport = _cursor.getColumnIndexOrThrow("report");
      final int _cursorIndexOfReportName = _cursor.getColumnIndexOrThrow("reportname");
      final int _cursorIndexOfPublishDate = _cursor.getColumnIndexOrThrow("publishdate");
      // Presized to the row count; an empty table gives an empty list.
      final List<ResultData> _result = new ArrayList<ResultData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ResultData _item;
        _item = new ResultData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpReport;
        _tmpReport = _cursor.getString(_cursorIndexOfReport);
        _item.setReport(_tmpReport);
        final String _tmpReportName;
        _tmpReportName = _cursor.getString(_cursorIndexOfReportName);
        _item.setReportName(_tmpReportName);
        final String _tmpPublishDate;
        _tmpPublishDate = _cursor.getString(_cursorIndexOfPublishDate);
        _item.setPublishDate(_tmpPublishDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllResults() {
    // The shared statement is acquired outside the transaction and released in finally after the
    // transaction ends, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }
}
