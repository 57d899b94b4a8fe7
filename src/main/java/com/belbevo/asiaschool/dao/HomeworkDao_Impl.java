/*
 * Saves and reads Homework rows through a Room database. The constructor builds one insert adapter
 * and two reusable delete statements, and every later call draws on them. The four query methods
 * each run a SELECT, then copy every column of each row into a new Homework. Writes run inside a
 * begin, mark-successful, end transaction, so a failure part way leaves the table as it was. The
 * attachment list is the only converted field: the shared Converters flattens it to one string
 * when binding and parses it back when reading. Every method blocks until the database work is
 * done and returns plain values.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.database.Converters;
import com.belbevo.asiaschool.domains.tables.Homework;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements HomeworkDao over the one RoomDatabase passed to the constructor. The adapter and both
 * delete statements are tied to that database and reused by every call, so an instance must not be
 * shared across databases.
 */
public class HomeworkDao_Impl implements HomeworkDao {
  private final RoomDatabase database;

  /**
   * Holds one compiled INSERT that is reused for each entity. The order in which bind fills
   * positions 1 to 22 must match the column list in createQuery exactly, or values land in the
   * wrong columns.
   */
  private final EntityInsertionAdapter insertionAdapter;

  /**
   * Holds a reusable DELETE with no arguments, used only by deleteAllHomework and handed out with
   * acquire and returned with release.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Holds a reusable DELETE with one placeholder, filled with the type string on each
   * deleteHomeworkByType call before it runs.
   */
  private final SharedSQLiteStatement deleteByTypeStatement;

  /**
   * One Converters instance serves both directions: attachmentsToString when binding and
   * stringToAttachments when reading. The two must stay inverse to each other or attachments
   * change on a round trip.
   */
  private final Converters converters = new Converters();

