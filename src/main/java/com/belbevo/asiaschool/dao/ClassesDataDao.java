/*
 * Declares the ClassesData table queries: list all rows, filter by type or by class id and type
 * together, insert a batch with replacement, and empty the table.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.ClassesData;

import java.util.List;

@Dao
public interface ClassesDataDao {
    @Query("SELECT * FROM ClassesData")
    List<ClassesData> getAll();

    @Query("SELECT * FROM ClassesData WHERE type = ?")
    List<ClassesData> getByType(String type);

    /**
     * Arguments bind in placeholder order: classId fills the first, type the second.
     */
    @Query("SELECT * FROM ClassesData WHERE classid = ? AND type = ?")
    List<ClassesData> getByTypeAndFilter(String classId, String type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<ClassesData> classes);

    @Query("DELETE FROM ClassesData")
    void deleteAll();
}
