/*
 * Implements the saved message queries on a RoomDatabase, mapping each SavedMessages to a uniqueId
 * column and an smsValue column. insertSavedMessages writes a list in one transaction through the
 * insertion adapter. getAllSavedMessages reads all rows from a pooled query into new SavedMessages
 * objects, closing the cursor and releasing the query in finally.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.SavedMessages;

import java.util.ArrayList;
import java.util.List;

public class SavedMessageDao_Impl implements SavedMessageDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter insertionAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public SavedMessageDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SavedMessages>(database) {
      @Override
      public String createQuery() {
        // nullif(?, 0) stores NULL for a uniqueId of 0 and the value itself otherwise, so 5 stays
        // 5. OR REPLACE overwrites any row that clashes on a unique key.
        return "INSERT OR REPLACE INTO `SavedMessages`(`uniqueId`,`smsValue`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SavedMessages value) {
        // The int id binds as a number; smsValue binds SQL NULL when it is null.
        stmt.bindLong(1, value.getUniqueId());
        if (value.getSmsValue() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSmsValue());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM SavedMessages";
        return _query;
      }
    };
  }

  @Override
  public void insertSavedMessages(List<SavedMessages> savedMessages) {
    // Any failure inside the batch leaves the transaction unmarked, so endTransaction rolls back
    // every row of the list.
    database.beginTransaction();
    try {
      insertionAdapter.insert(savedMessages);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public List<SavedMessages> getAllSavedMessages() {
    final String _sql = "Select * from SavedMessages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = database.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfSmsValue = _cursor.getColumnIndexOrThrow("smsValue");
      // Presized to the row count; an empty table returns an empty list.
      final List<SavedMessages> _result = new ArrayList<SavedMessages>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final SavedMessages _item;
        _item = new SavedMessages();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpSmsValue;
        _tmpSmsValue = _cursor.getString(_cursorIndexOfSmsValue);
        _item.setSmsValue(_tmpSmsValue);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
