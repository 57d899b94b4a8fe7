/*
 * Declares Room access to the OtherInfoData table. Reads and deletes work either over all rows or
 * filtered by the type column, and a single-row insert replaces on conflict.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.OtherInfoResponse;

import java.util.List;

@Dao
public interface OtherInfoDao {
    @Query("SELECT * FROM OtherInfoData")
    List<OtherInfoResponse.OtherInfoData> getAll();

    @Query("SELECT * FROM OtherInfoData WHERE type = ?")
    List<OtherInfoResponse.OtherInfoData> getByType(String type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(OtherInfoResponse.OtherInfoData data);

    @Query("DELETE FROM OtherInfoData")
    void deleteAll();

    /**
     * Removes only the rows whose type equals the argument.
     */
    @Query("DELETE FROM OtherInfoData WHERE type = ?")
    void deleteByType(String type);
}
