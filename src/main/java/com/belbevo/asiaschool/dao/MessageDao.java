/*
 * Declares the storage operations for Message rows: read the rows whose type column equals a given
 * value, bulk-insert a list where conflicting rows are replaced, and delete either every row or
 * one type's rows.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.MessageResponseModel;

import java.util.List;

@Dao
public interface MessageDao {
    @Query("SELECT * FROM Message WHERE type = ?")
    List<MessageResponseModel.Message> getByType(String type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MessageResponseModel.Message> messages);

    @Query("DELETE FROM Message")
    void deleteAll();

    @Query("DELETE FROM Message WHERE type = ?")
    void deleteByType(String type);
}
