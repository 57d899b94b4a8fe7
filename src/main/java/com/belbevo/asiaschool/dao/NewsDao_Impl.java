/*
 * Converts NewsModel.News objects to and from rows of the News table for NewsDao. The constructor
 * prepares the insert adapter and a reusable delete statement, which getAll, insertAll and
 * deleteAll then use with the shared RoomDatabase. Several fields are stored under differently
 * named columns, and the expanded flag is kept as an integer, so the bind code and the read code
 * carry the mapping both ways. Writes run in transactions, so a failure leaves the table as it
 * was.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.NewsModel;

import java.util.ArrayList;
import java.util.List;

public class NewsDao_Impl implements NewsDao {
  private final RoomDatabase __db;

  /**
   * Holds the prepared INSERT OR REPLACE for News and binds fourteen values per item, in the order
   * of its column list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfNews;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public NewsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNews = new EntityInsertionAdapter<NewsModel.News>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a row id of 0 into NULL, so no row is stored as key 0. OR REPLACE lets the
        // new row overwrite one it conflicts with.
        return "INSERT OR REPLACE INTO `News`(`uniqueId`,`id`,`news_date`,`creationdate`,`title`,`file_path`,`enc_file_path`,`description`,`subject`,`file_name`,`creationdatetime`,`createdbyname`,`createdbyimage`,`isExpended`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsModel.News value) {
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getId());
        // getDate goes to news_date. Further down, getDateTime maps to creationdatetime, getName
        // to createdbyname and getImageUrl to createdbyimage.
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getCreationDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCreationDate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTitle());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFilePath());
        }
        // Absent text fields, such as the two file paths, are bound as NULL instead of passing
        // null to bindString.
        if (value.getEncFilePath() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEncFilePath());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getDescription());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubject());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileName());
        }
        if (value.getDateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDateTime());
        }
        if (value.getName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getImageUrl());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false.
        _tmp = value.isExpanded() ? 1 : 0;
        stmt.bindLong(14, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM News";
        return _query;
      }
    };
  }

  @Override
  public List<NewsModel.News> getAll() {
    final String _sql = "SELECT * FROM News";
    // There are no arguments. The pooled query is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved by name once; any missing column throws before the loop
      // starts.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("news_date");
      final int _cursorIndexOfCreationDate = _cursor.getColumnIndexOrThrow("creationdate");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("file_path");
      final int _cursorIndexOfEncFilePath = _cursor.getColumnIndexOrThrow("enc_file_path");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("file_name");
      final int _cursorIndexOfDateTime = _cursor.getColumnIndexOrThrow("creationdatetime");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("createdbyname");
      final int _cursorIndexOfImageUrl = _cursor.getColumnIndexOrThrow("createdbyimage");
      final int _cursorIndexOfExpanded = _cursor.getColumnIndexOrThrow("isExpended");
      // The list is sized to the row count, so an empty table gives an empty list.
      final List<NewsModel.News> _result = new ArrayList<NewsModel.News>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final NewsModel.News _item;
        _item = new NewsModel.News();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpCreationDate;
        _tmpCreationDate = _cursor.getString(_cursorIndexOfCreationDate);
        _item.setCreationDate(_tmpCreationDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpEncFilePath;
        _tmpEncFilePath = _cursor.getString(_cursorIndexOfEncFilePath);
        _item.setEncFilePath(_tmpEncFilePath);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpDateTime;
        _tmpDateTime = _cursor.getString(_cursorIndexOfDateTime);
        _item.setDateTime(_tmpDateTime);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpImageUrl;
        _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
        _item.setImageUrl(_tmpImageUrl);
        final boolean _tmpExpanded;
        final int _tmp;
        // On reading back, any nonzero value counts as true: a stored 1 gives true and 0 gives
        // false.
        _tmp = _cursor.getInt(_cursorIndexOfExpanded);
        _tmpExpanded = _tmp != 0;
        _item.setExpanded(_tmpExpanded);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor and query are freed on every exit, including an exception from a column lookup.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<NewsModel.News> news) {
    // All items commit together or not at all. An exception skips the success mark, and
    // endTransaction then rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfNews.insert(news);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared delete statement is held for the length of the transaction and returned in the
    // finally block.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; with nothing to delete it still commits.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
