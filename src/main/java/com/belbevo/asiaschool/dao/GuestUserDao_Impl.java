/*
 * Implements GuestUserDao on one RoomDatabase. The constructor builds an insert adapter that
 * insert reuses, and getAll runs a new query on each call. is_news is stored as an integer 1 or 0.
 * The name, email, mobile and interest fields are nullable text. Each row read back fills a new
 * GuestUser through its setters.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.GuestUser;

import java.util.ArrayList;
import java.util.List;

public class GuestUserDao_Impl implements GuestUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGuestUser;
  public GuestUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGuestUser = new EntityInsertionAdapter<GuestUser>(__db) {
      public String createQuery() {
        // nullif turns a local id of 0 into NULL, so 0 is written as no id. OR REPLACE makes a row
        // whose key clashes overwrite the stored row.
        return "INSERT OR REPLACE INTO `GuestUser`(`id`,`is_news`,`name`,`email`,`mobile`,`interest`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, GuestUser value) {
        stmt.bindLong(1, value.getLocalId());
        // isNews is a primitive boolean, so this column is always bound as 1 or 0 and never as
        // NULL.
        final int _tmp;
        _tmp = value.isNews() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        if (value.getGuestName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGuestName());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmail());
        }
        if (value.getMobile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMobile());
        }
        if (value.getInterest() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getInterest());
        }
      }
    };
  }

  /**
   * One row is written inside a transaction; if the adapter throws, endTransaction rolls it back.
   */
  @Override
  public void insert(GuestUser guestUser) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGuestUser.insert(guestUser);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<GuestUser> getAll() {
    // The table name is lowercase here. SQLite matches table names without regard to case, so this
    // still reads the GuestUser table.
    final String _sql = "Select * from guestuser";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfNews = _cursor.getColumnIndexOrThrow("is_news");
      final int _cursorIndexOfGuestName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfEmail = _cursor.getColumnIndexOrThrow("email");
      final int _cursorIndexOfMobile = _cursor.getColumnIndexOrThrow("mobile");
      final int _cursorIndexOfInterest = _cursor.getColumnIndexOrThrow("interest");
      final List<GuestUser> _result = new ArrayList<GuestUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GuestUser _item;
        _item = new GuestUser();
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final boolean _tmpNews;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNews);
        // Any nonzero value reads as true, so 1 or 5 both give true.
        _tmpNews = _tmp != 0;
        _item.setNews(_tmpNews);
        final String _tmpGuestName;
        _tmpGuestName = _cursor.getString(_cursorIndexOfGuestName);
        _item.setGuestName(_tmpGuestName);
        final String _tmpEmail;
        _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        _item.setEmail(_tmpEmail);
        final String _tmpMobile;
        _tmpMobile = _cursor.getString(_cursorIndexOfMobile);
        _item.setMobile(_tmpMobile);
        final String _tmpInterest;
        _tmpInterest = _cursor.getString(_cursorIndexOfInterest);
        _item.setInterest(_tmpInterest);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when building a row throws, so the cursor and the query are freed.
      _cursor.close();
      _statement.release();
    }
  }
}
