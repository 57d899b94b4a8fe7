/*
 * Declares the ComplaintData table queries: read every row, insert a batch that replaces clashing
 * rows, and delete all rows.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.Complaint;

import java.util.List;

@Dao
public interface ComplaintDao {
    @Query("SELECT * FROM ComplaintData")
    List<Complaint.ComplaintData> getAll();

    /**
     * A clash on a unique key replaces the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<Complaint.ComplaintData> complaints);

    @Query("DELETE FROM ComplaintData")
    void deleteAll();
}
