/*
 * Declares the data access contract for school entries: insert a list, read all rows, or delete
 * all rows, with Room supplying the SQL-backed implementation.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.VodafoneSchoolsItem;

import java.util.List;

@Dao
public interface VodafoneSchoolsDao {

    @Insert
    void insert(List<VodafoneSchoolsItem> schoolList);

    @Query("Select * from vodafone_schools")
    List<VodafoneSchoolsItem> getAll();

    @Query("DELETE FROM vodafone_schools")
    void deleteAll();
}
