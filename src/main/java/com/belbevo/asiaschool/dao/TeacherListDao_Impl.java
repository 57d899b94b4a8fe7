/*
 * Reads and writes teacher entries in the TeacherList table using Room's statement and cursor
 * wrappers. The constructor prepares a six-column insert and a shared delete statement against one
 * database. The selected flag is stored as 0 or 1 and turned back into a boolean on read. Inserts
 * and the delete each run in their own transaction, so they either complete fully or roll back.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.TeacherList;

import java.util.ArrayList;
import java.util.List;

public class TeacherListDao_Impl implements TeacherListDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public TeacherListDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<TeacherList>(database) {
      @Override
      public String createQuery() {
        // The placeholders match the six listed columns in order. nullif stores a row id of 0 as
        // NULL, while a non-zero id is written as is and may replace an existing row.
        return "INSERT OR REPLACE INTO `TeacherList`(`uniqueId`,`id`,`name`,`code`,`isSelected`,`designation`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TeacherList value) {
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCode());
        }
        final int _tmp;
        // The boolean is stored as an integer: true becomes 1 and false becomes 0.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(5, _tmp);
        if (value.getDesignation() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDesignation());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM teacherlist";
        return query;
      }
    };
  }

  @Override
  public List<TeacherList> getAll() {
    final String sql = "select * from teacherlist";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfCode = _cursor.getColumnIndexOrThrow("code");
      final int _cursorIndexOfIsSelected = _cursor.getColumnIndexOrThrow("isSelected");
      final int _cursorIndexOfDesignation = _cursor.getColumnIndexOrThrow("designation");
      final List<TeacherList> _result = new ArrayList<TeacherList>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TeacherList _item;
        _item = new TeacherList();
        // The uniqueId column fills the object's row id, and the id column fills its separate
        // teacher id.
        _item.setRowId(_cursor.getInt(_cursorIndexOfUniqueId));
        _item.setId(_cursor.getInt(_cursorIndexOfId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setCode(_cursor.getString(_cursorIndexOfCode));
        final int _tmp;
        // Any non-zero stored value reads back as selected. For example, 1 gives true, 0 gives
        // false, and a stray 2 would also give true.
        _tmp = _cursor.getInt(_cursorIndexOfIsSelected);
        _item.setSelected(_tmp != 0);
        _item.setDesignation(_cursor.getString(_cursorIndexOfDesignation));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(List<TeacherList> teacherList) {
    // One transaction covers the whole list, so a failure on any teacher rolls back the rows
    // already inserted.
    database.beginTransaction();
    try {
      insertionAdapter.insert(teacherList);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is released after endTransaction, so it returns to the pool whether the
    // delete commits or rolls back.
    final SupportSQLiteStatement _stmt = deleteStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(_stmt);
    }
  }
}
