/*
 * Declares the reads, the single-row replacing insert and the full wipe for the
 * ImprestAccountModel table, each mapped to ImprestAccountModel objects.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.ImprestAccountModel;

import java.util.List;

@Dao
public interface ImprestAccountDao {
    @Query("SELECT * FROM ImprestAccountModel")
    List<ImprestAccountModel> getAll();

    /**
     * A row that clashes on a unique key is removed and the new one is inserted.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(ImprestAccountModel imprestAccount);

    @Query("DELETE FROM ImprestAccountModel")
    void deleteAll();
}
