/*
 * Implements GuestMenuDao on one RoomDatabase. The constructor builds an insert adapter that every
 * insert reuses. getAll runs a new query, creates a GuestMenu for each row and fills it through
 * setters. Sequence, path and label are all stored as text.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.GuestMenu;

import java.util.ArrayList;
import java.util.List;

public class GuestMenuDao_Impl implements GuestMenuDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGuestMenu;
  public GuestMenuDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuestMenu = new EntityInsertionAdapter<GuestMenu>(__db) {
      public String createQuery() {
        // nullif turns a local id of 0 into NULL, so 0 is written as no id. OR REPLACE makes a row
        // whose key clashes overwrite the stored row instead of failing.
        return "INSERT OR REPLACE INTO `GuestMenu`(`id`,`sequence`,`path`,`label`) VALUES (nullif(?, 0),?,?,?)";
      }

      // Bind indexes follow the column list: 1 id, 2 sequence, 3 path, 4 label. Any null string is
      // bound as NULL.
      public void bind(SupportSQLiteStatement stmt, GuestMenu value) {
        stmt.bindLong(1, value.getLocalId());
        if (value.getSequence() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSequence());
        }
        if (value.getPath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPath());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
      }
    };
  }

  /**
   * The whole list is inserted in one transaction, so an exception on any row rolls all of them
   * back.
   */
  @Override
  public void insert(List<GuestMenu> guestMenus) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGuestMenu.insert(guestMenus);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * The query has no ORDER BY, so rows come back in no set order. Because sequence is text,
   * sorting by it orders "10" before "9". An empty table gives an empty list.
   */
  @Override
  public List<GuestMenu> getAll() {
    final String _sql = "SELECT * from GuestMenu";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfSequence = _cursor.getColumnIndexOrThrow("sequence");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final List<GuestMenu> _result = new ArrayList<GuestMenu>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GuestMenu _item;
        _item = new GuestMenu();
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final String _tmpSequence;
        _tmpSequence = _cursor.getString(_cursorIndexOfSequence);
        _item.setSequence(_tmpSequence);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item.setLabel(_tmpLabel);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when reading a row throws, so the cursor and the query are freed.
      _cursor.close();
      _statement.release();
    }
  }
}
