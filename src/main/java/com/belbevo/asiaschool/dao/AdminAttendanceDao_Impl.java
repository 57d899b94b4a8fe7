/*
 * Runs the AdminAttendanceDao queries against a RoomDatabase. The constructor builds one insert
 * adapter and two reusable delete statements, and every later call shares them. Reads take a
 * pooled query, copy each cursor row into a new AdminAttendance and release the query. Writes run
 * inside a transaction that commits only when the statement finishes without throwing. Apart from
 * these prepared objects, no state is kept between calls.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.AdminAttendance;

import java.util.ArrayList;
import java.util.List;

public class AdminAttendanceDao_Impl implements AdminAttendanceDao {
  private final RoomDatabase __db;

  /**
   * Holds the prepared INSERT OR REPLACE that insertAll uses; it is built once in the constructor.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAdminAttendance;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public AdminAttendanceDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A uniqueId of 0 is turned into NULL by nullif, so the database assigns a fresh key. Any
    // other uniqueId makes INSERT OR REPLACE overwrite the row that already has that key. Nullable
    // text fields are bound as SQL NULL rather than passed to bindString.
    this.__insertionAdapterOfAdminAttendance = new EntityInsertionAdapter<AdminAttendance>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `AdminAttendance`(`uniqueId`,`attendanceData`,`date`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminAttendance value) {
        stmt.bindLong(1, value.getUniqueId());
        if (value.getAttendanceData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttendanceData());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
      }
    };
    // Compiled once and handed out through acquire and release, so repeated deleteAll calls reuse
    // the same statement.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdminAttendance";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdminAttendance WHERE date = ?";
        return _query;
      }
    };
  }

  @Override
  public List<AdminAttendance> getAll() {
    final String _sql = "SELECT * FROM AdminAttendance";
    // The second argument is the number of bind parameters, which is zero because this query has
    // none. The query object comes from a shared pool and must be released in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. A missing column throws instead of
      // reading from a wrong index.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfAttendanceData = _cursor.getColumnIndexOrThrow("attendanceData");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      // Sized from the row count; an empty table gives an empty list rather than null.
      final List<AdminAttendance> _result = new ArrayList<AdminAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdminAttendance _item;
        _item = new AdminAttendance();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpAttendanceData;
        _tmpAttendanceData = _cursor.getString(_cursorIndexOfAttendanceData);
        _item.setAttendanceData(_tmpAttendanceData);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AdminAttendance> getByType(String date) {
    final String _sql = "SELECT * FROM AdminAttendance WHERE date = ?";
    // One parameter slot, filled at index 1 because SQLite numbers parameters from 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date is bound as NULL. Since date = NULL is never true in SQL, the result is then an
    // empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfAttendanceData = _cursor.getColumnIndexOrThrow("attendanceData");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final List<AdminAttendance> _result = new ArrayList<AdminAttendance>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdminAttendance _item;
        _item = new AdminAttendance();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpAttendanceData;
        _tmpAttendanceData = _cursor.getString(_cursorIndexOfAttendanceData);
        _item.setAttendanceData(_tmpAttendanceData);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<AdminAttendance> attendances) {
    // The whole list is written in one transaction. If any row fails, endTransaction runs without
    // setTransactionSuccessful and none of the rows are kept.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdminAttendance.insert(attendances);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction and given back in the finally block
    // after endTransaction, so it is returned even when the delete throws.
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
  public void deleteByType(String date) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      // As in getByType, a null date deletes nothing because date = NULL never matches.
      if (date == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, date);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }
}
