/*
 * Reads and writes DefaultModel rows in a Room database on behalf of DefaultModelDao. The
 * constructor prepares one upsert adapter and two reusable delete statements against the shared
 * RoomDatabase. Each write method wraps its statement in a transaction. The three read methods
 * acquire a pooled query, bind any filter arguments, and copy every cursor row into a new
 * DefaultModel. Every read and delete releases its statement in a finally block, so a thrown
 * exception still returns it to its pool.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.DefaultModel;

import java.util.ArrayList;
import java.util.List;

public class DefaultModelDao_Impl implements DefaultModelDao {
  /**
   * Database that every statement runs on; it also supplies the begin, success and end transaction
   * calls around each write.
   */
  private final RoomDatabase __db;

  /**
   * Upsert adapter built once in the constructor; its bind method fills positions 1 to 5 in the
   * same order as the column list in createQuery.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDefaultModel;

  /**
   * Parameterless delete statement shared across calls; acquire and release in deleteAll must stay
   * paired so it can be reused.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Delete statement with one placeholder for type, rebound on every deleteByType call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public DefaultModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDefaultModel = new EntityInsertionAdapter<DefaultModel>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uniqueId of 0 into NULL, so such a row stores NULL in that column
        // instead of 0, while a non-zero uniqueId is kept. OR REPLACE then replaces any existing
        // row that conflicts with it on a key or unique constraint.
        return "INSERT OR REPLACE INTO `DefaultModel`(`uniqueId`,`id`,`name`,`type`,`activity_groupid`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DefaultModel value) {
        stmt.bindLong(1, value.getUniqueId());
        stmt.bindLong(2, value.getId());
        // bindString does not accept null, so each nullable string column branches to bindNull
        // instead.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
        if (value.getActivityGroupId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getActivityGroupId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DefaultModel";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DefaultModel WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public List<DefaultModel> getAll() {
    final String _sql = "SELECT * FROM DefaultModel";
    // The 0 sizes the argument slots for a query with no placeholders; the statement comes from a
    // shared pool and must be released once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up once, before the loop, and reused for every row;
      // getColumnIndexOrThrow throws if the result set lacks a named column.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfActivityGroupId = _cursor.getColumnIndexOrThrow("activity_groupid");
      // The list is sized to the cursor's row count, so adding rows never has to grow it.
      final List<DefaultModel> _result = new ArrayList<DefaultModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DefaultModel _item;
        _item = new DefaultModel();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpActivityGroupId;
        _tmpActivityGroupId = _cursor.getString(_cursorIndexOfActivityGroupId);
        _item.setActivityGroupId(_tmpActivityGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed before the query is released, because release hands _statement back
      // to the pool and it must not be used afterwards.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DefaultModel> getByType(String type) {
    final String _sql = "SELECT * FROM DefaultModel WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The filter is SQL equality, and NULL = NULL is never true, so getByType(null) always returns
    // an empty list.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfActivityGroupId = _cursor.getColumnIndexOrThrow("activity_groupid");
      final List<DefaultModel> _result = new ArrayList<DefaultModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DefaultModel _item;
        _item = new DefaultModel();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpActivityGroupId;
        _tmpActivityGroupId = _cursor.getString(_cursorIndexOfActivityGroupId);
        _item.setActivityGroupId(_tmpActivityGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DefaultModel> getByTypeAndGroup(String type, String activityGroupId) {
    // Both conditions must hold. For example, ("quiz", "7") matches only rows whose type is "quiz"
    // and whose activity_groupid is "7", and a null for either argument matches nothing.
    final String _sql = "SELECT * FROM DefaultModel WHERE type = ? AND activity_groupid = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The second placeholder is bound independently of the first, so type and activityGroupId can
    // each be null.
    _argIndex = 2;
    if (activityGroupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, activityGroupId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfActivityGroupId = _cursor.getColumnIndexOrThrow("activity_groupid");
      final List<DefaultModel> _result = new ArrayList<DefaultModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DefaultModel _item;
        _item = new DefaultModel();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpActivityGroupId;
        _tmpActivityGroupId = _cursor.getString(_cursorIndexOfActivityGroupId);
        _item.setActivityGroupId(_tmpActivityGroupId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<DefaultModel> defaultModels) {
    // One transaction covers the whole list, so either all rows are written or, if any insert
    // throws, endTransaction rolls every one of them back. An empty list commits an empty
    // transaction.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDefaultModel.insert(defaultModels);
      // Marking success before endTransaction is what makes the changes commit; skipping it would
      // roll back on endTransaction.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(DefaultModel model) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfDefaultModel.insert(model);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction opens, so the finally block always has a
    // statement to release.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after endTransaction so the shared statement is handed back only once it
      // is no longer executing.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByType(String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      // The type is bound inside the transaction on the shared statement. A null type binds NULL,
      // and since type = NULL matches no row, nothing is deleted.
      int _argIndex = 1;
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }
}
