package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.Homework;

import java.util.List;

@Dao
public interface HomeworkDao {

    @Insert
    void insert(List<Homework> homeworks);

    @Query
    List<Homework> findByKey(String issueDate);

    @Query
    List<Homework> findByFilter(String issueDateFilter);

    @Query
    List<Homework> findByFilters(String ueoDateFilter, String duoDateFilter);

    @Query("select * from homework")
    List<Homework> getAll();

    @Query("DELETE FROM homework")
    void deleteAll();

    @Query
    void deleteByKey(String dueDate);
}
