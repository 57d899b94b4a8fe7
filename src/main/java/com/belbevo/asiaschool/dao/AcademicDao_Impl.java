/*
 * Implements AcademicDao on a RoomDatabase. Inserts bind each object's fields into a prepared
 * INSERT OR REPLACE and run the whole list in one transaction. Reads walk a cursor and copy each
 * column into a new object. Deletes use a shared compiled DELETE, also inside a transaction.
 * Academic and FeeAcademic fill the same five columns through differently named accessors, so each
 * table has its own binder and read loop.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.Academic;
import com.belbevo.asiaschool.domains.tables.FeeAcademic;

import java.util.ArrayList;
import java.util.List;

public class AcademicDao_Impl implements AcademicDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insert call on this DAO.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAcademic;

  private final EntityInsertionAdapter __insertionAdapterOfFeeAcademic;

  /**
   * The DELETE is compiled once and lent out through acquire and release, so each use must return
   * it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAcademicYears;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFeeAcademicYears;

  public AcademicDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAcademic = new EntityInsertionAdapter<Academic>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL instead of 0 for uniqueId, so an object whose uniqueId is still
        // 0 is written with a NULL key rather than replacing a row whose key is 0.
        return "INSERT OR REPLACE INTO `Academic`(`uniqueId`,`id`,`name`,`is_default`,`is_active`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Academic value) {
        // Binding indexes 1 to 5 must follow the column order written in the INSERT above.
        stmt.bindLong(1, value.getUniqueId());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0; the read path turns any nonzero value back into true.
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__insertionAdapterOfFeeAcademic = new EntityInsertionAdapter<FeeAcademic>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `FeeAcademic`(`uniqueId`,`id`,`name`,`is_default`,`is_active`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeeAcademic value) {
        // FeeAcademic's fee-academic id fills the uniqueId column and its academic id fills the id
        // column, and the read path maps them back the same way.
        stmt.bindLong(1, value.getFeeAcademicId());
        stmt.bindLong(2, value.getAcademicId());
        if (value.getAcademicName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAcademicName());
        }
        final int _tmp;
        _tmp = value.isDefault() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isActive() ? 1 : 0;
        stmt.bindLong(5, _tmp_1);
      }
    };
    this.__preparedStmtOfDeleteAcademicYears = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Academic";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFeeAcademicYears = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FeeAcademic";
        return _query;
      }
    };
  }

  @Override
  public List<Academic> getAcademicYears() {
    final String _sql = "SELECT * FROM Academic";
    // The query takes no arguments; the pooled query object acquired here is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop; getColumnIndexOrThrow throws
      // if a column is missing from the result.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      // Pre-sized to the cursor's row count, so the list never has to grow during the loop.
      final List<Academic> _result = new ArrayList<Academic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Academic _item;
        _item = new Academic();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        // Any nonzero stored value reads as true, so both 1 and 2 become true.
        _tmpIsDefault = _tmp != 0;
        _item.setDefault(_tmpIsDefault);
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        _item.setActive(_tmpIsActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a column lookup throws, so the cursor is always closed and the query object
      // always released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAcademicYears(List<Academic> academicYears) {
    // All rows go in one transaction: if any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row in the list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAcademic.insert(academicYears);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAcademicYears() {
    // The statement is acquired before the transaction starts and released only after it ends, so
    // it goes back to the pool whether or not the delete succeeds.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAcademicYears.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is not used, and on an empty table the call simply deletes
      // nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAcademicYears.release(_stmt);
    }
  }

  @Override
  public List<FeeAcademic> getFeeAcademicYears() {
    final String _sql = "SELECT * FROM FeeAcademic";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // uniqueId and id are read into the fee-academic id and the academic id, mirroring how the
      // insert binder wrote them.
      final int _cursorIndexOfFeeAcademicId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfAcademicId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAcademicName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final int _cursorIndexOfIsActive = _cursor.getColumnIndexOrThrow("is_active");
      // Pre-sized to the row count, like the Academic read.
      final List<FeeAcademic> _result = new ArrayList<FeeAcademic>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeeAcademic _item;
        _item = new FeeAcademic();
        final int _tmpFeeAcademicId;
        _tmpFeeAcademicId = _cursor.getInt(_cursorIndexOfFeeAcademicId);
        _item.setFeeAcademicId(_tmpFeeAcademicId);
        final int _tmpAcademicId;
        _tmpAcademicId = _cursor.getInt(_cursorIndexOfAcademicId);
        _item.setAcademicId(_tmpAcademicId);
        final String _tmpAcademicName;
        _tmpAcademicName = _cursor.getString(_cursorIndexOfAcademicName);
        _item.setAcademicName(_tmpAcademicName);
        final boolean _tmpIsDefault;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp != 0;
        _item.setDefault(_tmpIsDefault);
        final boolean _tmpIsActive;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsActive);
        _tmpIsActive = _tmp_1 != 0;
        _item.setActive(_tmpIsActive);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertFeeAcademicYears(List<FeeAcademic> feeAcademicYears) {
    // Same one-transaction rule as insertAcademicYears: either the whole list is stored or none of
    // it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeeAcademic.insert(feeAcademicYears);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteFeeAcademicYears() {
    // Same acquire, run and release order as deleteAcademicYears, applied to the FeeAcademic
    // table.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFeeAcademicYears.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFeeAcademicYears.release(_stmt);
    }
  }
}
