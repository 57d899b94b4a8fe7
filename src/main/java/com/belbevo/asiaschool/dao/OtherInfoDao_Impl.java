/*
 * Implements OtherInfoDao by mapping OtherInfoData objects to rows of the OtherInfoData table. The
 * constructor builds an insert adapter plus two reusable delete statements, one for the whole
 * table and one filtered by type, and every method shares the same RoomDatabase. getAll and
 * getByType read rows the same way and differ only in the WHERE clause and its one bound argument.
 * Each write runs inside its own transaction, so a failed insert or delete changes nothing.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.OtherInfoResponse;

import java.util.ArrayList;
import java.util.List;

public class OtherInfoDao_Impl implements OtherInfoDao {
  private final RoomDatabase __db;

  /**
   * Prepared INSERT OR REPLACE for single OtherInfoData objects, binding four values per row.
   */
  private final EntityInsertionAdapter __insertionAdapterOfOtherInfoData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Compiled once with one placeholder; the type is bound again each time the statement is
   * acquired.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public OtherInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOtherInfoData = new EntityInsertionAdapter<OtherInfoResponse.OtherInfoData>(__db) {
      @Override
      public String createQuery() {
        // nullif sends a row id of 0 as NULL, so no row is stored under key 0. OR REPLACE lets a
        // clash on a unique key overwrite the stored row.
        return "INSERT OR REPLACE INTO `OtherInfoData`(`uniqueId`,`name`,`timeTable`,`type`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OtherInfoResponse.OtherInfoData value) {
        stmt.bindLong(1, value.getRowId());
        // The name column is bound as a number and read back with getInt, not as text.
        stmt.bindLong(2, value.getInfoName());
        // The two text columns, timeTable and type, are bound as NULL when absent.
        if (value.getTimeTable() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeTable());
        }
        if (value.getInfoType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getInfoType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OtherInfoData";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM OtherInfoData WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public List<OtherInfoResponse.OtherInfoData> getAll() {
    final String _sql = "SELECT * FROM OtherInfoData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfInfoName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTimeTable = _cursor.getColumnIndexOrThrow("timeTable");
      final int _cursorIndexOfInfoType = _cursor.getColumnIndexOrThrow("type");
      final List<OtherInfoResponse.OtherInfoData> _result = new ArrayList<OtherInfoResponse.OtherInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OtherInfoResponse.OtherInfoData _item;
        _item = new OtherInfoResponse.OtherInfoData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpInfoName;
        _tmpInfoName = _cursor.getInt(_cursorIndexOfInfoName);
        _item.setInfoName(_tmpInfoName);
        final String _tmpTimeTable;
        _tmpTimeTable = _cursor.getString(_cursorIndexOfTimeTable);
        _item.setTimeTable(_tmpTimeTable);
        final String _tmpInfoType;
        _tmpInfoType = _cursor.getString(_cursorIndexOfInfoType);
        _item.setInfoType(_tmpInfoType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<OtherInfoResponse.OtherInfoData> getByType(String type) {
    final String _sql = "SELECT * FROM OtherInfoData WHERE type = ?";
    // There is one argument slot, at index 1, for the type value.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL. Because type = NULL is never true in SQL, the result is then an
    // empty list, not the rows whose type is NULL.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name, as in getAll; a missing column throws before any row
      // is read.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfInfoName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfTimeTable = _cursor.getColumnIndexOrThrow("timeTable");
      final int _cursorIndexOfInfoType = _cursor.getColumnIndexOrThrow("type");
      // If no row matches, the result is an empty list.
      final List<OtherInfoResponse.OtherInfoData> _result = new ArrayList<OtherInfoResponse.OtherInfoData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final OtherInfoResponse.OtherInfoData _item;
        _item = new OtherInfoResponse.OtherInfoData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpInfoName;
        _tmpInfoName = _cursor.getInt(_cursorIndexOfInfoName);
        _item.setInfoName(_tmpInfoName);
        final String _tmpTimeTable;
        _tmpTimeTable = _cursor.getString(_cursorIndexOfTimeTable);
        _item.setTimeTable(_tmpTimeTable);
        final String _tmpInfoType;
        _tmpInfoType = _cursor.getString(_cursorIndexOfInfoType);
        _item.setInfoType(_tmpInfoType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and the pooled query are released on every path out of the method.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(OtherInfoResponse.OtherInfoData data) {
    // Even this single insert runs in a transaction, so a failure rolls back and leaves the table
    // untouched.
    __db.beginTransaction();
    try {
      __insertionAdapterOfOtherInfoData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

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

  @Override
  public void deleteByType(String type) {
    // The statement is acquired before the transaction and released after it, in the finally
    // block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // Binding happens inside the try, so the statement is still released if binding fails. A
      // null type deletes nothing, since type = NULL matches no row.
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Hands the statement back for reuse after the transaction has ended.
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }
}
