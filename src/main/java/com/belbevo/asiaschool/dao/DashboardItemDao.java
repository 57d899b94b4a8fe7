/*
 * Declares the Room queries for the DashboardItem table: read every row or only rows of one type,
 * insert a list and replace rows whose key already exists, and clear the table.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.DashboardItem;

import java.util.List;

@Dao
public interface DashboardItemDao {
    @Query("SELECT * FROM DashboardItem")
    List<DashboardItem> getAll();

    @Query("SELECT * FROM DashboardItem WHERE type = ?")
    List<DashboardItem> getByType(String type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DashboardItem> dashboardItems);

    @Query("DELETE FROM DashboardItem")
    void deleteAll();
}
