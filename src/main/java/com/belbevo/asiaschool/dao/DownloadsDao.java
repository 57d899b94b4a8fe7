/*
 * Declares the Room operations on the Downloads.DownloadsData table: load every row, delete every
 * row, and insert a whole list of rows in one call.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.Downloads;

import java.util.List;

@Dao
public interface DownloadsDao {
    @Query("SELECT * FROM DownloadsData")
    List<Downloads.DownloadsData> getAll();

    @Query("DELETE FROM DownloadsData")
    void deleteAll();

    @Insert
    public void insertAll(List<Downloads.DownloadsData> downloadsList);
}
