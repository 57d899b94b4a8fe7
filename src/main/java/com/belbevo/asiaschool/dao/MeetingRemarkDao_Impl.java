/*
 * Implements MeetingRemarkDao over a RoomDatabase for the MeetingRemarkData table, whose 15
 * columns are written by an insertion adapter and read back by getAll. The constructor prepares
 * the adapter and a shared DELETE, which insertAll and deleteAll reuse inside transactions. getAll
 * runs a pooled SELECT and copies each row into a new MeetingRemarkData. Many accessors are stored
 * under columns with different names, so the INSERT column list, the bind positions and the names
 * read in getAll form one mapping that must be kept consistent across all three.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.MeetingRemark;

import java.util.ArrayList;
import java.util.List;

public class MeetingRemarkDao_Impl implements MeetingRemarkDao {
  private final RoomDatabase __db;

  /**
   * Binds one MeetingRemarkData at a time into the prepared INSERT OR REPLACE, and insert(list)
   * executes it for each element.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMeetingRemarkData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MeetingRemarkDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMeetingRemarkData = new EntityInsertionAdapter<MeetingRemark.MeetingRemarkData>(__db) {
      @Override
      public String createQuery() {
        // The key column uniqueId goes through nullif, so a row id of 0 is sent as NULL and other
        // values are written as given. OR REPLACE deletes a row clashing on a unique constraint
        // before inserting. Bind positions 1 to 15 follow this column order.
        return "INSERT OR REPLACE INTO `MeetingRemarkData`(`uniqueId`,`id`,`address`,`intime`,`mobileno`,`name`,`outtime`,`purpose`,`statusid`,`status_name`,`visitor_image`,`teacher_remarks`,`passno`,`staffFullName`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MeetingRemark.MeetingRemarkData value) {
        // getRowId fills the uniqueId column, and getAll reads uniqueId back through setRowId.
        stmt.bindLong(1, value.getRowId());
        // id is bound with bindLong without a null branch and read back with getInt, so it must
        // fit in an int to round-trip.
        stmt.bindLong(2, value.getId());
        // Each text field uses bindNull when null, because bindString is not given null. A null is
        // read back as null by getString.
        if (value.getAddress() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAddress());
        }
        // getDate fills the intime column, and getAll reads intime back through setDate.
        if (value.getDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate());
        }
        // getVisitorMobile writes mobileno and getVisitorName writes name. getAll restores both
        // through the matching setters.
        if (value.getVisitorMobile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVisitorMobile());
        }
        if (value.getVisitorName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVisitorName());
        }
        if (value.getOutTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOutTime());
        }
        if (value.getPurpose() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPurpose());
        }
        // statusid and status_name are separate text columns, filled from getStatusId and
        // getStatus respectively.
        if (value.getStatusId() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getStatusId());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStatus());
        }
        if (value.getVisitorImage() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getVisitorImage());
        }
        if (value.getTeacherRemarks() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTeacherRemarks());
        }
        if (value.getPassNo() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPassNo());
        }
        if (value.getStaffFullName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getStaffFullName());
        }
        // getUserType fills the type column, the last bind position, and getAll reads it back
        // through setUserType.
        if (value.getUserType() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getUserType());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MeetingRemarkData";
        return _query;
      }
    };
  }

  @Override
  public List<MeetingRemark.MeetingRemarkData> getAll() {
    final String _sql = "SELECT * FROM MeetingRemarkData";
    // The query has no placeholders, so the pooled statement is acquired with an argument count of
    // 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The finally closes the cursor and releases the pooled statement even if a column lookup or
    // setter throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // All 15 column indexes are resolved by name once. getColumnIndexOrThrow throws
      // IllegalArgumentException if any of them is absent, for example if intime were renamed in
      // the table.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("intime");
      final int _cursorIndexOfVisitorMobile = _cursor.getColumnIndexOrThrow("mobileno");
      final int _cursorIndexOfVisitorName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfOutTime = _cursor.getColumnIndexOrThrow("outtime");
      final int _cursorIndexOfPurpose = _cursor.getColumnIndexOrThrow("purpose");
      final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status_name");
      final int _cursorIndexOfVisitorImage = _cursor.getColumnIndexOrThrow("visitor_image");
      final int _cursorIndexOfTeacherRemarks = _cursor.getColumnIndexOrThrow("teacher_remarks");
      final int _cursorIndexOfPassNo = _cursor.getColumnIndexOrThrow("passno");
      final int _cursorIndexOfStaffFullName = _cursor.getColumnIndexOrThrow("staffFullName");
      final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("type");
      // The list is presized to the row count, and an empty table returns an empty list.
      final List<MeetingRemark.MeetingRemarkData> _result = new ArrayList<MeetingRemark.MeetingRemarkData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MeetingRemark.MeetingRemarkData _item;
        _item = new MeetingRemark.MeetingRemarkData();
        final int _tmpRowId;
        // uniqueId and id are read as ints. The remaining columns are read with getString, which
        // yields null for a stored NULL.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAddress;
        _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
        _item.setAddress(_tmpAddress);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpVisitorMobile;
        _tmpVisitorMobile = _cursor.getString(_cursorIndexOfVisitorMobile);
        _item.setVisitorMobile(_tmpVisitorMobile);
        final String _tmpVisitorName;
        _tmpVisitorName = _cursor.getString(_cursorIndexOfVisitorName);
        _item.setVisitorName(_tmpVisitorName);
        final String _tmpOutTime;
        _tmpOutTime = _cursor.getString(_cursorIndexOfOutTime);
        _item.setOutTime(_tmpOutTime);
        final String _tmpPurpose;
        _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
        _item.setPurpose(_tmpPurpose);
        final String _tmpStatusId;
        _tmpStatusId = _cursor.getString(_cursorIndexOfStatusId);
        _item.setStatusId(_tmpStatusId);
        final String _tmpStatus;
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpVisitorImage;
        _tmpVisitorImage = _cursor.getString(_cursorIndexOfVisitorImage);
        _item.setVisitorImage(_tmpVisitorImage);
        final String _tmpTeacherRemarks;
        _tmpTeacherRemarks = _cursor.getString(_cursorIndexOfTeacherRemarks);
        _item.setTeacherRemarks(_tmpTeacherRemarks);
        final String _tmpPassNo;
        _tmpPassNo = _cursor.getString(_cursorIndexOfPassNo);
        _item.setPassNo(_tmpPassNo);
        final String _tmpStaffFullName;
        _tmpStaffFullName = _cursor.getString(_cursorIndexOfStaffFullName);
        _item.setStaffFullName(_tmpStaffFullName);
        final String _tmpUserType;
        _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmpUserType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<MeetingRemark.MeetingRemarkData> data) {
    // All remarks are inserted in one transaction. If any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back every row from this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMeetingRemarkData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared DELETE is acquired before the transaction and released in the finally after
    // endTransaction, so it is returned whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Without the setTransactionSuccessful call that follows, endTransaction would roll this
      // delete back.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
