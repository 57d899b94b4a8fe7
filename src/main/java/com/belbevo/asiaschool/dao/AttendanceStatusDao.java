/*
 * Declares Room access to the attendanceStatus table: fetch all AttendanceStatusData rows, insert
 * a list with replace on key conflict, and delete every row.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.AttendanceStatusData;

import java.util.List;

@Dao
public interface AttendanceStatusDao {
    @Query("SELECT * FROM attendanceStatus")
    List<AttendanceStatusData> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AttendanceStatusData> statuses);

    @Query("DELETE FROM attendanceStatus")
    void deleteAll();
}
