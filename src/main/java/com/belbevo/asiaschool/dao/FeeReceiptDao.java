/*
 * Declares full-table reads, bulk inserts that replace clashing rows, and a full wipe for
 * FeeReceiptData entries, stored as FeeReceiptModel's nested FeeReceiptData type.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.FeeReceiptModel;

import java.util.List;

@Dao
public interface FeeReceiptDao {
    @Query("SELECT * FROM FeeReceiptData")
    List<FeeReceiptModel.FeeReceiptData> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<FeeReceiptModel.FeeReceiptData> receipts);

    /**
     * Empties the table in one statement.
     */
    @Query("DELETE FROM FeeReceiptData")
    void deleteAll();
}
