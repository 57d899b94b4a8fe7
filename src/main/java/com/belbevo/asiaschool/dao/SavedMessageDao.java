/*
 * Declares the SavedMessages table queries: insert a batch of SavedMessages and read back every
 * stored row.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.SavedMessages;

import java.util.List;

@Dao
public interface SavedMessageDao {
    @Insert
    void insertSavedMessages(List<SavedMessages> savedMessages);

    @Query("Select * from SavedMessages")
    List<SavedMessages> getAllSavedMessages();
}
