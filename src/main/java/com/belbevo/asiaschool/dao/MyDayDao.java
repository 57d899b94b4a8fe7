/*
 * Declares the Room operations on the MyDayData table: read every row, write a list where a key
 * clash replaces the stored row, and wipe the table.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.MyDay;

import java.util.List;

@Dao
public interface MyDayDao {
    @Query("SELECT * FROM MyDayData")
    List<MyDay.MyDayData> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MyDay.MyDayData> data);

    @Query("DELETE FROM MyDayData")
    void deleteAll();
}
