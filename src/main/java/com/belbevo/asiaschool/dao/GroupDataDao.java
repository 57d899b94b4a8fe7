/*
 * Room DAO for GroupData rows: inserts a list, reads every row and deletes every row.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.GroupData;

import java.util.List;

@Dao
public interface GroupDataDao {

    @Insert
    void insert(List<GroupData> data);

    @Query("Select * from GroupData")
    List<GroupData> getAll();

    @Query("DELETE FROM GroupData")
    void deleteAll();
}
