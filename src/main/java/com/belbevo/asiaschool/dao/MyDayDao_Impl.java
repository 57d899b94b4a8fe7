/*
 * Implements MyDayDao on a RoomDatabase by turning each MyDayData object into a row of the
 * MyDayData table and back. The constructor builds one insertion adapter and one shared delete
 * statement, and every later call reuses them. getAll runs a plain SELECT and copies each cursor
 * row into a new object. insertAll and deleteAll each run inside their own transaction, so a
 * failure leaves the table as it was. Writes follow the adapter's fixed column order, which must
 * match the bind positions.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.MyDay;

import java.util.ArrayList;
import java.util.List;

public class MyDayDao_Impl implements MyDayDao {
  /**
   * The database that every query, statement and transaction in this class runs against; the
   * constructor sets it once.
   */
  private final RoomDatabase __db;

  /**
   * Compiles the INSERT OR REPLACE statement once and binds one MyDayData per execution; the field
   * is a raw type, but only MyDayData values are passed to it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMyDayData;

  /**
   * Reusable compiled DELETE FROM MyDayData; each use must take it with acquire and hand it back
   * with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public MyDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMyDayData = new EntityInsertionAdapter<MyDay.MyDayData>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that clashes on a unique key is deleted and the new one is
        // written in its place. nullif sends a row id of 0 as NULL, so an object whose id was
        // never set is not stored under key 0; the column's own key rule then applies.
        return "INSERT OR REPLACE INTO `MyDayData`(`uniqueId`,`id`,`contact_person`,`contact_person_mobileno`,`destination`,`end_time`,`expense_amt`,`lead_id`,`lead_name`,`meeting_remarks`,`purpose`,`start_time`,`travel_type_id`,`travel_type_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyDay.MyDayData value) {
        // Positions 1 to 14 follow the column list above one for one, so adding or moving a column
        // means changing both the list and these indexes. Both ids are bound as numbers and are
        // never NULL.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getTravelId());
        // Each text field is bound as SQL NULL when it is absent, because bindString does not
        // accept null; the same pattern repeats for positions 3 to 14.
        if (value.getContactPerson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getContactPerson());
        }
        if (value.getContactPersonMobileNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactPersonMobileNo());
        }
        if (value.getDestination() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDestination());
        }
        if (value.getEndTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndTime());
        }
        // The expense amount is kept as text in this table, exactly as the object holds it.
        if (value.getExpenseAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getExpenseAmount());
        }
        if (value.getLeadId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLeadId());
        }
        if (value.getLeadName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getLeadName());
        }
        if (value.getMeetingRemarks() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMeetingRemarks());
        }
        if (value.getPurpose() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPurpose());
        }
        if (value.getStartTime() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getStartTime());
        }
        if (value.getTravelTypeId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getTravelTypeId());
        }
        if (value.getTravelTypeName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getTravelTypeName());
        }
      }
    };
    // The delete query has no arguments, so the same compiled statement can run unchanged every
    // time.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM MyDayData";
        return _query;
      }
    };
  }

  @Override
  public List<MyDay.MyDayData> getAll() {
    final String _sql = "SELECT * FROM MyDayData";
    // The query has zero bound arguments. The query object comes from Room's shared pool and goes
    // back to it in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop; a missing column throws
      // here, before any row is read.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfTravelId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfContactPerson = _cursor.getColumnIndexOrThrow("contact_person");
      final int _cursorIndexOfContactPersonMobileNo = _cursor.getColumnIndexOrThrow("contact_person_mobileno");
      final int _cursorIndexOfDestination = _cursor.getColumnIndexOrThrow("destination");
      final int _cursorIndexOfEndTime = _cursor.getColumnIndexOrThrow("end_time");
      final int _cursorIndexOfExpenseAmount = _cursor.getColumnIndexOrThrow("expense_amt");
      final int _cursorIndexOfLeadId = _cursor.getColumnIndexOrThrow("lead_id");
      final int _cursorIndexOfLeadName = _cursor.getColumnIndexOrThrow("lead_name");
      final int _cursorIndexOfMeetingRemarks = _cursor.getColumnIndexOrThrow("meeting_remarks");
      final int _cursorIndexOfPurpose = _cursor.getColumnIndexOrThrow("purpose");
      final int _cursorIndexOfStartTime = _cursor.getColumnIndexOrThrow("start_time");
      final int _cursorIndexOfTravelTypeId = _cursor.getColumnIndexOrThrow("travel_type_id");
      final int _cursorIndexOfTravelTypeName = _cursor.getColumnIndexOrThrow("travel_type_name");
      // The list is sized from the row count, so an empty table yields an empty list, never null.
      final List<MyDay.MyDayData> _result = new ArrayList<MyDay.MyDayData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyDay.MyDayData _item;
        _item = new MyDay.MyDayData();
        final int _tmpRowId;
        // uniqueId and id come back as int to match the setters; the other twelve columns are read
        // as strings and may be null.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpTravelId;
        _tmpTravelId = _cursor.getInt(_cursorIndexOfTravelId);
        _item.setTravelId(_tmpTravelId);
        final String _tmpContactPerson;
        _tmpContactPerson = _cursor.getString(_cursorIndexOfContactPerson);
        _item.setContactPerson(_tmpContactPerson);
        final String _tmpContactPersonMobileNo;
        _tmpContactPersonMobileNo = _cursor.getString(_cursorIndexOfContactPersonMobileNo);
        _item.setContactPersonMobileNo(_tmpContactPersonMobileNo);
        final String _tmpDestination;
        _tmpDestination = _cursor.getString(_cursorIndexOfDestination);
        _item.setDestination(_tmpDestination);
        final String _tmpEndTime;
        _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
        _item.setEndTime(_tmpEndTime);
        final String _tmpExpenseAmount;
        _tmpExpenseAmount = _cursor.getString(_cursorIndexOfExpenseAmount);
        _item.setExpenseAmount(_tmpExpenseAmount);
        final String _tmpLeadId;
        _tmpLeadId = _cursor.getString(_cursorIndexOfLeadId);
        _item.setLeadId(_tmpLeadId);
        final String _tmpLeadName;
        _tmpLeadName = _cursor.getString(_cursorIndexOfLeadName);
        _item.setLeadName(_tmpLeadName);
        final String _tmpMeetingRemarks;
        _tmpMeetingRemarks = _cursor.getString(_cursorIndexOfMeetingRemarks);
        _item.setMeetingRemarks(_tmpMeetingRemarks);
        final String _tmpPurpose;
        _tmpPurpose = _cursor.getString(_cursorIndexOfPurpose);
        _item.setPurpose(_tmpPurpose);
        final String _tmpStartTime;
        _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
        _item.setStartTime(_tmpStartTime);
        final String _tmpTravelTypeId;
        _tmpTravelTypeId = _cursor.getString(_cursorIndexOfTravelTypeId);
        _item.setTravelTypeId(_tmpTravelTypeId);
        final String _tmpTravelTypeName;
        _tmpTravelTypeName = _cursor.getString(_cursorIndexOfTravelTypeName);
        _item.setTravelTypeName(_tmpTravelTypeName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if a column lookup throws, so neither
      // is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<MyDay.MyDayData> data) {
    // The whole list is written under one transaction: either every item is stored or, if one
    // fails, none are.
    __db.beginTransaction();
    try {
      // If the list is empty, the adapter runs no inserts and the transaction commits with no
      // change.
      __insertionAdapterOfMyDayData.insert(data);
      // Success must be marked after the inserts and before endTransaction. An exception skips
      // this line, so endTransaction rolls the batch back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is held from here until the finally block returns it to the shared slot.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row; on an empty table it affects nothing and still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is returned whether the delete
      // committed or threw.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
