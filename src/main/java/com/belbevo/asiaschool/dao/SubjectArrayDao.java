package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.SubjectArray;

import java.util.List;

@Dao
public interface SubjectArrayDao {
    @Insert
    void insertSubjectArrays(List<SubjectArray> subjectArrays);

    @Query
    public List<SubjectArray> getAllSubjectArrays();
    @Query
    void deleteAllSubjectArrays();
}
