/*
 * Declares a single-row insert that replaces clashing rows, a full wipe and a full read for the
 * FeeInfo table, with rows mapped to FeeInfoDomain.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.FeeInfoDomain;

import java.util.List;

@Dao
public interface FeesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(FeeInfoDomain feeInfoDomain);

    @Query("DELETE FROM FeeInfo")
    void deleteAll();

    @Query("SELECT * FROM FeeInfo")
    List<FeeInfoDomain> getAll();
}
