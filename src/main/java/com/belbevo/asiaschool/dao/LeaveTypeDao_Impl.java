/*
 * Implements LeaveTypeDao over a RoomDatabase for the LeaveType table. The constructor prepares a
 * reusable insertion adapter and a shared DELETE. getAll maps each row of a pooled SELECT into a
 * new LeaveType. insertAll and deleteAll each run inside a transaction that commits only if no
 * step throws.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.LeaveType;

import java.util.ArrayList;
import java.util.List;

public class LeaveTypeDao_Impl implements LeaveTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfLeaveType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LeaveTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLeaveType = new EntityInsertionAdapter<LeaveType>(__db) {
      @Override
      public String createQuery() {
        // nullif sends a uniqueId of 0 as NULL, and other values go in unchanged. OR REPLACE
        // removes a row that clashes on a unique constraint before inserting.
        return "INSERT OR REPLACE INTO `LeaveType`(`uniqueId`,`id`,`name`,`short_name`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LeaveType value) {
        stmt.bindLong(1, value.getUniqueId());
        // id is bound with bindLong with no null branch, like uniqueId. getAll reads it back with
        // getInt, so a value outside the int range would not round-trip.
        stmt.bindLong(2, value.getId());
        // The text columns use bindNull for a null field, since bindString is not given null.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getShortName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getShortName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM LeaveType";
        return _query;
      }
    };
  }

  @Override
  public List<LeaveType> getAll() {
    final String _sql = "SELECT * FROM LeaveType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The finally closes the cursor and releases the pooled statement even if mapping throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once. A missing column makes getColumnIndexOrThrow
      // throw IllegalArgumentException.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfShortName = _cursor.getColumnIndexOrThrow("short_name");
      final List<LeaveType> _result = new ArrayList<LeaveType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final LeaveType _item;
        _item = new LeaveType();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpShortName;
        _tmpShortName = _cursor.getString(_cursorIndexOfShortName);
        _item.setShortName(_tmpShortName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<LeaveType> leaveTypes) {
    // All leave types are inserted in one transaction. If one fails, endTransaction rolls back the
    // whole list because setTransactionSuccessful was skipped.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLeaveType.insert(leaveTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is released in the finally after endTransaction, so it is returned
    // whether the delete succeeds or throws.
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
