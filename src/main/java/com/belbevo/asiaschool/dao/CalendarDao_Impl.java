/*
 * Implements CalendarDao on a RoomDatabase, storing MyCalendar.CalendarData objects in the
 * calendar table. The constructor prepares one insert adapter for sixteen columns and two shared
 * delete statements, and every call reuses them. getAll and getByType use the same
 * column-to-setter mapping and differ only in the WHERE type = ? filter; deleteAll and
 * deleteByType split removal the same way. Every write runs in a transaction that commits only
 * when its statement finishes, and pooled or shared statements are returned in finally blocks.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.MyCalendar;

import java.util.ArrayList;
import java.util.List;

public class CalendarDao_Impl implements CalendarDao {
  private final RoomDatabase __db;

  /**
   * Writes CalendarData lists with INSERT OR REPLACE; its query and its binder must keep the same
   * sixteen-column order.
   */
  private final EntityInsertionAdapter __insertionAdapterOfCalendarData;

  /**
   * Shared compiled statements for the two deletes. Each call acquires one and must release it
   * afterwards so later calls can reuse it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  public CalendarDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The anonymous subclass supplies the SQL text and the per-object binding that insert applies
    // to each list element.
    this.__insertionAdapterOfCalendarData = new EntityInsertionAdapter<MyCalendar.CalendarData>(__db) {
      @Override
      public String createQuery() {
        // The sixteen placeholders follow the listed column order. nullif stores a row id of 0 as
        // NULL instead of 0, and OR REPLACE deletes any existing row that clashes on a unique key
        // before writing this one.
        return "INSERT OR REPLACE INTO `calendar`(`id`,`eventdate`,`isholiday`,`eventname`,`color_code`,`eventtype`,`type`,`color`,`end`,`isTeacherHoliday`,`start`,`title`,`fileName`,`srevingUrl`,`filePath`,`isWeekend`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MyCalendar.CalendarData value) {
        // getRowId is the only numeric field and is always bound; the other fifteen are strings,
        // bound as SQL NULL when null.
        stmt.bindLong(1, value.getRowId());
        if (value.getEventDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventDate());
        }
        // isholiday comes from getHolidayStatus, while isTeacherHoliday at position 10 comes from
        // getHolidayFlag; the two are separate columns.
        if (value.getHolidayStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHolidayStatus());
        }
        if (value.getEventName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEventName());
        }
        if (value.getColorCode() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getColorCode());
        }
        // eventtype and type are different columns: getEventType fills eventtype and getEventKind
        // fills type, and only type is used by getByType and deleteByType.
        if (value.getEventType() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEventType());
        }
        if (value.getEventKind() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getEventKind());
        }
        if (value.getColor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getColor());
        }
        // end and start are stored as strings from getEndDate and getStartDate, in whatever format
        // the object holds; no date parsing happens here.
        if (value.getEndDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getEndDate());
        }
        if (value.getHolidayFlag() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getHolidayFlag());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getStartDate());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getTitle());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFileName());
        }
        // The column name srevingUrl is used as written here and in the index lookups below, and
        // the two must stay identical.
        if (value.getSrevingUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getSrevingUrl());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getFilePath());
        }
        // isWeekend, like the other flags, is a nullable string rather than a boolean.
        if (value.getWeekendFlag() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getWeekendFlag());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calendar";
        return _query;
      }
    };
    // Filters on the same type column that getEventKind fills, not on eventtype.
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calendar WHERE type = ?";
        return _query;
      }
    };
  }

  @Override
  public List<MyCalendar.CalendarData> getAll() {
    final String _sql = "SELECT * FROM calendar";
    // The query has no arguments, so the pooled query is acquired with zero bind slots.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is resolved by name once, before the loop. If the table lacks any of the
      // sixteen names, getColumnIndexOrThrow throws IllegalArgumentException, and the finally
      // block still closes the cursor.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("eventdate");
      final int _cursorIndexOfHolidayStatus = _cursor.getColumnIndexOrThrow("isholiday");
      final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventname");
      final int _cursorIndexOfColorCode = _cursor.getColumnIndexOrThrow("color_code");
      final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("eventtype");
      final int _cursorIndexOfEventKind = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end");
      final int _cursorIndexOfHolidayFlag = _cursor.getColumnIndexOrThrow("isTeacherHoliday");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfSrevingUrl = _cursor.getColumnIndexOrThrow("srevingUrl");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfWeekendFlag = _cursor.getColumnIndexOrThrow("isWeekend");
      // The list is sized to the row count, so an empty table returns an empty list, never null.
      final List<MyCalendar.CalendarData> _result = new ArrayList<MyCalendar.CalendarData>(_cursor.getCount());
      // Each row produces a fresh CalendarData, so no object is shared between list entries.
      while(_cursor.moveToNext()) {
        final MyCalendar.CalendarData _item;
        _item = new MyCalendar.CalendarData();
        final int _tmpRowId;
        // id maps back to setRowId, the same field the insert binds at position 1.
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpEventDate;
        _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
        _item.setEventDate(_tmpEventDate);
        final String _tmpHolidayStatus;
        _tmpHolidayStatus = _cursor.getString(_cursorIndexOfHolidayStatus);
        _item.setHolidayStatus(_tmpHolidayStatus);
        final String _tmpEventName;
        _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        _item.setEventName(_tmpEventName);
        final String _tmpColorCode;
        _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        _item.setColorCode(_tmpColorCode);
        final String _tmpEventType;
        _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        _item.setEventType(_tmpEventType);
        final String _tmpEventKind;
        // The type column is read into setEventKind, matching how the insert writes it.
        _tmpEventKind = _cursor.getString(_cursorIndexOfEventKind);
        _item.setEventKind(_tmpEventKind);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        _item.setEndDate(_tmpEndDate);
        final String _tmpHolidayFlag;
        _tmpHolidayFlag = _cursor.getString(_cursorIndexOfHolidayFlag);
        _item.setHolidayFlag(_tmpHolidayFlag);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        _item.setStartDate(_tmpStartDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpSrevingUrl;
        _tmpSrevingUrl = _cursor.getString(_cursorIndexOfSrevingUrl);
        _item.setSrevingUrl(_tmpSrevingUrl);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpWeekendFlag;
        _tmpWeekendFlag = _cursor.getString(_cursorIndexOfWeekendFlag);
        _item.setWeekendFlag(_tmpWeekendFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on success and on exceptions, closing the cursor and returning the pooled query.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<MyCalendar.CalendarData> getByType(String type) {
    final String _sql = "SELECT * FROM calendar WHERE type = ?";
    // One bind slot for the single ? in the WHERE clause.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds SQL NULL. Since type = NULL is never true, getByType(null) returns an
    // empty list even if some rows have a null type.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Same sixteen-column mapping as getAll; keep both in step when a column is added or
      // renamed.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfEventDate = _cursor.getColumnIndexOrThrow("eventdate");
      final int _cursorIndexOfHolidayStatus = _cursor.getColumnIndexOrThrow("isholiday");
      final int _cursorIndexOfEventName = _cursor.getColumnIndexOrThrow("eventname");
      final int _cursorIndexOfColorCode = _cursor.getColumnIndexOrThrow("color_code");
      final int _cursorIndexOfEventType = _cursor.getColumnIndexOrThrow("eventtype");
      final int _cursorIndexOfEventKind = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfColor = _cursor.getColumnIndexOrThrow("color");
      final int _cursorIndexOfEndDate = _cursor.getColumnIndexOrThrow("end");
      final int _cursorIndexOfHolidayFlag = _cursor.getColumnIndexOrThrow("isTeacherHoliday");
      final int _cursorIndexOfStartDate = _cursor.getColumnIndexOrThrow("start");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("fileName");
      final int _cursorIndexOfSrevingUrl = _cursor.getColumnIndexOrThrow("srevingUrl");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filePath");
      final int _cursorIndexOfWeekendFlag = _cursor.getColumnIndexOrThrow("isWeekend");
      final List<MyCalendar.CalendarData> _result = new ArrayList<MyCalendar.CalendarData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MyCalendar.CalendarData _item;
        _item = new MyCalendar.CalendarData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpEventDate;
        _tmpEventDate = _cursor.getString(_cursorIndexOfEventDate);
        _item.setEventDate(_tmpEventDate);
        final String _tmpHolidayStatus;
        _tmpHolidayStatus = _cursor.getString(_cursorIndexOfHolidayStatus);
        _item.setHolidayStatus(_tmpHolidayStatus);
        final String _tmpEventName;
        _tmpEventName = _cursor.getString(_cursorIndexOfEventName);
        _item.setEventName(_tmpEventName);
        final String _tmpColorCode;
        _tmpColorCode = _cursor.getString(_cursorIndexOfColorCode);
        _item.setColorCode(_tmpColorCode);
        final String _tmpEventType;
        _tmpEventType = _cursor.getString(_cursorIndexOfEventType);
        _item.setEventType(_tmpEventType);
        final String _tmpEventKind;
        _tmpEventKind = _cursor.getString(_cursorIndexOfEventKind);
        _item.setEventKind(_tmpEventKind);
        final String _tmpColor;
        _tmpColor = _cursor.getString(_cursorIndexOfColor);
        _item.setColor(_tmpColor);
        final String _tmpEndDate;
        _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        _item.setEndDate(_tmpEndDate);
        final String _tmpHolidayFlag;
        _tmpHolidayFlag = _cursor.getString(_cursorIndexOfHolidayFlag);
        _item.setHolidayFlag(_tmpHolidayFlag);
        final String _tmpStartDate;
        _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        _item.setStartDate(_tmpStartDate);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpSrevingUrl;
        _tmpSrevingUrl = _cursor.getString(_cursorIndexOfSrevingUrl);
        _item.setSrevingUrl(_tmpSrevingUrl);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpWeekendFlag;
        _tmpWeekendFlag = _cursor.getString(_cursorIndexOfWeekendFlag);
        _item.setWeekendFlag(_tmpWeekendFlag);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<MyCalendar.CalendarData> events) {
    // All events in the list are written in one transaction, so a failure on any element rolls
    // back the whole call. With OR REPLACE, an event whose key already exists replaces the stored
    // row rather than failing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalendarData.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after endTransaction in the finally block, so
    // the shared statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Clears the whole table regardless of type.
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
    try {
      // Binding sits inside the try, so a binding failure still ends the transaction and returns
      // the statement; a null type removes no rows.
      int _argIndex = 1;
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      // Deletes every row whose type column equals the argument and leaves other types untouched.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; otherwise the delete is
      // rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }
}
