/*
 * Room data-access contract for the ELearningSubjectData table: read every row, bulk-insert a list
 * of rows, and delete every row.
 */
package com.belbevo.asiaschool.elearning_module.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.elearning_module.domain.tables.ELearningSubjectModel;

import java.util.List;

@Dao
public interface ELearningSubjectDataDao {

    /**
     * The query has no ORDER BY, so rows come back in no guaranteed order, and an empty table
     * yields an empty list.
     */
    @Query("select * from ELearningSubjectData")
    List<ELearningSubjectModel.ELearningSubjectData> getAll();

    /**
     * With REPLACE, a row that conflicts on a key is deleted and rewritten instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<ELearningSubjectModel.ELearningSubjectData> data);

    @Query("DELETE FROM ELearningSubjectData")
    void deleteAll();
}
