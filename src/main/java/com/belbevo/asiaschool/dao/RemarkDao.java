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

    @Query
    public List<RemarkData> getAllRemarks();

    @Query
    public List<RemarkData> getRemarksByRemarkType(String remarkType);
    @Query
    void  deleteAllRemarks();
    @Query
    void deleteRemarksByType(String type);
    @Query
    public List<RemarkData> getRemarksByType(String type);
}
