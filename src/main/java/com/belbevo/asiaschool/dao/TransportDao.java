/*
 * Declares the Room operations on transport records: read every row, insert one row, and delete
 * all rows in the Transport table.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.Transport;

import java.util.List;

@Dao
public interface TransportDao {

    @Query("Select * from Transport")
    List<Transport> getAll();

    @Insert
    void insert(Transport transport);

    @Query("DELETE FROM Transport")
    void deleteAll();
}
