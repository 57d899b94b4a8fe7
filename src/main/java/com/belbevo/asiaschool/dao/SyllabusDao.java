/*
 * Declares the Room operations on SyllabusData rows: read every row, insert a list of rows, and
 * delete all rows.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.Syllabus;

import java.util.List;

@Dao
public interface SyllabusDao {

    @Query("select * from SyllabusData")
    List<Syllabus.SyllabusData> getAll();

    @Insert
    void insert(List<Syllabus.SyllabusData> syllabusList);

    @Query("DELETE FROM SyllabusData")
    void deleteAll();
}
