/*
 * Declares the queries for the Circular table: read every row, write a batch that overwrites
 * clashing rows, and empty the table.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.CircularModel;

import java.util.List;

@Dao
public interface CircularDao {
    @Query("SELECT * FROM Circular")
    List<CircularModel.Circular> getAll();

    /**
     * A row that clashes on a unique key is replaced, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CircularModel.Circular> circulars);

    @Query("DELETE FROM Circular")
    void deleteAll();
}
