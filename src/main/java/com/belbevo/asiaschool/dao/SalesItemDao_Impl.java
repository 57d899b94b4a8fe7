/*
 * Implements the sales item queries on a RoomDatabase, mapping SalesItemData to seven columns:
 * uniqueId plus six text fields. Inserts run the INSERT OR REPLACE statement through one adapter
 * inside a transaction. deleteAllSalesItems runs a shared statement inside a transaction and
 * releases it afterwards. getAllSalesItems reads every row from a pooled query's cursor into new
 * SalesItemData objects, then closes the cursor and releases the query in finally.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.SalesItemModel.SalesItemData;

import java.util.ArrayList;
import java.util.List;

public class SalesItemDao_Impl implements SalesItemDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public SalesItemDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SalesItemData>(database) {
      @Override
      public String createQuery() {
        // The column order matches bind()'s indexes 1 to 7. nullif(?, 0) stores NULL rather than 0
        // in uniqueId: uniqueId 0 binds NULL, while 12 binds 12. OR REPLACE lets a row that
        // clashes on a unique key replace the stored one.
        return "INSERT OR REPLACE INTO `SalesItemData`(`uniqueId`,`itemName`,`totalamount`,`receiptno`,`saleDate`,`quantity`,`itemamount`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SalesItemData value) {
        // uniqueId is the only field bound as a number, and it has no null check.
        stmt.bindLong(1, value.getUniqueId());
        if (value.getItemName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getItemName());
        }
        // Amounts and quantity are written as strings, so totalamount, quantity and itemamount are
        // stored and read back as text, not numbers.
        if (value.getTotalAmount() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTotalAmount());
        }
        if (value.getReceiptNo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReceiptNo());
        }
        if (value.getSaleDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSaleDate());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getQuantity());
        }
        if (value.getItemAmount() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getItemAmount());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SalesItemData";
        return _query;
      }
    };
  }

  @Override
  public void insertSalesItems(List<SalesItemData> salesItems) {
    // Each list gets one transaction. A failure on any item skips setTransactionSuccessful and
    // rolls back the whole batch.
    database.beginTransaction();
    try {
      insertionAdapter.insert(salesItems);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<SalesItemData> getAllSalesItems() {
    final String _sql = "SELECT * FROM SalesItemData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      // Columns are looked up by name. A missing column throws before any row is read, and finally
      // still closes the cursor.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfItemName = _cursor.getColumnIndexOrThrow("itemName");
      final int _cursorIndexOfTotalAmount = _cursor.getColumnIndexOrThrow("totalamount");
      final int _cursorIndexOfReceiptNo = _cursor.getColumnIndexOrThrow("receiptno");
      final int _cursorIndexOfSaleDate = _cursor.getColumnIndexOrThrow("saleDate");
      final int _cursorIndexOfQuantity = _cursor.getColumnIndexOrThrow("quantity");
      final int _cursorIndexOfItemAmount = _cursor.getColumnIndexOrThrow("itemamount");
      // Presized from the row count; a table with no rows gives an empty list.
      final List<SalesItemData> _result = new ArrayList<SalesItemData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SalesItemData _item;
        _item = new SalesItemData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpItemName;
        _tmpItemName = _cursor.getString(_cursorIndexOfItemName);
        _item.setItemName(_tmpItemName);
        final String _tmpTotalAmount;
        _tmpTotalAmount = _cursor.getString(_cursorIndexOfTotalAmount);
        _item.setTotalAmount(_tmpTotalAmount);
        final String _tmpReceiptNo;
        _tmpReceiptNo = _cursor.getString(_cursorIndexOfReceiptNo);
        _item.setReceiptNo(_tmpReceiptNo);
        final String _tmpSaleDate;
        _tmpSaleDate = _cursor.getString(_cursorIndexOfSaleDate);
        _item.setSaleDate(_tmpSaleDate);
        final String _tmpQuantity;
        _tmpQuantity = _cursor.getString(_cursorIndexOfQuantity);
        _item.setQuantity(_tmpQuantity);
        final String _tmpItemAmount;
        _tmpItemAmount = _cursor.getString(_cursorIndexOfItemAmount);
        _item.setItemAmount(_tmpItemAmount);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAllSalesItems() {
    // Acquired before the transaction and returned in finally after endTransaction, so the shared
    // statement is free for the next call.
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }
}
