/*
 * Declares the Room queries for the LeaveType table. They read every row, insert a list that
 * replaces rows clashing on a key, and clear the table.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.LeaveType;

import java.util.List;

@Dao
public interface LeaveTypeDao {
    @Query("SELECT * FROM LeaveType")
    List<LeaveType> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<LeaveType> leaveTypes);

    @Query("DELETE FROM LeaveType")
    void deleteAll();
}
