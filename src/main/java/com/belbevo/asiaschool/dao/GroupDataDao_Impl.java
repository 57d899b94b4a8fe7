/*
 * Implements GroupDataDao on one RoomDatabase. The constructor builds an insert adapter and a
 * shared DELETE statement, which insert and deleteAll reuse; getAll runs a new query on each call.
 * Each row holds a local uniqueId alongside the group id and name. getAll creates an empty
 * GroupData for each row and fills it through setters.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.GroupData;

import java.util.ArrayList;
import java.util.List;

public class GroupDataDao_Impl implements GroupDataDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfGroupData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  public GroupDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroupData = new EntityInsertionAdapter<GroupData>(__db) {
      public String createQuery() {
        // nullif turns a uniqueId of 0 into NULL, so 0 is written as no key. The group id is bound
        // exactly as given. OR REPLACE makes a row whose key clashes overwrite the stored row.
        return "INSERT OR REPLACE INTO `GroupData`(`uniqueId`,`id`,`name`) VALUES (nullif(?, 0),?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, GroupData value) {
        stmt.bindLong(1, value.getLocalId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getGroupName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getGroupName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM GroupData";
        return _query;
      }
    };
  }

  /**
   * The whole list goes into one transaction, so if any row throws, none of the rows are kept. An
   * empty list commits with nothing written.
   */
  @Override
  public void insert(List<GroupData> data) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Taken before the transaction and released in finally, so the statement can be reused even
    // after a failed delete.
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

  /**
   * Columns are looked up by name, so their order in the table does not matter. An empty table
   * gives an empty list.
   */
  @Override
  public List<GroupData> getAll() {
    final String _sql = "Select * from GroupData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfLocalId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupName = _cursor.getColumnIndexOrThrow("name");
      final List<GroupData> _result = new ArrayList<GroupData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final GroupData _item;
        _item = new GroupData();
        final int _tmpLocalId;
        _tmpLocalId = _cursor.getInt(_cursorIndexOfLocalId);
        _item.setLocalId(_tmpLocalId);
        final int _tmpGroupId;
        _tmpGroupId = _cursor.getInt(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpGroupName;
        _tmpGroupName = _cursor.getString(_cursorIndexOfGroupName);
        _item.setGroupName(_tmpGroupName);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even if building a row throws, so the cursor and the query are always freed.
      _cursor.close();
      _statement.release();
    }
  }
}
