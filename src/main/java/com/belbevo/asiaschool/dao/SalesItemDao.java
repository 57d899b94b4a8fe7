/*
 * Declares the SalesItemData table queries: insert a batch of SalesItemModel.SalesItemData rows,
 * list all of them, and delete all of them.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.SalesItemModel;

import java.util.List;

@Dao
public interface SalesItemDao {
    @Insert
    void insertSalesItems(List<SalesItemModel.SalesItemData> salesItems);



    @Query("SELECT * FROM SalesItemData")
    List<SalesItemModel.SalesItemData> getAllSalesItems();

    @Query("DELETE FROM SalesItemData")
    void deleteAllSalesItems();
}
