/*
 * Declares the queries on the RemarkData table: insert a batch, list all rows or those matching
 * one value, and delete all rows or those of one type.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.Remark.RemarkData;

import java.util.List;

@Dao
public interface RemarkDao {

    @Insert
    void insertRemarks(List<RemarkData> remarks);

    @Query("SELECT * FROM RemarkData")
    public List<RemarkData> getAllRemarks();

    /**
     * Filters on the remarktype column, which is a different column from the type column used by
     * the two queries below.
     */
    @Query("SELECT * FROM RemarkData WHERE remarktype = ?")
    public List<RemarkData> getRemarksByRemarkType(String remarkType);
    @Query("DELETE FROM RemarkData")
    void  deleteAllRemarks();
    @Query("DELETE FROM RemarkData WHERE type = ?")
    void deleteRemarksByType(String type);
    @Query("SELECT * FROM RemarkData WHERE type = ?")
    public List<RemarkData> getRemarksByType(String type);
}
