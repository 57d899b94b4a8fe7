/*
 * Reads and writes ComplaintData rows through the RoomDatabase given to the constructor. Apart
 * from uniqueId and id, every field is held as text. The insert adapter binds thirty-seven
 * placeholders in the order of its column list, and getAll reads the same columns back by name
 * into a fresh ComplaintData per row. The column names in the insert SQL, the bind positions and
 * the names read in getAll must stay in step; any shift puts values in the wrong field or throws.
 * insertAll and deleteAll each run inside a transaction.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.belbevo.asiaschool.domains.tables.Complaint;

import java.util.ArrayList;
import java.util.List;

public class ComplaintDao_Impl implements ComplaintDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter __insertionAdapterOfComplaintData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ComplaintDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The adapter pairs the insert SQL with the per-object bind step below; insertAll passes it
    // the whole list.
    this.__insertionAdapterOfComplaintData = new EntityInsertionAdapter<Complaint.ComplaintData>(__db) {
      @Override
      public String createQuery() {
        // uniqueId goes through nullif(?, 0), so 0 is stored as NULL while 42 stays 42. When the
        // column is an integer primary key, this lets the database choose the key for unsaved
        // objects. OR REPLACE then drops any row the new one clashes with on a unique key.
        return "INSERT OR REPLACE INTO `ComplaintData`(`uniqueId`,`id`,`name`,`actual_close_date`,`amount`,`assignedtoid`,`classid`,`commited_closure_date`,`complaintby`,`complaintdate`,`complaintno`,`complainttype`,`complainttypecategoryid`,`complainttypeid`,`creationdatetime`,`dateofresolution`,`description`,`employeename`,`expected_closure_date`,`filename`,`filepath`,`isresolved`,`remarks`,`resolvedby`,`resolvedbyid`,`roomid`,`sectionid`,`severityid`,`staffid`,`studentid`,`univeral_file_path`,`floorid`,`blockid`,`roomno`,`school_room_id`,`school_floor_id`,`school_block_id`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Complaint.ComplaintData value) {
        // Positions 1 and 2 are the two integer fields and are bound directly. The query itself
        // turns a uniqueId of 0 into NULL.
        stmt.bindLong(1, value.getUniqueId());
        stmt.bindLong(2, value.getId());
        // Every text field from here on follows one pattern: null becomes SQL NULL, and anything
        // else is bound as a string.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getActualCloseDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getActualCloseDate());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAmount());
        }
        if (value.getAssignedToId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAssignedToId());
        }
        if (value.getClassId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getClassId());
        }
        // The SQL column here is commited_closure_date. The getter and that column are linked only
        // by this bind position, 8.
        if (value.getCommittedClosureDate() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCommittedClosureDate());
        }
        if (value.getComplaintBy() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getComplaintBy());
        }
        if (value.getComplaintDate() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComplaintDate());
        }
        if (value.getComplaintNo() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getComplaintNo());
        }
        if (value.getComplaintType() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getComplaintType());
        }
        if (value.getComplaintTypeCategoryId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getComplaintTypeCategoryId());
        }
        if (value.getComplaintTypeId() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getComplaintTypeId());
        }
        // Date and time fields such as creationdatetime and dateofresolution are bound as plain
        // strings. The table holds them as text, so any ordering by them follows the text format.
        if (value.getCreationDateTime() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCreationDateTime());
        }
        if (value.getDateOfResolution() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDateOfResolution());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDescription());
        }
        if (value.getEmployeeName() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getEmployeeName());
        }
        if (value.getExpectedClosureDate() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getExpectedClosureDate());
        }
        if (value.getFileName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getFileName());
        }
        if (value.getFilePath() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getFilePath());
        }
        // isresolved is stored as text, not as a 0/1 integer, so it keeps whatever string the
        // object holds.
        if (value.getIsResolved() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIsResolved());
        }
        if (value.getRemarks() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getRemarks());
        }
        if (value.getResolvedBy() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getResolvedBy());
        }
        if (value.getResolvedById() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getResolvedById());
        }
        // roomid at 26 and school_room_id at 35 are separate columns filled from separate getters.
        if (value.getRoomId() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.getRoomId());
        }
        if (value.getSectionId() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getSectionId());
        }
        if (value.getSeverityId() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getSeverityId());
        }
        if (value.getStaffId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getStaffId());
        }
        if (value.getStudentId() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getStudentId());
        }
        // Position 31 maps getUniversalFilePath to the column univeral_file_path, as named in the
        // SQL.
        if (value.getUniversalFilePath() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getUniversalFilePath());
        }
        // Positions 32 to 37 are the location fields, in the same order as the end of the column
        // list.
        if (value.getFloorId() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindString(32, value.getFloorId());
        }
        if (value.getBlockId() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindString(33, value.getBlockId());
        }
        if (value.getRoomNo() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getRoomNo());
        }
        // The three school location ids close the list at 35, 36 and 37.
        if (value.getSchoolRoomId() == null) {
          stmt.bindNull(35);
        } else {
          stmt.bindString(35, value.getSchoolRoomId());
        }
        if (value.getSchoolFloorId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getSchoolFloorId());
        }
        if (value.getSchoolBlockId() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getSchoolBlockId());
        }
      }
    };
    // One compiled DELETE, kept for reuse by deleteAll.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ComplaintData";
        return _query;
      }
    };
  }

  @Override
  public List<Complaint.ComplaintData> getAll() {
    final String _sql = "SELECT * FROM ComplaintData";
    // Pooled query with no arguments; it is released in finally once reading ends.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // All thirty-seven positions are found by name before the loop. If any column is missing,
      // getColumnIndexOrThrow throws and no row is read.
      final int _cursorIndexOfUniqueId = _cursor.getColumnIndexOrThrow("uniqueId");
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfActualCloseDate = _cursor.getColumnIndexOrThrow("actual_close_date");
      final int _cursorIndexOfAmount = _cursor.getColumnIndexOrThrow("amount");
      final int _cursorIndexOfAssignedToId = _cursor.getColumnIndexOrThrow("assignedtoid");
      final int _cursorIndexOfClassId = _cursor.getColumnIndexOrThrow("classid");
      // Read by the SQL name commited_closure_date, which must match the insert's column list.
      final int _cursorIndexOfCommittedClosureDate = _cursor.getColumnIndexOrThrow("commited_closure_date");
      final int _cursorIndexOfComplaintBy = _cursor.getColumnIndexOrThrow("complaintby");
      final int _cursorIndexOfComplaintDate = _cursor.getColumnIndexOrThrow("complaintdate");
      final int _cursorIndexOfComplaintNo = _cursor.getColumnIndexOrThrow("complaintno");
      final int _cursorIndexOfComplaintType = _cursor.getColumnIndexOrThrow("complainttype");
      final int _cursorIndexOfComplaintTypeCategoryId = _cursor.getColumnIndexOrThrow("complainttypecategoryid");
      final int _cursorIndexOfComplaintTypeId = _cursor.getColumnIndexOrThrow("complainttypeid");
      final int _cursorIndexOfCreationDateTime = _cursor.getColumnIndexOrThrow("creationdatetime");
      final int _cursorIndexOfDateOfResolution = _cursor.getColumnIndexOrThrow("dateofresolution");
      final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
      final int _cursorIndexOfEmployeeName = _cursor.getColumnIndexOrThrow("employeename");
      final int _cursorIndexOfExpectedClosureDate = _cursor.getColumnIndexOrThrow("expected_closure_date");
      final int _cursorIndexOfFileName = _cursor.getColumnIndexOrThrow("filename");
      final int _cursorIndexOfFilePath = _cursor.getColumnIndexOrThrow("filepath");
      final int _cursorIndexOfResolved = _cursor.getColumnIndexOrThrow("isresolved");
      final int _cursorIndexOfRemarks = _cursor.getColumnIndexOrThrow("remarks");
      final int _cursorIndexOfResolvedBy = _cursor.getColumnIndexOrThrow("resolvedby");
      final int _cursorIndexOfResolvedById = _cursor.getColumnIndexOrThrow("resolvedbyid");
      final int _cursorIndexOfRoomId = _cursor.getColumnIndexOrThrow("roomid");
      final int _cursorIndexOfSectionId = _cursor.getColumnIndexOrThrow("sectionid");
      final int _cursorIndexOfSeverityId = _cursor.getColumnIndexOrThrow("severityid");
      final int _cursorIndexOfStaffId = _cursor.getColumnIndexOrThrow("staffid");
      final int _cursorIndexOfStudentId = _cursor.getColumnIndexOrThrow("studentid");
      // Read by the SQL name univeral_file_path.
      final int _cursorIndexOfUniversalFilePath = _cursor.getColumnIndexOrThrow("univeral_file_path");
      final int _cursorIndexOfFloorId = _cursor.getColumnIndexOrThrow("floorid");
      final int _cursorIndexOfBlockId = _cursor.getColumnIndexOrThrow("blockid");
      final int _cursorIndexOfRoomNo = _cursor.getColumnIndexOrThrow("roomno");
      final int _cursorIndexOfSchoolRoomId = _cursor.getColumnIndexOrThrow("school_room_id");
      final int _cursorIndexOfSchoolFloorId = _cursor.getColumnIndexOrThrow("school_floor_id");
      final int _cursorIndexOfSchoolBlockId = _cursor.getColumnIndexOrThrow("school_block_id");
      // Capacity is the row count, so filling never regrows the list. No rows gives an empty list.
      final List<Complaint.ComplaintData> _result = new ArrayList<Complaint.ComplaintData>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Complaint.ComplaintData _item;
        _item = new Complaint.ComplaintData();
        final int _tmpUniqueId;
        // getInt reads a NULL uniqueId or id as 0.
        _tmpUniqueId = _cursor.getInt(_cursorIndexOfUniqueId);
        _item.setUniqueId(_tmpUniqueId);
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        _item.setId(_tmpId);
        final String _tmpName;
        // Each text column is copied as is; a NULL column becomes a null field.
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final String _tmpActualCloseDate;
        _tmpActualCloseDate = _cursor.getString(_cursorIndexOfActualCloseDate);
        _item.setActualCloseDate(_tmpActualCloseDate);
        final String _tmpAmount;
        _tmpAmount = _cursor.getString(_cursorIndexOfAmount);
        _item.setAmount(_tmpAmount);
        final String _tmpAssignedToId;
        _tmpAssignedToId = _cursor.getString(_cursorIndexOfAssignedToId);
        _item.setAssignedToId(_tmpAssignedToId);
        final String _tmpClassId;
        _tmpClassId = _cursor.getString(_cursorIndexOfClassId);
        _item.setClassId(_tmpClassId);
        final String _tmpCommittedClosureDate;
        _tmpCommittedClosureDate = _cursor.getString(_cursorIndexOfCommittedClosureDate);
        _item.setCommittedClosureDate(_tmpCommittedClosureDate);
        final String _tmpComplaintBy;
        _tmpComplaintBy = _cursor.getString(_cursorIndexOfComplaintBy);
        _item.setComplaintBy(_tmpComplaintBy);
        final String _tmpComplaintDate;
        _tmpComplaintDate = _cursor.getString(_cursorIndexOfComplaintDate);
        // Dates come back as the same strings that bind wrote; no parsing takes place.
        _item.setComplaintDate(_tmpComplaintDate);
        final String _tmpComplaintNo;
        _tmpComplaintNo = _cursor.getString(_cursorIndexOfComplaintNo);
        _item.setComplaintNo(_tmpComplaintNo);
        final String _tmpComplaintType;
        _tmpComplaintType = _cursor.getString(_cursorIndexOfComplaintType);
        _item.setComplaintType(_tmpComplaintType);
        final String _tmpComplaintTypeCategoryId;
        _tmpComplaintTypeCategoryId = _cursor.getString(_cursorIndexOfComplaintTypeCategoryId);
        _item.setComplaintTypeCategoryId(_tmpComplaintTypeCategoryId);
        final String _tmpComplaintTypeId;
        _tmpComplaintTypeId = _cursor.getString(_cursorIndexOfComplaintTypeId);
        _item.setComplaintTypeId(_tmpComplaintTypeId);
        final String _tmpCreationDateTime;
        _tmpCreationDateTime = _cursor.getString(_cursorIndexOfCreationDateTime);
        _item.setCreationDateTime(_tmpCreationDateTime);
        final String _tmpDateOfResolution;
        _tmpDateOfResolution = _cursor.getString(_cursorIndexOfDateOfResolution);
        _item.setDateOfResolution(_tmpDateOfResolution);
        final String _tmpDescription;
        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        _item.setDescription(_tmpDescription);
        final String _tmpEmployeeName;
        _tmpEmployeeName = _cursor.getString(_cursorIndexOfEmployeeName);
        _item.setEmployeeName(_tmpEmployeeName);
        final String _tmpExpectedClosureDate;
        _tmpExpectedClosureDate = _cursor.getString(_cursorIndexOfExpectedClosureDate);
        _item.setExpectedClosureDate(_tmpExpectedClosureDate);
        final String _tmpFileName;
        _tmpFileName = _cursor.getString(_cursorIndexOfFileName);
        _item.setFileName(_tmpFileName);
        final String _tmpFilePath;
        _tmpFilePath = _cursor.getString(_cursorIndexOfFilePath);
        _item.setFilePath(_tmpFilePath);
        final String _tmpResolved;
        // isresolved comes back as the stored string; it is not converted to a boolean here.
        _tmpResolved = _cursor.getString(_cursorIndexOfResolved);
        _item.setResolved(_tmpResolved);
        final String _tmpRemarks;
        _tmpRemarks = _cursor.getString(_cursorIndexOfRemarks);
        _item.setRemarks(_tmpRemarks);
        final String _tmpResolvedBy;
        _tmpResolvedBy = _cursor.getString(_cursorIndexOfResolvedBy);
        _item.setResolvedBy(_tmpResolvedBy);
        final String _tmpResolvedById;
        _tmpResolvedById = _cursor.getString(_cursorIndexOfResolvedById);
        _item.setResolvedById(_tmpResolvedById);
        final String _tmpRoomId;
        _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
        _item.setRoomId(_tmpRoomId);
        final String _tmpSectionId;
        _tmpSectionId = _cursor.getString(_cursorIndexOfSectionId);
        _item.setSectionId(_tmpSectionId);
        final String _tmpSeverityId;
        _tmpSeverityId = _cursor.getString(_cursorIndexOfSeverityId);
        _item.setSeverityId(_tmpSeverityId);
        final String _tmpStaffId;
        _tmpStaffId = _cursor.getString(_cursorIndexOfStaffId);
        _item.setStaffId(_tmpStaffId);
        final String _tmpStudentId;
        _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
        _item.setStudentId(_tmpStudentId);
        final String _tmpUniversalFilePath;
        _tmpUniversalFilePath = _cursor.getString(_cursorIndexOfUniversalFilePath);
        _item.setUniversalFilePath(_tmpUniversalFilePath);
        final String _tmpFloorId;
        _tmpFloorId = _cursor.getString(_cursorIndexOfFloorId);
        _item.setFloorId(_tmpFloorId);
        final String _tmpBlockId;
        _tmpBlockId = _cursor.getString(_cursorIndexOfBlockId);
        _item.setBlockId(_tmpBlockId);
        final String _tmpRoomNo;
        _tmpRoomNo = _cursor.getString(_cursorIndexOfRoomNo);
        _item.setRoomNo(_tmpRoomNo);
        final String _tmpSchoolRoomId;
        _tmpSchoolRoomId = _cursor.getString(_cursorIndexOfSchoolRoomId);
        _item.setSchoolRoomId(_tmpSchoolRoomId);
        final String _tmpSchoolFloorId;
        _tmpSchoolFloorId = _cursor.getString(_cursorIndexOfSchoolFloorId);
        _item.setSchoolFloorId(_tmpSchoolFloorId);
        final String _tmpSchoolBlockId;
        _tmpSchoolBlockId = _cursor.getString(_cursorIndexOfSchoolBlockId);
        _item.setSchoolBlockId(_tmpSchoolBlockId);
        // Objects are added in cursor order. The query has no ORDER BY, so the order is whatever
        // SQLite returns.
        _result.add(_item);
      }
      // The cursor is closed in finally before the caller receives the list.
      return _result;
    } finally {
      // The cursor is closed and the pooled query returned even if mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insertAll(List<Complaint.ComplaintData> complaints) {
    // Every complaint in the list is inserted in one transaction. An exception on any row skips
    // setTransactionSuccessful, and endTransaction undoes the whole batch; a failure on row 10 of
    // 40 leaves the table as it was.
    __db.beginTransaction();
    try {
      // The adapter binds each object with the bind method above and runs one insert per object.
      __insertionAdapterOfComplaintData.insert(complaints);
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs even after an exception, so the connection never stays inside an open
      // transaction.
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    // The statement is borrowed before the transaction starts and given back after it ends, inside
    // finally, so an exception cannot strand it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows removed is not returned to the caller.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful ran; otherwise the deletion is
      // rolled back.
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
