/*
 * Declares the storage operations for MyAssignTaskData rows: read every row or only those whose
 * type matches, insert a list where conflicting rows are replaced, and delete all rows or one
 * type's rows. A delete followed by an insert is two separate calls.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.MyAssignTask;

import java.util.List;

@Dao
public interface MyAssignedDao {
    @Query("SELECT * FROM MyAssignTaskData")
    List<MyAssignTask.MyAssignTaskData> getAll();

    @Query("SELECT * FROM MyAssignTaskData WHERE type = ?")
    List<MyAssignTask.MyAssignTaskData> getByType(String type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MyAssignTask.MyAssignTaskData> tasks);

    @Query("DELETE FROM MyAssignTaskData")
    void deleteAll();

    @Query("DELETE FROM MyAssignTaskData WHERE type = ?")
    void deleteByType(String type);
}
