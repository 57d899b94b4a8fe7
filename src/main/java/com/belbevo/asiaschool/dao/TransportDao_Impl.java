/*
 * Moves transport assignment records between Transport objects and the 29-column Transport table
 * using Room's statement and cursor wrappers. The constructor prepares an insert whose placeholder
 * order fixes the bind index of every field, plus a shared delete statement. getAll resolves every
 * column index by name once and then fills one object per row. insert writes a single object and
 * deleteAll clears the table. Each runs in its own transaction on the same database, so a failed
 * write leaves the table unchanged.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.Transport;

import java.util.ArrayList;
import java.util.List;

public class TransportDao_Impl implements TransportDao {
  /**
   * The shared database that the insert adapter, the delete statement and the read query all work
   * against.
   */
  private final RoomDatabase database;

  /**
   * Compiled once per DAO instance. Each insert call rebinds the 29 values of the given object.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Reusable DELETE that clears the table. deleteAll acquires and releases it around each call.
   */
  private final SharedSQLiteStatement deleteStatement;

  /**
   * Both statements are built here from the database, so the database must be usable before any
   * method on this object is called.
   */
  public TransportDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Transport>(database) {
      @Override
      public String createQuery() {
        // Unlike the other inserts in this document, uniqueId has a plain placeholder with no
        // nullif. A row id of 0 is therefore stored as 0, and OR REPLACE lets a second such insert
        // overwrite a conflicting row. The nth column in this list takes bind index n, from 1 to
        // 29.
        return "INSERT OR REPLACE INTO `Transport`(`uniqueId`,`pickup_tracking_url`,`drop_route`,`second_incharge_name`,`driver_name`,`conductor_contactno`,`drop_time`,`first_incharge_name`,`dropuprouteid`,`remarks`,`drop_tracking_url`,`drop_stop`,`pickuprouteid`,`conductor_name`,`pickup_stop`,`second_incharge_contactno`,`first_incharge_contactno`,`driver_contactno`,`pickup_route`,`pickup_time`,`seatno`,`drop_conductor_contactno`,`drop_conductor_name`,`drop_driver_contactno`,`drop_driver_name`,`drop_first_incharge_contactno`,`drop_first_incharge_name`,`drop_second_incharge_contactno`,`drop_second_incharge_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Transport value) {
        // The row id is bound straight as a number. It is the only value besides dropuprouteid
        // with no null branch.
        stmt.bindLong(1, value.getRowId());
        // Every text field follows the same pattern: bindString rejects null, so a missing value
        // is written as SQL NULL.
        if (value.getPickupTrackingUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPickupTrackingUrl());
        }
        if (value.getDropRoute() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDropRoute());
        }
        if (value.getSecondInchargeName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSecondInchargeName());
        }
        if (value.getDriverName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDriverName());
        }
        if (value.getConductorContactno() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getConductorContactno());
        }
        if (value.getDropTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDropTime());
        }
        if (value.getFirstInchargeName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFirstInchargeName());
        }
        // dropuprouteid is bound as a number taken directly from the getter, at index 9.
        stmt.bindLong(9, value.getDropUpRouteId());
        if (value.getRemarks() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRemarks());
        }
        if (value.getDropTrackingUrl() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDropTrackingUrl());
        }
        if (value.getDropStop() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getDropStop());
        }
        // pickuprouteid is bound as text with a null check, unlike the numeric dropuprouteid
        // above.
        if (value.getPickupRouteId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPickupRouteId());
        }
        if (value.getConductorName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getConductorName());
        }
        if (value.getPickupStop() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPickupStop());
        }
        if (value.getSecondInchargeContactno() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSecondInchargeContactno());
        }
        if (value.getFirstInchargeContactno() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFirstInchargeContactno());
        }
        if (value.getDriverContactno() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getDriverContactno());
        }
        if (value.getPickupRoute() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPickupRoute());
        }
        if (value.getPickupTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPickupTime());
        }
        // seatno is text, so a seat value keeps whatever formatting the string carries.
        if (value.getSeatno() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getSeatno());
        }
        // Index 22 starts the drop-side crew fields that follow the pickup ones. Their order must
        // match the last eight columns of the insert list.
        if (value.getDropConductorContactno() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getDropConductorContactno());
        }
        if (value.getDropConductorName() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDropConductorName());
        }
        if (value.getDropDriverContactno() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDropDriverContactno());
        }
        if (value.getDropDriverName() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getDropDriverName());
        }
        if (value.getDropFirstInchargeContactno() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getDropFirstInchargeContactno());
        }
        if (value.getDropFirstInchargeName() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getDropFirstInchargeName());
        }
        if (value.getDropSecondInchargeContactno() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDropSecondInchargeContactno());
        }
        // The last bind, index 29, must line up with the 29th placeholder. Adding a field means
        // extending both the column list and this sequence.
        if (value.getDropSecondInchargeName() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getDropSecondInchargeName());
        }
      }
    };
    // Clears every transport row in one statement.
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM Transport";
        return query;
      }
    };
  }

  @Override
  public List<Transport> getAll() {
    final String sql = "Select * from Transport";
    // The select takes no arguments, so the pooled query is acquired with a count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // All 29 indices are looked up before the loop. A missing column throws
      // IllegalArgumentException from getColumnIndexOrThrow before any object is built.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfPickupTrackingUrl = _cursor.getColumnIndexOrThrow("pickup_tracking_url");
      final int _cursorIndexOfDropRoute = _cursor.getColumnIndexOrThrow("drop_route");
      final int _cursorIndexOfSecondInchargeName = _cursor.getColumnIndexOrThrow("second_incharge_name");
      final int _cursorIndexOfDriverName = _cursor.getColumnIndexOrThrow("driver_name");
      final int _cursorIndexOfConductorContactno = _cursor.getColumnIndexOrThrow("conductor_contactno");
      final int _cursorIndexOfDropTime = _cursor.getColumnIndexOrThrow("drop_time");
      final int _cursorIndexOfFirstInchargeName = _cursor.getColumnIndexOrThrow("first_incharge_name");
      // dropuprouteid is read with getInt, matching the numeric bind, while pickuprouteid below is
      // read as a string.
      final int _cursorIndexOfDropUpRouteId = _cursor.getColumnIndexOrThrow("dropuprouteid");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfDropTrackingUrl = _cursor.getColumnIndexOrThrow("drop_tracking_url");
      final int _cursorIndexOfDropStop = _cursor.getColumnIndexOrThrow("drop_stop");
      final int _cursorIndexOfPickupRouteId = _cursor.getColumnIndexOrThrow("pickuprouteid");
      final int _cursorIndexOfConductorName = _cursor.getColumnIndexOrThrow("conductor_name");
      final int _cursorIndexOfPickupStop = _cursor.getColumnIndexOrThrow("pickup_stop");
      final int _cursorIndexOfSecondInchargeContactno = _cursor.getColumnIndexOrThrow("second_incharge_contactno");
      final int _cursorIndexOfFirstInchargeContactno = _cursor.getColumnIndexOrThrow("first_incharge_contactno");
      final int _cursorIndexOfDriverContactno = _cursor.getColumnIndexOrThrow("driver_contactno");
      final int _cursorIndexOfPickupRoute = _cursor.getColumnIndexOrThrow("pickup_route");
      final int _cursorIndexOfPickupTime = _cursor.getColumnIndexOrThrow("pickup_time");
      final int _cursorIndexOfSeatno = _cursor.getColumnIndexOrThrow("seatno");
      final int _cursorIndexOfDropConductorContactno = _cursor.getColumnIndexOrThrow("drop_conductor_contactno");
      final int _cursorIndexOfDropConductorName = _cursor.getColumnIndexOrThrow("drop_conductor_name");
      final int _cursorIndexOfDropDriverContactno = _cursor.getColumnIndexOrThrow("drop_driver_contactno");
      final int _cursorIndexOfDropDriverName = _cursor.getColumnIndexOrThrow("drop_driver_name");
      final int _cursorIndexOfDropFirstInchargeContactno = _cursor.getColumnIndexOrThrow("drop_first_incharge_contactno");
      final int _cursorIndexOfDropFirstInchargeName = _cursor.getColumnIndexOrThrow("drop_first_incharge_name");
      final int _cursorIndexOfDropSecondInchargeContactno = _cursor.getColumnIndexOrThrow("drop_second_incharge_contactno");
      final int _cursorIndexOfDropSecondInchargeName = _cursor.getColumnIndexOrThrow("drop_second_incharge_name");
      // Capacity is taken from the cursor count, so filling the list in the loop needs no
      // resizing.
      final List<Transport> _result = new ArrayList<Transport>(_cursor.getCount());
      // moveToNext starts before the first row and returns false at the end, so each row is
      // visited exactly once.
      while(_cursor.moveToNext()) {
        final Transport _item;
        _item = new Transport();
        // A column stored as SQL NULL comes back from getString as null, so text fields bound as
        // NULL read back as null.
        _item.setRowId(_cursor.getInt(_cursorIndexOfUniqueId));
        _item.setPickupTrackingUrl(_cursor.getString(_cursorIndexOfPickupTrackingUrl));
        _item.setDropRoute(_cursor.getString(_cursorIndexOfDropRoute));
        _item.setSecondInchargeName(_cursor.getString(_cursorIndexOfSecondInchargeName));
        _item.setDriverName(_cursor.getString(_cursorIndexOfDriverName));
        _item.setConductorContactno(_cursor.getString(_cursorIndexOfConductorContactno));
        _item.setDropTime(_cursor.getString(_cursorIndexOfDropTime));
        _item.setFirstInchargeName(_cursor.getString(_cursorIndexOfFirstInchargeName));
        _item.setDropUpRouteId(_cursor.getInt(_cursorIndexOfDropUpRouteId));
        _item.setRemarks(_cursor.getString(_cursorIndexOfRemarks));
        _item.setDropTrackingUrl(_cursor.getString(_cursorIndexOfDropTrackingUrl));
        _item.setDropStop(_cursor.getString(_cursorIndexOfDropStop));
        _item.setPickupRouteId(_cursor.getString(_cursorIndexOfPickupRouteId));
        _item.setConductorName(_cursor.getString(_cursorIndexOfConductorName));
        _item.setPickupStop(_cursor.getString(_cursorIndexOfPickupStop));
        _item.setSecondInchargeContactno(_cursor.getString(_cursorIndexOfSecondInchargeContactno));
        _item.setFirstInchargeContactno(_cursor.getString(_cursorIndexOfFirstInchargeContactno));
        _item.setDriverContactno(_cursor.getString(_cursorIndexOfDriverContactno));
        _item.setPickupRoute(_cursor.getString(_cursorIndexOfPickupRoute));
        _item.setPickupTime(_cursor.getString(_cursorIndexOfPickupTime));
        _item.setSeatno(_cursor.getString(_cursorIndexOfSeatno));
        _item.setDropConductorContactno(_cursor.getString(_cursorIndexOfDropConductorContactno));
        _item.setDropConductorName(_cursor.getString(_cursorIndexOfDropConductorName));
        _item.setDropDriverContactno(_cursor.getString(_cursorIndexOfDropDriverContactno));
        _item.setDropDriverName(_cursor.getString(_cursorIndexOfDropDriverName));
        _item.setDropFirstInchargeContactno(_cursor.getString(_cursorIndexOfDropFirstInchargeContactno));
        _item.setDropFirstInchargeName(_cursor.getString(_cursorIndexOfDropFirstInchargeName));
        _item.setDropSecondInchargeContactno(_cursor.getString(_cursorIndexOfDropSecondInchargeContactno));
        _item.setDropSecondInchargeName(_cursor.getString(_cursorIndexOfDropSecondInchargeName));
        _result.add(_item);
      }
      return _result;
    } finally {
      // In the finally block, the cursor is closed and the pooled query released even if a lookup
      // or setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(Transport transport) {
    // A single object is written, but the transaction still means a bind failure leaves nothing
    // half-written. Without setTransactionSuccessful, endTransaction rolls back.
    database.beginTransaction();
    try {
      insertionAdapter.insert(transport);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after it ends. It therefore
    // goes back to the pool on both commit and rollback.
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
