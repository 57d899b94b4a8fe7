/*
 * Declares reads, bulk writes and a full wipe of the BannerInfo table; BannerDao_Impl runs the SQL
 * for each method.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.BannerInfo;

import java.util.List;

@Dao
public interface BannerDao {
    @Query("SELECT * FROM BannerInfo")
    List<BannerInfo> getAll();

    /**
     * Rows that clash on a key are replaced instead of causing a failure.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<BannerInfo> banners);

    @Query("DELETE FROM BannerInfo")
    void deleteAll();
}
