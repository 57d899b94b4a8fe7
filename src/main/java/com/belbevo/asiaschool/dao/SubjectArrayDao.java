/*
 * Declares queries on the subjectarray table: insert a list of SubjectArray rows in one call, read
 * every row back, and delete every row at once.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.SubjectArray;

import java.util.List;

/*
* Dao interface for database query
* */
@Dao
public interface SubjectArrayDao {
    @Insert
    void insertSubjectArrays(List<SubjectArray> subjectArrays);

    @Query("select * from subjectarray")
    public List<SubjectArray> getAllSubjectArrays();
    @Query("DELETE FROM subjectarray")
    void deleteAllSubjectArrays();
}
