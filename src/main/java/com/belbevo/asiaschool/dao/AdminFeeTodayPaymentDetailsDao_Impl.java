/*
 * Maps AdminFeePaymentDetailsInfo objects to and from rows of id, amount and name. The constructor
 * prepares an insert adapter and a reusable delete-all statement that later calls share. getAll
 * copies each cursor row into a new object, insertAll writes a whole list in one transaction, and
 * deleteAll clears the table in another.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.AdminFeePaymentDetails;

import java.util.ArrayList;
import java.util.List;

public class AdminFeeTodayPaymentDetailsDao_Impl implements AdminFeeTodayPaymentDetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAdminFeePaymentDetailsInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdminFeeTodayPaymentDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdminFeePaymentDetailsInfo = new EntityInsertionAdapter<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo>(__db) {
      @Override
      public String createQuery() {
        // A zero id turns into NULL through nullif, letting the database pick the key; other ids
        // overwrite the row with that id. amount is bound as text, like name.
        return "INSERT OR REPLACE INTO `AdminFeePaymentDetailsInfo`(`id`,`amount`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminFeePaymentDetails.AdminFeePaymentDetailsInfo value) {
        stmt.bindLong(1, value.getId());
        if (value.getAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAmount());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdminFeePaymentDetailsInfo";
        return _query;
      }
    };
  }

  @Override
  public List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> getAll() {
    final String _sql = "SELECT * FROM AdminFeePaymentDetailsInfo";
    // The pooled query is released together with the cursor in the finally block, so both are
    // freed even if mapping a row throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      // The list is presized to the row count and is empty, never null, for an empty table.
      final List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> _result = new ArrayList<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdminFeePaymentDetails.AdminFeePaymentDetailsInfo _item;
        _item = new AdminFeePaymentDetails.AdminFeePaymentDetailsInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAmount;
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<AdminFeePaymentDetails.AdminFeePaymentDetailsInfo> paymentDetails) {
    // Either every object in the list is stored or none are: if any insert throws, endTransaction
    // rolls the whole list back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdminFeePaymentDetailsInfo.insert(paymentDetails);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is released after the transaction ends, so the next deleteAll can reuse
    // it.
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
