/*
 * Room-backed implementation of VodafoneSchoolsDao, storing school entries with an auto-assignable
 * unique key, an id, a school code and a URL. insert writes a whole list through one INSERT OR
 * REPLACE statement inside a single transaction. deleteAll clears the table with a reusable DELETE
 * statement, and getAll maps every row back onto a new item. All three methods share the database
 * handle given to the constructor, and the bind indexes must stay in step with the column list.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.VodafoneSchoolsItem;

import java.util.ArrayList;
import java.util.List;

public class VodafoneSchoolsDao_Impl implements VodafoneSchoolsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfVodafoneSchoolsItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public VodafoneSchoolsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVodafoneSchoolsItem = new EntityInsertionAdapter<VodafoneSchoolsItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a uniqueId of 0 as NULL, letting SQLite choose the key when uniqueId
        // is the integer primary key. OR REPLACE overwrites a row whose key clashes.
        return "INSERT OR REPLACE INTO `vodafone_schools`(`uniqueId`,`id`,`school_code`,`url`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VodafoneSchoolsItem value) {
        // Indexes follow the column order above: 1 is uniqueId, 2 is id, 3 is school_code and 4 is
        // url. Null strings are stored as SQL NULL.
        stmt.bindLong(1, value.getUniqueId());
        stmt.bindLong(2, value.getId());
        if (value.getSchoolCode() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSchoolCode());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM vodafone_schools";
        return _query;
      }
    };
  }

  @Override
  public void insert(final List<VodafoneSchoolsItem> schoolList) {
    // The whole list goes in under one transaction, so a failure on any item rolls back all of
    // them. An empty list commits with no rows written.
    __db.beginTransaction();
    try {
      __insertionAdapterOfVodafoneSchoolsItem.insert(schoolList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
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

  @Override
  public List<VodafoneSchoolsItem> getAll() {
    final String _sql = "Select * from vodafone_schools";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor is closed and the pooled query released in finally, even when a column lookup
    // throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSchoolCode = _cursor.getColumnIndexOrThrow("school_code");
      final int _cursorIndexOfUrl = _cursor.getColumnIndexOrThrow("url");
      // Pre-sized to the row count. The list comes back empty, not null, when the table has no
      // rows.
      final List<VodafoneSchoolsItem> _result = new ArrayList<VodafoneSchoolsItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VodafoneSchoolsItem _item;
        _item = new VodafoneSchoolsItem();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpSchoolCode;
        _tmpSchoolCode = _cursor.getString(_cursorIndexOfSchoolCode);
        _item.setSchoolCode(_tmpSchoolCode);
        final String _tmpUrl;
        _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        _item.setUrl(_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
