/*
 * Implements BannerDao against a RoomDatabase. The constructor prepares an insert adapter and a
 * shared delete statement once, and each method then runs its SQL on that same database handle.
 * Reads copy each cursor row into a new BannerInfo. Inserts and deletes run inside a transaction
 * that commits only if the statement finishes without throwing. Pooled statements are handed back
 * in finally blocks, so they can be reused even after a failure.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.BannerInfo;

import java.util.ArrayList;
import java.util.List;

public class BannerDao_Impl implements BannerDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfBannerInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BannerDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannerInfo = new EntityInsertionAdapter<BannerInfo>(__db) {
      @Override
      public String createQuery() {
        // nullif sends an id of 0 as NULL instead of 0. OR REPLACE removes any existing row that
        // clashes on a unique key before writing the new one.
        return "INSERT OR REPLACE INTO `BannerInfo`(`id`,`banner_id`,`domain_url`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, BannerInfo value) {
        stmt.bindLong(1, value.getId());
        // Null fields are bound as SQL NULL, so banner_id and domain_url come back as null through
        // getAll.
        if (value.getBannerId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBannerId());
        }
        if (value.getDomain() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDomain());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM BannerInfo";
        return _query;
      }
    };
  }

  @Override
  public List<BannerInfo> getAll() {
    final String _sql = "SELECT * FROM BannerInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfBannerId = _cursor.getColumnIndexOrThrow("banner_id");
      final int _cursorIndexOfDomain = _cursor.getColumnIndexOrThrow("domain_url");
      // The list is sized to the row count up front; an empty table yields an empty list, never
      // null.
      final List<BannerInfo> _result = new ArrayList<BannerInfo>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final BannerInfo _item;
        _item = new BannerInfo();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpBannerId;
        _tmpBannerId = _cursor.getString(_cursorIndexOfBannerId);
        _item.setBannerId(_tmpBannerId);
        final String _tmpDomain;
        _tmpDomain = _cursor.getString(_cursorIndexOfDomain);
        _item.setDomain(_tmpDomain);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a column lookup throws, for
      // example when a column is missing.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<BannerInfo> banners) {
    // The whole list is written in one transaction, so if any row fails, endTransaction rolls back
    // every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBannerInfo.insert(banners);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is released after endTransaction in the finally block, so it returns to
    // the pool whether or not the delete succeeded.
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
