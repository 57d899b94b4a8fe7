/*
 * Maps Downloads.DownloadsData objects to and from rows of the DownloadsData table in a
 * RoomDatabase. The constructor builds an insertion adapter that binds nine columns and a shared
 * DELETE statement. insertAll and deleteAll run these inside transactions, while getAll reads
 * every row back into new objects. A Converters instance turns the list of image attachments into
 * the text column image_array and parses it back on read.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.database.Converters;
import com.belbevo.asiaschool.domains.AttachmentArray;
import com.belbevo.asiaschool.domains.tables.Downloads;

import java.util.ArrayList;
import java.util.List;

public class DownloadsDao_Impl implements DownloadsDao {
  private final RoomDatabase __db;

  /**
   * INSERT OR REPLACE adapter for DownloadsData rows, used only by insertAll.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDownloadsData;

  /**
   * Turns the images list into the text stored in image_array and back.
   */
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DownloadsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadsData = new EntityInsertionAdapter<Downloads.DownloadsData>(__db) {
      @Override
      public String createQuery() {
        // uniqueId is the column passed through nullif, so a value of 0 becomes NULL rather than a
        // stored 0; the id column is bound as given, with no such mapping.
        return "INSERT OR REPLACE INTO `DownloadsData`(`uniqueId`,`id`,`description`,`path`,`name`,`weburl`,`downloadcategories`,`date`,`image_array`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Downloads.DownloadsData value) {
        // Placeholders 1 and 2 take uniqueId and id as longs; all nine positions follow the column
        // order in createQuery.
        stmt.bindLong(1, value.getUniqueId());
        stmt.bindLong(2, value.getId());
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getPath() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getPath());
        }
        if (value.getName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getName());
        }
        if (value.getWebUrl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getWebUrl());
        }
        if (value.getDownloadCategories() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDownloadCategories());
        }
        if (value.getDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDate());
        }
        final String _tmp;
        // If the converter returns null, image_array is left NULL.
        _tmp = __converters.attachmentsToString(value.getImages());
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DownloadsData";
        return _query;
      }
    };
  }

  @Override
  public List<Downloads.DownloadsData> getAll() {
    final String _sql = "SELECT * FROM DownloadsData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // getColumnIndexOrThrow throws when a name is missing, so each name here must match a column
      // of the table.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfWebUrl = _cursor.getColumnIndexOrThrow("weburl");
      final int _cursorIndexOfDownloadCategories = _cursor.getColumnIndexOrThrow("downloadcategories");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfImages = _cursor.getColumnIndexOrThrow("image_array");
      // Sized to the cursor's row count; no rows gives an empty list.
      final List<Downloads.DownloadsData> _result = new ArrayList<Downloads.DownloadsData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Downloads.DownloadsData _item;
        _item = new Downloads.DownloadsData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setPath(_tmpPath);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpWebUrl;
        _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
        _item.setWebUrl(_tmpWebUrl);
        final String _tmpDownloadCategories;
        _tmpDownloadCategories = _cursor.getString(_cursorIndexOfDownloadCategories);
        _item.setDownloadCategories(_tmpDownloadCategories);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final ArrayList<AttachmentArray> _tmpImages;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfImages);
        // A NULL image_array reaches stringToAttachments as null, and its result goes into
        // setImages unchanged.
        _tmpImages = __converters.stringToAttachments(_tmp);
        _item.setImages(_tmpImages);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, so the cursor is closed and the pooled query returned even if a
      // converter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired outside the transaction and released after endTransaction in finally, so the shared
    // statement is handed back whether or not the delete succeeds.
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

  @Override
  public void insertAll(List<Downloads.DownloadsData> downloadsList) {
    // All rows of the list commit together; an exception skips setTransactionSuccessful, and
    // endTransaction then rolls back the partial batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadsData.insert(downloadsList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
