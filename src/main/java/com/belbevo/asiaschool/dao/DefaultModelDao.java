/*
 * Declares Room queries on the DefaultModel table: read all rows, rows of one type, or rows of one
 * type and activity group; insert one row or many, replacing rows on a key conflict; and delete
 * all rows or the rows of one type.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.DefaultModel;

import java.util.List;

@Dao
public interface DefaultModelDao {
    @Query("SELECT * FROM DefaultModel")
    List<DefaultModel> getAll();

    @Query("SELECT * FROM DefaultModel WHERE type = ?")
    List<DefaultModel> getByType(String type);

    /**
     * Both arguments must match; a null in either one compares against NULL, which matches nothing
     * in SQL, so the result is empty.
     */
    @Query("SELECT * FROM DefaultModel WHERE type = ? AND activity_groupid = ?")
    List<DefaultModel> getByTypeAndGroup(String type, String activityGroupId);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DefaultModel> defaultModels);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(DefaultModel model);

    @Query("DELETE FROM DefaultModel")
    void deleteAll();

    @Query("DELETE FROM DefaultModel WHERE type = ?")
    void deleteByType(String type);
}
