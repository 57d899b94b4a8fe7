/*
 * Declares the Room operations on teacher rows: fetch all, insert a list, and delete every row in
 * the teacherlist table.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.TeacherList;

import java.util.List;

@Dao
public interface TeacherListDao {

    @Query("select * from teacherlist")
    List<TeacherList> getAll();

    @Insert
    void insert(List<TeacherList> teacherList);

    @Query("DELETE FROM teacherlist")
    void deleteAll();
}
