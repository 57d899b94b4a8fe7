/*
 * Implements FeeReceiptDao on a RoomDatabase. insertAll binds each receipt's id and five text
 * fields into a prepared INSERT OR REPLACE inside one transaction. getAll maps every
 * FeeReceiptData row back into a new object, and deleteAll runs a reused DELETE in its own
 * transaction. Insert column order, bind indexes and the names read in getAll must match the
 * FeeReceiptData table.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.FeeReceiptModel;

import java.util.ArrayList;
import java.util.List;

public class FeeReceiptDao_Impl implements FeeReceiptDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfFeeReceiptData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public FeeReceiptDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeeReceiptData = new EntityInsertionAdapter<FeeReceiptModel.FeeReceiptData>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound uniqueId of 0 into NULL, so a receipt without an assigned id is not
        // inserted as id 0; a row that clashes on a unique key is replaced.
        return "INSERT OR REPLACE INTO `FeeReceiptData`(`uniqueId`,`date`,`payable_amount`,`paymenttype`,`receipt_print_path`,`receiptno`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FeeReceiptModel.FeeReceiptData value) {
        // The id is bound as a long, so an unset id of 0 reaches the nullif check in the insert.
        stmt.bindLong(1, value.getUniqueId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        // Amounts are kept as text, so whatever string the receipt holds is stored as it is, with
        // no numeric check.
        if (value.getPayableAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPayableAmount());
        }
        if (value.getPaymentType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPaymentType());
        }
        if (value.getReceiptPrintPath() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReceiptPrintPath());
        }
        if (value.getReceiptNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReceiptNo());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM FeeReceiptData";
        return _query;
      }
    };
  }

  @Override
  public List<FeeReceiptModel.FeeReceiptData> getAll() {
    final String _sql = "SELECT * FROM FeeReceiptData";
    // The pooled query is released in finally after the cursor closes, even if a column lookup or
    // setter throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfPayableAmount = _cursor.getColumnIndexOrThrow("payable_amount");
      final int _cursorIndexOfPaymentType = _cursor.getColumnIndexOrThrow("paymenttype");
      final int _cursorIndexOfReceiptPrintPath = _cursor.getColumnIndexOrThrow("receipt_print_path");
      final int _cursorIndexOfReceiptNo = _cursor.getColumnIndexOrThrow("receiptno");
      // An empty table returns an empty list; NULL text columns come back as null fields and a
      // NULL uniqueId as 0.
      final List<FeeReceiptModel.FeeReceiptData> _result = new ArrayList<FeeReceiptModel.FeeReceiptData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeeReceiptModel.FeeReceiptData _item;
        _item = new FeeReceiptModel.FeeReceiptData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpPayableAmount;
        _tmpPayableAmount = _cursor.getString(_cursorIndexOfPayableAmount);
        _item.setPayableAmount(_tmpPayableAmount);
        final String _tmpPaymentType;
        _tmpPaymentType = _cursor.getString(_cursorIndexOfPaymentType);
        _item.setPaymentType(_tmpPaymentType);
        final String _tmpReceiptPrintPath;
        _tmpReceiptPrintPath = _cursor.getString(_cursorIndexOfReceiptPrintPath);
        _item.setReceiptPrintPath(_tmpReceiptPrintPath);
        final String _tmpReceiptNo;
        _tmpReceiptNo = _cursor.getString(_cursorIndexOfReceiptNo);
        _item.setReceiptNo(_tmpReceiptNo);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<FeeReceiptModel.FeeReceiptData> receipts) {
    // All receipts in the list commit together; a failure on any one rolls back the whole call
    // because setTransactionSuccessful is never reached.
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeeReceiptData.insert(receipts);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared DELETE statement is released in finally after the transaction ends, whether or
    // not the delete succeeded.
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
