/*
 * Implements BookTypeDao with one insert adapter built in the constructor and a read that copies
 * each row of BookType into a new object. The write runs in a transaction that commits only when
 * every row in the list has been written.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.BookType;

import java.util.ArrayList;
import java.util.List;

public class BookTypeDao_Impl implements BookTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBookType;

  public BookTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBookType = new EntityInsertionAdapter<BookType>(__db) {
      @Override
      public String createQuery() {
        // Unlike the other inserts in this package, id is bound as it is, with no nullif, so an id
        // of 0 is stored as 0. OR REPLACE then overwrites any row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `BookType`(`id`,`isdefault`,`typename`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BookType value) {
        stmt.bindLong(1, value.getId());
        // isdefault is held as a string, not a boolean; null becomes SQL NULL.
        if (value.getIsDefault() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIsDefault());
        }
        if (value.getTypeName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeName());
        }
      }
    };
  }

  @Override
  public List<BookType> getAll() {
    final String _sql = "SELECT * FROM BookType";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved once by name before the loop, so a missing column throws before any
      // row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("isdefault");
      final int _cursorIndexOfTypeName = _cursor.getColumnIndexOrThrow("typename");
      final List<BookType> _result = new ArrayList<BookType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BookType _item;
        _item = new BookType();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpIsDefault;
        _tmpIsDefault = _cursor.getString(_cursorIndexOfIsDefault);
        _item.setIsDefault(_tmpIsDefault);
        final String _tmpTypeName;
        _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
        _item.setTypeName(_tmpTypeName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every exit, closing the cursor and returning the pooled query even when the
      // mapping fails.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<BookType> bookTypes) {
    // One transaction per call: a failure on any element rolls back the rows already written in
    // this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBookType.insert(bookTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
