/*
 * Declares the Room queries for the MeetingRemarkData table. They read all rows, insert a list
 * that replaces rows clashing on a key, and delete all rows.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.MeetingRemark;

import java.util.List;

@Dao
public interface MeetingRemarkDao {
    @Query("SELECT * FROM MeetingRemarkData")
    List<MeetingRemark.MeetingRemarkData> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MeetingRemark.MeetingRemarkData> data);

    @Query("DELETE FROM MeetingRemarkData")
    void deleteAll();
}
