/*
 * Declares reads, bulk inserts and deletes of Birthday rows, either all rows or only those whose
 * type column equals a given string.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.Birthday;

import java.util.List;

@Dao
public interface BirthDayDao {
    @Query("SELECT * FROM Birthday")
    List<Birthday> getAll();

    /**
     * A null type matches no rows, since type = NULL is never true in SQL.
     */
    @Query("SELECT * FROM Birthday WHERE type = ?")
    List<Birthday> getByType(String type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Birthday> birthdays);

    @Query("DELETE FROM Birthday")
    void deleteAll();

    @Query("DELETE FROM Birthday WHERE type = ?")
    void deleteByType(String type);
}
