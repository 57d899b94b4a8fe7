/*
 * Declares Room access to the StudentAttenderData table, which holds
 * StudentAttender.StudentAttenderData rows. Callers can read them all, insert a list that replaces
 * rows whose key already exists, or delete them all.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.StudentAttender;

import java.util.List;

@Dao
public interface AttenderDao {
    @Query("SELECT * FROM StudentAttenderData")
    List<StudentAttender.StudentAttenderData> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<StudentAttender.StudentAttenderData> attenders);

    @Query("DELETE FROM StudentAttenderData")
    void deleteAll();
}
