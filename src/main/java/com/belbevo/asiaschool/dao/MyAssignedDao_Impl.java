/*
 * Implements MyAssignedDao against SQLite for MyAssignTaskData rows, which have one integer key,
 * uniqueId, and six text columns. Writes bind the fields to seven parameters in the column order
 * of the INSERT. getAll and getByType read the same seven columns back through setters with
 * identical mapping code; they differ only in the WHERE clause and its argument. Each write runs
 * in its own transaction, and cursors, pooled queries and shared delete statements are handed back
 * in finally blocks.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.MyAssignTask;

import java.util.ArrayList;
import java.util.List;

public class MyAssignedDao_Impl implements MyAssignedDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE for this table; insertAll passes it the whole list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMyAssignTaskData;

  /**
   * Shared statement for the table-wide DELETE; deleteAll acquires it and releases it around each
   * use.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  /**
   * Stores the database and builds the insertion adapter and the two delete statements, which
   * every later call reuses; no SQL runs here.
   */
  public MyAssignedDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyAssignTaskData = new EntityInsertionAdapter<MyAssignTask.MyAssignTaskData>(__db) {
      @Override
      public String createQuery() {
        // uniqueId is written through nullif(?, 0), so a row id of 0 is stored as NULL. Any other
        // value, for example 12, is written as 12, and under OR REPLACE it replaces an existing
        // row with that key.
        return "INSERT OR REPLACE INTO `MyAssignTaskData`(`uniqueId`,`taskno`,`status`,`taskid`,`taskname`,`type`,`assignedtoname`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyAssignTask.MyAssignTaskData value) {
        // The key column uniqueId takes getRowId. Every other parameter is text and is bound as
        // NULL when its getter returns null, which keeps indexes 2 to 7 aligned with the column
        // list.
        stmt.bindLong(1, value.getRowId());
        if (value.getTaskNo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTaskNo());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStatus());
        }
        if (value.getTaskId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTaskId());
        }
        if (value.getTaskName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTaskName());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getAssignedToName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAssignedToName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MyAssignTaskData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MyAssignTaskData WHERE type = ?";
        return _query;
      }
    };
  }

  /**
   * Reads every row with no filter and maps each one to a new MyAssignTaskData. An empty table
   * gives an empty list.
   */
  @Override
  public List<MyAssignTask.MyAssignTaskData> getAll() {
    final String _sql = "SELECT * FROM MyAssignTaskData";
    // Zero arguments, since this SQL has no placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // uniqueId maps to the rowId field. All indexes are resolved once, and a missing column
      // throws before any row is read.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfTaskNo = _cursor.getColumnIndexOrThrow("taskno");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskid");
      final int _cursorIndexOfTaskName = _cursor.getColumnIndexOrThrow("taskname");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAssignedToName = _cursor.getColumnIndexOrThrow("assignedtoname");
      final List<MyAssignTask.MyAssignTaskData> _result = new ArrayList<MyAssignTask.MyAssignTaskData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyAssignTask.MyAssignTaskData _item;
        _item = new MyAssignTask.MyAssignTaskData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpTaskNo;
        _tmpTaskNo = _cursor.getString(_cursorIndexOfTaskNo);
        _item.setTaskNo(_tmpTaskNo);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final String _tmpTaskName;
        _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        _item.setTaskName(_tmpTaskName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpAssignedToName;
        _tmpAssignedToName = _cursor.getString(_cursorIndexOfAssignedToName);
        _item.setAssignedToName(_tmpAssignedToName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same mapping as getAll, limited to rows whose type equals the argument.
   */
  @Override
  public List<MyAssignTask.MyAssignTaskData> getByType(String type) {
    final String _sql = "SELECT * FROM MyAssignTaskData WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type compares as unknown in SQL and returns no rows, not the rows whose type is NULL.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfTaskNo = _cursor.getColumnIndexOrThrow("taskno");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfTaskId = _cursor.getColumnIndexOrThrow("taskid");
      final int _cursorIndexOfTaskName = _cursor.getColumnIndexOrThrow("taskname");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfAssignedToName = _cursor.getColumnIndexOrThrow("assignedtoname");
      final List<MyAssignTask.MyAssignTaskData> _result = new ArrayList<MyAssignTask.MyAssignTaskData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyAssignTask.MyAssignTaskData _item;
        _item = new MyAssignTask.MyAssignTaskData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpTaskNo;
        _tmpTaskNo = _cursor.getString(_cursorIndexOfTaskNo);
        _item.setTaskNo(_tmpTaskNo);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpTaskId;
        _tmpTaskId = _cursor.getString(_cursorIndexOfTaskId);
        _item.setTaskId(_tmpTaskId);
        final String _tmpTaskName;
        _tmpTaskName = _cursor.getString(_cursorIndexOfTaskName);
        _item.setTaskName(_tmpTaskName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpAssignedToName;
        _tmpAssignedToName = _cursor.getString(_cursorIndexOfAssignedToName);
        _item.setAssignedToName(_tmpAssignedToName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * One transaction covers the whole list, so a failing row rolls back the rows this call has
   * already inserted.
   */
  @Override
  public void insertAll(List<MyAssignTask.MyAssignTaskData> tasks) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyAssignTaskData.insert(tasks);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Empties the table in one transaction. The statement is returned after the transaction ends,
   * even on failure.
   */
  @Override
  public void deleteAll() {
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

  /**
   * Removes only rows of the given type. A null type deletes nothing, for the same reason
   * getByType returns nothing for it.
   */
  @Override
  public void deleteByType(String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }
}
