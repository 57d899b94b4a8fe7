/*
 * Stores and reads FeeInfo rows through Room on one RoomDatabase. The constructor builds an insert
 * adapter and a shared delete statement, which insert and deleteAll reuse on every call; getAll
 * runs a new query each time. On write, the fee, fine and installment lists go through Converters
 * as strings, and the nullable Boolean flag is stored as 1, 0 or NULL. On read, the same columns
 * are found by name and turned back into a FeeInfoDomain. Both writes run inside a transaction
 * that commits only when the statement finishes without throwing.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.database.Converters;
import com.belbevo.asiaschool.domains.tables.FeeInfoDomain;

import java.util.ArrayList;
import java.util.List;

public class FeesDao_Impl implements FeesDao {
  private final RoomDatabase __db;

  /**
   * Reused for every insert. The SQL column list and the bind indexes below must stay in step, so
   * a new column needs both a name in the query and a matching bind call.
   */
  private final EntityInsertionAdapter __insertionAdapterOfFeeInfoDomain;

  /**
   * One Converters instance serves both bind and getAll, so the string form written for a list is
   * the form that is later parsed back.
   */
  private final Converters __converters = new Converters();


  /**
   * Acquired and released on each deleteAll call, so the compiled DELETE can be reused instead of
   * rebuilt.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;
  public FeesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeeInfoDomain = new EntityInsertionAdapter<FeeInfoDomain>(__db) {
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so 0 is written as no id while any other value is
        // stored as given. OR REPLACE makes a row whose key clashes with a stored row overwrite it
        // instead of failing.
        return "INSERT OR REPLACE INTO `FeeInfo`(`id`,`feedata`,`finearray`,`feeinstallmentarray`,`date`,`fee_component_wise_detail_hide`,`hide_feedetails`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      public void bind(SupportSQLiteStatement stmt, FeeInfoDomain value) {
        stmt.bindLong(1, value.getFeeInfoId());
        final String _tmp;
        // Each list is turned into a string. A null result is bound as NULL, so the feedata,
        // finearray and feeinstallmentarray columns may hold NULL.
        _tmp = __converters.fromFeeDataList(value.getFeeData());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.fromFeeDataList(value.getFineArray());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.fromFeeDataList(value.getFeeInstallmentArray());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        if (value.getDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDate());
        }
        final Integer _tmp_3;
        // Three states are kept apart: null is stored as NULL, true as 1 and false as 0. This lets
        // getAll give back null rather than false.
        if (value.getComponentWiseDetailHide() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.getComponentWiseDetailHide() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        if (value.getHideFeeDetails() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getHideFeeDetails());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      public String createQuery() {
        final String _query = "DELETE FROM FeeInfo";
        return _query;
      }
    };
  }

  /**
   * If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the insert
   * back.
   */
  @Override
  public void insert(FeeInfoDomain feeInfoDomain) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeeInfoDomain.insert(feeInfoDomain);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // Taken before the transaction and released in finally after endTransaction, so the statement
    // goes back for reuse even when the delete throws.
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
   * An empty table gives an empty list, not null. If a named column is missing,
   * getColumnIndexOrThrow throws before any row is read.
   */
  @Override
  public List<FeeInfoDomain> getAll() {
    final String _sql = "SELECT * FROM FeeInfo";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFeeInfoId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfFeeData = _cursor.getColumnIndexOrThrow("feedata");
      final int _cursorIndexOfFineArray = _cursor.getColumnIndexOrThrow("finearray");
      final int _cursorIndexOfFeeInstallmentArray = _cursor.getColumnIndexOrThrow("feeinstallmentarray");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfComponentWiseDetailHide = _cursor.getColumnIndexOrThrow("fee_component_wise_detail_hide");
      final int _cursorIndexOfHideFeeDetails = _cursor.getColumnIndexOrThrow("hide_feedetails");
      final List<FeeInfoDomain> _result = new ArrayList<FeeInfoDomain>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final FeeInfoDomain _item;
        final int _tmpFeeInfoId;
        _tmpFeeInfoId = _cursor.getInt(_cursorIndexOfFeeInfoId);
        final ArrayList<FeeInfoDomain.FeeDataInfo> _tmpFeeData;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfFeeData);
        _tmpFeeData = __converters.toFeeDataList(_tmp);
        final ArrayList<FeeInfoDomain.FeeDataInfo> _tmpFineArray;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfFineArray);
        _tmpFineArray = __converters.toFeeDataList(_tmp_1);
        final ArrayList<FeeInfoDomain.FeeDataInfo> _tmpFeeInstallmentArray;
        final String _tmp_2;
        _tmp_2 = _cursor.getString(_cursorIndexOfFeeInstallmentArray);
        _tmpFeeInstallmentArray = __converters.toFeeDataList(_tmp_2);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        final Boolean _tmpComponentWiseDetailHide;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfComponentWiseDetailHide)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfComponentWiseDetailHide);
        }
        // Any nonzero value reads as true: 1 or 2 give true, 0 gives false and NULL gives null.
        _tmpComponentWiseDetailHide = _tmp_3 == null ? null : _tmp_3 != 0;
        // The constructor takes six values, so hide_feedetails is filled by its setter after
        // construction.
        _item = new FeeInfoDomain(_tmpFeeInfoId,_tmpFeeData,_tmpFineArray,_tmpFeeInstallmentArray,_tmpDate,_tmpComponentWiseDetailHide);
        final String _tmpHideFeeDetails;
        _tmpHideFeeDetails = _cursor.getString(_cursorIndexOfHideFeeDetails);
        _item.setHideFeeDetails(_tmpHideFeeDetails);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs even when a converter throws partway through, so both the cursor and the query are
      // freed.
      _cursor.close();
      _statement.release();
    }
  }
}
