/*
 * Stores ImprestAccountModel records in their own table through a RoomDatabase. A Converters
 * instance turns the income and expense lists into strings on insert and rebuilds them from those
 * strings for each row read, while the balance and totals stay plain text. insert writes one model
 * per transaction, getAll maps every row back to a new model, and deleteAll empties the table with
 * a reused statement.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.database.Converters;
import com.belbevo.asiaschool.domains.ImprestAccountModel;

import java.util.ArrayList;
import java.util.List;

public class ImprestAccountDao_Impl implements ImprestAccountDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfImprestAccountModel;

  /**
   * The same Converters instance both writes and reads the two list columns, so its to-string and
   * from-string methods must stay matched.
   */
  private final Converters __converters = new Converters();

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ImprestAccountDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfImprestAccountModel = new EntityInsertionAdapter<ImprestAccountModel>(__db) {
      @Override
      public String createQuery() {
        // Column names are used exactly as they appear in the table, odd spellings included, and
        // renaming one here without changing the table breaks inserts. nullif(?, 0) stores NULL
        // for an id of 0, and OR REPLACE overwrites a row that conflicts on a unique key.
        return "INSERT OR REPLACE INTO `ImprestAccountModel`(`uniqueId`,`incomjosnarray`,`expensejsonarray`,`balance`,`totalcredit`,`totaldebit`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ImprestAccountModel value) {
        stmt.bindLong(1, value.getUniqueId());
        final String _tmp;
        // Whenever the converter returns null, the column is bound as NULL.
        _tmp = __converters.imprestAccountDataToString(value.getIncomeArray());
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = __converters.imprestAccountDataToString(value.getExpenseArray());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        // Balance, credit and debit totals are stored as the text given; nothing here checks or
        // computes them against each other.
        if (value.getBalance() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBalance());
        }
        if (value.getTotalCredit() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTotalCredit());
        }
        if (value.getTotalDebit() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTotalDebit());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ImprestAccountModel";
        return _query;
      }
    };
  }

  @Override
  public List<ImprestAccountModel> getAll() {
    final String _sql = "SELECT * FROM ImprestAccountModel";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The cursor and pooled query are both released in finally, even if a lookup or setter throws.
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfIncomeArray = _cursor.getColumnIndexOrThrow("incomjosnarray");
      final int _cursorIndexOfExpenseArray = _cursor.getColumnIndexOrThrow("expensejsonarray");
      final int _cursorIndexOfBalance = _cursor.getColumnIndexOrThrow("balance");
      final int _cursorIndexOfTotalCredit = _cursor.getColumnIndexOrThrow("totalcredit");
      final int _cursorIndexOfTotalDebit = _cursor.getColumnIndexOrThrow("totaldebit");
      // An empty table yields an empty list; a NULL uniqueId reads as 0 and NULL text columns as
      // null.
      final List<ImprestAccountModel> _result = new ArrayList<ImprestAccountModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ImprestAccountModel _item;
        _item = new ImprestAccountModel();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final List<ImprestAccountModel.ImprestAccountData> _tmpIncomeArray;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfIncomeArray);
        // Each stored string goes back through the converter to rebuild the income list; the
        // expense column below uses the same method.
        _tmpIncomeArray = __converters.stringToImprestAccountData(_tmp);
        _item.setIncomeArray(_tmpIncomeArray);
        final List<ImprestAccountModel.ImprestAccountData> _tmpExpenseArray;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfExpenseArray);
        _tmpExpenseArray = __converters.stringToImprestAccountData(_tmp_1);
        _item.setExpenseArray(_tmpExpenseArray);
        final String _tmpBalance;
        _tmpBalance = _cursor.getString(_cursorIndexOfBalance);
        _item.setBalance(_tmpBalance);
        final String _tmpTotalCredit;
        _tmpTotalCredit = _cursor.getString(_cursorIndexOfTotalCredit);
        _item.setTotalCredit(_tmpTotalCredit);
        final String _tmpTotalDebit;
        _tmpTotalDebit = _cursor.getString(_cursorIndexOfTotalDebit);
        _item.setTotalDebit(_tmpTotalDebit);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(ImprestAccountModel imprestAccount) {
    // The single insert runs in a transaction; if it throws, setTransactionSuccessful is skipped
    // and nothing is committed.
    __db.beginTransaction();
    try {
      __insertionAdapterOfImprestAccountModel.insert(imprestAccount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The shared statement is released in finally after endTransaction, whether or not the delete
    // succeeded.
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
