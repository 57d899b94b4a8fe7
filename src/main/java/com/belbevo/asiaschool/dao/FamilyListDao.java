/*
 * Declares the reads, bulk inserts that replace clashing rows, and the full wipe for FamilyList
 * rows; the database layer supplies the implementation that runs the SQL.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.FamilyList;

import java.util.List;

@Dao
public interface FamilyListDao {
    @Query("SELECT * FROM FamilyList")
    List<FamilyList> getAll();

    /**
     * A row that clashes on a unique key is replaced by the incoming one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FamilyList> familyList);

    @Query("DELETE FROM FamilyList")
    void deleteAll();
}
