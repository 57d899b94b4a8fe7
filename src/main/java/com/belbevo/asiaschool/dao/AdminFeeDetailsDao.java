/*
 * Declares Room access to the AdminFeeData table: load all rows, insert one AdminFeeAdmissionArray
 * while replacing any row with the same key, and delete every row.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.AdminFeeAdmissionArray;

import java.util.List;

@Dao
public interface AdminFeeDetailsDao {
    @Query("SELECT * FROM AdminFeeData")
    List<AdminFeeAdmissionArray> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AdminFeeAdmissionArray adminFeeAdmissionArray);

    @Query("DELETE FROM AdminFeeData")
    void deleteAll();
}
