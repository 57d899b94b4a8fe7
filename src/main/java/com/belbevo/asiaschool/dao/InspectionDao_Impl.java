/*
 * Implements InspectionDao over a RoomDatabase for the InspectionData table. An insertion adapter
 * and a shared DELETE are built once in the constructor and reused by insertAll and deleteAll,
 * each of which runs inside a transaction. getAll reads every row through a pooled query and
 * copies the columns into new InspectionData objects. The selection flag is stored as an integer
 * and turned back into a boolean on read, so both directions must keep the same encoding.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.Inspection;

import java.util.ArrayList;
import java.util.List;

public class InspectionDao_Impl implements InspectionDao {
  private final RoomDatabase __db;

  /**
   * Executes the INSERT OR REPLACE once for each entity passed to insert, binding that entity's
   * fields first.
   */
  private final EntityInsertionAdapter __insertionAdapterOfInspectionData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public InspectionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInspectionData = new EntityInsertionAdapter<Inspection.InspectionData>(__db) {
      @Override
      public String createQuery() {
        // nullif sends a uniqueId of 0 as NULL, and any other value is inserted as given. OR
        // REPLACE deletes any row that clashes on a unique constraint before inserting. Bind
        // positions 1 to 8 follow this column order.
        return "INSERT OR REPLACE INTO `InspectionData`(`uniqueId`,`inspection_date`,`inspection_name`,`teacher_name`,`inspection_type`,`remarks`,`teacher_code`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Inspection.InspectionData value) {
        stmt.bindLong(1, value.getUniqueId());
        // Each text field gets bindNull when null, because bindString is never called with null.
        if (value.getInspectionDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getInspectionDate());
        }
        // getInspectionBy fills the inspection_name column, and getAll reads it back through
        // setInspectionBy.
        if (value.getInspectionBy() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getInspectionBy());
        }
        if (value.getTeacherName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTeacherName());
        }
        if (value.getInspectionType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getInspectionType());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getRemarks());
        }
        if (value.getTeacherCode() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTeacherCode());
        }
        final int _tmp;
        // isSelected is stored as 1 or 0, since the column takes an integer. For example, true
        // binds 1.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(8, _tmp);
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM InspectionData";
        return _query;
      }
    };
  }

  @Override
  public List<Inspection.InspectionData> getAll() {
    final String _sql = "SELECT * FROM InspectionData";
    // The query has no placeholders, so the pooled statement takes an argument count of 0.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The finally closes the cursor and releases the pooled statement on every path, including a
    // throw during mapping.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Each column index is looked up once by name, and getColumnIndexOrThrow throws
      // IllegalArgumentException if a column is missing.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfInspectionDate = _cursor.getColumnIndexOrThrow("inspection_date");
      final int _cursorIndexOfInspectionBy = _cursor.getColumnIndexOrThrow("inspection_name");
      final int _cursorIndexOfTeacherName = _cursor.getColumnIndexOrThrow("teacher_name");
      final int _cursorIndexOfInspectionType = _cursor.getColumnIndexOrThrow("inspection_type");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfTeacherCode = _cursor.getColumnIndexOrThrow("teacher_code");
      final int _cursorIndexOfSelected = _cursor.getColumnIndexOrThrow("isSelected");
      // The list is presized to the row count, and an empty table returns an empty list.
      final List<Inspection.InspectionData> _result = new ArrayList<Inspection.InspectionData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Inspection.InspectionData _item;
        _item = new Inspection.InspectionData();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final String _tmpInspectionDate;
        _tmpInspectionDate = _cursor.getString(_cursorIndexOfInspectionDate);
        _item.setInspectionDate(_tmpInspectionDate);
        final String _tmpInspectionBy;
        _tmpInspectionBy = _cursor.getString(_cursorIndexOfInspectionBy);
        _item.setInspectionBy(_tmpInspectionBy);
        final String _tmpTeacherName;
        _tmpTeacherName = _cursor.getString(_cursorIndexOfTeacherName);
        _item.setTeacherName(_tmpTeacherName);
        final String _tmpInspectionType;
        _tmpInspectionType = _cursor.getString(_cursorIndexOfInspectionType);
        _item.setInspectionType(_tmpInspectionType);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpTeacherCode;
        _tmpTeacherCode = _cursor.getString(_cursorIndexOfTeacherCode);
        _item.setTeacherCode(_tmpTeacherCode);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        // Any nonzero integer reads back as true, so 1 gives true and only 0 gives false.
        _tmpSelected = _tmp != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<Inspection.InspectionData> inspections) {
    // Every entity is inserted in one transaction. A throw skips setTransactionSuccessful, and
    // endTransaction then undoes all the rows.
    __db.beginTransaction();
    try {
      __insertionAdapterOfInspectionData.insert(inspections);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared DELETE is released only after the transaction ends, in the finally, so it goes
    // back for reuse even if the delete throws.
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
