/*
 * Implements LibraryInfoDao over a RoomDatabase for the library table. The constructor builds a
 * reusable insertion adapter and a shared DELETE. getAll copies each row of a pooled SELECT into a
 * new LibraryData. insertAll and deleteAll wrap their work in transactions. Several columns have
 * names that differ from their accessors, so the INSERT column list, the bind calls and the names
 * read in getAll must all change together.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.Library;

import java.util.ArrayList;
import java.util.List;

public class LibraryInfoDao_Impl implements LibraryInfoDao {
  private final RoomDatabase __db;

  /**
   * Runs the INSERT OR REPLACE once for each LibraryData handed to insert, binding that object's
   * fields first.
   */
  private final EntityInsertionAdapter __insertionAdapterOfLibraryData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LibraryInfoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLibraryData = new EntityInsertionAdapter<Library.LibraryData>(__db) {
      @Override
      public String createQuery() {
        // In this table id is the key passed through nullif, so an id of 0 is sent as NULL and any
        // other id is inserted as given. OR REPLACE deletes a row that clashes on a unique
        // constraint first. Bind positions 1 to 9 follow the column order.
        return "INSERT OR REPLACE INTO `library`(`id`,`bookname`,`issuedate`,`duedate`,`returndate`,`accessionno`,`count`,`label`,`bookfine`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Library.LibraryData value) {
        // id is bound unconditionally. The text fields that follow use bindNull when null, since
        // bindString is not given null.
        stmt.bindLong(1, value.getId());
        if (value.getBookName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBookName());
        }
        if (value.getIssueDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIssueDate());
        }
        if (value.getDueDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDueDate());
        }
        if (value.getReturnDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getReturnDate());
        }
        if (value.getAccessionNo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAccessionNo());
        }
        // getCountValue fills the count column and getCountTitle fills label. getAll maps them
        // back to setCountValue and setCountTitle.
        if (value.getCountValue() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCountValue());
        }
        if (value.getCountTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCountTitle());
        }
        // getFine fills the bookfine column, which getAll reads back through setFine.
        if (value.getFine() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getFine());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM library";
        return _query;
      }
    };
  }

  @Override
  public List<Library.LibraryData> getAll() {
    final String _sql = "SELECT * FROM library";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The finally closes this cursor and releases the pooled statement even if a lookup or setter
    // throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each index is resolved by name once before the loop, and a missing column makes
      // getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBookName = _cursor.getColumnIndexOrThrow("bookname");
      final int _cursorIndexOfIssueDate = _cursor.getColumnIndexOrThrow("issuedate");
      final int _cursorIndexOfDueDate = _cursor.getColumnIndexOrThrow("duedate");
      final int _cursorIndexOfReturnDate = _cursor.getColumnIndexOrThrow("returndate");
      final int _cursorIndexOfAccessionNo = _cursor.getColumnIndexOrThrow("accessionno");
      final int _cursorIndexOfCountValue = _cursor.getColumnIndexOrThrow("count");
      final int _cursorIndexOfCountTitle = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfFine = _cursor.getColumnIndexOrThrow("bookfine");
      // The list is presized to the row count, and no rows gives an empty list.
      final List<Library.LibraryData> _result = new ArrayList<Library.LibraryData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Library.LibraryData _item;
        _item = new Library.LibraryData();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBookName;
        _tmpBookName = _cursor.getString(_cursorIndexOfBookName);
        _item.setBookName(_tmpBookName);
        final String _tmpIssueDate;
        _tmpIssueDate = _cursor.getString(_cursorIndexOfIssueDate);
        _item.setIssueDate(_tmpIssueDate);
        final String _tmpDueDate;
        _tmpDueDate = _cursor.getString(_cursorIndexOfDueDate);
        _item.setDueDate(_tmpDueDate);
        final String _tmpReturnDate;
        _tmpReturnDate = _cursor.getString(_cursorIndexOfReturnDate);
        _item.setReturnDate(_tmpReturnDate);
        final String _tmpAccessionNo;
        _tmpAccessionNo = _cursor.getString(_cursorIndexOfAccessionNo);
        _item.setAccessionNo(_tmpAccessionNo);
        final String _tmpCountValue;
        _tmpCountValue = _cursor.getString(_cursorIndexOfCountValue);
        _item.setCountValue(_tmpCountValue);
        final String _tmpCountTitle;
        _tmpCountTitle = _cursor.getString(_cursorIndexOfCountTitle);
        _item.setCountTitle(_tmpCountTitle);
        final String _tmpFine;
        _tmpFine = _cursor.getString(_cursorIndexOfFine);
        _item.setFine(_tmpFine);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<Library.LibraryData> libraryData) {
    // Every row is inserted inside one transaction. A throw skips setTransactionSuccessful, so
    // endTransaction rolls the whole batch back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLibraryData.insert(libraryData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared DELETE is released in the finally after endTransaction, so it is returned for
    // reuse on every path.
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
