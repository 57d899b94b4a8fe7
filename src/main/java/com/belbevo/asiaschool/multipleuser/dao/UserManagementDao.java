/*
 * Declares the Room queries for the UserManagement table: read every row, insert one row or many,
 * and delete all rows.
 */
package com.belbevo.asiaschool.multipleuser.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.multipleuser.domains.tables.UserManagement;

import java.util.List;

@Dao
public interface UserManagementDao {
    @Query("SELECT * FROM UserManagement")
    List<UserManagement> getAll();

    /**
     * With REPLACE, a row whose primary key already exists is overwritten instead of failing the
     * insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<UserManagement> users);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(UserManagement user);

    @Query("DELETE FROM UserManagement")
    void deleteAll();
}