  /**
   * Builds the adapter and the two statements once, as anonymous subclasses whose createQuery
   * supplies the SQL. No SQL runs here; each statement is compiled on first use.
   */
  public HomeworkDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Homework>(database) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE makes a row that clashes on a key or unique column delete the old row
        // and take its place instead of failing. nullif(?, 0) turns a bound localId of 0 into
        // NULL, so a Homework whose local id was never set writes NULL rather than 0 into
        // uniqueId. For example, localId 0 is stored as NULL, while localId 12 is stored as 12 and
        // replaces any row already keyed 12.
        return "INSERT OR REPLACE INTO `Homework`(`uniqueId`,`id`,`description`,`name`,`classname`,`path`,`assignmenttype`,`sectionname`,`subjectname`,`filename`,`deadlinedate`,`date`,`type`,`createdbyname`,`created_on`,`deadlinetime`,`description_wh`,`remarks`,`submitstatus`,`submitteddatetime`,`attachment_array`,`ischecked`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Homework value) {
        // Position 1 is the placeholder wrapped in nullif, so this is the value that becomes NULL
        // when it is 0.
        stmt.bindLong(1, value.getLocalId());
        // homeworkId is read with a primitive getter and bound as a long with no null check.
        stmt.bindLong(2, value.getHomeworkId());
        // Each String field is checked before binding because the platform's bindString rejects a
        // null value. A null field is stored as SQL NULL instead, and getString returns it as null
        // again when read back.
        if (value.getHomeworkDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getHomeworkDescription());
        }
        if (value.getHomeworkName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getHomeworkName());
        }
        if (value.getClassName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getClassName());
        }
        // The path column is filled from filePath. Reads map it back through setFilePath.
        if (value.getFilePath() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFilePath());
        }
        if (value.getAssignmentType() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAssignmentType());
        }
        if (value.getSectionName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSectionName());
        }
        if (value.getSubjectName() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getSubjectName());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFileName());
        }
        if (value.getDeadlineDate() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDeadlineDate());
        }
        // The date column holds assignedDate; the column name and the field name differ here.
        if (value.getAssignedDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getAssignedDate());
        }
        // The type column is filled from homeworkType. This is the column matched by
        // deleteHomeworkByType and getHomeworkByType.
        if (value.getHomeworkType() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getHomeworkType());
        }
        if (value.getCreatedByName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getCreatedByName());
        }
        if (value.getCreatedOn() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreatedOn());
        }
        if (value.getDeadlineTime() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDeadlineTime());
        }
        if (value.getDescriptionWh() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDescriptionWh());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getRemarks());
        }
        // The submitstatus column is what getHomeworkByStatus and getHomeworkByStatusAndSubject
        // filter on.
        if (value.getSubmitStatus() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getSubmitStatus());
        }
        if (value.getSubmittedDateTime() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSubmittedDateTime());
        }
        final String _tmp;
        // The attachment list is flattened into a single string by the shared converter. If the
        // converter returns null, for instance for a missing list, column 21 is stored as NULL. On
        // reading, that stored value is passed to stringToAttachments.
        _tmp = HomeworkDao_Impl.this.converters.attachmentsToString(value.getAttachmentArray());
        if (_tmp == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, _tmp);
        }
        // The ischecked column holds checkedState as a string, not as an integer or boolean.
        if (value.getCheckedState() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getCheckedState());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row of the table is removed.
        return "DELETE FROM homework";
      }
    };
    this.deleteByTypeStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Removes every row whose type equals the bound argument. Because SQL's "= NULL" is never
        // true, binding null matches and removes nothing.
        return "DELETE FROM homework WHERE type = ?";
      }
    };
  }

  @Override
  public void insertHomework(List<Homework> homework) {
    // begin transaction, mark it successful after the insert, end it in any case
    this.database.beginTransaction();
    try {
      // The whole list is inserted inside one transaction. If the third of five items throws,
      // setTransactionSuccessful is skipped and endTransaction rolls back the first two as well.
      // An empty list inserts nothing and commits no change.
      this.insertionAdapter.insert(homework);
      // This runs only after every item has been inserted. It marks the transaction to commit when
      // endTransaction runs.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAllHomework() {
    // The statement is acquired before the transaction starts and released in the finally block.
    // Every acquire therefore has a matching release even when the delete throws, so the statement
    // can be handed out again next time.
    final SupportSQLiteStatement stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      // executes the delete
      stmt.executeUpdateDelete();
      // The deleted-row count returned by executeUpdateDelete is discarded. Callers cannot tell
      // whether anything was removed.
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      // Release comes after endTransaction, so the statement is not returned for reuse until the
      // transaction is finished.
      this.deleteAllStatement.release(stmt);
    }
  }

  @Override
  public void deleteHomeworkByType(String type) {
    final SupportSQLiteStatement stmt = this.deleteByTypeStatement.acquire();
    this.database.beginTransaction();
    try {
      // A null type is bound as NULL rather than passed to bindString. Under the rule for "type =
      // NULL", the statement then runs and deletes no rows.
      if (type == null) {
        stmt.bindNull(1);
      } else {
        stmt.bindString(1, type);
      }
      // executes the delete
      stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByTypeStatement.release(stmt);
    }
  }

  @Override
  public List<Homework> getHomeworkByType(String type) {
    // The table is named in lowercase here but as `Homework` in the insert. SQLite matches table
    // names without regard to case, so both refer to the same table.
    final String _sql = "SELECT * FROM homework WHERE type = ?";
    // Takes a query object sized for one argument, and releases it in the finally block once the
    // cursor is closed. It must not be used after release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Runs the SELECT and returns a cursor positioned before the first row. The loop below
    // advances it with moveToNext.
    final Cursor _cursor = this.database.query(_statement);
    try {
      // Column positions are looked up once by name before the loop, so SELECT * works whatever
      // the table's column order is. getColumnIndexOrThrow throws if a named column is missing, so
      // renaming a column requires changing these strings.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfAssignmenttype = _cursor.getColumnIndexOrThrow("assignmenttype");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfSubjectname = _cursor.getColumnIndexOrThrow("subjectname");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfDeadlinedate = _cursor.getColumnIndexOrThrow("deadlinedate");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCreatedbyname = _cursor.getColumnIndexOrThrow("createdbyname");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("created_on");
      final int _cursorIndexOfDeadlinetime = _cursor.getColumnIndexOrThrow("deadlinetime");
      final int _cursorIndexOfDescriptionWh = _cursor.getColumnIndexOrThrow("description_wh");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfSubmitstatus = _cursor.getColumnIndexOrThrow("submitstatus");
      final int _cursorIndexOfSubmitteddatetime = _cursor.getColumnIndexOrThrow("submitteddatetime");
      final int _cursorIndexOfAttachmentArray = _cursor.getColumnIndexOrThrow("attachment_array");
      final int _cursorIndexOfIschecked = _cursor.getColumnIndexOrThrow("ischecked");
      // Sizes the list to the cursor's row count. The list grows in row order, with no sorting.
      final List<Homework> _result = new ArrayList<Homework>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Homework _item;
        _item = new Homework();
        final int _tmpUniqueId;
        // uniqueId is read as an int and stored as localId. An entity inserted with localId 0
        // comes back with whatever value the row holds in uniqueId.
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setLocalId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setHomeworkId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setHomeworkDescription(_tmpDescription);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setHomeworkName(_tmpName);
        final String _tmpClassname;
        _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        _item.setClassName(_tmpClassname);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setFilePath(_tmpPath);
        final String _tmpAssignmenttype;
        _tmpAssignmenttype = _cursor.getString(_cursorIndexOfAssignmenttype);
        _item.setAssignmentType(_tmpAssignmenttype);
        final String _tmpSectionname;
        _tmpSectionname = _cursor.getString(_cursorIndexOfSectionname);
        _item.setSectionName(_tmpSectionname);
        final String _tmpSubjectname;
        _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        _item.setSubjectName(_tmpSubjectname);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _item.setFileName(_tmpFilename);
        final String _tmpDeadlinedate;
        _tmpDeadlinedate = _cursor.getString(_cursorIndexOfDeadlinedate);
        _item.setDeadlineDate(_tmpDeadlinedate);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        // The date column fills assignedDate, mirroring how the insert binds it.
        _item.setAssignedDate(_tmpDate);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        // The type column fills homeworkType; every row here matches the type argument.
        _item.setHomeworkType(_tmpType);
        final String _tmpCreatedbyname;
        _tmpCreatedbyname = _cursor.getString(_cursorIndexOfCreatedbyname);
        _item.setCreatedByName(_tmpCreatedbyname);
        final String _tmpCreated_on;
        _tmpCreated_on = _cursor.getString(_cursorIndexOfCreatedOn);
        _item.setCreatedOn(_tmpCreated_on);
        final String _tmpDeadlinetime;
        _tmpDeadlinetime = _cursor.getString(_cursorIndexOfDeadlinetime);
        _item.setDeadlineTime(_tmpDeadlinetime);
        final String _tmpDescription_wh;
        _tmpDescription_wh = _cursor.getString(_cursorIndexOfDescriptionWh);
        _item.setDescriptionWh(_tmpDescription_wh);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpSubmitstatus;
        _tmpSubmitstatus = _cursor.getString(_cursorIndexOfSubmitstatus);
        _item.setSubmitStatus(_tmpSubmitstatus);
        final String _tmpSubmitteddatetime;
        _tmpSubmitteddatetime = _cursor.getString(_cursorIndexOfSubmitteddatetime);
        _item.setSubmittedDateTime(_tmpSubmitteddatetime);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttachmentArray);
        // The stored attachment string is rebuilt into a list by the same Converters instance that
        // flattened it on insert.
        _item.setAttachmentArray(this.converters.stringToAttachments(_tmp));
        final String _tmpIschecked;
        _tmpIschecked = _cursor.getString(_cursorIndexOfIschecked);
        _item.setCheckedState(_tmpIschecked);
        _result.add(_item);
      }
      // Returns an empty list, never null, when no row has the requested type, including when type
      // is null.
      return _result;
    } finally {
      // The cursor is closed before the statement is released. Both happen even if a column lookup
      // or a converter call throws part way through.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Homework> getHomeworkByStatus(String submitstatus) {
    // Filters on submitstatus instead of type. The row-to-Homework mapping below is the same one
    // used by getHomeworkByType.
    final String _sql = "SELECT * FROM homework WHERE submitstatus = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null submitstatus is bound as NULL, which matches no rows, so the result is an empty list.
    if (submitstatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, submitstatus);
    }
    final Cursor _cursor = this.database.query(_statement);
    try {
      // These lookups mirror those in getHomeworkByType and need the same column names.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfAssignmenttype = _cursor.getColumnIndexOrThrow("assignmenttype");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfSubjectname = _cursor.getColumnIndexOrThrow("subjectname");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfDeadlinedate = _cursor.getColumnIndexOrThrow("deadlinedate");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCreatedbyname = _cursor.getColumnIndexOrThrow("createdbyname");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("created_on");
      final int _cursorIndexOfDeadlinetime = _cursor.getColumnIndexOrThrow("deadlinetime");
      final int _cursorIndexOfDescriptionWh = _cursor.getColumnIndexOrThrow("description_wh");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfSubmitstatus = _cursor.getColumnIndexOrThrow("submitstatus");
      final int _cursorIndexOfSubmitteddatetime = _cursor.getColumnIndexOrThrow("submitteddatetime");
      final int _cursorIndexOfAttachmentArray = _cursor.getColumnIndexOrThrow("attachment_array");
      final int _cursorIndexOfIschecked = _cursor.getColumnIndexOrThrow("ischecked");
      final List<Homework> _result = new ArrayList<Homework>(_cursor.getCount());
      // Builds one new Homework per matching row, in cursor order.
      while(_cursor.moveToNext()) {
        final Homework _item;
        _item = new Homework();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setLocalId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setHomeworkId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setHomeworkDescription(_tmpDescription);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setHomeworkName(_tmpName);
        final String _tmpClassname;
        _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        _item.setClassName(_tmpClassname);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setFilePath(_tmpPath);
        final String _tmpAssignmenttype;
        _tmpAssignmenttype = _cursor.getString(_cursorIndexOfAssignmenttype);
        _item.setAssignmentType(_tmpAssignmenttype);
        final String _tmpSectionname;
        _tmpSectionname = _cursor.getString(_cursorIndexOfSectionname);
        _item.setSectionName(_tmpSectionname);
        final String _tmpSubjectname;
        _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        _item.setSubjectName(_tmpSubjectname);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _item.setFileName(_tmpFilename);
        final String _tmpDeadlinedate;
        _tmpDeadlinedate = _cursor.getString(_cursorIndexOfDeadlinedate);
        _item.setDeadlineDate(_tmpDeadlinedate);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setAssignedDate(_tmpDate);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setHomeworkType(_tmpType);
        final String _tmpCreatedbyname;
        _tmpCreatedbyname = _cursor.getString(_cursorIndexOfCreatedbyname);
        _item.setCreatedByName(_tmpCreatedbyname);
        final String _tmpCreated_on;
        _tmpCreated_on = _cursor.getString(_cursorIndexOfCreatedOn);
        _item.setCreatedOn(_tmpCreated_on);
        final String _tmpDeadlinetime;
        _tmpDeadlinetime = _cursor.getString(_cursorIndexOfDeadlinetime);
        _item.setDeadlineTime(_tmpDeadlinetime);
        final String _tmpDescription_wh;
        _tmpDescription_wh = _cursor.getString(_cursorIndexOfDescriptionWh);
        _item.setDescriptionWh(_tmpDescription_wh);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpSubmitstatus;
        _tmpSubmitstatus = _cursor.getString(_cursorIndexOfSubmitstatus);
        _item.setSubmitStatus(_tmpSubmitstatus);
        final String _tmpSubmitteddatetime;
        _tmpSubmitteddatetime = _cursor.getString(_cursorIndexOfSubmitteddatetime);
        _item.setSubmittedDateTime(_tmpSubmitteddatetime);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttachmentArray);
        _item.setAttachmentArray(this.converters.stringToAttachments(_tmp));
        final String _tmpIschecked;
        _tmpIschecked = _cursor.getString(_cursorIndexOfIschecked);
        _item.setCheckedState(_tmpIschecked);
        _result.add(_item);
      }
      // Returns an empty list when no row has the given status.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Homework> getAllHomework() {
    // Has no WHERE clause, so every stored row is read in whatever order SQLite returns them.
    final String _sql = "select * from homework";
    // The query is acquired with an argument count of 0 because the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfAssignmenttype = _cursor.getColumnIndexOrThrow("assignmenttype");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfSubjectname = _cursor.getColumnIndexOrThrow("subjectname");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfDeadlinedate = _cursor.getColumnIndexOrThrow("deadlinedate");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCreatedbyname = _cursor.getColumnIndexOrThrow("createdbyname");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("created_on");
      final int _cursorIndexOfDeadlinetime = _cursor.getColumnIndexOrThrow("deadlinetime");
      final int _cursorIndexOfDescriptionWh = _cursor.getColumnIndexOrThrow("description_wh");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfSubmitstatus = _cursor.getColumnIndexOrThrow("submitstatus");
      final int _cursorIndexOfSubmitteddatetime = _cursor.getColumnIndexOrThrow("submitteddatetime");
      final int _cursorIndexOfAttachmentArray = _cursor.getColumnIndexOrThrow("attachment_array");
      final int _cursorIndexOfIschecked = _cursor.getColumnIndexOrThrow("ischecked");
      // An empty table gives a list of size 0.
      final List<Homework> _result = new ArrayList<Homework>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Homework _item;
        _item = new Homework();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setLocalId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setHomeworkId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setHomeworkDescription(_tmpDescription);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setHomeworkName(_tmpName);
        final String _tmpClassname;
        _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        _item.setClassName(_tmpClassname);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setFilePath(_tmpPath);
        final String _tmpAssignmenttype;
        _tmpAssignmenttype = _cursor.getString(_cursorIndexOfAssignmenttype);
        _item.setAssignmentType(_tmpAssignmenttype);
        final String _tmpSectionname;
        _tmpSectionname = _cursor.getString(_cursorIndexOfSectionname);
        _item.setSectionName(_tmpSectionname);
        final String _tmpSubjectname;
        _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        _item.setSubjectName(_tmpSubjectname);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _item.setFileName(_tmpFilename);
        final String _tmpDeadlinedate;
        _tmpDeadlinedate = _cursor.getString(_cursorIndexOfDeadlinedate);
        _item.setDeadlineDate(_tmpDeadlinedate);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setAssignedDate(_tmpDate);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setHomeworkType(_tmpType);
        final String _tmpCreatedbyname;
        _tmpCreatedbyname = _cursor.getString(_cursorIndexOfCreatedbyname);
        _item.setCreatedByName(_tmpCreatedbyname);
        final String _tmpCreated_on;
        _tmpCreated_on = _cursor.getString(_cursorIndexOfCreatedOn);
        _item.setCreatedOn(_tmpCreated_on);
        final String _tmpDeadlinetime;
        _tmpDeadlinetime = _cursor.getString(_cursorIndexOfDeadlinetime);
        _item.setDeadlineTime(_tmpDeadlinetime);
        final String _tmpDescription_wh;
        _tmpDescription_wh = _cursor.getString(_cursorIndexOfDescriptionWh);
        _item.setDescriptionWh(_tmpDescription_wh);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpSubmitstatus;
        _tmpSubmitstatus = _cursor.getString(_cursorIndexOfSubmitstatus);
        _item.setSubmitStatus(_tmpSubmitstatus);
        final String _tmpSubmitteddatetime;
        _tmpSubmitteddatetime = _cursor.getString(_cursorIndexOfSubmitteddatetime);
        _item.setSubmittedDateTime(_tmpSubmitteddatetime);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttachmentArray);
        _item.setAttachmentArray(this.converters.stringToAttachments(_tmp));
        final String _tmpIschecked;
        _tmpIschecked = _cursor.getString(_cursorIndexOfIschecked);
        _item.setCheckedState(_tmpIschecked);
        _result.add(_item);
      }
      // Every row in the table is returned, whatever its type or status.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Homework> getHomeworkByStatusAndSubject(String submitstatus, String subject) {
    // Both conditions must hold. For example, status "x" with subject "y" returns only rows whose
    // submitstatus is "x" and whose subjectname is "y".
    final String _sql = "SELECT * FROM homework WHERE submitstatus = ? and subjectname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (submitstatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, submitstatus);
    }
    // The subject is bound at index 2 because it fills the second placeholder. A null subject
    // matches nothing, so the result is empty.
    _argIndex = 2;
    if (subject == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subject);
    }
    // The query runs only after both arguments are bound.
    final Cursor _cursor = this.database.query(_statement);
    try {
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfClassname = _cursor.getColumnIndexOrThrow("classname");
      final int _cursorIndexOfPath = _cursor.getColumnIndexOrThrow("path");
      final int _cursorIndexOfAssignmenttype = _cursor.getColumnIndexOrThrow("assignmenttype");
      final int _cursorIndexOfSectionname = _cursor.getColumnIndexOrThrow("sectionname");
      final int _cursorIndexOfSubjectname = _cursor.getColumnIndexOrThrow("subjectname");
      final int _cursorIndexOfFilename = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfDeadlinedate = _cursor.getColumnIndexOrThrow("deadlinedate");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfCreatedbyname = _cursor.getColumnIndexOrThrow("createdbyname");
      final int _cursorIndexOfCreatedOn = _cursor.getColumnIndexOrThrow("created_on");
      final int _cursorIndexOfDeadlinetime = _cursor.getColumnIndexOrThrow("deadlinetime");
      final int _cursorIndexOfDescriptionWh = _cursor.getColumnIndexOrThrow("description_wh");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfSubmitstatus = _cursor.getColumnIndexOrThrow("submitstatus");
      final int _cursorIndexOfSubmitteddatetime = _cursor.getColumnIndexOrThrow("submitteddatetime");
      final int _cursorIndexOfAttachmentArray = _cursor.getColumnIndexOrThrow("attachment_array");
      final int _cursorIndexOfIschecked = _cursor.getColumnIndexOrThrow("ischecked");
      final List<Homework> _result = new ArrayList<Homework>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Homework _item;
        _item = new Homework();
        final int _tmpUniqueId;
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setLocalId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setHomeworkId(_tmpId);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setHomeworkDescription(_tmpDescription);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setHomeworkName(_tmpName);
        final String _tmpClassname;
        _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        _item.setClassName(_tmpClassname);
        final String _tmpPath;
        _tmpPath = _cursor.getString(_cursorIndexOfPath);
        _item.setFilePath(_tmpPath);
        final String _tmpAssignmenttype;
        _tmpAssignmenttype = _cursor.getString(_cursorIndexOfAssignmenttype);
        _item.setAssignmentType(_tmpAssignmenttype);
        final String _tmpSectionname;
        _tmpSectionname = _cursor.getString(_cursorIndexOfSectionname);
        _item.setSectionName(_tmpSectionname);
        final String _tmpSubjectname;
        _tmpSubjectname = _cursor.getString(_cursorIndexOfSubjectname);
        _item.setSubjectName(_tmpSubjectname);
        final String _tmpFilename;
        _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
        _item.setFileName(_tmpFilename);
        final String _tmpDeadlinedate;
        _tmpDeadlinedate = _cursor.getString(_cursorIndexOfDeadlinedate);
        _item.setDeadlineDate(_tmpDeadlinedate);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setAssignedDate(_tmpDate);
        final String _tmpType;
        _tmpType = _cursor.getString(_cursorIndexOfType);
        _item.setHomeworkType(_tmpType);
        final String _tmpCreatedbyname;
        _tmpCreatedbyname = _cursor.getString(_cursorIndexOfCreatedbyname);
        _item.setCreatedByName(_tmpCreatedbyname);
        final String _tmpCreated_on;
        _tmpCreated_on = _cursor.getString(_cursorIndexOfCreatedOn);
        _item.setCreatedOn(_tmpCreated_on);
        final String _tmpDeadlinetime;
        _tmpDeadlinetime = _cursor.getString(_cursorIndexOfDeadlinetime);
        _item.setDeadlineTime(_tmpDeadlinetime);
        final String _tmpDescription_wh;
        _tmpDescription_wh = _cursor.getString(_cursorIndexOfDescriptionWh);
        _item.setDescriptionWh(_tmpDescription_wh);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpSubmitstatus;
        _tmpSubmitstatus = _cursor.getString(_cursorIndexOfSubmitstatus);
        _item.setSubmitStatus(_tmpSubmitstatus);
        final String _tmpSubmitteddatetime;
        _tmpSubmitteddatetime = _cursor.getString(_cursorIndexOfSubmitteddatetime);
        _item.setSubmittedDateTime(_tmpSubmitteddatetime);
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfAttachmentArray);
        _item.setAttachmentArray(this.converters.stringToAttachments(_tmp));
        final String _tmpIschecked;
        _tmpIschecked = _cursor.getString(_cursorIndexOfIschecked);
        _item.setCheckedState(_tmpIschecked);
        _result.add(_item);
      }
      // The list is empty when no row matches both values.
      return _result;
    } finally {
      // The query object is released only after its cursor is closed, as in the other query
      // methods.
      _cursor.close();
      _statement.release();
    }
  }
}
