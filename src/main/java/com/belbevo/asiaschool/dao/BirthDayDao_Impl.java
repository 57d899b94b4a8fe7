/*
 * Implements BirthDayDao on a RoomDatabase. The constructor builds one insert adapter and two
 * shared delete statements, which every call then reuses. Both read methods copy every column of
 * each result row into a new Birthday; they differ only in the WHERE clause and its bound
 * argument. Writes run inside a transaction that commits only when the statement completes, and
 * each pooled or shared statement is handed back in a finally block.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.Birthday;

import java.util.ArrayList;
import java.util.List;

public class BirthDayDao_Impl implements BirthDayDao {
  private final RoomDatabase __db;

  /**
   * Writes whole Birthday lists with INSERT OR REPLACE; it is built once in the constructor.
   */
  private final EntityInsertionAdapter __insertionAdapterOfBirthday;

  /**
   * Shared compiled DELETE statements: acquire hands one out and release returns it, so each call
   * must pair the two.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public BirthDayDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBirthday = new EntityInsertionAdapter<Birthday>(__db) {
      @Override
      public String createQuery() {
        // The eight placeholders follow the column order, and the binder below must fill positions
        // 1 to 8 in exactly this order. nullif turns a uniqueId of 0 into NULL, and OR REPLACE
        // overwrites any row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `Birthday`(`uniqueId`,`dob`,`name`,`classname`,`sectionname`,`studentimage`,`type`,`universal_file_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Birthday value) {
        // uniqueId is bound as a number with no null check, so it is always written; the other
        // seven fields are strings that fall back to SQL NULL.
        stmt.bindLong(1, value.getUniqueId());
        if (value.getBirthDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBirthDate());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // getDay feeds the classname column and getMonth feeds sectionname. The read methods
        // reverse the same pairing, so changing one side alone would swap data between fields.
        if (value.getDay() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDay());
        }
        if (value.getMonth() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMonth());
        }
        if (value.getProfilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProfilePath());
        }
        // The type column written here is the one getByType and deleteByType filter on.
        if (value.getBirthdayType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getBirthdayType());
        }
        if (value.getProfileUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getProfileUrl());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Birthday";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Birthday WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public List<Birthday> getAll() {
    final String _sql = "SELECT * FROM Birthday";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop, so the column order in the
      // table does not matter. A missing column throws IllegalArgumentException before any row is
      // read.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfBirthDate = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfProfilePath = _cursor.getColumnIndexOrThrow("studentimage");
      final int _cursorIndexOfBirthdayType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfProfileUrl = _cursor.getColumnIndexOrThrow("universal_file_path");
      // The list is sized to the row count; an empty table gives an empty list.
      final List<Birthday> _result = new ArrayList<Birthday>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Birthday _item;
        _item = new Birthday();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpBirthDate;
        // getString returns null for NULL cells, so unset fields stay null on the Birthday.
        _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        _item.setBirthDate(_tmpBirthDate);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _item.setDay(_tmpDay);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        _item.setMonth(_tmpMonth);
        final String _tmpProfilePath;
        _tmpProfilePath = _cursor.getString(_cursorIndexOfProfilePath);
        _item.setProfilePath(_tmpProfilePath);
        final String _tmpBirthdayType;
        _tmpBirthdayType = _cursor.getString(_cursorIndexOfBirthdayType);
        _item.setBirthdayType(_tmpBirthdayType);
        final String _tmpProfileUrl;
        _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
        _item.setProfileUrl(_tmpProfileUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled RoomSQLiteQuery returned even if the mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Birthday> getByType(String type) {
    final String _sql = "SELECT * FROM Birthday WHERE type = ?";
    // An argument count of 1 reserves one bind slot, and index 1 is the single ? in the WHERE
    // clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Null binds as SQL NULL, and type = NULL is never true, so getByType(null) returns an empty
    // list rather than the rows with a null type.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The column mapping below matches getAll line for line; a change to one read path needs the
      // same change here.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfBirthDate = _cursor.getColumnIndexOrThrow("dob");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfDay = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfMonth = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfProfilePath = _cursor.getColumnIndexOrThrow("studentimage");
      final int _cursorIndexOfBirthdayType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfProfileUrl = _cursor.getColumnIndexOrThrow("universal_file_path");
      final List<Birthday> _result = new ArrayList<Birthday>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Birthday _item;
        _item = new Birthday();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpBirthDate;
        _tmpBirthDate = _cursor.getString(_cursorIndexOfBirthDate);
        _item.setBirthDate(_tmpBirthDate);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpDay;
        _tmpDay = _cursor.getString(_cursorIndexOfDay);
        _item.setDay(_tmpDay);
        final String _tmpMonth;
        _tmpMonth = _cursor.getString(_cursorIndexOfMonth);
        _item.setMonth(_tmpMonth);
        final String _tmpProfilePath;
        _tmpProfilePath = _cursor.getString(_cursorIndexOfProfilePath);
        _item.setProfilePath(_tmpProfilePath);
        final String _tmpBirthdayType;
        _tmpBirthdayType = _cursor.getString(_cursorIndexOfBirthdayType);
        _item.setBirthdayType(_tmpBirthdayType);
        final String _tmpProfileUrl;
        _tmpProfileUrl = _cursor.getString(_cursorIndexOfProfileUrl);
        _item.setProfileUrl(_tmpProfileUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<Birthday> birthdays) {
    // The whole list is written in a single transaction, so a failure on any row rolls back all
    // rows of this call; an empty list writes no rows.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBirthday.insert(birthdays);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is acquired before the transaction and released after endTransaction,
    // so it is returned whether or not the delete succeeded.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row regardless of type; deleteByType clears only one group.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByType(String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    // Binding happens inside the try, so a failure still ends the transaction and releases the
    // statement. A null type deletes nothing, for the same reason getByType(null) returns nothing.
    try {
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
