/*
 * Room data access for the AchievementStudentData table: read every row, bulk insert that replaces
 * rows on key conflict, and delete every row.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.AchievementStudent;

import java.util.List;

@Dao
public interface AchievementDao {
    /**
     * No ORDER BY, so callers must not rely on row order.
     */
    @Query("SELECT * FROM AchievementStudentData")
    List<AchievementStudent.AchievementStudentData> getAll();

    /**
     * A row whose key matches a stored one replaces it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<AchievementStudent.AchievementStudentData> achievements);

    @Query("DELETE FROM AchievementStudentData")
    void deleteAll();
}
