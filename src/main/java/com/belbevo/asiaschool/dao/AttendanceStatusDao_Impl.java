/*
 * Reads and writes AttendanceStatusData rows in the attendanceStatus table. Each object carries
 * two numbers: uniqueId, which is the table key, and statusId, which is stored in the id column.
 * Inserts go through one prepared adapter inside a transaction. getAll rebuilds objects column by
 * column from a pooled query, and deleteAll reuses one compiled statement.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.AttendanceStatusData;

import java.util.ArrayList;
import java.util.List;

public class AttendanceStatusDao_Impl implements AttendanceStatusDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAttendanceStatusData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AttendanceStatusDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAttendanceStatusData = new EntityInsertionAdapter<AttendanceStatusData>(__db) {
      @Override
      public String createQuery() {
        // Only uniqueId passes through nullif. A zero uniqueId lets the database assign the key,
        // while statusId is always written as given, zero included.
        return "INSERT OR REPLACE INTO `attendanceStatus`(`uniqueId`,`id`,`typeid`,`name`,`short_name`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttendanceStatusData value) {
        // Field names differ from column names: statusId goes to id, typeId to typeid, statusName
        // to name and statusCode to short_name.
        stmt.bindLong(1, value.getUniqueId());
        stmt.bindLong(2, value.getStatusId());
        if (value.getTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeId());
        }
        if (value.getStatusName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatusName());
        }
        if (value.getStatusCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStatusCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attendanceStatus";
        return _query;
      }
    };
  }

  @Override
  public List<AttendanceStatusData> getAll() {
    final String _sql = "SELECT * FROM attendanceStatus";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor and the pooled query are both released in finally, whatever happens while mapping
    // rows.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      // The column named id holds statusId, not the row key; the key is read from uniqueId.
      final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfTypeId = _cursor.getColumnIndexOrThrow("typeid");
      final int _cursorIndexOfStatusName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStatusCode = _cursor.getColumnIndexOrThrow("short_name");
      // An empty table gives an empty list.
      final List<AttendanceStatusData> _result = new ArrayList<AttendanceStatusData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AttendanceStatusData _item;
        _item = new AttendanceStatusData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpStatusId;
        _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        _item.setStatusId(_tmpStatusId);
        final String _tmpTypeId;
        _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        _item.setTypeId(_tmpTypeId);
        final String _tmpStatusName;
        _tmpStatusName = _cursor.getString(_cursorIndexOfStatusName);
        _item.setStatusName(_tmpStatusName);
        final String _tmpStatusCode;
        _tmpStatusCode = _cursor.getString(_cursorIndexOfStatusCode);
        _item.setStatusCode(_tmpStatusCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<AttendanceStatusData> statuses) {
    // All statuses are committed together; a failure on any row leaves the table as it was before
    // the call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttendanceStatusData.insert(statuses);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquire and release bracket the transaction, so the compiled delete is returned even if it
    // throws.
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
