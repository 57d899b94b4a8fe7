/*
 * Declares the Room operations on user rows: read every row, insert one user, and delete all rows
 * in the user table.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.User;

import java.util.List;

@Dao
public interface UserDao {

    @Query("Select * from user")
    List<User> getAll();

    @Insert
    void insert(User user);

    @Query("DELETE FROM user")
    void deleteAll();
}
