/*
 * Runs the CommunicationType queries on the RoomDatabase given to the constructor. The constructor
 * prepares an insert adapter for six columns and a reusable delete statement. getAll and getByType
 * share one row mapping and differ only in the WHERE clause and its single bound argument.
 * insertAll and deleteAll wrap their work in a transaction, so it commits whole or not at all.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.CommunicationType;

import java.util.ArrayList;
import java.util.List;

public class CommunicationTypeDao_Impl implements CommunicationTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCommunicationType;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CommunicationTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCommunicationType = new EntityInsertionAdapter<CommunicationType>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores a uniqueId of 0 as NULL, while 12 stays 12. When the column is an
        // integer primary key, objects not yet saved can then leave the key to the database.
        return "INSERT OR REPLACE INTO `CommunicationType`(`uniqueId`,`id`,`name`,`label`,`key`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CommunicationType value) {
        // Binding order must follow the column list: uniqueId first to feed nullif, then id, name,
        // label, key and type.
        stmt.bindLong(1, value.getUniqueId());
        stmt.bindLong(2, value.getId());
        // A null text field is written as SQL NULL through bindNull.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getLabel() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLabel());
        }
        if (value.getKey() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getKey());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
      }
    };
    // Compiled once and lent out on each deleteAll call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM CommunicationType";
        return _query;
      }
    };
  }

  @Override
  public List<CommunicationType> getAll() {
    final String _sql = "SELECT * FROM CommunicationType";
    // Pooled query without arguments; it is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Positions are fetched once by name. A missing column throws before any row is read.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // An empty table gives an empty list.
      final List<CommunicationType> _result = new ArrayList<CommunicationType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommunicationType _item;
        _item = new CommunicationType();
        final int _tmpUniqueId;
        // getInt gives 0 for a NULL value.
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item.setLabel(_tmpLabel);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and pooled query are freed even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CommunicationType> getByType(String type) {
    final String _sql = "SELECT * FROM CommunicationType WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL. Since type = NULL is never true, this returns an empty list, not
    // the rows with a null type.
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
      final int _cursorIndexOfLabel = _cursor.getColumnIndexOrThrow("label");
      final int _cursorIndexOfKey = _cursor.getColumnIndexOrThrow("key");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      // The row mapping below is the same as in getAll.
      final List<CommunicationType> _result = new ArrayList<CommunicationType>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CommunicationType _item;
        _item = new CommunicationType();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpLabel;
        _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
        _item.setLabel(_tmpLabel);
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfKey);
        _item.setKey(_tmpKey);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<CommunicationType> communicationTypes) {
    // One transaction covers the whole list. A failure midway skips setTransactionSuccessful, so
    // endTransaction rolls back every row written by this call.
    __db.beginTransaction();
    try {
      // The adapter binds each object in turn and runs one insert per object.
      __insertionAdapterOfCommunicationType.insert(communicationTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction and released only after it ends, in the
    // finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
