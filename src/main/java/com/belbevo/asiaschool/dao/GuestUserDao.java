/*
 * Room DAO that writes one GuestUser row and reads every stored guest user.
 */
package com.belbevo.asiaschool.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.belbevo.asiaschool.domains.tables.GuestUser;

import java.util.List;

@Dao
public interface GuestUserDao {

    @Insert
    void insert(GuestUser guestUser);

    @Query("Select * from guestuser")
    List<GuestUser> getAll();
}
