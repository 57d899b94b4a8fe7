/*
 * Implements the dashboard-item DAO on a RoomDatabase by copying each DashboardItem field to a
 * column of the DashboardItem table and back. The constructor prepares two reusable pieces, an
 * insertion adapter whose bind fills eight placeholders and a shared DELETE statement. insertAll
 * and deleteAll run these pieces inside transactions. Both readers run their SQL, look up column
 * positions once, and copy each cursor row into a new DashboardItem. One Converters instance turns
 * the icon typeface into stored text and back, so writes and reads must use the same pair of
 * conversions.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;
import android.graphics.Typeface;

import com.belbevo.asiaschool.database.Converters;
import com.belbevo.asiaschool.domains.tables.DashboardItem;

import java.util.ArrayList;
import java.util.List;

public class DashboardItemDao_Impl implements DashboardItemDao {
  /**
   * Database that every statement here runs against; it also owns the transactions opened by
   * insertAll and deleteAll.
   */
  private final RoomDatabase __db;

  /**
   * Compiled INSERT OR REPLACE used only by insertAll; the raw type holds the DashboardItem
   * adapter built in the constructor.
   */
  private final EntityInsertionAdapter __insertionAdapterOfDashboardItem;

  /**
   * Turns the Typeface field into the text kept in icon_typeface and back; bind and both readers
   * share this instance.
   */
  private final Converters __converters = new Converters();

  /**
   * Reusable DELETE statement; a caller must acquire it and return it with release afterwards, as
   * deleteAll does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public DashboardItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDashboardItem = new EntityInsertionAdapter<DashboardItem>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an item that still has the default id 0 is
        // not stored under key 0; because of OR REPLACE, any other id overwrites the row that
        // holds that key. The order of the column list sets the placeholder numbers used in bind.
        return "INSERT OR REPLACE INTO `DashboardItem`(`id`,`app_id`,`application_name`,`is_hidden`,`type`,`icon_code`,`drawable`,`icon_typeface`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DashboardItem value) {
        // Placeholder 1 takes the id; numbers 1 to 8 follow the column list in createQuery, so
        // adding a column means renumbering both.
        stmt.bindLong(1, value.getId());
        if (value.getAppId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAppId());
        }
        if (value.getApplicationName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getApplicationName());
        }
        final int _tmp;
        // The boolean is stored as 1 or 0, which matches the != 0 test used when is_hidden is read
        // back.
        _tmp = value.isHidden() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        // iconCode is a boxed Integer, so a missing code is written as NULL instead of being
        // unboxed.
        if (value.getIconCode() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getIconCode());
        }
        if (value.getDrawable() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getDrawable());
        }
        final String _tmp_1;
        // The converter may return null, and in that case icon_typeface is left NULL.
        _tmp_1 = __converters.typefaceToString(value.getIconTypeface());
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
      }
    };
    // Built once, so deleteAll reuses the compiled DELETE instead of preparing it on every call.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DashboardItem";
        return _query;
      }
    };
  }

  @Override
  public List<DashboardItem> getAll() {
    final String _sql = "SELECT * FROM DashboardItem";
    // No arguments are bound; the statement comes from a pool and goes back through release in the
    // finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop; getColumnIndexOrThrow throws if the
      // table lacks any of these names.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("app_id");
      final int _cursorIndexOfApplicationName = _cursor.getColumnIndexOrThrow("application_name");
      final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("is_hidden");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIconCode = _cursor.getColumnIndexOrThrow("icon_code");
      final int _cursorIndexOfDrawable = _cursor.getColumnIndexOrThrow("drawable");
      final int _cursorIndexOfIconTypeface = _cursor.getColumnIndexOrThrow("icon_typeface");
      // Sized to the row count; an empty table gives an empty list, not null.
      final List<DashboardItem> _result = new ArrayList<DashboardItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DashboardItem _item;
        _item = new DashboardItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        _item.setAppId(_tmpAppId);
        final String _tmpApplicationName;
        _tmpApplicationName = _cursor.getString(_cursorIndexOfApplicationName);
        _item.setApplicationName(_tmpApplicationName);
        final boolean _tmpHidden;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp != 0;
        _item.setHidden(_tmpHidden);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpIconCode;
        // The isNull check keeps a NULL icon code as null, so it stays distinct from a stored code
        // of 0.
        if (_cursor.isNull(_cursorIndexOfIconCode)) {
          _tmpIconCode = null;
        } else {
          _tmpIconCode = _cursor.getInt(_cursorIndexOfIconCode);
        }
        _item.setIconCode(_tmpIconCode);
        final String _tmpDrawable;
        _tmpDrawable = _cursor.getString(_cursorIndexOfDrawable);
        _item.setDrawable(_tmpDrawable);
        final Typeface _tmpIconTypeface;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfIconTypeface);
        // A NULL icon_typeface reaches the converter as null, and what comes back depends on
        // stringToTypeface.
        _tmpIconTypeface = __converters.stringToTypeface(_tmp_1);
        _item.setIconTypeface(_tmpIconTypeface);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled statement released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DashboardItem> getByType(String type) {
    final String _sql = "SELECT * FROM DashboardItem WHERE type = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Binding NULL makes the clause type = NULL, which is never true in SQL, so a null type
    // returns an empty list and not the rows whose type is NULL.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfAppId = _cursor.getColumnIndexOrThrow("app_id");
      final int _cursorIndexOfApplicationName = _cursor.getColumnIndexOrThrow("application_name");
      final int _cursorIndexOfHidden = _cursor.getColumnIndexOrThrow("is_hidden");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfIconCode = _cursor.getColumnIndexOrThrow("icon_code");
      final int _cursorIndexOfDrawable = _cursor.getColumnIndexOrThrow("drawable");
      final int _cursorIndexOfIconTypeface = _cursor.getColumnIndexOrThrow("icon_typeface");
      // The row mapping below repeats getAll field by field, so a change to one must be mirrored
      // in the other.
      final List<DashboardItem> _result = new ArrayList<DashboardItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DashboardItem _item;
        _item = new DashboardItem();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpAppId;
        _tmpAppId = _cursor.getString(_cursorIndexOfAppId);
        _item.setAppId(_tmpAppId);
        final String _tmpApplicationName;
        _tmpApplicationName = _cursor.getString(_cursorIndexOfApplicationName);
        _item.setApplicationName(_tmpApplicationName);
        final boolean _tmpHidden;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHidden);
        _tmpHidden = _tmp != 0;
        _item.setHidden(_tmpHidden);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setType(_tmpType);
        final Integer _tmpIconCode;
        if (_cursor.isNull(_cursorIndexOfIconCode)) {
          _tmpIconCode = null;
        } else {
          _tmpIconCode = _cursor.getInt(_cursorIndexOfIconCode);
        }
        _item.setIconCode(_tmpIconCode);
        final String _tmpDrawable;
        _tmpDrawable = _cursor.getString(_cursorIndexOfDrawable);
        _item.setDrawable(_tmpDrawable);
        final Typeface _tmpIconTypeface;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfIconTypeface);
        _tmpIconTypeface = __converters.stringToTypeface(_tmp_1);
        _item.setIconTypeface(_tmpIconTypeface);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<DashboardItem> dashboardItems) {
    // The whole list is written in one transaction. If any row fails, setTransactionSuccessful is
    // skipped and endTransaction rolls back every row already written in this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDashboardItem.insert(dashboardItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Removes every row with no filter; the deleted-row count from executeUpdateDelete is
      // discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
