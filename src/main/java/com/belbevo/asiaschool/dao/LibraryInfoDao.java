/*
 * Declares the Room queries for the library table. They read every row, insert a list that
 * replaces rows clashing on a key, and delete every row.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.Library;

import java.util.List;

@Dao
public interface LibraryInfoDao {
    @Query("SELECT * FROM library")
    List<Library.LibraryData> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Library.LibraryData> libraryData);

    @Query("DELETE FROM library")
    void deleteAll();
}
