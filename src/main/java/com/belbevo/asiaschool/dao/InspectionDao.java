/*
 * Declares the Room queries for the InspectionData table. They load every row, insert a list that
 * replaces rows clashing on a key, and delete every row.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.Inspection;

import java.util.List;

@Dao
public interface InspectionDao {
    @Query("SELECT * FROM InspectionData")
    List<Inspection.InspectionData> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Inspection.InspectionData> inspections);

    @Query("DELETE FROM InspectionData")
    void deleteAll();
}
