/*
 * Implements InfirmaryVisitDao over a RoomDatabase for the InfirmaryVisitData table. The
 * constructor builds two reusable statements against the same database, an insertion adapter and a
 * shared DELETE, and the later calls draw on them. getAll runs a pooled SELECT and copies each
 * cursor row, column by column, into a new InfirmaryVisitData. insertAll and deleteAll each wrap
 * their work in a transaction. The column names in the INSERT and the names read in getAll must
 * match the table and each other, since both map fields by name and bind position.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.InfirmaryVisitModel;

import java.util.ArrayList;
import java.util.List;

public class InfirmaryVisitDao_Impl implements InfirmaryVisitDao {
  private final RoomDatabase __db;

  /**
   * Binds one entity at a time into the prepared INSERT OR REPLACE, and insert(list) executes it
   * once for each element of the list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfInfirmaryVisitData;

  /**
   * Holds the DELETE so repeated deleteAll calls can reuse one compiled statement; each acquire
   * must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InfirmaryVisitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInfirmaryVisitData = new EntityInsertionAdapter<InfirmaryVisitModel.InfirmaryVisitData>(__db) {
      @Override
      public String createQuery() {
        // nullif sends a uniqueId of 0 as NULL instead of 0, and any other value is written as
        // given. Under OR REPLACE, a row that clashes with the new one on a unique constraint is
        // deleted before the insert. Bind positions 1 to 9 follow this column order.
        return "INSERT OR REPLACE INTO `InfirmaryVisitData`(`uniqueId`,`id`,`date`,`entry_time`,`reason`,`prescription`,`checked_by`,`medicine`,`remarks`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, InfirmaryVisitModel.InfirmaryVisitData value) {
        // uniqueId is bound unconditionally with bindLong. Each text field below is checked first
        // because bindString is never handed null.
        stmt.bindLong(1, value.getUniqueId());
        // A null field is stored as SQL NULL through bindNull rather than passed to bindString.
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        // getTime fills the entry_time column, and getAll reads entry_time back through setTime,
        // so both sides must change together.
        if (value.getTime() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTime());
        }
        if (value.getReason() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReason());
        }
        if (value.getPrescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPrescription());
        }
        if (value.getCheckedBy() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCheckedBy());
        }
        if (value.getMedicine() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMedicine());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRemarks());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InfirmaryVisitData";
        return _query;
      }
    };
  }

  @Override
  public List<InfirmaryVisitModel.InfirmaryVisitData> getAll() {
    // The query has no placeholders, so the pooled statement is acquired with an argument count of
    // 0.
    final String _sql = "SELECT * FROM InfirmaryVisitData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The finally below closes this cursor and releases the pooled statement even if a column
    // lookup or a setter throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are found once by name before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks one of these columns.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfTime = _cursor.getColumnIndexOrThrow("entry_time");
      final int _cursorIndexOfReason = _cursor.getColumnIndexOrThrow("reason");
      final int _cursorIndexOfPrescription = _cursor.getColumnIndexOrThrow("prescription");
      final int _cursorIndexOfCheckedBy = _cursor.getColumnIndexOrThrow("checked_by");
      final int _cursorIndexOfMedicine = _cursor.getColumnIndexOrThrow("medicine");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      // The list is presized to the row count, and an empty table yields an empty list, not null.
      final List<InfirmaryVisitModel.InfirmaryVisitData> _result = new ArrayList<InfirmaryVisitModel.InfirmaryVisitData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final InfirmaryVisitModel.InfirmaryVisitData _item;
        _item = new InfirmaryVisitModel.InfirmaryVisitData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpId;
        // getString gives null for a NULL column, so text stored through bindNull comes back as
        // null.
        _tmpId = _cursor.getString(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpTime;
        _tmpTime = _cursor.getString(_cursorIndexOfTime);
        _item.setTime(_tmpTime);
        final String _tmpReason;
        _tmpReason = _cursor.getString(_cursorIndexOfReason);
        _item.setReason(_tmpReason);
        final String _tmpPrescription;
        _tmpPrescription = _cursor.getString(_cursorIndexOfPrescription);
        _item.setPrescription(_tmpPrescription);
        final String _tmpCheckedBy;
        _tmpCheckedBy = _cursor.getString(_cursorIndexOfCheckedBy);
        _item.setCheckedBy(_tmpCheckedBy);
        final String _tmpMedicine;
        _tmpMedicine = _cursor.getString(_cursorIndexOfMedicine);
        _item.setMedicine(_tmpMedicine);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<InfirmaryVisitModel.InfirmaryVisitData> visits) {
    // All rows go in within one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row. An empty list inserts nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInfirmaryVisitData.insert(visits);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released in the finally after
    // endTransaction, so it is returned on failure as well.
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
