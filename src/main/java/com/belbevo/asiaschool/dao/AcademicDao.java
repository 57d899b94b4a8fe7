/*
 * Room data access for two tables, Academic and FeeAcademic. Each table has a read-all query, a
 * bulk insert that replaces rows on key conflict, and a delete-all.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.Academic;
import com.belbevo.asiaschool.domains.tables.FeeAcademic;

import java.util.List;

@Dao
public interface AcademicDao {
    /**
     * No ORDER BY, so rows come back in whatever order SQLite yields them.
     */
    @Query("SELECT * FROM Academic")
    List<Academic> getAcademicYears();

    /**
     * On a key conflict the incoming row overwrites the stored one instead of the insert failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAcademicYears(List<Academic> academicYears);

    @Query("DELETE FROM Academic")
    void deleteAcademicYears();

    @Query("SELECT * FROM FeeAcademic")
    List<FeeAcademic> getFeeAcademicYears();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertFeeAcademicYears(List<FeeAcademic> feeAcademicYears);

    @Query("DELETE FROM FeeAcademic")
    void deleteFeeAcademicYears();
}
