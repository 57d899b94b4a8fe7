/*
 * Carries out the Circular table operations on the RoomDatabase passed to the constructor. The
 * constructor builds two reusable statements: an insert adapter that maps each Circular onto nine
 * bound columns, and a shared delete. insertAll and deleteAll run these statements inside a
 * transaction. getAll runs a pooled query and copies each cursor row into a new Circular. The
 * attachment column goes through the same Converters instance in both directions: it is flattened
 * to text on insert and parsed back on read.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.database.Converters;
import com.belbevo.asiaschool.domains.tables.CircularModel;

import java.util.ArrayList;
import java.util.List;

public class CircularDao_Impl implements CircularDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfCircular;

  /**
   * One converter object serves both directions, so the text written by bind and the text parsed
   * in getAll pass through the same pair of methods.
   */
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CircularDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCircular = new EntityInsertionAdapter<CircularModel.Circular>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes a row with a clashing key and inserts the new one. The id is bound as
        // given, so an id of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `Circular`(`id`,`description`,`name`,`path`,`filename`,`date`,`attachment_array`,`createdby`,`createdon`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CircularModel.Circular value) {
        // Placeholders are numbered from 1 in the column order of the query above. Reordering one
        // side without the other shifts every value into the wrong column.
        stmt.bindLong(1, value.getId());
        if (value.getDescription() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDescription());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getFilename() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFilename());
        }
        if (value.getDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDate());
        }
        final String _tmp;
        // The attachment list is stored as one text column. Whatever string the converter returns
        // is bound, and a null result becomes SQL NULL.
        _tmp = __converters.circularAttachmentsToString(value.getAttachments());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCreatedBy());
        }
        if (value.getCreatedOn() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCreatedOn());
        }
      }
    };
    // Holds one compiled DELETE that deleteAll borrows and gives back, so it is not compiled again
    // on each call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Circular";
        return _query;
      }
    };
  }

  @Override
  public List<CircularModel.Circular> getAll() {
    final String _sql = "SELECT * FROM Circular";
    // Borrows a query object with no arguments from a shared pool. It must be released in the
    // finally block once the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop. A missing column throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("attachment_array");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdby");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("createdon");
      final List<CircularModel.Circular> _result = new ArrayList<CircularModel.Circular>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CircularModel.Circular _item;
        _item = new CircularModel.Circular();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _item.setFilename(_tmpFilename);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final ArrayList<CircularModel.Circular.AttachmentArray> _tmpAttachments;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttachments);
        // The stored text is parsed back into a list by the converter. A NULL column reaches the
        // converter as a null string.
        _tmpAttachments = __converters.stringToCircularAttachments(_tmp);
        _item.setAttachments(_tmpAttachments);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpCreatedOn;
        _tmpCreatedOn = _cursor.getString(_cursorIndexOfCreatedOn);
        _item.setCreatedOn(_tmpCreatedOn);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even when reading a row throws, so
      // neither leaks.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<CircularModel.Circular> circulars) {
    // All rows are inserted in one transaction. If any insert throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the whole batch; a failure on the third of five rows
    // leaves none of the five stored.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCircular.insert(circulars);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is taken before the transaction and handed back only after
    // endTransaction, so it is never returned while still in use.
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
