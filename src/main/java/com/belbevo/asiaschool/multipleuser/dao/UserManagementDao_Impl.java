/*
 * Implements UserManagementDao with explicit SQL over the given RoomDatabase. Writes go through
 * one insertion adapter that binds each UserManagement field to an INSERT OR REPLACE statement.
 * The delete reuses one shared prepared statement. Reads map each cursor row back into a new
 * UserManagement through its setters. Each write runs in its own transaction, so a batch insert
 * stores every row or none.
 */
package com.belbevo.asiaschool.multipleuser.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement;

import java.util.ArrayList;
import java.util.List;

public class UserManagementDao_Impl implements UserManagementDao {
  private final RoomDatabase __db;

  /**
   * Builds and caches the insert statement and binds an entity to it. Both insert methods use it.
   */
  private final EntityInsertionAdapter __insertionAdapterOfUserManagement;

  /**
   * One compiled DELETE statement, borrowed and returned on each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public UserManagementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUserManagement = new EntityInsertionAdapter<UserManagement>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL so that SQLite assigns the next row id. A new
        // UserManagement with uniqueId 0 gets a fresh key, while a nonzero id replaces the row
        // that has that key.
        return "INSERT OR REPLACE INTO `UserManagement`(`uniqueid`,`name`,`user_name`,`user_pass`,`user_type`,`user_info`,`school_name`,`school_info`,`school_images`,`status`,`school_code`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserManagement value) {
        stmt.bindLong(1, value.getUniqueId());
        // Null strings must be bound with bindNull because bindString does not accept null. The
        // int columns need no such check.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getUserName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUserName());
        }
        if (value.getPassword() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPassword());
        }
        if (value.getUserType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getUserType());
        }
        if (value.getUserInfo() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getUserInfo());
        }
        if (value.getSchoolName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSchoolName());
        }
        if (value.getSchoolInfo() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSchoolInfo());
        }
        if (value.getSchoolImages() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSchoolImages());
        }
        stmt.bindLong(10, value.getStatus());
        if (value.getSchoolCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getSchoolCode());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM UserManagement";
        return _query;
      }
    };
  }

  @Override
  public List<UserManagement> getAll() {
    final String _sql = "SELECT * FROM UserManagement";
    // The query takes no arguments, hence 0 bind slots. The pooled statement is released in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. A missing column throws
      // IllegalArgumentException instead of reading the wrong one.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueid");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfUserName = _cursor.getColumnIndexOrThrow("user_name");
      final int _cursorIndexOfPassword = _cursor.getColumnIndexOrThrow("user_pass");
      final int _cursorIndexOfUserType = _cursor.getColumnIndexOrThrow("user_type");
      final int _cursorIndexOfUserInfo = _cursor.getColumnIndexOrThrow("user_info");
      final int _cursorIndexOfSchoolName = _cursor.getColumnIndexOrThrow("school_name");
      final int _cursorIndexOfSchoolInfo = _cursor.getColumnIndexOrThrow("school_info");
      final int _cursorIndexOfSchoolImages = _cursor.getColumnIndexOrThrow("school_images");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfSchoolCode = _cursor.getColumnIndexOrThrow("school_code");
      // Sized from the row count. An empty table returns an empty list, never null.
      final List<UserManagement> _result = new ArrayList<UserManagement>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final UserManagement _item;
        _item = new UserManagement();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpUserName;
        _tmpUserName = _cursor.getString(_cursorIndexOfUserName);
        _item.setUserName(_tmpUserName);
        final String _tmpPassword;
        _tmpPassword = _cursor.getString(_cursorIndexOfPassword);
        _item.setPassword(_tmpPassword);
        final String _tmpUserType;
        _tmpUserType = _cursor.getString(_cursorIndexOfUserType);
        _item.setUserType(_tmpUserType);
        final String _tmpUserInfo;
        _tmpUserInfo = _cursor.getString(_cursorIndexOfUserInfo);
        _item.setUserInfo(_tmpUserInfo);
        final String _tmpSchoolName;
        _tmpSchoolName = _cursor.getString(_cursorIndexOfSchoolName);
        _item.setSchoolName(_tmpSchoolName);
        final String _tmpSchoolInfo;
        _tmpSchoolInfo = _cursor.getString(_cursorIndexOfSchoolInfo);
        _item.setSchoolInfo(_tmpSchoolInfo);
        final String _tmpSchoolImages;
        _tmpSchoolImages = _cursor.getString(_cursorIndexOfSchoolImages);
        _item.setSchoolImages(_tmpSchoolImages);
        final int _tmpStatus;
        _tmpStatus = _cursor.getInt(_cursorIndexOfStatus);
        _item.setStatus(_tmpStatus);
        final String _tmpSchoolCode;
        _tmpSchoolCode = _cursor.getString(_cursorIndexOfSchoolCode);
        _item.setSchoolCode(_tmpSchoolCode);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool even when mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<UserManagement> users) {
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // everything written in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserManagement.insert(users);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(UserManagement user) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfUserManagement.insert(user);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released after the transaction ends, so
    // it goes back to the shared statement even on failure.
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
