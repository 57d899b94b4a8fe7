/*
 * Implements MessageDao on SQLite through a RoomDatabase. Writes map each field of a Message to
 * one of 31 bound parameters, and reads map each result column back through a setter. The two list
 * fields, the other messages and the attachments, pass through one Converters instance to and from
 * text columns. The insertion adapter and the two delete statements are built once in the
 * constructor and reused. Each write runs in its own transaction, and getByType and both deletes
 * hand back their cursor, query or statement in a finally block, so an exception does not leave
 * them held.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.database.Converters;
import com.belbevo.asiaschool.domains.AttachmentArray;
import com.belbevo.asiaschool.domains.tables.MessageData;
import com.belbevo.asiaschool.domains.tables.MessageResponseModel;

import java.util.ArrayList;
import java.util.List;

public class MessageDao_Impl implements MessageDao {
  /**
   * Database these statements run on; it also supplies the begin, mark-successful and end
   * transaction calls that wrap every write.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and its binder; it is built once and used by insertAll
   * for every row of the list.
   */
  private final EntityInsertionAdapter __insertionAdapterOfMessage;

  /**
   * Turns the two list fields into text on write and back on read; the same instance is used by
   * bind and by getByType.
   */
  private final Converters __converters = new Converters();

  /**
   * Reusable DELETE for the whole table; each use must acquire it and then release it, as
   * deleteAll does.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Same pattern as the table-wide delete, with one placeholder for the type value.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByType;

  /**
   * Stores the database and builds the three statement holders; no SQL is executed here.
   */
  public MessageDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMessage = new EntityInsertionAdapter<MessageResponseModel.Message>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the parameter numbers used in bind. The first placeholder is
        // id, wrapped in nullif(?, 0), so an id of 0 is stored as NULL while any other id, such as
        // 7, is written as 7. With OR REPLACE, a row that clashes with an existing key or unique
        // value replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `Message`(`id`,`message`,`filepath`,`subject`,`filename`,`statusid`,`communicationid`,`from`,`date`,`from_img_path`,`creationdatetime`,`communicationstudentid`,`communicationteacherid`,`employeename`,`message_date`,`mobileno`,`from_name`,`from_code`,`message_to`,`old_communications`,`type`,`no_reply`,`alumnibatchid`,`createdby`,`from_alumni_id`,`messagedate`,`status`,`to_alumni_id`,`isteacher_active`,`image_array`,`noReply`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MessageResponseModel.Message value) {
        // Binds parameters 1 to 31 in the same order as the column list. Each nullable text field
        // is tested first and bound as NULL when absent, because bindString must not receive null.
        stmt.bindLong(1, value.getId());
        if (value.getMessage() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMessage());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFilePath());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getFileName());
        }
        // statusid and communicationid are bound as numbers straight from their getters, with no
        // null branch, unlike the text columns around them.
        stmt.bindLong(6, value.getStatusId());
        stmt.bindLong(7, value.getCommunicationId());
        if (value.getFrom() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getFrom());
        }
        if (value.getDate() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDate());
        }
        if (value.getFromImgPath() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getFromImgPath());
        }
        if (value.getCreationDateTime() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getCreationDateTime());
        }
        if (value.getCommunicationStudentId() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCommunicationStudentId());
        }
        if (value.getCommunicationTeacherId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCommunicationTeacherId());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmployeeName());
        }
        if (value.getMessageDate() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getMessageDate());
        }
        if (value.getMobileNo() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getMobileNo());
        }
        if (value.getFromName() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getFromName());
        }
        if (value.getFromCode() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getFromCode());
        }
        if (value.getMessageTo() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getMessageTo());
        }
        final String _tmp;
        // The other messages are turned into one string by the converter, and a null result is
        // stored as NULL in old_communications.
        _tmp = __converters.messageDataToString(value.getOtherMessages());
        if (_tmp == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp);
        }
        if (value.getMessageType() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getMessageType());
        }
        // From here on, field and column names differ: parentReplyDisabled goes to no_reply,
        // alumniDate to messagedate, isInactive to isteacher_active and teacherReplyDisabled to
        // noReply. getByType reads them back through the same pairs.
        if (value.getParentReplyDisabled() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getParentReplyDisabled());
        }
        if (value.getAlumniBatchId() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getAlumniBatchId());
        }
        if (value.getCreatedBy() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCreatedBy());
        }
        if (value.getFromAlumniId() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFromAlumniId());
        }
        if (value.getAlumniDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getAlumniDate());
        }
        if (value.getMessageStatus() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getMessageStatus());
        }
        if (value.getToAlumniId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getToAlumniId());
        }
        if (value.getIsInactive() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getIsInactive());
        }
        final String _tmp_1;
        // Attachments go through the converter into image_array, and a null result is bound as
        // NULL, just as for old_communications.
        _tmp_1 = __converters.attachmentsToString(value.getAttachments());
        if (_tmp_1 == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, _tmp_1);
        }
        // Parameter 31 is the last placeholder. A new field needs both a column in the INSERT list
        // and a bind at the matching index.
        if (value.getTeacherReplyDisabled() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getTeacherReplyDisabled());
        }
      }
    };
    // Fixed SQL with no placeholder, so deleteAll binds nothing before executing it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Message";
        return _query;
      }
    };
    // Its single placeholder is bound by deleteByType each time the statement is acquired.
    this.__preparedStmtOfDeleteByType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM Message WHERE type = ?";
        return _query;
      }
    };
  }

  /**
   * Runs the SELECT, builds one Message per row by passing every column to its setter, and returns
   * them in the order the cursor yields them. When nothing matches, it returns an empty list.
   */
  @Override
  public List<MessageResponseModel.Message> getByType(String type) {
    final String _sql = "SELECT * FROM Message WHERE type = ?";
    // Takes a query object from a shared pool, sized for one argument; the finally block releases
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type is bound as SQL NULL. In SQL, type = NULL is never true, so a null argument
    // yields an empty list, not the rows whose type is NULL.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up once, before the loop, not per row. getColumnIndexOrThrow
      // raises IllegalArgumentException if any of these names is absent, before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfMessage = _cursor.getColumnIndexOrThrow("message");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
      final int _cursorIndexOfSubject = _cursor.getColumnIndexOrThrow("subject");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfStatusId = _cursor.getColumnIndexOrThrow("statusid");
      final int _cursorIndexOfCommunicationId = _cursor.getColumnIndexOrThrow("communicationid");
      final int _cursorIndexOfFrom = _cursor.getColumnIndexOrThrow("from");
      final int _cursorIndexOfDate = _cursor.getColumnIndexOrThrow("date");
      final int _cursorIndexOfFromImgPath = _cursor.getColumnIndexOrThrow("from_img_path");
      final int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creationdatetime");
      final int _cursorIndexOfCommunicationStudentId = _cursor.getColumnIndexOrThrow("communicationstudentid");
      final int _cursorIndexOfCommunicationTeacherId = _cursor.getColumnIndexOrThrow("communicationteacherid");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employeename");
      final int _cursorIndexOfMessageDate = _cursor.getColumnIndexOrThrow("message_date");
      final int _cursorIndexOfMobileNo = _cursor.getColumnIndexOrThrow("mobileno");
      final int _cursorIndexOfFromName = _cursor.getColumnIndexOrThrow("from_name");
      final int _cursorIndexOfFromCode = _cursor.getColumnIndexOrThrow("from_code");
      final int _cursorIndexOfMessageTo = _cursor.getColumnIndexOrThrow("message_to");
      // The otherMessages field comes from old_communications. Like the pairs written in bind,
      // several fields here read columns whose names differ from their own.
      final int _cursorIndexOfOtherMessages = _cursor.getColumnIndexOrThrow("old_communications");
      final int _cursorIndexOfMessageType = _cursor.getColumnIndexOrThrow("type");
      final int _cursorIndexOfParentReplyDisabled = _cursor.getColumnIndexOrThrow("no_reply");
      final int _cursorIndexOfAlumniBatchId = _cursor.getColumnIndexOrThrow("alumnibatchid");
      final int _cursorIndexOfCreatedBy = _cursor.getColumnIndexOrThrow("createdby");
      final int _cursorIndexOfFromAlumniId = _cursor.getColumnIndexOrThrow("from_alumni_id");
      final int _cursorIndexOfAlumniDate = _cursor.getColumnIndexOrThrow("messagedate");
      final int _cursorIndexOfMessageStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfToAlumniId = _cursor.getColumnIndexOrThrow("to_alumni_id");
      final int _cursorIndexOfIsInactive = _cursor.getColumnIndexOrThrow("isteacher_active");
      final int _cursorIndexOfAttachments = _cursor.getColumnIndexOrThrow("image_array");
      final int _cursorIndexOfTeacherReplyDisabled = _cursor.getColumnIndexOrThrow("noReply");
      // The initial capacity is the row count, so the list need not grow while it fills. For zero
      // rows the loop never runs.
      final List<MessageResponseModel.Message> _result = new ArrayList<MessageResponseModel.Message>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MessageResponseModel.Message _item;
        _item = new MessageResponseModel.Message();
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpMessage;
        _tmpMessage = _cursor.getString(_cursorIndexOfMessage);
        _item.setMessage(_tmpMessage);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpSubject;
        _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
        _item.setSubject(_tmpSubject);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final int _tmpStatusId;
        _tmpStatusId = _cursor.getInt(_cursorIndexOfStatusId);
        _item.setStatusId(_tmpStatusId);
        final int _tmpCommunicationId;
        _tmpCommunicationId = _cursor.getInt(_cursorIndexOfCommunicationId);
        _item.setCommunicationId(_tmpCommunicationId);
        final String _tmpFrom;
        _tmpFrom = _cursor.getString(_cursorIndexOfFrom);
        _item.setFrom(_tmpFrom);
        final String _tmpDate;
        _tmpDate = _cursor.getString(_cursorIndexOfDate);
        _item.setDate(_tmpDate);
        final String _tmpFromImgPath;
        _tmpFromImgPath = _cursor.getString(_cursorIndexOfFromImgPath);
        _item.setFromImgPath(_tmpFromImgPath);
        final String _tmpCreationDateTime;
        _tmpCreationDateTime = _cursor.getString(_cursorIndexOfCreationDateTime);
        _item.setCreationDateTime(_tmpCreationDateTime);
        final String _tmpCommunicationStudentId;
        _tmpCommunicationStudentId = _cursor.getString(_cursorIndexOfCommunicationStudentId);
        _item.setCommunicationStudentId(_tmpCommunicationStudentId);
        final String _tmpCommunicationTeacherId;
        _tmpCommunicationTeacherId = _cursor.getString(_cursorIndexOfCommunicationTeacherId);
        _item.setCommunicationTeacherId(_tmpCommunicationTeacherId);
        final String _tmpEmployeeName;
        _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpMessageDate;
        _tmpMessageDate = _cursor.getString(_cursorIndexOfMessageDate);
        _item.setMessageDate(_tmpMessageDate);
        final String _tmpMobileNo;
        _tmpMobileNo = _cursor.getString(_cursorIndexOfMobileNo);
        _item.setMobileNo(_tmpMobileNo);
        final String _tmpFromName;
        _tmpFromName = _cursor.getString(_cursorIndexOfFromName);
        _item.setFromName(_tmpFromName);
        final String _tmpFromCode;
        _tmpFromCode = _cursor.getString(_cursorIndexOfFromCode);
        _item.setFromCode(_tmpFromCode);
        final String _tmpMessageTo;
        _tmpMessageTo = _cursor.getString(_cursorIndexOfMessageTo);
        _item.setMessageTo(_tmpMessageTo);
        final ArrayList<MessageData> _tmpOtherMessages;
        final String _tmp;
        _tmp = _cursor.getString(_cursorIndexOfOtherMessages);
        // Text from old_communications is parsed back into an ArrayList of MessageData by the same
        // converter that wrote it in bind.
        _tmpOtherMessages = __converters.stringToMessageData(_tmp);
        _item.setOtherMessages(_tmpOtherMessages);
        final String _tmpMessageType;
        _tmpMessageType = _cursor.getString(_cursorIndexOfMessageType);
        _item.setMessageType(_tmpMessageType);
        final String _tmpParentReplyDisabled;
        _tmpParentReplyDisabled = _cursor.getString(_cursorIndexOfParentReplyDisabled);
        _item.setParentReplyDisabled(_tmpParentReplyDisabled);
        final String _tmpAlumniBatchId;
        _tmpAlumniBatchId = _cursor.getString(_cursorIndexOfAlumniBatchId);
        _item.setAlumniBatchId(_tmpAlumniBatchId);
        final String _tmpCreatedBy;
        _tmpCreatedBy = _cursor.getString(_cursorIndexOfCreatedBy);
        _item.setCreatedBy(_tmpCreatedBy);
        final String _tmpFromAlumniId;
        _tmpFromAlumniId = _cursor.getString(_cursorIndexOfFromAlumniId);
        _item.setFromAlumniId(_tmpFromAlumniId);
        final String _tmpAlumniDate;
        _tmpAlumniDate = _cursor.getString(_cursorIndexOfAlumniDate);
        _item.setAlumniDate(_tmpAlumniDate);
        final String _tmpMessageStatus;
        _tmpMessageStatus = _cursor.getString(_cursorIndexOfMessageStatus);
        _item.setMessageStatus(_tmpMessageStatus);
        final String _tmpToAlumniId;
        _tmpToAlumniId = _cursor.getString(_cursorIndexOfToAlumniId);
        _item.setToAlumniId(_tmpToAlumniId);
        final String _tmpIsInactive;
        _tmpIsInactive = _cursor.getString(_cursorIndexOfIsInactive);
        _item.setIsInactive(_tmpIsInactive);
        final ArrayList<AttachmentArray> _tmpAttachments;
        final String _tmp_1;
        _tmp_1 = _cursor.getString(_cursorIndexOfAttachments);
        // image_array is parsed back into the attachments list in the same way.
        _tmpAttachments = __converters.stringToAttachments(_tmp_1);
        _item.setAttachments(_tmpAttachments);
        final String _tmpTeacherReplyDisabled;
        _tmpTeacherReplyDisabled = _cursor.getString(_cursorIndexOfTeacherReplyDisabled);
        _item.setTeacherReplyDisabled(_tmpTeacherReplyDisabled);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs both on success and on any exception: the cursor is closed and the pooled query is
      // handed back, so neither may be used after this method returns.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Writes the whole list inside one transaction. If any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back every row, so the table never holds only part of the
   * list. An empty list commits with no change.
   */
  @Override
  public void insertAll(List<MessageResponseModel.Message> messages) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfMessage.insert(messages);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Takes the shared DELETE statement before opening the transaction and hands it back only after
   * the transaction ends, so it is returned even when the delete throws.
   */
  @Override
  public void deleteAll() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released last, in the finally block; skipping this would leave the shared statement held.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  /**
   * Binds the type and deletes the matching rows in one transaction. As in getByType, a null type
   * matches no row, so nothing is deleted.
   */
  @Override
  public void deleteByType(String type) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByType.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (type == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, type);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByType.release(_stmt);
    }
  }
}
