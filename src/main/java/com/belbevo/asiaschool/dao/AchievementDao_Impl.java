/*
 * Implements AchievementDao on a RoomDatabase. Insert binds eleven fields by position into an
 * INSERT OR REPLACE and runs the whole list in one transaction. getAll maps each column back to
 * its field through a cursor. deleteAll runs a shared compiled DELETE inside a transaction.
 * Several column names differ from their fields: venue holds the organiser, position_no the
 * position, image_file_path the image, activity_date the date and activity_name the activity.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.AchievementStudent;

import java.util.ArrayList;
import java.util.List;

public class AchievementDao_Impl implements AchievementDao {
  private final RoomDatabase __db;

  /**
   * Built once in the constructor and reused for every insertAll call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfAchievementStudentData;

  /**
   * Compiled once and lent out by acquire and release around each deleteAll.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AchievementDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAchievementStudentData = new EntityInsertionAdapter<AchievementStudent.AchievementStudentData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL for a row id of 0, so unsaved objects are not written under key
        // 0 and do not replace one another there.
        return "INSERT OR REPLACE INTO `AchievementStudentData`(`uniqueId`,`id`,`activity_date`,`activity_name`,`description`,`image_file_name`,`image_file_path`,`level`,`position_no`,`venue`,`event`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AchievementStudent.AchievementStudentData value) {
        // The object's row id fills the uniqueId column and its id fills the id column; getAll
        // reads them back in the same pairing.
        stmt.bindLong(1, value.getRowId());
        stmt.bindLong(2, value.getId());
        // Each string field binds NULL explicitly when it is null, because bindString does not
        // accept a null value.
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getActivity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActivity());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescription());
        }
        if (value.getImageName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImageName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        if (value.getLevel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLevel());
        }
        if (value.getPosition() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPosition());
        }
        // The organiser is written to the venue column and read back from venue in getAll, so the
        // two stay paired only as long as both sides use that column.
        if (value.getOrganiser() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getOrganiser());
        }
        if (value.getEvent() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getEvent());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AchievementStudentData";
        return _query;
      }
    };
  }

  @Override
  public List<AchievementStudent.AchievementStudentData> getAll() {
    final String _sql = "SELECT * FROM AchievementStudentData";
    // No arguments are bound; the pooled query object is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are looked up once by column name before the loop, and a missing column throws
      // here.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("activity_date");
      final int _cursorIndexOfActivity = _cursor.getColumnIndexOrThrow("activity_name");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfImageName = _cursor.getColumnIndexOrThrow("image_file_name");
      final int _cursorIndexOfImage = _cursor.getColumnIndexOrThrow("image_file_path");
      final int _cursorIndexOfLevel = _cursor.getColumnIndexOrThrow("level");
      final int _cursorIndexOfPosition = _cursor.getColumnIndexOrThrow("position_no");
      final int _cursorIndexOfOrganiser = _cursor.getColumnIndexOrThrow("venue");
      final int _cursorIndexOfEvent = _cursor.getColumnIndexOrThrow("event");
      // Pre-sized to the row count so the list does not need to grow.
      final List<AchievementStudent.AchievementStudentData> _result = new ArrayList<AchievementStudent.AchievementStudentData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AchievementStudent.AchievementStudentData _item;
        _item = new AchievementStudent.AchievementStudentData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpActivity;
        _tmpActivity = _cursor.getString(_cursorIndexOfActivity);
        _item.setActivity(_tmpActivity);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpImageName;
        _tmpImageName = _cursor.getString(_cursorIndexOfImageName);
        _item.setImageName(_tmpImageName);
        final String _tmpImage;
        _tmpImage = _cursor.getString(_cursorIndexOfImage);
        _item.setImage(_tmpImage);
        final String _tmpLevel;
        _tmpLevel = _cursor.getString(_cursorIndexOfLevel);
        _item.setLevel(_tmpLevel);
        final String _tmpPosition;
        _tmpPosition = _cursor.getString(_cursorIndexOfPosition);
        _item.setPosition(_tmpPosition);
        final String _tmpOrganiser;
        // The venue column is read into the organiser field, matching the insert binder.
        _tmpOrganiser = _cursor.getString(_cursorIndexOfOrganiser);
        _item.setOrganiser(_tmpOrganiser);
        final String _tmpEvent;
        _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
        _item.setEvent(_tmpEvent);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Always runs, so the cursor is closed and the query object released even when mapping
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<AchievementStudent.AchievementStudentData> achievements) {
    // One transaction for the whole list: a failure on any row rolls back all of them.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAchievementStudentData.insert(achievements);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Acquired before the transaction and released after endTransaction in finally, so the shared
    // statement is returned even if the delete throws.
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
