/*
 * Declares the Room queries for the AdminAttendance table. Callers can read all rows or only the
 * rows for one date string, insert a list with replace on conflict, and delete either everything
 * or one date's rows.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.AdminAttendance;

import java.util.List;

@Dao
public interface AdminAttendanceDao {
    @Query("SELECT * FROM AdminAttendance")
    List<AdminAttendance> getAll();

    /**
     * Matching uses SQL equality, so a null date matches no rows.
     */
    @Query("SELECT * FROM AdminAttendance WHERE date = ?")
    List<AdminAttendance> getByType(String date);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AdminAttendance> attendances);

    @Query("DELETE FROM AdminAttendance")
    void deleteAll();

    @Query("DELETE FROM AdminAttendance WHERE date = ?")
    void deleteByType(String date);
}
