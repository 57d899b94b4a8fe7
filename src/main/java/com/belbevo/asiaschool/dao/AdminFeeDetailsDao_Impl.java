/*
 * Stores AdminFeeAdmissionArray objects in the AdminFeeData table by turning each list field into
 * one text column and back again. On write, the insert adapter's bind step calls the shared
 * Converters instance for each list. On read, a pooled query rebuilds each row by applying the
 * matching reverse converter to each column. The column-to-field pairing in bind and in getAll
 * must stay in step. Inserts and deletes each run in their own transaction.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.database.Converters;
import com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray;

import java.util.ArrayList;
import java.util.List;

public class AdminFeeDetailsDao_Impl implements AdminFeeDetailsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfAdminFeeAdmissionArray;

  /**
   * One converter instance is shared by the insert binder and by getAll.
   */
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AdminFeeDetailsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdminFeeAdmissionArray = new EntityInsertionAdapter<AdminFeeAdmissionArray>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 becomes NULL through nullif, so the database assigns the key; a nonzero id
        // replaces the row already holding it.
        return "INSERT OR REPLACE INTO `AdminFeeData`(`id`,`category_array`,`category_array_new`,`admission_array`,`admission_array_per_day`,`summarydata`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AdminFeeAdmissionArray value) {
        stmt.bindLong(1, value.getId());
        final String _tmp;
        // Fields map to columns as follows: XLabels to category_array, AdminFeeList to
        // category_array_new, AdmissionFeeList to admission_array, AdmissionPerDayList to
        // admission_array_per_day, and AdmissionSummaryDetails to summarydata.
        _tmp = __converters.stringListToString(value.getXLabels());
        // When the converter returns null, the column is stored as NULL.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        // Three of the lists share one converter pair: feeAdmissionInfoToString on write and
        // stringToFeeAdmissionInfo on read.
        _tmp_1 = __converters.feeAdmissionInfoToString(value.getAdminFeeList());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.feeAdmissionInfoToString(value.getAdmissionFeeList());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        final String _tmp_3;
        _tmp_3 = __converters.feeAdmissionInfoToString(value.getAdmissionPerDayList());
        if (_tmp_3 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_3);
        }
        final String _tmp_4;
        // The summary list has its own converter pair, summaryDetailsToString on write and
        // stringToSummaryDetails on read.
        _tmp_4 = __converters.summaryDetailsToString(value.getAdmissionSummaryDetails());
        if (_tmp_4 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _tmp_4);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM AdminFeeData";
        return _query;
      }
    };
  }

  @Override
  public List<AdminFeeAdmissionArray> getAll() {
    final String _sql = "SELECT * FROM AdminFeeData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are resolved once per query; getColumnIndexOrThrow throws if the table
      // lacks one of these columns.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfXLabels = _cursor.getColumnIndexOrThrow("category_array");
      final int _cursorIndexOfAdminFeeList = _cursor.getColumnIndexOrThrow("category_array_new");
      final int _cursorIndexOfAdmissionFeeList = _cursor.getColumnIndexOrThrow("admission_array");
      final int _cursorIndexOfAdmissionPerDayList = _cursor.getColumnIndexOrThrow("admission_array_per_day");
      final int _cursorIndexOfAdmissionSummaryDetails = _cursor.getColumnIndexOrThrow("summarydata");
      final List<AdminFeeAdmissionArray> _result = new ArrayList<AdminFeeAdmissionArray>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final AdminFeeAdmissionArray _item;
        _item = new AdminFeeAdmissionArray();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final ArrayList<String> _tmpXLabels;
        final String _tmp;
        // Each text column is read raw and passed through the reverse converter before the setter,
        // so the item receives lists, not strings.
        _tmp = _cursor.getString(_cursorIndexOfXLabels);
        _tmpXLabels = __converters.stringToStringList(_tmp);
        _item.setXLabels(_tmpXLabels);
        final ArrayList<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo> _tmpAdminFeeList;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAdminFeeList);
        _tmpAdminFeeList = __converters.stringToFeeAdmissionInfo(_tmp_1);
        _item.setAdminFeeList(_tmpAdminFeeList);
        final ArrayList<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo> _tmpAdmissionFeeList;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfAdmissionFeeList);
        _tmpAdmissionFeeList = __converters.stringToFeeAdmissionInfo(_tmp_2);
        _item.setAdmissionFeeList(_tmpAdmissionFeeList);
        final ArrayList<AdminFeeAdmissionArray.AdminFeeAdmissionArrayInfo> _tmpAdmissionPerDayList;
        final String _tmp_3;
        _tmp_3 = _cursor.getString(_cursorIndexOfAdmissionPerDayList);
        _tmpAdmissionPerDayList = __converters.stringToFeeAdmissionInfo(_tmp_3);
        _item.setAdmissionPerDayList(_tmpAdmissionPerDayList);
        final ArrayList<AdminFeeAdmissionArray.AdmissionSummaryDetailData> _tmpAdmissionSummaryDetails;
        final String _tmp_4;
        _tmp_4 = _cursor.getString(_cursorIndexOfAdmissionSummaryDetails);
        _tmpAdmissionSummaryDetails = __converters.stringToSummaryDetails(_tmp_4);
        _item.setAdmissionSummaryDetails(_tmpAdmissionSummaryDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(AdminFeeAdmissionArray adminFeeAdmissionArray) {
    // The single insert runs in its own transaction. It is rolled back if binding or conversion
    // throws, because both happen inside the try.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdminFeeAdmissionArray.insert(adminFeeAdmissionArray);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released last in the finally block,
    // after endTransaction.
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
