/*
 * Declares the resultData table queries: insert a batch of ResultData, list every row, and delete
 * every row.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.Result.ResultData;

import java.util.List;

@Dao
public interface ResultDao {
    @Insert
    void insertResults(List<ResultData> results);

    @Query("select * from resultData")
    public List<ResultData> getAllResults();

    @Query("DELETE FROM resultData")
    void deleteAllResults();
}
