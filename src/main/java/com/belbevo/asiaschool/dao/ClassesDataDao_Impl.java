/*
 * Runs the ClassesData queries on the RoomDatabase passed to the constructor. The constructor
 * prepares an insert adapter that writes nine columns per object, storing the two flags as
 * integers, and a shared delete statement. The three readers differ only in the WHERE clause and
 * its bound arguments. Each copies every cursor row into a new ClassesData with the same column
 * mapping, so a column added to the table must be read in all three. Inserts and the delete run
 * inside a transaction, so a batch lands completely or not at all.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.ClassesData;

import java.util.ArrayList;
import java.util.List;

public class ClassesDataDao_Impl implements ClassesDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfClassesData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ClassesDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the insert SQL with the bind step for one object; insertAll hands it the
    // whole list.
    this.__insertionAdapterOfClassesData = new EntityInsertionAdapter<ClassesData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a uniqueId of 0 into NULL, so 0 becomes NULL while 7 stays 7. When
        // the column is an integer primary key, this lets the database pick the key for new
        // objects. OR REPLACE then swaps out any row the new one clashes with on a unique key.
        return "INSERT OR REPLACE INTO `ClassesData`(`uniqueId`,`id`,`name`,`fullname`,`classid`,`type`,`code`,`is_notification`,`is_default`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ClassesData value) {
        // Placeholder 1 is the nullif argument, so uniqueId must stay first in both the column
        // list and this binding order.
        stmt.bindLong(1, value.getUniqueId());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getFullName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFullName());
        }
        if (value.getClassId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClassId());
        }
        if (value.getType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getType());
        }
        if (value.getCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCode());
        }
        final int _tmp;
        // Booleans are stored as 1 for true and 0 for false. The readers map any nonzero value
        // back to true.
        _tmp = value.isNotification() ? 1 : 0;
        stmt.bindLong(8, _tmp);
        final int _tmp_1;
        _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(9, _tmp_1);
      }
    };
    // One compiled DELETE is kept and lent to deleteAll on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ClassesData";
        return _query;
      }
    };
  }

  @Override
  public List<ClassesData> getAll() {
    final String _sql = "SELECT * FROM ClassesData";
    // Pooled query with no arguments, released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column is looked up once by name. A column missing from the result throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("is_notification");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      // The list is sized to the row count so it does not grow while filling. An empty table
      // yields an empty list, never null.
      final List<ClassesData> _result = new ArrayList<ClassesData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClassesData _item;
        _item = new ClassesData();
        final int _tmpUniqueId;
        // A NULL uniqueId reads back as 0 through getInt.
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final boolean _tmpNotification;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNotification);
        // Nonzero means true: 1 becomes true and 0 becomes false. A NULL column reads as 0 and so
        // as false.
        _tmpNotification = _tmp != 0;
        _item.setNotification(_tmpNotification);
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        _item.setDefault(_tmpIsDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if a row fails to map.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClassesData> getByType(String type) {
    final String _sql = "SELECT * FROM ClassesData WHERE type = ?";
    // One argument slot is reserved, matching the single placeholder.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL. Since type = NULL matches no row, the result is an empty list,
    // not the rows whose type is null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // From here the row mapping repeats getAll exactly.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("is_notification");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final List<ClassesData> _result = new ArrayList<ClassesData>(_cursor.getCount());
      // moveToNext walks the rows until it returns false. All filtering happens in the SQL, none
      // in Java.
      while(_cursor.moveToNext()) {
        final ClassesData _item;
        _item = new ClassesData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final boolean _tmpNotification;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNotification);
        _tmpNotification = _tmp != 0;
        _item.setNotification(_tmpNotification);
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        _item.setDefault(_tmpIsDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<ClassesData> getByTypeAndFilter(String classId, String type) {
    final String _sql = "SELECT * FROM ClassesData WHERE classid = ? AND type = ?";
    // Two argument slots, filled in placeholder order: classId at 1, type at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (classId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, classId);
    }
    // If either argument is null, its comparison matches nothing and the list comes back empty.
    _argIndex = 2;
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
      final int _cursorIndexOfFullName = _cursor.getColumnIndexOrThrow("fullname");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classid");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfNotification = _cursor.getColumnIndexOrThrow("is_notification");
      final int _cursorIndexOfIsDefault = _cursor.getColumnIndexOrThrow("is_default");
      final List<ClassesData> _result = new ArrayList<ClassesData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ClassesData _item;
        _item = new ClassesData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpFullName;
        _tmpFullName = _cursor.getString(_cursorIndexOfFullName);
        _item.setFullName(_tmpFullName);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final String _tmpCode;
        _tmpCode = _cursor.getString(_cursorIndexOfCode);
        _item.setCode(_tmpCode);
        final boolean _tmpNotification;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNotification);
        _tmpNotification = _tmp != 0;
        _item.setNotification(_tmpNotification);
        final boolean _tmpIsDefault;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsDefault);
        _tmpIsDefault = _tmp_1 != 0;
        _item.setDefault(_tmpIsDefault);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Released in finally so the pooled query returns even on failure.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<ClassesData> classes) {
    // All objects are written in one transaction. An exception on any of them skips
    // setTransactionSuccessful, and endTransaction rolls back every insert made in this call.
    __db.beginTransaction();
    try {
      // The adapter binds each object in turn and runs one insert per object.
      __insertionAdapterOfClassesData.insert(classes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is borrowed before the transaction and returned only after endTransaction, so
    // the shared object is never handed back mid-use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
