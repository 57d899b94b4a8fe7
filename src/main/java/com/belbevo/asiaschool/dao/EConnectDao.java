/*
 * Declares Room access to the EConnectData table: load every row, insert a list of meetings and
 * replace any row whose key already exists, and delete every row.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.EConnectModel;

import java.util.List;

@Dao
public interface EConnectDao {
    @Query("SELECT * FROM EConnectData")
    List<EConnectModel.EConnectData> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<EConnectModel.EConnectData> meetings);

    @Query("DELETE FROM EConnectData")
    void deleteAll();
}
