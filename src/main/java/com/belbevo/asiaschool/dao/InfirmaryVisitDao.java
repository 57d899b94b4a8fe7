/*
 * Declares the Room queries for the InfirmaryVisitData table. They read every row, insert a list
 * that replaces rows clashing on a key, and delete every row, so deleteAll followed by insertAll
 * refills the table.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.InfirmaryVisitModel;

import java.util.List;

@Dao
public interface InfirmaryVisitDao {
    /**
     * Returns every stored visit in no stated order, because the query has no ORDER BY.
     */
    @Query("SELECT * FROM InfirmaryVisitData")
    List<InfirmaryVisitModel.InfirmaryVisitData> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<InfirmaryVisitModel.InfirmaryVisitData> visits);

    @Query("DELETE FROM InfirmaryVisitData")
    void deleteAll();
}
