/*
 * Lists the Room operations on the MyStudentData table: fetch all rows, save a list of students
 * with replace on conflict, and clear the table.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.MyStudent;

import java.util.List;

@Dao
public interface MyStudentDao {
    @Query("SELECT * FROM MyStudentData")
    List<MyStudent.MyStudentData> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<MyStudent.MyStudentData> students);

    @Query("DELETE FROM MyStudentData")
    void deleteAll();
}
