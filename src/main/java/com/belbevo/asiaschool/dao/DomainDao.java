/*
 * Declares the Room operations on the domain table: insert one Domain, delete every row or only
 * those whose type equals the argument, and load all rows.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.Domain;

import java.util.List;

@Dao
public interface DomainDao {
    @Insert
    public void insert(Domain domain);

    @Query("DELETE FROM domain WHERE type = ?")
    public void deleteByType(String type);

    @Query("Select * from domain")
    List<Domain> getAll();

    @Query("DELETE FROM domain")
    public void deleteAll();
}
