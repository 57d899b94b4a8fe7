/*
 * Maps MyStudentData objects to rows of the MyStudentData table and back for MyStudentDao, all
 * through one RoomDatabase. The constructor builds an insertion adapter and a shared delete
 * statement once, and every call reuses them. Reading fills a fresh list from a cursor. Both
 * writes are wrapped in a transaction, so a failed batch or delete leaves the table unchanged.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.MyStudent;

import java.util.ArrayList;
import java.util.List;

public class MyStudentDao_Impl implements MyStudentDao {
  private final RoomDatabase __db;

  /**
   * Binds one MyStudentData per insert into the eleven-column statement below; the bind positions
   * must stay in step with that column list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMyStudentData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MyStudentDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyStudentData = new EntityInsertionAdapter<MyStudent.MyStudentData>(__db) {
      @Override
      public String createQuery() {
        // nullif sends a row id of 0 as NULL, leaving the choice of key to the column. With OR
        // REPLACE, a student that clashes on a unique key overwrites the stored row.
        return "INSERT OR REPLACE INTO `MyStudentData`(`uniqueId`,`id`,`image_url`,`name`,`studentprofileid`,`mobile`,`enrollmentno`,`pickupbusroutename`,`pickupbusstop`,`dropbusroutename`,`dropbusstop`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyStudent.MyStudentData value) {
        // Row id and student id are numeric and always bound; the nine text fields from position 3
        // on are bound as NULL when missing.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getStudentId());
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getStudentProfileId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStudentProfileId());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMobile());
        }
        if (value.getEnrollmentNo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEnrollmentNo());
        }
        // Pickup and drop routes and stops are four separate text columns, at positions 8 to 11.
        if (value.getPickupBusRouteName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPickupBusRouteName());
        }
        if (value.getPickupBusStop() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPickupBusStop());
        }
        if (value.getDropBusRouteName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDropBusRouteName());
        }
        if (value.getDropBusStop() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDropBusStop());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MyStudentData";
        return _query;
      }
    };
  }

  @Override
  public List<MyStudent.MyStudentData> getAll() {
    final String _sql = "SELECT * FROM MyStudentData";
    // There are no arguments to bind. The pooled query object is released in the finally block
    // along with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are found by column name, so the column order of SELECT * does not matter; a
      // renamed column fails here with an exception.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("image_url");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfStudentProfileId = _cursor.getColumnIndexOrThrow("studentprofileid");
      final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
      final int _cursorIndexOfEnrollmentNo = _cursor.getColumnIndexOrThrow("enrollmentno");
      final int _cursorIndexOfPickupBusRouteName = _cursor.getColumnIndexOrThrow("pickupbusroutename");
      final int _cursorIndexOfPickupBusStop = _cursor.getColumnIndexOrThrow("pickupbusstop");
      final int _cursorIndexOfDropBusRouteName = _cursor.getColumnIndexOrThrow("dropbusroutename");
      final int _cursorIndexOfDropBusStop = _cursor.getColumnIndexOrThrow("dropbusstop");
      // The capacity comes from the row count; no rows gives an empty list.
      final List<MyStudent.MyStudentData> _result = new ArrayList<MyStudent.MyStudentData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyStudent.MyStudentData _item;
        _item = new MyStudent.MyStudentData();
        final int _tmpRowId;
        // Each row becomes a new object: two int keys, then nine strings that stay null where the
        // column is NULL.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpStudentId;
        _tmpStudentId = _cursor.getInt(_cursorIndexOfStudentId);
        _item.setStudentId(_tmpStudentId);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpStudentProfileId;
        _tmpStudentProfileId = _cursor.getString(_cursorIndexOfStudentProfileId);
        _item.setStudentProfileId(_tmpStudentProfileId);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        _item.setMobile(_tmpMobile);
        final String _tmpEnrollmentNo;
        _tmpEnrollmentNo = _cursor.getString(_cursorIndexOfEnrollmentNo);
        _item.setEnrollmentNo(_tmpEnrollmentNo);
        final String _tmpPickupBusRouteName;
        _tmpPickupBusRouteName = _cursor.getString(_cursorIndexOfPickupBusRouteName);
        _item.setPickupBusRouteName(_tmpPickupBusRouteName);
        final String _tmpPickupBusStop;
        _tmpPickupBusStop = _cursor.getString(_cursorIndexOfPickupBusStop);
        _item.setPickupBusStop(_tmpPickupBusStop);
        final String _tmpDropBusRouteName;
        _tmpDropBusRouteName = _cursor.getString(_cursorIndexOfDropBusRouteName);
        _item.setDropBusRouteName(_tmpDropBusRouteName);
        final String _tmpDropBusStop;
        _tmpDropBusStop = _cursor.getString(_cursorIndexOfDropBusStop);
        _item.setDropBusStop(_tmpDropBusStop);
        _result.add(_item);
      }
      return _result;
    } finally {
      // This runs on both success and exception, so the cursor is never left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<MyStudent.MyStudentData> students) {
    // One transaction covers the whole list, so a failure partway through writes none of it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMyStudentData.insert(students);
      // This is reached only if every insert succeeded; without it, endTransaction discards the
      // batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction and given back after it, in the finally
    // block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is returned after the transaction ends, even if the delete threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
