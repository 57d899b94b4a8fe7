/*
 * Declares the CommunicationType table queries: read all rows or those of a given type, write a
 * batch that replaces clashing rows, and empty the table.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.CommunicationType;

import java.util.List;

@Dao
public interface CommunicationTypeDao {
    @Query("SELECT * FROM CommunicationType")
    List<CommunicationType> getAll();

    /**
     * A null type matches no rows in SQL.
     */
    @Query("SELECT * FROM CommunicationType WHERE type = ?")
    List<CommunicationType> getByType(String type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<CommunicationType> communicationTypes);

    @Query("DELETE FROM CommunicationType")
    void deleteAll();
}
