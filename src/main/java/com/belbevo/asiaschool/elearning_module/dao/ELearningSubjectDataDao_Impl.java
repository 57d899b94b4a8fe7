/*
 * Implements ELearningSubjectDataDao on a RoomDatabase using SQLite statements. The constructor
 * builds two reusable helpers over the same database: an insertion adapter that binds each
 * entity's seven fields to an INSERT OR REPLACE statement, and a shared DELETE statement. insert
 * and deleteAll each wrap their write in a transaction. getAll runs a plain query and maps each
 * cursor row into a new entity through its setters.
 */
package com.belbevo.asiaschool.elearning_module.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.elearning_module.domain.tables.ELearningSubjectModel;

import java.util.ArrayList;
import java.util.List;

public class ELearningSubjectDataDao_Impl implements ELearningSubjectDataDao {
  /**
   * Every statement, query and transaction in this class runs against this database, which is
   * supplied once at construction.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfELearningSubjectData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ELearningSubjectDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfELearningSubjectData = new EntityInsertionAdapter<ELearningSubjectModel.ELearningSubjectData>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a row id of 0 into NULL, so an entity whose id is still 0 is inserted
        // without a key value and the database chooses it. A nonzero id such as 5 is bound as is
        // and, under OR REPLACE, overwrites a conflicting row.
        return "INSERT OR REPLACE INTO `ELearningSubjectData`(`uniqueId`,`subjectname`,`univeral_file_path`,`employeecode`,`subjectid`,`employeename`,`chaptercount`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ELearningSubjectModel.ELearningSubjectData value) {
        // Bind positions start at 1 and follow the column list in createQuery, with 1 for uniqueId
        // through 7 for chaptercount. Changing either side means changing the other.
        stmt.bindLong(1, value.getRowId());
        // Each String field is bound as NULL when absent, because a null String cannot be passed
        // to bindString.
        if (value.getSubjectName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSubjectName());
        }
        if (value.getUniversalFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUniversalFilePath());
        }
        if (value.getEmployeeCode() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getEmployeeCode());
        }
        if (value.getSubjectId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getSubjectId());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEmployeeName());
        }
        if (value.getChapterCount() == null) {
          stmt.bindNull(7);
        } else {
          // chaptercount is bound as text because getChapterCount returns a String.
          stmt.bindString(7, value.getChapterCount());
        }
      }
    };
    // The DELETE statement is compiled once and shared. deleteAll borrows it with acquire and
    // hands it back with release.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ELearningSubjectData";
        return _query;
      }
    };
  }

  @Override
  public void insert(List<ELearningSubjectModel.ELearningSubjectData> data) {
    // Starting the transaction before inserting makes the whole list commit or roll back together.
    // If any bind or insert throws, setTransactionSuccessful is skipped and endTransaction rolls
    // everything back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfELearningSubjectData.insert(data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is acquired before the transaction and released in finally, after
    // endTransaction, so it goes back to the shared holder even when the delete throws.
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
  public List<ELearningSubjectModel.ELearningSubjectData> getAll() {
    final String _sql = "select * from ELearningSubjectData";
    // The query takes zero bind arguments because the SQL has no placeholders. The pooled query
    // object must be released afterwards, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow fails at
      // once if the result lacks any of these columns.
      final int _cursorIndexOfRowId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfSubjectName = _cursor.getColumnIndexOrThrow("subjectname");
      final int _cursorIndexOfUniversalFilePath = _cursor.getColumnIndexOrThrow("univeral_file_path");
      final int _cursorIndexOfEmployeeCode = _cursor.getColumnIndexOrThrow("employeecode");
      final int _cursorIndexOfSubjectId = _cursor.getColumnIndexOrThrow("subjectid");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employeename");
      final int _cursorIndexOfChapterCount = _cursor.getColumnIndexOrThrow("chaptercount");
      // The list is sized to the row count so it does not grow during the loop.
      final List<ELearningSubjectModel.ELearningSubjectData> _result = new ArrayList<ELearningSubjectModel.ELearningSubjectData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ELearningSubjectModel.ELearningSubjectData _item;
        _item = new ELearningSubjectModel.ELearningSubjectData();
        final int _tmpRowId;
        _tmpRowId = _cursor.getInt(_cursorIndexOfRowId);
        _item.setRowId(_tmpRowId);
        final String _tmpSubjectName;
        _tmpSubjectName = _cursor.getString(_cursorIndexOfSubjectName);
        _item.setSubjectName(_tmpSubjectName);
        final String _tmpUniversalFilePath;
        _tmpUniversalFilePath = _cursor.getString(_cursorIndexOfUniversalFilePath);
        _item.setUniversalFilePath(_tmpUniversalFilePath);
        final String _tmpEmployeeCode;
        _tmpEmployeeCode = _cursor.getString(_cursorIndexOfEmployeeCode);
        _item.setEmployeeCode(_tmpEmployeeCode);
        final String _tmpSubjectId;
        _tmpSubjectId = _cursor.getString(_cursorIndexOfSubjectId);
        _item.setSubjectId(_tmpSubjectId);
        final String _tmpEmployeeName;
        _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpChapterCount;
        _tmpChapterCount = _cursor.getString(_cursorIndexOfChapterCount);
        _item.setChapterCount(_tmpChapterCount);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query object in finally frees both even when mapping
      // a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
