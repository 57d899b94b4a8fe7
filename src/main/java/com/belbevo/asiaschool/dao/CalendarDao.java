/*
 * Declares reads, replace-on-conflict inserts and deletes for MyCalendar.CalendarData rows in the
 * calendar table, either all rows or only those whose type column equals a given string.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.MyCalendar;

import java.util.List;

@Dao
public interface CalendarDao {
    @Query("SELECT * FROM calendar")
    List<MyCalendar.CalendarData> getAll();

    @Query("SELECT * FROM calendar WHERE type = ?")
    List<MyCalendar.CalendarData> getByType(String type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MyCalendar.CalendarData> events);

    @Query("DELETE FROM calendar")
    void deleteAll();

    /**
     * A null type deletes nothing, since type = NULL never matches.
     */
    @Query("DELETE FROM calendar WHERE type = ?")
    void deleteByType(String type);
}
